/*
 * Data holder for a gem image's width, height, file path and location array.
 */
package com.gardenor.baseclass.bean.aiclass;

public class GemBean {

    public int width;

    public int height;

    public String gemPath;

    public int[] location;

}
