/*
 * Presenter for the caring-donation release screen. Each public method passes a JSON string to a
 * model call, enqueues it, and maps the response status onto the view. Status 1 forwards the
 * result, 101 sends the marker "-1", 0 shows the server's message, and an empty-data callback
 * sends "-2". onViewDestroy asks the model to stop its requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.model.ReleaseCaringDonationModel;
import com.mall.gooddynamicmall.mysystemsettings.view.ReleaseCaringDonationView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 我的关爱捐发布
 */
public class ReleaseCaringDonationPresenter extends BasePresenter<ReleaseCaringDonationModel, ReleaseCaringDonationView> {

    /**
     * 我的关爱捐发布成功提交
     */
    public void releaseCaringDonationLoveInfo(String strInfo) {
        // With a null model no request is sent and the view receives no callback at all.
        if (model != null) {
            ((ReleaseCaringDonationModel) model).releaseCaringDonationLoveInfo(strInfo).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> bodyResponse) {
                    // Only statuses 1, 101 and 0 reach the view; any other status is dropped
                    // without a view call.
                    if (bodyResponse.body().getStatus() == 1) {
                        // On success the view gets only the message text from the result, not the
                        // entity itself.
                        getView().setReleaseCaringDonationLoveInfo(bodyResponse.body().getResult().getMessage());
                    } else if (bodyResponse.body().getStatus() == 101) {
                        // "-1" is a marker the view has to recognise, not text meant for display.
                        getView().showToast("-1");
                    } else if (bodyResponse.body().getStatus() == 0) {
                        getView().showToast(bodyResponse.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is discarded; the view gets only the marker "-2".
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * 爱心善举详情
     */
    public void getGivingDetailsInfo(String strInfo) {
        if (model != null) {
            ((ReleaseCaringDonationModel) model).getGivingDetailsInfo(strInfo).enqueue(new BaseCallback<BaseResponse<GivingDetailsInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<GivingDetailsInfoBean>> bodyResponse) {
                    if (bodyResponse.body().getStatus() == 1) {
                        // The whole GivingDetailsInfoBean is handed to the view here, unlike the
                        // release call, which passes only its message.
                        getView().setGivingDetailsInfo(bodyResponse.body().getResult());
                    } else if (bodyResponse.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (bodyResponse.body().getStatus() == 0) {
                        getView().showToast(bodyResponse.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    getView().showToast("-2");
                }
            });
        }
    }

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            // Runs when the view is destroyed; the null check matches the one that guards each
            // request.
            model.stopRequest();
        }
    }
}
