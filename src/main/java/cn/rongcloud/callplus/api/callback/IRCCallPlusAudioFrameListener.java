package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.callplus.api.RCCallPlusAudioFrame;

/**
 * Sees each captured audio frame; the bytes it returns are used in the frame's place.
 */
public interface IRCCallPlusAudioFrameListener {

    byte[] onAudioFrame(RCCallPlusAudioFrame audioFrame);
}
