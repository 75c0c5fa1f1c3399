/*
 * Screen contract that receives a MyTeamInfoBean to display and a plain string from a team-exit
 * operation.
 */
package com.mall.gooddynamicmall.homemaininterface.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;

public interface HomePageHomeOfLoveFramentView extends View {
    void setLoveMyTeamInfo(MyTeamInfoBean myTeamInfo);

    void setExitTeam(String str);
}
