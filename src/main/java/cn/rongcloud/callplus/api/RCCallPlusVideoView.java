/*
 * Base video view that builds on the RTC video view. It maps RCCallPlusRenderMode to a renderer
 * scaling type and passes tiny-stream toggles to the client singleton. The frame-listener and
 * mirror overrides pass straight to the base class.
 */
package cn.rongcloud.callplus.api;

import android.content.Context;

import cn.rongcloud.callplus.impl.CallPlusClientImpl;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.core.EglRenderer;
import cn.rongcloud.rtc.core.RendererCommon;

/**
 * 视频视图基类
 */
public abstract class RCCallPlusVideoView extends RCRTCVideoView {

    public RCCallPlusVideoView(Context context) {
        super(context);
    }

    /**
     * Subclasses use this to switch a user's tiny stream through the shared CallPlusClientImpl
     * instance.
     */
    protected void enableTinyStream(String userId, boolean enable) {
        CallPlusClientImpl.getInstance().enableTinyStream(userId, enable);
    }

    @Override
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        super.addFrameListener(listener, scale);
    }

    @Override
    public void removeFrameListener(EglRenderer.FrameListener listener) {
        super.removeFrameListener(listener);
    }

    @Override
    public void setMirror(boolean mirror) {
        super.setMirror(mirror);
    }

    /**
     * 设置视频渲染模式<br/>
     * 请参考 {@link RCCallPlusRenderMode} <br/>
     */
    public void setRenderMode(RCCallPlusRenderMode renderMode) {
        // A null mode returns early and leaves the current scaling unchanged.
        if (renderMode == null) {
            return;
        }
        // Any mode other than FILL and BALANCED keeps this aspect-fit default.
        RendererCommon.ScalingType type = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        switch (renderMode) {
            case FILL:
                type = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
                break;
            case BALANCED:
                type = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
                break;
            default:
                break;
        }
        super.setScalingType(type);
    }
}
