/*
 * Loads pages of conversations from a ConversationProvider and reports a load status, plus whether
 * any conversations are loaded, to a StateCallback. SDK sync events and the public reload and
 * load-more calls are routed to the main thread. They do work only while isActive confirms the
 * account and login captured at construction are still current. Each load takes a request id from
 * TencentConversationLoadState: a reply whose id is no longer current is dropped, and finishing a
 * request can trigger another full reload. destroy must be called to detach the SDK listener and
 * drop pending posts.
 */
package com.gardenor.tencentchat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

final class TencentConversationPresenter extends ConversationPresenter {
    /**
     * Within this class it is called only from paths that run on the main thread.
     */
    interface StateCallback {
        void onStateChanged(TencentConversationLoadState.Status status, boolean hasConversations);
    }

    /**
     * destroy removes every runnable still pending on this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ConversationProvider conversationProvider = new ConversationProvider();
    private final TencentConversationLoadState loadState = new TencentConversationLoadState();
    /**
     * When true, isActive is always false, so no event or load does anything, although the
     * constructor still registers the SDK listener.
     */
    private final boolean disabled;
    /**
     * Captured once. isActive compares it with the current GlobalParams.lastMessage.
     */
    private final String globalKey = GlobalParams.lastMessage;
    /**
     * Captured once. isActive stops all work if the current login user differs from this value or
     * if this value is empty.
     */
    private final String loginUser = TUILogin.getLoginUser();
    private final AccountCache.AccountInfo chatSession = LoginSessionManager.getAccount(globalKey);
    private StateCallback stateCallback;
    private volatile boolean destroyed;
    /**
     * Ensures the superclass marked-conversation load runs at most once per presenter.
     */
    private boolean markedLoaded;

    /**
     * Each sync event goes through dispatchConversationEvent, so it runs on the main thread, only
     * while active, and is followed by another notifyStateChanged from runIfActive.
     */
    private final V2TIMConversationListener syncListener = new V2TIMConversationListener() {
        @Override
        public void onSyncServerStart() {
            dispatchConversationEvent(() -> {
                loadState.onSyncStarted();
                notifyStateChanged();
            });
        }

        @Override
        public void onSyncServerFinish() {
            dispatchConversationEvent(() -> {
                loadState.onSyncFinished();
                // A finished sync triggers a full reload (clearWhenSuccess true), not a next page.
                loadConversations(true);
            });
        }

        @Override
        public void onSyncServerFailed() {
            dispatchConversationEvent(() -> {
                loadState.onSyncFailed();
                notifyStateChanged();
            });
        }
    };

    TencentConversationPresenter(boolean disabled, StateCallback stateCallback) {
        this.disabled = disabled;
        this.stateCallback = stateCallback;
        // Registered per instance and removed only in destroy, so a presenter that is never
        // destroyed keeps receiving sync events.
        V2TIMManager.getConversationManager().addConversationListener(syncListener);
        TUIConversationService instance = TUIConversationService.getInstance();
        // Seeds the load state from the service: FAILED maps to failed, any state other than
        // FINISHED counts as a sync in progress, and FINISHED or a null service leaves the initial
        // state.
        if (instance != null) {
            TUIConversationService.SyncState syncState = instance.getSyncState();
            if (syncState == TUIConversationService.SyncState.FAILED) {
                loadState.onSyncFailed();
            } else if (syncState != TUIConversationService.SyncState.FINISHED) {
                loadState.onSyncStarted();
            }
        }
    }

    private void runIfActive(Runnable runnable) {
        if (!isActive()) {
            return;
        }
        runnable.run();
        notifyStateChanged();
    }

    private void loadMoreInternal() {
        loadConversations(false);
    }

    private void reloadInternal() {
        // A reload starts when no load is running, or even while loading when the status is
        // FAILED.
        if (!loadState.isLoading() || loadState.getStatus() == TencentConversationLoadState.Status.FAILED) {
            loadConversations(true);
        }
    }

