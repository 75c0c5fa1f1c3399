/*
 * Holds a team's detail fields as flat strings, directly on the bean rather than in a nested
 * object. Because nothing here converts them, a caller doing arithmetic on num or activation must
 * parse them itself. Any field the reply omits stays null.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * 队伍详情: all values are strings; createtime is unix seconds.
 */
public class CreateTeamInfoBean extends TotalEntity {
    private String id;
    private String standard;
    private String title;
    private String area;
    /**
     * A string, not a number. Parsing "abc" or null with Integer.parseInt would throw, so check
     * before converting.
     */
    private String num;
    private String activation;
    private String realname;
    private String createtime;
    private String introduce;

    public String getId() {
        return id;
    }

    public String getStandard() {
        return standard;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getNum() {
        return num;
    }

    public String getActivation() {
        return activation;
    }

    public String getRealname() {
        return realname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIntroduce() {
        return introduce;
    }
}
