/*
 * Builds the youth-classroom title bar inside a FrameLayout. It has a back-arrow title at the
 * start, an optional star-progress view in the centre, and refresh and help buttons at the end. A
 * click on the title, help or refresh control sends event code 3, 9 or 19 to the
 * BottomBarCallback, and nothing happens while no callback is set. The star setters pass their
 * values to the progress view and do nothing when show_progress_star is false, because
 * starProgress then stays null.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.view.BaseTextView;

import callback.BottomBarCallback;

import com.gardenor.baseclass.databinding.LayoutStarProgressNewBinding;

/**
 * @desc function 青少年课堂的标题
 */
@NBSInstrumented
public class YouthTitleBarView extends FrameLayout implements View.OnClickListener {
    public YouthTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public YouthTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Computed once, when the class is initialised, and shared by every instance.
     */
    private static final int paddingH = DensityUtil.dipToPx(16);
    private static final int paddingV = DensityUtil.dipToPx(6);
    private static final int progressHeight = DensityUtil.dipToPx(40);
    private TextView titleText;
    private ImageView helpButton;
    private BottomBarCallback callback;
    private LayoutStarProgressNewBinding unusedHolder;
    private NewStarProgressView starProgress;
    private ImageView refreshButton;

    private void initViews(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YouthTitleBarView);
        final boolean showProgress = ta.getBoolean(R.styleable.YouthTitleBarView_show_progress_star, true);
        titleText = new BaseTextView(context);
        // Arabic gets the mirrored arrow. The relative setter places it on the start side in
        // either direction.
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                GlobalParams.isArabic() ? R.drawable.ic_back_class_rtl
                : R.drawable.ic_back_class, 0, 0, 0);
        titleText.setPaddingRelative(paddingH, paddingV, paddingH, paddingV);
        titleText.setText("");
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setTextColor(0xFF8E5B2F);
        titleText.setTextSize(14);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        titleText.setLayoutParams(lp);
        titleText.setOnClickListener(this);
        addView(titleText);

        // show_progress_star defaults to true when the attribute is absent.
        if(showProgress){
            // 星星进度
            View progress = LayoutInflater.from(context).inflate(R.layout.layout_star_progress, null);
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, progressHeight);
            lp.gravity = Gravity.CENTER;
            progress.setLayoutParams(lp);
            starProgress = (NewStarProgressView) progress;
            addView(progress);
        }

        // 刷新按钮
        refreshButton = new ImageView(context);
        refreshButton.setImageResource(R.drawable.icon_refresh_h5_material);
        refreshButton.setPaddingRelative(paddingH, paddingV, paddingH, paddingV);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // Refresh and help both use END gravity. This end margin moves refresh inward from the
        // edge where help sits, and help is added later so it draws on top.
        lp.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp_24));
        refreshButton.setLayoutParams(lp);
        refreshButton.setOnClickListener(this);
        addView(refreshButton);

        helpButton = new ImageView(context);
        helpButton.setImageResource(R.drawable.ic_help_class);
        helpButton.setPaddingRelative(paddingH, paddingV, paddingH, paddingV);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        helpButton.setLayoutParams(lp);
        helpButton.setOnClickListener(this);
        addView(helpButton);
        ta.recycle();
    }

    public NewStarProgressView getStarProgressView(){
        return starProgress;
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Event codes sent to the callback are 3 for the title (back), 9 for help and 19 for
        // refresh.
        if(view == titleText){
            if(callback != null)
                callback.onEvent(3);
        }else if(view == helpButton){
            if(callback != null)
                callback.onEvent(9);
        } else if (view == refreshButton) {
            if (callback != null)
                callback.onEvent(19);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when the progress view was not inflated.
     */
    public void setCurrentStar(int num){
        if(starProgress != null){
            starProgress.setCurrentStar(num);
        }
    }

    public void setProgress(int p){
        if(starProgress != null){
            starProgress.setProgress(p);
        }
    }

    /**
     * The title starts as an empty string until this is called.
     */
    public void setTitle(String text){
        titleText.setText(text);
    }

    public void setTotalStar(int num){
        if(starProgress != null){
            starProgress.setTotalStar(num);
        }
    }
}
