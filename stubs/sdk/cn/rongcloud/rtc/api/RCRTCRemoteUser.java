/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): another user in the joined room and the streams they publish.
 */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

public abstract class RCRTCRemoteUser extends RCRTCUser {

    public abstract List<RCRTCInputStream> getStreams();

    public abstract RCRTCInputStream getStream(String tag, RCRTCMediaType mediaType);
}
