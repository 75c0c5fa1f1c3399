/*
 * Feeds LoveExchangeView from LoveExchangeModel: getUserLeveInfo loads the current level data and
 * payLevelExchange submits an exchange. Replies are matched on status code only. Status 1 gives
 * data or a success call, and 0 shows the server message. Exceptions while reading are printed
 * without telling the view, and nothing runs while no model is attached.
 */
package com.mall.gooddynamicmall.businesscircle.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.UserLevelInfoBean;
import com.mall.gooddynamicmall.businesscircle.model.LoveExchangeModel;
import com.mall.gooddynamicmall.businesscircle.view.LoveExchangeView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class LoveExchangePresenter extends BasePresenter<LoveExchangeModel, LoveExchangeView> {

    /**
     * Handles only statuses 1 and 0; a reply with 101 or any other code triggers no view call
     * here.
     */
    public void getUserLeveInfo(String json) {
        if (model != null) {
            model.getUserLeveInfo(json).enqueue(new BaseCallback<BaseResponse<UserLevelInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<UserLevelInfoBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            // The whole UserLevelInfoBean goes to the view, including aixin and
                            // the nested level.
                            getView().setUserLeveInfo(response.body().getResult());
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

    /**
     * Submits the exchange. Success carries no data; the view just gets successfulTrading().
     */
    public void payLevelExchange(String json) {
        if (model != null) {
            model.payLevelExchange(json).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().successfulTrading();
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            // Of the two methods, only this one sends the view to login on status
                            // 101.
                            getView().loginAgain();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The same "-2" toast for an empty reply as in getUserLeveInfo; msg is
                    // ignored.
                    getView().showToast("-2");
                }
            });
        }
    }


    @Override
    protected void onViewDestroy() {
        if (model != null) {
            // Calls stopRquest, this model's teardown hook, under that exact name.
            model.stopRquest();
        }
    }

}
