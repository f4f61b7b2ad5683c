/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a local video stream: its settings, view and listeners.
 */
package cn.rongcloud.rtc.center.stream;

import android.graphics.Bitmap;

import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoSource;
import cn.rongcloud.rtc.api.callback.RCRTCVideoOutputStreamEventListener;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCSurfaceTextureHelper;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRect;

public class VideoOutputStreamImpl extends StreamImpl implements RCRTCFileVideoOutputStream, RCRTCScreenShareOutputStream {

    protected volatile RCRTCVideoStreamConfig videoConfig;
    protected volatile RCRTCVideoStreamConfig tinyConfig;
    protected volatile boolean tinyEnabled = true;
    protected volatile RCRTCBaseView videoView;
    protected volatile IRCRTCVideoOutputFrameListener frameListener;
    protected volatile IRCRTCVideoSource source;
    protected volatile RCRTCVideoOutputStreamEventListener eventListener;
    protected volatile Bitmap watermark;
    private final RCRTCSurfaceTextureHelper textureHelper;
    private final String path;

    public VideoOutputStreamImpl(String userId, String tag, RCRTCType type, RCRTCVideoStreamConfig config, String path) {
        super(userId, tag, RCRTCMediaType.VIDEO, type);
        this.videoConfig = config != null ? config : RCRTCVideoStreamConfig.Builder.create().build();
        this.textureHelper = new RCRTCSurfaceTextureHelper(tag);
        this.path = path;
    }

    @Override
    public String getUri() {
        return path != null ? path : super.getUri();
    }

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        if (config != null) {
            this.videoConfig = config;
        }
    }

    @Override
    public RCRTCVideoStreamConfig getVideoConfig() {
        return videoConfig;
    }

    @Override
    public void setVideoView(RCRTCBaseView view) {
        this.videoView = view;
    }

    @Override
    public RCRTCBaseView getVideoView() {
        return videoView;
    }

    @Override
    public void setVideoFrameListener(IRCRTCVideoOutputFrameListener listener) {
        // The listener is only stored and never called, as this stub produces no frames, unlike
        // the SDK, which passes each outgoing frame to it.
        this.frameListener = listener;
    }

    @Override
    public RCRTCSurfaceTextureHelper getTextureHelper() {
        return textureHelper;
    }

    @Override
    public void setSource(IRCRTCVideoSource source) {
        // The source is kept but never read, so no frames from it are sent.
        this.source = source;
    }

    @Override
    public RCRTCVideoOutputStreamEventListener getStreamEventListener() {
        return eventListener;
    }

    @Override
    public void setStreamEventListener(RCRTCVideoOutputStreamEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void enableTinyStream(boolean enable) {
        this.tinyEnabled = enable;
    }

    public boolean isTinyStreamEnabled() {
        return tinyEnabled;
    }

    /**
     * A tiny config is accepted only when it is no larger than the main one.
     */
    @Override
    public boolean setTinyVideoConfig(RCRTCVideoStreamConfig config) {
        if (config == null || config.getVideoResolution().getWidth() * config.getVideoResolution().getHeight()
                > videoConfig.getVideoResolution().getWidth() * videoConfig.getVideoResolution().getHeight()) {
            return false;
        }
        this.tinyConfig = config;
        return true;
    }

    @Override
    public RCRTCVideoStreamConfig getTinyVideoConfig() {
        return tinyConfig;
    }

    @Override
    public boolean setWatermark(Bitmap watermark, RCRTCRect rect) {
        // The watermark is only kept and the rect is ignored; true means just a non-null bitmap,
        // while the SDK draws the watermark onto the outgoing video.
        this.watermark = watermark;
        return watermark != null;
    }
}
