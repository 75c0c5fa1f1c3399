package com.mall.gooddynamicmall.utils.httptool;

/**
 * Every reply of the server: {"status": 1 ok | 0 refused | 101 token rejected, "result": {...}}.
 */
public class BaseResponse<T> {

    private int status;
    private T result;

    public int getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }
}
