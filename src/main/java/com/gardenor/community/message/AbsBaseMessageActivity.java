package com.gardenor.community.message;

import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.WeakElementSet;

import java.util.Iterator;

/**
 * Fragments register listeners here to hear about unread changes. Iterating the set may yield null
 * entries, which notifyCallback prunes.
 */
public class AbsBaseMessageActivity extends AbsBaseActivity implements MsgBaseFragment.Callback {
    private WeakElementSet<NotifyInfoCallback> mCallback;

    public interface NotifyInfoCallback {
        void onUnreadChanged(int unreadNum);
    }

    @Override
    public void onActivityUnreadChanged(int unReadNum) {
    }

    @Override
    public void onReplayUnreadChanged(int unReadNum) {
    }

    public void addCallback(NotifyInfoCallback callback) {
        if (callback == null) {
            return;
        }
        // The set is created lazily on the first add. Every other method returns early while it is
        // still null.
        if (mCallback == null) {
            mCallback = new WeakElementSet<>();
        }
        mCallback.add(callback);
    }

    public void removeCallback(NotifyInfoCallback callback) {
        if (callback == null || mCallback == null) {
            return;
        }
        mCallback.remove(callback);
    }

    public void removeCallbacks() {
        if (mCallback == null || mCallback.size() <= 0) {
            return;
        }
        Iterator<NotifyInfoCallback> it = mCallback.iterator();
        while (it.hasNext()) {
            NotifyInfoCallback callback = it.next();
            if (callback == null) {
                continue;
            }
            it.remove();
        }
    }

    /**
     * The argument reaches each listener unchanged. EventListFragment's listener ignores the value
     * 1 and, for any other value, marks all its items read.
     */
    public void notifyCallback(int replyType) {
        if (mCallback == null || mCallback.size() <= 0) {
            return;
        }
        Iterator<NotifyInfoCallback> it = mCallback.iterator();
        NotifyInfoCallback callback;
        while (it.hasNext()) {
            callback = it.next();
            if (callback == null) {
                it.remove();
                continue;
            }
            callback.onUnreadChanged(replyType);
        }
    }

}
