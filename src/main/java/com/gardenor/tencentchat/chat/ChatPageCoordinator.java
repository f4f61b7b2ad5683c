/*
 * Binds one chat page's fragment and ChatView to the login state, the quick-reply shortcuts and
 * the actions of interactive cards, and keeps their enabled state in step. attach() tags the view,
 * registers listeners on the view, the message list, the adapter, TUICore login events and
 * LoginSessionManager, then tries to capture the logged-in user; once a user is captured, quick
 * replies are fetched and parsed, and the results are posted back to the view. Most state changes
 * go through scheduleRefresh, which merges posts into one updatePage pass over input, dialogs,
 * shortcut items and visible card holders. destroy() undoes attach, and after it neither call does
 * anything.
 */
package com.gardenor.tencentchat.chat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.tencentchat.AccountCache;
import com.gardenor.tencentchat.ConversationInitializer;
import com.gardenor.tencentchat.LoginSessionManager;
import com.gardenor.tencentchat.R;
import com.gardenor.tencentchat.customcard.ActionHandlerRegistry;
import com.gardenor.tencentchat.customcard.ActionRegistryHolder;
import com.gardenor.tencentchat.customcard.CardImageDialog;
import com.gardenor.tencentchat.customcard.CardVideoDialog;
import com.gardenor.tencentchat.customcard.InteractiveCardHolder;
import com.gardenor.tencentchat.customcard.TencentInteractiveCardBean;
import com.gardenor.tencentchat.protocol.ActionAvailability;
import com.gardenor.tencentchat.protocol.CardMessage;
import com.gardenor.tencentchat.protocol.ConversationContext;
import com.gardenor.tencentchat.protocol.ProtocolAction;
import com.gardenor.tencentchat.protocol.QuickReplyList;
import com.gardenor.tencentchat.protocol.QuickReplyParseResult;
import com.gardenor.tencentchat.protocol.QuickReplyParser;
import com.gardenor.tencentchat.quickreply.QuickReplyController;
import com.gardenor.tencentchat.quickreply.QuickReplyFetcher;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.audio.ChatAudioHostPolicy;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.config.ShortcutMenuConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@NBSInstrumented
public final class ChatPageCoordinator {

