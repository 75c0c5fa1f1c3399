/*
 * Turns trading-area responses into calls on the view: each entry point asks the model for a call
 * built from the request body string, enqueues it with a BaseCallback and branches on the response
 * status. getTradingArea and getTradingAreaPost differ only in the model method that builds the
 * call, and their callbacks match line for line. Requests are skipped when model is null, and
 * onViewDestroy asks the model to stop.
 */
package com.mall.gooddynamicmall.homemaininterface.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.homemaininterface.date.ShopTradingAreaBean;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageBusinessDistrictFramentModel;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageBusinessDistrictFramentView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class HomePageBusinessDistrictFramentPresenter extends BasePresenter<HomePageBusinessDistrictFramentModel, HomePageBusinessDistrictFramentView> {

    /**
     * Cleanup runs only when a model is present, the same guard both request methods use.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null){
            model.stopRequest();
        }
    }

    public void getTradingArea(String body){
        if (model != null){
            model.getTradingArea(body).enqueue(new BaseCallback<BaseResponse<ShopTradingAreaBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ShopTradingAreaBean>> response) {

                    try {
                        // Status 1 sends the result's goods to the view, 0 shows the server's
                        // message and 101 calls jumpTheLogin. Any other status, say 2, matches no
                        // branch, and the view gets nothing.
                        if (response.body().getStatus() == 1){
                            getView().getTradingArea(response.body().getResult().getGoods());
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }else if (response.body().getStatus() == 101){
                            getView().jumpTheLogin();
                        }
                    } catch (Exception e) {
                        // A null body or result ends up here. It is printed, and the view shows
                        // its data-error toast.
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showToast("-2");
                        }
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    // Shows the literal "-1" code, kept apart from the "-2" the catch uses.
                    getView().showToast("-1");
                }
            });
        }
    }

    /**
     * Keep this callback in step with getTradingArea's, since a status branch added to one is not
     * picked up by the other.
     */
    public void getTradingAreaPost(String body){

        if (model != null){

            model.getTradingAreaPost(body).enqueue(new BaseCallback<BaseResponse<ShopTradingAreaBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ShopTradingAreaBean>> response) {

                    try {
                        if (response.body().getStatus() == 1){
                            getView().getTradingArea(response.body().getResult().getGoods());
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }else if (response.body().getStatus() == 101){
                            getView().jumpTheLogin();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showToast("-2");
                        }
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-1");
                }
            });
        }
    }


}
