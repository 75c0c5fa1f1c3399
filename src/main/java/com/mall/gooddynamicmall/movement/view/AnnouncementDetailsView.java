/*
 * Adds three independent callbacks to the library View: two deliver beans and one delivers a
 * message string. Nothing here fixes an order between them, so an implementer must accept them in
 * any sequence.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.NewCharityLoveInfoBean;
import com.mall.gooddynamicmall.movement.date.SystemAnnouncementBean;

public interface AnnouncementDetailsView extends View {
    /**
     * 系统公告
     */
    void setSystemAnnouncement(SystemAnnouncementBean bean);

    /**
     *邀请加入团队
     */
    void invitedjoin(String message);
    /**
     * 好运转详情
     */
    void setNewCharityLoveInfoBean(NewCharityLoveInfoBean bean);

}
