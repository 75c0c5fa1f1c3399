/*
 * A screen receives the record list bean here, while the cancel and confirm callbacks take no
 * arguments at all.
 */
package com.mall.gooddynamicmall.lovetransfer.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.lovetransfer.date.TradePostLogListBean;

public interface LoveTransactionRecordView extends View {
    // 爱心交易记录获取数据
    void getInfo(TradePostLogListBean info);

    // 取消订单接口
    void tradePostCancel();

    // 订单交易凭证确认
    void tradingVerificationCcode();
}
