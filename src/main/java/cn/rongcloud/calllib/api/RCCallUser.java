package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

/**
 * 通话用户信息
 */
public abstract class RCCallUser {

    /**
     * @return 获取 UserId
     */
    public abstract String getUserId();

    /**
     * @return 获取用户通话状态
     */
    public abstract RCCallUserSessionStatus getUserSessionStatus();


    /**
     * @return 获取用户挂断原因
     */
    public abstract RCCallReason getEndCallReason();

    /**
     * 设置VideoView
     *
     * @param videoView RCRTCVideoView
     */
    public abstract void setVideoView(RCRTCVideoView videoView);

    /**
     * 获取用户相关联的视屏窗口。窗口包括：
     * 1、本地预览视屏窗口；
     * 2、远端视屏窗口
     *
     * @return RCRTCVideoView
     */
    public abstract RCRTCVideoView getVideoView();


    /**
     * 获取发布的流
     *
     * @return List<RCRTCInputStream>
     */
    public abstract List<RCRTCInputStream> getStreams();

    /**
     * 获取发布的流
     *
     * @param mediaType    RCRTCMediaType
     * @param tinyStreamId String
     * @return RCRTCInputStream
     */
    public abstract RCRTCInputStream getStream(String tinyStreamId, RCRTCMediaType mediaType);

    /**
     * @return 获取目标信息
     */
    public abstract RCTargetInfo getTargetInfo();
}
