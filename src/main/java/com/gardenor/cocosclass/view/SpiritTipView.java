/*
 * Shows a character image that slides up from the bottom edge, then a caption bubble with English
 * text and an optional second line while a voice clip plays, and afterwards fades and slides
 * everything away. Construction inflates the layout, sizes the views from the screen height, hides
 * the character, creates an AudioPlayer whose finish and error callbacks schedule
 * closeBottomSpiritAnim, and loads a cached JSON instruction list through handleSpiritInfo.
 * showSpiritAnimInto finds an instruction by command id and runs the show sequence. Every delayed
 * step goes through the one main-thread mHandler, which showSpiritAnimInto and release both clear.
 */
package com.gardenor.cocosclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.openclass.bean.CourseSpiritListInfoBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.player.AudioPlayer;
import com.gardenor.cocosclass.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 系统提示框
 */
public class SpiritTipView extends ConstraintLayout {
    private final String TAG = "SpiritTipView";
    private Context context;

    ImageView ivSpiritBottom;
    ConstraintLayout clSpiritText;
    TextView tvSpiritTextEn;
    ImageView ivSpiritTextBg;

    /**
     * Replaced only by a non-empty list, so an empty or null list keeps the previous one; while it
     * is null, showSpiritAnimInto returns before showing anything.
     */
    private List<CourseSpiritListInfoBean.InstructBean> mSpiritInfoList;
    private AudioPlayer exoAudioPlayer;
    /**
     * Runs every delayed show and close step on the main thread, so clearing it cancels all
     * pending steps at once.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public SpiritTipView(Context context) {
        super(context);
        init(context);
    }

    public SpiritTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpiritTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    TextView tvSpiritTextCh;
    ImageView ivLeftTop;
    ImageView ivRightBottom;
    /**
     * Views must be looked up before setSpiritUi, which reads and rewrites their layout params.
     */
    private void init(Context context){
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_layout_spirit, this, true);
        ivSpiritBottom = findViewById(R.id.iv_spirit_bottom);
        clSpiritText = findViewById(R.id.cl_spirit_text);
        tvSpiritTextEn = findViewById(R.id.tv_spirit_text_first);
        ivSpiritTextBg = findViewById(R.id.iv_spirit_text_bg);
        tvSpiritTextCh = findViewById(R.id.tv_spirit_text_sec);
        ivLeftTop = findViewById(R.id.iv_left_top);
        ivRightBottom = findViewById(R.id.iv_right_bottom);
        // 默认隐藏提示文字
        clSpiritText.setVisibility(GONE);

        // 平板适配
        setSpiritUi();

        // 是否国际班
        tvSpiritTextCh.setVisibility(GlobalParams.isInternational() ? View.GONE : View.VISIBLE);
        ivSpiritTextBg.setImageResource(GlobalParams.isArabic() ? R.drawable.spirit_text_bg_ar : R.drawable.spirit_text_bg);
        ivLeftTop.setImageResource(GlobalParams.isArabic() ? R.drawable.icon_spirit_text_bg_bottom : R.drawable.icon_spirit_text_bg_left);
        ivRightBottom.setImageResource(GlobalParams.isArabic() ? R.drawable.icon_spirit_text_bg_left : R.drawable.icon_spirit_text_bg_bottom);

        // The character starts hidden and shifted down by its current height, and after 20 ms
        // turns from INVISIBLE to GONE so it takes no space until a tip is shown.
        ivSpiritBottom.setVisibility(INVISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivSpiritBottom, "translationY", 0, ivSpiritBottom.getHeight());
        animator.setDuration(0);
        animator.start();
        mHandler.postDelayed(() -> ivSpiritBottom.setVisibility(GONE), 20);

