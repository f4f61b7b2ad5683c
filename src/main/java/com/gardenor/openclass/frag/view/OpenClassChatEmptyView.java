/*
 * A vertical, centred empty-state panel with an icon above a text line. By default it shows the
 * generic empty image and the localized empty-content text, and setEmptyInfo replaces both. Every
 * constructor runs initView, so the two children exist however the view is created.
 */
package com.gardenor.openclass.frag.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

public class OpenClassChatEmptyView extends LinearLayout {

    private TextView tvContent;

    private ImageView ivIcon;

    public OpenClassChatEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public OpenClassChatEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenClassChatEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The light grey background and centred gravity make the icon and text sit in the middle
        // of whatever space the panel is given.
        setBackgroundColor(0xfff4f4f4);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        ivIcon = new ImageView(context);
        ivIcon.setImageResource(R.drawable.icon_empty_content);
        addView(ivIcon);

        tvContent = new BaseTextView(context);
        tvContent.setText(ResourceUtil.getLocalizedString("common_page_empty_content"));
        tvContent.setTextColor(0xff999999);
        tvContent.setGravity(Gravity.CENTER);
        addView(tvContent);
    }


    /**
     * Relies on initView having created ivIcon and tvContent, which each constructor ensures. It
     * replaces the default image and text in one call.
     */
    public void setEmptyInfo(int drawableResId, String content) {

        ivIcon.setImageResource(drawableResId);
        tvContent.setText(content);
    }


}
