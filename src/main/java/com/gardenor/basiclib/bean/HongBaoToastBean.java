package com.gardenor.basiclib.bean;

/**
 * Result of a red packet pick/grab (HongBaoDao): the answer's code, the res's type, remindMsg
 * (toastContent) and url.
 */
public class HongBaoToastBean {
    public int code;
    public int type;
    public String toastContent;
    public String url;
}
