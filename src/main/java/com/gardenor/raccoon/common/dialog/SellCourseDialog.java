/*
 * Full-screen sales dialog with a close icon and a localized open button, built in the constructor
 * so setListener and show can follow directly. Showing it stops any playing sound. Clicks are
 * filtered for rapid repeats, play a click sound and pass the dialog to the listener's onClose or
 * onOpen; the dialog does not dismiss itself, leaving that to the listener.
 */
package com.gardenor.raccoon.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.utils.HiddenApiUtil;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import textutils.TextHelper;

@NBSInstrumented
public class SellCourseDialog extends BaseDialog implements View.OnClickListener {

    private SellCourseListener listener;

    private ImageView closeIcon;
    private Button openButton;

    public SellCourseDialog(Context context) {
        super(context);
        initViews();
    }

    public SellCourseDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    /**
     * Inflating here, before show, lets DialogManager attach the listener right after
     * construction.
     */
    private void initViews(){
        setContentView(R.layout.common_dialog_lib_sell_course_layout);
        closeIcon = findViewById(R.id.lib_sell_dialog_close_iv);
        openButton = findViewById(R.id.lib_sell_dialog_go_to_open_btn);
        openButton.setText(TextHelper.getLocalizedText("common_go_to_open"));
        closeIcon.setOnClickListener(this);
        openButton.setOnClickListener(this);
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
        // The sound is stopped even when BaseDialog.show declined to display the window.
        super.show();
        SoundPlayer.stopSound();
    }

    public void setListener(SellCourseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The early return also calls onClickEventExit so the instrumentation enter and exit stay
        // paired.
        if (HiddenApiUtil.isRapidClick()){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Stopping the current sound first keeps the click sound from overlapping it.
        SoundPlayer.stopSound();
        playClickSound();
        // With no listener the click plays only the sound and the dialog stays open.
        if (v.getId() == R.id.lib_sell_dialog_close_iv){
            if (listener != null){
                listener.onClose(SellCourseDialog.this);
            }
        } else if (v.getId() == R.id.lib_sell_dialog_go_to_open_btn){
            if (listener != null){
                listener.onOpen(SellCourseDialog.this);
            }
        }
        NBSActionInstrumentation.onClickEventExit();}

    public interface SellCourseListener {
        void onClose(Dialog dialog);
        void onOpen(Dialog dialog);
    }
}
