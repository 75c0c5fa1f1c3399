/*
 * Adds one callback that receives the shared BaseEntity type directly rather than a dedicated
 * bean.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.base.BaseEntity;

public interface TeamMemberRecruitmentView extends View{
    /**
     * 二维码生成
     */
    void setCodeGenerated(BaseEntity baseEntity);
}
