/*
 * Level-list response envelope: code and message are strings, and res is parsed into BookLevelBean
 * entries in JSON order.
 */
package com.gardenor.daltenix.bean.level;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

public class BookLevelObj extends RaccoonBean {

    /**
     * code : 000
     * res : [{"description":"123456","id":"1","lansi":"2","name":"3"},{"description":"456","id":"2","lansi":"5","name":"6"}]
     * message : success
     */

    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    /**
     * A boxed Long rather than long, so a missing timestamp is null instead of 0, and unboxing it
     * unchecked throws.
     */
    @SerializedName("timestamp")
    public Long timestamp;


    /**
     * description : 123456
     * id : 1
     * lansi : 2
     * name : 3
     */

    @SerializedName("res")
    public List<BookLevelBean> levelList;

}
