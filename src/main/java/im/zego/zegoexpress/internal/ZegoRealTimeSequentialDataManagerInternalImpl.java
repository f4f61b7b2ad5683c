/*
 * Manages real-time sequential data managers whose work is done in native code, where each is
 * known by an integer index. Creating one registers a Java object in a static map together with
 * its index, its event handler and a table of pending send callbacks, and every instance method
 * looks itself up in that map first. Send callbacks are stored under the sequence ID the native
 * send returns. They are removed and posted to the main thread when onRealTimeSequentialDataSent
 * reports that ID, while received data is passed straight to the event handler.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import im.zego.zegoexpress.ZegoRealTimeSequentialDataManager;
import im.zego.zegoexpress.callback.IZegoRealTimeSequentialDataEventHandler;
import im.zego.zegoexpress.callback.IZegoRealTimeSequentialDataSentCallback;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ZegoRealTimeSequentialDataManagerInternalImpl extends ZegoRealTimeSequentialDataManager
{
    /**
     * A shared registry; the static methods called from native code reach a manager only through
     * it, by scanning for a matching index.
     */
    public static ConcurrentHashMap<ZegoRealTimeSequentialDataManager, IdxAndHandler> idxAndEventHandler = new ConcurrentHashMap<>();

    public static ZegoRealTimeSequentialDataManager createRealTimeSequentialDataManager(String roomID) {
        // A negative index means native creation failed; null is returned and nothing is
        // registered.
        int index = createRealTimeSequentialDataManagerJni(roomID);
        if (index >= 0) {
            ZegoRealTimeSequentialDataManagerInternalImpl retObj = new ZegoRealTimeSequentialDataManagerInternalImpl();
            IdxAndHandler info = new IdxAndHandler(index);
            // The callback table is created here rather than in IdxAndHandler's constructor, so
            // every registered entry has one.
            info.dataSentCallbackHashMap = new ConcurrentHashMap<>();
            idxAndEventHandler.put(retObj, info);
            return retObj;
        } else {
            return null;
        }
    }

    /**
     * Matches by reference, and an unknown manager is ignored. Pending send callbacks are
     * discarded without being called, then the native manager is destroyed and the entry removed,
     * after which the object's methods find no entry.
     */
    public static void destroyRealTimeSequentialDataManager(ZegoRealTimeSequentialDataManager realTimeSequentialDataManager) {
        Iterator<Map.Entry<ZegoRealTimeSequentialDataManager, IdxAndHandler>> iterator = idxAndEventHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRealTimeSequentialDataManager, IdxAndHandler> entry = iterator.next();
            if (entry.getKey() == realTimeSequentialDataManager) {
                entry.getValue().eventHandler = null;
                Iterator<Map.Entry<Integer, IZegoRealTimeSequentialDataSentCallback>> dataSentCallbackIterator = entry.getValue().dataSentCallbackHashMap.entrySet().iterator();
                while (dataSentCallbackIterator.hasNext()) {
                    dataSentCallbackIterator.next();
                    dataSentCallbackIterator.remove();
                }
                entry.getValue().dataSentCallbackHashMap.clear();
                destroyRealTimeSequentialDataManagerJni(entry.getValue().managerIndex);
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Returns 0 when this object is not registered, for example after it has been destroyed.
     */
    @Override
    public int getIndex() {
        IdxAndHandler info = idxAndEventHandler.get(this);
        if (info != null) {
            return info.managerIndex;
        } else {
            return 0;
        }
    }

    @Override
    public void setEventHandler(IZegoRealTimeSequentialDataEventHandler eventHandler) {
        IdxAndHandler info = idxAndEventHandler.get(this);
        if (info != null) {
            info.eventHandler = eventHandler;
        }
    }

    /**
     * The four broadcast and subscribe calls only pass the stream ID to native code with this
     * manager's index; their native return codes are discarded, and an unregistered manager does
     * nothing.
     */
    @Override
    public void startBroadcasting(String streamID){
        IdxAndHandler info = idxAndEventHandler.get(this);
        if (info != null) {
            startBroadcastingJni(info.managerIndex, streamID);
        }
    }

    @Override
    public void stopBroadcasting(String streamID){
        IdxAndHandler info = idxAndEventHandler.get(this);
        if (info != null) {
            stopBroadcastingJni(info.managerIndex, streamID);
        }
    }

    @Override
    public void startSubscribing(String streamID){
        IdxAndHandler info = idxAndEventHandler.get(this);
        if (info != null) {
            startSubscribingJni(info.managerIndex, streamID);
        }
    }

    @Override
    public void stopSubscribing(String streamID){
        IdxAndHandler info = idxAndEventHandler.get(this);
        if (info != null) {
            stopSubscribingJni(info.managerIndex, streamID);
        }
    }

    @Override
    public void sendRealTimeSequentialData(byte[] data, String streamID, IZegoRealTimeSequentialDataSentCallback callback) {
        IdxAndHandler info = idxAndEventHandler.get(this);
        if (info != null) {
            // The returned ID becomes the key for the pending callback; if native code returns an
            // ID still in the table, put replaces the older callback.
            int rspSeqID = sendRealTimeSequentialDataJni(info.managerIndex, data, streamID);
            // ConcurrentHashMap rejects null values
            if (callback != null) {
                info.dataSentCallbackHashMap.put(rspSeqID, callback);
            }
        }
    }

    /**
     * Each callback is removed as it is looked up, so it fires at most once; an unknown or already
     * delivered seq returns early and skips any later entries.
     */
    public static void onRealTimeSequentialDataSent(int managerIndex, final int errorCode, int seq) {
        for (Map.Entry<ZegoRealTimeSequentialDataManager, IdxAndHandler> entry : idxAndEventHandler.entrySet()) {
            if (entry.getValue().managerIndex == managerIndex) {
                final IZegoRealTimeSequentialDataSentCallback callback = entry.getValue().dataSentCallbackHashMap.remove(seq);
                if (callback == null) {
                    return;
                }

                // Posted to the main thread, unlike received data, which is handed over directly.
                uiHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        callback.onRealTimeSequentialDataSent(errorCode);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * The handler runs on whatever thread native code calls from, since it is not posted; a
     * missing handler ends the scan.
     */
    public static void onReceiveRealTimeSequentialData(int managerIndex, final byte[] data, final String streamID) {
        for (Map.Entry<ZegoRealTimeSequentialDataManager, IdxAndHandler> entry : idxAndEventHandler.entrySet()) {
            if (entry.getValue().managerIndex == managerIndex) {
                final ZegoRealTimeSequentialDataManager manager = entry.getKey();
                final IZegoRealTimeSequentialDataEventHandler handler = entry.getValue().eventHandler;
                if (handler == null) {
                    return;
                }
                handler.onReceiveRealTimeSequentialData(manager, data, streamID);
            }
        }
    }

    /**
     * Per-manager state: the native index, pending send callbacks by sequence ID, and the data
     * event handler.
     */
    static class IdxAndHandler  {
        int managerIndex;
        ConcurrentHashMap<Integer, IZegoRealTimeSequentialDataSentCallback> dataSentCallbackHashMap;
        IZegoRealTimeSequentialDataEventHandler eventHandler;

        IdxAndHandler(int _index) {
            this.managerIndex = _index;
        }
    }

    /**
     * Native entry points; all except create take the index returned by
     * createRealTimeSequentialDataManagerJni instead of the Java object.
     */
    public static native int createRealTimeSequentialDataManagerJni(String roomID);
    public static native int destroyRealTimeSequentialDataManagerJni(int managerIndex);
    public static native int startBroadcastingJni(int managerIndex, String streamID);
    public static native int stopBroadcastingJni(int managerIndex, String streamID);
    public static native int startSubscribingJni(int managerIndex, String streamID);
    public static native int stopSubscribingJni(int managerIndex, String streamID);
    public static native int sendRealTimeSequentialDataJni(int managerIndex, byte[] data, String streamID);

    static public Handler uiHandler = new Handler(Looper.getMainLooper());
}
