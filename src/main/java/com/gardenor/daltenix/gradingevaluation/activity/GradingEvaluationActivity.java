/*
 * Runs a three-step grading questionnaire in one screen, showing one step fragment at a time and
 * sending the chosen answers to the grading view model. `startObserve` creates the book-level view
 * model and registers observers, and `loadData` then requests the questionnaire and the book
 * levels. `startObserve` must run before `loadData`, because `mBookViewModel` is assigned there.
 * Fragments report each answer through `nextStep`, which advances `mCurrStep`, stores the
 * selections and opens the next fragment or submits. A successful submission posts a list-refresh
 * event and closes the screen. In modify-plan mode, steps 1 and 2 are skipped and step 3 opens
 * with the values passed in the intent.
 */
package com.gardenor.daltenix.gradingevaluation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.daltenix.bean.level.BookLevelObj;
import com.gardenor.daltenix.gradingevaluation.fragment.BaseStepFragment;
import com.gardenor.daltenix.gradingevaluation.fragment.GradingStep3Fragment;
import com.gardenor.daltenix.gradingevaluation.fragment.Step1Fragment;
import com.gardenor.daltenix.gradingevaluation.fragment.Step2Fragment;
import com.gardenor.daltenix.viewmodel.GradingViewModel;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.baseui.LoadingToast;
import com.gardenor.raccoon.common.businesscommon.event.GradingEvent;
import com.gardenor.raccoon.common.businesscommon.event.RefreshDalteNixListEvent;
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingOptionBean;
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingResultBean;
import com.gardenor.raccoon.common.net.utils.JsonUtils;
import com.gardenor.raccoon.common.utils.HiddenApiUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import textutils.TextHelper;
import com.gardenor.raccoon.business.daltenix.databinding.GradingEvaluationBinding;

/**
 * Step fragments call back into `nextStep` through `NextStepListener`, and the header icons are
 * handled in `onClick`.
 */
@NBSInstrumented
@Route(path = "/grading/GradingEvaluationActivity")
public class GradingEvaluationActivity extends AbsVMActivity<GradingViewModel> implements BaseStepFragment.NextStepListener, View.OnClickListener {

    private static final String TAG = "GradingEvaluation-GradingEvaluationActivity";


    private GradingEvaluationBinding mViewBinding;
    private FragmentManager mFragmentManager;

    /**
     * Ranges from `STEP_1` to `STEP_3`. `setSeekBarProgress` uses it to style the header, and the
     * step-2 progress formula uses it too. It goes from 1 to 2 by increment, but is set straight
     * to 3.
     */
    public int mCurrStep = STEP_1;
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    /**
     * The step-1 answer becomes the first argument of the submission, and it is joined with the
     * step-2 answer to build the `standardMap` key.
     */
    private String mStep1SelOption = "";
    private String mStep2SelOption = "";
    /**
     * Stays empty when the step-2 option has no follow-up question, so the submission then carries
     * an empty book-count code.
     */
    private String mStep3SelOptionBookNumCode = "";
    /**
     * Defaults to 3, and is overwritten from the intent only in modify-plan mode. That value is
     * handed to step 3 under `KEY_DATA`.
     */
    private int mStep3SelOptionBookNum = 3;
    /**
     * Marks the first fragment commit, which is kept off the back stack.
     */
    private boolean isFirst = true;
    /**
     * Blocks duplicate submissions while a request is in flight. It is cleared on both success and
     * failure.
     */
    private boolean mIsSubmitIng = false;
    public static final String KEY_DATA = "key_data";
    public static final String KEY_STEP_DATA = "key_step_data";
    private GradingOptionBean mGroupOptionBean;
    /**
     * In the intent, `KEY_LV_DATA` carries the modify-plan flag and `KEY_LV_OPTION_DATA` the
     * current level. In the step-3 bundle, the same keys carry the level string and the book-level
     * JSON.
     */
    public static final String KEY_LV_DATA = "key_lv_data";
    public static final String KEY_LV_OPTION_DATA = "key_lv_option_data";
    public static final String KEY_OPTION_DATA = "option_data";
    /**
     * Replaced from the intent in modify mode, from `standardMap` after step 2, and from step 3's
     * `levelName`. It becomes null if the intent extra or the map key is missing.
     */
    private String mCurLevel = "aa";
    private DalteNixViewModel mBookViewModel;
    /**
     * Set by the book-level observer. Step 3 cannot open until both this and `mGroupOptionBean`
     * are present.
     */
    private BookLevelObj mBookLevelObj;

