/*
 * Adds two callbacks to the library View: one takes a MyTeamInfoBean and the other a message
 * string, and getMyTeamInfo returns nothing.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;

public interface CharityView extends View{
    /**
     * 我的团队
     */
    void getMyTeamInfo(MyTeamInfoBean bean);

    /**
     *解散&退出
     */
    void dissolutionQuit(String message);
}
