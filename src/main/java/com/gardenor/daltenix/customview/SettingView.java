/*
 * Builds a settings panel with three controls: an auto page-flip switch, an AI correction switch
 * and a star-or-score evaluation choice. Each control reads its starting state from ReadModeConfig
 * and writes every user change straight back to it, while also playing a click sound and reporting
 * the new value through ObraRia. initView runs from every constructor, inflates the layout into
 * this view and wires the handlers. The owner then calls bindData to choose which rows are shown
 * and to re-read the saved values into the controls. A tap on the background goes to the listener
 * set through setSettingViewEvenListener, so the owner decides how the panel closes.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.view.OpenCloseSwitchButton;

import app.obraria.ObraRia;
import readmode.ReadModeConfig;
import textutils.TextHelper;

/**
 * 绘本设置布局：自动翻页、AI纠音、测评模式
 */
@NBSInstrumented
public class SettingView extends FrameLayout {
    private static final String TAG = "DalteNix-SettingView";
    /*自动翻页*/
    View autoFlipPageLayout;
    /*AI语音*/
    View aiAudioLayout;
    /**
     * Kept as fields, unlike the text labels, because bindData must reset their checked state
     * after inflation.
     */
    private OpenCloseSwitchButton autoFlipSwitch;
    private OpenCloseSwitchButton aiAudioSwitch;

    /**
     * Null until setSettingViewEvenListener is called; dismissPopup checks it first, so background
     * taps before then do nothing.
     */
    private SettingViewDismissListener dismissListener;
    /*测评模式-阅读-星星模式布局*/
    ConstraintLayout evaluateStarLayout;
    /*测评模式-阅读-分数模式布局*/
    ConstraintLayout evaluateScoreLayout;
    /*测评模式-星星模式-icon*/
    TextView evaluateStarIcon;
    /*测评模式-分数模式-icon*/
    TextView evaluateScoreIcon;

