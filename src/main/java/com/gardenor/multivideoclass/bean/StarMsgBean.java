/*
 * Plain holder pairing a numeric id with an integer star type.
 */
package com.gardenor.multivideoclass.bean;

public class StarMsgBean {
    public long id;
    public int starType;
}
