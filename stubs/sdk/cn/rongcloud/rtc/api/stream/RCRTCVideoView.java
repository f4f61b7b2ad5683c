/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the view a video stream renders into. It keeps the frame
 * listeners added to it.
 */
package cn.rongcloud.rtc.api.stream;

import android.content.Context;

import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;
import cn.rongcloud.rtc.core.EglRenderer;

import java.util.LinkedHashMap;
import java.util.Map;

public class RCRTCVideoView extends RCRTCBaseView {

    private final Map<EglRenderer.FrameListener, Float> frameListeners = new LinkedHashMap<>();

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.put(listener, scale);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        frameListeners.remove(listener);
    }
}
