/*
 * Shows an animated indicator view at the bottom of a group ChatView, driven by a
 * ReplyIndicatorState fed from incoming IM messages, revocations and the chat kit's send events.
 * setStarted(true) registers login-state listeners and, if a user is logged in, the message
 * listeners; setStarted(false) and destroy tear these down and clear the indicator. Every callback
 * carries the generation numbers current when it was registered and runs on the main thread only
 * if they still match. This drops callbacks from an earlier start or a replaced listener set.
 * refresh shows or hides the view from the state's delay window and reschedules itself for when
 * that window ends.
 */
package com.gardenor.tencentchat.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.tencentchat.replyindicator.ReplyIndicatorState;
import com.gardenor.tencentchat.replyindicator.ReplyIndicatorView;
import com.gardenor.tencentchat.replyindicator.ReplyMessageChecker;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import java.util.Map;
import java.util.function.BooleanSupplier;

final class ReplyIndicatorController {

    /**
     * Deferred work, including refreshTask and callbacks from other threads, goes through this
     * main-looper handler so stop and destroy can cancel it in one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ChatView chatView;
    private final ChatInfo chatInfo;
    private final BooleanSupplier isPageActive;
    private final BooleanSupplier isIndicatorEnabled;
    private final ReplyIndicatorState tracker = new ReplyIndicatorState();
    private final Runnable refreshTask = this::refresh;
    /**
     * Installed only while the indicator is pinned to the bottom of the list. A user drag removes
     * it together with the layout listener, so the list is no longer scrolled to the end.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                removeScrollListeners();
            }
        }
    };

    private V2TIMAdvancedMsgListener messageListener;
    private ITUINotification sendEventListener;
    private View.OnLayoutChangeListener layoutChangeListener;
    private ReplyIndicatorView indicatorView;
    private ITUINotification loginEventListener;
    private LoginSessionManager.StatusListener chatEventListener;
    /**
     * started mirrors the last accepted setStarted value. destroyed is terminal and makes
     * setStarted and destroy no-ops.
     */
    private boolean started;
    private boolean destroyed;
    // Bumped on every start/stop so callbacks from an earlier session are ignored.
    private volatile long activeGeneration;
    // Bumped whenever the message listeners are replaced or removed.
    private long messageGeneration;
    /**
     * Detaching the ChatView from its window hides the indicator and wipes the state. The
     * listeners stay registered.
     */
    private final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            clearState();
        }
    };

    ReplyIndicatorController(
            ChatView chatView,
            BooleanSupplier isPageActive,
            BooleanSupplier isIndicatorEnabled
    ) {
        this.chatView = chatView;
        this.chatInfo = chatView.getChatInfo();
        this.isPageActive = isPageActive;
        this.isIndicatorEnabled = isIndicatorEnabled;
        // The attach-state listener lives for the controller's whole life and is removed only in
        // destroy.
        chatView.addOnAttachStateChangeListener(attachStateListener);
    }

    void setStarted(boolean started) {
        // Returns early when destroyed, when the value is unchanged, or for non-group chats, so
        // repeated resume and pause calls are harmless.
        if (destroyed || this.started == started || chatInfo.getType() != V2TIMConversation.V2TIM_GROUP) {
            return;
        }
        this.started = started;
        // Incrementing on both start and stop invalidates every callback captured earlier. For
        // example, a login event captured at generation 3 is ignored once a stop moves the counter
        // to 4.
        long generation = ++activeGeneration;
        if (!started) {
            unregisterListeners();
            if (loginEventListener != null) {
                TUICore.unRegisterEvent(loginEventListener);
            }
            if (chatEventListener != null) {
                LoginSessionManager.removeStatusListener(chatEventListener);
            }
            loginEventListener = null;
            chatEventListener = null;
            clearState();
            // Drops every posted callback and any pending refresh, so nothing from this session
            // runs after the stop.
            handler.removeCallbacksAndMessages(null);
            return;
        }
        // started is already true here, so isReady checks only destroyed, the ChatInfo identity
        // and the page-active supplier. If any of these fails, the start is rolled back through
        // the stop path.
        if (!isReady()) {
            setStarted(false);
            return;
        }
        // Both lambdas capture this start's generation, so their events are rejected after any
        // later start or stop.
        loginEventListener = (key, subKey, param) -> onLoginEvent(generation, key, subKey, param);
        chatEventListener = (eventKey, loggedIn) -> onLoginStateEvent(generation, eventKey, loggedIn);
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserLoginSuccess", loginEventListener);
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserLogoutSuccess", loginEventListener);
        LoginSessionManager.addStatusListener(chatEventListener);
        // Message listeners are added only for a logged-in user. Otherwise the login listeners
        // registered above call updateListeners again later.
        updateListeners();
    }

    void destroy() {
        if (destroyed) {
            return;
        }
        // Stopping runs the unregister path while destroyed is still false, because setStarted
        // returns early once destroyed is set.
        setStarted(false);
        destroyed = true;
        clearState();
        handler.removeCallbacksAndMessages(null);
        chatView.removeOnAttachStateChangeListener(attachStateListener);
    }

    /**
     * Not ready stops the controller. Logged out removes the message listeners and hides the
     * indicator. Otherwise it makes sure the listeners are registered.
     */
    private void updateListeners() {
        if (!isReady()) {
            setStarted(false);
            return;
        }
        if (!TUILogin.isUserLogined()) {
            unregisterListeners();
            clearState();
            return;
        }
        registerListeners();
    }

    private void registerListeners() {
        // The early return keeps repeated login events from adding duplicate listeners.
        if (messageListener != null) {
            return;
        }
        long generation = activeGeneration;
        long listenerGeneration = ++messageGeneration;
        messageListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                dispatchIfListening(generation, listenerGeneration, () -> handleNewMessage(msg));
            }

            @Override
            public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
                dispatchIfListening(generation, listenerGeneration, () -> {
                    if (!shouldShowIndicator()) {
                        return;
                    }
                    tracker.clearForKey(msgID);
                    refresh();
                });
            }
        };
        sendEventListener = (key, subKey, param) -> {
            dispatchIfListening(generation, listenerGeneration, () -> dispatchSendEvent(subKey, param));
        };
        // The IM message listener and the three send events share one generation pair, so
        // unregisterListeners disables them together.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeySendMessageStarted", sendEventListener);
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", sendEventListener);
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeySendMessageFailed", sendEventListener);
    }

    private void unregisterListeners() {
        // Bumping messageGeneration first makes any callback already posted by the old listeners
        // fail dispatchIfListening.
        messageGeneration++;
        V2TIMAdvancedMsgListener listener = messageListener;
        ITUINotification send = sendEventListener;
        messageListener = null;
        sendEventListener = null;
        if (listener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        }
        if (send != null) {
            TUICore.unRegisterEvent(send);
        }
    }

    private void handleNewMessage(V2TIMMessage message) {
        // Skips messages for other groups, messages without a sender, messages ReplyMessageChecker
        // does not accept, and messages whose status is 4 or 6.
        if (!shouldShowIndicator()
                || message == null
                || !chatInfo.getId().equals(message.getGroupID())
                || TextUtils.isEmpty(message.getSender())
                || !ReplyMessageChecker.isReplyable(message)
                || message.getStatus() == 4
                || message.getStatus() == 6) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long serverTime = V2TIMManager.getInstance().getServerTime();
        // Both times are treated as seconds: the difference is clamped at zero and scaled to
        // milliseconds. For example, server time 1000 and message time 995 give 5000 ms. If either
        // time is missing, the age falls back to 180000 ms.
        long ageMillis = message.getTimestamp() > 0 && serverTime > 0
                ? Math.max(0, serverTime - message.getTimestamp()) * 1000L
                : 180000L;
        Object owner = tracker.getOwner();
        // True when the incoming message has the same id as the message recorded as owner when a
        // send started.
        boolean isOwner = owner instanceof V2TIMMessage
                && !TextUtils.isEmpty(message.getMsgID())
                && message.getMsgID().equals(((V2TIMMessage) owner).getMsgID());
        // The receive time is back-dated onto the elapsedRealtime clock by the message age, so all
        // timing uses one monotonic clock. For example, elapsed 50000 ms with age 5000 ms passes
        // 45000.
        tracker.updateIfAllowed(
                message.getMsgID(),
                message.getSeq(),
                ReplyMessageChecker.isStudentId(message.getSender()),
                isOwner,
                elapsedRealtime - ageMillis,
                elapsedRealtime
        );
        refresh();
    }

    private void dispatchSendEvent(String eventKey, Map<String, Object> param) {
        handleSendEvent(eventKey, param);
    }

    /**
     * Acts only on send events for this group chat whose payload carries a replyable V2TIMMessage.
     * Send start records the message as owner when the login user passes isStudentId, and failure
     * releases it. Success either releases and updates the state, when the sender passes
     * isStudentId, or records a plain update using now for both times.
     */
    private void handleSendEvent(String eventKey, Map<String, Object> param) {
        if (!shouldShowIndicator()) {
            return;
        }
        if (param == null || !Boolean.TRUE.equals(param.get("isGroupChat")) || !chatInfo.getId().equals(param.get("chatId"))) {
            return;
        }
        Object data = param.get("v2TIMMessage");
        if (!(data instanceof V2TIMMessage)) {
            return;
        }
        V2TIMMessage message = (V2TIMMessage) data;
        if (!ReplyMessageChecker.isReplyable(message)) {
            return;
        }
        if ("eventSubKeySendMessageStarted".equals(eventKey)) {
            if (ReplyMessageChecker.isStudentId(TUILogin.getLoginUser())) {
                tracker.setOwner(message);
            }
        } else if ("eventSubKeySendMessageFailed".equals(eventKey)) {
            tracker.releaseOwner(message);
        } else if ("eventSubKeySendMessageSuccess".equals(eventKey) && !TextUtils.isEmpty(message.getSender())) {
            long now = SystemClock.elapsedRealtime();
            if (ReplyMessageChecker.isStudentId(message.getSender())) {
                tracker.releaseAndUpdate(message, message.getMsgID(), message.getSeq(), true, now);
            } else {
                tracker.update(message.getMsgID(), message.getSeq(), false, now, now);
            }
        }
        refresh();
    }

    private void refresh() {
        // Cancelling the pending self-call first keeps at most one refresh scheduled.
        handler.removeCallbacks(refreshTask);
        if (!shouldShowIndicator()) {
            clearState();
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (tracker.isInDelayWindow(now)) {
            if (indicatorView == null) {
                ReplyIndicatorView view = new ReplyIndicatorView(chatView.getContext());
                indicatorView = view;
                // The layout listener is armed before the view is placed, so the view's first
                // layout triggers it.
                attachIndicator(view);
                chatView.setBottomStatusView(view);
                view.startAnimation();
            }
        } else {
            removeIndicatorView();
        }
        // A non-negative remainder schedules the next refresh. For example, 1200 ms left posts
        // refreshTask 1200 ms from now.
        long remaining = tracker.remainingWindow(now);
        if (remaining >= 0) {
            handler.postDelayed(refreshTask, remaining);
        }
    }

    private void attachIndicator(ReplyIndicatorView view) {
        RecyclerView messageLayout = chatView.getMessageLayout();
        // Auto-scroll is armed only when the list is laid out, already at the bottom (it cannot
        // scroll further down) and idle. A list scrolled up or moving is left where it is.
        if (!messageLayout.isLaidOut() || messageLayout.canScrollVertically(1)
                || messageLayout.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(
                    View root,
                    int left,
                    int top,
                    int right,
                    int bottom,
                    int oldLeft,
                    int oldTop,
                    int oldRight,
                    int oldBottom
            ) {
                // A listener that has been replaced or removed ignores the event.
                if (layoutChangeListener != this) {
                    return;
                }
                // One-shot: the first layout removes both listeners. It then scrolls to the end
                // only if this view is still shown and the list is attached and idle.
                removeScrollListeners();
                if (indicatorView == view
                        && shouldShowIndicator()
                        && messageLayout.isAttachedToWindow()
                        && messageLayout.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    chatView.scrollToEnd();
                }
            }
        };
        view.addOnLayoutChangeListener(layoutChangeListener);
        messageLayout.addOnScrollListener(scrollListener);
    }

    private void removeIndicatorView() {
        // Runs before indicatorView is cleared, because removeScrollListeners needs the view to
        // detach the layout listener from it.
        removeScrollListeners();
        if (indicatorView == null) {
            return;
        }
        indicatorView.stopAnimation();
        chatView.setBottomStatusView(null);
        indicatorView = null;
    }

    private void removeScrollListeners() {
        if (layoutChangeListener == null) {
            return;
        }
        if (indicatorView != null) {
            indicatorView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        chatView.getMessageLayout().removeOnScrollListener(scrollListener);
        layoutChangeListener = null;
    }

    private void clearState() {
        handler.removeCallbacks(refreshTask);
        tracker.clear();
        removeIndicatorView();
    }

    /**
     * Also requires the ChatView to still hold the exact ChatInfo object captured at construction;
     * a different object fails the check.
     */
    private boolean isReady() {
        return started
                && !destroyed
                && chatView.getChatInfo() == chatInfo
                && isPageActive.getAsBoolean();
    }

    /**
     * Requires the message listeners to be registered, so the indicator never shows while they are
     * absent, such as when logged out.
     */
    private boolean shouldShowIndicator() {
        return isReady()
                && messageListener != null
                && isIndicatorEnabled.getAsBoolean();
    }

    /**
     * A login or logout rebuilds from scratch: the state is cleared, the old listeners are
     * removed, and they are registered again if a user is still logged in.
     */
    private void onLoginEvent(long generation, String key, String subKey, Map<String, Object> param) {
        postIfCurrent(generation, () -> {
            clearState();
            unregisterListeners();
            updateListeners();
        });
    }

    private void onLoginStateEvent(long generation, String eventKey, boolean success) {
        postIfCurrent(generation, this::updateListeners);
    }

    /**
     * Runs at once on the main thread and otherwise posts to it. Either way, the generation check
     * happens when the task actually runs.
     */
    private void postIfCurrent(long generation, Runnable action) {
        Runnable task = () -> runIfCurrent(generation, action);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /**
     * Stale actions are dropped. If the controller is no longer ready, it is stopped instead of
     * running the action.
     */
    private void runIfCurrent(long generation, Runnable action) {
        if (destroyed || !started || generation != activeGeneration) {
            return;
        }
        if (!isReady()) {
            setStarted(false);
            return;
        }
        action.run();
    }

    /**
     * Adds the message-listener check to the active-generation check, so an event from a listener
     * set that has since been removed or replaced is ignored.
     */
    private void dispatchIfListening(long generation, long listenerGeneration, Runnable action) {
        postIfCurrent(generation, () -> {
            if (messageListener == null || listenerGeneration != messageGeneration) {
                return;
            }
            action.run();
        });
    }
}
