/*
 * A text view that detects taps on clickable spans itself and reports the URL of a tapped URLSpan
 * through a callback. When the text is Spannable, onTouchEvent passes each event to
 * handleLinkMovementMethod. A press on a span selects it and records the time. A release within
 * the long-press timeout fires the callback and clears the selection. With force handling on, the
 * view consumes touches itself instead of passing them to normal TextView handling.
 */
package com.gardenor.community.bean;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.gardenor.basiclib.view.BaseTextView;

public class LinkTextView extends BaseTextView {
    OnLinkClickCallback mCb;
    private boolean mForceHandle = false;
    /**
     * -1 means no press has been recorded, so an UP with no prior DOWN on a link looks far older
     * than the timeout and fires nothing.
     */
    private long mLastActionDownTime = -1;

    public LinkTextView(Context context) {
        this(context, null);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean handleLinkMovementMethod(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point into layout coordinates: subtract the padding, then add the
            // scroll, before mapping to a line and a character offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Spans are looked up at the single character offset under the finger; only the first
            // one found is acted on.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // A release that comes later than the long-press timeout after the press is
                    // not a click; e.g. with a 500 ms timeout, an UP 600 ms after DOWN returns
                    // false without the callback.
                    if ((System.currentTimeMillis() - mLastActionDownTime) > ViewConfiguration.getLongPressTimeout()) {
                        return false;
                    }

                    // Other ClickableSpan types still consume the release and clear the selection,
                    // but give no callback.
                    if (links[0] instanceof URLSpan) {
                        URLSpan urlSpan = (URLSpan) links[0];
                        if (mCb != null) {
                            mCb.onLinkClick(urlSpan.getURL());
                        }
                    }
                    Selection.removeSelection(buffer);
                    return true;
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                    mLastActionDownTime = System.currentTimeMillis();
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text != null && text instanceof Spannable) {
            Spannable span = (Spannable) text;
            // Its result is ignored; whether the event is consumed depends only on mForceHandle
            // and the base class.
            handleLinkMovementMethod(this, span, event);
        }

        if (mForceHandle) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setClickLinkCallback(OnLinkClickCallback cb) {
        mCb = cb;
    }

    /**
     * When true, onTouchEvent returns true for every event, so the base TextView touch handling
     * never runs.
     */
    public void setForceHandle(boolean whether) {
        mForceHandle = whether;
    }

    public interface OnLinkClickCallback {
        void onLinkClick(String link);
    }
}
