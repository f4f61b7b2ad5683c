/*
 * Shows a character tip at the bottom of the classroom screen: a pet image slides up, a text
 * bubble appears and a voice clip plays, then the tip slides away. Instruction data comes either
 * from a cached JSON string read in init or from handleSpiritInfo. showSpiritAnimInto picks the
 * entry whose commandId matches, starts the slide and, when the slide ends, shows the text and
 * starts the audio. The audio listener's finish and error callbacks schedule closeBottomSpiritAnim
 * through the shared main-thread handler, and showSpiritAnimInto clears that handler first so a
 * new tip cancels an old tip's pending hides. release should be called when the view is discarded,
 * to drop pending callbacks and free the player.
 */
package com.gardenor.youthclass.view;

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
import com.gardenor.youthclass.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


public class SpiritTipView extends ConstraintLayout {
    private final String logTag = "NewH5YouthClassActivity";
    ImageView petImage;
    ImageView leftTopImage;
    ImageView rightBottomImage;
    ImageView textBgImage;
    ConstraintLayout textLayout;
    TextView firstText;
    TextView secondText;
    /**
     * Runs on the main looper; every delayed hide and close goes through it, so
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private AudioPlayer audioPlayer;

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


    /**
     * Set only by handleSpiritInfo with a non-empty list; a later null or empty list keeps the
     * previous one.
     */
    private List<CourseSpiritListInfoBean.InstructBean> instructList;

