/*
 * Shows two seek bars for the call and music volumes. They are filled from AudioUtil when the
 * dialog is built and written back only when the user lifts a finger from a bar. While the dialog
 * has focus, the hardware volume keys step the music volume by one and move the music bar to
 * match. A shared CountDownTimer dismisses the dialog three seconds after the last bar release or
 * volume key press. Touching a bar cancels it, and the timer starts only after one of these
 * actions, not on show.
 */
package com.gardenor.basiclib.baseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.AudioUtil;
import com.gardenor.basiclib.util.ResourceUtil;

import app.statusbar.StatusBarUtil;

/**
 * 音量设置Dialog
 */
public class VolumeSettingDialog extends Dialog {
    
    private View mDialogView;
    private SeekBar mSbCall, mSbMusic;
    /**
     * Holds the pending auto-dismiss timer; startCountDownTimer cancels any earlier one before
     * replacing it, so only the latest can fire.
     */
    private CountDownTimer countDownTimer;
    
    public VolumeSettingDialog(@NonNull Context context) {
        super(context, R.style.NormalDialog);
        init(context);
    }
    
    public VolumeSettingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }
    
    private void init(Context context) {
        mDialogView = View.inflate(context, R.layout.dialog_volume_setting, null);
        setContentView(mDialogView);
        
        mSbCall = mDialogView.findViewById(R.id.sb_call);
        mSbMusic = mDialogView.findViewById(R.id.sb_music);
        TextView tvTitleMedia = mDialogView.findViewById(R.id.tv_title_media);
        TextView tvTitleCall = mDialogView.findViewById(R.id.tv_title_call);
        tvTitleMedia.setText(ResourceUtil.getLocalizedString("class_volume_media"));
        tvTitleCall.setText(ResourceUtil.getLocalizedString("class_volume_call"));
        int musicMax = AudioUtil.getMusicMaxVolume(context);
        int callMax = AudioUtil.getCallMaxVolume(context);
        int callVolume = AudioUtil.getCallVolume(context);
        int musicVolume = AudioUtil.getMusicVolume(context);
        // Maximums are set before progress so the stored volumes are not clamped to the seek bar's
        // previous maximum.
        mSbMusic.setMax(musicMax);
        mSbCall.setMax(callMax);
        
        mSbCall.setProgress(callVolume);
        mSbMusic.setProgress(musicVolume);
        
        // onProgressChanged is empty, so dragging changes nothing audible until release; the start
        // hook pauses auto-dismiss during the drag and the stop hook applies the value and
        // restarts the timer.
        mSbCall.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            
            }
    
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                cancelCountDownTimer();
            }
    
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                AudioUtil.setCallVolume(context, progress);
                startCountDownTimer();
            }
        });
    
        mSbMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            
            }
        
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                cancelCountDownTimer();
            }
        
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                AudioUtil.setMusicVolume(context, progress);
                startCountDownTimer();
            }
        });
    }
    
    /**
     * action is a key code: only KEYCODE_VOLUME_UP raises the volume and any other value lowers
     * it. The result is clamped to 0..max. For example, with max 15, pressing up at 15 gives 16,
     * which is stored as 15, and pressing down at 0 stays at 0.
     */
    private void keycodeVolumeChange(int action) {
        int tempVolume = AudioUtil.getMusicVolume(getContext());
        //获取系统最大音量
        int maxVolume = AudioUtil.getMusicMaxVolume(getContext());
        if (action == KeyEvent.KEYCODE_VOLUME_UP) {
            tempVolume++;
        } else {
            tempVolume--;
        }
        
        if (tempVolume < 0) {
            tempVolume = 0;
        }
        if (tempVolume > maxVolume) {
            tempVolume = maxVolume;
        }
        AudioUtil.setMusicVolume(getContext(), tempVolume);
        //同步进度条
        mSbMusic.setProgress(tempVolume);
    }
    
    /**
     * Does nothing when no timer has been started; the cancelled timer stays referenced.
     */
    public void cancelCountDownTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // Integer arithmetic; for example, a 720 px short side gives 720*600/750 = 576 px.
        attributes.width = (widthPixels > heightPixels ? heightPixels : widthPixels) * 600 / 750; //宽度为屏幕短边的600/750
        window.setAttributes(attributes);
        StatusBarUtil.setTranslucentFullscreen(getWindow());
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes both volume keys so the base Dialog handling is skipped; every
        // other key goes to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                keycodeVolumeChange(KeyEvent.KEYCODE_VOLUME_UP);
                startCountDownTimer();
                return true;
            
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                keycodeVolumeChange(KeyEvent.KEYCODE_VOLUME_DOWN);
                startCountDownTimer();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public void startCountDownTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        
        // 3秒后自动关闭dialog
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            
            }
    
            @Override
            public void onFinish() {
                try {
                    // The isShowing check skips dismissing a dialog that is already closed, and
                    // any exception from dismiss is logged instead of escaping the timer callback.
                    if (isShowing()) {
                        dismiss();
                    }
                } catch (Exception e) {
                    AppLog.error("VolumeSettingDialog", "Exception while dismissing dialog: " + e.getMessage());
                }
            }
        };
        countDownTimer.start();
    }
}
