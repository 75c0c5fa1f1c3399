/*
 * Reads and submits city ambassador privilege information. getCityGoodwillAmbassador passes the
 * fetched bean to setCitytInfo on status 1, and citySubmitted passes the result's message to
 * submittedSuccessfully. In both methods status 101 toasts "-1", status 0 toasts the result's
 * message, and onDataEmpty toasts "-2". The two differ in failure handling: an exception while
 * reading the reply is only printed in the fetch but is also toasted in the submit. Both are
 * no-ops without a model, and onViewDestroy forwards to stopRequest.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CityGoodwillAmbassadorBean;
import com.mall.gooddynamicmall.mysystemsettings.model.CityGoodwillAmbassadorModel;
import com.mall.gooddynamicmall.mysystemsettings.view.CityGoodwillAmbassadorView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

//MVP Presenter层  主导器  处理各种逻辑业务
public class CityGoodwillAmbassadorPresenter extends BasePresenter<CityGoodwillAmbassadorModel, CityGoodwillAmbassadorView> {
    //获取城市大使特权信息
    public void getCityGoodwillAmbassador(String data) {
        if (model != null) {
            model.getCityGoodwillAmbassador(data).enqueue(new BaseCallback<BaseResponse<CityGoodwillAmbassadorBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<CityGoodwillAmbassadorBean>> response) {
                    // Here a caught exception is only printed, so the view receives no callback
                    // for a reply whose body or result cannot be read.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setCitytInfo(response.body().getResult());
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

    //提交城市大使特权信息
    public void citySubmitted(String data) {
        // Submission is enqueued asynchronously; the view hears back only through the branches
        // below, and not at all for a status outside 1, 101 and 0.
        if (model != null) {
            model.citySubmitted(data).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    // An exception here is printed and then reported to the view the same way as
                    // an empty response.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().submittedSuccessfully(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().showToast("-2");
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
     * Teardown is skipped when no model was attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
