/*
 * A tool-button row that inflates an icon and two title lines, and fills them from XML attributes
 * or from the chainable setters. Clicking the row or its icon marks the icon selected and reports
 * it through the OnToolsSelected callback. Later clicks are ignored while the icon stays selected.
 * Only setSelected(false) clears that flag and lets the next click select again, and setSelected
 * also dims both titles when the row is not selected.
 */
package com.gardenor.cocosclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.cocosclass.R;

public class YouthClassToolsView extends RelativeLayout {
    OnToolsSelected mCallback;
    ImageView mImIcon;
    TextView mTvTitle, mTvTitleEn;

    public YouthClassToolsView(@NonNull Context context) {
        this(context, null);
    }

    public YouthClassToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here. init() must run first because the attribute values
     * below are written into the views it inflates. An item_title read here is applied after the
     * text that init() sets.
     */
    public YouthClassToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        TypedArray t=context.obtainStyledAttributes(attrs, R.styleable.YouthClassToolsView, defStyleAttr, 0);
        Drawable d = t.getDrawable(R.styleable.YouthClassToolsView_item_icon);
        if (d != null) {
            mImIcon.setImageDrawable(d);
        }
        String title = t.getString(R.styleable.YouthClassToolsView_item_title);
        mTvTitle.setText(title);
        String titleEn = t.getString(R.styleable.YouthClassToolsView_item_title_en);
        mTvTitleEn.setText(titleEn);
        int textColor = t.getColor(R.styleable.YouthClassToolsView_item_textColor, 0);
        mTvTitle.setTextColor(textColor);
        mTvTitleEn.setTextColor(textColor);
        t.recycle();
    }

    private void init() {
        View.inflate(getContext(), R.layout.itemview_youth_tools, this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitleEn = findViewById(R.id.tv_title_en);
        mImIcon = findViewById(R.id.im_tools_icon);
        // The same listener goes on the row and on the icon, so a tap on either one goes through
        // the selected check in onClick.
        setOnClickListener(listener);
        mImIcon.setOnClickListener(listener);
        ResourceUtil.setText(mTvTitle,"classromm_eraser");
    }

    public View getItemIcon() {
        return mImIcon;
    }

    public void setCallback(OnToolsSelected callback) {
        mCallback = callback;
    }

    public YouthClassToolsView setItemBackground(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public YouthClassToolsView setItemIcon(@DrawableRes int iconRes) {
        // This sets the icon's background rather than its image, so a drawable from item_icon is
        // still drawn over it.
        mImIcon.setBackgroundResource(iconRes);
        return this;
    }

    public YouthClassToolsView setItemTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public YouthClassToolsView setItemTitleEn(String titleEn) {
        mTvTitleEn.setText(titleEn);
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The icon's selected flag is what onClick checks, so passing false here re-enables
        // clicks. For example, false gives both titles alpha 0.6.
        mImIcon.setSelected(selected);
        float alpha = selected ? 1.f : .6f;
        mTvTitle.setAlpha(alpha);
        mTvTitleEn.setAlpha(alpha);
    }

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // An already-selected tool swallows the click. onClickEventExit is still called so
            // that every onClickEventEnter is paired with an exit.
            if (mImIcon.isSelected()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Only the icon is marked selected here. The titles keep their alpha until setSelected
            // is called.
            mImIcon.setSelected(true);
            if (mCallback != null) {
                mCallback.onToolsSelected(true, YouthClassToolsView.this);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    public interface OnToolsSelected {
        void onToolsSelected(boolean selected, View v);
    }
}
