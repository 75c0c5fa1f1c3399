/*
 * Callback that hands a loaded MemberMyteamInfoBean to the team information screen.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.MemberMyteamInfoBean;

public interface MyTeamInformationView extends View {
    void setMemberMyteamInfo(MemberMyteamInfoBean memberMyteamInfo);
}
