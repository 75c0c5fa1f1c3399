/*
 * Fetches the registration agreement for the agreement screen. The JSON string goes to the model's
 * request, and its asynchronous callback sends the result either to the view's agreement setter or
 * to a toast code. Destroying the view asks the model to stop its request.
 */
package com.mall.gooddynamicmall.userinformation.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.userinformation.model.UserAgreementModel;
import com.mall.gooddynamicmall.userinformation.view.UserAgreementView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class UserAgreementPresenter extends BasePresenter<UserAgreementModel,UserAgreementView>{
  /*
  * 获取用户协议
  * */
  public void getUserRegisterAgreement(String json){
    // With no model attached nothing is sent, and the view never gets a callback.
    if (model !=null){
      model.getUserRegisterAgreement(json).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
        @Override
        public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
          try {
            // Status 1 carries the agreement text. Status 101 becomes the "-1" code and 0 forwards
            // the server's message; any other status leaves the view untouched.
            if (response.body().getStatus()==1){
              getView().setUserAgreement(response.body().getResult().getAgreement());
            }else {
              if (response.body().getStatus()==101){
                getView().showToast("-1");
              }else if (response.body().getStatus()==0){
                getView().showToast(response.body().getResult().getMessage());
              }
            }
          }catch (Exception e){
            e.printStackTrace();
          }
        }

        @Override
        public void onDataEmpty(String errorMsg) {
          // errorMsg is dropped; the view only sees the "-2" code.
          getView().showToast("-2");
        }
      });
    }

  }
  @Override
  protected void onViewDestroy() {
    // This is guarded like the request, since the model may never have been set.
    if (model !=null){
      model.stopRequest();
    }
  }
}
