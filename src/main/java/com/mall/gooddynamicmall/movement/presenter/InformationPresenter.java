/*
 * Fetches consulting data for an nid from the model and hands the result to the view, or shows a
 * toast when the server status is not 1. The two public methods use different model calls but the
 * same status routing and the same view method, setConsultingInfo, so the view cannot tell which
 * request produced the data. Each request is enqueued and answered later in an anonymous
 * BaseCallback. When the view is destroyed, the model is asked to stop its requests.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.ConsultingInfoBean;
import com.mall.gooddynamicmall.movement.model.InformationModel;
import com.mall.gooddynamicmall.movement.view.InformationView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class InformationPresenter extends BasePresenter<InformationModel, InformationView> {

    /**
     * Does nothing when no model is attached. Otherwise the request is enqueued, and the reply is
     * handled later in the callback below.
     */
    public void getConsultingInfo(String nid) {
        if (model != null) {
            model.getConsultingInfo(nid).enqueue(new BaseCallback<BaseResponse<ConsultingInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ConsultingInfoBean>> response) {
                    try {
                        // Status 1 passes the result to the view, 101 shows toast "-1", and 0
                        // shows the message carried in the result. Any other status makes no view
                        // call.
                        if (response.body().getStatus() == 1) {
                            getView().setConsultingInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // An exception in any branch, such as from a null body or result, is only
                        // printed, and the view gets nothing.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is ignored, so this path always shows the fixed toast "-2".
                    getView().showToast("-2");
                }
            });
        }
    }

    public void getPlayersShare(String nid) {
        if (model != null) {
            // Calls the model's getPlayersShare but routes the reply exactly as getConsultingInfo
            // does.
            model.getPlayersShare(nid).enqueue(new BaseCallback<BaseResponse<ConsultingInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ConsultingInfoBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setConsultingInfo(response.body().getResult());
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

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            // Null-checked because the model may never have been attached.
            model.stopRequest();
        }
    }
}
