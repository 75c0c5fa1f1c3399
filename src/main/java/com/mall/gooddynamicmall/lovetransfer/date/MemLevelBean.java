package com.mall.gooddynamicmall.lovetransfer.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * 会员等级: only the message is read.
 */
public class MemLevelBean extends TotalEntity {
}
