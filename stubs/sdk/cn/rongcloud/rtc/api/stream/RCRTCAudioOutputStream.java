/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a local audio stream.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;

public interface RCRTCAudioOutputStream extends RCRTCOutputStream {

    void setRecordAudioDataListener(IRCRTCAudioDataListener listener);
}
