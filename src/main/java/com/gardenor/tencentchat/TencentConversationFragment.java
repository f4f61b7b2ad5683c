/*
 * Wraps the TUIKit conversation list in a frame that overlays a loading, failure and retry panel,
 * and rebuilds the list presenter whenever the chat login state changes. Two counters guard
 * asynchronous work. viewGeneration changes on every view creation and teardown, so callbacks
 * captured for an old view are ignored. refreshGeneration changes on every reload request, so only
 * the most recently posted rebuild runs. Login events from TUICore and status changes from
 * LoginSessionManager both lead to reloadConversations, which marks the old presenter destroyed
 * and posts a rebuild to the main thread; language changes only rebind the visible rows.
 */
package com.gardenor.tencentchat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.tencentchat.chat.LanguageChangeWatcher;
import com.gardenor.tencentchat.conversation.CardConversationAdapter;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

@NBSInstrumented
public final class TencentConversationFragment extends TUIConversationFragment {
    /**
     * The four login-state sub-keys registered under "eventLoginStateChanged"; onLoginEvent treats
     * the first as a login and the other three as a logout.
     */
    private static final String[] LOGIN_EVENT_SUB_KEYS = {
            "eventSubKeyUserLoginSuccess",
            "eventSubKeyUserLogoutSuccess",
            "eventSubKeyUserKickedOffline",
            "eventSubKeyUserSigExpired"
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented in onCreateView and onDestroyView. Listeners created in onViewCreated capture
     * the value then and act only while it is unchanged.
     */
    private final AtomicLong viewGeneration = new AtomicLong();
    /**
     * Incremented on view creation, on teardown and on every reload; a posted rebuild runs only if
     * no later increment happened.
     */
    private final AtomicLong refreshGeneration = new AtomicLong();
    /**
     * Kept as one instance so scheduleRefresh can remove a pending copy before posting again.
     */
    private final Runnable refreshTask = () -> refreshConversationList();

    private View conversationView;
    private View loadStateView;
    private ProgressBar progressBar;
    private TextView statusText;
    private TextView retryButton;
    private LanguageChangeWatcher chatStateMonitor;
    private ITUINotification loginEventListener;
    private LoginSessionManager.StatusListener stateListener;
    /**
     * Volatile and read into a local before use, because onDestroyView nulls it and reloads
     * replace it.
     */
    private volatile TencentConversationPresenter presenter;
    /**
     * createPresenter reads this flag, so it is written before any presenter is rebuilt.
     */
    private volatile boolean loginPending;

    public static TencentConversationFragment newInstance() {
        TencentConversationFragment fragment = new TencentConversationFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("disable_item_long_press", true);
        arguments.putBoolean("enable_item_press_feedback", true);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected ConversationListAdapter createConversationAdapter() {
        // refreshConversationList rebinds rows only when the list's adapter is of this type.
        return new CardConversationAdapter();
    }

    @Override
    protected ConversationPresenter createPresenter() {
        presenter = new TencentConversationPresenter(loginPending, this::updateLoadState);
        return presenter;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        viewGeneration.incrementAndGet();
        refreshGeneration.incrementAndGet();
        // True when the SDK reports no logged-in user or the session manager does not accept the
        // user from GlobalParams.lastMessage. It is set before the base view is built, so a
        // createPresenter call made during that build reads the current value.
        loginPending = !TUILogin.isUserLogined() || !LoginSessionManager.isLoggedUser(GlobalParams.lastMessage);
        conversationView = super.onCreateView(inflater, container, savedInstanceState);
        // The base view fills the frame and the load-state panel is added second, so the panel
        // draws on top of the list.
        FrameLayout root = new FrameLayout(requireContext());
        root.addView(conversationView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        loadStateView = inflater.inflate(R.layout.tencent_chat_conversation_load_state, root, false);
        root.addView(loadStateView);
        progressBar = loadStateView.findViewById(R.id.tencent_conversation_progress);
        statusText = loadStateView.findViewById(R.id.tencent_conversation_status_text);
        retryButton = loadStateView.findViewById(R.id.tencent_conversation_retry);
        retryButton.setOnClickListener(this::onRetryClicked);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return root;
    }

    private void onRetryClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Reads the field once, so a concurrent teardown cannot null it between the check and the
        // call.
        TencentConversationPresenter current = presenter;
        if (current != null) {
            current.reLoadConversation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroyView() {
        if (chatStateMonitor != null) {
            chatStateMonitor.release();
        }
        chatStateMonitor = null;
        // Bumping both counters makes any callback or posted rebuild still in flight see a stale
        // value and return.
        viewGeneration.incrementAndGet();
        refreshGeneration.incrementAndGet();
        if (loginEventListener != null) {
            TUICore.unRegisterEvent(loginEventListener);
        }
        LoginSessionManager.removeStatusListener(stateListener);
        loginEventListener = null;
        stateListener = null;
        // Drops the queued rebuilds and refreshes this fragment posted.
        mainHandler.removeCallbacksAndMessages(null);
        TencentConversationPresenter current = presenter;
        if (current != null) {
            current.destroy();
        }
        presenter = null;
        conversationView = null;
        loadStateView = null;
        progressBar = null;
        statusText = null;
        retryButton = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The value captured here ties the watcher and both listeners to this view instance; after
        // the next onDestroyView they do nothing even if they are still called.
        long generation = viewGeneration.get();
        chatStateMonitor = new LanguageChangeWatcher(requireContext(), () -> isCurrentGeneration(generation),
                this::scheduleRefresh);
        loginEventListener = (key, subKey, param) -> onTuiLoginEvent(generation, key, subKey, param);
        stateListener = (userId, loggedIn) -> onStateChanged(generation, userId, loggedIn);
        for (String subKey : LOGIN_EVENT_SUB_KEYS) {
            TUICore.registerEvent("eventLoginStateChanged", subKey, loginEventListener);
        }
        // The same listener also hears the SDK's start-of-uninit event, which onLoginEvent handles
        // like a logout.
        TUICore.registerEvent("eventIMSDKInitStateChanged", "eventSubKeyStartUnInit", loginEventListener);
        LoginSessionManager.addStatusListener(stateListener);
        // Pushes the current load state to the overlay once the listeners are in place; this needs
        // the presenter to exist already, or the call throws.
        presenter.notifyStateChanged();
    }

    private void onTuiLoginEvent(long generation, String key, String subKey, Map<String, Object> param) {
        if (generation == viewGeneration.get()) {
            onLoginEvent(subKey);
        }
    }

    private void onStateChanged(long generation, String userId, boolean loggedIn) {
        // Reacts only to a logout after which the session for GlobalParams.lastMessage is no
        // longer active. Logins reported here are ignored and left to the TUICore login event.
        if (generation == viewGeneration.get() && !loggedIn && !LoginSessionManager.isSessionActive(GlobalParams.lastMessage)) {
            reloadConversations(true);
        }
    }

    private void onLoginEvent(String subKey) {
        if ("eventSubKeyUserLoginSuccess".equals(subKey)) {
            reloadConversations(false);
            return;
        }
        // Sub-keys other than login success and these four are ignored.
        if ("eventSubKeyStartUnInit".equals(subKey)
                || "eventSubKeyUserLogoutSuccess".equals(subKey)
                || "eventSubKeyUserKickedOffline".equals(subKey)
                || "eventSubKeyUserSigExpired".equals(subKey)) {
            reloadConversations(true);
        }
    }

    /**
     * Example: a logout event followed quickly by a login event posts two rebuilds carrying
     * refresh values n and n+1. When the first runs, refreshGeneration is already n+1, so only the
     * second rebuilds, with loginPending false.
     */
    private void reloadConversations(boolean pendingLogin) {
        loginPending = pendingLogin;
        TencentConversationPresenter current = presenter;
        if (current != null) {
            // The old presenter is only marked destroyed here; the rebuild itself waits for the
            // posted task.
            current.markDestroyed();
        }
        long generation = viewGeneration.get();
        long refresh = refreshGeneration.incrementAndGet();
        mainHandler.post(() -> recreatePresenterIfReady(generation, refresh));
    }

    private void recreatePresenterIfReady(long generation, long refresh) {
        // Returns early if the view changed, a newer reload was requested, or the view has been
        // torn down.
        if (generation != viewGeneration.get() || refresh != refreshGeneration.get() || loadStateView == null) {
            return;
        }
        recreatePresenter();
        presenter.notifyStateChanged();
    }

    private boolean isCurrentGeneration(long generation) {
        // Also false once conversationView is cleared, so the watcher stops acting after teardown.
        return generation == viewGeneration.get() && conversationView != null;
    }

    private void scheduleRefresh() {
        // Removing before posting collapses a burst of change signals into one pending refresh.
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.post(refreshTask);
    }

    private void refreshConversationList() {
        View root = conversationView;
        if (root == null) {
            return;
        }
        RecyclerView conversationList =
                root.findViewById(com.tencent.qcloud.tuikit.tuiconversation.R.id.conversation_list);
        // Only the rows currently attached to the list are rebound.
        if (conversationList != null && conversationList.getAdapter() instanceof CardConversationAdapter) {
            ((CardConversationAdapter) conversationList.getAdapter()).bindVisibleHolders(conversationList);
        }
    }

    private void updateLoadState(TencentConversationLoadState.Status status, boolean hasVisibleData) {
        if (loadStateView == null) {
            return;
        }
        // The panel shows only when nothing is visible and the status is not LOADED. FAILED with
        // no data shows the failure text and the retry button without the spinner. Any other
        // non-LOADED status with no data shows the spinner and the loading text. Visible data
        // hides the panel whatever the status.
        boolean showState = !hasVisibleData && status != TencentConversationLoadState.Status.LOADED;
        loadStateView.setVisibility(showState ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the list laid out in place while the panel covers it.
        conversationView.setVisibility(showState ? View.INVISIBLE : View.VISIBLE);
        if (!showState) {
            return;
        }
        boolean failed = status == TencentConversationLoadState.Status.FAILED;
        progressBar.setVisibility(failed ? View.GONE : View.VISIBLE);
        statusText.setText(TUIKitI18n.get(failed
                ? "im_message_list_load_failed"
                : "im_loading"));
        retryButton.setText(TUIKitI18n.get("im_retry"));
        retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
    }
}
