/*
 * Forwards media-data publisher file events to the application on the handler held in
 * ZegoMediaDataInternalImpl.mUIHandler. Each method takes an integer handle and looks it up in the
 * shared mediaDataInternalHandler map while holding the ZegoMediaDataInternalImpl class lock. If a
 * PublisherAndHandler with an eventHandler is found, it posts a Runnable that calls the matching
 * event with that entry's publisher. Entries are only read, never removed, so the same handle can
 * receive open, data-begin, data-end and close events in turn.
 */
package im.zego.zegoexpress.internal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Package-private, so only code in im.zego.zegoexpress.internal can call these methods directly.
 */
class ZegoMediaDataJniCallback {

    /**
     * Reports that the publisher for handle opened the file at path. Unknown handles and entries
     * without an eventHandler are ignored.
     */
    public static void onMediaDataPublisherFileOpen(int handle, final String path) {
        synchronized (ZegoMediaDataInternalImpl.class) {
            // The containsKey check and the get run under the same lock, so the entry cannot be
            // removed between them by code that locks ZegoMediaDataInternalImpl.class.
            if(ZegoMediaDataInternalImpl.mediaDataInternalHandler.containsKey(handle)){
                final ZegoMediaDataInternalImpl.PublisherAndHandler handler = ZegoMediaDataInternalImpl.mediaDataInternalHandler.get(handle);
                // If no handler is set, the event is dropped and nothing is posted.
                if(handler.eventHandler == null)return ;
                ZegoMediaDataInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        // The Runnable reads handler.eventHandler again when it runs on the UI
                        // thread, so it uses whatever that field holds at that time.
                        handler.eventHandler.onMediaDataPublisherFileOpen(handler.publisher, path);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Reports that the file at path was closed, with errorCode, using the same lookup and posting
     * as the open event.
     */
    public static void onMediaDataPublisherFileClose(int handle, final int errorCode, final String path) {
        synchronized (ZegoMediaDataInternalImpl.class) {
            if (ZegoMediaDataInternalImpl.mediaDataInternalHandler.containsKey(handle)) {
                final ZegoMediaDataInternalImpl.PublisherAndHandler handler = ZegoMediaDataInternalImpl.mediaDataInternalHandler.get(handle);
                if (handler.eventHandler == null) return;
                ZegoMediaDataInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        handler.eventHandler.onMediaDataPublisherFileClose(handler.publisher, errorCode, path);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Reports that data from the file at path has started, for the publisher registered under
     * handle.
     */
    public static void onMediaDataPublisherFileDataBegin(int handle, final String path) {
        synchronized (ZegoMediaDataInternalImpl.class) {
            if (ZegoMediaDataInternalImpl.mediaDataInternalHandler.containsKey(handle)) {
                final ZegoMediaDataInternalImpl.PublisherAndHandler handler = ZegoMediaDataInternalImpl.mediaDataInternalHandler.get(handle);
                if (handler.eventHandler == null) return;
                ZegoMediaDataInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        handler.eventHandler.onMediaDataPublisherFileDataBegin(handler.publisher, path);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * Reports that data from the file at path has ended. The entry stays in the map afterwards, so
     * later events for the same handle still reach it.
     */
    public static void onMediaDataPublisherFileDataEnd(int handle, final String path) {
        synchronized (ZegoMediaDataInternalImpl.class) {
            if (ZegoMediaDataInternalImpl.mediaDataInternalHandler.containsKey(handle)) {
                final ZegoMediaDataInternalImpl.PublisherAndHandler handler = ZegoMediaDataInternalImpl.mediaDataInternalHandler.get(handle);
                if (handler.eventHandler == null) return;
                ZegoMediaDataInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        handler.eventHandler.onMediaDataPublisherFileDataEnd(handler.publisher, path);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

}
