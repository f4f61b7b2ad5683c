/*
 * Shows a bar with one tappable icon at its trailing edge and forwards taps to a registered
 * BottomBarCallback. The icon is built in code and uses this view as its click listener. A tap
 * calls callback.onAction(10), but only when setCallback has supplied a callback.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.youthclass.R;

import callback.BottomBarCallback;

/**
 * 青少课底部操作条
 */
@NBSInstrumented
public class YouthBottomBarView extends FrameLayout implements View.OnClickListener {

    private ImageView ivIcon;
    private BottomBarCallback callback;


    public YouthBottomBarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public YouthBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public YouthBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // This is a fully opaque ARGB color.
        this.setBackgroundColor(0xffffe69c);

        ivIcon = new ImageView(context);
        ivIcon.setImageResource(R.drawable.ic_chat_class);
        android.widget.FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // END gravity puts the icon on the trailing side, which follows the layout direction.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        ivIcon.setLayoutParams(params);
        // The padding enlarges the touch area to 16dp left and right and 8dp top and bottom,
        // converted to pixels.
        int padding16 = ScreenUtils.dipToPx(16.0F);
        int padding8 = ScreenUtils.dipToPx(8.0F);
        ivIcon.setPadding(padding16, padding8, padding16, padding8);
        ivIcon.setOnClickListener(this);
        this.addView(ivIcon);
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the handler, and the exit always runs
        // because there is no early return.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == ivIcon) {
            // Taps before setCallback are ignored.
            if (callback != null) {
                callback.onAction(10);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This replaces any earlier callback, and passing null turns taps off.
     */
    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }
}
