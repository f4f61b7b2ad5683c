/*
 * Shows a chat icon with a small red unread dot pinned to the icon's top-end corner; the dot
 * starts hidden.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.multiclass.R;

/**
 * 聊天信息
 */

public class MultiClassChatView extends RelativeLayout {

    private static final int DOT_SIZE = DensityUtil.dipToPx(8);

    private ImageView chatView;
    private ImageView dot;

    public MultiClassChatView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        chatView = new ImageView(context);
        chatView.setImageResource(R.drawable.icon_message_multi);
        // The id serves only as the anchor for the dot's ALIGN_END and ALIGN_TOP rules.
        // RelativeLayout resolves it among this layout's own children, so the same id on a view in
        // the enclosing bar does not clash with it.
        chatView.setId(R.id.tag_secend);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        chatView.setLayoutParams(layoutParams);
        addView(chatView);

        dot = new ImageView(context);
        dot.setImageResource(R.drawable.circle_red);
        LayoutParams lp = new LayoutParams(DOT_SIZE, DOT_SIZE);
        lp.addRule(ALIGN_END, R.id.tag_secend);
        lp.addRule(ALIGN_TOP, R.id.tag_secend);
        // The dot is added second, so it draws over the icon's corner.
        addView(dot, lp);

        // Starts hidden, so a new chat view shows only the icon until markUnread or
        // setDotVisible(true) is called.
        setDotVisible(false);
    }

    public void markUnread(String message, boolean visible) {
        // 消息标识
        dot.setVisibility(VISIBLE);
        if (visible) {
            setDotVisible(true);
        }
    }

    public void setDotVisible(boolean visible) {
        dot.setVisibility(visible ? VISIBLE : GONE);
    }
}
