/*
 * Gson fills code, message and timestamp from the response envelope; timestamp is a String here,
 * so a numeric JSON timestamp arrives as its text.
 */
package com.gardenor.daltenix.bean.book;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

public class BookSetConfigObj extends RaccoonBean {

    /**
     * code : 000
     * message : success
     */

    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;

    @SerializedName("timestamp")
    public String timestamp;
}
