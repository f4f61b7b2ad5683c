/*
 * Shows the result page of one after-class review task and, alongside it, prepares the achievement
 * unlock animation that may follow. loadData reads the task and achievement arguments, starts the
 * achievement download, then asks the view model for the result. When the result arrives, a
 * loading animation plays; when it ends, fillData writes the counts and highlighted texts while
 * the content fades in. The download runs under a 20-second timer with one retry, and a shared
 * token plus the leave and fallback flags make late callbacks do nothing. Tapping the complete
 * button opens the achievement page if its files are ready, otherwise the bizUrl web page, and
 * then closes the activity; a final download failure takes the web-page path on its own.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.achievement.service.AchievementResPreloadService;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.AfterResultBean;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.viewmodel.TaskResultViewModel;

@NBSInstrumented
public class AfterClassResultFragment extends AbsLifecycleFragment implements View.OnClickListener {
    public static final int FID = 20600;
    /** 成就资源预下载总等待时长。 */
    private static final long ACHIEVEMENT_PRELOAD_TIMEOUT_MS = 20_000L;
    /** 成就资源预下载失败后的最大重试次数。 */
    private static final int ACHIEVEMENT_PRELOAD_MAX_RETRY_COUNT = 1;
    /** 课后复习任务结算页进入成就触发页时使用的成就类型。 */
    private static final int ACHIEVEMENT_TYPE_AFTER_CLASS = 1;

    private TaskResultViewModel mViewModel;
    private String mHomeWorkId;
    private int workStatus;

    private AfterResultBean mInfo;

    private CustomTextView mTvWordNum;
    private CustomTextView mTvSentenceNum;
    private CustomTextView mTvDesc;
    private CustomTextView mTvHint;
    private CustomTextView mTvSumTask;


    private RecycleImageView mIvPhoto;
    private LottieAnimationView mAnimLoading;
    private View mBtnCom;


    private View mRoot;
    private View mViewStatusBarPlaceHolder;

    private View mLlContent;

    private String bizUrl;
    private String achievementPosterUrl;
    private String achievementPosterLocalPath;
    private String achievementShareText;
    private String achievementPageUrl;
    private String achievementUnlockAudio;
    private String achievementActivationId;
    private String achievementDimName;
    private String achievementUnlockAnimation;
    private String achievementDisplayAnimation;
    private String achievementPrimaryAnimPath;
    private String achievementSecondaryAnimPath;
    private String achievementAudioPath;
    private boolean hasAchievementResource;
    private boolean isAchievementReady;
    private boolean isAchievementLoading;
    /**
     * Set by the complete button, by the final-failure fallback when it closes the activity, and
     * in onDestroyView. Once true, the button ignores further taps and
     * canHandleAchievementPreloadResult rejects every download result and timeout.
     */
    private boolean hasLeftAfterClassResultPage;
    private boolean hasAchievementFallbackNavigated;
    /**
     * Raised at the start of each attempt, on final failure and in onDestroyView. Each callback
     * and timer carries the value it was created with and is dropped when that value no longer
     * matches.
     */
    private int achievementPreloadToken;
    /**
     * Counts retries already made; reset to 0 by preloadAchievementResource and compared with
     * ACHIEVEMENT_PRELOAD_MAX_RETRY_COUNT in onAchievementPreloadFailed.
     */
    private int achievementPreloadAttempt;
    /**
     * The pending timeout for the current attempt, kept so it can be removed from mRoot when the
     * attempt ends or the view goes away.
     */
    @Nullable
    private Runnable achievementPreloadTimeoutRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_after_class_result;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        mViewModel = createStateful(TaskResultViewModel.class);
    }

    @Override
    public void initView(@Nullable View rootView) {
        if (rootView == null) {
            return;
        }
        mRoot = rootView;
        mTvHint = rootView.findViewById(R.id.mTvHint);
        mViewStatusBarPlaceHolder = rootView.findViewById(R.id.view_status_bar_place_holder);
        mLlContent = rootView.findViewById(R.id.ll_content);
        mTvSumTask = rootView.findViewById(R.id.mTvSumTask);


        mIvPhoto = rootView.findViewById(R.id.mIvPhoto);
        mAnimLoading = rootView.findViewById(R.id.anim_loading);
        mTvWordNum = rootView.findViewById(R.id.mTvWordNum);
        mTvSentenceNum = rootView.findViewById(R.id.mTvSentenceNum);

        mTvDesc = rootView.findViewById(R.id.mTvDesc);
        mBtnCom = rootView.findViewById(R.id.mBtnCom);
        EdgeToEdgeUtil.initStatusBarPlaceholder(mViewStatusBarPlaceHolder);
    }

    @Override
    public void loadData() {
        // Both flags are cleared first so that a reload of the page can again handle download
        // results and taps.
        hasLeftAfterClassResultPage = false;
        hasAchievementFallbackNavigated = false;
        Bundle bundle = getArguments();
        // Without arguments nothing happens: no sound, no result request and no achievement
        // download.
        if (bundle == null) return;
        mHomeWorkId = bundle.getString("id");  // 课后ID
        workStatus = bundle.getInt("workStatus");
        String appointId = bundle.getString("appointId");
        bizUrl = bundle.getString("bizUrl");
        achievementPosterUrl = bundle.getString("posterUrl");
        achievementShareText = bundle.getString("shareText");
        achievementPageUrl = bundle.getString("pageUrl");
        achievementUnlockAudio = bundle.getString("unlockAudio");
        achievementActivationId = bundle.getString("activationId");
        achievementDimName = bundle.getString("dimName");
        achievementUnlockAnimation = bundle.getString("unlockAnimation");
        achievementDisplayAnimation = bundle.getString("displayAnimation");
        // The achievement path is taken only when the activation id and both animation names are
        // present; audio, poster, share text and page URL may be missing.
        hasAchievementResource = !TextUtils.isEmpty(achievementActivationId)
                && !TextUtils.isEmpty(achievementUnlockAnimation)
                && !TextUtils.isEmpty(achievementDisplayAnimation);

        PlayUtil.play(getActivity(), R.raw.complete);
        mIvPhoto.displayImage3(GlobalParams.lastRoom, ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_task_default_photo, ScreenUtils.dipToPx(200.0f)));
        DataCollect.onPvEvent(getContext(), "PG_HomeWork_Result", new Pair<>("appointment_id", appointId));//课后复习-单个任务-结算页

        // When offline, the method stops after the toast, so neither the achievement download nor
        // the result request starts and the content stays hidden.
        if (!NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext())) {
            PromptManager.showToast(getRString("net_error_again"));
            return;
        }


        // The download starts before the result request so both run while the loading animation
        // plays.
        preloadAchievementResource();
        mViewModel.loadAfterResult(mHomeWorkId);
        mViewModel.afterResult.observe(this, info -> {
            // A null result replaces the page with an error view instead of starting the
            // animation.
            if (info == null) {
                showPageError(R.drawable.icon_no_internet, getRString("net_error_data_again"));
                return;
            }
            mInfo = info;
            mInfo.isShare = 1;
            mAnimLoading.setVisibility(View.VISIBLE);
            mAnimLoading.playAnimation();
            // Content is filled only when the loading animation ends, which is after the result
            // has been stored in mInfo.
            mAnimLoading.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // The loading view fades out over 500 ms and fillAfter keeps it transparent
                    // afterwards; the content fades in over 2000 ms and is likewise held at full
                    // opacity.
                    Animation myAnimation = new AlphaAnimation(1.0f, 0.0f);
                    myAnimation.setDuration(500);
                    myAnimation.setFillAfter(true);
                    mAnimLoading.startAnimation(myAnimation);
                    fillData();

                    mLlContent.setVisibility(View.VISIBLE);
                    Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(2000);
                    alphaAnimation.setFillAfter(true);
                    mLlContent.startAnimation(alphaAnimation);
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.mBtnCom) {
            // The flag stops a second tap from opening the next page twice. Setting it also makes
            // pending download results and the timeout be ignored.
            if (hasLeftAfterClassResultPage) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            hasLeftAfterClassResultPage = true;
            // When the achievement files are not ready, including while the download is still
            // running, the bizUrl web page opens instead. If bizUrl is empty, no page opens, but
            // the activity still closes.
            if (!openAchievementIfReady()) {
                jump2PreLoadH5();
            }
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * mTvSumTask first gets the plain subtitle, which buildTitle replaces with a highlighted
     * version when completedNum is present.
     */
    private void fillData() {
        if (mInfo == null) {
            return;
        }
        ResUtils.setTextById(mRoot, R.id.mTvSumWord, "course_task_submit_work");
        ResUtils.setTextById(mRoot, R.id.mTvSumSentence, "course_task_submit_sentence");

        mTvHint.setText(ResUtils.formatString("course_task_submit_title", mInfo.desc));
        mTvSumTask.setText(getRString("course_task_submit_subtitle"));
        mTvHint.setVisibility(View.VISIBLE);


        // Prefixing an empty string turns each count into text before it is shown.
        mTvWordNum.setText("" + mInfo.wordNum);
        mTvSentenceNum.setText("" + mInfo.sentenceNum);

        buildTitle();
        buildDesc();
    }

    /**
     * Builds the beat-rate sentence with the rate and its percent sign drawn orange at 1.5 times
     * the size; a null beatRate leaves mTvDesc untouched.
     */
    private void buildDesc() {
        if (mInfo == null || mInfo.beatRate == null) {
            return;
        }
        String str = ResUtils
                .formatString("course_task_submit_desc", mInfo.beatRate + "%");
        SpannableString style = new SpannableString(str);
        try {
            int index = str.indexOf(mInfo.beatRate + "%");
            // end adds 1 for the percent sign: for beatRate "85" found at index 8, end is 8 + 2 +
            // 1 = 11, which spans "85%". If the text is not found, index is -1, setSpan throws,
            // the inner catch skips the styling, and the plain sentence is still shown.
            int end = index + mInfo.beatRate.length() + 1;
            ForegroundColorSpan sp = new ForegroundColorSpan(
                    Color.parseColor("#f99514"));
            //设置前景色
            RelativeSizeSpan rsp = new RelativeSizeSpan(1.5f);
            try {
                style.setSpan(sp, index, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE); //橙色
                style.setSpan(rsp, index, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvDesc.setText(style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the subtitle, completedNum, a second string resource and a full-width exclamation
     * mark, then colours the first occurrence of completedNum red. A null completedNum keeps the
     * plain subtitle set by fillData.
     */
    private void buildTitle() {
        if (mInfo == null || mInfo.completedNum == null) {
            return;
        }
        try {
            String str = getRString("course_task_submit_subtitle") + mInfo.completedNum + getRString("tab_wealth_time") + "！";
            SpannableString style = new SpannableString(str);
            int index = str.indexOf(mInfo.completedNum + "");
            // For completedNum "12" found at index 10, end is 12, so exactly the two digits are
            // coloured.
            int end = index + mInfo.completedNum.length();
            ForegroundColorSpan sp = new ForegroundColorSpan(
                    Color.parseColor("#ff7171"));
            try {
                style.setSpan(sp, index, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE); //红色
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvSumTask.setText(style);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens bizUrl as a web page with the full-screen disable-back and task-settlement flags set;
     * an empty bizUrl is only logged.
     */
    private void jump2PreLoadH5() {
        AppLog.info("课后复习，跳转至精灵乐园排行榜 >>>> " + bizUrl);
        if (TextUtils.isEmpty(bizUrl)) {
            return;
        }
        H5Params h5Params = new H5Params();
        h5Params.url = bizUrl;
        h5Params.fullScreenDisableBack = true;
        h5Params.fromTaskSettlement = true;
        PageRouterUtil.openWebPage(getContext(), h5Params);
    }

    /**
     * Entry point for a fresh download. It skips when the achievement arguments are incomplete or
     * the fragment is detached, and resets the retry count so each page load gets the full retry
     * budget.
     */
    private void preloadAchievementResource() {
        if (!hasAchievementResource || getContext() == null) {
            return;
        }
        achievementPreloadAttempt = 0;
        startAchievementPreload();
    }

    /**
     * Runs one download attempt: takes a new token, shows the progress dialog, replaces any
     * earlier timeout with a 20-second one bound to that token, and asks the preload service for
     * the two animations, the audio and the poster.
     */
    private void startAchievementPreload() {
        if (!canHandleAchievementPreloadResult()) {
            return;
        }
        final int preloadToken = ++achievementPreloadToken;
        isAchievementLoading = true;
        // 开始预下载后立即显示 loading。
        PromptManager.showProgressDialog(getActivity(), true);
        cancelAchievementPreloadTimeout();
        // The timeout reports failure with the token captured here, so a timer from a replaced
        // attempt cannot trigger a retry or fallback.
        achievementPreloadTimeoutRunnable = () ->
                onAchievementPreloadFailed(preloadToken, "timeout");
        mRoot.postDelayed(achievementPreloadTimeoutRunnable, ACHIEVEMENT_PRELOAD_TIMEOUT_MS);
        AppLog.info("课后复习，开始成就资源预下载 attempt=" + achievementPreloadAttempt);
        AchievementResPreloadService preloadService = new AchievementResPreloadService(getContext());
        preloadService.preloadWithResult(
                achievementUnlockAnimation,
                achievementDisplayAnimation,
                achievementUnlockAudio,
                achievementPosterUrl != null ? achievementPosterUrl : "",
                new AchievementResPreloadService.ResultCallback() {
                    /**
                     * 在主线程处理下载结果。
                     */
                    private void handleResult(@NonNull AchievementResPreloadService.PreloadResult result) {
                        onAchievementPreloadComplete(preloadToken, result);
                    }

                    @Override
                    public void onResult(@NonNull AchievementResPreloadService.PreloadResult result) {
                        // Results may arrive off the main thread, so they are moved to the UI
                        // thread; without an activity the result is dropped.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> handleResult(result));
                    }
                });
    }

    /**
     * Removes the pending timeout from mRoot and forgets it, so at most one timeout is ever
     * scheduled.
     */
    private void cancelAchievementPreloadTimeout() {
        if (achievementPreloadTimeoutRunnable != null && mRoot != null) {
            mRoot.removeCallbacks(achievementPreloadTimeoutRunnable);
        }
        achievementPreloadTimeoutRunnable = null;
    }

    /**
     * A result is acted on only while the user has not left, no fallback has happened, and the
     * fragment is added, its root view is set and its activity exists and is not finishing.
     */
    private boolean canHandleAchievementPreloadResult() {
        Activity activity = getActivity();
        return !hasLeftAfterClassResultPage
                && !hasAchievementFallbackNavigated
                && isAdded()
                && mRoot != null
                && activity != null
                && !activity.isFinishing();
    }

    /**
     * 处理成就资源预下载完成结果，只接受最新一次预下载 token 的结果。
     */
    private void onAchievementPreloadComplete(int token,
            @NonNull AchievementResPreloadService.PreloadResult result) {
        if (token != achievementPreloadToken || !canHandleAchievementPreloadResult()) {
            return;
        }
        cancelAchievementPreloadTimeout();
        // A partial download counts as a failure and goes through the same retry path. The token
        // still matches, so onAchievementPreloadFailed accepts it.
        if (!result.getAllSucceeded()) {
            onAchievementPreloadFailed(token, "resource download failed");
            return;
        }
        isAchievementLoading = false;
        PromptManager.cancelDialog();
        // Readiness needs both animation paths; the audio and poster paths are stored as returned
        // and may be empty.
        isAchievementReady = !TextUtils.isEmpty(result.getPrimaryAnim())
                && !TextUtils.isEmpty(result.getSecondaryAnim());
        achievementPrimaryAnimPath = result.getPrimaryAnim();
        achievementSecondaryAnimPath = result.getSecondaryAnim();
        achievementAudioPath = result.getAudio();
        achievementPosterLocalPath = result.getPoster();
        AppLog.info("课后复习，成就资源预下载完成 >>>> " + isAchievementReady);
    }

    /**
     * 处理预下载失败或超时。首次失败会自动重试一次，再次失败后回退到 bizUrl。
     */
    private void onAchievementPreloadFailed(int token, @NonNull String reason) {
        if (token != achievementPreloadToken || !canHandleAchievementPreloadResult()) {
            return;
        }
        cancelAchievementPreloadTimeout();
        // On the first failure, attempt goes from 0 to 1 and a new attempt starts with a new
        // token. On the second failure, 1 is not below 1, so the fallback below runs.
        if (achievementPreloadAttempt < ACHIEVEMENT_PRELOAD_MAX_RETRY_COUNT) {
            achievementPreloadAttempt++;
            AppLog.info("课后复习，成就资源预下载失败，重试一次 reason=" + reason);
            startAchievementPreload();
            return;
        }
        // Setting the fallback flag makes canHandleAchievementPreloadResult false, so nothing
        // further is handled even before the activity closes.
        hasAchievementFallbackNavigated = true;
        isAchievementLoading = false;
        isAchievementReady = false;
        // 最终失败后立即关闭 loading，并废弃 token，避免迟到的下载结果再次更新页面状态。
        achievementPreloadToken++;
        PromptManager.cancelDialog();
        AppLog.info("课后复习，成就资源预下载最终失败，回退 bizUrl reason=" + reason);
        // The web page opens without a tap on the complete button, and the activity is closed
        // right after.
        jump2PreLoadH5();
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            hasLeftAfterClassResultPage = true;
            activity.finish();
        }
    }

    /**
     * Opens the achievement trigger page with the downloaded local files and returns true. It
     * returns false when the arguments were incomplete, the files are not ready or there is no
     * context, so the caller falls back to bizUrl.
     */
    private boolean openAchievementIfReady() {
        if (!hasAchievementResource || !isAchievementReady || getContext() == null) {
            return false;
        }
        PageRouterUtil.openAchievementTriggerPage(
                getContext(),
                achievementPrimaryAnimPath,
                achievementSecondaryAnimPath,
                achievementAudioPath,
                achievementDimName,
                achievementPosterUrl,
                achievementPosterLocalPath != null ? achievementPosterLocalPath : "",
                achievementShareText,
                achievementPageUrl,
                achievementActivationId,
                ACHIEVEMENT_TYPE_AFTER_CLASS);
        return true;
    }

    @Override
    public void onDestroyView() {
        // Marking the page as left makes any timeout or result still on its way fail
        // canHandleAchievementPreloadResult. The timer is removed while mRoot is still set, and
        // the progress dialog is closed in case a download was running.
        hasLeftAfterClassResultPage = true;
        // 离开结算页后废弃当前回调 token，迟到的回调不会再更新页面状态。
        achievementPreloadToken++;
        cancelAchievementPreloadTimeout();
        isAchievementReady = false;
        isAchievementLoading = false;
        PromptManager.cancelDialog();
        super.onDestroyView();
    }
}
