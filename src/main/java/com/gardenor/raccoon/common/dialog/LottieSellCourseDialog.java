/*
 * Full-screen sales dialog with a close icon, a localized open button and a Lottie animation.
 * Views and the animation source are set up in the constructor, so setListener can be called
 * before show. Showing the dialog stops any playing sound and starts the animation; each click is
 * filtered for rapid repeats, plays a click sound and hands the dialog to the listener, which is
 * left to dismiss it.
 */
package com.gardenor.raccoon.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.utils.HiddenApiUtil;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import textutils.TextHelper;

@NBSInstrumented
public class LottieSellCourseDialog extends BaseDialog implements View.OnClickListener {

    private ImageView closeIcon;
    private Button openButton;
    /**
     * Playback starts in show through playLottie, not when the animation is loaded.
     */
    private LottieAnimationView lottie;

    private LottieSellCourseListener listener;

    public LottieSellCourseDialog(Context context) {
        super(context);
        initViews();
    }

    public LottieSellCourseDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    /**
     * Calling setContentView here, before show, means the views exist as soon as the constructor
     * returns.
     */
    private void initViews(){
        setContentView(R.layout.common_dialog_sell_course_layout);
        lottie = findViewById(R.id.book_vip_bg_lottie);
        // The JSON file path and the images folder path are passed together to load the animation.
        LottieHelper.loadAnimationWithImages(lottie, COMMON_SELL_COURSE_LOTTIE, COMMON_SELL_COURSE_LOTTIE_IMAGE);
        closeIcon = findViewById(R.id.sell_dialog_close_iv);
        openButton = findViewById(R.id.sell_dialog_go_to_open_btn);
        openButton.setText(TextHelper.getLocalizedText("common_go_to_open"));
        closeIcon.setOnClickListener(this);
        openButton.setOnClickListener(this);
    }

    /**
     * An animation already running is left alone, so a repeated show does not restart it.
     */
    private void playLottie(LottieAnimationView lottieView) {
        if (lottieView.isAnimating()){
            return;
        }
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void playClickSound(){
        SoundPlayer.playSound(getContext(), R.raw.common_clickpop_new, 0);
    }

    @Override
    public void show() {
        // The sound is stopped and the animation started even when BaseDialog.show declined to
        // display the window.
        super.show();
        SoundPlayer.stopSound();
        playLottie(lottie);
    }

    public void setListener(LottieSellCourseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A rejected rapid click still calls onClickEventExit so the instrumentation stays paired.
        if (HiddenApiUtil.isRapidClick()){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Stopping first keeps the click sound from overlapping any sound still playing.
        SoundPlayer.stopSound();
        playClickSound();
        // Neither branch dismisses; with a null listener the click only plays the sound.
        if (v.getId() == R.id.sell_dialog_close_iv){
            if (listener != null){
                listener.onClose(LottieSellCourseDialog.this);
            }
        } else if (v.getId() == R.id.sell_dialog_go_to_open_btn){
            if (listener != null){
                listener.onOpen(LottieSellCourseDialog.this);
            }
        }
        NBSActionInstrumentation.onClickEventExit();}

    /**
     * Both callbacks receive this dialog so the caller can dismiss it.
     */
    public interface LottieSellCourseListener {
        void onClose(Dialog dialog);
        void onOpen(Dialog dialog);
    }

    private static final String COMMON_SELL_COURSE_LOTTIE = "lottie/booklist/viptc/viptc.json";
    private static final String COMMON_SELL_COURSE_LOTTIE_IMAGE = "lottie/booklist/viptc/images";
}