    private final TUIBaseChatFragment fragment;
    private final ChatView chatView;
    private final ChatInfo chatInfo;
    /**
     * Built once from the chat type ("group" for group chats, "c2c" for every other type) and the
     * chat id; executeAction passes it to the registry.
     */
    private final ConversationContext conversationKey;
    /**
     * Resolved once at construction from GlobalParams.lastMessage; its userId drives the login in
     * attach and the quick-reply fetch.
     */
    private final AccountCache.AccountInfo session;
    /**
     * loginAppKey and loginChannel are copies of ApiConfig taken at construction; if the global
     * values change later, tryRefreshLoginUser refuses to capture and isSessionValid turns false.
     */
    private final String loginAppKey;
    private final String loginChannel;
    private final ActionHandlerRegistry cardSettings;
    private final InteractiveCardActionHandler cardActionHandler;
    private final AudioCallEntryController inputController;
    private final QuickReplyController quickReplyPanel;
    private final ITUINotification notificationListener;
    private final LoginSessionManager.StatusListener eventListener;
    /**
     * Its cancellable handle is kept in pendingParse so that cancelPendingParse and destroy can
     * stop an in-flight fetch.
     */
    private final QuickReplyFetcher quickReplyParser = new QuickReplyFetcher();
    /**
     * A single Runnable instance, so destroy can remove a queued refresh with removeCallbacks; a
     * new lambda per post could not be removed.
     */
    private final Runnable refreshTask = this::runDeferredRefresh;
    /**
     * isPageReady depends on isAttachedToWindow, so attaching triggers a refresh, and detaching
     * closes every dialog this page owns.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            scheduleRefresh();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // After destroy, inputController.destroy has already run, so the entry is not touched
            // again.
            if (!destroyed) {
                inputController.hideEntry();
            }
            dismissActionDialog();
            if (videoDialog != null) {
                videoDialog.dismiss();
            }
            if (imageDialog != null) {
                imageDialog.dismiss();
            }
        }
    };
    /**
     * Rows scrolled into view get their card buttons refreshed here, because updatePage only
     * visits children attached at the time it runs.
     */
    private final RecyclerView.OnChildAttachStateChangeListener childAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A card bound before its row was attached found no coordinator; its buttons get their state now.
            RecyclerView.ViewHolder holder = chatView.getMessageLayout().getChildViewHolder(view);
            if (holder instanceof InteractiveCardHolder) {
                ((InteractiveCardHolder) holder).refreshOptionStates();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A row leaving the window can change what is visible, so the page is re-evaluated on
            // the next post.
            scheduleRefresh();
        }
    };
    /**
     * Adding or removing items changes what containsMessage finds in the data source, so each of
     * these changes leads to a refresh that re-checks card buttons.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            scheduleRefresh();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            scheduleRefresh();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            scheduleRefresh();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            scheduleRefresh();
        }
    };

    @Nullable
    private RecyclerView.Adapter<?> adapter;
    @Nullable
    private QuickReplyList quickReplies;
    @Nullable
    private Dialog actionDialog;
    @Nullable
    private CardVideoDialog videoDialog;
    @Nullable
    private CardImageDialog imageDialog;
    @Nullable
    private QuickReplyFetcher.Cancellable pendingParse;
    /**
     * Incremented by every startQuickReplyParse and cancelPendingParse; a posted result whose
     * captured sequence differs is ignored.
     */
    private long requestSeq;
    /**
     * Set by setActive; isPageReady requires it, so an inactive page shows no enabled actions.
     */
    private boolean active;
    /**
     * initialized is set once by attach; destroyed is final once set and makes every handler
     * return early.
     */
    private boolean initialized;
    private boolean destroyed;
    /**
     * True while a refreshTask post is queued, so repeated scheduleRefresh calls make one post.
     */
    private boolean refreshPending;
    /**
     * Assigned only in tryRefreshLoginUser and never cleared here; if another user logs in later,
     * isSessionValid becomes false instead of this id being replaced.
     */
    @Nullable
    private String currentUserId;
    /**
     * Captured together with currentUserId; isSessionValid requires TUILogin to still report the
     * same app id.
     */
    private int sdkAppId;

    public ChatPageCoordinator(@NonNull TUIBaseChatFragment fragment, @NonNull ChatView chatView) {
        this.fragment = fragment;
        this.chatView = chatView;
        chatInfo = chatView.getChatInfo();
        conversationKey = new ConversationContext(
                chatInfo.getType() == ChatInfo.TYPE_GROUP ? "group" : "c2c",
                chatInfo.getId());
        session = LoginSessionManager.getAccount(GlobalParams.lastMessage);
        loginAppKey = ApiConfig.appKey;
        loginChannel = ApiConfig.channel;
        cardSettings = ActionRegistryHolder.getRegistry();
        cardActionHandler = new InteractiveCardActionHandler(fragment, chatView, this);
        // Uses only chatInfo and chatView, so it can run before the input and quick-reply
        // controllers below are built.
        syncInputAreaVisibility();
        inputController = new AudioCallEntryController(
                chatView.getInputLayout(),
                chatInfo,
                this::isPageReady);
        // The panel refreshes the page when its pending request changes, is ready only while input
        // is active and no loading dialog is shown, and reads the captured user id.
        quickReplyPanel = new QuickReplyController(chatView, new QuickReplyController.ReplyHost() {
            @Override
            public void onPendingChanged() {
                scheduleRefresh();
            }

            @Override
            public boolean isReady() {
                return isInputActive() && actionDialog == null;
            }

            @Override
            @Nullable
            public String getUserId() {
                return currentUserId;
            }
        });
        // Both listeners only post to the chat view; the posted handlers re-check destroyed when
        // they run.
        notificationListener = (key, subKey, params) -> postLoginEvent(chatView, key, subKey, params);
        eventListener = (userId, loggedIn) -> postLoginChange(chatView, userId, loggedIn);
    }

    /** Walks up the view hierarchy to the coordinator tagged on the enclosing chat view. */
    public static @Nullable ChatPageCoordinator findCoordinator(@Nullable View view) {
        // The view itself is checked first, then each ancestor; null is returned when none carries
        // the tag, as before attach or after destroy.
        while (view != null) {
            Object tagValue = view.getTag(R.id.tencent_chat_page_coordinator);
            if (tagValue instanceof ChatPageCoordinator) {
                return (ChatPageCoordinator) tagValue;
            }
            ViewParent parentView = view.getParent();
            view = parentView instanceof View ? (View) parentView : null;
        }
        return null;
    }

    /**
     * Going inactive closes the loading dialog and clears pending quick-reply and card actions;
     * the page is then updated at once, not deferred.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            dismissActionDialog();
        }
        inputController.updateEntryVisibility(active);
        updatePage();
    }

    public void attach() {
        // attach runs at most once, and never after destroy.
        if (initialized || destroyed) {
            return;
        }
        initialized = true;
        chatView.setTag(R.id.tencent_chat_page_coordinator, this);
        chatView.addOnAttachStateChangeListener(attachListener);
        chatView.getMessageLayout().addOnChildAttachStateChangeListener(childAttachListener);
        // The adapter present now is the one observed and later unregistered in destroy; a null
        // adapter means no data observer is added.
        adapter = chatView.getMessageLayout().getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Clears shortcut items until quick replies have been fetched and accepted.
        chatView.updateShortcutItems(null);
        // All four login sub-events share one listener, so the single unRegisterEvent call in
        // destroy removes them together.
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserLoginSuccess", notificationListener);
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserLogoutSuccess", notificationListener);
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserKickedOffline", notificationListener);
        TUICore.registerEvent("eventLoginStateChanged", "eventSubKeyUserSigExpired", notificationListener);
        LoginSessionManager.addStatusListener(eventListener);
        tryRefreshLoginUser();
        // Only when no user could be captured yet and the session names an account is a login
        // started; its callback refreshes or retries the capture.
        if (currentUserId == null && !TextUtils.isEmpty(session.userId)) {
            LoginSessionManager.login(chatView.getContext(), session.userId, createLoginCallback(this));
        }
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        // destroyed is already true, so the scheduleRefresh calls made inside dismissActionDialog
        // return early and nothing new is posted.
        inputController.destroy();
        dismissActionDialog();
        if (videoDialog != null) {
            videoDialog.dismiss();
        }
        if (imageDialog != null) {
            imageDialog.dismiss();
        }
        // Also increments requestSeq, so a fetch result that is already queued is dropped when it
        // arrives.
        cancelPendingParse();
        TUICore.unRegisterEvent(notificationListener);
        LoginSessionManager.removeStatusListener(eventListener);
        chatView.removeCallbacks(refreshTask);
        chatView.removeOnAttachStateChangeListener(attachListener);
        chatView.getMessageLayout().removeOnChildAttachStateChangeListener(childAttachListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
            adapter = null;
        }
        // Clearing the tag makes findCoordinator return null for card views of this page.
        chatView.setTag(R.id.tencent_chat_page_coordinator, null);
        chatView.updateShortcutItems(null);
    }

    /**
     * Only subKey is used; key and params are ignored.
     */
    private void postLoginEvent(@NonNull ChatView target, String key, String subKey, Map params) {
        target.post(() -> onLoginEvent(subKey));
    }

    private void onLoginEvent(String subKey) {
        if (destroyed) {
            return;
        }
        // Any login event closes the loading dialog and clears pending actions.
        dismissActionDialog();
        if (currentUserId == null) {
            tryRefreshLoginUser();
        }
        // The entry is enabled only for the login-success sub-event; logout, kicked-offline and
        // expired-signature disable it.
        inputController.setEntryEnabled("eventSubKeyUserLoginSuccess".equals(subKey));
        scheduleRefresh();
    }

    private void postLoginChange(@NonNull ChatView target, @Nullable String accountId, boolean loggedIn) {
        target.post(() -> handleLoginChange(loggedIn, accountId));
    }

    /**
     * A logout of this page's own account hides the entry. With no captured user, capture is
     * retried; once a user is captured but the session is no longer active, the fetch is
     * cancelled, the quick replies are dropped and the page is updated at once, and the early
     * return skips refreshEntry because updatePage already calls it.
     */
    private void handleLoginChange(boolean loggedIn, @Nullable String accountId) {
        if (destroyed) {
            return;
        }
        if (!loggedIn && TextUtils.equals(session.userId, accountId)) {
            inputController.hideEntry();
        }
        if (currentUserId == null) {
            tryRefreshLoginUser();
        } else if (!isSessionActive()) {
            cancelPendingParse();
            quickReplies = null;
            dismissActionDialog();
            updatePage();
            return;
        }
        inputController.refreshEntry();
    }

    /**
     * Static with a WeakReference, so the pending login does not keep a destroyed page alive; a
     * collected coordinator makes both callbacks no-ops.
     */
    private static LoginSessionManager.LoginCallback createLoginCallback(@NonNull ChatPageCoordinator coordinator) {
        WeakReference<ChatPageCoordinator> ref = new WeakReference<>(coordinator);
        return new LoginSessionManager.LoginCallback() {
            @Override
            public void onError(String reason) {
                ChatPageCoordinator current = ref.get();
                if (current != null) {
                    // A failed login only refreshes the page; currentUserId stays null.
                    current.scheduleRefresh();
                }
            }

            @Override
            public void onSuccess() {
                ChatPageCoordinator current = ref.get();
                if (current != null) {
                    // The capture runs through a post, on the view's message queue.
                    current.chatView.post(() -> current.tryRefreshLoginUser());
                }
            }
        };
    }

    private void tryRefreshLoginUser() {
        // Capture happens at most once, after attach and before destroy, when the account is
        // ready, ApiConfig still matches the copies taken at construction and TUILogin reports a
        // user.
        if (!initialized || destroyed || currentUserId != null || !LoginSessionManager.isAccountReady(session)
                || !TextUtils.equals(loginAppKey, ApiConfig.appKey) || !TextUtils.equals(loginChannel, ApiConfig.channel)
                || TextUtils.isEmpty(TUILogin.getLoginUser())) {
            return;
        }
        String accountId = TUILogin.getLoginUser();
        int appId = TUILogin.getSdkAppId();
        // The user is read again, and a non-positive app id also stops capture; for example an app
        // id of 0 leaves currentUserId null.
        if (TextUtils.isEmpty(accountId) || appId <= 0) {
            return;
        }
        currentUserId = accountId;
        sdkAppId = appId;
        // The fetch starts only after currentUserId is set, because isStudentLogin inside it
        // depends on that id.
        startQuickReplyParse();
        scheduleRefresh();
    }

    private void syncInputAreaVisibility() {
        // The input area is shown for group chats and any other non-C2C type, and hidden for C2C
        // chats.
        boolean visible = chatInfo.getType() != ChatInfo.TYPE_C2C;
        if (chatView.getInputLayout().isInputAreaVisible() != visible) {
            chatView.setInputAreaVisible(visible);
        }
    }

    private void onShortcutClicked(@NonNull QuickReplyList.QuickReplyItem item, @NonNull View view) {
        // The click is wrapped in instrumentation enter and exit calls.
        NBSActionInstrumentation.onClickEventEnter(view);
        sendQuickReply(item);
        NBSActionInstrumentation.onClickEventExit();
    }

    private boolean isStudentLogin() {
        // True only in a group chat where the captured id starts with "stu_", TUILogin reports a
        // logged-in user and that user is the captured id.
        return chatInfo.getType() == ChatInfo.TYPE_GROUP && currentUserId != null && currentUserId.startsWith("stu_")
                && TUILogin.isUserLogined() && currentUserId.equals(TUILogin.getLoginUser());
    }

    private void startQuickReplyParse() {
        if (!isStudentLogin()) {
            return;
        }
        // Results from an older request are discarded by comparing against requestSeq.
        long seq = ++requestSeq;
        // The fetcher could report both a result and a failure; only the first of them is acted
        // on.
        AtomicBoolean completed = new AtomicBoolean();
        // The fetch uses the session's userId, while the eligibility check above uses the captured
        // id.
        pendingParse = quickReplyParser.fetchQuickReplies(session.userId, new QuickReplyFetcher.ResultCallback() {
            @Override
            public void onResult(byte[] data) {
                if (!completed.compareAndSet(false, true)) {
                    return;
                }
                // Parsing runs in the callback's context before posting, so only the parsed result
                // reaches the view's queue.
                QuickReplyParseResult result = new QuickReplyParser().parse(data);
                chatView.post(() -> handleSuccess(seq, result));
            }

            @Override
            public void onFailure() {
                if (!completed.compareAndSet(false, true)) {
                    return;
                }
                chatView.post(() -> handleFailure(seq));
            }

            private void handleSuccess(long requestId, QuickReplyParseResult result) {
                // Example: request 1 starts, then cancelPendingParse raises requestSeq to 2; when
                // the late result for 1 arrives, 1 != 2 and it is discarded.
                if (!isSessionActive() || requestId != requestSeq) {
                    return;
                }
                pendingParse = null;
                // Only an ACCEPTED outcome keeps the reply list; any other outcome clears the
                // shortcuts.
                quickReplies = result.getOutcome() == QuickReplyParseResult.Outcome.ACCEPTED
                        ? result.getReply() : null;
                updatePage();
            }

            private void handleFailure(long requestId) {
                if (!isSessionActive() || requestId != requestSeq) {
                    return;
                }
                pendingParse = null;
                quickReplies = null;
                updatePage();
            }
        });
    }

    private void sendQuickReply(QuickReplyList.QuickReplyItem item) {
        // The list may have been replaced since the shortcut was built, so the clicked item must
        // still be in the current list, as well as valid, with input active and nothing pending.
        if (isBusy() || quickReplies == null || !quickReplies.getItems().contains(item)
                || !item.isValid() || !isInputActive()) {
            return;
        }
        ConversationInitializer.reportQuickAccess(chatView.getContext(), item.getActionKey());
        quickReplyPanel.beginRequest(item);
    }

    private void cancelPendingParse() {
        // Incremented even when nothing is pending, so a result already posted to the view is
        // ignored.
        requestSeq++;
        if (pendingParse != null) {
            pendingParse.cancel();
            pendingParse = null;
        }
    }

    @Nullable
    private Dialog showActionDialog() {
        // Returns null when the page is not ready or another action is pending, so callers never
        // stack a second loading dialog.
        if (!isPageReady() || isBusy()) {
            return null;
        }
        Dialog dialog = new LoadingDialog(fragment.requireActivity());
        // Stored before show() so the dismiss listener can match it, and so a failed show can be
        // cleared through dismissActionDialog.
        actionDialog = dialog;
        dialog.setOnDismissListener(which -> onActionDialogDismissed(dialog, which));
        try {
            dialog.show();
        } catch (RuntimeException e) {
            dismissActionDialog();
            return null;
        }
        // With actionDialog set, this pass disables every shortcut and the quick-reply panel
        // reports not ready.
        updatePage();
        return dialog;
    }

    private void onActionDialogDismissed(@NonNull Dialog dialog, @Nullable DialogInterface ignored) {
        // A late dismissal of an older dialog does not clear a newer one.
        if (actionDialog == dialog) {
            actionDialog = null;
            scheduleRefresh();
        }
    }

    private void dismissActionDialog() {
        // Pending quick-reply and card actions are cleared together with the dialog, so isBusy
        // turns false as a whole.
        quickReplyPanel.reset();
        cardActionHandler.clearPending();
        Dialog dialog = actionDialog;
        // The field is cleared before dismiss(), so the dismiss listener sees a different dialog
        // and leaves the field alone.
        actionDialog = null;
        if (dialog != null) {
            dialog.dismiss();
            scheduleRefresh();
        }
    }

    private @Nullable CardMessage.ActionButton getAvailableAction(@Nullable TencentInteractiveCardBean wrapper,
                                                                  @Nullable String a) {
        CardMessage.ActionButton action = findAvailableAction(wrapper, a);
        // An available button without a value is treated as no action.
        return action != null && action.hasValue() ? action : null;
    }

    public boolean canExecuteAction(TencentInteractiveCardBean wrapper, @Nullable String a) {
        return !isBusy() && getAvailableAction(wrapper, a) != null;
    }

    boolean isPageReady() {
        // Every check is evaluated on each call: active, fragment resumed and added, view
        // attached, not in multi-select, activity present and not finishing, and the current
        // user's session.
        return active && fragment.isResumed() && fragment.isAdded() && chatView.isAttachedToWindow()
                && !isMultiSelectMode() && fragment.getActivity() != null
                && !fragment.getActivity().isFinishing() && isCurrentUserSession();
    }

    private boolean isCurrentUserSession() {
        // The captured user must still equal TUILogin's login user; before capture, null does not
        // equal a non-empty login user, so this is false.
        return isSessionActive() && LoginSessionManager.isAccountReady(session)
                && TextUtils.equals(currentUserId, TUILogin.getLoginUser());
    }

    public boolean isBusy() {
        // Any one of the loading dialog, a pending quick reply or a pending card action blocks new
        // actions.
        return actionDialog != null || quickReplyPanel.hasPending() || cardActionHandler.hasPending();
    }

    boolean isInputActive() {
        // Also requires the input layout itself to be visible.
        return isStudentLogin() && isPageReady() && chatView.getInputLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isMultiSelectMode() {
        RecyclerView.Adapter<?> currentAdapter = chatView.getMessageLayout().getAdapter();
        return currentAdapter instanceof MessageAdapter && ((MessageAdapter) currentAdapter).isMultiSelectMode();
    }

    @Nullable
    CardMessage.ActionButton findAvailableAction(@Nullable TencentInteractiveCardBean wrapper, @Nullable String a) {
        CardMessage card = wrapper == null ? null : wrapper.getCard();
        if (!isPageReady() || card == null || wrapper.isRevoked() || !containsMessage(wrapper)
                || !isChatMessage(wrapper) || !card.isStudentKey(currentUserId)) {
            return null;
        }
        CardMessage.ActionButton action = findActionById(card, a);
        return action != null && action.getAvailability(cardActionHandler) == ActionAvailability.AVAILABLE
                ? action : null;
    }

    private static @Nullable CardMessage.ActionButton findActionById(@NonNull CardMessage card,
                                                                     @Nullable String actionId) {
        // The first button whose label equals actionId wins, so duplicate labels resolve to the
        // earlier button in getAllButtons order.
        for (CardMessage.ActionButton button : card.getAllButtons()) {
            if (button.getLabel().equals(actionId)) {
                return button;
            }
        }
        return null;
    }

    private boolean containsMessage(TUIMessageBean wrapper) {
        RecyclerView.Adapter<?> currentAdapter = chatView.getMessageLayout().getAdapter();
        if (!(currentAdapter instanceof MessageAdapter)) {
            return false;
        }
        List<TUIMessageBean> messages = ((MessageAdapter) currentAdapter).getDataSource();
        if (messages == null) {
            return false;
        }
        for (TUIMessageBean message : messages) {
            // Matching is by identity, so an equal but re-created message bean does not count; the
            // scan is linear in the list size.
            if (message == wrapper) {
                return true;
            }
        }
        return false;
    }

    private boolean isChatMessage(TUIMessageBean wrapper) {
        // A message with no id or no underlying SDK message is never treated as part of this chat.
        if (TextUtils.isEmpty(wrapper.getId()) || wrapper.getV2TIMMessage() == null) {
            return false;
        }
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) {
            return chatInfo.getId().equals(wrapper.getGroupId());
        }
        // For C2C chats the message must carry no group id and its user id must equal the chat id.
        return TextUtils.isEmpty(wrapper.getGroupId()) && chatInfo.getId().equals(wrapper.getUserId());
    }

    void scheduleRefresh() {
        // Calls made before the queued task runs share one post; the flag is cleared when the task
        // starts, so calls made during updatePage post again.
        if (destroyed || refreshPending) {
            return;
        }
        refreshPending = true;
        chatView.post(refreshTask);
    }

    private void runDeferredRefresh() {
        refreshPending = false;
        updatePage();
    }

    private void updatePage() {
        if (destroyed) {
            return;
        }
        // Order matters: session checks close dialogs and clear pending state before the shortcuts
        // and buttons are rebuilt, so they read the cleared state.
        chatView.refreshDisplayTitle();
        syncInputAreaVisibility();
        inputController.refreshEntry();
        if (!isCurrentUserSession()) {
            dismissActionDialog();
        }
        cardActionHandler.clearIfInvalid();
        if (!isInputActive()) {
            quickReplyPanel.reset();
        }
        // The media dialogs re-check their own supplier and close themselves when the card can no
        // longer be used.
        if (videoDialog != null) {
            videoDialog.dismissIfBlocked();
        }
        if (imageDialog != null) {
            imageDialog.dismissIfInactive();
        }
        // Rebuilt from scratch on every pass; when the user is not eligible or no replies are
        // accepted, an empty list is passed and the shortcuts disappear.
        List<ShortcutMenuConfig.TUIChatShortcutMenuData> shortcuts = new ArrayList<>();
        if (isStudentLogin() && quickReplies != null && isSessionActive()) {
            for (QuickReplyList.QuickReplyItem item : quickReplies.getItems()) {
                ShortcutMenuConfig.TUIChatShortcutMenuData shortcut =
                        new ShortcutMenuConfig.TUIChatShortcutMenuData();
                shortcut.text = item.getText();
                shortcut.iconUrl = item.getIcon();
                shortcut.enabled = isInputActive() && actionDialog == null;
                // The panel may change the shortcut made for each item after the default enabled
                // state is set.
                quickReplyPanel.updateShortcutMenu(item, shortcut);
                // Each listener captures its item, and sendQuickReply checks that item against the
                // list current at click time.
                shortcut.onClickListener = view -> onShortcutClicked(item, view);
                shortcuts.add(shortcut);
            }
        }
        chatView.updateShortcutItems(shortcuts);
        MessageRecyclerView messageRecyclerView = chatView.getMessageLayout();
        // Only children attached now are visited; rows attached later are refreshed by
        // childAttachListener.
        for (int i = 0; i < messageRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = messageRecyclerView.getChildViewHolder(messageRecyclerView.getChildAt(i));
            if (holder instanceof InteractiveCardHolder) {
                ((InteractiveCardHolder) holder).refreshOptionStates();
            }
        }
    }

    boolean isSessionValid() {
        // The chat view must still hold the same ChatInfo instance. In the last clause && binds
        // tighter than ||, so it passes when no user is captured, when TUILogin reports nobody
        // logged in, or when both the login user and the app id still match the captured values.
        return !destroyed && !TextUtils.isEmpty(session.userId)
                && chatView.getChatInfo() == chatInfo && LoginSessionManager.containsAccount(session)
                && TextUtils.equals(loginAppKey, ApiConfig.appKey)
                && TextUtils.equals(loginChannel, ApiConfig.channel)
                && (currentUserId == null || !TUILogin.isUserLogined()
                || currentUserId.equals(TUILogin.getLoginUser()) && sdkAppId == TUILogin.getSdkAppId());
    }

    boolean isSessionActive() {
        // Valid, with a captured user, and LoginSessionManager must still report the account's
        // session as active.
        return currentUserId != null && isSessionValid() && LoginSessionManager.isSessionActive(session.userId);
    }

    public void showImageCard(TencentInteractiveCardBean wrapper, @Nullable String url) {
        // At most one image or video dialog exists at a time, and the url must belong to the card.
        if (!canInteractCard(wrapper) || imageDialog != null || videoDialog != null || !wrapper.containsImage(url)) {
            return;
        }
        CardImageDialog dialog = new CardImageDialog(fragment.requireActivity(),
                url, () -> canOpenImageCard(wrapper));
        imageDialog = dialog;
        dialog.setOnDismissListener(which -> onImageDialogDismissed(dialog, which));
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // When show() throws, the field is cleared only if it still holds this dialog.
            dialog.dismiss();
            if (imageDialog == dialog) {
                imageDialog = null;
            }
        }
    }

    private boolean canOpenImageCard(TencentInteractiveCardBean wrapper) {
        return canInteractCard(wrapper);
    }

    private void onImageDialogDismissed(@NonNull CardImageDialog dialog,
                                        @Nullable DialogInterface ignored) {
        if (imageDialog == dialog) {
            imageDialog = null;
        }
    }

    public void showVideoCard(TencentInteractiveCardBean wrapper, @Nullable String url) {
        if (!canInteractCard(wrapper) || videoDialog != null || imageDialog != null
                || !wrapper.containsVideo(url)) {
            return;
        }
        // When audio is unavailable a toast is shown and no dialog is created.
        if (!ChatAudioHostPolicy.isAudioAvailable()) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("voip_state_calling"));
            return;
        }
        CardVideoDialog dialog = new CardVideoDialog(fragment.requireActivity(),
                url, () -> canPlayVideo(wrapper));
        videoDialog = dialog;
        dialog.setOnDismissListener(which -> onVideoDialogDismissed(dialog, which));
        try {
            dialog.show();
        } catch (RuntimeException e) {
            dialog.dismiss();
            if (videoDialog == dialog) {
                videoDialog = null;
            }
        }
    }

    private boolean canPlayVideo(TencentInteractiveCardBean wrapper) {
        return canInteractCard(wrapper);
    }

    private void onVideoDialogDismissed(@NonNull CardVideoDialog dialog,
                                        @Nullable DialogInterface ignored) {
        if (videoDialog == dialog) {
            videoDialog = null;
        }
    }

    private boolean canInteractCard(@Nullable TencentInteractiveCardBean wrapper) {
        // Unlike findAvailableAction it needs no button and does not check isStudentKey, so
        // viewing media is allowed for any card of this chat while the page is ready.
        return isPageReady() && wrapper != null && wrapper.getCard() != null
                && !wrapper.isRevoked() && containsMessage(wrapper) && isChatMessage(wrapper);
    }

    public void onCardAction(TencentInteractiveCardBean wrapper, @Nullable String a) {
        if (isBusy()) {
            return;
        }
        CardMessage.ActionButton action = getAvailableAction(wrapper, a);
        if (action == null) {
            return;
        }
        // Actions the card handler supports are handled there; any other action goes through the
        // registry behind a loading dialog.
        if (cardActionHandler.isSupportedAction(action.getAction())) {
            cardActionHandler.handleCardAction(wrapper, action);
        } else {
            executeAction(action.getAction());
        }
    }

    private void executeAction(ProtocolAction action) {
        // No dialog means the page is not ready or another action is pending, and the action is
        // not run.
        Dialog dialog = showActionDialog();
        if (dialog == null) {
            return;
        }
        try {
            // The completion callback closes only this dialog, and a throwing execute clears it
            // the same way.
            cardSettings.execute(fragment.requireActivity(), conversationKey,
                    action, () -> onActionDialogClosed(dialog));
        } catch (RuntimeException e) {
            clearActionDialog(dialog);
        }
    }

    private void onActionDialogClosed(@NonNull Dialog dialog) {
        clearActionDialog(dialog);
    }

    private void clearActionDialog(@NonNull Dialog dialog) {
        // Only the current dialog is cleared, so a completion arriving after a newer dialog opened
        // leaves that dialog alone.
        if (actionDialog == dialog) {
            dismissActionDialog();
        }
    }
}