        exoAudioPlayer = new AudioPlayer(context);
        exoAudioPlayer.setListener(new AudioPlayer.PlaybackListener() {
            @Override
            public void onPlaybackStarted(int duration) {
                AppLog.info(TAG,"[SHOW_SPIRIT] exoPlayerListener onPlaybackStarted");
            }

            @Override
            public void onPlaybackFinished() {
                AppLog.info(TAG,"[SHOW_SPIRIT] exoPlayerListener onPlaybackFinished");
                // Leaves the caption on screen for 1500 ms after the clip ends before closing.
                mHandler.postDelayed(() -> closeBottomSpiritAnim(), 1500);
            }

            @Override
            public void onPlaybackBuffering() {
                AppLog.info(TAG,"exoPlayerListener onPlaybackBuffering");
            }

            @Override
            public void onPlaybackError(@NonNull String message) {
                AppLog.error(TAG,"[SHOW_SPIRIT] exoPlayerListener onPlaybackError");
                // A failed clip is stopped and the caption is still closed, 2000 ms later, so a
                // bad audio URL never leaves the tip stuck on screen.
                exoAudioPlayer.stop();
                mHandler.postDelayed(() -> closeBottomSpiritAnim(), 2000);
            }
        });
        // A missing or unparsable cached value is only logged, leaving the instruction list unset
        // until handleSpiritInfo is called from outside.
        String spiritInfoJson = SpUtil.getString("H5ClassInfo", "SP_SPIRIT_OBJ");
        if (!TextUtils.isEmpty(spiritInfoJson)) {
            CourseSpiritListInfoBean spiritListBean = null;
            try {
                spiritListBean = JSON.parseObject(spiritInfoJson, CourseSpiritListInfoBean.class);
            } catch (Exception e) {
                AppLog.error(TAG,"[SHOW_SPIRIT] 缓存中获取精灵类型列表信息失败 error :" + e.getMessage());
            }
            if (spiritListBean != null){
                AppLog.info(TAG,"[SHOW_SPIRIT] 缓存中获取精灵类型列表信息成功 " + spiritListBean.toString());
                handleSpiritInfo(spiritListBean);
            }
        }
    }

    /**
     * Sizes the character from screen height, keeping an 85:136 width-to-height ratio, and makes
     * the caption 232.5/85 times the character width. Example on a 1080 px tall phone: height
     * (int)(1080*0.3627)=391, width (int)(85*391/136)=244, caption width (int)(244*232.5/85)=667,
     * bottom margin (int)(1080*0.1253)=135. Tablets use a 0.3 height factor and also set larger
     * text sizes.
     */
    private void setSpiritUi() {
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // 是否平板
        if (ScreenUtils.isPad(context)) {
            ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) ivSpiritBottom.getLayoutParams();
            int ivHeight = (int) (screenHeight * 0.3);
            int ivWidth = (int) (85 * 1.0 * ivHeight / 136);

            ivLayoutParams.height = ivHeight;
            ivLayoutParams.width = ivWidth;
            ivSpiritBottom.setLayoutParams(ivLayoutParams);

            ConstraintLayout.LayoutParams clSpiritTextLayoutParams = (ConstraintLayout.LayoutParams) clSpiritText.getLayoutParams();
            int marginBottom = (int) (screenHeight * 0.1253);
            int clSpiritTextWith = (int) (ivWidth * 232.5 / 85);
            clSpiritTextLayoutParams.bottomMargin = marginBottom;
            clSpiritTextLayoutParams.width = clSpiritTextWith;
            clSpiritTextLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            AppLog.info(TAG,"[SHOW_SPIRIT] marginBottom =" + marginBottom + ",clSpiritTextWith=" + clSpiritTextWith);
            clSpiritText.setLayoutParams(clSpiritTextLayoutParams);
            tvSpiritTextEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvSpiritTextCh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.800001f);
        }else {
            ConstraintLayout.LayoutParams ivLayoutParams = (ConstraintLayout.LayoutParams) ivSpiritBottom.getLayoutParams();
            int ivHeight = (int) (screenHeight * 0.3627);
            int ivWidth = (int) (85 * 1.0 * ivHeight / 136);

            ivLayoutParams.height = ivHeight;
            ivLayoutParams.width = ivWidth;
            ivSpiritBottom.setLayoutParams(ivLayoutParams);

            ConstraintLayout.LayoutParams clSpiritTextLayoutParams = (ConstraintLayout.LayoutParams) clSpiritText.getLayoutParams();
            int marginBottom = (int) (screenHeight * 0.1253);
            int clSpiritTextWith = (int) (ivWidth * 232.5 / 85);
            clSpiritTextLayoutParams.bottomMargin = marginBottom;
            clSpiritTextLayoutParams.width = clSpiritTextWith;
            clSpiritTextLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            AppLog.info(TAG,"[SHOW_SPIRIT] marginBottom =" + marginBottom + ",clSpiritTextWith=" + clSpiritTextWith);
            clSpiritText.setLayoutParams(clSpiritTextLayoutParams);
        }
    }

    /**
     * Changes only alpha; callers must set visibility themselves.
     */
    public void alphaAnim(View v, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha", from, to);
        animator.setDuration(duration);
        animator.start();
    }


    /**
     * The visible caption fades over 500 ms; at 500 ms it is hidden, its alpha is reset to 1 so
     * the next show is opaque, and the character slides down by its height over 500 ms. At 1500 ms
     * both views are hidden in any case, which also covers a caption that was never shown: the
     * character then disappears without sliding.
     */
    public void closeBottomSpiritAnim() {
        if (clSpiritText == null) {
            return;
        }
        AppLog.info(TAG,"[SHOW_SPIRIT] closeBottomSpiritAnim");
        if (clSpiritText.getVisibility() == VISIBLE) {
            alphaAnim(clSpiritText, 1, 0, 500);
            mHandler.postDelayed(( ) -> {
                AppLog.info(TAG,"[SHOW_SPIRIT] close spirit");
                clSpiritText.setVisibility(ViewGroup.GONE);
                clSpiritText.setAlpha(1);
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivSpiritBottom, "translationY", 0, ivSpiritBottom.getHeight());
                animator.setDuration(500);
                animator.start();
            },500);
        }
        mHandler.postDelayed(( ) -> {
                ivSpiritBottom.setVisibility(ViewGroup.GONE);
                clSpiritText.setVisibility(ViewGroup.GONE);
                clSpiritText.setAlpha(1);
        },1500);
    }

    /**
     * 处理底部精灵获取到的信息
     */
    public void handleSpiritInfo(CourseSpiritListInfoBean spiritListBean) {
        // The character image is set on every non-null call, falling back to the bundled drawable
        // when the URL is empty.
        if (spiritListBean == null) {
            return;
        }
        setIvSpiritBottom(spiritListBean.petImgUrl);

        List<CourseSpiritListInfoBean.InstructBean> instructList = spiritListBean.instructList;
        if (instructList != null && !instructList.isEmpty()) {
            mSpiritInfoList = spiritListBean.instructList;
        }

    }
    /**
     * 销毁
     */
    public void release() {
        // Clearing pending steps first stops queued closes from touching the views afterwards;
        // with the player nulled, later shows still animate but play no audio, since both audio
        // calls check for null.
        mHandler.removeCallbacksAndMessages(null);
        if (exoAudioPlayer != null) {
            exoAudioPlayer.release();
            exoAudioPlayer = null;
        }
    }


    public void setIvSpiritBottom(String petImgUrl){
        if (!TextUtils.isEmpty(petImgUrl)) {
            // The bundled drawable is passed for both fallback arguments of the image loader.
            ImageLoader.getInstance().setPic(context, petImgUrl, ivSpiritBottom, R.drawable.icon_class_spirit_bottom, R.drawable.icon_class_spirit_bottom);
        } else {
            ivSpiritBottom.setImageResource(R.drawable.icon_class_spirit_bottom);
        }
    }
    /**
     * 上课时, 显示精灵动画
     *
     * @param commandId 与精灵服务器数据中的指令ID进行匹配
     */
    public void showSpiritAnimInto(String commandId) {
        // Nothing is shown unless the id is non-empty, the list is loaded, and the first
        // instruction with that id has both audio and English text; the second-language text may
        // be empty.
        AppLog.info(TAG,"[SHOW_SPIRIT] showSpiritAnimInto commandId = " + commandId);
        if (context == null) {
            AppLog.error(TAG,"[SHOW_SPIRIT] context is null");
            return;
        }
        if (commandId == null || TextUtils.isEmpty(commandId)) {
            AppLog.error(TAG,"[SHOW_SPIRIT] showSpiritAnimInto commandId为空");
            return;
        }
        if (mSpiritInfoList == null || mSpiritInfoList.isEmpty()) {
            AppLog.error(TAG,"[SHOW_SPIRIT] showSpiritAnimInto 精灵信息为空");
            return;
        }
        // 与serverInfo进行匹配
        CourseSpiritListInfoBean.InstructBean infoMatch = null;
        for (CourseSpiritListInfoBean.InstructBean instructBean : mSpiritInfoList) {
            if (instructBean != null && commandId.equals(instructBean.commandId)) {
                infoMatch = instructBean;
                break;
            }
        }
        if (infoMatch == null) {
            return;
        }

        if (infoMatch.audio == null || TextUtils.isEmpty(infoMatch.audio)) {
            return;
        }
        if (infoMatch.descEn == null || TextUtils.isEmpty(infoMatch.descEn)) {
            return;
        }
        AppLog.info(TAG,"[SHOW_SPIRIT] showSpiritAnimInto 存在匹配的精灵提示消息 commandId = " + infoMatch.toString());
        // Records a page-view event with the command id once a usable instruction is found.
        DataCollect.onPvEvent(context, "PG_ELF_SHOW",
                new Pair<String, String>("commond_content", commandId));
        // Stops any clip still playing so two voices never overlap.
        if (exoAudioPlayer != null && exoAudioPlayer.isPlaying()) {
            exoAudioPlayer.stop();
        }
        String audio = infoMatch.audio;
        tvSpiritTextEn.setText(infoMatch.descEn);
        tvSpiritTextCh.setText(infoMatch.desc);
        AppLog.info(TAG,"[SHOW_SPIRIT] showSpiritAnimInto startSpiritAnim");
        // Cancels close steps left by an earlier tip, which would otherwise hide this one partway
        // through.
        mHandler.removeCallbacksAndMessages(null);
        ivSpiritBottom.setVisibility(View.VISIBLE);
        clSpiritText.setVisibility(View.GONE);
        // The character slides from its own height up to 0 over 1000 ms with the caption hidden;
        // only when the slide ends is the caption shown fully opaque and the audio started, whose
        // finish then schedules the close.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivSpiritBottom, "translationY", ivSpiritBottom.getHeight(), 0);
        animator.setDuration(1000);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clSpiritText.setAlpha(1);
                clSpiritText.setVisibility(View.VISIBLE);
                if (exoAudioPlayer != null) {
                    exoAudioPlayer.play(audio);
                }
            }
        });
        animator.start();
    }

    /**
     * Cursor for test, kept in a one-element array.
     */
    final AtomicInteger[] tmp = new AtomicInteger[]{new AtomicInteger()};
    /**
     * Shows one instruction per call in list order, advancing the cursor and wrapping to 0 after
     * the last; with three entries, calls show 0, 1, 2, then 0 again. If the list has shrunk below
     * the cursor, the call does nothing.
     */
    public void test(){
        if (mSpiritInfoList == null || mSpiritInfoList.isEmpty()) {
            return;
        }
        int i = tmp[0].get();
        if (i >= mSpiritInfoList.size()){
            return;
        }
        CourseSpiritListInfoBean.InstructBean instructBean = mSpiritInfoList.get(i);
        if (tmp[0].get() == i){
            showSpiritAnimInto(instructBean.commandId);
            tmp[0].getAndIncrement();
            if (i == mSpiritInfoList.size()-1){
                tmp[0].set(0);
            }
        }
    }
}
