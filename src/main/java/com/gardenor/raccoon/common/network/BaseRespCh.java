/*
 * Holds one decoded network response: a code, a message, a server timestamp string and a typed
 * payload, with plain getters and a conversion of the payload into a MaybeValue.
 */
package com.gardenor.raccoon.common.network;

import com.gardenor.raccoon.common.network.rxjava.MaybeValue;

import java.io.Serializable;

/**
 * 接收网络请求返回的数据模型
 */
public class BaseRespCh<T> implements Serializable {

    public String code;
    public String message;
    public T res;

    public String current_timestamp;

    public String getCode() {
        return code;
    }

    public String getCurrent_timestamp() {
        return current_timestamp;
    }

    public String getMessage() {
        return message;
    }

    public T getRes() {
        return res;
    }

    /**
     * Wraps only the payload, so code and message are dropped; a null res is passed to MaybeValue
     * unchanged.
     */
    public MaybeValue<T> transform() {
        return new MaybeValue<>(res);
    }
}
