/*
 * Runs one quick reply at a time. beginRequest records a PendingReply, asks GroupPermissionChecker
 * whether the user may send to the chat's group, and sends the item's text when allowed. Each
 * result from the check or the send callback is posted to the view's thread. It then goes through
 * scheduleFinish, which stores the single pendingAction that ends the reply. The menu's loading
 * listener reports show and hide events. postPendingAction uses them to hold that ending until
 * loading has been visible for DEBOUNCE_MS, or to run it at once after a hide.
 */
package com.gardenor.tencentchat.quickreply;

import android.os.SystemClock;
import android.view.View;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.tencentchat.protocol.QuickReplyList;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.config.ShortcutMenuConfig;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.lang.ref.WeakReference;

/**
 * 管理快捷回复的发送流程：异步鉴权、发送消息，以及菜单 loading 态的展示与最短展示时长。
 *
 * <p>异步鉴权结果与发送回调都通过 {@code chatView.post()} 切回主线程处理；
 * 回调与 loading 监听只以 WeakReference 持有本类与当前 PendingReply。</p>
 */
public final class QuickReplyController {

    /**
     * Supplies the readiness gate and user id for each request. onPendingChanged fires when a
     * reply starts and when reset clears an existing one, so the host can refresh the menu through
     * updateShortcutMenu.
     */
    public interface ReplyHost {
        boolean isReady();

        String getUserId();

        void onPendingChanged();
    }

    /**
     * 当前进行中的快捷回复状态，同一时间只有一份。
     *
     * <p>{@link #claimFinish()} / {@link #claimSend()} 各只能成功一次，避免重复收尾或重复发送。</p>
     */
    static final class PendingReply {
        /**
         * Minimum time the loading state stays visible. It is measured from startTime, which moves
         * forward to the first show time.
         */
        static final long DEBOUNCE_MS = 300L;

        final QuickReplyList.QuickReplyItem message;
        private long startTime;
        private boolean enabled = true;
        private boolean shown;
        /**
         * Loading view that last reported onShown. Once one is set, claimHide ignores hides from
         * any other view.
         */
        private Object view;
        private boolean hideHandled;
        private boolean sendHandled;

        PendingReply(QuickReplyList.QuickReplyItem message, long startTime) {
            this.message = message;
            this.startTime = startTime;
        }

        boolean claimFinish() {
            if (hideHandled) {
                return false;
            }
            hideHandled = true;
            return true;
        }

        boolean claimSend() {
            if (sendHandled) {
                return false;
            }
            sendHandled = true;
            return true;
        }

        /**
         * Returns 0 after a hide, so the finish runs at once. Returns -1 while loading has not
         * been shown, so the caller waits for onShown. Otherwise it returns the rest of the
         * debounce: shown at startTime and finishing 120 ms later gives 300 - 120 = 180 ms.
         */
        long remainingDelay(long nowMillis) {
            if (!enabled) {
                return 0L;
            }
            if (!shown) {
                return -1L;
            }
            return Math.max(0L, DEBOUNCE_MS - (nowMillis - startTime));
        }

        boolean matches(QuickReplyList.QuickReplyItem message) {
            return this.message == message;
        }

        /**
         * A hide is accepted when no view has been recorded yet. After that, enabled stays false
         * until a later onShownBy, so a repeated hide returns false.
         */
        boolean claimHide(Object hiddenView) {
            if (!enabled || (view != null && view != hiddenView)) {
                return false;
            }
            enabled = false;
            return true;
        }

        /**
         * Returns true on the first show, after a hide, or when a different view shows the
         * loading; these are the cases where the delay must be recomputed. startTime only moves,
         * and only forward, on the first show.
         */
        boolean onShownBy(Object shownView, long nowMillis) {
            boolean viewChanged = !shown || !enabled || view != shownView;
            enabled = true;
            view = shownView;
            if (!shown) {
                startTime = Math.max(startTime, nowMillis);
            }
            shown = true;
            return viewChanged;
        }
    }

    private final ChatView chatView;
    private final ReplyHost host;

    /**
     * At most one in-flight reply. Every callback compares against this object's identity, so
     * results from an earlier request are ignored.
     */
    private PendingReply pending;
    /**
     * The single finish task posted on chatView. reset and postPendingAction remove it before
     * clearing or reposting, so one finish is never queued twice.
     */
    private Runnable pendingAction;

