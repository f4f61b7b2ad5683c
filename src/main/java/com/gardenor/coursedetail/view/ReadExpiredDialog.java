package com.gardenor.coursedetail.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;

/**
 * Picture-book prompt shown after the lesson has ended: the enter button runs the confirm
 * listener and closes, the cancel button only closes.
 */
public class ReadExpiredDialog extends Dialog {

    /** Confirm and close of the picture-book prompt. */
    public interface PicBookCallback {
        void onConfirm();

        void onClose();
    }

    private Runnable onConfirmListener;

    public ReadExpiredDialog(@NonNull Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_unlock_hll_layout, null);
        TextView tvEnter = view.findViewById(R.id.tv_unlock);
        TextView tvDismiss = view.findViewById(R.id.tv_dismiss);
        ResourceUtil.setViewText(tvEnter, "course_detail_read_dialog_enter");
        ResourceUtil.setViewText(tvDismiss, "course_detail_read_dialog_cancel");
        ResourceUtil.setViewText(view.findViewById(R.id.tv_title), "course_detail_read_expired_desc");
        tvEnter.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.run();
            }
            dismiss();
        });
        tvDismiss.setOnClickListener(v -> dismiss());
        setContentView(view);
    }

    public void setOnConfirmListener(Runnable listener) {
        onConfirmListener = listener;
    }
}
