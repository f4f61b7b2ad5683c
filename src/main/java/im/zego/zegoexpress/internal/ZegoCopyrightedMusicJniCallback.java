package im.zego.zegoexpress.internal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicDownloadCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicEventHandler;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetKrcLyricByTokenCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetLrcLyricCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetMusicByTokenCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetSharedResourceCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicInitCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestAccompanimentCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestAccompanimentClipCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestResourceCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestSongCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicSendExtendedRequestCallback;

import java.util.Map;

/**
 * Has only static methods and no fields; all state it reads or changes lives in static members of
 * ZegoCopyrightedMusicInternalImpl.
 */
public class ZegoCopyrightedMusicJniCallback {

    /**
     * Delivers the result of an init request: the callback registered under seq is found, removed
     * and posted with errorCode. If no callback is registered for seq, nothing is posted.
     */
    public static void onInitCallback(final int seq, final int errorCode){

        // The lookup and removal happen under the ZegoCopyrightedMusicInternalImpl class lock, so
        // any code that also locks that class cannot change the map or the callback tables while
        // this runs.
        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                // Entries with any index other than 1 are skipped, so callbacks stored in them are
                // never delivered by this class.
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicInitCallback initCallback = copyrightedmusicEntry.getValue().initCallbackHashMap.get(seq);
                    // Removing right after the get makes the callback one-shot. For example, if
                    // initCallbackHashMap holds {7: cb} and seq 7 arrives twice, the first call
                    // posts cb and empties the slot. The second call gets null and returns.
                    copyrightedmusicEntry.getValue().initCallbackHashMap.remove(seq);
                    // This return leaves the whole method, not just this loop pass, so entries
                    // after the first index-1 entry without a callback for seq are not looked at.
                    if(initCallback == null)return ;
                    // Posting moves the call onto the UI handler's thread, where it runs later,
                    // after this method has returned and released the lock. errorCode is final, so
                    // the Runnable keeps the value it had when posted.
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        // An instrumentation field carried by the Runnable. The code here only
                        // declares it and never reads it.
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            // The instrumentation hooks bracket the callback: preRunMethod before
                            // it and sufRunMethod after it, both with this Runnable as argument.
                            NBSRunnableInstrumentation.preRunMethod(this);
                            initCallback.onInitCallback(errorCode);
                            // If the callback throws, this closing hook is skipped, because there
                            // is no finally block.
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * Same one-shot lookup as for init, using requestResourceCallbackHashMap; resourceID is handed
     * to the callback unchanged, and may be null if the caller passes null.
     */
    public static void onRequestResourceCallback(final int seq, final int errorCode, final String resourceID){

        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicRequestResourceCallback requestResourcecb = copyrightedmusicEntry.getValue().requestResourceCallbackHashMap.get(seq);
                    // The entry is removed even though the null check comes after it, so a later
                    // duplicate seq finds nothing.
                    copyrightedmusicEntry.getValue().requestResourceCallbackHashMap.remove(seq);
                    if(requestResourcecb == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            requestResourcecb.onRequestResourceCallback(errorCode, resourceID);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot delivery from requestSongCallbackHashMap. The string argument, named lyric here,
     * goes to the callback as its second argument unchanged.
     */
    public static void onRequestSongCallback(final int seq, final int errorCode, final String lyric){

        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicRequestSongCallback requestSongcb = copyrightedmusicEntry.getValue().requestSongCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().requestSongCallbackHashMap.remove(seq);
                    if(requestSongcb == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            requestSongcb.onRequestSongCallback(errorCode,lyric);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot delivery from requestAccompanimentCallbackHashMap with errorCode and resourceID.
     * This follows the same get, remove, null-check and post order as the methods above.
     */
    public static void onRequestAccompanimentCallback(final int seq, final int errorCode, final String resourceID){

        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicRequestAccompanimentCallback requestAccompanimentcb = copyrightedmusicEntry.getValue().requestAccompanimentCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().requestAccompanimentCallbackHashMap.remove(seq);
                    if(requestAccompanimentcb == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            requestAccompanimentcb.onRequestAccompanimentCallback(errorCode, resourceID);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot delivery from requestAccompanimentClipCallbackHashMap. Sequence numbers are looked
     * up only in this map, so the same seq may be pending in other operation maps at the same
     * time.
     */
    public static void onRequestAccompanimentClipCallback(final int seq, final int errorCode, final String resourceID){

        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicRequestAccompanimentClipCallback requestAccompanimentClipcb = copyrightedmusicEntry.getValue().requestAccompanimentClipCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().requestAccompanimentClipCallbackHashMap.remove(seq);
                    if(requestAccompanimentClipcb == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            requestAccompanimentClipcb.onRequestAccompanimentClipCallback(errorCode, resourceID);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot delivery from getSharedResourceCallbackHashMap with errorCode and resourceID.
     */
    public static void onGetSharedResourceCallback(final int seq, final int errorCode, final String resourceID){

        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetSharedResourceCallback getShareResourcecb = copyrightedmusicEntry.getValue().getSharedResourceCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().getSharedResourceCallbackHashMap.remove(seq);
                    if(getShareResourcecb == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            getShareResourcecb.onGetSharedResourceCallback(errorCode, resourceID);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * Forwards a download progress event to the entry's eventHandler. Nothing is removed, so every
     * progress call posts again to the same handler. Unlike the sequence-number methods, this one
     * runs without the ZegoCopyrightedMusicInternalImpl class lock.
     */
    public static void onDownloadProgressUpdate(final String resourceID, final float progressRate){

        // The map is iterated without the class lock, so it is not serialized against code that
        // changes the map under that lock.
        for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
            if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                final IZegoCopyrightedMusicEventHandler eventHandler = copyrightedmusicEntry.getValue().eventHandler;
                // A null eventHandler ends the method at once, so later index-1 entries get no
                // event either.
                if(eventHandler == null)return ;
                ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        // The enhanced-for variable is effectively final, so the Runnable can
                        // capture the entry and pass its key, the ZegoCopyrightedMusic instance,
                        // as the first argument.
                        eventHandler.onDownloadProgressUpdate(copyrightedmusicEntry.getKey(), resourceID, progressRate);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * One-shot delivery of a download result from downloadCallbackHashMap. Only errorCode is
     * passed on; the resource being downloaded is not part of this result.
     */
    public static void onDownloadCallback(final int seq, final int errorCode){

        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    // The lookup key is only seq. A finished download is matched to its callback
                    // by the number handed out when the request was stored.
                    final IZegoCopyrightedMusicDownloadCallback downloadcb = copyrightedmusicEntry.getValue().downloadCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().downloadCallbackHashMap.remove(seq);
                    if(downloadcb == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            downloadcb.onDownloadCallback(errorCode);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * Forwards the current pitch value and playback duration for a resource to eventHandler. Like
     * the progress event, it is repeatable and runs without the class lock.
     */
    public static void onCurrentPitchValueUpdate(final String resourceID, final int currentDuration, final int pitchValue){

        for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
            if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                final IZegoCopyrightedMusicEventHandler eventHandler = copyrightedmusicEntry.getValue().eventHandler;
                // As in the progress method, a missing handler makes the update be dropped, not
                // queued.
                if(eventHandler == null)return ;
                ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        // currentDuration and pitchValue are passed through as received, with no
                        // scaling or range checks.
                        eventHandler.onCurrentPitchValueUpdate(copyrightedmusicEntry.getKey(), resourceID, currentDuration, pitchValue);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * One-shot delivery from getStandardPitchCallbackHashMap. The pitch data arrives as a String
     * and is passed to the callback without being parsed.
     */
    public static void onGetStandardPitchCallback(final int seq, final int errorCode, final String pitch){

        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetStandardPitchCallback pitchcb = copyrightedmusicEntry.getValue().getStandardPitchCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().getStandardPitchCallbackHashMap.remove(seq);
                    if(pitchcb == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            pitchcb.onGetStandardPitchCallback(errorCode, pitch);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot delivery from sendExtendedRequestCallbackHashMap. Both command and params strings
     * are forwarded with errorCode in that order.
     */
    public static void onSendExtendedRequestCallback(final int seq, final int errorCode, final String command, final String params){

        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicSendExtendedRequestCallback sendExtendedRequestcb = copyrightedmusicEntry.getValue().sendExtendedRequestCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().sendExtendedRequestCallbackHashMap.remove(seq);
                    if(sendExtendedRequestcb == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            sendExtendedRequestcb.onSendExtendedRequestCallback(errorCode, command, params);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot delivery of LRC lyric text from getLrcLyricCallbackHashMap.
     */
    public static void onGetLrcLyricCallback(final int seq, final int errorCode, final String lyric){
        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetLrcLyricCallback getLrcLyricCallback = copyrightedmusicEntry.getValue().getLrcLyricCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().getLrcLyricCallbackHashMap.remove(seq);
                    if(getLrcLyricCallback == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            getLrcLyricCallback.onGetLrcLyricCallback(errorCode, lyric);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot delivery from getKrcLyricByTokenCallbackHashMap. This uses its own table, separate
     * from the LRC lyric path.
     */
    public static void onGetKrcLyricByTokenCallback(final int seq, final int errorCode, final String lyric){
        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetKrcLyricByTokenCallback getKrcLyricByTokenCallback = copyrightedmusicEntry.getValue().getKrcLyricByTokenCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().getKrcLyricByTokenCallbackHashMap.remove(seq);
                    if(getKrcLyricByTokenCallback == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            getKrcLyricByTokenCallback.onGetKrcLyricByTokenCallback(errorCode, lyric);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot delivery from getMusicByTokenCallbackHashMap with errorCode and resourceID. This is
     * the last of the sequence-number methods, and all of them share this get, remove and post
     * pattern.
     */
    public static void onGetMusicByTokenCallback(final int seq, final int errorCode, final String resourceID){
        synchronized(ZegoCopyrightedMusicInternalImpl.class) {
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> copyrightedmusicEntry : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (copyrightedmusicEntry.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetMusicByTokenCallback getMusicByTokenCallback = copyrightedmusicEntry.getValue().getMusicByTokenCallbackHashMap.get(seq);
                    copyrightedmusicEntry.getValue().getMusicByTokenCallbackHashMap.remove(seq);
                    if(getMusicByTokenCallback == null)return ;
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            getMusicByTokenCallback.onGetMusicByTokenCallback(errorCode, resourceID);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        }
    }

}