    public SettingView(Context context) {
        super(context);
        initView(context);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public interface SettingViewDismissListener {
        /*消失*/
        void dismiss();
    }

    /**
     * Only forwards the request; this view never hides or removes itself, so the listener must do
     * the actual closing.
     */
    public void dismissPopup() {
        if (dismissListener != null)
            dismissListener.dismiss();
    }

    /**
     * Every constructor calls this once. Because the layout is inflated with this view as the
     * root, the returned rootLayout is this view and all lookups search the inflated children.
     */
    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent attaches the inflated layout directly, so no addView call is
        // needed.
        View rootLayout = inflater.inflate(R.layout.layout_setting_view, this);
        View mSettingPopBgView = rootLayout.findViewById(R.id.setting_pop_bg_view);
        autoFlipPageLayout = rootLayout.findViewById(R.id.open_auto_flip_page_cl);
        aiAudioLayout = rootLayout.findViewById(R.id.open_auto_ai_audio_cl);
        autoFlipSwitch = rootLayout.findViewById(R.id.open_auto_flip_page_sb);
        TextView mTvAutoFlipPage = rootLayout.findViewById(R.id.mTvAutoFlipPage);
        TextView mTvSettingAiAudio = rootLayout.findViewById(R.id.mTvSettingAiAudio);
        TextView setting_evaluate_star_tv = rootLayout.findViewById(R.id.setting_evaluate_star_tv);
        TextView setting_evaluate_score_tv = rootLayout.findViewById(R.id.setting_evaluate_score_tv);
        TextView tv_common_setting_evaluate_star_ex = rootLayout.findViewById(R.id.tv_common_setting_evaluate_star_ex);
        TextView tv_common_setting_evaluate_score_ex = rootLayout.findViewById(R.id.tv_common_setting_evaluate_score_ex);

        // Label text is fetched by key from TextHelper at build time rather than taken from the
        // layout, so it reflects the language in effect when the panel is created.
        mTvAutoFlipPage.setText(TextHelper.getLocalizedText("common_setting_auto_flip_page"));
        mTvSettingAiAudio.setText(TextHelper.getLocalizedText("common_setting_ai_audio"));
        setting_evaluate_star_tv.setText(TextHelper.getLocalizedText("common_setting_evaluate_star"));
        setting_evaluate_score_tv.setText(TextHelper.getLocalizedText("common_setting_evaluate_score"));
        tv_common_setting_evaluate_star_ex.setText(TextHelper.getLocalizedText("common_setting_evaluate_star_ex"));
        tv_common_setting_evaluate_score_ex.setText(TextHelper.getLocalizedText("common_setting_evaluate_score_ex"));
        /*自动翻页逻辑*/
        boolean isAutoFlipPage = ReadModeConfig.getInstance().isAutoFlipPage();//获取自动翻页逻辑
        RaccoonLog.warnTagged(TAG, "自动翻页选中状态" + isAutoFlipPage);
        // The saved state is applied before the listener is attached, so restoring it cannot reach
        // onAutoFlipChanged and cannot write the value back or trigger a sound or report.
        autoFlipSwitch.setChecked(isAutoFlipPage);
        autoFlipSwitch.setOnCheckedChangeListener((v, checked) -> onAutoFlipChanged(context, v, checked));
        /*AI语音纠音逻辑点击*/
        aiAudioSwitch = rootLayout.findViewById(R.id.open_auto_ai_audio_sb);
        boolean isAiAudioPage = ReadModeConfig.getInstance().isAutoCorrect();//获取ai纠音逻辑
        RaccoonLog.warnTagged(TAG, "自动纠音选中状态" + isAiAudioPage);
        // Same order as the auto-flip switch: set the stored value first, then attach the change
        // listener.
        aiAudioSwitch.setChecked(isAiAudioPage);
        aiAudioSwitch.setOnCheckedChangeListener((v, checked) -> onAiAudioChanged(context, v, checked));

        /*测评模式-阅读-星星模式*/
        evaluateStarLayout = rootLayout.findViewById(R.id.setting_evaluate_star_cl);
        /*测评模式-阅读-分数模式*/
        evaluateScoreLayout = rootLayout.findViewById(R.id.setting_evaluate_score_cl);
        evaluateStarIcon = rootLayout.findViewById(R.id.setting_evaluate_star_icon_tv);
        // The two icons act as a two-way radio pair through their selected state; the layouts
        // around them receive the clicks.
        evaluateScoreIcon = rootLayout.findViewById(R.id.setting_evaluate_score_icon_tv);
        /*测评模式判定*/
        if ("STAR".equals(ReadModeConfig.getInstance().getEvaluateMode())) {
            //星星模式
            if (evaluateStarIcon != null) evaluateStarIcon.setSelected(true);
            // Any stored mode other than "STAR", including null, falls to the else branch and
            // marks the score icon. Exactly one icon ends up selected either way.
            if (evaluateScoreIcon != null) evaluateScoreIcon.setSelected(false);
        } else {
            //模式二
            if (evaluateScoreIcon != null) evaluateScoreIcon.setSelected(true);
            if (evaluateStarIcon != null) evaluateStarIcon.setSelected(false);
        }
        //星星
        evaluateStarLayout.setOnClickListener(v -> onStarClick(context, v));
        //模式二
        evaluateScoreLayout.setOnClickListener(v -> onScoreClick(context, v));
        //点击背景关闭
        mSettingPopBgView.setOnClickListener(v -> onPopBgClick(v));
    }

