package io.trtc.tuikit.atomicxcore.impl.message;

import io.trtc.tuikit.atomicxcore.impl.common.EventObserver;

/**
 * Ties an event observer to one MessageListStoreImpl instance.
 */
public final class MessageStoreBinding implements EventObserver {
    public final MessageListStoreImpl store;

    public MessageStoreBinding(MessageListStoreImpl store) {
        this.store = store;
    }
}
