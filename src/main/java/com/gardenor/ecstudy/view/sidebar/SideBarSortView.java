/*
 * Draws a vertical strip of letters and turns touches on it into letter choices. setData replaces
 * the letters and asks for a new measure and draw. onDraw splits the actual height evenly between
 * the letters and records each centre in mPositions. onTouchEvent maps the finger's y to a row,
 * highlights that row and passes the letter, its index and a copy of the centres to the listener.
 * selectLetter moves the highlight without calling the listener.
 */
package com.gardenor.ecstudy.view.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The index strip inside SideBarLayout: draws its letters top to bottom, the chosen one in the
 * chosen colour and size, and reports a touch as the letter under the finger together with every
 * letter's vertical centre (for the floating tip).
 */
public class SideBarSortView extends View {

    public interface OnIndexChangedListener {
        /**
         * @param index           the letter touched
         * @param isCentralChange true when the user picked it on the strip
         * @param currentPosition its position in the strip
         * @param positions       the vertical centre of every letter, in this view's coordinates
         */
        void onIndexChanged(String index, boolean isCentralChange, int currentPosition, List<Float> positions);

        /** The finger left the strip. */
        void hideTips();
    }

    private final List<String> mLetters = new ArrayList<>();
    /**
     * Filled by onDraw and rebuilt in onTouchEvent when its size does not match the letters. The
     * listener gets a copy, so changes it makes never reach this list.
     */
    private final List<Float> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor;
    private int mTextColorChoose;
    private float mTextSize;
    private float mTextSizeChoose;
    /**
     * A value of -1 means no letter is highlighted.
     */
    private int mChoose = -1;
    private OnIndexChangedListener mListener;

    public SideBarSortView(Context context) {
        super(context);
    }

    public SideBarSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBarSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndexChangedListener(OnIndexChangedListener listener) {
        mListener = listener;
    }

    /**
     * None of the four style setters asks for layout or a redraw. Set them before setData, or call
     * invalidate and requestLayout afterwards.
     */
    public void setmTextColor(int color) {
        mTextColor = color;
    }

    public void setmTextSize(float size) {
        mTextSize = size;
    }

    public void setmTextColorChoose(int color) {
        mTextColorChoose = color;
    }

    public void setmTextSizeChoose(float size) {
        mTextSizeChoose = size;
    }

    public void setData(List<String> letters) {
        mLetters.clear();
        mLetters.addAll(letters);
        // Keeps the highlight index in range. A highlight that is still in range stays on
        // whichever letter now holds that index.
        if (mChoose >= mLetters.size()) {
            mChoose = -1;
        }
        // The letter count decides the height, so layout is requested along with the redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Highlights a letter without telling the listener (the list scrolled to it). Unknown letters
     * are ignored.
     */
    public void selectLetter(String letter) {
        int index = mLetters.indexOf(letter);
        // Choosing the letter that is already highlighted skips the redraw.
        if (index >= 0 && index != mChoose) {
            mChoose = index;
            invalidate();
        }
    }

    private float rowHeight() {
        // Each row is 1.6 times the larger text size, so the chosen letter fits its row. Example:
        // sizes 12 and 18 give rows of 28.8.
        return Math.max(mTextSize, mTextSizeChoose) * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width equals one row's height plus the horizontal padding, so each letter's cell is
        // as wide as it is tall.
        int width = (int) Math.ceil(Math.max(mTextSize, mTextSizeChoose) * 1.6f) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(rowHeight() * mLetters.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPositions.clear();
        if (mLetters.isEmpty()) {
            return;
        }
        // Rows come from the laid-out height, not from rowHeight(), so the letters spread evenly
        // when the parent gives more or less room than was measured. Example: a height of 260 with
        // no padding and 26 letters gives rows of 10, with centres at 5, 15, 25 and so on.
        float row = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
        float x = getWidth() / 2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mLetters.size(); i++) {
            boolean chosen = i == mChoose;
            mPaint.setColor(chosen ? mTextColorChoose : mTextColor);
            mPaint.setTextSize(chosen ? mTextSizeChoose : mTextSize);
            float centre = getPaddingTop() + row * i + row / 2f;
            mPositions.add(centre);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres each glyph vertically
            // on its row centre, whatever its text size.
            canvas.drawText(mLetters.get(i), x, centre - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, touches get the default View handling and the listener is never called.
        if (mLetters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float row = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
                // Subtracting the top padding maps y onto the rows. When the row height is zero or
                // less, the view has no room and the first letter is picked.
                int index = row <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / row);
                // Touches in the padding or dragged past either end are clamped to the first or
                // last letter.
                index = Math.max(0, Math.min(mLetters.size() - 1, index));
                // A move within the same letter stays quiet. A DOWN always reports, even on the
                // letter that is already chosen.
                if (index != mChoose || event.getAction() == MotionEvent.ACTION_DOWN) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        // onDraw may not have run since setData changed the letters, so the
                        // centres are rebuilt with the same formula whenever their count is wrong.
                        if (mPositions.size() != mLetters.size()) {
                            mPositions.clear();
                            for (int i = 0; i < mLetters.size(); i++) {
                                mPositions.add(getPaddingTop() + row * i + row / 2f);
                            }
                        }
                        mListener.onIndexChanged(mLetters.get(index), true, index, new ArrayList<>(mPositions));
                    }
                }
                // Consuming the DOWN is what makes the view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    // The tip is hidden on every UP or CANCEL, whether or not the letter changed.
                    mListener.hideTips();
                }
                return true;
            default:
                // Every other action is consumed too, so the touch stream stays with this view.
                return true;
        }
    }
}
