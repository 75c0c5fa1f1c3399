/*
 * Callback through which a presenter gives a loaded ArticleListBean to the article share screen.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.ArticleListBean;

public interface ArticleShareView extends View {
    void setShareListInfo(ArticleListBean shareListInfo);
}
