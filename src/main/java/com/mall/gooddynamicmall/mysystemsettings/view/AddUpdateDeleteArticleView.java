/*
 * Callbacks for an article editing screen: one gets a success message after a submit, the other
 * the loaded article details.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.ShareDetailBean;

public interface AddUpdateDeleteArticleView extends View {
    void submittedSuccessfully(String info);

    void getArticheInfo(ShareDetailBean shareDetailBean);
}
