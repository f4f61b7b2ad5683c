/*
 * Drives the third step of the grading evaluation. The user picks how many picture books they read
 * per week and a book level, and the screen shows the chosen level's details plus an estimate of
 * how many weeks finishing that level takes. loadData reads the fragment arguments and fills two
 * wheel pickers. setupLayoutListeners then resolves the starting level and sizes both pickers once
 * they are measured. Scroll callbacks update the shared fields curLevel, curLevelName, curBookNum
 * and curBookNumCode, which the submit click passes forward. showLevel must run before showBookNum
 * so that the week estimate uses the current level's book count.
 */
package com.gardenor.daltenix.gradingevaluation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.daltenix.bean.level.BookLevelBean;
import com.gardenor.daltenix.bean.level.BookLevelObj;
import com.gardenor.daltenix.gradingevaluation.adapter.BookLevelAdapter;
import com.gardenor.daltenix.gradingevaluation.adapter.GradingOptionAdapter;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.BasePresenter;
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingOptionBean;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.HiddenApiUtil;
import com.gardenor.raccoon.common.utils.ImageLoader;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

import textutils.TextHelper;
import com.gardenor.raccoon.business.daltenix.databinding.GradingStep3Binding;

/**
 * 评级评估步骤3
 */
public class GradingStep3Fragment extends BaseStepFragment {

    /**
     * Tag shared by every log line in this fragment.
     */
    private static final String TAG7 = "GradingEvaluationActivity-Step3Fragment";

    private GradingOptionBean.GroupOptionBean groupOption;// 当前选项
    /**
     * Filled from the detail of the first option in groupOption. Each entry's value is a weekly
     * book count, and its code is what the submit click passes forward.
     */
    public List<GradingOptionBean.DetailBean> detailList; // 绘本本数列表
    private BookLevelObj levelObj;// 等级数据
    private BookLevelBean curLevel;// 当前等级
    private String curLevelName;// 当前等级名
    private GradingOptionAdapter weekAdapter;// 绘本本数adapter
    private BookLevelAdapter levelAdapter;// 绘本级别adapter

    /**
     * Index into levelObj.levelList that is shown and centred when the level picker is laid out.
     * It stays 0 when no level name matches curLevelName.
     */
    private int curLvIndex;
    private int curBookNum;// 当前周内看绘本数量
    /**
     * Position in detailList whose value equals curBookNum. It stays 0 when no entry matches.
     */
    private int curBookNumIndex;
    /**
     * Kept unchanged when no detail entry's value matches curBookNum. Otherwise it is replaced by
     * the matching or scrolled-to entry's code.
     */
    private String curBookNumCode = "three_book";// 当前绘本数量对应的code
    /**
     * Overwritten with the key_data argument when arguments exist, and used for the first week
     * estimate at the end of loadData.
     */
    private int defaultBookNum = 3;

    /**
     * These six arrays run in parallel and are indexed the same way in showLevel, so every icon
     * and background of one level shares one colour.
     */
    private int[] bgRes = {R.drawable.bg_rating_step3_purple, R.drawable.bg_rating_step3_blue, R.drawable.bg_rating_step3_yellow, R.drawable.bg_rating_step3_green};
    private int[] iconRes = {R.drawable.ic_rating_step3_purple, R.drawable.ic_rating_step3_blue, R.drawable.ic_rating_step3_yellow, R.drawable.ic_rating_step3_green};
    private int[] wordTimesIconRes = {R.drawable.book_level_word_times_violet, R.drawable.book_level_word_times_blue, R.drawable.book_level_word_times_yellow, R.drawable.book_level_word_times_green};
    private int[] lansiIconRes = {R.drawable.book_level_lansi_violet, R.drawable.book_level_lansi_blue, R.drawable.book_level_lansi_yellow, R.drawable.book_level_lansi_green};
    private int[] cefrIconRes = {R.drawable.level_cefr_violet, R.drawable.level_cefr_blue, R.drawable.level_cefr_yellow, R.drawable.level_cefr_green};
    private int[] introduceIconRes = {R.drawable.book_level_introduce_violet, R.drawable.book_level_introduce_blue, R.drawable.book_level_introduce_yellow, R.drawable.book_level_introduce_green};

