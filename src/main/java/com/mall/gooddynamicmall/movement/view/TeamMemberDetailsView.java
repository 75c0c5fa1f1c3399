/*
 * Adds to the library View one callback that receives a TeamMemberBean as its only argument.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.TeamMemberBean;

public interface TeamMemberDetailsView extends View{
    /**
     * 团队成员详情
     */
    void setTeamMemberInfo(TeamMemberBean bean);
}