    public QuickReplyController(ChatView chatView, ReplyHost host) {
        this.chatView = chatView;
        this.host = host;
    }

    public boolean hasPending() {
        return pending != null;
    }

    /** 清除当前状态；存在 pending 时通知 host。 */
    public void reset() {
        // Cancelling the queued finish first keeps a stale onSendFinished from running after the
        // state is cleared.
        if (pendingAction != null) {
            chatView.removeCallbacks(pendingAction);
        }
        pendingAction = null;
        if (pending == null) {
            return;
        }
        pending = null;
        host.onPendingChanged();
    }

    /**
     * 发起一次快捷回复：先异步鉴权，鉴权通过后发送消息。
     *
     * <p>已有进行中的回复、host 未就绪或消息无效时直接忽略。</p>
     */
    public void beginRequest(QuickReplyList.QuickReplyItem message) {
        // A second tap while a reply is pending is dropped rather than queued.
        if (hasPending() || !host.isReady() || !message.isValid()) {
            return;
        }

        PendingReply state = new PendingReply(message, SystemClock.uptimeMillis());
        pending = state;
        // The host is notified before the async check starts, so the menu can show loading for
        // this item.
        host.onPendingChanged();
        // Weak references keep the permission checker's callbacks from holding this controller or
        // the state alive.
        WeakReference<QuickReplyController> controllerRef = new WeakReference<>(this);
        WeakReference<PendingReply> stateRef = new WeakReference<>(state);

        String groupId = chatView.getChatInfo().getId();
        // The supplier lets the checker ask whether this request is still current. The result goes
        // back to the view's thread through postFinish.
        new GroupPermissionChecker(groupId, host.getUserId()).checkSendPermission(
                () -> isCurrentRef(controllerRef, stateRef),
                allowed -> postFinish(controllerRef, stateRef, allowed));
    }

    /**
     * 根据当前 pending 设置菜单的 loading 状态；不匹配时 loading=false，匹配时挂上 loadingListener。
     *
     * <p>listener 通过 WeakReference 持有 controller 与当前 PendingReply。</p>
     */
    public void updateShortcutMenu(
            QuickReplyList.QuickReplyItem message, ShortcutMenuConfig.TUIChatShortcutMenuData menu) {
        PendingReply current = pending;
        // Matching is by reference to the same QuickReplyItem, so an equal but different item does
        // not show loading.
        menu.loading = current != null && current.matches(message);
        if (!menu.loading) {
            return;
        }

        WeakReference<QuickReplyController> controllerRef = new WeakReference<>(this);
        WeakReference<PendingReply> stateRef = new WeakReference<>(current);
        menu.loadingListener = new ShortcutMenuConfig.ShortcutLoadingListener() {
            @Override
            public void onShown(View shownView) {
                QuickReplyController controller = controllerRef.get();
                PendingReply state = stateRef.get();
                // A repost happens only when the state is still current and onShownBy reports a
                // change. A repeated onShown from the same view leaves the scheduled delay alone.
                if (controller != null && isPendingCurrentStatic(controller, state)
                        && state.onShownBy(shownView, SystemClock.uptimeMillis())) {
                    postPendingActionStatic(controller, state);
                }
            }

            @Override
            public void onHidden(View hiddenView) {
                QuickReplyController controller = controllerRef.get();
                PendingReply state = stateRef.get();
                // An accepted hide makes remainingDelay return 0, so a waiting finish is posted
                // immediately.
                if (controller != null && state != null && getPending(controller) == state && state.claimHide(hiddenView)) {
                    postPendingActionStatic(controller, state);
                }
            }
        };
    }

    private void scheduleFinish(PendingReply state, Boolean allowed) {
        // claimFinish lets the first result win. A later send callback or a repeated failure for
        // the same state is ignored.
        if (!isPendingCurrent(state) || !state.claimFinish()) {
            return;
        }
        pendingAction = () -> onSendFinished(state, allowed);
        postPendingAction(state);
    }

    private boolean isPendingCurrent(PendingReply state) {
        return state != null && pending == state && host.isReady();
    }

    private void onSendFinished(PendingReply expected, Boolean allowed) {
        if (pending != expected) {
            return;
        }
        // Only an explicit FALSE shows the toast: a denied permission, a failed build, or onError.
        // A null result from a thrown sendMessage and a send success both end silently. Readiness
        // is read before reset clears the state.
        boolean shouldToast = host.isReady() && Boolean.FALSE.equals(allowed);
        reset();
        if (shouldToast) {
            PromptManager.showToast(TUIKitI18n.get("send_failed"));
        }
    }

