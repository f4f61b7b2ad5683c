/*
 * Attaches per-page chat helpers to every TUIBaseChatActivity through application-wide activity
 * lifecycle callbacks. When such an activity is created, a FragmentObserver is stored as a tag on
 * its decor view and registered for fragment callbacks, including nested fragments. The observer
 * finds TUIBaseChatFragment instances whose view contains their ChatView and builds a
 * ChatPageBinding for each. Each binding owns a ChatPageCoordinator, a language watcher, a styler
 * and, for group chats, a reply indicator, and passes fragment resume and pause on to them.
 * Activity start rescans the fragments, and activity destruction releases every binding and clears
 * the tag.
 */
package com.gardenor.tencentchat.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gardenor.tencentchat.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Cannot be instantiated. register must run before chat activities are created, because an
 * observer is installed only from onActivityCreated; an activity created earlier never gets one,
 * and its start callback finds nothing.
 */
public final class ChatPageObserverRegistry {

    /**
     * Set once by register. A non-null value means the callbacks are already registered, so later
     * calls return early.
     */
    private static Application application;

    /**
     * Each callback ignores activities that are not TUIBaseChatActivity. Resume, pause, stop and
     * save-state are not used.
     */
    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!(activity instanceof TUIBaseChatActivity)) {
                return;
            }
            attachObserver((TUIBaseChatActivity) activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (!(activity instanceof TUIBaseChatActivity)) {
                return;
            }
            // Rescanning on start picks up chat fragments whose views already existed without a
            // binding. bindFragment returns early for fragments whose binding is unchanged, so
            // repeated starts are cheap.
            FragmentObserver observer = getObserver(activity);
            if (observer != null) {
                FragmentObserver.start(observer);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (!(activity instanceof TUIBaseChatActivity)) {
                return;
            }
            FragmentObserver observer = getObserver(activity);
            if (observer != null) {
                FragmentObserver.dispose(observer);
            }
            // Removing the tag drops the decor view's reference to the disposed observer, so
            // findObserver returns null after destruction.
            activity.getWindow().getDecorView().setTag(R.id.tencent_chat_page_observer, null);
        }
    };

    private ChatPageObserverRegistry() {
    }

    /**
     * Synchronized and idempotent. Only the first call whose application context is an Application
     * registers the callbacks; null contexts and every later call are ignored.
     */
    public static synchronized void register(Context context) {
        if (context == null) {
            return;
        }
        if (application != null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (!(applicationContext instanceof Application)) {
            return;
        }
        application = (Application) applicationContext;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    static void attachObserver(TUIBaseChatActivity activity) {
        installObserver(activity);
    }

    static FragmentObserver getObserver(Activity activity) {
        return findObserver(activity);
    }

    private static void installObserver(TUIBaseChatActivity activity) {
        // The decor view tag is the only record of an activity's observer, so a repeated create
        // for the same window does not register the callbacks twice.
        if (findObserver(activity) != null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentObserver observer = new FragmentObserver(fragmentManager);
        activity.getWindow().getDecorView().setTag(R.id.tencent_chat_page_observer, observer);
        // Passing true makes the callbacks recursive, so they also fire for fragments held in
        // child fragment managers.
        fragmentManager.registerFragmentLifecycleCallbacks(observer, true);
        // The immediate scan binds any chat fragment whose view already exists, because
        // onFragmentViewCreated is not replayed for it.
        FragmentObserver.start(observer);
    }

    private static FragmentObserver findObserver(Activity activity) {
        Object holder = activity.getWindow().getDecorView().getTag(R.id.tencent_chat_page_observer);
        return holder instanceof FragmentObserver ? (FragmentObserver) holder : null;
    }

    /**
     * One per chat activity. Maps each chat fragment to its live binding. released flips once, in
     * detach, and turns every later scan, bind and resume update into a no-op.
     */
    private static final class FragmentObserver extends FragmentManager.FragmentLifecycleCallbacks {

        private final FragmentManager fragmentManager;
        private final Map<TUIBaseChatFragment, ChatPageBinding> fragmentBindings = new IdentityHashMap<>();
        private boolean released;

        private FragmentObserver(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        static void start(FragmentObserver observer) {
            observer.scanFragments();
        }

        static void dispose(FragmentObserver observer) {
            observer.detach();
        }

        @Override
        public void onFragmentViewCreated(
                @NonNull FragmentManager fm,
                @NonNull Fragment fragment,
                @NonNull View view,
                @Nullable Bundle savedInstanceState
        ) {
            if (fragment instanceof TUIBaseChatFragment) {
                bindFragment((TUIBaseChatFragment) fragment, view);
            }
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
            // Removing the entry before releasing it means detach cannot release the same binding
            // a second time.
            ChatPageBinding binding = fragmentBindings.remove(fragment);
            if (binding != null) {
                ChatPageBinding.release(binding);
            }
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
            updateResumed(fragment, true);
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
            updateResumed(fragment, false);
        }

        /**
         * Pause and resume for fragments with no binding, such as non-chat or not-yet-bound
         * fragments, are ignored.
         */
        private void updateResumed(Fragment fragment, boolean resumed) {
            ChatPageBinding binding = fragmentBindings.get(fragment);
            if (released || binding == null) {
                return;
            }
            ChatPageBinding.setResumed(binding, resumed);
        }

        private void scanFragments() {
            if (released) {
                return;
            }
            scanFragmentsIn(fragmentManager);
        }

        /**
         * Depth-first walk over the fragment tree: each chat fragment with a view is bound, and
         * the children of each added fragment are scanned too. The isAdded check matters because
         * getChildFragmentManager throws for a fragment that is not attached to a host.
         */
        private void scanFragmentsIn(FragmentManager manager) {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment instanceof TUIBaseChatFragment && fragment.getView() != null) {
                    bindFragment((TUIBaseChatFragment) fragment, fragment.getView());
                }
                if (fragment.isAdded()) {
                    scanFragmentsIn(fragment.getChildFragmentManager());
                }
            }
        }

        /**
         * The passed view must still be the fragment's current view, so a stale view is rejected.
         * The fragment also needs chat info with a non-empty id, and its ChatView must sit inside
         * that view.
         */
        private void bindFragment(TUIBaseChatFragment fragment, View view) {
            if (released
                    || fragment.getView() != view
                    || fragment.getChatInfo() == null
                    || TextUtils.isEmpty(fragment.getChatInfo().getId())) {
                return;
            }
            ChatView chatView = fragment.getChatView();
            if (chatView == null || !isDescendant(view, chatView)) {
                return;
            }
            ChatPageBinding existingBinding = fragmentBindings.get(fragment);
            // A binding that already holds the same root view and ChatView is kept. Otherwise the
            // old binding is released before the new one replaces it, so each fragment has at most
            // one live binding.
            if (existingBinding != null
                    && ChatPageBinding.getView(existingBinding) == view
                    && ChatPageBinding.getChatView(existingBinding) == chatView) {
                return;
            }
            if (existingBinding != null) {
                ChatPageBinding.release(existingBinding);
            }
            ChatPageCoordinator controller = new ChatPageCoordinator(fragment, chatView);
            ChatPageBinding binding = new ChatPageBinding(view, chatView, controller);
            fragmentBindings.put(fragment, binding);
            // The binding is stored before attach. Because onFragmentResumed may already have
            // fired before this bind, the current isResumed value is applied explicitly.
            controller.attach();
            ChatPageBinding.setResumed(binding, fragment.isResumed());
        }

        /**
         * Walks up the parent chain from candidate and returns true once ancestor is reached,
         * including when candidate is the ancestor itself. It returns false when the chain ends at
         * a parent that is not a View, such as the view root.
         */
        private boolean isDescendant(View ancestor, View candidate) {
            View current = candidate;
            while (current != null) {
                if (current == ancestor) {
                    return true;
                }
                ViewParent parent = current.getParent();
                current = parent instanceof View ? (View) parent : null;
            }
            return false;
        }

        /**
         * Runs at most once. It unregisters from the fragment manager before releasing the
         * bindings, so no callback can create a new binding during teardown.
         */
        private void detach() {
            if (released) {
                return;
            }
            released = true;
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            for (ChatPageBinding binding : fragmentBindings.values()) {
                ChatPageBinding.release(binding);
            }
            fragmentBindings.clear();
        }
    }

    /**
     * Groups the helpers built for one fragment view so they are released together. chatView holds
     * the fragment's root view and chatView2 the ChatView inside it; both are compared in
     * bindFragment.
     */
    private static final class ChatPageBinding {

        private final View chatView;
        private final ChatView chatView2;
        private final ChatPageCoordinator controller;
        private final LanguageChangeWatcher tracker;
        private final ChatViewStyler helper;
        private final ReplyIndicatorController indicatorController;

        private ChatPageBinding(View chatView, ChatView chatView2, ChatPageCoordinator controller) {
            this.chatView = chatView;
            this.chatView2 = chatView2;
            this.controller = controller;
            tracker = new LanguageChangeWatcher(controller, chatView2.getContext());
            helper = new ChatViewStyler(chatView2);
            // Only group conversations get a reply indicator. It receives the coordinator's
            // isSessionValid as its page-active check and isPageReady as its enabled check. For
            // other types the field stays null, and each use checks for that.
            indicatorController = chatView2.getChatInfo().getType() == V2TIMConversation.V2TIM_GROUP
                    ? new ReplyIndicatorController(chatView2, controller::isSessionValid, () -> controller.isPageReady())
                    : null;
        }

        static View getView(ChatPageBinding binding) {
            return binding.chatView;
        }

        static ChatView getChatView(ChatPageBinding binding) {
            return binding.chatView2;
        }

        static void setResumed(ChatPageBinding binding, boolean resumed) {
            binding.applyResumed(resumed);
        }

        static void release(ChatPageBinding binding) {
            binding.release();
        }

        /**
         * The coordinator is destroyed last, after the watcher and indicator that were built with
         * references to it.
         */
        private void release() {
            tracker.release();
            helper.release();
            if (indicatorController != null) {
                indicatorController.destroy();
            }
            controller.destroy();
        }

        /**
         * Resume makes the coordinator active and starts the indicator's listeners; pause reverses
         * both.
         */
        private void applyResumed(boolean resumed) {
            controller.setActive(resumed);
            if (indicatorController != null) {
                indicatorController.setStarted(resumed);
            }
        }
    }
}
