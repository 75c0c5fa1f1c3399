/*
 * Extends the library View without adding any method, so it carries only what View itself
 * declares.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;

public interface NewAnnouncementView extends View {
}
