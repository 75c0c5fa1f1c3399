/*
 * Holds three text values for a payment level: a level name, a fee and a love amount, with no-arg
 * and all-field constructors plus getters and setters. Every value stays a String, the unit suffix
 * on fee included, so callers parse before any arithmetic.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

public class DonationDonationPayBean extends TotalEntity {
    private String levelname;
    // levelname : 飞马
    //fee : 49300元
    //love : 2314*333+2952 需要2314组，每组333，尾数2952
    private String fee;
    /**
     * The sample value is an expression, not a plain number, and it evaluates to 770562 + 2952 =
     * 773514.
     */
    private String love;

    public DonationDonationPayBean() {
    }

    public DonationDonationPayBean(String levelname, String fee, String love) {
        this.levelname = levelname;
        this.fee = fee;
        this.love = love;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }
}
