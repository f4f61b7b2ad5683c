/*
 * Shows a tip in a given container that asks the user to turn on notifications. It hides the tip
 * whenever permission is already granted or any canShowTip condition fails. showTip inflates a
 * fresh view, and refreshVisibility shows or hides it and reports a display once per visible
 * stretch. The button either requests the notification permission or opens the system notification
 * settings. Once dismiss is called, showTip does nothing for the rest of this object's life.
 */
package com.gardenor.international.tencentchat;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.logsdk.userevent.NotificationPermissionStatusTracker;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.international.R;
import com.gardenor.tencentchat.ConversationInitializer;
import com.gardenor.tencentchat.LoginSessionManager;
import notification.NotificationSettings;

import java.util.function.BooleanSupplier;

@NBSInstrumented
public final class NotificationPermissionTip {

    private final Activity activity;
    private final BooleanSupplier chatTabEnabled;
    private View tipView;
    private View buttonView;
    private boolean dismissed;
    private boolean tipShown;

    public NotificationPermissionTip(Activity activity, BooleanSupplier chatTabEnabled) {
        this.activity = activity;
        this.chatTabEnabled = chatTabEnabled;
    }

    public void showTip(ViewGroup container) {
        if (dismissed || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Unhooks and hides any earlier tip and then clears the container, so repeated calls leave
        // a single tip view.
        resetView();
        container.removeAllViews();
        tipView = LayoutInflater.from(activity)
                .inflate(R.layout.tencent_chat_notification_permission_tip, container, false);
        container.addView(tipView);

        ResourceUtil.setTextById(tipView, R.id.tencent_notification_permission_tip_title, "tencent_chat_notification_tip_title");
        ResourceUtil.setTextById(tipView, R.id.tencent_notification_permission_tip_subtitle, "tencent_chat_notification_tip_subtitle");
        ResourceUtil.setTextById(tipView, R.id.tencent_notification_permission_tip_button, "tencent_chat_notification_tip_button");

        buttonView = tipView.findViewById(R.id.tencent_notification_permission_tip_button);
        buttonView.setOnClickListener(this::onButtonClick);
        // The new view starts visible or gone depending on refreshVisibility, so a freshly
        // inflated tip may stay hidden.
        refreshVisibility();
    }

    public void dismiss() {
        dismissed = true;
        resetView();
    }

    public void refreshVisibility() {
        if (tipView == null) {
            return;
        }
        final boolean show = canShowTip() && !PermissionUtil.isNotificationEnabled(activity);
        tipView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            tipShown = false;
        } else if (!tipShown && activity.hasWindowFocus() && tipView.isShown()) {
            tipShown = true;
            ConversationInitializer.reportTopNoticeView(activity);
        }
    }

    private void onButtonClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // A click from a stale button, or on a tip that is hidden or no longer allowed, only
        // resyncs visibility. Every return path pairs the instrumentation enter and exit calls.
        if (view != buttonView || tipView == null || !tipView.isShown() || !canShowTip()) {
            refreshVisibility();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        ConversationInitializer.reportTopNoticeClick(activity);
        NotificationPermissionStatusTracker.checkAndReport(activity);
        // If permission is already granted, the tip is simply hidden. If a rationale is needed,
        // POST_NOTIFICATIONS is requested; otherwise the user is sent to the system notification
        // settings.
        if (PermissionUtil.isNotificationEnabled(activity)) {
            refreshVisibility();
        } else if (PermissionUtil.needsNotificationPermissionRationale(activity)) {
            PermissionUtil.markNotificationPermissionRequested();
            activity.requestPermissions(
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    10095
            );
        } else {
            NotificationSettings.openNotificationSettings(activity);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private boolean canShowTip() {
        // Every condition must hold, including GlobalParams.w being exactly zero and an active
        // session for GlobalParams.lastMessage.
        return !dismissed
                && !activity.isFinishing()
                && !activity.isDestroyed()
                && GlobalParams.w == 0
                && chatTabEnabled.getAsBoolean()
                && GlobalParams.useNewUi
                && GlobalParams.isSyncing
                && LoginSessionManager.isSessionActive(GlobalParams.lastMessage);
    }

    /**
     * Detaches the listener and hides the old view but leaves it in its container; showTip is what
     * removes it from there.
     */
    private void resetView() {
        if (buttonView != null) {
            buttonView.setOnClickListener(null);
        }
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
        tipView = null;
        buttonView = null;
    }
}
