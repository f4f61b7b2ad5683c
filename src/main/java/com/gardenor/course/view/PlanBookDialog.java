/*
 * Shows an AlertDialog with a custom layout holding a title, a message, a confirm button and an
 * optional cancel button, and reports the tap to an ICourseService.IPlanBookCallBack. showDialog
 * builds and styles the dialog. The two click helpers dismiss it first and only then call the
 * callback. showConfirmDialog is the one-button form of showDialog.
 */
package com.gardenor.course.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.course.ICourseService;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.course.R;

@NBSInstrumented
public class PlanBookDialog {

    /**
     * A null callback is allowed: the dialog still closes. The instrumentation enter and exit
     * calls bracket the whole click.
     */
    private static void onCancelClick(final Dialog dialog, final ICourseService.IPlanBookCallBack callBack, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dialog.dismiss();
        if (callBack != null) {
            callBack.cancel();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private static void onConfirmClick(final Dialog dialog, final ICourseService.IPlanBookCallBack callBack, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dialog.dismiss();
        if (callBack != null) {
            callBack.confirm();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Passes an empty cancel text, which makes showDialog hide the cancel button, so only confirm
     * is offered.
     */
    public static void showConfirmDialog(Context context, String title, String content,
                                         String confirmText, ICourseService.IPlanBookCallBack callBack) {
        showDialog(context, title, content, confirmText, "", callBack);
    }

    public static void showDialog(Context context, String title, String content,
                                  String confirmText, String cancelText, ICourseService.IPlanBookCallBack callBack) {
        View rootView = View.inflate(context, R.layout.dialog_plan_book_layout, null);
        final Dialog dialog = new AlertDialog.Builder(context)
                .setView(rootView)
                .create();

        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        TextView contentView = (TextView) rootView.findViewById(R.id.content);
        TextView confirmView = (TextView) rootView.findViewById(R.id.confirm);
        TextView cancelView = (TextView) rootView.findViewById(R.id.cancel);
        // Null and empty text both count as empty here, and either one hides the cancel button
        // with GONE.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(cancelText);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        confirmView.setText(confirmText);
        cancelView.setVisibility((!TextUtils.isEmpty(cancelText)) ? View.VISIBLE : View.GONE);

        // Both listeners capture the final dialog, so each tap can dismiss it before the callback
        // fires.
        cancelView.setOnClickListener((v) -> {
            onCancelClick(dialog, callBack, v);
        });
        confirmView.setOnClickListener((v) -> {
            onConfirmClick(dialog, callBack, v);
        });

        titleView.setText(title);
        contentView.setText(content);

        // The window is styled after show(). Its decor background is made transparent so only the
        // inflated layout's own background is drawn. With width MATCH_PARENT and 38dp start and
        // end padding, the dialog spans the screen width minus 76dp.
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPaddingRelative(ScreenUtils.dipToPx(38.0F), 0, ScreenUtils.dipToPx(38.0F), 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
