/*
 * Adds to the library View one callback that carries a plain message string.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;

public interface AddTeamCharityView extends View {
    /**
     * 创建团队
     */
    void createTeam(String message);


}
