/*
 * Callbacks for a real-name verification screen, each carrying one kind of result from its
 * presenter. They deliver a HaveRealNameBean, a plain BaseEntity, a BaseEntity after a successful
 * real-person certification, a CertificationInfoBean, and a RealPeopleCertificationBean with
 * payment information. Because each result has its own method, the presenter picks the method
 * according to which request finished.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CertificationInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.date.HaveRealNameBean;
import com.mall.gooddynamicmall.mysystemsettings.date.RealPeopleCertificationBean;

public interface RealNameAuthenticationView extends View {
    void getHaveRealNameInfo(HaveRealNameBean haveRealNameBean);

    void getBaseEntityInfo(BaseEntity baseEntity);

    void successfullyRealPeopleCertification(BaseEntity baseEntity);

    void getRealPeopleCertificationBean(CertificationInfoBean certificationInfoBean);

    void getThePaymentInformation(RealPeopleCertificationBean realPeopleCertificationBean);
}
