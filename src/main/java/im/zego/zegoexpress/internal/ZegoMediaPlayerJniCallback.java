/*
 * Delivers media player events and data to the handlers registered for each player. Each static
 * entry point gets a player index and scans the shared map
 * ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler for entries whose kMediaPlayerIdx
 * matches. It then takes the right handler from that entry's IdxAndHandler. Events, seek results,
 * load results and snapshots are posted to a UI Handler, so user code runs there. Block data,
 * audio frames and video frames are handed over directly on the calling thread, which lets the
 * block data call return its int result.
 */
package im.zego.zegoexpress.internal;

import android.graphics.Bitmap;
import android.os.Handler;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerBlockDataHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoMediaPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;

import java.nio.ByteBuffer;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; every method reads the player map and UI handlers owned by
 * ZegoMediaPlayerInternalImpl and ZegoExpressEngineInternalImpl, so registration there must happen
 * before events can reach anyone.
 */
class ZegoMediaPlayerJniCallback {

    /**
     * The event code is an ordinal, so event 2 becomes the third ZegoMediaPlayerNetworkEvent
     * constant; a code outside the constant range throws ArrayIndexOutOfBoundsException before the
     * map is scanned.
     */
    static public void onMediaPlayerNetWorkEventCallback(int event, int idx){
        final ZegoMediaPlayerNetworkEvent zegoNetEvent = ZegoMediaPlayerNetworkEvent.values()[event];
        // Scans every registered player in map iteration order; if several entries shared one
        // index, each one reached before a stop would get its own post.
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                // This returns rather than continues, so the first matching entry without an event
                // handler ends the whole scan and the event is dropped for that index.
                if (eventHandler == null) return;
                // The entry itself is captured, so the player key is read only when the Runnable
                // later runs on the UI handler's thread; the handler call never happens on the
                // calling thread.
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerNetworkEvent(item.getKey(), zegoNetEvent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Follows the same lookup, early stop and post path as the network event; millisecond is
     * forwarded unchanged.
     */
    static public void onMediaPlayerPlayingProgressCallback(int idx, final long millisecond){
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerPlayingProgress(item.getKey(), millisecond);
                        }
                    }
                });
            }
        }
    }

    /**
     * Also converts by ordinal, so an out-of-range event code fails here before any handler is
     * looked up.
     */
    static public void onMediaPlayerFirstFrameEventCallback(final int event, final int idx){
        final ZegoMediaPlayerFirstFrameEvent zegoFirstFrameEvent = ZegoMediaPlayerFirstFrameEvent.values()[event];
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerFirstFrameEvent(item.getKey(), zegoFirstFrameEvent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same lookup and post path as playing progress, reporting the rendering position instead.
     */
    static public void onMediaPlayerRenderingProgressCallback(int idx, final long millisecond){
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerRenderingProgress(item.getKey(), millisecond);
                        }
                    }
                });
            }
        }
    }

    /**
     * The data array is handed to the posted Runnable by reference, so the handler sees whatever
     * the array holds at the moment it runs on the UI thread.
     */
    static public void onMediaPlayerRecvSEICallback(int idx,final byte[] data){
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerRecvSEI(item.getKey(), data);
                        }
                    }
                });

            }
        }
    }

    /**
     * state is an ordinal into ZegoMediaPlayerState, while errorCode is passed through as-is next
     * to the converted state.
     */
    static public void onMediaPlayerStateUpdateCallback(int state, final int errorCode, int idx){
        final ZegoMediaPlayerState playerState = ZegoMediaPlayerState.values()[state];
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerStateUpdate(item.getKey(), playerState, errorCode);
                        }
                    }
                });

            }
        }
    }

    /**
     * width and height are forwarded unchanged to the handler on the UI thread.
     */
    static public void onMediaPlayerVideoSizeChangedCallback(int idx, final int width, final int height){
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerVideoSizeChanged(item.getKey(), width, height);
                        }
                    }
                });

            }
        }
    }

    /**
     * Both path strings are forwarded untouched with errorCode; the early stop on a missing
     * handler applies as in the other events.
     */
    static public void onMediaPlayerLocalCache(final int errorCode, final String path, final String cachePath, final int idx){
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerLocalCache(item.getKey(), errorCode, path, cachePath);
                        }
                    }
                });
            }
        }
    }

    /**
     * index names one seek request and keys the per-player seekToTimeCallbackHashMap, while idx
     * picks the player; a result with index 3 and idx 0 fires only the callback stored under 3 for
     * player 0.
     */
    static public void onSeekToTimeCallback(final int index, int idx, final int errorCode) {
        for (final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerSeekToCallback seekToCallback = item.getValue().seekToTimeCallbackHashMap.get(index);
                // With no callback stored for this request there is nothing to fire or remove, and
                // the scan stops here.
                if (seekToCallback == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (seekToCallback != null) {
                            seekToCallback.onSeekToTimeCallback(errorCode);
                        }
                        // Removing after the call makes each seek callback fire at most once and
                        // stops finished requests piling up in the map; it runs on the UI thread
                        // after the user callback returns.
                        if (item != null && item.getValue() != null && item.getValue().seekToTimeCallbackHashMap != null)
                        item.getValue().seekToTimeCallbackHashMap.remove(index);
                    }
                });
            }
        }
    }

    /**
     * soundLevel is forwarded as given through the same lookup and post path.
     */
    static public void onMediaPlayerSoundLevelUpdateCallback(final float soundLevel, int idx) {
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerSoundLevelUpdate(item.getKey(), soundLevel);
                        }
                    }
                });

            }
        }
    }

    /**
     * The spectrum array goes to the Runnable by reference, like SEI data, so its contents are
     * read when the handler runs.
     */
    static public void onMediaPlayerFrequencySpectrumUpdateCallback(final float[] spectrumList, final int idx){
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                if (eventHandler == null) return;
                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    public void run() {
                        if (eventHandler != null && item != null) {
                            eventHandler.onMediaPlayerFrequencySpectrumUpdate(item.getKey(), spectrumList);
                        }
                    }
                });

            }
        }
    }

    /**
     * Unlike the event callbacks, this calls the block data handler directly without posting, so
     * onBlockBegin has finished before this method returns.
     */
    static public void onMediaPlayerBlockBeginCallback(String filename, final int idx) {
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerBlockDataHandler blockHandler = item.getValue().blockDataHandler;
                if (blockHandler == null) return;
                blockHandler.onBlockBegin(item.getKey(), filename);
            }
        }
    }

    /**
     * The handler's int result is returned to the caller, which is why this runs synchronously
     * instead of being posted to the UI thread.
     */
    static public int onMediaPlayerBlockDataCallback(final ByteBuffer data, final int idx) {
        for(final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerBlockDataHandler blockHandler = item.getValue().blockDataHandler;
                // Here a missing handler continues the scan rather than stopping it, so another
                // entry with the same index could still answer.
                if (blockHandler == null) continue;
                return blockHandler.onBlockData(item.getKey(), data);
            }
        }
        // -1 results both when no player has this index and when no matching player has a block
        // data handler.
        return -1;
    }

    /**
     * The frame description is built before the search, so channel and sample_rate are converted
     * even for an unknown index; channel is an ordinal, and sample_rate goes through
     * getZegoAudioSampleRate.
     */
    static public void onMediaPlayerAudioHandlerCallback(
        int idx,
        final ByteBuffer data,
        final int dataLength,
        int channel,
        int sample_rate
    ) {
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();
        param.channel = ZegoAudioChannel.values()[channel];
        param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sample_rate);

        for (final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerAudioHandler audioHandler = item.getValue().audioHandler;
                if (audioHandler == null) return;
                // The frame buffer and dataLength go to the handler on the calling thread, with no
                // copy and no post; one param object is shared by every matching entry.
                audioHandler.onAudioFrame(item.getKey(), data, dataLength, param);
            }
        }
    }

    /**
     * Builds a ZegoVideoFrameParam from the flat arguments and passes the per-plane buffers and
     * lengths to the player's video handler on the calling thread.
     */
    static public void onMediaPlayerVideoHandlerCallback(
        int idx,
        final ByteBuffer[] dataBuf,
        final int[] dataLen,
        int[] strides,
        int format,
        int width, int height,
        int angle, String free
    ) {
        ZegoVideoFrameParam param = new ZegoVideoFrameParam();

        param.height = height;
        // Copies strides one by one into the slots of param.strides in order; for example strides
        // {1280, 640, 640} fill its first three slots, so param.strides needs at least
        // strides.length entries.
        for (int i = 0; i < strides.length; ++i) {
            param.strides[i] = strides[i];
        }

        param.width = width;
        // format is an ordinal into ZegoVideoFrameFormat, and angle is stored as the rotation
        // without conversion.
        param.format = ZegoVideoFrameFormat.values()[format];
        param.rotation = angle;

        // free holds extra frame fields as JSON text; a parse failure prints the stack trace and
        // falls back to an empty object, so the handler always receives a JSONObject.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(free);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        JSONObject extras = jsonObject;

        for (final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final Object videoHandler = item.getValue().videoHandler;
                if (videoHandler == null) return;
                // videoHandler is stored as a plain Object, so the call goes through
                // ZegoCallbackHelpers with the buffers, their lengths, the filled param and the
                // parsed extras.
                ZegoCallbackHelpers.callMediaVideoFrameMethod(videoHandler, item.getKey(), dataBuf, dataLen, param, extras);
            }
        }
    }

    /**
     * Fires the one loadResourceCallback stored per player, posted to the player UI handler;
     * unlike seek callbacks, it is not cleared here and stays for later loads.
     */
    static public void onLoadResourceCallback(int idx, final int errorCode) {
        for (final Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == idx) {
                final IZegoMediaPlayerLoadResourceCallback loadResourceCallback = item.getValue().loadResourceCallback;

                if (loadResourceCallback == null) return;

                ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadResourceCallback != null) {
                            loadResourceCallback.onLoadResourceCallback(errorCode);
                        }
                    }
                });
            }
        }
    }

    // Find the media player registered with the given instance index
    public static ZegoMediaPlayer getMediaPlayerWithInstanceIndex(int index) {
        // A linear scan over all registered players; if two entries shared an index, the one the
        // iteration reaches first is returned.
        for (Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == index) {
                return item.getKey();
            }
        }
        return null;
    }

    /**
     * Uses the engine's UI handler rather than the media player's; when that handler is null, the
     * snapshot result is dropped before any lookup.
     */
    static public void onTakeSnapshotResult(int index, final int errorCode, final Bitmap image) {
        Handler uiHandler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (uiHandler == null) {
            return;
        }

        for (Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> item : ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kMediaPlayerIdx == index) {
                // The snapshot callback is stored as an Object and invoked through
                // ZegoCallbackHelpers on the UI thread with errorCode and the bitmap.
                final Object takeSnapshotHandler = item.getValue().mediaPlayerTakeSnapshotCallback;
                if (takeSnapshotHandler == null) return;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null image is passed through along with errorCode, so failures still reach the callback.
                        if (takeSnapshotHandler != null) {
                            ZegoCallbackHelpers.callMediaPlayerSnapshotMethod(takeSnapshotHandler, errorCode, image);
                        }
                    }
                });
            }
        }
    }
}
