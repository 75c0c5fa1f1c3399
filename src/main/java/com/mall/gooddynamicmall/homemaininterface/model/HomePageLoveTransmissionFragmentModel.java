/*
 * Model contract with a single request method: receiveLoveDelivery turns a JSON string into a
 * Retrofit Call for a LoveDeliveryBean, and stopRequest sits beside it.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.homemaininterface.date.LoveDeliveryBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface HomePageLoveTransmissionFragmentModel extends Model {
    void stopRequest();

    Call<BaseResponse<LoveDeliveryBean>> receiveLoveDelivery(String json);
}
