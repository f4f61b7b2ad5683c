/*
 * Holds the course id and picture URL that parseRes fills in.
 */
package com.gardenor.basiclib.bean;

public class WonderfulMoment {

    /**
     * 课程id
     */
    public String appointId;
    /**
     * 精彩瞬间
     */
    public String picUrl;
}
