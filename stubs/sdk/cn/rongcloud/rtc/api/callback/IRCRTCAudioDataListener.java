/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a hook on captured audio frames.
 */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCAudioFrame;

public abstract class IRCRTCAudioDataListener {

    public abstract byte[] onAudioFrame(RCRTCAudioFrame audioFrame);
}
