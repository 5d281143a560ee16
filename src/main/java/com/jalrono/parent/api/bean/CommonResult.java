package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * Error body, e.g. {"message":"验证码错误","status_code":422,"errors":{...}}. status_code is the
 * code inside the body, which the server sets equal to the HTTP status. T is the shape of errors,
 * which is not read.
 */
public class CommonResult<T> implements Serializable {
    int status_code;
    String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
