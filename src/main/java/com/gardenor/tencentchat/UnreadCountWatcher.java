package com.gardenor.tencentchat;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Hands the IM total unread count to its listener on the main thread: when started, on every
 * change the IM SDK reports, and on refreshUnread.
 */
public final class UnreadCountWatcher {

    public interface Listener {
        void onUnreadChanged(int unread);
    }

    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            deliver(totalUnreadCount);
        }
    };

    public UnreadCountWatcher(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        refreshUnread();
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    public void refreshUnread() {
        if (!started) {
            return;
        }
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                deliver(count == null ? 0 : count);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void deliver(long count) {
        int unread = (int) Math.min(count, Integer.MAX_VALUE);
        mainHandler.post(() -> {
            if (started) {
                listener.onUnreadChanged(unread);
            }
        });
    }
}
