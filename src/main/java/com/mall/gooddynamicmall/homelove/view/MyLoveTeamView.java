/*
 * View callback implemented by MyLoveTeamActivity; getCreateTeamInfo hands over the loaded team
 * details bean.
 */
package com.mall.gooddynamicmall.homelove.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;

public interface MyLoveTeamView extends View {
    void getCreateTeamInfo(CreateTeamInfoBean createTeamInfoBean);
}
