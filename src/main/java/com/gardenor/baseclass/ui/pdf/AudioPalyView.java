/*
 * A compact audio button that switches among download, downloading, re-download, play and pause
 * looks according to a status code. Callers push state in through setCurStatus and, while
 * downloading, percent values through setProgress; applyStatus and the progress bar turn these
 * into text, icon and background changes. The status field is the shared state: setProgress acts
 * only when it equals STATUS_DOWNLOADING, so the status must be set before progress arrives. The
 * view inflates its own layout and starts in STATUS_IDLE.
 */
package com.gardenor.baseclass.ui.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;

public class AudioPalyView extends RelativeLayout {

    /**
     * Status codes accepted by setCurStatus; STATUS_UNKNOWN matches no case in applyStatus, so
     * applying it leaves the views as they were.
     */
    public static final int STATUS_UNKNOWN = 1;
    /** 重新下载 */
    public static final int STATUS_REDOWNLOAD = 2;
    /** 下载中 */
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_IDLE = 4;
    public static final int STATUS_PAUSED = 5;
    /** 下载 */
    public static final int STATUS_DOWNLOAD = 6;
    public static final int STATUS_READY = 7;

    private TextView tvText;
    private View bgView;
    private ImageView playIcon;
    private int btnWidth;
    private int btnHeight;
    private int measuredWidth;
    private RelativeLayout wholeLayout;
    private ProgressBar progressBar;

    /**
     * Last percent accepted by setProgress; calls made outside the downloading status leave it
     * unchanged.
     */
    private int curPro;
    private int status = STATUS_IDLE;

    public AudioPalyView(Context context) {
        this(context, null);
    }

    public AudioPalyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPalyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates btn_play_audio into this layout and then looks up its children, so these lookups
     * must follow the inflate.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.btn_play_audio, this);
        tvText = (TextView) findViewById(R.id.tv_text);
        bgView = findViewById(R.id.v_bg);
        playIcon = (ImageView) findViewById(R.id.icon_play);
        wholeLayout = (RelativeLayout) findViewById(R.id.rl_whole);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btnWidth = ScreenUtils.dipToPx(150.0f);
        btnHeight = ScreenUtils.dipToPx(37.0f);

        //布局完成后记录背景宽度
        wholeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes can report zero width before the background is sized, so the
                // listener stays registered until a positive width appears, then removes itself
                // and records that width once.
                if (bgView.getWidth() > 0) {
                    wholeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    measuredWidth = bgView.getWidth();
                }
            }
        });

        // Shows the default STATUS_IDLE look: play icon visible, text gone, bar invisible.
        applyStatus(status);
    }

    private void updateProgressBar(int pro) {
        progressBar.setProgress(pro);
    }

    private void applyStatus(int status) {
        LevelLogger.logFileOnly("bb", "状态：" + status);
        switch (status) {
            // The download and re-download looks fill the bar to 100 and show a localized label
            // with no icon.
            case STATUS_DOWNLOAD:
                tvText.setVisibility(VISIBLE);
                tvText.setText(ResourceUtil.getLocalizedString("course_detail_video_down"));
                updateProgressBar(100);
                progressBar.setVisibility(View.VISIBLE);
                playIcon.setVisibility(GONE);
                wholeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_download));
                break;
            // Leaves the bar and text at whatever setProgress last wrote.
            case STATUS_DOWNLOADING:
                tvText.setVisibility(VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                playIcon.setVisibility(GONE);
                wholeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_download));
                break;
            // Idle and ready share the play icon and clear the background; paused differs only in
            // its icon.
            case STATUS_IDLE:
            case STATUS_READY:
                tvText.setVisibility(GONE);
                progressBar.setVisibility(View.INVISIBLE);
                playIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_play));
                playIcon.setVisibility(VISIBLE);
                wholeLayout.setBackgroundDrawable(null);
                break;
            case STATUS_PAUSED:
                tvText.setVisibility(GONE);
                progressBar.setVisibility(View.INVISIBLE);
                playIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_pause));
                playIcon.setVisibility(VISIBLE);
                wholeLayout.setBackgroundDrawable(null);
                break;
            case STATUS_REDOWNLOAD:
                updateProgressBar(100);
                tvText.setVisibility(VISIBLE);
                tvText.setText(ResourceUtil.getLocalizedString("baseclass_autio_paly_redown"));
                progressBar.setVisibility(View.VISIBLE);
                playIcon.setVisibility(GONE);
                wholeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_download));
                break;
        }
    }

    public int getCurPro() {
        return curPro;
    }

    public int getCurStatus() {
        return status;
    }

    /**
     * Stores the status before applying it, because setProgress reads the stored field.
     */
    public void setCurStatus(int status) {
        this.status = status;
        applyStatus(status);
    }

    public void setProgress(int pro) {
        // Ignored outside STATUS_DOWNLOADING; for example pro 42 shows the localized prefix
        // followed by 42%, moves the bar to 42 and records 42 in curPro.
        if (status == STATUS_DOWNLOADING) {
            tvText.setText(ResourceUtil.getLocalizedString("baseclass_autio_play_audio_down") + pro + "%");
            updateProgressBar(pro);
            curPro = pro;
        }
    }

}
