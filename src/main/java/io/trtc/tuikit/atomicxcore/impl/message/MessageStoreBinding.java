package io.trtc.tuikit.atomicxcore.impl.message;

import io.trtc.tuikit.atomicxcore.impl.common.EventObserver;

/**
 * Ties an event observer to one MessageListStore2 instance.
 */
public final class MessageStoreBinding implements EventObserver {
    public final MessageListStore2 store;

    public MessageStoreBinding(MessageListStore2 store) {
        this.store = store;
    }
}
