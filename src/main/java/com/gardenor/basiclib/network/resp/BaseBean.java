/*
 * Holds a generic server response with a string status code, reminder message, typed payload and
 * server time; subclasses may override the two empty parse hooks, and success means the code
 * equals "1".
 */
package com.gardenor.basiclib.network.resp;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * @desc 服务器返回数据基类，采用泛型
 */
public class BaseBean<T> implements Serializable {

    public String code;
    public String remindMsg;
    public T res;
    public long serviceTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getRes() {
        return res;
    }

    public void setRes(T res) {
        this.res = res;
    }
    /**
     * 自定义json解析
     */
    public void parseResponse(JSONObject response) {}

    /**
     * 自定义res字段JSON解析
     */
    public void parseJson(JSONObject res) {}

    /**
     * 判断请求是否成功
     */
    public boolean isValidResponse() {
        // TextUtils.equals treats a null code as unequal, so a missing code counts as failure.
        return TextUtils.equals("1", getCode());
    }

}