    private void postPendingAction(PendingReply state) {
        // Nothing happens until scheduleFinish has set pendingAction. An onShown or onHidden that
        // arrives before a result only updates the state.
        if (pending != state || pendingAction == null) {
            return;
        }
        chatView.removeCallbacks(pendingAction);
        long delay = state.remainingDelay(SystemClock.uptimeMillis());
        // A negative value means loading has not been shown yet. onShown calls back here and posts
        // the action then.
        if (delay < 0) {
            return;
        }
        chatView.postDelayed(pendingAction, delay);
    }

    private static boolean isCurrentRef(
            WeakReference<QuickReplyController> controllerRef,
            WeakReference<PendingReply> stateRef) {
        QuickReplyController controller = controllerRef.get();
        return controller != null && controller.isPendingCurrent(stateRef.get());
    }

    private static void postFinish(
            WeakReference<QuickReplyController> controllerRef,
            WeakReference<PendingReply> stateRef,
            Boolean allowed) {
        QuickReplyController controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        // The result is handed to the view's thread before any controller state is touched.
        controller.chatView.post(() -> finishRef(stateRef, controller, allowed));
    }

    private static void finishRef(
            WeakReference<PendingReply> stateRef,
            QuickReplyController controller,
            Boolean allowed) {
        PendingReply state = stateRef.get();
        // claimSend keeps a second permission result from sending the same reply twice.
        if (!controller.isPendingCurrent(state) || !state.claimSend()) {
            return;
        }
        if (allowed) {
            controller.sendReply(state);
            return;
        }
        // A denial uses the same debounced finish as a failed send, and FALSE leads to the failure
        // toast.
        controller.scheduleFinish(state, Boolean.FALSE);
    }

    private static PendingReply getPending(QuickReplyController controller) {
        return controller.pending;
    }

    private static boolean isPendingCurrentStatic(QuickReplyController controller, PendingReply state) {
        return controller.isPendingCurrent(state);
    }

    private static void postPendingActionStatic(QuickReplyController controller, PendingReply state) {
        controller.postPendingAction(state);
    }

    private void sendReply(PendingReply state) {
        if (!isPendingCurrent(state)) {
            return;
        }
        final TUIMessageBean messageBean;
        try {
            // Any failure before sendMessage finishes with FALSE, which shows the failure toast.
            messageBean = ChatMessageBuilder.buildTextMessage(state.message.getSendText());
        } catch (RuntimeException e) {
            scheduleFinish(state, Boolean.FALSE);
            return;
        }
        if (messageBean == null || messageBean.getV2TIMMessage() == null) {
            scheduleFinish(state, Boolean.FALSE);
            return;
        }
        try {
            // The callback holds only weak references. Its result returns through deliverResult to
            // scheduleFinish.
            chatView.sendMessage(messageBean, false, createSendCallback(this, state), false);
        } catch (RuntimeException e) {
            // A thrown send finishes with null, so the state clears without a toast.
            scheduleFinish(state, null);
        }
    }

    private static IUIKitCallback<TUIMessageBean> createSendCallback(
            QuickReplyController controller, PendingReply state) {
        WeakReference<QuickReplyController> controllerRef = new WeakReference<>(controller);
        WeakReference<PendingReply> stateRef = new WeakReference<>(state);
        return new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                dispatchResult(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                dispatchResult(false);
            }

            private void dispatchResult(boolean allowed) {
                QuickReplyController outer = controllerRef.get();
                if (outer == null) {
                    return;
                }
                // Posting keeps every state change on the view's thread, whatever thread delivers
                // the callback.
                outer.chatView.post(() -> deliverResultTo(outer, stateRef, allowed));
            }

            private static void deliverResultTo(
                    QuickReplyController outer,
                    WeakReference<PendingReply> stateRef,
                    boolean allowed) {
                deliverResult(outer, stateRef.get(), allowed);
            }
        };
    }

    /**
     * expected is null when the state has been collected, and isPendingCurrent then rejects it.
     */
    private static void deliverResult(
            QuickReplyController controller, PendingReply expected, Boolean allowed) {
        controller.scheduleFinish(expected, allowed);
    }

}
