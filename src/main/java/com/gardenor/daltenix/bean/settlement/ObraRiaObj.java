/*
 * Generic reply envelope whose "res" payload is kept as an untyped Object list.
 */
package com.gardenor.daltenix.bean.settlement;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

public class ObraRiaObj extends RaccoonBean {
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("res")
    public List<Object> object;
    @SerializedName("timestamp")
    public Long timestamp;
}
