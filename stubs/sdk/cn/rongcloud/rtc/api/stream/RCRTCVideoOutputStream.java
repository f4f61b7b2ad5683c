/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a local video stream.
 */
package cn.rongcloud.rtc.api.stream;

import android.graphics.Bitmap;

import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoSource;
import cn.rongcloud.rtc.api.callback.RCRTCVideoOutputStreamEventListener;
import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;
import cn.rongcloud.rtc.base.RCRTCRect;

public interface RCRTCVideoOutputStream extends RCRTCOutputStream {

    void setVideoConfig(RCRTCVideoStreamConfig config);

    RCRTCVideoStreamConfig getVideoConfig();

    void setVideoView(RCRTCBaseView view);

    RCRTCBaseView getVideoView();

    void setVideoFrameListener(IRCRTCVideoOutputFrameListener listener);

    RCRTCSurfaceTextureHelper getTextureHelper();

    void setSource(IRCRTCVideoSource source);

    RCRTCVideoOutputStreamEventListener getStreamEventListener();

    void setStreamEventListener(RCRTCVideoOutputStreamEventListener listener);

    void enableTinyStream(boolean enable);

    boolean setTinyVideoConfig(RCRTCVideoStreamConfig config);

    RCRTCVideoStreamConfig getTinyVideoConfig();

    boolean setWatermark(Bitmap watermark, RCRTCRect rect);
}
