/*
 * Sends a profile update through the model using the given URL and reports the outcome to the
 * view. Status 1 passes the server's message to editSuccess, 101 shows "-1", 0 shows the server's
 * message, and any other status is silent. The empty-data path shows "-2". onViewDestroy stops the
 * model's requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.model.EditUserInformationModel;
import com.mall.gooddynamicmall.mysystemsettings.view.EditUserInformationView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class EditUserInformationPresenter extends BasePresenter<EditUserInformationModel, EditUserInformationView> {

    //更新个人数据
    public void updateUserInfo(String url) {
        // Without a model nothing is sent, so neither editSuccess nor any toast follows.
        if (null != model) {
            model.updateUserInfo(url).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    // A null body or result is caught, printed and reported to the view
                    // the same way as empty data.
                    try {
                        if (response.body().getStatus() == 1){
                            // Only the message text is forwarded. The entity's other fields are
                            // not used on success.
                            getView().editSuccess(response.body().getResult().getMessage());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().showToast("-2");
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
     * Delegates to model.stopRequest() whenever a model is set.
     */
    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }
}
