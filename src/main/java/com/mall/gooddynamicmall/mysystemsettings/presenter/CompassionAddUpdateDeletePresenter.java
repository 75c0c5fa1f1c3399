/*
 * Loads one compassion activity's details and publishes a compassion activity, each by sending the
 * given URL through the matching model call and routing the reply to the view. Both methods follow
 * the same reply rule. Status 1 passes data to the view, 101 shows the literal toast "-1", 0 shows
 * the server's message, and any other status does nothing. The empty-data callback shows "-2".
 * onViewDestroy asks the model to stop its requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;
import com.mall.gooddynamicmall.mysystemsettings.model.CompassionAddUpdateDeleteModel;
import com.mall.gooddynamicmall.mysystemsettings.view.CompassionAddUpdateDeleteVeiw;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class CompassionAddUpdateDeletePresenter extends BasePresenter<CompassionAddUpdateDeleteModel, CompassionAddUpdateDeleteVeiw> {


    /**
     * The URL goes to the model unchanged. When no model is attached, nothing is sent and the view
     * gets no callback at all.
     */
    public void getCompassionLoveInfo(String url){
        if (null != model) {
            model.getCompassionLoveInfo(url).enqueue(new BaseCallback<BaseResponse<CompassionActivityDetailsBean>>(){
                @Override
                public void onSuccess(Response<BaseResponse<CompassionActivityDetailsBean>> response) {
                    // A null body, or a null result on status 0, throws here. The catch below only
                    // prints the exception, so in that case the view is told nothing.
                    try {
                        if (response.body().getStatus() == 1){
                            // The whole CompassionActivityDetailsBean goes to the view. The
                            // release call below passes only the message text instead.
                            getView().getCompassionActivityDetailsBean(response.body().getResult());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }
    }


    public void releaseCompassionActivity(String url){
        if (null != model) {
            model.releaseCompassionActivity(url).enqueue(new BaseCallback<BaseResponse<BaseEntity>>(){
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1){
                            // On success only the result's message string reaches releaseRuccess,
                            // not the entity itself.
                            getView().releaseRuccess(response.body().getResult().getMessage());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }
    }





    /**
     * Delegates to model.stopRequest(). The null check skips this for a presenter whose model was
     * never set.
     */
    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }
}