    /**
     * Converts 16 dp to pixels once at construction; the value is passed as the last argument when
     * loading the level cover.
     */
    private final int paddingPx = DisplayUtil.dpToPxApp(16.0F);
    /**
     * Taken from the key_step_data argument (false when absent) and passed only to
     * BookLevelAdapter.
     */
    private boolean stepData = false;
    private GradingStep3Binding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grading_evaluation_step3;
    }

    @Override
    protected void initView(View view) {
        binding = GradingStep3Binding.bind(view);
        // 标题
        binding.weekNumText.setText(TextHelper.getLocalizedText("pb_rating_week_look_num_book"));
        // 提交按钮
        binding.submitButton.setText(TextHelper.getLocalizedText("common_btn_next"));
        // 单词
        binding.wordTimesTextTmp.setText(TextHelper.getLocalizedText("daltenix_word_times"));
        // 蓝思值
        binding.lansiTextTmp.setText(TextHelper.getLocalizedText("daltenix_lansi_value"));
        // cefr
        binding.cefrTextTmp.setText(TextHelper.getLocalizedText("daltenix_cefr_value"));
        // 绘本简介
        binding.introduceTextTmp.setText(TextHelper.getLocalizedText("daltenix_introduce"));
        // 点击事件
        binding.submitButton.setOnClickListener(this);

        // 水平翻转图标
        if (AppGlobals.isRtl()) {
            // These icons are mirrored only in right-to-left layouts.
            binding.arrowIcon.setScaleX(-1);
            binding.wordTimesIconBg.setScaleX(-1);
            binding.lansiIconBg.setScaleX(-1);
            binding.cefrIconBg.setScaleX(-1);
            binding.introduceIconBg.setScaleX(-1);
        }
    }

    @Override
    protected void initListener(View view) {
        UserEventReporter.reportPageView(getContext(), "PG_RATE_WORD");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all data comes from the fragment arguments.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the submit button enabled on every resume, so it is enabled whenever this step
        // comes back into view.
        binding.submitButton.setEnabled(true);
    }

    @Override
    protected void loadData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable optionData = arguments.getSerializable("option_data");
            if (optionData instanceof GradingOptionBean.GroupOptionBean) {
                groupOption = (GradingOptionBean.GroupOptionBean) optionData;
            }
            // The level list arrives as a JSON string and is parsed here, unlike the option group,
            // which arrives as a Serializable.
            levelObj = JsonHelper.parseBean(arguments.getString("key_lv_option_data"), BookLevelObj.class);
            curLevelName = arguments.getString("key_lv_data");
            // Falls back to 3 when the key is missing, matching the defaults of defaultBookNum and
            // curBookNumCode.
            curBookNum = arguments.getInt("key_data", 3);
            stepData = arguments.getBoolean("key_step_data", false);
            defaultBookNum = curBookNum;
        }

        // Without an option group nothing is bound: no adapters, no scroll listeners, no level
        // display and no week estimate.
        if (groupOption == null) {
            return;
        }

        if (groupOption.options != null) {
            // Only the first option's detail list feeds the week picker.
            detailList = groupOption.options.get(0).detail;
        }
        // 在detailList中选中当前绘本数量
        selectCurBookNum();
        RaccoonLog.warnTagged(TAG7, "当前级别=" + curLevelName + ", mCurBookNum=" + curBookNum + ", mCurBookNumIndex=" + curBookNumIndex + ", mCurBookNumCode=" + curBookNumCode);

        // 步骤标题
        binding.stepTitleText.setText(groupOption.name);
        // 添加到滚轮中
        if (detailList != null) {
            weekAdapter = new GradingOptionAdapter(detailList);
            binding.weekBookNumPicker.setAdapter(weekAdapter);
            binding.weekBookNumPicker.setOnSelectListener(this::onWeekSelected);
        }
        if (levelObj != null && levelObj.levelList != null) {
            levelAdapter = new BookLevelAdapter(levelObj.levelList, stepData);
            binding.levelPicker.setAdapter(levelAdapter);
            binding.levelPicker.setOnSelectListener(this::onLevelSelected);
        }

        // 设置布局测量监听
        setupLayoutListeners();

        // Runs after setupLayoutListeners, whose showLevel call has already set curLevel, so the
        // first estimate uses the starting level's book count.
        showBookNum(defaultBookNum, curLevel);
    }

    private void setupLayoutListeners() {
        // 周内绘本数监听布局测量完成回调
        binding.weekBookNumPicker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so sizing happens only on the first layout
                // pass. If the height is 0 then, the picker is left unsized and there is no retry.
                binding.weekBookNumPicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = binding.weekBookNumPicker.getMeasuredHeight();
                RaccoonLog.warnTagged(TAG7, "mWeekWPV height=" + height);
                if (height > 0) {
                    // A third of the measured height serves as both the picker padding and the row
                    // height; for example, 300 px gives 100 px for each.
                    int padding = height / 3;
                    binding.weekBookNumPicker.setPadding(padding);
                    if (weekAdapter != null) {
                        weekAdapter.setItemHeight(padding);
                        // 立即刷新选中条目
                        binding.weekBookNumPicker.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posting defers the scroll until the new row height has been
                                // applied. Exceptions are printed and ignored so a failed scroll
                                // cannot crash the screen.
                                try {
                                    // 保证初始选中条目位置居中
                                    binding.weekBookNumPicker.scrollToPosition(curBookNumIndex);
                                    // 手动刷新一次选中条目
                                    weekAdapter.setSelectedPosition(curBookNumIndex);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        });

        // 绘本级别监听布局测量完成回调
        curLvIndex = 0;
        // Matching is case-insensitive and has no break, so the last level whose name matches
        // wins; for example, "a" matches a level named "A".
        int count = levelObj != null && levelObj.levelList != null ? levelObj.levelList.size() : 0;
        for (int i = 0; i < count; i++) {
            BookLevelBean level = levelObj.levelList.get(i);
            if (level != null && !TextUtils.isEmpty(level.name) && TextUtils.equals(level.name.toLowerCase(), curLevelName.toLowerCase())) {
                curLvIndex = i;
            }
        }
        // Called synchronously here, so curLevel and the detail views are set before any layout
        // pass happens.
        showLevel(curLvIndex);
        binding.levelPicker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.levelPicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = binding.levelPicker.getMeasuredHeight();
                RaccoonLog.warnTagged(TAG7, "mLvWPV height=" + height + ", mCurLevel=" + curLevelName + ", mCurLvIndex=" + curLvIndex);
                if (height > 0) {
                    int padding = height / 3;
                    // Uses the same one-third sizing as the week picker.
                    binding.levelPicker.setPadding(padding);
                    if (levelAdapter != null) {
                        levelAdapter.setItemHeight(padding);
                        // 立即刷新选中条目
                        binding.levelPicker.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 保证初始选中条目位置居中
                                    binding.levelPicker.scrollToPosition(curLvIndex);
                                    // 手动刷新一次选中条目
                                    levelAdapter.setSelectedPosition(curLvIndex, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Repeated taps in quick succession are dropped so the next step is not triggered twice.
        if (HiddenApiUtil.isRapidClick()) {
            return;
        }

        int i = view.getId();
        if (i == R.id.btn_submit) {
            RaccoonLog.warnTagged(TAG7, "Step3Fragment中点击提交按钮" + curBookNumCode);
            // Passes the step number 3, the current weekly-count code and the current level name,
            // both of which may have been changed by the pickers.
            goToNextStep(3, curBookNumCode, false, curLevelName);
        }
    }

    /**
     * 在detailList中选中当前绘本数量
     */
    private void selectCurBookNum() {
        // Stops at the first entry whose value equals curBookNum; for example, with values 1, 3
        // and 5 and curBookNum 3, the index becomes 1 and the code becomes that entry's code.
        int count = detailList == null ? 0 : detailList.size();
        for (int i = 0; i < count; i++) {
            GradingOptionBean.DetailBean detailBean = detailList.get(i);
            RaccoonLog.warnTagged(TAG7, "bean=" + JsonHelper.toJsonString(detailBean));
            if (detailBean != null && detailBean.value == curBookNum) {
                curBookNumCode = detailBean.code;
                curBookNumIndex = i;
                break;
            }
        }
    }

    /**
     * 周内绘本数选中回调
     */
    private Unit onWeekSelected(Integer selectedIndex) {
        // Any exception from the adapter or the list lookup is printed and swallowed, and the
        // steps after it are skipped.
        try {
            weekAdapter.setSelectedPosition(selectedIndex);
            GradingOptionBean.DetailBean selectedItem = detailList.get(selectedIndex);
            if (selectedItem != null) {
                curBookNumCode = selectedItem.code;
                // showBookNum also stores this value in curBookNum, so later level changes reuse
                // the newly chosen weekly count.
                showBookNum(selectedItem.value, curLevel);
            }
            RaccoonLog.warnTagged(TAG7, "选中=" + curBookNumCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback has a Kotlin Unit return type, so it returns null.
        return null;
    }

    /**
     * 绘本级别选中回调
     */
    private Unit onLevelSelected(Integer selectedIndex) {
        // The level must be switched first so the estimate below uses the new level's dalteNixNum
        // together with the unchanged weekly count.
        showLevel(selectedIndex);
        showBookNum(curBookNum, curLevel);
        levelAdapter.setSelectedPosition(selectedIndex, false);
        return null;
    }

    /**
     * 展示级别
     */
    private void showLevel(int index) {
        // The colour arrays are read at index / 4 % 4, so the colour changes every four levels:
        // indexes 0 to 3 use the first set, 4 to 7 the second, and 16 wraps back to the first; for
        // example, 5 / 4 = 1 gives the second set.
        if (levelObj == null || levelObj.levelList == null) {
            return;
        }
        // This also updates curLevelName, which the submit click sends forward.
        curLevel = levelObj.levelList.get(index);
        curLevelName = curLevel.name;
        // 封面
        ImageLoader.loadRoundImage(getContext(), curLevel.coverUrl, binding.picImage, R.drawable.course_intro_default, paddingPx);
        // 单词数
        binding.wordTimesText.setText(curLevel.wordsNum);
        // cefr
        binding.cefrText.setText(curLevel.cefr);
        // 绘本简介
        binding.introduceText.setText(curLevel.description);
        // 蓝思值
        binding.lansiText.setText(curLevel.lansi);
        binding.lvTitleText.setText("Level " + curLevel.name);
        // 背景文件,选中条目
        binding.lvInfoLayout.setBackgroundResource(bgRes[index / bgRes.length % bgRes.length]);
        // 箭头图标
        binding.arrowIcon.setImageResource(iconRes[index / iconRes.length % iconRes.length]);
        // 单词数图标
        binding.wordTimesIcon.setImageResource(wordTimesIconRes[index / lansiIconRes.length % wordTimesIconRes.length]);
        // 蓝思值图标
        binding.lansiIcon.setImageResource(lansiIconRes[index / lansiIconRes.length % lansiIconRes.length]);
        // Cefr图标
        binding.cefrIcon.setImageResource(cefrIconRes[index / cefrIconRes.length % cefrIconRes.length]);
        // 简介图标
        binding.introduceIcon.setImageResource(introduceIconRes[index / introduceIconRes.length % introduceIconRes.length]);
    }

    /**
     * 展示周内绘本数
     */
    private void showBookNum(int weekBookNum, BookLevelBean level) {
        // The count is stored before the calculation so level changes can recompute with it.
        curBookNum = weekBookNum;

        // 书本数量
        int actualDalteNixNum = level == null ? 0 : level.dalteNixNum;
        // 默认一周
        int actualWeekTimes = 1;
        // 实际读完看的周数 书本数量 / 周内绘本数
        if (actualDalteNixNum != 0 && weekBookNum != 0) {
            // Floating division is required because integer division would round down; for
            // example, 10 books at 3 per week gives ceil(3.33) = 4 weeks, not 3. With no level, a
            // zero book count or zero books per week, the estimate stays at 1.
            actualWeekTimes = (int) Math.ceil(actualDalteNixNum / (double) weekBookNum);
        }
        // 实际读完看的周数
        binding.finishedNumText.setText(TextHelper.formatText("pb_rating_finished_weeks", actualWeekTimes));
        // Like the icon flip, end-aligned text applies only in right-to-left layouts.
        if (AppGlobals.isRtl()) {
            // Applied on every call, so the alignment holds after each picker change.
            binding.weekNumText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            binding.finishedNumText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }
}