    private boolean isModifyMadePlan = false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grading_evaluation;
    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        // Step 3's initial values are read from the intent only when this flag is true.
        isModifyMadePlan = intent.getBooleanExtra(KEY_LV_DATA, false);
        if (isModifyMadePlan) {
            mStep3SelOptionBookNum = intent.getIntExtra(KEY_OPTION_DATA, 3);
            mCurLevel = intent.getStringExtra(KEY_LV_OPTION_DATA);
        }
        RaccoonLog.warnTagged(TAG, "修改计划=" + isModifyMadePlan + ", 周绘本数量=" + mStep3SelOptionBookNum + ", 当前级别=" + mCurLevel);
    }

    @Override
    public void initView(@NotNull View view) {
        mViewBinding = GradingEvaluationBinding.bind(view);
        mViewBinding.tvRatingTitle.setText(TextHelper.getLocalizedText("pb_rating_title"));
        mViewBinding.tvTip.setText(TextHelper.getLocalizedText("common_pb_complete_profile"));
        mViewBinding.ivLeft.setOnClickListener(this);
        mViewBinding.ivClose.setOnClickListener(this);
        if (isModifyMadePlan) {
            mViewBinding.clModifyTitle.setVisibility(View.VISIBLE);
            mViewBinding.tvModifyRatingTitle.setText(TextHelper.getLocalizedText("common_pb_grading_evaluation_title"));
        }

        // The loading page stays up until the questionnaire or the book-level observer hides it.
        showPageLoading();
    }

    @Override
    public void loadData() {
        // Both requests run independently, so either result may arrive first.
        getViewModel().fetchGradingOptions();
        mBookViewModel.fetchBookLevel();
    }

    @Override
    public void startObserve() {
        // Created here rather than in `loadData`, so the observer below can attach before any
        // fetch starts.
        mBookViewModel = createStateful(DalteNixViewModel.class);
        // A null bean means the questionnaire fetch failed, and the error page is shown.
        getViewModel().gradingOptionResult.observe(this, bean -> {
            if (bean != null) {
                getOptionSuccess(bean);
            } else {
                getOptionFail();
            }
        });
        // A null result is treated as a failed submission and shown as a localized toast.
        getViewModel().gradingResult.observe(this, bean -> {
            if (bean != null) {
                submitOptionSuccess(bean);
            } else {
                submitOptionFail(ResourceUtil.getLocalizedString("course_task_complete_fail"));
            }
        });
        // Opens step 3 here when the book levels arrive later than the other data it needs. That
        // happens in modify mode, or after step 2 triggered a refetch, because `mCurrStep` is
        // already `STEP_3` then.
        mBookViewModel.getBookLevel().observe(this, bookLevel -> {
            hidePageLoading();
            mBookLevelObj = bookLevel;
            if (isModifyMadePlan || mCurrStep == STEP_3) {
                jumpStep3Fragment();
            }
        });
    }

    @Override
    public boolean needEventBus() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The hardware back key does nothing on this screen, and the left header icon also routes
     * here.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    private void jumpStep1Fragment() {
        Fragment fragment = new Step1Fragment();
        Bundle bundle = new Bundle();
        // Question indexes 0, 1 and 2 map to steps 1 to 3, so the list needs at least three
        // entries. The seek bar is disabled so the user cannot drag the progress.
        bundle.putSerializable(KEY_OPTION_DATA, mGroupOptionBean.res.evaluationQuestions.get(0));
        fragment.setArguments(bundle);
        addFragmentContent(fragment);
        mViewBinding.seekbarQuestion.setEnabled(false);
    }

    private void jumpStep3Fragment() {
        // Returns quietly when either result is missing. Whichever of the two observers fires last
        // then opens step 3.
        if (mBookLevelObj == null || mGroupOptionBean == null) return;
        Fragment fragment = new GradingStep3Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_OPTION_DATA, mGroupOptionBean.res.evaluationQuestions.get(2));
        bundle.putString(KEY_LV_OPTION_DATA, JsonUtils.toJson(mBookLevelObj));
        bundle.putString(KEY_LV_DATA, mCurLevel);
        // Only modify mode preselects the weekly book count and tells the fragment it is editing a
        // plan.
        if (isModifyMadePlan) {
            bundle.putInt(KEY_DATA, mStep3SelOptionBookNum);
            bundle.putBoolean(KEY_STEP_DATA, isModifyMadePlan);
        }
        fragment.setArguments(bundle);
        addFragmentContent(fragment);
    }

    private void addFragmentContent(Fragment fragment) {
        // Runs before the commit, so the header reflects `mCurrStep` as already advanced by the
        // caller.
        setSeekBarProgress();
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // 在容器中放入当前步骤的Fragment
        transaction.replace(R.id.fragment_container, fragment);
        // Keeping the first fragment off the back stack means popping never leaves the container
        // empty.
        if (!isFirst) {
            // 非首个Fragment加入回退栈
            transaction.addToBackStack(null);
        }
        isFirst = false;
        // Allows committing even after the state is saved, for example when an observer fires
        // late. The transaction may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    private void setSeekBarProgress() {
        // Each branch marks the titles up to the current step as complete. Step 1 also hides the
        // left icon.
        if (mCurrStep == STEP_1) {
            mViewBinding.ivLeft.setVisibility(View.INVISIBLE);
            mViewBinding.tvRatingTitleStep1.setBackgroundResource(R.drawable.bg_rating_title_step_complete);
            mViewBinding.tvRatingTitleStep2.setBackgroundResource(R.drawable.bg_rating_title_step_normal);
            mViewBinding.tvRatingTitleStep3.setBackgroundResource(R.drawable.bg_rating_title_step_normal);
        } else if (mCurrStep == STEP_2) {
            mViewBinding.tvRatingTitleStep2.setBackgroundResource(R.drawable.bg_rating_title_step_complete);
            mViewBinding.tvRatingTitleStep2.setBackgroundResource(R.drawable.bg_rating_title_step_complete);
            mViewBinding.tvRatingTitleStep3.setBackgroundResource(R.drawable.bg_rating_title_step_normal);
        } else if (mCurrStep == STEP_3) {
            mViewBinding.tvRatingTitleStep3.setBackgroundResource(R.drawable.bg_rating_title_step_complete);
            mViewBinding.tvRatingTitleStep2.setBackgroundResource(R.drawable.bg_rating_title_step_complete);
            mViewBinding.tvRatingTitleStep3.setBackgroundResource(R.drawable.bg_rating_title_step_complete);
        }
    }


    @Override
    public void nextStep(int step, String option, boolean hasItem, String levelName) {
        //step1 - 1； step2 - 2； step3 - 3
        if (step == STEP_1) {
            mStep1SelOption = option;
            Map<String, String> map = new HashMap<>();
            // The step goes from 1 to 2 before `addFragmentContent`, so the header already shows
            // step 2.
            mCurrStep++;
            RaccoonLog.warnTagged(TAG, "step1选中的数据为 ：" + option);
            Fragment fragment = new Step2Fragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_OPTION_DATA, mGroupOptionBean.res.evaluationQuestions.get(1));// 获取step2的题目
            fragment.setArguments(bundle);
            addFragmentContent(fragment);

        } else if (step == STEP_2) {
            mStep2SelOption = option;
            if (TextUtils.isEmpty(option)) { // 未选中选项时，按是否有下一步更新进度条
                // With `hasItem` true at step 2, the progress is 2*100/3 = 66 by integer division.
                // Without a next step, it is 100.
                int offsetProgress = hasItem ? mCurrStep * 100 / 3 : 100;
                mViewBinding.seekbarQuestion.setProgress(offsetProgress);
                RaccoonLog.warnTagged(TAG, "根据是否有下一步更新进度条， hasNext = " + hasItem);
            } else {
                if (!hasItem) { // 没有下一步，直接提交
                    RaccoonLog.warnTagged(TAG, "此选项没有下一步，直接提交 ：" + option);
                    // Clears any earlier step-3 choice, so the direct submission sends an empty
                    // book-count code.
                    mStep3SelOptionBookNumCode = "";
                    submitOption();
                } else {
                    // 有下一步，跳转第三页后提交
                    mCurrStep = STEP_3;
                    // For example, answers "x" and "y" give the key "x_y". If the map has no such
                    // entry, `mCurLevel` becomes null.
                    String key = mStep1SelOption + "_" + mStep2SelOption;
                    if (mGroupOptionBean != null && mGroupOptionBean.res != null && mGroupOptionBean.res.standardMap != null) {
                        mCurLevel = mGroupOptionBean.res.standardMap.get(key);
                    }
                    RaccoonLog.warnTagged(TAG, "step2 选中的数据为=" + option + ",key=" + key + "，级别=" + mCurLevel);
                    // If the book levels are still missing, they are refetched. The book-level
                    // observer then opens step 3, because `mCurrStep` is already 3.
                    if (mBookLevelObj == null) {
                        mBookViewModel.fetchBookLevel();
                    }
                    jumpStep3Fragment();
                }
            }
        } else if (step == STEP_3) { // 提交
            // Step 3 reports the final level and the book-count code, and both override the values
            // derived earlier.
            mCurLevel = levelName;
            mStep3SelOptionBookNumCode = option;
            RaccoonLog.warnTagged(TAG, "step3选中的数据为 年级=" + mStep1SelOption + ", 定级=" + mCurLevel + ", 读几本书=" + mStep3SelOptionBookNumCode + ", mCurLevel=" + mCurLevel);
            submitOption();
        }
    }

    private void submitOption() {
        // The network check happens before the flag is set, so an offline attempt does not block a
        // later retry.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            LoadingToast.showToastWithAppContext(TextHelper.getLocalizedText("common_pb_no_network_retry"));
            return;
        }
        if (mIsSubmitIng) {
            return;
        }
        mIsSubmitIng = true;
        submitGradingOption(mStep1SelOption, mCurLevel, mStep3SelOptionBookNumCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GradingDoneEvent(GradingEvent evt) {
        RaccoonLog.warnTagged(TAG, "关闭测评选项页 - GradingEvaluationActivity");
        if (evt.cmd == 1) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Rapid clicks are swallowed, but the instrumentation exit is still called so the enter
        // and exit calls stay paired.
        if (HiddenApiUtil.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        final int id = v.getId();
        if (id == R.id.iv_left) {
            onBackPressed();
        } else if (id == R.id.mIvClose) {
            // In normal mode, closing asks the list to refresh with the code -100. In modify mode,
            // the screen just closes.
            if (!isModifyMadePlan) {
                // 通知绘本列表刷新
                EventBus.getDefault().post(new RefreshDalteNixListEvent(-100));
            }
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //获取测评问卷
    public void getOptionSuccess(GradingOptionBean bean) {
        hidePageLoading();
        mGroupOptionBean = bean;
        if (isModifyMadePlan) {
            jumpStep3Fragment();
        } else {
            jumpStep1Fragment();
        }
    }

    public void getOptionFail() {
        hidePageLoading();
        // The error page offers a retry, which runs `onRetry`.
        showPageErrorDefault();
    }

    /**
     * Sends the step-1 answer, the level and the book-count code, in that order. The result comes
     * back through the `gradingResult` observer.
     */
    public void submitGradingOption(String option, String levelName, String optionNum) {
        getViewModel().submitGrading(option, levelName, optionNum);
    }

    /**
     * Assumes `bean.res` is present. The refresh event carries the code 1 and the returned level
     * name.
     */
    public void submitOptionSuccess(GradingResultBean bean) {
        LoadingToast.dismissLoadingQuietly();
        mIsSubmitIng = false;
        RaccoonLog.warnTagged(TAG, "提交测评数据成功，进入下一页面");
        // 通知绘本列表刷新
        EventBus.getDefault().post(new RefreshDalteNixListEvent(1, bean.res.levelName));
        finish();
    }

    public void submitOptionFail(String message) {
        LoadingToast.dismissLoadingQuietly();
        LoadingToast.showToastWithAppContext(message);
        // Clearing the flag lets the user submit again from the same step.
        mIsSubmitIng = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Lets the immersive status bar helper reapply its state when the window's focus changes.
        ImmersiveStatusBarUtils.updateFocus(this, hasFocus);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps the super call in begin and end instrumentation calls.
        // `onStop` records a single event instead.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // While offline, the error page is kept. Otherwise, both initial requests are repeated
        // behind the loading page.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showPageErrorDefault();
            return;
        }
        showPageLoading();
        loadData();
    }
}
