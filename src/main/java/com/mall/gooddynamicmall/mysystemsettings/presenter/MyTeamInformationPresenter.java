/*
 * Loads the member's team information for a given URL through the model and, on status 1, passes
 * the result to the view's setMemberMyteamInfo. Status 101 shows "-1", 0 shows the server's
 * message, and other statuses are ignored. The empty-data path shows "-2", and onViewDestroy stops
 * the model's requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.mysystemsettings.date.MemberMyteamInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.model.MyTeamInformationModel;
import com.mall.gooddynamicmall.mysystemsettings.view.MyTeamInformationView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class MyTeamInformationPresenter extends BasePresenter<MyTeamInformationModel, MyTeamInformationView> {

    /**
     * Nothing is requested while the model is absent.
     */
    public void getMemberMyteamInfo(String url){
        if (null != model) {
            model.getMemberMyteamInfo(url).enqueue(new BaseCallback<BaseResponse<MemberMyteamInfoBean>>(){
                @Override
                public void onSuccess(Response<BaseResponse<MemberMyteamInfoBean>> response) {
                    // A null body, or a null result on status 0, is caught below and only printed,
                    // so the view gets neither data nor a toast.
                    try {
                        if (response.body().getStatus() == 1){
                            getView().setMemberMyteamInfo(response.body().getResult());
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
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Delegates to model.stopRequest() when a model is set.
     */
    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }
}
