/*
 * Relays notifications from native code about AI voice changer instances to the Java event handler
 * registered for each instance, which is identified by an integer index. Every entry point scans
 * the shared static map ZegoAIVoiceChangerInternalImpl.aiVoiceChangerToIndexAndHandler for the
 * entry whose index matches. It then posts a Runnable to the main-looper handler, which calls the
 * handler method and passes the matching ZegoAIVoiceChanger as the first argument. An instance and
 * its handler must be in that map before a notification arrives for its index; otherwise the
 * notification is dropped without any error.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import im.zego.zegoexpress.ZegoAIVoiceChanger;
import im.zego.zegoexpress.callback.IZegoAIVoiceChangerEventHandler;
import im.zego.zegoexpress.constants.ZegoAIVoiceChangerEvent;
import im.zego.zegoexpress.entity.ZegoAIVoiceChangerSpeakerInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class ZegoAIVoiceChangerJniCallback {

    /**
     * Created once when the class loads and bound to the main looper, so every handler call below
     * runs on the UI thread whatever thread invoked the static entry point.
     */
    public static Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * The raw event int is turned into a ZegoAIVoiceChangerEvent inside the posted Runnable, so
     * the conversion runs on the main thread rather than on the calling thread.
     */
    public static void onEvent(final int index, final int event) {
        // The scan is linear over all registered voice changers; if no entry's index matches, the
        // loop ends and nothing is posted.
        for (Map.Entry<ZegoAIVoiceChanger, ZegoAIVoiceChangerInternalImpl.IndexAndHandler> item : ZegoAIVoiceChangerInternalImpl.aiVoiceChangerToIndexAndHandler.entrySet()){
            if (item.getValue().index != index) {
                continue;
            }

            final IZegoAIVoiceChangerEventHandler eventHandler = item.getValue().eventHandler;
            // Returning here ends the whole scan, not just this entry: a matching instance with a
            // null handler yields no callback, and later entries are not examined.
            if(eventHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    // item is the loop's entry captured by the anonymous class; its key is the
                    // ZegoAIVoiceChanger handed to the handler, and the pre/suf calls only bracket
                    // the handler call for the instrumentation library.
                    eventHandler.onEvent(item.getKey(), ZegoAIVoiceChangerEvent.getZegoAIVoiceChangerEvent(event));
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

            // Stops after the first match, so at most one handler is notified even if two entries
            // carry the same index.
            break;
        }
    }

    /**
     * Same lookup and dispatch as onEvent; errorCode is forwarded unchanged to the handler's
     * onInit.
     */
    public static void onInit(final int index, final int errorCode) {
        for (Map.Entry<ZegoAIVoiceChanger, ZegoAIVoiceChangerInternalImpl.IndexAndHandler> item : ZegoAIVoiceChangerInternalImpl.aiVoiceChangerToIndexAndHandler.entrySet()){
            if (item.getValue().index != index) {
                continue;
            }

            final IZegoAIVoiceChangerEventHandler eventHandler = item.getValue().eventHandler;
            if(eventHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    eventHandler.onInit(item.getKey(), errorCode);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

            break;
        }
    }

    /**
     * Same lookup and dispatch as onEvent, forwarding errorCode to the handler's onUpdate.
     */
    public static void onUpdate(final int index, final int errorCode) {
        for (Map.Entry<ZegoAIVoiceChanger, ZegoAIVoiceChangerInternalImpl.IndexAndHandler> item : ZegoAIVoiceChangerInternalImpl.aiVoiceChangerToIndexAndHandler.entrySet()){
            if (item.getValue().index != index) {
                continue;
            }

            final IZegoAIVoiceChangerEventHandler eventHandler = item.getValue().eventHandler;
            if(eventHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    eventHandler.onUpdate(item.getKey(), errorCode);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

            break;
        }
    }

    /**
     * Same lookup and dispatch as onEvent, forwarding errorCode to the handler's onSetSpeaker.
     */
    public static void onSetSpeaker(final int index, final int errorCode) {
        for (Map.Entry<ZegoAIVoiceChanger, ZegoAIVoiceChangerInternalImpl.IndexAndHandler> item : ZegoAIVoiceChangerInternalImpl.aiVoiceChangerToIndexAndHandler.entrySet()){
            if (item.getValue().index != index) {
                continue;
            }

            final IZegoAIVoiceChangerEventHandler eventHandler = item.getValue().eventHandler;
            if(eventHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    eventHandler.onSetSpeaker(item.getKey(), errorCode);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

            break;
        }
    }

    /**
     * speakerList may be null; the Runnable converts null into an empty ArrayList and otherwise
     * copies the array into a fresh ArrayList, so the handler always receives a non-null list. For
     * example, an array of 3 speakers becomes a 3-element list.
     */
    public static void onGetSpeakerList(final int index, final int errorCode, ZegoAIVoiceChangerSpeakerInfo[] speakerList) {
        for (Map.Entry<ZegoAIVoiceChanger, ZegoAIVoiceChangerInternalImpl.IndexAndHandler> item : ZegoAIVoiceChangerInternalImpl.aiVoiceChangerToIndexAndHandler.entrySet()){
            if (item.getValue().index != index) {
                continue;
            }

            final IZegoAIVoiceChangerEventHandler eventHandler = item.getValue().eventHandler;
            if(eventHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    eventHandler.onGetSpeakerList(item.getKey(), errorCode, speakerList != null ? new ArrayList<>(Arrays.asList(speakerList)) : new ArrayList<>());
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

            break;
        }
    }

    /**
     * progress, fileIndex and totalFileCount are passed through as received; this method does no
     * range checking on them.
     */
    public static void onUpdateProgress(final int index, final double progress, final int fileIndex, final int totalFileCount) {
        for (Map.Entry<ZegoAIVoiceChanger, ZegoAIVoiceChangerInternalImpl.IndexAndHandler> item : ZegoAIVoiceChangerInternalImpl.aiVoiceChangerToIndexAndHandler.entrySet()){
            if (item.getValue().index != index) {
                continue;
            }

            final IZegoAIVoiceChangerEventHandler eventHandler = item.getValue().eventHandler;
            if(eventHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    eventHandler.onUpdateProgress(item.getKey(), progress, fileIndex, totalFileCount);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

            break;
        }
    }
}
