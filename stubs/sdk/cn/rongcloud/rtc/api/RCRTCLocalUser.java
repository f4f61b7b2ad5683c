/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): this device's user in the joined room: what it publishes and
 * which remote streams it receives.
 */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;

import java.util.List;

public abstract class RCRTCLocalUser extends RCRTCUser {

    public abstract List<RCRTCOutputStream> getStreams();

    public abstract void publishStreams(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback);

    public abstract void unpublishStream(RCRTCOutputStream stream, IRCRTCResultCallback callback);

    public abstract void unpublishStreams(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback);

    public abstract void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback);

    public abstract void unsubscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback);

    public abstract void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> subscribeStreams,
            List<? extends RCRTCInputStream> unsubscribeStreams, IRCRTCResultCallback callback);
}
