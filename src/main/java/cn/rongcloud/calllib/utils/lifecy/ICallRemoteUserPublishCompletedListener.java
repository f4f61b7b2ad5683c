/*
 * Callback for a remote user's streams. CallEventLifecycleUtils returns its boolean result
 * unchanged, and uses false instead when no listener is set or it throws.
 */
package cn.rongcloud.calllib.utils.lifecy;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;

public interface ICallRemoteUserPublishCompletedListener {
    boolean onRemoteUserPublishCompleted(final String userId,
                                         final List<RCRTCInputStream> streams,
                                         String callSourceMethod);
}
