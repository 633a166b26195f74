package com.calneto.shoppingguide.model;

/**
 * 通用响应 -- status 为 0 表示成功，msg 说明原因
 */
public class BaseResponse<T> {
    /**
     * Gson fills these by field name. Non-zero status has already been turned into an error in
     * ApiService.post, so only data is exposed.
     */
    private int status;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
