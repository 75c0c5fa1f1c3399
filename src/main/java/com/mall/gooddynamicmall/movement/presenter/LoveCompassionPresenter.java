/*
 * Loads compassion activity details for an nid and passes them to the view through
 * getCompassionActivityDetailsBean. Failures are reported as toasts. Unlike stopping on destroy,
 * onViewDestroy leaves any enqueued request running.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.model.LoveCompassionModel;
import com.mall.gooddynamicmall.movement.view.LoveCompassionView;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 爱心同情
 */
public class LoveCompassionPresenter extends BasePresenter<LoveCompassionModel, LoveCompassionView> {

    // 获取爱心同情
    public void getCompassionLoveInfo(String nid) {
        // With no model attached nothing is sent. Otherwise the reply arrives later in the
        // callback.
        if (model != null) {
            model.getCompassionLoveInfo(nid).enqueue(new BaseCallback<BaseResponse<CompassionActivityDetailsBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<CompassionActivityDetailsBean>> response) {
                    try {
                        // Status 1 delivers the result, 101 shows toast "-1", and 0 shows the
                        // result's message. Any other status makes no view call.
                        if (response.body().getStatus() == 1) {
                            getView().getCompassionActivityDetailsBean(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // Exceptions raised while reading the body or result are printed and
                        // swallowed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is ignored in favour of the fixed toast "-2".
                    getView().showToast("-2");
                }
            });
        }
    }

    @Override
    protected void onViewDestroy() {
        // 此处不停止请求
    }
}
