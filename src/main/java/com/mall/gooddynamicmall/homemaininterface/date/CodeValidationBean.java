package com.mall.gooddynamicmall.homemaininterface.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * What a scanned code is: type "1" is a love address to transfer to (scan_result); with any
 * other type scan_result is a text to show.
 */
public class CodeValidationBean extends TotalEntity {
    private String type;
    private String scan_result;

    public String getType() {
        return type;
    }

    public String getScan_result() {
        return scan_result;
    }
}
