/*
 * Callbacks for a city ambassador screen: one receives the loaded CityGoodwillAmbassadorBean, the
 * other a String message after a submit.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.CityGoodwillAmbassadorBean;

public interface CityGoodwillAmbassadorView extends View {
    void setCitytInfo(CityGoodwillAmbassadorBean cityGoodwillAmbassadorBean);
    void submittedSuccessfully(String info);
}
