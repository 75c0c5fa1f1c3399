/*
 * Adds to the library View one callback that receives a MemLevelInfoBean as its only argument.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.MemLevelInfoBean;

public interface MembershipGradeView extends View {
    /**
     * 爱伴赠余/伴/赠 等级
     */

    void setMemLevelInfo(MemLevelInfoBean bean);

}
