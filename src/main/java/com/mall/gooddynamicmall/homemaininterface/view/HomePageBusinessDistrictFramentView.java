/*
 * Declares what a business-district screen must handle: receiving a list of
 * ShopTradingAreaBean.GoodsInfo items, and being told to go to login.
 */
package com.mall.gooddynamicmall.homemaininterface.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.homemaininterface.date.ShopTradingAreaBean;

import java.util.List;

public interface HomePageBusinessDistrictFramentView extends View {
        void getTradingArea(List<ShopTradingAreaBean.GoodsInfo> tradingAreaList);

        void jumpTheLogin();
}
