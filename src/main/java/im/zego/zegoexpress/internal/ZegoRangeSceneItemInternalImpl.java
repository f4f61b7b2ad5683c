/*
 * Implements item operations for a range scene by passing each request to native code and routing
 * its result to the caller's callback. Each instance holds only a scene handle, and every call
 * first looks that handle up in ZegoRangeSceneInternalImpl's shared map to find the scene's
 * callback tables. When the native call returns 0, the callback is stored in that operation's
 * table under the sequence number native code wrote into a ZegoSeq. On any other result, including
 * a handle with no registered scene, the callback is posted to the main thread with the error
 * code.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.ZegoRangeSceneItem;
import im.zego.zegoexpress.callback.IZegoRangeSceneBindItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneCreateItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneDestroyItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneItemEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneUnbindItemCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneUpdateItemCommandCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneUpdateItemStatusCallback;
import im.zego.zegoexpress.entity.ZegoItemParam;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSeq;

import java.util.Map;

public class ZegoRangeSceneItemInternalImpl extends ZegoRangeSceneItem
{
    /**
     * The handle is the only link to the scene and must match a rangeSceneHandle in the shared map
     * for any operation to reach native code.
     */
    ZegoRangeSceneItemInternalImpl(int rangeSceneHandle) {
        this.rangeSceneHandle = rangeSceneHandle;
    }

    /**
     * Set only in the constructor, so an item stays tied to one scene handle for its whole life.
     */
    private int rangeSceneHandle;

    @Override
    public void bindItem(final long itemID, final IZegoRangeSceneBindItemCallback callback) {
        // Preset result that stays in place when no scene matches the handle; the native call is
        // then skipped and this code goes to the callback.
        int error = 1019001;
        ZegoSeq seqRef = new ZegoSeq();
        ZegoRangeSceneInternalImpl.HandleAndHandler handler = null;
        // There is no break, so the whole map is scanned, and if several entries share the handle
        // the last one visited wins.
        for(Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == this.rangeSceneHandle){
                handler = entry.getValue();
            }
        }
        if (handler != null) {
            // Native code writes the request's sequence number into seqRef; the number is used
            // only when this call returns 0.
            error = ZegoRangeSceneItemJniAPI.bindItem(this.rangeSceneHandle, seqRef, itemID);
        }
        final int finalError = error;

        // With no callback the result is dropped in both cases. A 0 result can only come from the
        // native call, so handler is non-null on that branch.
        if (callback != null) {
            if (finalError == 0) {
                // The callback is stored under the sequence number instead of being called now;
                // because this is a Map put, a repeated number replaces the earlier callback.
                handler.bindItemCallbackHashMap.put(seqRef.seq, callback);
            } else {
                // Failures are delivered asynchronously through the main-thread Handler after this
                // method has returned, carrying the error code and the itemID passed in.
                mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (callback != null && callback != null) {
                            callback.onBindItemCallback(finalError, itemID);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Same flow as bindItem, except the whole ZegoItemParam goes to native code and its itemID is
     * what the failure callback reports.
     */
    @Override
    public void createItem(final ZegoItemParam param, final IZegoRangeSceneCreateItemCallback callback) {
        int error = 1019001;
        ZegoSeq seqRef = new ZegoSeq();
        ZegoRangeSceneInternalImpl.HandleAndHandler handler = null;
        for(Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == this.rangeSceneHandle){
                handler = entry.getValue();
            }
        }
        if (handler != null) {
            error = ZegoRangeSceneItemJniAPI.createItem(this.rangeSceneHandle, seqRef, param);
        }
        final int finalError = error;

        if (callback != null) {
            if (finalError == 0) {
                handler.createItemCallbackHashMap.put(seqRef.seq, callback);
            } else {
                mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (callback != null && callback != null) {
                            // param.itemID is read here, on the main thread when the runnable
                            // runs, not at the moment createItem was called.
                            callback.onCreateItemCallback(finalError, param.itemID);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Same flow as bindItem; if the request is accepted, its callback is stored in the scene's
     * destroy table.
     */
    @Override
    public void destroyItem(final long itemID, final IZegoRangeSceneDestroyItemCallback callback) {
        int error = 1019001;
        ZegoSeq seqRef = new ZegoSeq();
        ZegoRangeSceneInternalImpl.HandleAndHandler handler = null;
        for(Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == this.rangeSceneHandle){
                handler = entry.getValue();
            }
        }
        if (handler != null) {
            error = ZegoRangeSceneItemJniAPI.destroyItem(this.rangeSceneHandle, seqRef, itemID);
        }
        final int finalError = error;

        if (callback != null) {
            if (finalError == 0) {
                handler.destroyItemCallbackHashMap.put(seqRef.seq, callback);
            } else {
                mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (callback != null && callback != null) {
                            callback.onDestroyItemCallback(finalError, itemID);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Unlike the other operations this changes only Java state. It sets the item event handler on
     * the first scene whose handle matches and returns true, or returns false when no scene is
     * registered for the handle. Passing null clears the handler.
     */
    @Override
    public boolean setEventHandler(IZegoRangeSceneItemEventHandler handler) {
        for(Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == this.rangeSceneHandle){
                entry.getValue().rangeSceneItemEventHandler = handler;
                return true;
            }
        }
        return false;
    }

    /**
     * Same flow as bindItem; if the request is accepted, its callback is stored in the unbind
     * table.
     */
    @Override
    public void unbindItem(final long itemID, final IZegoRangeSceneUnbindItemCallback callback) {
        int error = 1019001;
        ZegoSeq seqRef = new ZegoSeq();
        ZegoRangeSceneInternalImpl.HandleAndHandler handler = null;
        for(Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == this.rangeSceneHandle){
                handler = entry.getValue();
            }
        }
        if (handler != null) {
            error = ZegoRangeSceneItemJniAPI.unbindItem(this.rangeSceneHandle, seqRef, itemID);
        }
        final int finalError = error;

        if (callback != null) {
            if (finalError == 0) {
                handler.unbindItemCallbackHashMap.put(seqRef.seq, callback);
            } else {
                mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (callback != null && callback != null) {
                            callback.onUnbindItemCallback(finalError, itemID);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Position, channel and command bytes go to native code unchanged; results are routed as in
     * bindItem, using the command table.
     */
    @Override
    public void updateItemCommand(final long itemID, ZegoPosition position, int channel, byte[] command, final IZegoRangeSceneUpdateItemCommandCallback callback) {
        int error = 1019001;
        ZegoSeq seqRef = new ZegoSeq();
        ZegoRangeSceneInternalImpl.HandleAndHandler handler = null;
        for(Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == this.rangeSceneHandle){
                handler = entry.getValue();
            }
        }
        if (handler != null) {
            error = ZegoRangeSceneItemJniAPI.updateItemCommand(this.rangeSceneHandle, seqRef, itemID, position, channel, command);

        }
        final int finalError = error;

        if (callback != null) {
            if (finalError == 0) {
                handler.updateItemCommandCallbackHashMap.put(seqRef.seq, callback);
            } else {
                mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (callback != null && callback != null) {
                            callback.onUpdateItemCommandCallback(finalError, itemID);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Mirrors updateItemCommand for status bytes; if the request is accepted, its callback is
     * stored in the status table.
     */
    @Override
    public void updateItemStatus(final long itemID, ZegoPosition position, int channel, byte[] status, final IZegoRangeSceneUpdateItemStatusCallback callback) {
        int error = 1019001;
        ZegoSeq seqRef = new ZegoSeq();
        ZegoRangeSceneInternalImpl.HandleAndHandler handler = null;
        for(Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (entry.getValue().rangeSceneHandle == this.rangeSceneHandle){
                handler = entry.getValue();
            }
        }
        if (handler != null) {
            error = ZegoRangeSceneItemJniAPI.updateItemStatus(this.rangeSceneHandle, seqRef, itemID, position, channel, status);

        }
        final int finalError = error;

        if (callback != null) {
            if (finalError == 0) {
                handler.updateItemStatusCallbackHashMap.put(seqRef.seq, callback);
            } else {
                mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (callback != null && callback != null) {
                            callback.onUpdateItemStatusCallback(finalError, itemID);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * A main-looper Handler shared by all instances, so every failure callback posted from this
     * class runs on the UI thread.
     */
    static public Handler mUIHandler = new Handler(Looper.getMainLooper());
}
