/*
 * Fetches the business-circle order list for its view. getBusinessCircleOrderList enqueues the
 * model call and sorts the reply by status: it passes the list bean on status 1, toasts "-1" on
 * 101, toasts the result's message on 0, and toasts "-2" from onDataEmpty. Nothing runs while the
 * model is null, and destroying the view calls the model's stopRequest.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.mysystemsettings.date.BusinessCircleOrderListBean;
import com.mall.gooddynamicmall.mysystemsettings.model.BusinessCircleOrderModel;
import com.mall.gooddynamicmall.mysystemsettings.view.BusinessCircleOrderView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

//MVP Presenter层  主导器  处理各种逻辑业务
public class BusinessCircleOrderPresenter extends BasePresenter<BusinessCircleOrderModel, BusinessCircleOrderView> {
    //获取商家圈订单列表
    public void getBusinessCircleOrderList(String data) {
        if (model != null) {
            model.getBusinessCircleOrderList(data).enqueue(new BaseCallback<BaseResponse<BusinessCircleOrderListBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BusinessCircleOrderListBean>> response) {
                    // A status outside 1, 101 and 0 produces no view call; status 0 relies on
                    // getResult being non-null for its message.
                    if (response.body().getStatus() == 1) {
                        getView().setBusinessCircleOrderListBean(response.body().getResult());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        getView().showToast(response.body().getResult().getMessage());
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
     * Teardown runs only when a model is attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
