/*
 * Vertical LinearLayout that treats its first child as a header and shows or hides every later
 * child together. After inflation a tap on the header is only passed to the listener given to
 * setmListener; the layout never toggles itself, so that listener must call expand or collapse.
 * Both of those end in applyState, and inflated layouts start collapsed because opened begins
 * false.
 */
package com.gardenor.basiclib.widget.expandview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开的布局：第一个子 View 是头部（点击回调 {@link OnExpandClickListener}），其余子 View 是展开的内容
 */
public class ExpandableLayout extends LinearLayout {

    public interface OnExpandClickListener {
        void onClick(View view);
    }

    private boolean opened;
    private OnExpandClickListener mListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The listener is read at tap time, so it may be set after inflation.
            getChildAt(0).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(v);
                }
            });
        }
        applyState();
    }

    public void setmListener(OnExpandClickListener listener) {
        mListener = listener;
    }

    public void expand() {
        opened = true;
        applyState();
    }

    public void collapse() {
        opened = false;
        applyState();
    }

    public boolean isOpened() {
        return opened;
    }

    private void applyState() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(opened ? VISIBLE : GONE);
        }
    }
}
