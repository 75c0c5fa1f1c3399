package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * 邀请详情: text is the invitation, as HTML.
 */
public class NewCharityLoveInfoBean extends TotalEntity {
    private String text;

    public String getText() {
        return text;
    }
}
