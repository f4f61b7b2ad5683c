/*
 * Holds the virtual background settings that EdgeEngine.start passes to nativeStart: path, width,
 * height, blur amount, blur flag and threshold. The setters store values without checks.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeVBGConfig类定义虚拟背景配置。
 */
public class EdgeVBGConfig {
    private String backgroundImagePath = "";
    private byte[] backgroundImageData = null;
    /**
     * Width and height default to 0 and are sent as they are when left unset.
     */
    private int bgWidth = 0;
    private int bgHeight = 0;
    /**
     * Sent to native code even when useBlur is false.
     */
    private float blurAmount = 0.5f;
    private boolean useBlur = false;
    /**
     * Defaults to 0.5; the setter does not limit the range.
     */
    private float threshold = 0.5f;

    public byte[] getBackgroundImageData() {
        return backgroundImageData;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public int getBgHeight() {
        return bgHeight;
    }

    public int getBgWidth() {
        return bgWidth;
    }

    public float getBlurAmount() {
        return blurAmount;
    }

    public float getThreshold() {
        return threshold;
    }

    public boolean isUseBlur() {
        return useBlur;
    }

    public void setBackgroundImageData(byte[] backgroundImageData) {
        this.backgroundImageData = backgroundImageData;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public void setBgHeight(int bgHeight) {
        this.bgHeight = bgHeight;
    }

    public void setBgWidth(int bgWidth) {
        this.bgWidth = bgWidth;
    }

    public void setBlurAmount(float blurAmount) {
        this.blurAmount = blurAmount;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setUseBlur(boolean useBlur) {
        this.useBlur = useBlur;
    }
}
