/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the base of the views a video stream renders into.
 * It is a plain FrameLayout that remembers the mirror flag and scaling it is given.
 */
package cn.rongcloud.rtc.api.stream.view;

import android.content.Context;
import android.widget.FrameLayout;

import cn.rongcloud.rtc.core.RendererCommon;

public class RCRTCBaseView extends FrameLayout {

    private boolean mirror;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;

    public RCRTCBaseView(Context context) {
        super(context);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }
}
