/*
 * Builds Retrofit calls for the announcement-detail screen. The first fetches the invitation text
 * as NewCharityLoveInfoBean, the second a system announcement as SystemAnnouncementBean, and
 * invitedjoin posts a response to an invitation. Each method wraps its JSON string as a UTF-8
 * application/json body and returns an unexecuted Call. The methods share no state, so which ones
 * run and in what order is up to the caller.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.NewCharityLoveInfoBean;
import com.mall.gooddynamicmall.movement.date.SystemAnnouncementBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：新人公告接口
 **/
public class AnnouncementDetailsModelImpl implements AnnouncementDetailsModel {
    /**
     * The reply's text field is HTML. The caller renders it; nothing here does.
     */
    @Override
    public Call<BaseResponse<NewCharityLoveInfoBean>> getNewCharityLoveInfoBean(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getNewCharityLoveInfoBean(body);
    }

    @Override
    public Call<BaseResponse<SystemAnnouncementBean>> getSystemAnnouncement(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getSystemAnnouncement(body);
    }

    /**
     * Returns only BaseResponse<BaseEntity>, so success or failure has to be read from the
     * response wrapper.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> invitedjoin(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.invitedjoin(body);
    }

    @Override
    public void stopRequest() {

    }
}
