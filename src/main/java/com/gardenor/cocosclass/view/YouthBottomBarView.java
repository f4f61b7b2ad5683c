/*
 * Bottom bar built in code: a filled background with one chat icon at the right edge, vertically
 * centred. Taps on the icon are passed to the registered BottomBarCallback as item 10.
 */
package com.gardenor.cocosclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.cocosclass.R;

import callback.BottomBarCallback;

@NBSInstrumented
public class YouthBottomBarView extends FrameLayout implements View.OnClickListener {
    private ImageView mIvChat;  // 聊天按钮
    private BottomBarCallback mCallback;


    public YouthBottomBarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public YouthBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YouthBottomBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Built entirely in code, with no layout inflation.
     */
    private void init(Context context) {

        // 背景颜色
        setBackgroundColor(0xFFFFE69C);

        // 聊天按钮
        mIvChat = new ImageView(context);
        mIvChat.setImageResource(R.drawable.ic_chat_class);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mIvChat.setLayoutParams(lp);
        // Padding of 16 dp on the sides and 8 dp above and below enlarges the tap area without
        // scaling the icon.
        int pdH = ScreenUtils.dp2px(16f);
        int pdV = ScreenUtils.dp2px(8f);
        mIvChat.setPadding(pdH, pdV, pdH, pdV);
        mIvChat.setOnClickListener(this);
        addView(mIvChat);
    }

    @Override
    public void onClick(View v) {
        // Only the chat icon is handled; without a callback the tap is ignored.
        if (v == mIvChat) {
            if (mCallback != null) {
                mCallback.onItemClick(10);
            }
        }
    }

    /**
     * Replaces any previous callback; passing null stops forwarding.
     */
    public void setCallback(BottomBarCallback callback) {
        mCallback = callback;
    }
}
