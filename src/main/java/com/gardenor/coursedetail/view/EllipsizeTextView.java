/*
 * A text view that cuts its text to one line ending in an ellipsis before drawing, based on the
 * width available between its compound paddings.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

public class EllipsizeTextView extends CustomTextView {

    private CharSequence ellipsizedText = null;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // This is a reference check, not equals. Text that is new or reset is measured again, but
        // text that is the same object as the last result is drawn as is.
        if (!TextUtils.isEmpty(text) && ellipsizedText != text) {
            // Available width is the view width minus the left and right compound paddings. For
            // example, 300 - 16 - 16 leaves 268px for the text.
            ellipsizedText = TextUtils.ellipsize(text, getPaint(),
                    getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight(), TextUtils.TruncateAt.END);
            // If the text was shortened, it is set and a redraw is requested, and this frame is
            // skipped, so the full text is never drawn.
            if (!ellipsizedText.equals(text)) {
                setText(ellipsizedText);
                invalidate();
                return;
            }
        }
        // Reached when the text is empty, was already processed, or fits without being cut.
        super.onDraw(canvas);
    }
}
