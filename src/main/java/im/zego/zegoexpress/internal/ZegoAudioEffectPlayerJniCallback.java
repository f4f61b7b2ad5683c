/*
 * Relays notifications from native code about audio effect players to Java callbacks on the main
 * thread. Each entry point takes a player index and scans
 * ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler for entries whose
 * kAudioEffectPlayerIdx matches. State changes go to the entry's event handler. Load-resource and
 * seek results go to one-shot callbacks, which are looked up by sequence number in per-player maps
 * and removed once they have run. All work is posted to
 * ZegoAudioEffectPlayerInternalImpl.mUIHandler, so this class shares both that handler and the map
 * with the implementation class.
 */
package im.zego.zegoexpress.internal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;

import java.util.Map;

class ZegoAudioEffectPlayerJniCallback {
    public static void onAudioEffectPlayerPlayStateUpdate(final int audio_effect_id, int state, final int error_code, int audio_effect_player_idx) {
        // The state is converted by ordinal position, so 0 becomes the first
        // ZegoAudioEffectPlayState constant; a negative or too-large value throws
        // ArrayIndexOutOfBoundsException before any entry is looked at.
        final ZegoAudioEffectPlayState zegoAudioEffectPlayerState = ZegoAudioEffectPlayState.values()[state];
        // This loop has no break, unlike the voice changer callbacks, so every entry whose index
        // matches gets its own posted Runnable.
        for (Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kAudioEffectPlayerIdx != audio_effect_player_idx) {
                continue;
            }
            final IZegoAudioEffectPlayerEventHandler iZegoAudioEffectPlayerEventHandler = item.getValue().eventHandler;
            // A matching entry with no event handler returns at once, so entries after it are not
            // examined.
            if (iZegoAudioEffectPlayerEventHandler == null) {
                return;
            }
            ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (iZegoAudioEffectPlayerEventHandler != null && item != null) {
                        iZegoAudioEffectPlayerEventHandler.onAudioEffectPlayStateUpdate(item.getKey(), audio_effect_id, zegoAudioEffectPlayerState, error_code);
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }
    /**
     * seq ties this result to one earlier load request whose callback was stored under that key.
     */
    public static void onLoadResourceCallback(final int seq, int audio_effect_player_idx, final int errorcode) {
        // The scan and the map lookup run while holding the monitor of
        // ZegoAudioEffectPlayerInternalImpl.class; the removal inside the Runnable runs later on
        // the main thread, outside this block.
        synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
            for (Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kAudioEffectPlayerIdx != audio_effect_player_idx) {
                    continue;
                }
                // An unknown seq, such as one already removed after an earlier result, returns
                // without any callback.
                final IZegoAudioEffectPlayerLoadResourceCallback iZegoAudioEffectPlayerLoadResourceCallback = item.getValue().loadResourceCallbackHashMap.get(seq);
                if (iZegoAudioEffectPlayerLoadResourceCallback == null) {
                    return;
                }
                ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (iZegoAudioEffectPlayerLoadResourceCallback != null) {
                            iZegoAudioEffectPlayerLoadResourceCallback.onLoadResourceCallback(errorcode);
                        }
                        if (item != null && item.getValue() != null && item.getValue().loadResourceCallbackHashMap != null) {
                            // Removing seq after the callback makes each stored load callback
                            // one-shot, so a repeated result for the same seq finds nothing and is
                            // dropped.
                            item.getValue().loadResourceCallbackHashMap.remove(seq);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Mirrors onLoadResourceCallback, but looks in seekToTimeCallbackHashMap and calls
     * onSeekToCallback.
     */
    public static void onSeekToTimeCallback(final int seq, int audio_effect_player_idx, final int errorcode) {
        synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
            for (Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kAudioEffectPlayerIdx != audio_effect_player_idx) {
                    continue;
                }
                // An unknown seq returns at once, ending the scan without notifying anyone.
                final IZegoAudioEffectPlayerSeekToCallback seekToTimeCallback = item.getValue().seekToTimeCallbackHashMap.get(seq);
                if (seekToTimeCallback == null) {
                    return;
                }
                ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (seekToTimeCallback != null) {
                            seekToTimeCallback.onSeekToCallback(errorcode);
                        }
                        if (item != null && item.getValue() != null && item.getValue().seekToTimeCallbackHashMap != null) {
                            // Removes the seek callback after it has run, so each seq is answered
                            // at most once.
                            item.getValue().seekToTimeCallbackHashMap.remove(seq);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }
}
