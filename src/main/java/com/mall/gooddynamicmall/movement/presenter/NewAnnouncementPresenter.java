/*
 * Makes no requests of its own and only asks the model to stop its requests when the view is
 * destroyed.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.model.NewAnnouncementModel;
import com.mall.gooddynamicmall.movement.view.NewAnnouncementView;

/**
 * 最新公告
 */
public class NewAnnouncementPresenter extends BasePresenter<NewAnnouncementModel, NewAnnouncementView> {

    @Override
    protected void onViewDestroy() {
        // Null-checked because no model may be attached.
        if (model != null) {
            model.stopRequest();
        }
    }
}
