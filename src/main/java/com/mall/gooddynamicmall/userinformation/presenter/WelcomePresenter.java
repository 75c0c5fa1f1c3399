/*
 * Loads banner image data for the welcome screen by sending the JSON string through the model. The
 * parsed result goes to the view when the status is 1; otherwise a toast code goes to the view.
 * The model's request is stopped when the view is destroyed.
 */
package com.mall.gooddynamicmall.userinformation.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.userinformation.model.WelcomeModel;
import com.mall.gooddynamicmall.userinformation.view.WelcomeView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class WelcomePresenter extends BasePresenter<WelcomeModel, WelcomeView>{
  public void getBannerImgInfo(String json){
    if (model!=null){
      model.getBannerImgInfo(json).enqueue(new BaseCallback<BaseResponse<BannerImgBean>>() {
        @Override
        public void onSuccess(Response<BaseResponse<BannerImgBean>> response) {
          // Status 1 passes the whole result object on. Status 101 maps to the "-1" code and 0 to
          // the result's message; other statuses make no view call.
          if (response.body().getStatus()==1){
            getView().getBannerImgBeanInfo(response.body().getResult());
          }else {
            if (101 == response.body().getStatus()){
              getView().showToast("-1");
            }else if (response.body().getStatus()==0){
              getView().showToast(response.body().getResult().getMessage());
            }
          }
        }

        @Override
        public void onDataEmpty(String errorMsg) {
          // The error text is not forwarded; only the "-2" code reaches the view.
          getView().showToast("-2");
        }
      });
    }
  }
  @Override
  protected void onViewDestroy() {
    // This runs only when a model exists, matching the guard before the request.
    if (model!=null){
      model.stopRequest();
    }
  }
}
