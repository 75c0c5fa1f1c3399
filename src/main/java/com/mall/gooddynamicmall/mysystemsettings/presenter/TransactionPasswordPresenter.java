/*
 * Submits a change of transaction password, given as a JSON string, through the model and turns
 * the response status into view calls. Status 1 calls modifySuccessfully, 101 sends the marker
 * "-1", 0 shows the server's message, and empty data sends "-2". onViewDestroy asks the model to
 * stop its requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.model.TransactionPasswordModel;
import com.mall.gooddynamicmall.mysystemsettings.view.TransactionPasswordView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 交易密码
 */
public class TransactionPasswordPresenter extends BasePresenter<TransactionPasswordModel, TransactionPasswordView> {

    /**
     * 修改交易密码
     */
    public void updateChangePayPassword(String strInfo) {
        if (model != null) {
            ((TransactionPasswordModel) model).updateChangePayPassword(strInfo).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> bodyResponse) {
                    // Unlike the other presenters here, the status handling is wrapped, so any
                    // exception while reading the body or result is only printed and the view gets
                    // no call.
                    try {
                        if (bodyResponse.body().getStatus() == 1) {
                            // Success passes no data to the view, only the notification.
                            getView().modifySuccessfully();
                        } else if (bodyResponse.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (bodyResponse.body().getStatus() == 0) {
                            getView().showToast(bodyResponse.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is dropped in favour of the marker "-2".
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
