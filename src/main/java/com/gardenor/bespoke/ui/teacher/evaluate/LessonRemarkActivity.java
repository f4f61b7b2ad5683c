/*
 * Shows a teacher's remark on one booked lesson. Data setup reads the appointment id and flags
 * from the launching intent, starts a loading animation and posts them to the course description
 * endpoint. A successful parsed response fills the header, name, time and performance text. It
 * then rebuilds three sections (grammar, words, pronunciation) from the remark's lists, hiding any
 * section whose list is null or empty. The remark is kept in mRemark, which the section builders
 * read, so they must only run after a successful response. A back-press callback may show a
 * referral dialog once before the page is left, and most lifecycle overrides wrap their super
 * calls in performance instrumentation and analytics page events.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.TimeFormatUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.RemarkInfoBean;
import com.gardenor.bespoke.bean.TeaRemarkBean;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

@NBSInstrumented
@Route(path = "/teacher/LessonRemark")
public class LessonRemarkActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {

    public static final String TAG = "LessonRemarkActivity";
    /**
     * Converted once when the class is loaded. It is used as the start and top margin of nested
     * remark rows and is also passed as the last argument when styling the evaluate button.
     */
    private static final int PADDING = ScreenUtils.dipToPx(15.0F);

    private WebImageView ivTeacherHeader;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvPerformance;
    private LinearLayout llGrammarContainer;
    private LinearLayout llGrammar;
    private LinearLayout llWordContainer;
    private LinearLayout llWord;
    private LinearLayout llPronounceContainer;
    private LinearLayout llPronounce;
    private TextView tvGoRemark;

    /**
     * Sent as appointId in the remark request, in the PV event and in the course detail route.
     * initData can replace this empty default with null when extras exist but lack the "appointID"
     * key, because Bundle.getString returns null for a missing key.
     */
    private String mAppointId = "";
    /**
     * Stays null until the first successful response. The three show*Container methods dereference
     * it without a check.
     */
    private TeaRemarkBean mRemark;
    /**
     * Passed to the teacher detail page as coll_tea_id. It becomes null if the intent has no
     * "teaID" extra.
     */
    private String mTeaID = "";
    private String mCourseID = "";
    private ImageLoader mImageLoader;
    private String mType = "";
    /**
     * Updated from the "isEvaluate" extra of any activity result that carries data.
     */
    private boolean mIsEvaluate = false;
    /**
     * Sent as isSale in the remark request. initData restores "n" when the intent value is
     * reported as whitespace-only.
     */
    private String mIsSal = "n";// 销售tab

    // 记录返回时是否已通过拦截弹窗处理过一次
    private boolean mReferralDialogHandledOnExit;

    /**
     * Each touch is first reported to the gesture instrumentation, and the normal dispatch result
     * is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 语法view
     */
    private View createGrammarView(RemarkInfoBean s, int index) {
        // A null entry yields null, and callers skip it. Numbering comes from the container's
        // child count, so skipped entries leave no gap.
        if (s == null)
            return null;
        LinearLayout llv = new LinearLayout(this);
        llv.setOrientation(LinearLayout.VERTICAL);
        // This params object is used only for the first title, whose 20dp top margin separates
        // consecutive grammar items.
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // title
        TextView titleview = new BaseTextView(this);
        titleview.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        // For example, index 2 gives a title of "2. " followed by the localized error label and a
        // colon.
        titleview.setText(index + ". " + ResourceUtil.getLocalizedString("tab_comment_errorExp") + ":");
        titleview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        llparams.setMargins(0, ScreenUtils.dipToPx(20.0F), 0, 0);
        llv.addView(titleview, llparams);
        // content
        TextView tv = new BaseTextView(this);
        tv.setTextColor(getResources().getColor(R.color.color_666666));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setText(s.title);
        LinearLayout.LayoutParams llparamstv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMarginStart is applied after setMargins so the indent follows the layout direction as
        // well as the left edge.
        llparamstv.setMargins(PADDING, PADDING, 0, 0);
        llparamstv.setMarginStart(PADDING);
        // Content text is selectable so the user can copy the sentence.
        tv.setTextIsSelectable(true);
        llv.addView(tv, llparamstv);

        // title
        titleview = new BaseTextView(this);
        titleview.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        titleview.setText(ResourceUtil.getLocalizedString("tab_comment_correctExp") + ":");
        titleview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        llparamstv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llparamstv.setMargins(PADDING, PADDING, 0, 0);
        llparamstv.setMarginStart(PADDING);
        llv.addView(titleview, llparamstv);
        // content
        tv = new BaseTextView(this);
        tv.setTextColor(getResources().getColor(R.color.color_666666));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setText(s.desc);
        tv.setTextIsSelectable(true);
        llparamstv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llparamstv.setMargins(PADDING, PADDING, 0, 0);
        llparamstv.setMarginStart(PADDING);
        llv.addView(tv, llparamstv);
        return llv;
    }

    /**
     * 单词view
     */
    private View createWordView(RemarkInfoBean s, int index) {
        // A null entry yields null, and the caller skips it without consuming a number.
        if (s == null)
            return null;
        LinearLayout llv = new LinearLayout(this);
        llv.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // title
        TextView titleview = new BaseTextView(this);
        titleview.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        // The word itself is the numbered title, for example "1. " plus s.title, and it is
        // selectable like the content lines.
        titleview.setText(index + ". " + s.title);
        titleview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleview.setTextIsSelectable(true);
        llparams.setMargins(0, ScreenUtils.dipToPx(20.0F), 0, 0);
        llv.addView(titleview, llparams);
        // content
        TextView tv = new BaseTextView(this);
        tv.setTextColor(getResources().getColor(R.color.color_666666));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Content holds the paraphrase, built from the localized label, ": " and s.content.
        tv.setText(ResourceUtil.getLocalizedString("tab_comment_paraphrase") + ": " + s.content);
        tv.setTextIsSelectable(true);
        LinearLayout.LayoutParams llparamstv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llparamstv.setMargins(PADDING, PADDING, 0, 0);
        llparamstv.setMarginStart(PADDING);
        llv.addView(tv, llparamstv);

        // content
        tv = new BaseTextView(this);
        tv.setTextColor(getResources().getColor(R.color.color_666666));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Desc is shown as the example line under the localized example label.
        tv.setText(ResourceUtil.getLocalizedString("tab_comment_example") + ": " + s.desc);
        tv.setTextIsSelectable(true);
        llparamstv.setMargins(PADDING, PADDING, 0, 0);
        llparamstv.setMarginStart(PADDING);
        llv.addView(tv, llparamstv);
        return llv;
    }

    // 获取评语详情
    private void fetchRemarkInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("appointId", mAppointId);
        params.put("isSale", mIsSal);
        // The response body is parsed into ApiResponse<TeaRemarkBean> before either callback runs.
        postRequest(ApiConfig.BASE_URL + "/User/courseDesc", params, new ParsedCallback<ApiResponse<TeaRemarkBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<TeaRemarkBean> response) {
                // Nothing is touched once the activity is finishing, so a late response cannot
                // update views that are being torn down.
                if (LessonRemarkActivity.this.isFinishing())
                    return;
                // The animation is stopped before branching, so both the success path and the
                // isSuccess-false path hide it.
                LessonRemarkActivity.this.stopLoadingAnim();

                if (response.isSuccess()) {
                    mRemark = response.data;
                    // The teacher image URL is passed together with the R.drawable.tea resource.
                    ivTeacherHeader.displayImage2(mRemark.teacherImg, R.drawable.tea);
                    tvName.setText(mRemark.teacherName);
                    tvTime.setText(mRemark.appointTime);
                    tvPerformance.setText(mRemark.performance);

                    // These run only after mRemark is assigned because each one reads its list
                    // from mRemark.
                    showGrammarContainer();
                    showWordContainer();
                    showPronounceContainer();
                } else {
                    LessonRemarkActivity.this.showDefaultErrorHint();
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                LessonRemarkActivity.this.showDefaultErrorHint();
            }
        });
    }

    private void initBackPressedCallback() {
        // The callback is registered against this activity as lifecycle owner and starts enabled.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the first press the referral manager is asked to show a dialog for
                // "report_back". If it reports true, the press is consumed and the flag blocks any
                // second attempt.
                if (!mReferralDialogHandledOnExit
                        && ReferralDialogManager.showHighlightDialog(LessonRemarkActivity.this, "report_back")) {
                    mReferralDialogHandledOnExit = true;
                    return;
                }
                // Disabling first is what lets the re-dispatch below fall through to the default
                // back handling. Without it, onBackPressed would call this same callback again.
                setEnabled(false);
                LessonRemarkActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public void init() {
        // The title text comes from the localized "course_detail_comment_cn" string.
        super.init();
        mImageLoader = ImageLoader.getInstance();
        String saveString = ResourceUtil.getLocalizedString("course_detail_comment_cn");
        initTitle(saveString);
        // Views are looked up before the back callback is added. Listeners set in initView rely on
        // the fields being assigned here.
        initView();
        initBackPressedCallback();
    }

    @Override
    public void initData() {
        super.initData();
        // Extras may be null when the intent carries none, so the appointment id keeps its empty
        // default in that case.
        if (getIntent().getExtras() != null) {
            mAppointId = getIntent().getExtras().getString("appointID");
        }
        // getStringExtra returns null for any missing key, so mType, mTeaID and mCourseID can end
        // up null.
        mType = getIntent().getStringExtra("type");
        mTeaID = getIntent().getStringExtra("teaID");
        mCourseID = getIntent().getStringExtra("courseID");
        mIsSal = getIntent().getStringExtra("isSal");
        if (StringUtils.isWhitespaceString(mIsSal)) {
            mIsSal = "n";
        }

        // The loading animation is started before the request, and fetchRemarkInfo's success
        // callback stops it.
        startLoadingAnim();
        fetchRemarkInfo();

        //CC 上报PV
        Map<String, String> pvExt = new HashMap<>(1);
        // The map is sized for its single entry, the appointment id, attached to this page-view
        // event.
        pvExt.put("appointid", mAppointId);
        DataCollect.onPvEvent(this, "PG_ACCOUNT_COMMENT_DETAIL", pvExt);
    }

    // 初始化View
    public void initView() {
        tvGoRemark = findViewById(R.id.tv_go_remark);
        ivTeacherHeader = findViewById(R.id.iv_tea_remark_img);
        tvName = findViewById(R.id.tv_tearemark_name);
        tvTime = findViewById(R.id.tv_time);
        tvPerformance = findViewById(R.id.tv_performance);
        llGrammarContainer = findViewById(R.id.ll_grammar_container);
        llGrammar = findViewById(R.id.ll_grammar);
        llWordContainer = findViewById(R.id.ll_word_container);
        llWord = findViewById(R.id.ll_words);
        llPronounceContainer = findViewById(R.id.ll_pronounce_container);
        llPronounce = findViewById(R.id.ll_pronounce);

        // The activity itself is the listener, and onClick tells the two views apart by reference.
        ivTeacherHeader.setOnClickListener(this);
        tvGoRemark.setOnClickListener(this);

        // i18n - 设置标题文本
        ResourceUtil.setText(findViewById(R.id.tv_performance_hint), "tab_comment_show");
        // Section headings get localized text by key rather than from layout strings.
        ResourceUtil.setText(findViewById(R.id.tv_grammar_hint), "tab_comment_structure");
        ResourceUtil.setText(findViewById(R.id.tv_words_hint), "tab_comment_express");
        ResourceUtil.setText(findViewById(R.id.tv_pronounce_hint), "tab_comment_pronounce");

        // 设置tvGoRemark的所有圆角
        ViewUtils.setBorderRoundedBackground(tvGoRemark, getResources().getColor(R.color.color_666666),
            ScreenUtils.dipToPx(1.0F), PADDING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent leaves the current evaluation state and button text
        // unchanged.
        if (data == null) {
            return;
        }
        // Results are read whatever the request and result codes are.
        mIsEvaluate = data.getBooleanExtra("isEvaluate", false);
        // Only a true value changes the label. A false value updates the flag but keeps the
        // current text.
        if (mIsEvaluate) {
            tvGoRemark.setText(ResourceUtil.getLocalizedString("course_detail_already_evaluate"));
        }
    }

    /**
     * 时间块布局
     */
    private void showTimeView(String sTime, String eTime) {
        long lStime = DateTimeUtils2.parseMillis(sTime, "yyyy-MM-dd HH:mm:ss");
        long leTime = DateTimeUtils2.parseMillis(eTime, "yyyy-MM-dd HH:mm:ss");

        String sDate = TimeFormatUtils.formatWithPattern(lStime, "yyyy-MM-dd");
        String sTime2 = TimeFormatUtils.formatTimeWithPeriod(lStime);
        String eTime2 = TimeFormatUtils.formatTimeWithPeriod(leTime);
        tvTime.setText(ResourceUtil.getLocalizedString("tab_select_class_time") + "：" + sDate + " " + sTime2 + "-" + eTime2);
    }

    /**
     * 语法显示块
     */
    private void showGrammarContainer() {
        // An empty or null list hides the whole section, including its heading, and stops before
        // anything is built.
        if (mRemark.grammars == null || mRemark.grammars.size() == 0) {
            llGrammarContainer.setVisibility(View.GONE);
            return;
        }

        llGrammarContainer.setVisibility(View.VISIBLE);
        // Old rows are cleared so that a refresh does not append a second copy.
        llGrammar.removeAllViews();
        for (int i = 0; i < mRemark.grammars.size(); i++) {
            // The index is child count plus one. Entries [a, null, b] therefore render as items 1
            // and 2.
            View llv = createGrammarView(mRemark.grammars.get(i), (llGrammar.getChildCount() + 1));
            if (llv != null) {
                llGrammar.addView(llv);
            }
        }
    }

    /**
     * 单词显示块
     */
    private void showWordContainer() {
        // Same rule as grammar: no words means the section is hidden.
        if (mRemark.words == null || mRemark.words.size() == 0) {
            llWordContainer.setVisibility(View.GONE);
            return;
        }

        llWordContainer.setVisibility(View.VISIBLE);
        // Rows are cleared so reloading replaces rather than duplicates them.
        llWord.removeAllViews();

        for (int i = 0; i < mRemark.words.size(); i++) {
            // Numbering follows added rows, so null words do not create gaps.
            View llv = createWordView(mRemark.words.get(i), (llWord.getChildCount() + 1));
            if (llv != null) {
                llWord.addView(llv);
            }
        }
    }

    /**
     * 发音显示
     */
    private void showPronounceContainer() {
        // No pronunciation notes means the section is hidden.
        if (mRemark.pronounces == null || mRemark.pronounces.size() == 0) {
            llPronounceContainer.setVisibility(View.GONE);
            return;
        }

        llPronounceContainer.setVisibility(View.VISIBLE);
        llPronounce.removeAllViews();

        // One params object with a top margin of PADDING is shared by all pronunciation rows.
        LinearLayout.LayoutParams llparamspronounce = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llparamspronounce.setMargins(0, PADDING, 0, 0);
        for (int i = 0; i < mRemark.pronounces.size(); i++) {
            RemarkInfoBean pronounce = mRemark.pronounces.get(i);
            // Null entries are skipped. Pronunciation rows are not numbered, only their titles are
            // shown.
            if (pronounce != null) {
                TextView pronounceText = new BaseTextView(this);
                pronounceText.setTextColor(getResources().getColor(R.color.color_666666));
                pronounceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                pronounceText.setText(pronounce.title);
                pronounceText.setTextIsSelectable(true);
                llPronounce.addView(pronounceText, llparamspronounce);
            }
        }
    }

    /**
     * 评教布局
     */
    private void showEvaluateView(boolean isCommented) {
        if ("free".equals(GlobalParams.payState)) {
            tvGoRemark.setVisibility(View.GONE);
        } else {
            if (mType != null && mType.equals("free")) {
                tvGoRemark.setVisibility(View.GONE);
            } else {
                tvGoRemark.setVisibility(View.VISIBLE);
                if (isCommented) {
                    if ("y".equals(mRemark.isNewGrading)) { //老师新评课
                        tvGoRemark.setVisibility(View.VISIBLE);
                        tvGoRemark.setText(ResourceUtil.getLocalizedString("course_detail_already_evaluate"));
                        mIsEvaluate = true;
                    } else {  //老师老评课
                        tvGoRemark.setVisibility(View.GONE);
                    }
                } else {
                    tvGoRemark.setVisibility(View.VISIBLE);
                    tvGoRemark.setText(ResourceUtil.getLocalizedString("tch_evaluate_todo"));
                    mIsEvaluate = false;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Enter and exit instrumentation calls are paired on every path, including the early
        // return below.
        NBSActionInstrumentation.onClickEventEnter(view);
        super.onClick(view);
        // Clicks that arrive while finishing are ignored after the exit call.
        if (isFinishing()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view == ivTeacherHeader) { // 头像
            // MobClick { 外教头像
            MobclickAgent.onEvent(getApplicationContext(), "Toteacherdetailstype", "外教评语头像");

            // BI { 外教评语页点击老师头像进入老师页面
            String currentDate = (String)DateFormat.format("yyyy-MM-dd", Calendar.getInstance());
            // Besides the labelled avatar event above, a second analytics event is sent for the
            // teacher review head click.
            MobclickAgent.onEvent(this, "Teacherreviewshead");
            Intent intent2 = new Intent(this, TeacherDetailActivity.class);
            intent2.putExtra("coll_tea_id", mTeaID);
            // Today's date is passed in yyyy-MM-dd form, taken from the local calendar at click
            // time.
            intent2.putExtra("tea_times", currentDate);
            intent2.putExtra("lessionTime", "");
            intent2.putExtra("from", "TEACHER_COMMENT");
            startActivity(intent2);
        } else if (view == tvGoRemark) {
            // Routes to course detail for this appointment. The result is not awaited here.
            PageRouterUtil.openCourseDetail(this, mAppointId, 1, 0, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle arg0) {
        // Begin and end instrumentation calls bracket super.onCreate so the creation time is
        // measured.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(arg0);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is reported under TAG, matching the onPageStart call in onResume.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPostExecute(Object ret, int taskId) {
    }

    @Override
    public void onRestart() {
        // Begin and end instrumentation calls bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end instrumentation calls bracket the whole resume, including the analytics
        // calls.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // The page start is reported under TAG, matching the onPageEnd call in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

        //CC PV 上报
        DataCollect.onPvEvent(this, "PG_lesson_memo");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Begin and end instrumentation calls bracket super.onStart.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to instrumentation before super.onStop runs.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void onTopLeftClicked() {
        // Going through the dispatcher makes the toolbar back button pass through the same
        // referral-dialog callback as the system back key.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected void refresh() {
        // A refresh shows the loading animation again and re-requests the remark. The section
        // builders clear the old rows when the new data arrives.
        super.refresh();
        startLoadingAnim();
        fetchRemarkInfo();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // The lesson remark layout is passed through initLayout before it becomes the content
        // view.
        setContentView(initLayout(R.layout.activity_lesson_remark));
    }
}
