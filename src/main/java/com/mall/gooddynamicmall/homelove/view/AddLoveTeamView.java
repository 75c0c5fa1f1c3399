/*
 * View contract whose addTeamInfo receives the server reply as a JSON string.
 */
package com.mall.gooddynamicmall.homelove.view;

import com.cheng.simplemvplibrary.View;

public interface AddLoveTeamView extends View {
    void addTeamInfo(String json);
}
