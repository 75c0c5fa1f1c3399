/*
 * Adds one callback that receives a CreateTeamInfoBean; despite its get prefix, it returns
 * nothing.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;

public interface CharityDetailsView extends View{
    /**
     * 团队详情
     */
    void getCreateTeamInfo(CreateTeamInfoBean infoBean);
}
