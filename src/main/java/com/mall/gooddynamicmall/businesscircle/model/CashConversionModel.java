/*
 * Declares the four Retrofit calls CashConversionPresenter uses, each taking a JSON string. Going
 * by the comments, getShopTradingEx loads the purchase data, palyCashPurchase submits it, and
 * getPayment uses the resulting order id.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.TradingExBean;
import com.mall.gooddynamicmall.businesscircle.date.WeChatPayBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface CashConversionModel extends Model {


    //购买商家的商品时候调用的接口
    Call<BaseResponse<TradingExBean>> getShopTradingEx(String json);

    //点击确认购买进行的信息提交
    Call<BaseResponse<BaseEntity>> palyCashPurchase(String json);

    //    提交订单后返回的订单ID，在获取到订单id后调取支付接口进行微信支付
    Call<BaseResponse<WeChatPayBean>> getPayment(String json);

    /**
     * The reply is read only through getMessage(), which the presenter forwards on status 1.
     */
    Call<BaseResponse<BaseEntity>> getBusinessOrderInfo(String json);

    /**
     * Invoked by CashConversionPresenter.onViewDestroy.
     */
    void stopRequest();

}
