package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;

/**
 * description：动态公告（新公告提醒）页面接口
 **/
public interface NewAnnouncementModel extends Model {
    /**
     * 停止请求
     */
    void stopRequest();
}
