/*
 * Builds one tool item for a classroom toolbar: an icon with a title and an English title, filled
 * from XML attributes and changeable later through chained setters. The constructor inflates the
 * item and binds its children before it reads any attribute, because the attribute values are
 * written into those children. A tap on the item or its icon selects the icon and reports the item
 * through ToolsSelectedListener. Only setSelected clears the selection, and it also dims or
 * restores the titles.
 */
package com.gardenor.youthclass.view;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;

/**
 * funcion  课堂工具item
 */
public class YouthClassToolsView extends RelativeLayout {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.tv_title_en)
    TextView mTvTitleEn;

    @BindView(R2.id.im_tools_icon)
    ImageView mImIcon;

    public interface ToolsSelectedListener {
        void onToolsSelected(boolean selected, View view);
    }

    /**
     * Set through setCallback and may stay null; then a tap only changes the icon's selected
     * state.
     */
    ToolsSelectedListener callback;

    public YouthClassToolsView(@NonNull Context context) {
        this(context, null);
    }

    public YouthClassToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mTvTitle, mTvTitleEn and mImIcon are null until initView has bound them, so initView has to
     * run before the TypedArray is read. A missing item_title or item_title_en gives null, which
     * setText shows as empty text.
     */
    public YouthClassToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.YouthClassToolsView, defStyleAttr, 0);
        Drawable iconDrawable = arr.getDrawable(R.styleable.YouthClassToolsView_item_icon);
        // Without item_icon, the image from the inflated layout stays in place.
        if (iconDrawable != null) {
            mImIcon.setImageDrawable(iconDrawable);
        }

        String tittle = arr.getString(R.styleable.YouthClassToolsView_item_title);
        mTvTitle.setText(tittle);

        String titleEn = arr.getString(R.styleable.YouthClassToolsView_item_title_en);
        mTvTitleEn.setText(titleEn);

        // The titles' color is replaced only when item_textColor is set, so the layout's own color
        // stays otherwise.
        if (arr.hasValue(R.styleable.YouthClassToolsView_item_textColor)) {
            int textColor = arr.getColor(R.styleable.YouthClassToolsView_item_textColor, 0);
            mTvTitle.setTextColor(textColor);
            mTvTitleEn.setTextColor(textColor);
        }
        // The TypedArray goes back to the pool here, so no attribute may be read after this line.
        arr.recycle();
    }

    private void initView() {
        inflate(getContext(), R.layout.itemview_youth_tools, this);
        ButterKnife.bind(this);
        // The item and its icon share one listener, so a tap on either behaves the same.
        setOnClickListener(clickListener);
        mImIcon.setOnClickListener(clickListener);
        ResourceUtil.setText(mTvTitle, "classromm_eraser");
    }

    /**
     * Selection only goes one way here. A tap on an icon that is already selected returns early,
     * and any other tap selects it, so the callback only ever gets true from this listener.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            // Calling exit before the early return matches every enter call with one exit call.
            if (mImIcon.isSelected()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Only the icon is marked here. The title alpha changes only when setSelected is
            // called on the whole item.
            mImIcon.setSelected(true);
            if (callback != null) {
                callback.onToolsSelected(true, YouthClassToolsView.this);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * 设置view的背景色
     */
    public YouthClassToolsView setBackgroundColorRes(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * 设置图标的背景图
     */
    public YouthClassToolsView setIconBackgroundRes(@DrawableRes int resId) {
        // This sets the icon's background, not its image, so the image from item_icon stays drawn
        // on top.
        mImIcon.setBackgroundResource(resId);
        return this;
    }

    public YouthClassToolsView setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public YouthClassToolsView setTitleEn(String titleEn) {
        mTvTitleEn.setText(titleEn);
        return this;
    }

    public View getItemIcon() {
        return mImIcon;
    }

    public void setCallback(ToolsSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * The icon's state follows the item's state. Both titles go to full opacity when selected and
     * to 0.6 alpha otherwise, so an item that is not selected looks dimmed.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mImIcon.setSelected(selected);
        float alpha;
        if (selected) {
            alpha = 1.0f;
        } else {
            alpha = 0.6f;
        }
        mTvTitle.setAlpha(alpha);
        mTvTitleEn.setAlpha(alpha);
    }

}
