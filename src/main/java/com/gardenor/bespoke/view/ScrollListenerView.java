/*
 * ScrollView that forwards each scroll position change to one optional listener, passing itself
 * with the new and old x and y offsets.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 监听滚动接口
 */
public class ScrollListenerView extends ScrollView {
	private ScrollViewListener listener;

	public ScrollListenerView(Context context) {
		super(context);
	}

	public ScrollListenerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ScrollViewListener getScrollViewListener() {
		return listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// The listener is notified after the superclass handles the change; with none set,
		// scrolling proceeds without notification.
		if (listener != null) {
			listener.onScrolled(this, x, y, oldx, oldy);
		}
	}

	/**
	 * Replaces any previous listener; null stops notifications.
	 */
	public void setScrollViewListener(ScrollViewListener listener) {
		this.listener = listener;
	}

	/**
	 * scrollView监听接口
	 */
	public interface ScrollViewListener {
		void onScrolled(ScrollView scrollView, int x, int y, int oldx, int oldy);
	}

}
