/*
 * Implements the model with an empty stop-request method and nothing else.
 */
package com.mall.gooddynamicmall.movement.model;

/**
 * description：动态公告（新公告提醒）页面接口
 **/
public class NewAnnouncementModelImpl implements NewAnnouncementModel {

    @Override
    public void stopRequest() {

    }
}
