/*
 * Loads team info and sends an exit-team request, each by enqueuing a model call built from a
 * request body string. Both callbacks share one status map: 1 hands data or the result message to
 * the view, 101 shows the literal "-1" code, 0 shows the server's message, and onDataEmpty shows
 * "-2". Exceptions in onSuccess are only printed. Requests are skipped when model is null, and
 * onViewDestroy asks the model to stop its requests.
 */
package com.mall.gooddynamicmall.homemaininterface.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageHomeOfLoveFramentModel;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageHomeOfLoveFramentView;
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class HomePageHomeOfLoveFramentPresenter extends BasePresenter<HomePageHomeOfLoveFramentModel, HomePageHomeOfLoveFramentView> {
    /**
     * Cleanup runs only when a model is present, matching the guard on both request methods.
     */
    @Override
    protected void onViewDestroy() {

        if (model != null){
            model.stopRequest();
        }

    }

    /**
     * On status 1 the whole MyTeamInfoBean result goes to setLoveMyTeamInfo. Statuses not listed,
     * such as 2, produce no call on the view.
     */
    public void getLoveMyTeamInfo(String body){

        if (model != null){

            model.getLoveMyTeamInfo(body).enqueue(new BaseCallback<BaseResponse<MyTeamInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<MyTeamInfoBean>> response) {

                    try {

                        if (response.body().getStatus() == 1){
                            getView().setLoveMyTeamInfo(response.body().getResult());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });
        }

    }

    /**
     * On status 1 only the result's message string reaches setExitTeam, so the view learns the
     * outcome as text, the same kind of text status 0 would show as a toast.
     */
    public void exitTeam(String body){
        if (model != null){
            model.exitTeam(body).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {

                    try {

                        if (response.body().getStatus() == 1){
                            getView().setExitTeam(response.body().getResult().getMessage());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });
        }
    }


}
