/*
 * Collects a PopupWindow's settings through chained calls and shows it next to an anchor view.
 * setContentView inflates the layout at once, but the window receives it only in build. build also
 * fixes a wrap-content size and a transparent background, then calls the inflate listener, so it
 * must come after setContentView and setOnViewInflated. showAt measures the content to work out
 * the offsets itself.
 */
package com.gardenor.bigclass.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built in one chain: content layout, animation, inflate and dismiss listeners, focus.
 * showAt places it against an anchor view.
 */
public class BigClassPopupBuilder {

    public interface ViewInflatedListener {
        void onViewInflated(View view, BigClassPopupBuilder builder);
    }

    private final PopupWindow popupWindow = new PopupWindow();
    private View contentView;
    private ViewInflatedListener inflatedListener;

    public static BigClassPopupBuilder builder() {
        return new BigClassPopupBuilder();
    }

    public BigClassPopupBuilder setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public BigClassPopupBuilder setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    public BigClassPopupBuilder setOnViewInflated(ViewInflatedListener listener) {
        inflatedListener = listener;
        return this;
    }

    public BigClassPopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
        return this;
    }

    public BigClassPopupBuilder setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
        return this;
    }

    public BigClassPopupBuilder setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        return this;
    }

    public BigClassPopupBuilder build() {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (inflatedListener != null && contentView != null) {
            // The listener runs after the content is set on the window, so it can find child views
            // and call back into the builder, for example to dismiss.
            inflatedListener.onViewInflated(contentView, this);
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * yGravity 1 puts the popup above the anchor, any other value below it; xGravity 0 centres it
     * on the anchor, any other value aligns the start edges. x and y are added afterwards.
     */
    public void showAt(View anchor, int yGravity, int xGravity, int x, int y) {
        if (contentView == null) {
            return;
        }
        // The content has not been laid out yet, so it is measured without limits to learn its
        // natural size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // For example, an anchor 200 wide and a popup 120 wide give (200 - 120) / 2 = 40, which
        // centres the popup. A wider popup gives a negative offset.
        int xOff = xGravity == 0 ? (anchor.getWidth() - width) / 2 : 0;
        // showAsDropDown places the popup below the anchor. Moving it up by the anchor's height
        // plus its own height, for example 48 + 100 = 148, puts it just above the anchor.
        int yOff = yGravity == 1 ? -(anchor.getHeight() + height) : 0;
        if (popupWindow.isShowing()) {
            // An open popup is moved rather than shown again, and -1 keeps its current width and
            // height.
            popupWindow.update(anchor, xOff + x, yOff + y, -1, -1);
        } else {
            popupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
        }
    }
}
