package com.mall.gooddynamicmall.base;

/**
 * The plain result of a request: its message, and the few single values some replies carry.
 */
public class BaseEntity {

    private String message;
    private String agreement;
    private String id;
    private String url;
    private String paymentCode;
    private String is_string;
    private String token;

    public String getMessage() {
        return message;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getIs_string() {
        return is_string;
    }

    public String getToken() {
        return token;
    }
}
