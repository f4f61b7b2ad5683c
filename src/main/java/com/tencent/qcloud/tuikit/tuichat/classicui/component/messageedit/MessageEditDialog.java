/*
 * Dialog that edits the text of a message sent by the logged-in user. originalText is the baseline
 * the edit is sent against. Saving is enabled only when the input is non-blank and differs from
 * that baseline, and no save or unresolved conflict is in progress. Remote changes to the same
 * message replace the baseline and input at once, or wait in pendingLatestText while a save runs
 * and are applied if it fails. Callbacks run on the UI thread and are ignored once the dialog is
 * hidden or the login user has changed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.component.messageedit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

@NBSInstrumented
public final class MessageEditDialog extends Dialog {
    private final ChatPresenter presenter;
    private final TUIMessageBean message;
    private final String loginUser;
    /**
     * Passed to editTextMessage as the old text and compared with the input to decide whether
     * saving is allowed.
     */
    private String originalText;
    private EditText input;
    private TextView error;
    private Button save;
    private Button cancel;
    private boolean saving;
    /**
     * Set after an edit-conflict error that carried no latest text; it keeps save disabled until
     * fresh text arrives.
     */
    private boolean conflict;
    /**
     * Latest remote text received during a save. handleError applies it, while a successful save
     * dismisses without using it.
     */
    private String pendingLatestText;

    public MessageEditDialog(Context context, ChatPresenter presenter, TUIMessageBean message) {
        super(context, R.style.TUIKit_AlertDialogStyle);
        this.presenter = presenter;
        this.message = message;
        // Captured once so isCurrentEditor can detect a later user switch.
        this.loginUser = TUILogin.getLoginUser();
        this.originalText = presenter.getTextMessageForEdit(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.tencent.qcloud.tuikit.tuichat.R.layout.message_edit_dialog);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.message_edit_title))
                .setText(TUIKitI18n.get("tencent_chat_message_edit_title"));
        input = findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.message_edit_input);
        error = findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.message_edit_error);
        save = findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.message_edit_save);
        cancel = findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.message_edit_cancel);
        input.setText(originalText);
        input.setSelection(input.length());
        save.setText(TUIKitI18n.get("tencent_chat_message_edit_save"));
        cancel.setText(TUIKitI18n.get("cancel"));
        cancel.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          NBSActionInstrumentation.onClickEventEnter(v);
                                          dismiss();
                                          NBSActionInstrumentation.onClickEventExit();
                                      }
                                  });
        save.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            handleSave();
            NBSActionInstrumentation.onClickEventExit();
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveState();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        updateSaveState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // Width is 85% of the screen, capped at 400dp; for example, a 1080px screen at density
            // 3 gives min(918, 1200) = 918px.
            int maxWidth = Math.round(400 * getContext().getResources().getDisplayMetrics().density);
            window.setLayout(
                    Math.min(Math.round(screenWidth * 0.85f), maxWidth),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        input.requestFocus();
    }

    @Override
    protected void onStop() {
        pendingLatestText = null;
        super.onStop();
    }

    public void onMessageModified(TUIMessageBean latestMessage) {
        ThreadUtils.runOnUiThread(() -> {
            if (!isCurrentEditor()) {
                return;
            }
            String latestText = getLatestText(latestMessage);
            if (latestText == null) {
                return;
            }
            if (saving) {
                // Compares against the last stashed text, or the baseline if there is none, so
                // only a real change replaces the stash.
                String savingOriginalText = pendingLatestText == null ? originalText : pendingLatestText;
                if (!TextUtils.equals(savingOriginalText, latestText)) {
                    pendingLatestText = latestText;
                }
                return;
            }
            // Outside a save, whatever the user has typed is overwritten by the remote text.
            loadLatestText(latestText, false);
        });
    }

    private String getLatestText(TUIMessageBean latestMessage) {
        // Accepts only changes to this same message that were sent by the user who opened the
        // editor.
        if (latestMessage == null || !TextUtils.equals(message.getId(), latestMessage.getId())
                || !TextUtils.equals(loginUser, latestMessage.getSender())) {
            return null;
        }
        return presenter.getTextMessageForEdit(latestMessage);
    }

    private void loadLatestText(String latestText, boolean clearConflict) {
        // clearConflict forces a reload even when latestText equals the baseline. For example, if
        // the text goes from A to B and back to A during a save, pendingLatestText and
        // originalText are both A, but the input still holds the user's edit.
        boolean textChanged = clearConflict || !TextUtils.equals(originalText, latestText);
        // With the text unchanged, this returns early only when no conflict is waiting, so a
        // conflict is still cleared.
        if (!textChanged && !conflict) {
            return;
        }
        conflict = false;
        originalText = latestText;
        if (textChanged) {
            input.setText(latestText);
            input.setSelection(input.length());
        }
        error.setVisibility(View.GONE);
        updateSaveState();
    }

    private void handleSave() {
        if (!isCurrentEditor() || !save.isEnabled()) {
            return;
        }
        // While the request runs, the input is frozen and cancel is relabelled as close.
        saving = true;
        input.setEnabled(false);
        cancel.setText(TUIKitI18n.get("tencent_chat_message_edit_close"));
        save.setText(TUIKitI18n.get("tencent_chat_message_edit_saving"));
        error.setVisibility(View.GONE);
        updateSaveState();
        presenter.editTextMessage(message, originalText, input.getText().toString(), new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                // Posted through the input view so dismissal runs on the UI thread; it is skipped
                // if the dialog is gone or the user has changed.
                input.post(() -> {
                    if (isCurrentEditor()) {
                        dismiss();
                    }
                });
            }

            @Override
            public void onError(String module, int code, String desc) {
                handleError(code, desc, null);
            }

            @Override
            public void onError(int code, String desc, TUIMessageBean data) {
                handleError(code, desc, data);
            }
        });
    }

    private void handleError(int errorCode, String desc, TUIMessageBean data) {
        input.post(() -> {
            if (!isCurrentEditor()) {
                return;
            }
            saving = false;
            input.setEnabled(true);
            cancel.setText(TUIKitI18n.get("cancel"));
            save.setText(TUIKitI18n.get("tencent_chat_message_edit_save"));
            // Text stashed during the save takes precedence over text carried in the error data,
            // and its presence forces the input to be reloaded.
            boolean appliedLatestText = pendingLatestText != null;
            String latestText = pendingLatestText == null ? getLatestText(data) : pendingLatestText;
            pendingLatestText = null;
            if (latestText != null) {
                loadLatestText(latestText, appliedLatestText);
            }
            // 8006 marks an edit conflict
            conflict = errorCode == 8006 && latestText == null;
            // A conflict resolved by loading the latest text keeps the error hidden; every other
            // failure shows the description.
            if (errorCode == 8006 && latestText != null) {
                error.setVisibility(View.GONE);
            } else {
                error.setText(desc);
                error.setVisibility(View.VISIBLE);
            }
            updateSaveState();
        });
    }

    private boolean isCurrentEditor() {
        // False once the dialog is hidden, the user logs out or another user logs in.
        return isShowing() && TUILogin.isUserLogined() && TextUtils.equals(loginUser, TUILogin.getLoginUser());
    }

    private void updateSaveState() {
        String nextText = input.getText().toString();
        // For example, with a baseline of "hi", the input "hi " enables save, while "   " or "hi"
        // does not.
        save.setEnabled(!saving && !conflict && !nextText.trim().isEmpty() && !TextUtils.equals(originalText, nextText));
    }
}
