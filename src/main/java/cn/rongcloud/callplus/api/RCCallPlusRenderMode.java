package cn.rongcloud.callplus.api;

/**
 * How a video view fits the picture: FIT keeps the whole picture inside the view, FILL covers the
 * view and crops, BALANCED lies between the two.
 */
public enum RCCallPlusRenderMode {
    FIT,
    FILL,
    BALANCED
}
