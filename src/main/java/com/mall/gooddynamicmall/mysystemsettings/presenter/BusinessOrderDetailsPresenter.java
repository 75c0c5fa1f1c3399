/*
 * Confirms receipt of an order. confirmGoods enqueues the model call; on status 1 it passes the
 * returned message to setConfirmGoods, on 101 it shows toast "-1", and on 0 it shows the result's
 * message. onDataEmpty shows "-2". Destroying the view forwards to the model's stopRequest.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.model.BusinessOrderDetailsModel;
import com.mall.gooddynamicmall.mysystemsettings.view.BusinessOrderDetailsView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

//MVP Presenter层  主导器  处理各种逻辑业务
public class BusinessOrderDetailsPresenter extends BasePresenter<BusinessOrderDetailsModel, BusinessOrderDetailsView> {
    //确认收货
    public void confirmGoods(String data) {
        if (model != null) {
            model.confirmGoods(data).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    // Any exception raised while reading the body, such as from a null body or
                    // null result, is only printed, and the view then gets no call at all.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setConfirmGoods(response.body().getResult().getMessage());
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
                public void onDataEmpty(String errorMsg) {
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Stops requests only when a model exists.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
