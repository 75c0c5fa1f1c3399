/*
 * Adds to the library View one callback that receives a CertificationAnnouncementInfo object as
 * its only argument.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.CertificationAnnouncementInfo;

public interface CertificationAnnouncementView extends View {
    /**
     * 认证公告
     */
    void setCertificationAnnouncementInfo(CertificationAnnouncementInfo dataInfo);

}
