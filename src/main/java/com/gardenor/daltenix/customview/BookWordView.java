/*
 * Shows a single word card: a picture, the word text and a play icon, inflated from one fixed
 * layout. setText shows a WordResObj's word in one of two colors depending on its highlight flag.
 * Callers attach click listeners to the picture, the word and the icon, load the image, and switch
 * the play icon between its animated and static states. release nulls the three views, so every
 * guarded method afterwards returns early and getPageWordEnTv returns null.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj;
import com.gardenor.raccoon.common.utils.FileUtils;
import com.gardenor.raccoon.common.utils.ImageLoader;
import com.gardenor.raccoon.common.view.RoundImageView;

/**
 * @Description 单词内容
 */
public class BookWordView extends FrameLayout {

    /**
     * 图片
     */
    private RoundImageView picView = null;
    /**
     * 单词
     */
    private TextView wordView = null;
    /**
     * 播放动画
     */
    private ImageView playIcon = null;
    /**
     * No method in this class reads or writes this flag.
     */
    private boolean showEnglish;
    /**
     * 记录单词信息
     */
    private WordResObj wordData;


    /**
     * All three constructors go through init, so the views are bound once construction finishes.
     */
    public BookWordView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BookWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BookWordView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        init(context, set, defStyleAttr);
    }


    /**
     * 初始化view
     */
    private void initView(Context context) {
        // The layout is fixed here; no styled attribute selects it.
        int layoutId = R.layout.view_word_page_center;
        View mView = LayoutInflater.from(context).inflate(layoutId, this);


        picView = mView.findViewById(R.id.word_pic_iv);
        //单词
        wordView = mView.findViewById(R.id.word_en_name_tv);
        //播放点击标识
        playIcon = mView.findViewById(R.id.word_page_play_iv);
    }

    /**
     * Only inflates the layout; the attribute set and the default style are not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        initView(context);
    }

    //========================================外部调用===========================================//
    /**
     * 释放资源
     */
    public void release() {
        picView = null;
        playIcon = null;
        wordView = null;
    }

    /**
     * 设置图片点击事件
     *
     * @param resId    点击视图的资源id
     * @param listener 点击事件的监听器
     */
    public void setWordClickListener(int resId, final View.OnClickListener listener) {
        // After release, or when the layout lacks the picture view, the listener is not attached.
        if (picView == null) {
            return;
        }
        picView.setOnClickListener(listener);
    }

    /**
     * 控制动画状态
     *
     * @param isShow        显示
     * @param isClipDrawble 播放
     */
    public void updatePlayIcon(boolean isShow, boolean isClipDrawble) {
        if (playIcon == null) {
            return;
        }
        if (isShow) {
            playIcon.setVisibility(View.VISIBLE);
            // The animation starts only when the new resource inflates to an AnimationDrawable.
            if (isClipDrawble) {
                playIcon.setImageResource(R.drawable.daltenix_animation_content_play);
                Drawable clipDrawable = playIcon.getDrawable();
                if (clipDrawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) clipDrawable;
                    animationDrawable.start();
                }
            } else {
                // Stops the running animation before its drawable is replaced by the static icon.
                Drawable clipDrawable = playIcon.getDrawable();
                if (clipDrawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) clipDrawable;
                    animationDrawable.stop();
                }

                playIcon.setImageResource(R.drawable.daltenix_little_icon_play_default);
            }
        } else {
            // Hiding keeps the current drawable and does not stop an animation that is running.
            playIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 获取wordView对象
     */
    public View getPageWordEnTv() {
        // Returns null after release or when the layout lacks this view.
        return wordView;
    }

    /**
     * 加载图片
     */
    public void setImage(String url) {
        if (picView == null) {
            return;
        }
        Context context = picView.getContext();
        // 页面已销毁时不再加载
        if (FileUtils.isInvalidContext(context)) {
            return;
        }

        // Uses the cropped-image loader, while BookReadView uses the default one for its picture.
        ImageLoader.loadCroppedImage(context, url, picView);
    }

    /**
     * 显示单词对象
     */
    public void setText(WordResObj object) {
        // Nothing is stored unless the word view exists, so wordData keeps the last word actually
        // shown.
        if (object == null || wordView == null) {
            return;
        }
        wordData = object;
        wordView.setText(object.word);

        // The highlight flag chooses between two fixed color resources and is applied again on
        // each call, so reusing the card for another word resets the color.
        if (object.isHeightLight) {
            wordView.setTextColor(getResources().getColor(R.color.common_color_fa6400));
        } else {
            wordView.setTextColor(getResources().getColor(R.color.common_color_1e1e1e));
        }

    }

    /**
     * 设置播放点击事件监听器
     *
     * @param listener 要设置的播放点击事件监听器
     */
    public void setToneBtnClickListener(View.OnClickListener listener) {
        // The listener is attached only while the play icon exists; it stays attached after
        // updatePlayIcon hides the icon.
        if (playIcon != null) {
            playIcon.setOnClickListener(listener);
        }
    }

    /**
     * 设置单词点读
     *
     * @param listener 要设置的点击事件监听器
     */
    public void setWordBtnClickListener(View.OnClickListener listener) {
        // Lets a tap on the word itself act, separately from the picture's listener.
        if (wordView != null) {
            wordView.setOnClickListener(listener);
        }
    }

}