    /*设置背景点击*/
    private void onPopBgClick(View v) {
        // The enter and exit instrumentation calls bracket the handler; dismissPopup runs between
        // them.
        NBSActionInstrumentation.onClickEventEnter(v);
        dismissPopup();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 自动翻页逻辑点击
     */
    private static void onAutoFlipChanged(Context context, OpenCloseSwitchButton v, boolean checked) {
        // Static because it touches no view state. The switch has already changed its own look, so
        // this only plays the sound, stores the value in ReadModeConfig and reports it.
        RaccoonLog.warnTagged(TAG, "自动翻页选中状态" + checked);
        // The application context is used for playback so the sound call does not hold on to this
        // view's context.
        SoundPlayer.playSound(context.getApplicationContext(), R.raw.common_clickpop_new, 0);
        ReadModeConfig.getInstance().setAutoFlipPage(checked);
        //统计
        ObraRia.trackAutoPageSetting(checked);
    }

    /*ai 纠音逻辑*/
    private static void onAiAudioChanged(Context context, OpenCloseSwitchButton v, boolean checked) {
        // Mirrors onAutoFlipChanged, but stores the value as the auto-correct flag in
        // ReadModeConfig.
        RaccoonLog.warnTagged(TAG, "自动纠音选中状态" + checked);
        SoundPlayer.playSound(context.getApplicationContext(), R.raw.common_clickpop_new, 0);
        ReadModeConfig.getInstance().setAutoCorrect(checked);
        //统计
        ObraRia.trackAutoCorrectSetting(checked);
    }


    /**
     * Visibility comes from the flags, while switch and icon states are re-read from
     * ReadModeConfig. This lets a reused panel show values changed elsewhere since initView. The
     * isAutoFlipPage flag hides or shows the row only; it does not set the switch. The animator
     * flag is passed through to setCheckedAnimated.
     */
    public void bindData(boolean showAiAudio, boolean isAutoFlipPage, boolean showEvaluate, boolean animator) {
        /*测评模式*/
        if (showEvaluate) {
            // The star and score rows are always shown or hidden together, so the evaluation
            // choice never appears with only one option.
            evaluateStarLayout.setVisibility(VISIBLE);
            evaluateScoreLayout.setVisibility(VISIBLE);
        } else {
            evaluateStarLayout.setVisibility(GONE);
            evaluateScoreLayout.setVisibility(GONE);
        }

        /*自动翻页*/
        if (isAutoFlipPage) {
            autoFlipPageLayout.setVisibility(VISIBLE);
        } else {
            autoFlipPageLayout.setVisibility(GONE);
        }
        /*ai 纠音*/
        if (showAiAudio) {
            aiAudioLayout.setVisibility(VISIBLE);
        } else {
            aiAudioLayout.setVisibility(GONE);
        }
        /*自动翻页逻辑*/
        boolean b = ReadModeConfig.getInstance().isAutoFlipPage();
        // The value shown here is the stored one, not the isAutoFlipPage argument.
        RaccoonLog.warnTagged(TAG, "setData 自动翻页选中状态" + b);
        // The null check guards against initView not having found the switch; the layout fields
        // above are used without such a check.
        if (autoFlipSwitch != null) autoFlipSwitch.setCheckedAnimated(b, animator);
        /*AI纠音*/
        boolean a = ReadModeConfig.getInstance().isAutoCorrect();
        RaccoonLog.warnTagged(TAG, "setData 自动纠音选中状态" + a);
        if (aiAudioSwitch != null) aiAudioSwitch.setCheckedAnimated(a, animator);

        /*测评模式判定*/
        if ("STAR".equals(ReadModeConfig.getInstance().getEvaluateMode())) {
            //星星模式
            if (evaluateStarIcon != null) evaluateStarIcon.setSelected(true);
            // Same selection rule as in initView, repeated so a stored mode change made while the
            // panel was hidden is reflected.
            if (evaluateScoreIcon != null) evaluateScoreIcon.setSelected(false);
        } else {
            //模式二
            if (evaluateScoreIcon != null) evaluateScoreIcon.setSelected(true);
            if (evaluateStarIcon != null) evaluateStarIcon.setSelected(false);
        }
    }

    /*星星模式点击*/
    private void onStarClick(Context context, View v) {
        // Selecting the star option re-applies "STAR" even if it is already selected, so the sound
        // plays and the report is sent again.
        NBSActionInstrumentation.onClickEventEnter(v);
        SoundPlayer.playSound(context.getApplicationContext(), R.raw.common_clickpop_new, 0);

        // The icons are updated before the value is stored, so the visible choice changes even if
        // the call that stores it fails.
        if (evaluateStarIcon != null) evaluateStarIcon.setSelected(true);
        if (evaluateScoreIcon != null) evaluateScoreIcon.setSelected(false);
        ReadModeConfig.getInstance().setEvaluateMode("STAR");
        //统计
        ObraRia.trackStarModeSetting("STAR");
        NBSActionInstrumentation.onClickEventExit();
    }

    /*模式二点击*/
    private void onScoreClick(Context context, View v) {
        // Mirror of onStarClick for the score option, storing "SCORE".
        NBSActionInstrumentation.onClickEventEnter(v);
        SoundPlayer.playSound(context.getApplicationContext(), R.raw.common_clickpop_new, 0);

        if (evaluateScoreIcon != null) evaluateScoreIcon.setSelected(true);
        if (evaluateStarIcon != null) evaluateStarIcon.setSelected(false);
        // Any value other than "STAR" is shown as score mode by initView and bindData, so this
        // string only has to differ from "STAR" for the display.
        ReadModeConfig.getInstance().setEvaluateMode("SCORE");
        //统计
        ObraRia.trackStarModeSetting("SCORE");
        NBSActionInstrumentation.onClickEventExit();
    }

    /*设置消失事件*/
    public void setSettingViewEvenListener(SettingViewDismissListener listener) {
        // Replaces any earlier listener; passing null turns background taps into no-ops.
        dismissListener = listener;
    }


}
