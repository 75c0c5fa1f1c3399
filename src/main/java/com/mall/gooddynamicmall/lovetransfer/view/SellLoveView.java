package com.mall.gooddynamicmall.lovetransfer.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;

//我要卖出爱心接口
public interface SellLoveView extends View {
    //得到数据
    void setViewInfo(TradeBean info);

    // 成功下单
    void submitTradeTradePost(String msg);

}
