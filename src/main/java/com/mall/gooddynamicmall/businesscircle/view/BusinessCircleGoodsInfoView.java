package com.mall.gooddynamicmall.businesscircle.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.businesscircle.date.ShopTradingDetailBean;

/**
 * 功能： 商家具体产品展示视图
 */
public interface BusinessCircleGoodsInfoView extends View{
    //下单回调信息
    void placeTheOrder(String info);
    //产品信息详情
    void getGoodsInfo(ShopTradingDetailBean.DetailGoodsInfo goodsInfo);
    //登录标识已失效!请重新登录
    void jumpTheLogin();
    //请重新登录
    void loginAgain();
}
