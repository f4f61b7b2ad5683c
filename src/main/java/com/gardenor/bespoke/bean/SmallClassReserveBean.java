package com.gardenor.bespoke.bean;

/**
 * Answer to booking a small class: the server's code as a string, and its message.
 */
public class SmallClassReserveBean {

    public String code;
    public String remindMsg;
}
