/*
 * Builds the classroom title bar on a FrameLayout. A back icon sits at the start, a centred
 * rounded block holds a star icon and the star count, and a help icon sits at the right. Back and
 * help clicks go to a BottomBarCallback as action codes 3 and 9, and nothing happens when no
 * callback is set. getStarLocation gives the star icon's screen position, which BigClassStarView
 * uses as its flight target. setTotalStar replaces the count text.
 */
package com.gardenor.bigclass.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bigclass.R;

import callback.BottomBarCallback;

public class BigClassTitleBarView extends FrameLayout implements View.OnClickListener {

    private ImageView backIcon;
    private ImageView helpIcon;
    private ImageView starIcon;
    private TextView starCountText;
    private BottomBarCallback callback;
    /**
     * The same padding is applied to the back and help icons so their touch areas match.
     */
    private static final int ICON_PADDING_H = ScreenUtils.dipToPx((float) 16);
    private static final int ICON_PADDING_V = ScreenUtils.dipToPx((float) 6);

    public BigClassTitleBarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }
    public BigClassTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public BigClassTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    private void initViews(Context ctx){
        this.setBackgroundColor(0xffffe69c);
        //左侧-------------------------------
        backIcon = new ImageView(ctx);
        backIcon.setImageResource(R.drawable.ic_back_class);
        backIcon.setPaddingRelative(ICON_PADDING_H, ICON_PADDING_V,ICON_PADDING_H, ICON_PADDING_V);
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        backIcon.setLayoutParams(param);
        backIcon.setOnClickListener(this);
        this.addView(backIcon);
        // 中间-------------------------------
        LinearLayout middleO = new LinearLayout(ctx);
        middleO.setBackgroundResource(R.drawable.bg_big_class_title_star);
        int p1 = ScreenUtils.dipToPx((float) 8);
        int p2 = ScreenUtils.dipToPx((float) 12);
        int p3 = ScreenUtils.dipToPx((float) 2);
        // The start padding is smaller than the end padding: 8dp before the star and 12dp after
        // the count.
        middleO.setPaddingRelative(p1, p3, p2, p3);
        middleO.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams param1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param1.gravity = Gravity.CENTER;
        middleO.setLayoutParams(param1);
        middleO.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(middleO);
        //星星
        starIcon = new ImageView(ctx);
        starIcon.setImageResource(R.drawable.ic_star_class);
        middleO.addView(starIcon);

        starCountText = new BaseTextView(ctx);
        // Shows 0 until setTotalStar is called.
        starCountText.setText("0");
        starCountText.setTextSize(12);
        starCountText.setTextColor(Color.WHITE);
        starCountText.setGravity(Gravity.CENTER_VERTICAL);

        starCountText.setPaddingRelative(ScreenUtils.dipToPx((float) 8), 0, 0, 0);
        middleO.addView(starCountText);

        //右侧-------------------------------
        helpIcon = new ImageView(ctx);
        helpIcon.setImageResource(R.drawable.ic_help_class);
        helpIcon.setPaddingRelative(ICON_PADDING_H, ICON_PADDING_V,ICON_PADDING_H, ICON_PADDING_V);
        LayoutParams param2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // RIGHT, unlike the back icon's START, keeps the help icon on the right even in
        // right-to-left layouts.
        param2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        helpIcon.setLayoutParams(param2);
        helpIcon.setOnClickListener(this);

        this.addView(helpIcon);
    }

    //获取星星图标在屏幕上的位置
    public void getStarLocation(int location[]){
        // The array must hold at least two ints; it receives the icon's top-left x and y in screen
        // pixels. These are meaningful only once the bar has been laid out.
        starIcon.getLocationOnScreen(location);
    }

    @Override
    public void onClick(View v) {
        if(v==backIcon){
            // 返回
            if (null != callback) callback.onAction(3);
        }else if(v==helpIcon){
            // 帮助
            if (null != callback) callback.onAction(9);
        }
    }

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    public void setTotalStar(int totalStar) {
        if(starCountText!=null)
        starCountText.setText(String.valueOf(totalStar));
    }
}
