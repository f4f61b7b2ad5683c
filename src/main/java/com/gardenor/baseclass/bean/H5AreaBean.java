/*
 * Describes a rectangle of an H5 area. fastjson maps the JSON keys height, pX, pY and width to the
 * four private ints through their JSONField names. The final getters and setters read and write
 * those fields directly.
 */
package com.gardenor.baseclass.bean;

import com.alibaba.fastjson.annotation.JSONField;

public final class H5AreaBean {

    @JSONField(name = "height")
    private int height;

    @JSONField(name = "pX")
    private int pX;

    @JSONField(name = "pY")
    private int pY;

    @JSONField(name = "width")
    private int width;


    public final int getHeight() {
        return height;
    }

    public final int getPX() {
        return pX;
    }

    public final int getPY() {
        return pY;
    }

    public final int getWidth() {
        return width;
    }


    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setPX(int pX) {
        this.pX = pX;
    }

    public final void setPY(int pY) {
        this.pY = pY;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
