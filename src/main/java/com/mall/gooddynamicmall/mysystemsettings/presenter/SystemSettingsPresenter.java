/*
 * Sends the logout request, given as a JSON string, through the model and reports the outcome to
 * the view. Status 1 is forwarded as the string "1" through setSysTemSeting, 101 becomes the
 * marker "-1", 0 shows the server's message, and an empty response sends "-2". onViewDestroy asks
 * the model to stop its requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.model.SystemSettingsModel;
import com.mall.gooddynamicmall.mysystemsettings.view.SystemSettingsView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 系统设置 退出登录
 */
public class SystemSettingsPresenter extends BasePresenter<SystemSettingsModel, SystemSettingsView> {

    /**
     * 退出登录
     */
    public void logOut(String strInfo) {
        if (model != null) {
            ((SystemSettingsModel) model).logOut(strInfo).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> bodyResponse) {
                    // Statuses other than 1, 101 and 0 produce no view call.
                    if (bodyResponse.body().getStatus() == 1) {
                        // The view receives the status value itself, so on this branch it is
                        // always "1"; the result message is not passed on.
                        getView().setSysTemSeting(String.valueOf(bodyResponse.body().getStatus()));
                    } else if (bodyResponse.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (bodyResponse.body().getStatus() == 0) {
                        getView().showToast(bodyResponse.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is ignored; only the marker reaches the view.
                    getView().showToast("-2");
                }
            });
        }
    }

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