    /**
     * The slide-in currently running; its end listener acts only while it is still held in this
     * field, which is how superseded slides are ignored.
     */
    private ObjectAnimator slideAnimator;

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_layout_spirit, this, true);


        petImage = findViewById(R.id.iv_spirit_bottom);
        textLayout = findViewById(R.id.cl_spirit_text);
        firstText = findViewById(R.id.tv_spirit_text_first);
        textBgImage = findViewById(R.id.iv_spirit_text_bg);
        secondText = findViewById(R.id.tv_spirit_text_sec);
        leftTopImage = findViewById(R.id.iv_left_top);
        rightBottomImage = findViewById(R.id.iv_right_bottom);
        textLayout.setVisibility(View.GONE);
        setSpiritUi();
        // The second line is hidden in English, so only the first text shows there.
        secondText.setVisibility(GlobalParams.isEnglish() ? View.GONE : View.VISIBLE);
        textBgImage.setImageResource(GlobalParams.isArabic() ? R.drawable.spirit_text_bg_ar : R.drawable.spirit_text_bg);
        // For Arabic the two corner drawables trade places and the bubble uses its own background.
        leftTopImage.setImageResource(GlobalParams.isArabic() ? R.drawable.icon_spirit_text_bg_bottom : R.drawable.icon_spirit_text_bg_left);
        rightBottomImage.setImageResource(GlobalParams.isArabic() ? R.drawable.icon_spirit_text_bg_left : R.drawable.icon_spirit_text_bg_bottom);
        // Starts hidden: a zero-length slide down by the pet's height, then GONE after 20 ms;
        // showSpiritAnimInto removes that pending hide if it runs first.
        petImage.setVisibility(INVISIBLE);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(petImage, "translationY", 0, petImage.getHeight());
        translationY.setDuration(0);
        translationY.start();
        handler.postDelayed(() -> {
            petImage.setVisibility(GONE);
        }, 20);

        audioPlayer = new AudioPlayer(context);
        audioPlayer.setListener(new AudioPlayer.PlaybackListener() {
            @Override
            public void onPlaybackStarted(int playId) {
                AppLog.info(logTag, "[SHOW_SPIRIT] exoPlayerListener onPlaybackStarted");

            }

            @Override
            public void onPlaybackFinished() {
                AppLog.info(logTag, "[SHOW_SPIRIT] exoPlayerListener onPlaybackFinished");
                // The text stays up for 1.5 s after the clip ends, then the tip closes.
                handler.postDelayed(this::closeAfterFinish, 1500);
            }

            @Override
            public void onPlaybackError(@NonNull String error) {
                AppLog.error(logTag, "[SHOW_SPIRIT] exoPlayerListener onPlaybackError");
                // On a playback error the tip still closes, after 2 s instead of 1.5 s, so a bad
                // clip does not leave it on screen.
                audioPlayer.stop();
                handler.postDelayed(this::closeAfterError, 2000);
            }

            @Override
            public void onPlaybackBuffering() {
                AppLog.info(logTag, "exoPlayerListener onPlaybackBuffering");

            }

            private void closeAfterError() {
                closeBottomSpiritAnim();
            }

            private void closeAfterFinish() {
                closeBottomSpiritAnim();
            }
        });

        // Cached instruction data is read and parsed here; a parse failure is only logged and
        // leaves instructList unset until handleSpiritInfo is called.
        String spiritObj = SpUtil.getString("H5ClassInfo", "SP_SPIRIT_OBJ");
        if (!TextUtils.isEmpty(spiritObj)) {
            CourseSpiritListInfoBean bean = null;
            try {
                bean = JSON.parseObject(spiritObj, CourseSpiritListInfoBean.class);

            } catch (Exception e) {
                AppLog.error(logTag, "[SHOW_SPIRIT] 缓存中获取精灵类型列表信息失败 error :" + e.getMessage());
            }
            if (bean != null) {
                AppLog.info(logTag, "[SHOW_SPIRIT] 缓存中获取精灵类型列表信息成功 " + bean.toString());
                handleSpiritInfo(bean);
            }

        }
    }

    /**
     * Sizes the pet from the display height and the bubble from the pet width. On a large screen
     * with a height of 1200 px, the pet is 360 px tall and 360*85/136 = 225 px wide, and the
     * bubble is 225*232.5/85 = 615 px wide and sits 150 px above the bottom. Elsewhere a 1000 px
     * height gives a 362 x 226 pet and a 618 px bubble. Only the large-screen branch overrides the
     * text sizes.
     */
    private void setSpiritUi() {
        int displayHeight = ScreenUtils.getDisplayHeight(context);
        if (ScreenUtils.isLargeScreen(context)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) petImage.getLayoutParams();
            int petHeight = (int) (displayHeight * 0.30);
            int petWidth = (int) (petHeight * 85 * 1.0 / 136);
            layoutParams.height = petHeight;
            layoutParams.width = petWidth;
            petImage.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) textLayout.getLayoutParams();
            int marginBottom = (int) (displayHeight * 0.1253);
            int clSpiritTextWith = (int) (petWidth * 232.5 / 85);
            textParams.bottomMargin = marginBottom;
            textParams.width = clSpiritTextWith;
            textParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            AppLog.info(logTag, "[SHOW_SPIRIT] marginBottom =" + marginBottom + ",clSpiritTextWith=" + clSpiritTextWith);
            textLayout.setLayoutParams(textParams);
            firstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
            secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.800001F);

        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) petImage.getLayoutParams();
            int petHeight = (int) (displayHeight * 0.3627);
            int petWidth = (int) (petHeight * 85 * 1.0 / 136);
            layoutParams.height = petHeight;
            layoutParams.width = petWidth;
            petImage.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) textLayout.getLayoutParams();
            int marginBottom = (int) (displayHeight * 0.1253);
            int clSpiritTextWith = (int) (petWidth * 232.5 / 85);
            textParams.bottomMargin = marginBottom;
            textParams.width = clSpiritTextWith;
            textParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            AppLog.info(logTag, "[SHOW_SPIRIT] marginBottom =" + marginBottom + ",clSpiritTextWith=" + clSpiritTextWith);
            textLayout.setLayoutParams(textParams);
        }
    }


    /**
     * Starts the fade at once with no listener; a caller that needs the end uses its own handler
     * delay matching the duration.
     */
    public void alphaAnim(View view, float start, float end, long duration) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", start, end);
        alphaAnim.setDuration(duration);
        alphaAnim.start();
    }


    /**
     * Timeline: if the bubble is showing, it fades over 500 ms; at 500 ms it is hidden with its
     * alpha reset to 1 and the pet slides down over 500 ms. At 1500 ms both are set GONE, whether
     * or not the bubble was showing.
     */
    public void closeBottomSpiritAnim() {
        if (textLayout == null) {
            return;
        }
        AppLog.info(logTag, "[SHOW_SPIRIT] closeBottomSpiritAnim");
        if (textLayout.getVisibility() == View.VISIBLE) {
            alphaAnim(textLayout, 1.0F, 0.0F, 500);
            handler.postDelayed(() -> {
                AppLog.info(logTag, "[SHOW_SPIRIT] close spirit");
                textLayout.setVisibility(GONE);
                // Alpha is reset so the next showing does not start transparent.
                textLayout.setAlpha(1F);
                ObjectAnimator translationY = ObjectAnimator.ofFloat(petImage, "translationY", 0, petImage.getHeight());
                translationY.setDuration(500);
                translationY.start();
            }, 500);

        }
        handler.postDelayed(() -> {
            petImage.setVisibility(GONE);
            textLayout.setVisibility(GONE);
            textLayout.setAlpha(1F);

        }, 1500);
    }


    /**
     * The pet image is applied even when the instruction list is missing, so a bean without
     * instructions still changes the picture.
     */
    public void handleSpiritInfo(CourseSpiritListInfoBean bean) {
        if (bean == null) {
            return;
        }


        String picUrl = bean.petImgUrl;
        setIvSpiritBottom(picUrl);

        List<CourseSpiritListInfoBean.InstructBean> instructList = bean.instructList;
        if (instructList == null || instructList.isEmpty()) {
            return;
        }
        this.instructList = bean.instructList;
    }


    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }


    /**
     * An empty or null URL uses the bundled pet drawable; otherwise the loader gets that same
     * drawable for both fallback arguments.
     */
    public void setIvSpiritBottom(String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            petImage.setImageResource(R.drawable.icon_class_spirit_bottom);
        } else {
            ImageLoader.getInstance().setPic(context, picUrl, petImage, R.drawable.icon_class_spirit_bottom, R.drawable.icon_class_spirit_bottom);
        }
    }


    /**
     * Nothing is shown unless an entry with this commandId exists and has a non-empty audio and
     * descEn; desc may be empty.
     */
    public void showSpiritAnimInto(String commandId) {
        AppLog.info(logTag, "[SHOW_SPIRIT] showSpiritAnimInto commandId = " + commandId);
        if (context == null) {
            AppLog.error(logTag, "[SHOW_SPIRIT] context is null");
            return;
        }
        if (commandId == null || TextUtils.isEmpty(commandId)) {
            AppLog.error(logTag, "[SHOW_SPIRIT] showSpiritAnimInto commandId为空");
            return;
        }


        if (instructList == null || instructList.isEmpty()) {
            AppLog.error(logTag, "[SHOW_SPIRIT] showSpiritAnimInto 精灵信息为空");
            return;
        }
        CourseSpiritListInfoBean.InstructBean instructBean = null;
        // Null entries are skipped and the first match wins, so later entries with the same
        // commandId are never used.
        for (CourseSpiritListInfoBean.InstructBean biTmp : instructList) {
            if (biTmp == null) {
                continue;
            }
            if (commandId.equals(biTmp.commandId)) {
                instructBean = biTmp;
                break;
            }
        }

        if (instructBean == null) {
            return;
        }

        if (instructBean.audio == null || TextUtils.isEmpty(instructBean.audio)) {
            return;
        }

        if (instructBean.descEn == null || TextUtils.isEmpty(instructBean.descEn)) return;

        AppLog.info(logTag, "[SHOW_SPIRIT] showSpiritAnimInto 存在匹配的精灵提示消息 commandId = " + instructBean.toString());
        DataCollect.onPvEvent(context, "PG_ELF_SHOW",
                new Pair<>("commond_content", commandId));
        // A clip still playing from an earlier tip is stopped before the new one is set up.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        String audio = instructBean.audio;
        firstText.setText(instructBean.descEn);
        secondText.setText(instructBean.desc);
        AppLog.info(logTag, "[SHOW_SPIRIT] showSpiritAnimInto startSpiritAnim");

        // Drops pending closes and hides from an earlier tip, including the initial 20 ms hide, so
        // they cannot hide this one midway.
        handler.removeCallbacksAndMessages(null);

        // The field is cleared before cancel, because cancel fires the old animator's
        // onAnimationEnd and that listener must fail its identity check.
        ObjectAnimator previousSlide = slideAnimator;
        slideAnimator = null;
        if (previousSlide != null) {
            previousSlide.cancel();
        }

        petImage.setVisibility(VISIBLE);
        textLayout.setVisibility(View.GONE);
        // Slides up from one pet height below to its resting place over 1000 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(petImage, "translationY", petImage.getHeight(), 0);
        translationY.setDuration(1000);
        translationY.setInterpolator(new FastOutSlowInInterpolator());
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Any slide cancelled or replaced by a later call returns here, so only the latest
                // one shows text and plays audio.
                if (animation != slideAnimator) {
                    return;
                }
                textLayout.setAlpha(1F);
                textLayout.setVisibility(VISIBLE);
                if (audioPlayer != null) {
                    // audio is captured from this call, so each listener plays the clip that
                    // matched its own command.
                    audioPlayer.play(audio);
                }
            }
        });
        slideAnimator = translationY;
        translationY.start();
    }

    /**
     * A one-element array holding the cycling index used by test.
     */
    final AtomicInteger[] counters = {new AtomicInteger()};


    /**
     * Each call shows the entry at the stored index and advances it, wrapping to 0 after the last:
     * with three entries, successive calls show entries 0, 1, 2, 0. An index left beyond a
     * shrunken list restarts at 0.
     */
    public void test() {
        if (instructList == null || instructList.isEmpty()) {
            return;
        }
        int i = counters[0].get();
        if (i >= instructList.size()) {
            i = 0;
            counters[0].set(0);
        }
        CourseSpiritListInfoBean.InstructBean instructBean = instructList.get(i);

        if (counters[0].get() == i) {
            showSpiritAnimInto(instructBean.commandId);

            counters[0].getAndIncrement();
            if (i == instructList.size() - 1) {
                counters[0].set(0);

            }
        }
    }


}
