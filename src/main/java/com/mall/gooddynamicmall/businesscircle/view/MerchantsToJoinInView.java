package com.mall.gooddynamicmall.businesscircle.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.MerchantsToJoinInBean;

/**
 * 功能：商家入驻申请
 */
public interface MerchantsToJoinInView extends View{
    //商家入驻信息回调
    void setMerchantsToJoinInBeanInfo(MerchantsToJoinInBean bean);
    //申请店铺入驻
    void submitOrders(BaseEntity entity);
}
