/*
 * Remembers which chat messages came from audio input, with their origin value, so sending can be
 * gated by ChatAudioHostPolicy until onSubmitted clears the mark.
 */
package com.tencent.qcloud.tuikit.tuichat.component.audio;

import com.tencent.qcloud.tuicore.audio.ChatAudioHostPolicy;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class ChatAudioMessageGate {

    /**
     * Weak keys drop an entry once its message is otherwise unreferenced; the synchronized wrapper
     * serializes each single call.
     */
    private static final Map<TUIMessageBean, Long> audioOrigins = Collections.synchronizedMap(new WeakHashMap<TUIMessageBean, Long>());

    private ChatAudioMessageGate() {
        // util
    }

    public static boolean isAudioInput(TUIMessageBean messageBean) {
        return audioOrigins.containsKey(messageBean);
    }

    public static void markAudioInput(TUIMessageBean messageBean, long origin) {
        // Marking the same message again replaces its stored origin.
        audioOrigins.put(messageBean, origin);
    }

    public static boolean canSend(TUIMessageBean messageBean) {
        Long origin = audioOrigins.get(messageBean);
        if (origin != null) {
            // Messages created from audio input may only be sent while the host still accepts that result
            return ChatAudioHostPolicy.isAudioResultValid(origin);
        }
        // Unmarked or already submitted messages are never blocked.
        return true;
    }

    public static void onSubmitted(TUIMessageBean messageBean) {
        audioOrigins.remove(messageBean);
    }
}