    private void loadConversations(boolean clearWhenSuccess) {
        if (destroyed) {
            return;
        }
        // The load state decides whether to issue a request from the clear flag, the active flag
        // and whether the provider has reached its end. A returned id of 0 means no request was
        // started.
        final long requestId = loadState.startRequest(clearWhenSuccess, isActive(),
                conversationProvider.isLoadFinished());
        notifyStateChanged();
        if (requestId == 0L) {
            // When nothing was started and nothing is loading, the adapter is told to hide its
            // loading indicator.
            if (adapter != null && !loadState.isLoading()) {
                adapter.onLoadingStateChanged(false);
            }
            return;
        }
        IUIKitCallback<List<ConversationInfo>> callback = new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                runOnMainThread(() -> onLoadSucceeded(requestId, data));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                runOnMainThread(() -> onLoadFailed(requestId));
            }

            private void onLoadSucceeded(long currentRequestId, List<ConversationInfo> data) {
                // A reply for an older request, or one arriving after the presenter went inactive,
                // is ignored.
                if (!isActive() || !loadState.isCurrentRequest(currentRequestId)) {
                    return;
                }
                onLoadConversationCompleted(data);
                // A true result asks for another full reload, which starts only after the current
                // state has been reported.
                boolean shouldReload = loadState.finishRequest(currentRequestId, true);
                notifyStateChanged();
                // Gated by canLoadMarked and markedLoaded, so it runs only once, after a
                // successful load.
                loadMarkedConversation();
                if (shouldReload) {
                    loadConversations(true);
                }
            }

            private void onLoadFailed(long currentRequestId) {
                if (!isActive() || !loadState.isCurrentRequest(currentRequestId)) {
                    return;
                }
                if (adapter != null) {
                    adapter.onLoadingStateChanged(false);
                }
                boolean shouldReload = loadState.finishRequest(currentRequestId, false);
                notifyStateChanged();
                if (shouldReload) {
                    loadConversations(true);
                }
            }
        };
        if (clearWhenSuccess) {
            // Both paths use a page size of 100. A full reload starts from 0L, while load more
            // continues from the provider's own position.
            conversationProvider.loadConversation(0L, 100, callback);
        } else {
            conversationProvider.loadMoreConversation(100, callback);
        }
    }

    private void runOnMainThread(Runnable runnable) {
        // Calls made on the main thread run at once. Other calls are posted, which destroy can
        // still cancel.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void destroy() {
        // Marking destroyed first makes any runnable that is already running or not yet removed
        // return early. The callback and adapter are then cleared so no late reply reaches them.
        markDestroyed();
        loadState.release();
        stateCallback = null;
        adapter = null;
        mainHandler.removeCallbacksAndMessages(null);
        V2TIMManager.getConversationManager().removeConversationListener(syncListener);
        super.destroy();
    }

    @Override
    protected void dispatchConversationEvent(Runnable runnable) {
        runOnMainThread(() -> runIfActive(runnable));
    }

    @Override
    public boolean isLoadFinished() {
        return conversationProvider.isLoadFinished();
    }

    boolean isActive() {
        // Example: if GlobalParams.lastMessage changes after construction, the equals check fails,
        // so events, loads and notifications all stop.
        return !disabled
                && !destroyed
                && LoginSessionManager.containsAccount(chatSession)
                && TextUtils.equals(globalKey, GlobalParams.lastMessage)
                && LoginSessionManager.isSessionActive(globalKey)
                && LoginSessionManager.isLoggedUser(globalKey)
                && TUILogin.isUserLogined()
                && !TextUtils.isEmpty(loginUser)
                && TextUtils.equals(loginUser, TUILogin.getLoginUser());
    }

    @Override
    public void loadMarkedConversation() {
        if (!isActive() || !loadState.canLoadMarked() || markedLoaded) {
            return;
        }
        markedLoaded = true;
        super.loadMarkedConversation();
    }

    @Override
    public void loadMoreConversation() {
        runOnMainThread(this::loadMoreInternal);
    }

    void notifyStateChanged() {
        if (destroyed) {
            return;
        }
        // Reading the callback once into a local means the null check and the call use the same
        // reference, even if destroy clears the field.
        StateCallback callback = stateCallback;
        if (callback == null) {
            return;
        }
        // hasConversations is true when the superclass's loaded list holds at least one
        // conversation.
        callback.onStateChanged(loadState.getStatus(), !loadedConversationInfoList.isEmpty());
    }

    void markDestroyed() {
        destroyed = true;
    }

    @Override
    public void reLoadConversation() {
        runOnMainThread(this::reloadInternal);
    }
}
