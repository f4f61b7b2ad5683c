/*
 * Shows a dialog whose title and two button labels are filled from localized string keys when it
 * is created. The "not open" button only dismisses it. The "open" button dismisses it and then
 * calls NotificationSettings.openSettings with the dialog's context. Each click handler is
 * bracketed by NBS instrumentation enter and exit calls, so the click is recorded as one action.
 */
package com.gardenor.account.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.basiclib.util.ResUtils;

import notification.NotificationSettings;

@NBSInstrumented
public class NotificationSettingDialog extends Dialog {
    private View contentView;

    private View notOpenButton;
    private View openButton;

    public NotificationSettingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the window background lets only the inflated layout's own drawing show, instead
        // of the default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The layout is inflated with no parent and handed to setContentView at the end, so every
        // view lookup and text change happens before the dialog shows it.
        contentView = View.inflate(getContext(), R.layout.dialog_notification_not_enable, null);

        notOpenButton = contentView.findViewById(R.id.tv_not_open);
        ResUtils.setText(notOpenButton, "noti_setting_not_open_btn");
        notOpenButton.setOnClickListener((v) -> onNotOpenClick(v));

        openButton = contentView.findViewById(R.id.tv_open);
        ResUtils.setText(openButton, "noti_setting_to_open_btn");
        openButton.setOnClickListener((v) -> onOpenClick(v));

        View titleView = contentView.findViewById(R.id.tv_title);
        ResUtils.setText(titleView, "noti_setting_not_open_dialogue_content");

        setContentView(contentView);
    }

    private void onNotOpenClick(View notOpenButton) {
        // Exit must follow dismiss, so the dismissal is counted inside the recorded click.
        NBSActionInstrumentation.onClickEventEnter(notOpenButton);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onOpenClick(View openButton) {
        NBSActionInstrumentation.onClickEventEnter(openButton);
        dismiss();
        // The dialog is dismissed before the settings screen is opened, so it is already gone when
        // the user comes back.
        NotificationSettings.openSettings(getContext());
        NBSActionInstrumentation.onClickEventExit();
    }
}
