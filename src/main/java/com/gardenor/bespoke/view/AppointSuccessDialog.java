/*
 * Shows a full-screen reminder dialog with a title, a hint message and one confirm button. The
 * constructor sizes the window to the display's pixel width and height, inflates the layout and
 * binds the views with default localized texts. setHintText and setTitle can replace those texts
 * afterwards. Tapping confirm dismisses the dialog and then posts an AppointSucEvent on the
 * default EventBus, so subscribers elsewhere learn that the user acknowledged it.
 */
package com.gardenor.bespoke.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.global.AppConstants;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.AppointSucEvent;

import org.greenrobot.eventbus.EventBus;

public class AppointSuccessDialog extends Dialog {
    private TextView hintView;
    private TextView titleView;

    public AppointSuccessDialog(Activity context) {
        super(context, AppConstants.shareDialogStyle);

        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back-press cancelling closes the dialog without posting the event, because only the
        // confirm button posts it.
        setCancelable(true);

        // 设置window属性
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // 铺满整个屏幕
        attrs.width = dm.widthPixels;
        // Both sizes are absolute pixel values taken from the display metrics, not MATCH_PARENT.
        attrs.height = dm.heightPixels;
        window.setAttributes(attrs);
        setContentView(R.layout.confirm_dialog_layout);

        // This runs after setContentView because findViewById only finds views once the layout has
        // been inflated.
        initViews();
    }

    private void initViews() {
        hintView = (TextView) findViewById(R.id.hint_text);
        titleView = (TextView) findViewById(R.id.title);
        View confirm = findViewById(R.id.confirm);
        ResUtils.setText(titleView, "common_title_reminder");
        ResUtils.setText(confirm, "common_dialog_go_it_btn");
        ResUtils.setText(hintView, "msg_not_turned_on_tips");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                // The event is posted after dismiss, so subscribers run with the dialog already
                // closing.
                EventBus.getDefault().post(new AppointSucEvent());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setHintText(String hint) {
        // If the hint view was not found, the call is silently ignored.
        if (hintView != null) {
            hintView.setText(hint);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the layout's own title view; the window title is turned off by
        // FEATURE_NO_TITLE.
        titleView.setText(title);
    }
}
