/*
 * Builds a horizontal page control in code: a previous button, a page-number text and a next
 * button, in that order, over a background drawable with small padding. Taps on the two buttons
 * are forwarded to a BottomBarCallback as a direction code. The owner pushes the displayed page
 * string back through setPage. No page arithmetic happens here; the text only changes when setPage
 * is called.
 */
package com.gardenor.youthclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;

import callback.BottomBarCallback;

@NBSInstrumented
public class PageTurningView extends LinearLayout implements View.OnClickListener {
    /**
     * Three dp converted to pixels once, when the class is loaded, and used for the outer padding
     * and the text's side padding.
     */
    private static final int PAGE_PADDING = ScreenUtils.dipToPx(3f);

    private ImageView prevButton;

    private TextView pageText;

    private ImageView nextButton;

    /**
     * May stay null; clicks are then ignored.
     */
    private BottomBarCallback callback;

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    public PageTurningView(Context context) {
        super(context);
        initView(context);
    }

    public PageTurningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PageTurningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the row shrinks to the page text alone when turning is
     * disabled.
     */
    private void setPageEnable(boolean visi) {
        if (visi) {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
    }

    public void initView(Context context) {
        // 设置布局为横向排列
        setOrientation(LinearLayout.HORIZONTAL);

        // 设置装饰
        setBackgroundResource(R.drawable.bg_pagenum);

        // 设置内边距
        setPadding(PAGE_PADDING, PAGE_PADDING, PAGE_PADDING, PAGE_PADDING);

        // prevButton
        prevButton = new ImageView(context);
        prevButton.setImageResource(R.drawable.icon_pre_page);
        prevButton.setOnClickListener(this);
        LayoutParams prevButtonLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each child is centred vertically so the arrows and the text line up when their heights
        // differ.
        prevButtonLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        prevButton.setLayoutParams(prevButtonLayoutParams);
        addView(prevButton);

        // pageText
        pageText = new BaseTextView(context);
        pageText.setTextColor(0xffffffff);
        LayoutParams pageTextLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pageTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Horizontal padding only, which keeps the number apart from both arrows without adding
        // height.
        pageText.setPadding(PAGE_PADDING, 0, PAGE_PADDING, 0);
        pageText.setLayoutParams(pageTextLayoutParams);
        // Placeholder shown until the owner first calls setPage.
        pageText.setText("0/0");
        addView(pageText);

        // nextButton
        nextButton = new ImageView(context);
        nextButton.setImageResource(R.drawable.icon_next_page);
        nextButton.setOnClickListener(this);
        LayoutParams nextButtonLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nextButtonLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        nextButton.setLayoutParams(nextButtonLayoutParams);
        addView(nextButton);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // 0 表示上一页，1 表示下一页
        if (v == prevButton) {
            if (callback != null) {
                callback.onPageTurn(0);
            }
        } else if (v == nextButton) {
            if (callback != null) {
                callback.onPageTurn(1);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shows the string as given, with no format check; the caller chooses the form, such as 3/10.
     */
    public void setPage(String pageStr) {
        pageText.setText(pageStr);
    }
}
