/*
 * Loads the love ranking for one activity and one type through AlwaysLoveModel and passes the
 * decoded LoveDetaiInfoBean to AlwaysLoveView. The only request method enqueues the model's call,
 * and its callback branches on the body's status. onViewDestroy stops the model's requests when
 * the view is torn down.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.LoveDetaiInfoBean;
import com.mall.gooddynamicmall.movement.model.AlwaysLoveModel;
import com.mall.gooddynamicmall.movement.view.AlwaysLoveView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class AlwaysLovePresenter extends BasePresenter<AlwaysLoveModel, AlwaysLoveView> {

    public AlwaysLovePresenter() {
    }

    /**
     * 爱心榜
     * @param charityId 活动id
     * @param type 类型
     */
    public void getLoveDetaiInfoBeanList(String charityId, int type) {
        // A presenter with no model quietly skips the request, so the view hears nothing.
        if (model == null) {
            return;
        }
        model.getLoveDetaiInfoBeanList(charityId, type)
                .enqueue(new BaseCallback<BaseResponse<LoveDetaiInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<LoveDetaiInfoBean>> response) {
                        try {
                            // Status 1 passes the whole result object, not just a message, to
                            // setLoveDetaiInfoBeanList; 101 toasts "-1"; 0 toasts the result's
                            // message; other status values leave the view untouched.
                            if (response.body().getStatus() == 1) {
                                getView().setLoveDetaiInfoBeanList(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // A failure while reading the body is printed and swallowed, so no
                            // view method runs.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // Ignores msg and shows the fixed "-2".
                        getView().showToast("-2");
                    }
                });
    }

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
