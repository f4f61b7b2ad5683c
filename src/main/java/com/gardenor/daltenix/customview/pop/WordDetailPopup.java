/*
 * Shows one word and its detail text in a full-screen, focusable popup, and hands audio playback
 * and dismissal to a single WordPopupListener. The constructor inflates the layout and wires the
 * touch and click handlers through initView. Callers then push content with updateWord and drive
 * the speaker icon with setAudioPlaying. wordDetail is the shared state: updateWord sets it, the
 * audio click reads it, and a tap outside the card clears it before dismissing. Each listener call
 * is skipped while no listener is set, so setListener should run before the user can interact.
 */
package com.gardenor.daltenix.customview.pop;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.daltenix.bean.pop.WordDetailBean;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.utils.RaccoonLog;

/**
 * 自定义点击单词弹窗
 */
public class WordDetailPopup extends PopupWindow {
    /**
     * Log tag for the warnings written by the audio click and playAudio.
     */
    private final String tag = WordDetailPopup.class.getSimpleName();
    private Context context;
    private TextView wordEnText;
    private TextView wordDetailText;
    private ScrollView scrollView;
    private ImageView audioIcon;
    private LinearLayout audioLayout;
    /**
     * Current word; null until updateWord supplies one, and set back to null when a tap outside
     * the card closes the popup.
     */
    private WordDetailBean wordDetail;
    private WordPopupListener listener;

    public WordDetailPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The popup plays nothing itself: a non-empty audio URL is passed to the listener, while an
     * empty or null URL only logs a warning.
     */
    private void playAudio() {
        if (!TextUtils.isEmpty(wordDetail.audio)) {
            if (listener != null) {
                listener.onPlayAudio(wordDetail.audio);
            }
        } else {
            RaccoonLog.warnTagged(tag, "翻译在线音频地址为空");
        }
    }

    private void notifyClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Runs once from the constructor, so wordDetail is still null here and the text views get
     * their content later through updateWord.
     */
    public void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_word_detail_popwin, null);
        setContentView(rootView);
        // -1 is MATCH_PARENT for both sizes, so the popup covers the window and taps outside the
        // visible card still land on rootView's touch listener.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A fully transparent background, so only the inflated card shows over the screen beneath.
        setBackgroundDrawable(new ColorDrawable(0));
        // A down event outside the word_detail_pop_cl bounds closes the popup. The card's
        // left/top/right/bottom are compared with the event's x/y in rootView coordinates, and the
        // comparisons are strict, so a tap exactly on an edge counts as outside. Example: with the
        // card spanning y 600..1400, a tap at y=300 dismisses, while y=800 inside the x range
        // keeps it open.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int top = rootView.findViewById(R.id.word_detail_pop_cl).getTop();
                int bottom = rootView.findViewById(R.id.word_detail_pop_cl).getBottom();
                int left = rootView.findViewById(R.id.word_detail_pop_cl).getLeft();
                int right = rootView.findViewById(R.id.word_detail_pop_cl).getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!(y > top && y < bottom && x > left && x < right)) {
                        // Clearing the word and resetting the icon before dismiss means a reopened
                        // popup starts with no stale word or running animation.
                        wordDetail = null;
                        setAudioPlaying(false);
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, inside the card or not.
                return true;
            }
        });
        setAnimationStyle(R.style.setting_book_bottom_anim);
        audioLayout = rootView.findViewById(R.id.pop_word_audio_ll);
        audioIcon = rootView.findViewById(R.id.pop_word_audio);
        scrollView = rootView.findViewById(R.id.word_detail_sv);
        wordEnText = rootView.findViewById(R.id.pop_word_en_tv);
        if (wordDetail != null){
            wordEnText.setText(wordDetail.word_en);
        }
        wordDetailText = rootView.findViewById(R.id.pop_word_en_detail_tv);
        if (wordDetail != null){
            wordDetailText.setText(wordDetail.word_en_detail);
        }
        // 点击翻译按钮
        audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The instrumentation enter and exit calls bracket the click work, so
                    // playAudio must stay between them.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    RaccoonLog.warnTagged(tag, "playAudio");
                    playAudio();
                    NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Every dismissal path, including the outside tap above and external dismiss calls, reaches
     * the listener here after the window has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    /**
     * 更新点击翻译的弹窗的状态：
     * true : 有开始音频的动画
     * false: 音频播完或未播放，都要停止音频动画显示，并恢复初始状态
     */
    public void setAudioPlaying(boolean play) {
        // To start, the animated drawable is set and then started if it really is an
        // AnimationDrawable. To stop, the running drawable is stopped before the static icon
        // replaces it. Swapping first would stop the new static image and leave the old animation
        // running.
        if (play) {
            audioIcon.setImageResource(R.drawable.daltenix_animation_content_play);
            Drawable audioDrawable = audioIcon.getDrawable();
            if (audioDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) audioDrawable).start();
            }
        } else {
            Drawable audioDrawable = audioIcon.getDrawable();
            if (audioDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) audioDrawable).stop();
            }
            audioIcon.setImageResource(R.drawable.daltenix_little_icon_play_default);
        }
    }

    /**
     * 更新弹窗数据
     */
    public void updateWord(WordDetailBean wordDetailBean) {
        // A null bean is ignored and the previous content stays on screen.
        if (wordDetailBean == null) {
            return;
        }
        wordDetail = wordDetailBean;
        // Scrolls back to the top so a new word's long detail text starts from its beginning.
        scrollView.scrollTo(0, 0);
        if (wordEnText != null) {
            wordEnText.setText(wordDetail.word_en);
        }
        if (wordDetailText != null) {
            wordDetailText.setText(wordDetail.word_en_detail);
        }

        // The speaker icon is visible only when there is an audio URL to hand to the listener.
        if (!TextUtils.isEmpty(wordDetail.audio)) {
            audioIcon.setVisibility(View.VISIBLE);
        }else {
            audioIcon.setVisibility(View.GONE);
        }
        // Resets any animation still running for the previous word.
        setAudioPlaying(false);
    }

    /**
     * onPlayAudio receives the audio URL string; dismiss fires after the popup closes.
     */
    public interface WordPopupListener {
        void onPlayAudio(String audio);
        void onClose();
        void dismiss();
    }

    public void setListener(WordPopupListener listener) {
        this.listener = listener;
    }
}
