package com.jalrono.parent.bean.base;

import java.io.Serializable;

/**
 * A result wrapping its data, e.g. {"data":{"rows":[...]}}.
 */
public class ResultBean<T> implements Serializable {
    T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * A result counts as successful when it carries data.
     */
    public boolean isSuccess() {
        return data != null;
    }
}
