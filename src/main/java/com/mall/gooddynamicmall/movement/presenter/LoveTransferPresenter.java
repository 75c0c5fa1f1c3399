/*
 * Drives the transfer screen with three independent requests, each keyed by nid: donation pay
 * details, a donation submit, and a random string. All three share the same routing: status 1
 * hands a value to a dedicated view method, 101 shows toast "-1", 0 shows the result's message,
 * and any other status is silent. Calls are enqueued with no ordering enforced here, so any
 * required sequence, such as fetching the random string before submitting, is up to the caller.
 * Destroying the view asks the model to stop its requests.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;
import com.mall.gooddynamicmall.movement.model.LoveTransferModel;
import com.mall.gooddynamicmall.movement.view.LoveTransferView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 爱心转账
 */
public class LoveTransferPresenter extends BasePresenter<LoveTransferModel, LoveTransferView> {

    //爱心转账 --- 获取转账信息
    public void getDonationDonationPayInfo(String nid) {
        // Skips the request when no model is attached. The result reaches the view asynchronously
        // through getDonationDonationPayBean.
        if (model != null) {
            model.getDonationDonationPayInfo(nid).enqueue(new BaseCallback<BaseResponse<DonationDonationPayBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<DonationDonationPayBean>> response) {
                    try {
                        // Written as 1 == status, but this is the same test as in the other
                        // branches.
                        if (1 == response.body().getStatus()) {
                            getView().getDonationDonationPayBean(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // Exceptions from a null body or result are printed, and the view gets no
                        // callback.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // Ignores msg and always shows toast "-2".
                    getView().showToast("-2");
                }
            });
        }
    }

    // 爱心捐款提交
    public void submitLove(String nid) {
        if (model != null) {
            model.submitLove(nid).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (1 == response.body().getStatus()) {
                            // On success only the result's message string is forwarded, not the
                            // whole entity.
                            getView().submitLove(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    getView().showToast("-2");
                }
            });
        }
    }

    // 获取随机参数
    public void getRandomString(String nid) {
        if (model != null) {
            // Uses the same BaseEntity response type as submitLove, but reads a different field
            // from it.
            model.getRandomString(nid).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (1 == response.body().getStatus()) {
                            // Forwards only the value from getIs_string. A null result throws
                            // here, and the exception is caught and printed below.
                            getView().getRandomString(response.body().getResult().getIs_string());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // Same fixed toast "-2" as the other empty-data paths. The msg argument is
                    // unused.
                    getView().showToast("-2");
                }
            });
        }
    }


    @Override
    protected void onViewDestroy() {
        if (model != null) {
            // Null-checked because a model may not have been attached.
            model.stopRequest();
        }
    }
}
