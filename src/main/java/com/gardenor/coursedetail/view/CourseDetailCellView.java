/*
 * Builds a settings-style row from XML attributes: an optional top divider, a start-side title
 * with an optional leading icon, an optional end arrow, and a state slot showing a success icon or
 * a text badge. Everything is built once in initFromAttributes from the CourseDetailCellView
 * styleable. Afterwards the setters only change the title text, the state content and the arrow
 * visibility. Each state setter that changes anything shows one of stateText and stateIcon and
 * hides the other.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AnyRes;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public class CourseDetailCellView extends RelativeLayout {

    private TextView leftText;
    private TextView stateText;
    private ImageView stateIcon;
    private ImageView arrowIcon;

    /**
     * 只有文字
     */
    public static final int STATE_TEXT = 1;
    /**
     * 只有图片
     */
    public static final int STATE_IMAGE = 2;
    /**
     * 无文字无图片
     */
    public static final int STATE_NONE = 0;


    public CourseDetailCellView(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public CourseDetailCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public CourseDetailCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // The TypedArray has to be recycled after reading, which happens at the end of this method
        // after the last attribute read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CourseDetailCellView);

        boolean hasTopLine = a.getBoolean(R.styleable.CourseDetailCellView_has_cell_top_line, false);
        if (hasTopLine) {
            View topLine = new View(context);
            // The height is read as a plain integer and used directly as pixels, defaulting to 1;
            // the color defaults to 0xffe3e3e3.
            int lineHeight = a.getInteger(R.styleable.CourseDetailCellView_cell_top_line_height, 1);
            int lineColor = a.getColor(R.styleable.CourseDetailCellView_cell_top_line_color, 0xffe3e3e3);
            LayoutParams lineParam = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
            topLine.setBackgroundColor(lineColor);
            topLine.setLayoutParams(lineParam);

            addView(topLine);
        }

        String title = a.getString(R.styleable.CourseDetailCellView_cell_title);
        Drawable d = a.getDrawable(R.styleable.CourseDetailCellView_cell_icon);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        leftText = new BaseTextView(context);
        // The cell_icon drawable, if set, sits at the start of the title with 5dp between icon and
        // text.
        leftText.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
        leftText.setCompoundDrawablePadding(DensityUtil.dp2px(5.0f));
        leftText.setText(title);
        leftText.setTextSize(16);
        leftText.setTextColor(0xff1e1e1e);
        int padding = DensityUtil.dp2px(15.0f);
        leftParams.setMargins(padding, padding, padding, padding);
        // Relative start and end margins are also set, so the 15dp gap follows the layout
        // direction in RTL.
        leftParams.setMarginStart(padding);
        leftParams.setMarginEnd(padding);
        addView(leftText, leftParams);

        // A cell_link of 0, the default, means the row shows the arrow; any other value leaves it
        // out and leaves arrowIcon null.
        int link = a.getInteger(R.styleable.CourseDetailCellView_cell_link, 0);

        // 右箭头设置
        if (link == 0) {
            arrowIcon = new ImageView(context);
            // The state view's START_OF rule anchors to this id.
            arrowIcon.setId(R.id.tag_first);
            arrowIcon.setImageResource(R.drawable.ic_right_gray);
            LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowParams.addRule(ALIGN_PARENT_END);
            arrowParams.addRule(CENTER_VERTICAL);
            arrowParams.setMarginEnd(padding);
            addView(arrowIcon, arrowParams);
        }

        // stateText `|` stateIcon
        stateIcon = new ImageView(context);
        stateIcon.setImageResource(R.drawable.ic_book_success);
        LayoutParams stateParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With an arrow the state slot sits just before it; without one it is aligned to the
        // parent's end.
        if (link == 0) {
            stateParam.addRule(RelativeLayout.START_OF, R.id.tag_first);
        } else {
            stateParam.addRule(ALIGN_PARENT_END);
        }
        stateParam.addRule(RelativeLayout.CENTER_VERTICAL);
        stateParam.setMarginEnd(DensityUtil.dp2px(5.0f));
        addView(stateIcon, stateParam);

        stateText = new BaseTextView(context);
        // An unset cell_state reads as 0 (STATE_NONE), which hides both views. A value other than
        // 0, 1 or 2 matches no branch, so both views keep their default visibility.
        int state = a.getInteger(R.styleable.CourseDetailCellView_cell_state, 0);
        if (state == STATE_TEXT) {
            stateText.setVisibility(View.VISIBLE);
            stateIcon.setVisibility(View.GONE);
            stateText.setText(a.getString(R.styleable.CourseDetailCellView_cell_state_text));
            stateText.setTextColor(a.getColor(R.styleable.CourseDetailCellView_cell_state_text_color, 0xFFFF3900));

            // Badge padding and margins are read only when a background is given; the float
            // dimensions are truncated to whole pixels, so 7.8px becomes 7.
            Drawable bg = a.getDrawable(R.styleable.CourseDetailCellView_cell_state_text_bg);
            if (bg != null) {
                stateText.setBackground(bg);
                int paddingLR = (int) a.getDimension(R.styleable.CourseDetailCellView_cell_state_text_paddingLR, 0);
                int paddingTB = (int) a.getDimension(R.styleable.CourseDetailCellView_cell_state_text_paddingTB, 0);
                stateText.setPaddingRelative(paddingLR, paddingTB, paddingLR, paddingTB);
                int marginLR = (int) a.getDimension(R.styleable.CourseDetailCellView_cell_state_text_marginLR, 0);
                // stateParam is the same LayoutParams object already given to stateIcon, so these
                // margins replace the 5dp end margin for both views; with the icon GONE here, only
                // the text shows the effect.
                stateParam.setMargins(marginLR, 0, marginLR, 0);
                stateParam.setMarginStart(marginLR);
                stateParam.setMarginEnd(marginLR);
            }

        } else if (state == STATE_IMAGE) {
            stateText.setVisibility(View.GONE);
            stateIcon.setVisibility(View.VISIBLE);
        } else if (state == STATE_NONE) {
            stateText.setVisibility(View.GONE);
            stateIcon.setVisibility(View.GONE);
        }
        // Both state views share one LayoutParams and one position, and their visibility decides
        // which one shows.
        addView(stateText, stateParam);

        a.recycle();
    }

    /**
     * Works only when cell_link was 0, because arrowIcon is created only then. INVISIBLE keeps the
     * arrow's space, so the state view anchored START_OF it does not shift.
     */
    public void setArrowVisible(boolean visible) {
        arrowIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setStateRes(@AnyRes int resource) {
        // Dispatches on the resource's type name: an R.drawable id gives "drawable" and an
        // R.string id gives "string". Ids of any other type leave the row unchanged.
        String type = getResources().getResourceTypeName(resource);
        switch (type) {
            case "drawable":
                setStateResDrawable(resource);
                break;
            case "string":
                stateText.setVisibility(View.VISIBLE);
                stateIcon.setVisibility(View.GONE);
                stateText.setText(resource);
                break;
        }
    }

    public void setStateResDrawable(int drawableResId) {
        stateText.setVisibility(View.GONE);
        stateIcon.setVisibility(View.VISIBLE);
        stateIcon.setImageResource(drawableResId);
    }

    /**
     * Null or empty text is ignored and leaves the current state view as it was.
     */
    public void setStateResString(String resString) {
        if (TextUtils.isEmpty(resString))
            return;
        stateText.setVisibility(View.VISIBLE);
        stateIcon.setVisibility(View.GONE);
        stateText.setText(resString);
    }
}
