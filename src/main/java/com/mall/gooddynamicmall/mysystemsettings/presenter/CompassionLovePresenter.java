/*
 * Fetches the compassion-love list for a given URL through the model and hands the result to the
 * view when the reply status is 1. Status 101 shows the literal toast "-1", 0 shows the server's
 * message, and other statuses do nothing. The empty-data path shows "-2", and onViewDestroy stops
 * the model's requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionLoveBean;
import com.mall.gooddynamicmall.mysystemsettings.model.CompassionLoveModel;
import com.mall.gooddynamicmall.mysystemsettings.view.CompassionLoveView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class CompassionLovePresenter extends BasePresenter<CompassionLoveModel, CompassionLoveView> {

    /**
     * Without an attached model the request is skipped and the view receives nothing.
     */
    public void getCompassionLoveInfoList(String url ){
        if (null != model) {
            model.getCompassionLoveInfoList(url).enqueue(new BaseCallback<BaseResponse<CompassionLoveBean>>(){
                @Override
                public void onSuccess(Response<BaseResponse<CompassionLoveBean>> response) {
                    // No try/catch surrounds this dispatch. A null body, or a null result on
                    // status 0, throws out of onSuccess instead of being printed and dropped.
                    if (response.body().getStatus() == 1){
                        getView().setCompassionLoveInfoList(response.body().getResult());
                    }else if (response.body().getStatus() == 101){
                        getView().showToast("-1");
                    }else if (response.body().getStatus() == 0){
                        getView().showToast(response.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }
    }





    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }
}
