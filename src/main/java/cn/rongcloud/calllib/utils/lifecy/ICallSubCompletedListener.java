/*
 * Callback that receives a result code, a stream list and a source method name, passed on by
 * CallEventLifecycleUtils.onSubCompleted without checking the code.
 */
package cn.rongcloud.calllib.utils.lifecy;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;

public interface ICallSubCompletedListener {
    void onSubCompleted(final int code,
                        final List<RCRTCInputStream> list,
                        String callSourceMethod);
}
