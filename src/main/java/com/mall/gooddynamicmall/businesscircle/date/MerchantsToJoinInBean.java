package com.mall.gooddynamicmall.businesscircle.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * Result of getMerchantsToJoinInInfo: the state of the user's merchant application (type "0" not
 * open, "1" in review, "2" rejected, "3" none yet, "4" approved) and what it holds.
 */
public class MerchantsToJoinInBean extends TotalEntity {

    private String type;
    private String realname;
    private String mobile;
    private String uname;
    private String merchname;
    private String salecate;
    private String license;
    private String cardz;
    private String cardf;

    public String getType() {
        return type;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUname() {
        return uname;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getSalecate() {
        return salecate;
    }

    public String getLicense() {
        return license;
    }

    public String getCardz() {
        return cardz;
    }

    public String getCardf() {
        return cardf;
    }
}
