/*
 * Shows a module heading with a title and an optional "more" label. Text can be given directly or
 * as a localized resource key, and an empty value hides the "more" label. Click listeners attach
 * only to the "more" label.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;

public class ModuleTitleBar extends LinearLayout {
    private TextView titleView;
    private TextView moreTextView;

    public ModuleTitleBar(Context context) {
        this(context, null);
    }

    public ModuleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_home_module_title_bar, this);
        titleView = view.findViewById(R.id.title);
        moreTextView = view.findViewById(R.id.more_text_view);
    }

    /**
     * The key is resolved through ResourceUtil; a null or empty key hides the label instead of
     * showing blank text.
     */
    public void setMoreRid(String rid) {
        if (TextUtils.isEmpty(rid)) {
            moreTextView.setVisibility(GONE);
        } else {
            moreTextView.setVisibility(VISIBLE);
            ResourceUtil.setText(moreTextView, rid);
        }
    }

    public void setMoreText(String moreText) {
        if (TextUtils.isEmpty(moreText)) {
            moreTextView.setVisibility(GONE);
        } else {
            moreTextView.setText(moreText);
            moreTextView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Overridden so listeners go to the "more" label rather than to the bar, so taps on the
        // title do nothing. Passing null clears the label's listener.
        moreTextView.setOnClickListener(l);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleRid(String rid) {
        ResourceUtil.setText(titleView, rid);
    }
}
