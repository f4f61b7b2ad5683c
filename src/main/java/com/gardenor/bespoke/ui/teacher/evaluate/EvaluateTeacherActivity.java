/*
 * Lets the user rate a teacher after a lesson: it loads any earlier evaluation, collects on-time
 * and video answers, up to five star ratings, free text and up to five tags, then posts them. The
 * course type in the launching Intent picks one of two server paths throughout: type 0 uses the
 * /User endpoints and EvaluateInfoBean, and any other value uses the /Classes endpoints and
 * EvaluateBean. Rating and checkbox callbacks write the answers into string fields, and
 * canSubmitEvaluation checks those fields before anything is sent. initData fills views that init
 * looks up, so it relies on init having run first. A successful submit posts an
 * EvaluateStateEvent, sets RESULT_OK, opens a share page or a result page, and finishes.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import network.callback.ParsedCallback;
import network.callback.StringCallback;
import app.api.ApiResponse;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.EvaluateStateEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.EvaluateBean;
import com.gardenor.bespoke.bean.EvaluateInfoBean;
import com.gardenor.bespoke.bean.EvaluateShareBean;
import com.gardenor.bespoke.bean.TeacherLabelBean;
import com.gardenor.bespoke.view.ContinueTeaView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 课程评价
 */
@Route(path = "/bespoke/EvaluateTeacher")
@NBSInstrumented
public class EvaluateTeacherActivity extends AbsBaseActivity implements RatingBar.OnRatingBarChangeListener {

    /**
     * Log tag used when the continue-class response cannot be parsed.
     */
    private static final String TAG = "EvaluateTeacherActivity";
    /**
     * An empty string is the unset state that canSubmitEvaluation rejects; setClassTimeCbStatus
     * writes yes or no here.
     */
    private String mTimeCheck = "";//是否准时上课                 空-未选择 yes-是     no-否
    private String mVideoCheck = "";//视频原声--                   yes-是 no-否
    /**
     * Each rating string holds the whole-number part of its bar's rating, and "0" means not yet
     * rated, which blocks submission.
     */
    private String mNetSel = "0";//网络稳定--                   1-- 5 分
    private String mVoiceSel = "0";//声音是否清晰--               1-- 5 分
    private String mKnowSel = "0";//教学专业度--                 1-- 5 分
    private String mPatient = "0";//耐心程度--                 1-- 5 分
    /**
     * Required only when the course type is not 0; the private-course form hides this question.
     */
    private String mAtmosphere = "0";//课堂气氛--               0-- 5 分
    private String mAppointId;//预约id
    private String mCourseID;//课件id
    private String mLessonId;//课程id
    private String mTeaId;//老师id

    private String mTeaPic;
    private String mTeaName;
    private String mContent = "";//用户填写的内容
    /**
     * Read from the Intent with a default of 0, so a missing extra selects the private-course
     * endpoints.
     */
    private int mCourseType = 0;//课程来源，0，私教，1，系统班课
    /**
     * When true, refreshUI prefills the form from the loaded evaluation before the tags are built.
     */
    private boolean mIsChange;

    private View videoLayout;
    /**
     * True only while showLastEvaluateInfo sets values itself, so the rating listener shows no
     * hint popups during a prefill.
     */
    private boolean isResetData;//是否为显示最后评价信息的方式改变历史信息

    private TextView tvEvaluateIntroduce;

    private CheckBox cbTimeYes, cbTimeNo;
    private CheckBox cbVideoYes, cbVideoNo;
    private RatingBar rbNet, rbVoice, rbKnowledge, rbPatient, rbAtmosphere;
    private LinearLayout llAtmosphere;

    private EditText edtEvaluateContent;
    /**
     * Created on the first positive rating and reused, with its text replaced on each rating.
     */
    private PopupWindow mPopupWindow;
    private ScrollView scrollView;
    private RelativeLayout rlContainer;

    /**
     * Built on first use by showContinueView and null until a loaded EvaluateInfoBean has
     * isShowContinue equal to 1.
     */
    private ContinueTeaView mTeaView;

    /**
     * Continue-class strip: hidden in initData, shown by refreshUI only when continuing is
     * offered, and hidden again if postContinueClass fails or its reply cannot be parsed.
     */
    private View mContinueView;
    private WebImageView mTeaAvatar;
    private TextView mTvContinue;
    private Button mBtnSave;

    //标签
    private List<TeacherLabelBean> mCheckTeacherLabels = new ArrayList<>();
    private LinearLayout llTeacherTagsContainer;
    /**
     * showTeacherTags appends its rows of two tags here.
     */
    private LinearLayout llTeacherTags;
    /**
     * Shows the selection cap; the tag click handler turns it red when a sixth tag is tried.
     */
    private TextView tvLabel;
    private LinearLayout llComplaint;
    private TextView tvCollection;


    /**
     * Passes -1 as the request code, which startActivityForResult treats as a plain start with no
     * result delivered back.
     */
    private static void startActivity(Activity context, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId,
                                      String teaName, String teaPic) {
        startActivity(context, appointId, courseId, teaId, teaName, teaPic, -1);
    }

    private static void startActivity(Activity context, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId,
                                      String teaName, String teaPic, int singleTop) {
        startActivity(context, appointId, courseId, teaId, teaName, teaPic, singleTop, false);
    }

    /**
     * Fills in course type 0 and an empty lessonId, so these shortcuts always open the
     * private-course path.
     */
    private static void startActivity(
            Activity context, @NonNull String appointId, @NonNull String courseId, @NonNull String teaId,
            String teaName, String teaPic, int singleTop, boolean isChange) {
        startActivity(context, 0, "", appointId, courseId, teaId, teaName, teaPic, singleTop, isChange);
    }

    /**
     * 跳转课程评价页
     *
     * @param courseType 课程来源，0，私教，1，系统班课
     */
    public static void startActivity(
            Activity context, int courseType, String lessonId, @NonNull String appointId, @NonNull String courseId,
            @NonNull String teaId, String teaName, String teaPic, int singleTop, boolean isChange) {
        // A null Activity makes this a no-op. initData reads back each extra under the same key.
        // singleTop becomes the request code, so the caller gets onActivityResult only when it is
        // zero or more.
        if (null == context) return;
        Intent intent = new Intent(context, EvaluateTeacherActivity.class);
        intent.putExtra("appointId", appointId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("teaId", teaId);
        intent.putExtra("teaName", teaName);
        intent.putExtra("teaPic", teaPic);
        intent.putExtra("change", isChange);
        context.startActivityForResult(intent, singleTop);
    }

    /**
     * Looks up the views and sets this activity as the click and rating listener, so onClick and
     * onRatingChanged tell the views apart by id or by reference.
     */
    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("bespoke_evaluate_teacher_course"));
        videoLayout = findViewById(R.id.ll_video);//是否有视频
        scrollView = findViewById(R.id.scroll_view);
        rlContainer = findViewById(R.id.rl_container);
        tvEvaluateIntroduce = findViewById(R.id.tv_evaluate_introduce);
        // Must come after tvEvaluateIntroduce is assigned, because setIntroduceStyle writes into
        // it.
        setIntroduceStyle();

        cbTimeYes = findViewById(R.id.cb_time_yes);
        cbTimeNo = findViewById(R.id.cb_time_no);
        cbVideoYes = findViewById(R.id.cb_video_yes);
        cbVideoNo = findViewById(R.id.cb_video_no);
        cbTimeYes.setOnClickListener(this);
        cbTimeNo.setOnClickListener(this);
        cbVideoYes.setOnClickListener(this);
        cbVideoNo.setOnClickListener(this);

        edtEvaluateContent = findViewById(R.id.et_evaluate_content);
        // Light grey fill with 5 dp rounded corners.
        ViewUtils.setSolidRoundedBackground(edtEvaluateContent, getResources().getColor(R.color.color_f6f6f6), ScreenUtils.dipToPx(5));

        rbNet = findViewById(R.id.rb_net);
        rbVoice = findViewById(R.id.rb_voice);
        rbKnowledge = findViewById(R.id.rb_knowledge);
        rbPatient = findViewById(R.id.rb_patient);//耐心程度
        llAtmosphere = findViewById(R.id.ll_atmosphere);//课堂气氛弹框
        rbAtmosphere = findViewById(R.id.rb_atmosphere);

        // All five bars share one listener, and onRatingChanged picks the matching field by
        // comparing references.
        rbNet.setOnRatingBarChangeListener(this);
        rbVoice.setOnRatingBarChangeListener(this);
        rbKnowledge.setOnRatingBarChangeListener(this);
        rbPatient.setOnRatingBarChangeListener(this);
        rbAtmosphere.setOnRatingBarChangeListener(this);

        tvLabel = (TextView) findViewById(R.id.tv_label);
        llTeacherTagsContainer = findViewById(R.id.ll_teacher_tags_container);
        llTeacherTags = findViewById(R.id.ll_teacher_tags);

        llComplaint = (LinearLayout) findViewById(R.id.ll_complaint);
        llComplaint.setOnClickListener(this);
        // The complaint entry starts hidden; refreshUI shows it unless the loaded data says a
        // complaint was already filed.
        llComplaint.setVisibility(View.GONE);
        mContinueView = findViewById(R.id.rl_tea_continue);
        mTeaAvatar = (WebImageView) mContinueView.findViewById(R.id.im_tea_avatar);
        mTvContinue = (TextView) mContinueView.findViewById(R.id.tv_continue_name);
        tvCollection = (TextView) findViewById(R.id.tv_collected);
        ViewUtils.setSolidRoundedBackground(tvCollection, getResources().getColor(R.color.color_FF4545), ScreenUtils.dipToPx(15));
        tvCollection.setVisibility(View.GONE);
        // Tapping the strip slides the panel in again if it has been built.
        mContinueView.setOnClickListener(this);
        mBtnSave = (Button) findViewById(R.id.btn_save_eva);
        mBtnSave.setOnClickListener(this);
        // The label's formatted number 5 matches the cap in the tag click handler, so change both
        // together.
        ResourceUtil.setFormattedText(tvLabel, "xml_tags_can_selected", "5");
        ResourceUtil.setText(findViewById(R.id.tv_tag_hint), "xml_come_label_teacher");
        ResourceUtil.setText(findViewById(R.id.tv_atmosphere), "xml_good_classroom_atmosphere");
        ResourceUtil.setText(findViewById(R.id.tv_evaluate_introduce_score), "xml_foreign_teacher_score");
        ResourceUtil.setText(findViewById(R.id.tv_dissatisfied_tips), "xml_very_dissatisfied_tips");
        ResourceUtil.setText(findViewById(R.id.tv_good_attitude), "xml_good_attitude");
        ResourceUtil.setText(findViewById(R.id.tv_knowledge_expansion), "xml_knowledge_expansion");
        ResourceUtil.setText(findViewById(R.id.tv_foreign_teachers_standard), "xml_foreign_teachers_standard");
        ResourceUtil.setText(findViewById(R.id.tv_foreign_teachers_network), "xml_foreign_teachers_network");
        ResourceUtil.setText(findViewById(R.id.tv_oreign_teachers_video), "xml_foreign_teachers_video");
        ResourceUtil.setText(findViewById(R.id.tv_attend_classes_on_time), "xml_attend_classes_on_time");
        edtEvaluateContent.setHint(getRString("evaluate_des"));
        ResourceUtil.setText(tvEvaluateIntroduce, "evaluate_introduce");
        ResourceUtil.setText(findViewById(R.id.tv_complaint), "bespoke_evaluate_teacher_complain");
        ResourceUtil.setText(cbTimeYes, "bespoke_evaluate_teacher_result_yes");
        ResourceUtil.setText(cbTimeNo, "bespoke_evaluate_teacher_result_no");
    }

    /**
     * Reads the launch extras and then starts loading; the keys must match those the public
     * startActivity writes.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mTeaId = intent.getStringExtra("teaId");
        mCourseType = intent.getIntExtra("courseType", 0);
        mLessonId = intent.getStringExtra("lessonId");
        mAppointId = intent.getStringExtra("appointId");
        mCourseID = intent.getStringExtra("courseId");
        mIsChange = intent.getBooleanExtra("change", false);
        mTeaPic = intent.getStringExtra("teaPic");
        mTeaName = intent.getStringExtra("teaName");

        // Needs the course type and ids read above, because the request chooses its endpoint and
        // parameters from them.
        getEvaluateInfo();

        //续班面板先隐藏，拿到评价信息后再决定是否显示
        mContinueView.setVisibility(View.GONE);

        // When no teacher name was passed, the layout's own teacher_name text stays.
        if (!TextUtils.isEmpty(mTeaName)) {
            ((TextView) findViewById(R.id.teacher_name)).setText(mTeaName);
        }
    }

    /**
     * 评价外教
     */
    private void getEvaluateInfo() {

        // Starts the loading animation. Every callback path below stops it, and a non-success
        // response or an error shows showDefaultErrorHint instead of refreshing the form.
        startLoadingAnim();

        Map<String, String> classParams = new HashMap<>();
        // The private course sends only appointId and expects an EvaluateInfoBean. The class
        // course sends all four ids and expects an EvaluateBean. Each branch hands its data to the
        // matching refreshUI overload.
        if (mCourseType == 0) {
            classParams.put("appointId", mAppointId);
            postRequest(ApiConfig.baseUrl + "/User/getUserTeacherGrading", classParams, new ParsedCallback<ApiResponse<EvaluateInfoBean>>() {
                @Override
                public void onSuccessBiz(ApiResponse<EvaluateInfoBean> response) {
                    stopLoadingAnim();
                    if (!response.isSuccess()) {
                        showDefaultErrorHint();
                        return;
                    }
                    refreshUI(response.data);
                }

                @Override
                public void onErrorBiz(int errorCode, String msg) {
                    stopLoadingAnim();
                    showDefaultErrorHint();
                }
            });
        } else {
            classParams.put("lessonId", mLessonId);
            classParams.put("appointId", mAppointId);
            classParams.put("teacherId", mTeaId);
            classParams.put("courseId", mCourseID);

            postRequest(ApiConfig.baseUrl + "/Classes/assess", classParams, new ParsedCallback<ApiResponse<EvaluateBean>>() {
                @Override
                public void onSuccessBiz(ApiResponse<EvaluateBean> response) {
                    stopLoadingAnim();
                    if (!response.isSuccess()) {
                        showDefaultErrorHint();
                        return;
                    }
                    refreshUI(response.data);
                }

                @Override
                public void onErrorBiz(int errorCode, String msg) {
                    stopLoadingAnim();
                    showDefaultErrorHint();
                }
            });
        }
    }

    /**
     * 设置文本内容
     */
    private void setIntroduceStyle() {
        // Colors the text from the first full-width opening parenthesis to the end in the skin
        // main color. For a 20-character string with that character at index 12, characters 12 to
        // 19 are colored.
        String str = getResources().getString(R.string.evaluate_introduce);
        SpannableString sp = new SpannableString(str);
        int defaultColorId = R.color.skin_main_color;
        int color = ContextCompat.getColor(this, defaultColorId);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        try {
            // If the string has no such parenthesis, indexOf returns -1 and setSpan throws. The
            // catch prints the trace, and the text is set without color.
            sp.setSpan(foregroundColorSpan, str.indexOf("（"), str.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvEvaluateIntroduce.setText(sp);

    }

    /**
     * 显示是否满意的右下角面板
     */
    private void showContinueView() {
        //第一次才构造
        if (mTeaView == null) {
            // Built only once: its two buttons are routed to onClick, it is bound to the picture
            // and name from the Intent, added to fill rlContainer, then moved offscreen so it can
            // slide in.
            mTeaView = new ContinueTeaView(EvaluateTeacherActivity.this);
            mTeaView.findViewById(R.id.btn_not_sure).setOnClickListener(this);
            mTeaView.findViewById(R.id.btn_sure).setOnClickListener(this);
            mTeaView.bindTeacher(mTeaPic, mTeaName);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rlContainer.addView(mTeaView, rl);
            mTeaView.moveOffscreen();
        }

        // The slide-in is posted to run 50 ms later on the panel's queue, on the first build and
        // on later calls. The NBS calls only bracket run for instrumentation.
        mTeaView.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                mTeaView.slideIn();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 50);

    }

    /**
     * 显示评价提示pop
     */
    private void showRatingHintPopupWindow(RatingBar ratingBar, float rating) {
        // A rating of zero, as when a bar is cleared, and prefills done by showLastEvaluateInfo
        // show no hint.
        if (rating <= 0 || isResetData) {
            return;
        }
        if (mPopupWindow == null) {
            // Fixed at 55 by 37 dp. The BitmapDrawable gives the popup a background, which
            // PopupWindow uses when deciding to dismiss on outside touches.
            mPopupWindow = new PopupWindow(ScreenUtils.dipToPx(55), ScreenUtils.dipToPx(37));
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            View mPopupView = View.inflate(this, R.layout.ui_rating_hint_pop, null);
            mPopupWindow.setContentView(mPopupView);
        }

        // Places the hint over the chosen star at (rating − 1) / 5 of the bar width. For rating 3
        // on a 500 px bar that is 2 / 5 × 500 = 200 px, then 8 dp further left.
        int parentRatingMarginLeft = (int) ((rating - 1) / 5 * ratingBar.getWidth());

        int poPopWindowMarginLeft = parentRatingMarginLeft - ScreenUtils.dipToPx(8);

        // showAsDropDown places the popup below the bar, so a negative offset of popup height plus
        // bar height lifts it to sit just above the bar.
        int poPopWindowMarginTop = mPopupWindow.getHeight() + ratingBar.getHeight();
        TextView tvHint = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_hint);
        // The int cast drops the fraction, so 4.5 shows the hint for 4.
        tvHint.setText(getSatisfactionNotify((int) rating));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ratingBar, poPopWindowMarginLeft, -poPopWindowMarginTop);
    }

    /**
     * 评价给分提示
     */
    private String getSatisfactionNotify(int val) {
        // Maps whole stars 1 to 5 to localized labels; any other value, such as 0 or 6, gives an
        // empty string.
        String str;

        switch (val) {
            case 1:
                str = getRString("bespoke_evaluate_teacher_very_dissatisfied");
                break;
            case 2:
                str = getRString("bespoke_evaluate_teacher_dissatisfied");
                break;
            case 3:
                str = getRString("bespoke_evaluate_teacher_general");
                break;
            case 4:
                str = getRString("bespoke_evaluate_teacher_commonly");
                break;
            case 5:
                str = getRString("bespoke_evaluate_teacher_very_commonly");
                break;
            default:
                str = "";
                break;
        }
        return str;
    }

    /**
     * 显示最后评价信息
     */
    private void showLastEvaluateInfo(EvaluateInfoBean evaluateInfoBean) {

        // The flag is raised around these writes so the rating listener skips hint popups. Each
        // setRating still calls onRatingChanged when the value changes, which fills mNetSel and
        // the other rating strings, and the checkbox setters write mTimeCheck and mVideoCheck
        // directly.
        isResetData = true;

        //上课时间是否准时
        boolean onTime = evaluateInfoBean.isOnTime;
        setClassTimeCbStatus(onTime);

        //跳过视频第一次声音
        boolean skipVoice = evaluateInfoBean.isFirstVoice;
        setClassVideoCbStatus(skipVoice);

        //网络质量是否稳定
        int net = evaluateInfoBean.netGrade;
        rbNet.setRating(net);

        //声音质量是否稳定
        int voice = evaluateInfoBean.voiceGrade;
        rbVoice.setRating(voice);

        //知识水平
        int knowledge = evaluateInfoBean.knowledgeGrade;
        rbKnowledge.setRating(knowledge);

        //老师耐心度
        int patience = evaluateInfoBean.patientGrade;
        rbPatient.setRating(patience);

        //评价语
        if (!TextUtils.isEmpty(evaluateInfoBean.content)) {
            edtEvaluateContent.setText(evaluateInfoBean.content);
        }

        // Cleared so ratings the user changes later show their hint again.
        isResetData = false;
    }

    /**
     * 显示最后评价信息
     */
    private void showLastEvaluateInfo(EvaluateBean evaluateBean) {

        // The time answer is yes only when the server sends "1"; any other value, including null,
        // is no.
        isResetData = true;

        //上课时间是否准时
        boolean timeCheck = "1".equals(evaluateBean.time);
        setClassTimeCbStatus(timeCheck);
        mTimeCheck = timeCheck ? "yes" : "no";

        //网络质量是否稳定
        int net = Integer.parseInt(evaluateBean.net);
        //声音质量是否稳定
        int voice = Integer.parseInt(evaluateBean.voice);
        //知识水平
        int knowledge = Integer.parseInt(evaluateBean.know);
        //老师耐心度
        int patience = Integer.parseInt(evaluateBean.patience);
        //课堂气氛
        int qifen = Integer.parseInt(evaluateBean.qifen);

        // The parses above need decimal integer strings, and one that fails throws
        // NumberFormatException before any bar changes. Each setRating here calls onRatingChanged
        // when the value differs, which copies it, atmosphere included, into the matching
        // selection string.
        rbNet.setRating(net);
        rbVoice.setRating(voice);
        rbKnowledge.setRating(knowledge);
        rbPatient.setRating(patience);
        rbAtmosphere.setRating(qifen);

        //评价语
        if (!TextUtils.isEmpty(evaluateBean.content)) {
            edtEvaluateContent.setText(evaluateBean.content);
        }

        isResetData = false;
    }

    /**
     * 显示老师标签
     */
    private void showTeacherTags(List<TeacherLabelBean> list) {
        // A null or empty list hides the whole tag section and adds nothing.
        if (list == null || list.size() == 0) {
            llTeacherTagsContainer.setVisibility(View.GONE);
            return;
        }

        //添加margin
        LinearLayout.LayoutParams marginLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 20 dp gap below each row; the tag layout params give each child weight 1, so a full row
        // splits evenly.
        marginLP.setMargins(0, 0, 0, ScreenUtils.dipToPx(20));

        LinearLayout.LayoutParams flexLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        flexLayoutParams.weight = 1;

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);

        // Packs tags two to a row: before a tag is added to a full row, that row is attached and a
        // new one started. With five tags the rows hold t0, t1 and t2, t3, and t4 stays in the
        // unattached row for the step below. A null bean gives no view and takes no slot.
        for (int i = 0; i < list.size(); i++) {
            if (container.getChildCount() == 2) {
                llTeacherTags.addView(container, marginLP);
                container = new LinearLayout(this);
                container.setOrientation(LinearLayout.HORIZONTAL);
                container.setGravity(Gravity.CENTER);
            }
            final TeacherLabelBean bean = list.get(i);
            // The row's current child count is the position, 0 for the left slot and 1 for the
            // right.
            View view = createTagView(bean, container.getChildCount());
            if (view != null) container.addView(view, flexLayoutParams);
        }

        // The last row is never attached inside the loop. A row with fewer than two children gets
        // an empty weighted spacer so a lone tag takes about half the width. With four tags the
        // last row is full and is attached as it is.
        if (container.getParent() != llTeacherTags) {
            if (container.getChildCount() < 2) {
                LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                rightLayoutParams.weight = 1;
                container.addView(new View(this), rightLayoutParams);
            }
            llTeacherTags.addView(container, marginLP);
        }
    }

    /**
     * 评论标签
     *
     * @param position 左0右1
     */
    private View createTagView(final TeacherLabelBean bean, final int position) {

        // Returns null for a null bean. Otherwise it wraps a 30 dp high tag in a layout aligned
        // toward the row's outer edge, with a 10 dp gap toward the middle: the left side for
        // position 0 and the right side otherwise.
        if (bean == null) return null;
        LinearLayout container = new LinearLayout(this);
        LinearLayout.LayoutParams parentLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dipToPx(30));

        if (position == 0/**左*/) {
            int margin = ScreenUtils.dipToPx(10);
            parentLP.setMargins(0, 0, margin, 0);
            // The absolute and relative margin calls are both made so the gap holds in
            // left-to-right and right-to-left layouts.
            parentLP.setMarginEnd(margin);
            container.setGravity(Gravity.START);
        } else {
            int margin = ScreenUtils.dipToPx(10);
            parentLP.setMargins(margin, 0, 0, 0);
            parentLP.setMarginStart(margin);
            container.setGravity(Gravity.END);
        }

        BaseTextView tvTag = new BaseTextView(this);
        tvTag.setGravity(Gravity.CENTER);
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTag.setText(bean.tagVal);

        // Tags the server marks with isSelected 1 start dark and are added to mCheckTeacherLabels
        // as they are built. They count toward the cap and are submitted unless the user switches
        // them off.
        if (bean.isSelected == 1) {
            //选中
            ViewUtils.setSolidRoundedBackground(tvTag, getResources().getColor(R.color.color_424242), ScreenUtils.dipToPx(15));
            tvTag.setTextColor(Color.WHITE);
            mCheckTeacherLabels.add(bean);
            tvTag.setSelected(true);
        } else {
            //未选中
            ViewUtils.setSolidRoundedBackground(tvTag, getResources().getColor(R.color.color_f6f6f6), ScreenUtils.dipToPx(15));
            tvTag.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        }

        //标签点击切换选中状态
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The view's selected flag is the toggle state. Deselecting removes the bean
                // captured here. Selecting is refused once five are already chosen: the limit
                // label turns red and the tag stays as it is, and nothing here sets the label's
                // color back.
                if (v.isSelected()) {
                    //移除选中item
                    v.setSelected(false);
                    ViewUtils.setSolidRoundedBackground(v, getResources().getColor(R.color.color_f6f6f6), ScreenUtils.dipToPx(15));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.color_1E1E1E));
                    mCheckTeacherLabels.remove(bean);
                } else {
                    //添加选中item
                    if (((mCheckTeacherLabels != null)) && (mCheckTeacherLabels.size() >= 5)) {
                        //选中tag数量不能超过限制
                        tvLabel.setTextColor(Color.RED);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    v.setSelected(true);
                    ViewUtils.setSolidRoundedBackground(v, getResources().getColor(R.color.color_424242), ScreenUtils.dipToPx(15));
                    ((TextView) v).setTextColor(Color.WHITE);
                    mCheckTeacherLabels.add(bean);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        container.addView(tvTag, parentLP);
        return container;
    }

    @Override
    public void setLayout() {
        // Inflates activity_evaluate through the base class's initLayout.
        setContentView(initLayout(R.layout.activity_evaluate));
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Closes any open hint first so only one shows at a time.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        // Stores the whole-number rating as a string in the field for the bar that changed, so 4.0
        // becomes "4" and 0 becomes the unset "0". The setRating call writes the same value back.
        if (ratingBar == rbNet) {
            rbNet.setRating(rating);
            mNetSel = String.valueOf((int) rating);
        } else if (ratingBar == rbVoice) {
            rbVoice.setRating(rating);
            mVoiceSel = String.valueOf((int) rating);
        } else if (ratingBar == rbKnowledge) {
            rbKnowledge.setRating(rating);
            mKnowSel = String.valueOf((int) rating);
        } else if (ratingBar == rbPatient) {
            rbPatient.setRating(rating);
            mPatient = String.valueOf((int) rating);
        } else if (ratingBar == rbAtmosphere) {
            rbAtmosphere.setRating(rating);
            mAtmosphere = String.valueOf((int) rating);
        }
        // Then shows the hint for the new value and restyles the save button, since this change
        // may complete the form or leave a rating empty again.
        showRatingHintPopupWindow(ratingBar, rating);
        changeSaveButtonStyle();
    }

    @Override
    public void onClick(View v) {
        // The NBS enter and exit calls must pair on every return path, which is why exit is called
        // before the early return.
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);

        // Ignores taps that arrive while the activity is finishing.
        if (isFinishing()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_save_eva) {
            submitEvaluateInfo();
        } else if (id == R.id.ll_complaint) {
            // Opens the complaint screen with request code 200, which onActivityResult checks for.
            PageRouterUtil.openOpinionForResult(EvaluateTeacherActivity.this, 200, mAppointId, mTeaId, mCourseID);
        } else if (id == R.id.rl_tea_continue) {
            if (mTeaView != null) mTeaView.slideIn();//额外的点击区域
        } else if (id == R.id.btn_sure) {
            // btn_sure and btn_not_sure belong to mTeaView, so postContinueClass runs only after
            // showContinueView has built it.
            postContinueClass(1);
            MobclickAgent.onEvent(EvaluateTeacherActivity.this, "ContinuedRate", "选愿意");
        } else if (id == R.id.btn_not_sure) {
            postContinueClass(0);
            MobclickAgent.onEvent(EvaluateTeacherActivity.this, "ContinuedRate", "选不愿意");
        } else if (id == R.id.cb_video_yes) {
            setClassVideoCbStatus(true);
        } else if (id == R.id.cb_video_no) {
            setClassVideoCbStatus(false);
        } else if (id == R.id.cb_time_yes) {
            setClassTimeCbStatus(true);
        } else if (id == R.id.cb_time_no) {
            setClassTimeCbStatus(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful complaint hides the entry so another cannot be started from this screen.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            llComplaint.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The lifecycle overrides wrap the superclass call in instrumentation begin and end
        // markers; the super call stays between them.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing that onResume starts.
        MobclickAgent.onPageEnd(EvaluateTeacherActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Starts page timing and records a page view each time the screen resumes.
        MobclickAgent.onPageStart(EvaluateTeacherActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_Course_Evaluation");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * 提交评价信息
     */
    private void submitEvaluateInfo() {

        //评价检测
        if (!canSubmitEvaluation()) {
            // Stops with a toast until canSubmitEvaluation passes; the save button's look only
            // hints at this.
            PromptManager.showToast(this, getRString("bespoke_evaluate_teacher_all"));
            return;
        }

        // The text is trimmed, so a box with only spaces sends an empty content.
        mContent = edtEvaluateContent.getEditableText().toString().trim();

        // The analytics event fires only when at least one tag is chosen.
        if (mCheckTeacherLabels.size() > 0) {
            LevelLogger.logInfo("lyy", "友盟统计 评价tag数 >>>>> EvaluationTag");
            MobclickAgent.onEvent(this, "EvaluationTag");
        }

        Map<String, String> classParams = new HashMap<>();
        // The private course sends the yes/no strings and rating strings under the server's
        // selectOne to answerTen keys, plus comma-joined tag ids; atmosphere is not sent.
        if (mCourseType == 0) {

            classParams.put("selectOne", mTimeCheck);
            classParams.put("selectTwo", mVideoCheck);
            classParams.put("selectThree", mNetSel);
            classParams.put("answerSix", mVoiceSel);
            classParams.put("answerNine", mKnowSel);
            classParams.put("answerTen", mPatient);
            classParams.put("content", mContent);
            classParams.put("teaId", mTeaId);
            classParams.put("appointId", mAppointId);

            // Joins tag ids in the order they were chosen, with no trailing comma: ids 3, 7 and 9
            // give "3,7,9", and no tags give an empty string.
            StringBuilder builder = new StringBuilder();
            int size = mCheckTeacherLabels.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    builder.append(mCheckTeacherLabels.get(i).tagId);
                } else {
                    builder.append(mCheckTeacherLabels.get(i).tagId).append(",");
                }
            }
            classParams.put("teacher_tags", builder.toString());

            postRequest(ApiConfig.baseUrl + "/User/addUserTeacherGrading", classParams, new ParsedCallback<ApiResponse<EvaluateShareBean>>() {
                @Override
                public void onSuccessBiz(ApiResponse<EvaluateShareBean> response) {
                    // Every outcome closes the progress dialog. Only a success response goes on to
                    // performSubmitEvaluateSuccess; others show a failure toast and leave the form
                    // for another try.
                    PromptManager.closeProgressDialog();
                    if (!response.isSuccess()) {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("course_task_complete_fail"));
                        return;
                    }
                    //提交成功
                    performSubmitEvaluateSuccess(response.data);
                }

                @Override
                public void onErrorBiz(int errorCode, String msg) {
                    PromptManager.closeProgressDialog();
                    PromptManager.showToast(ResourceUtil.getLocalizedString("course_task_complete_fail"));
                }
            });
        } else {
            // The class course sends its ids and answers under its own keys, atmosphere included,
            // but not the video answer or tags.
            classParams.put("courseId", mCourseID);
            classParams.put("lessonId", mLessonId);
            classParams.put("teacherId", mTeaId);
            classParams.put("appointId", mAppointId);
            classParams.put("content", mContent);//用户填写的内容
            classParams.put("punctuality", mTimeCheck);//是否准时上课
            classParams.put("network", mNetSel);//网络稳定
            classParams.put("language", mVoiceSel);//声音是否清晰
            classParams.put("technology", mKnowSel);//教学专业度
            classParams.put("patience", mPatient);//耐心
            classParams.put("atmosphere", mAtmosphere);//课堂气氛

            postRequest(ApiConfig.baseUrl + "/Classes/doAssess", classParams, new ParsedCallback<ApiResponse<EvaluateShareBean>>() {
                @Override
                public void onSuccessBiz(ApiResponse<EvaluateShareBean> response) {
                    // Same handling as the private-course submit: close the dialog, and toast
                    // unless the response succeeded.
                    PromptManager.closeProgressDialog();
                    if (!response.isSuccess()) {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("course_task_complete_fail"));
                        return;
                    }
                    //提交成功
                    performSubmitEvaluateSuccess(response.data);
                }

                @Override
                public void onErrorBiz(int errorCode, String msg) {
                    PromptManager.closeProgressDialog();
                    PromptManager.showToast(ResourceUtil.getLocalizedString("course_task_complete_fail"));
                }
            });
        }
        // Shown after the request is queued. The success and error callbacks close it.
        PromptManager.showProgressDialog(this);
    }

    /**
     * 是否可提交评论
     */
    private boolean canSubmitEvaluation() {
        // The form is complete when no rating string is the "0" sentinel and neither yes/no answer
        // is empty. The video answer is needed for both course types; when its question is hidden,
        // refreshUI presets it to yes so this check passes.
        boolean hasEmpty = "0".equals(mVoiceSel) ||
                "0".equals(mNetSel) ||
                "0".equals(mKnowSel) ||
                "0".equals(mPatient) ||
                "".equals(mTimeCheck) ||
                "".equals(mVideoCheck);
        if (mCourseType != 0) {//系统班课 多一个气氛项评价
            // For example, a class-course form with four ratings set but atmosphere still "0"
            // fails.
            hasEmpty = hasEmpty || "0".equals(mAtmosphere);
        }

        return !hasEmpty;
    }

    /**
     * 重置已改变状态的保存按钮样式
     */
    private void changeSaveButtonStyle() {
        // Only swaps the background drawable; the button stays clickable either way.
        if (canSubmitEvaluation()) {
            mBtnSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_allbutton));
        } else {
            mBtnSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_btn_un_clickable));
        }
    }

    /**
     * 上课时间是否准时
     */
    private void setClassTimeCbStatus(boolean check) {
        // Sets both boxes so they act as a yes/no pair, since two CheckBoxes alone allow both or
        // neither, then records the answer and restyles the save button.
        cbTimeYes.setChecked(check);
        cbTimeNo.setChecked(!check);
        mTimeCheck = check ? "yes" : "no";
        changeSaveButtonStyle();
    }

    /**
     * 跳过视频第一次声音
     */
    private void setClassVideoCbStatus(boolean check) {
        // Same pairing for the video answer.
        cbVideoYes.setChecked(check);
        cbVideoNo.setChecked(!check);
        mVideoCheck = check ? "yes" : "no";
        changeSaveButtonStyle();
    }

    @Override
    protected void refresh() {
        // Reloads the evaluation with the same course type and ids.
        super.refresh();
        getEvaluateInfo();
    }

    /**
     * 复课接口
     *
     * @param reconstruction =1是，=0否
     */
    private void postContinueClass(final int reconstruction) {
        // Sends the user's choice, 1 for willing and 0 for not, with userId taken from
        // GlobalParams.lastMessage.
        PromptManager.showProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("appointId", mAppointId);
        params.put("teacherId", mTeaId);
        params.put("isContinue", String.valueOf(reconstruction));

        String url = ApiConfig.baseUrl + "/User/continueClass";
        postRequest(url, params, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                PromptManager.cancelDialog();
                // An empty body returns after closing the dialog and leaves the panel showing.
                if (TextUtils.isEmpty(result)) return;
                //收起续班面板
                mTeaView.slideOut();

                // Any non-empty body slides the panel out. Only code 1 with a res object puts
                // remindMsg into the strip text, and other codes leave the text blank as refreshUI
                // set it. Malformed JSON hides the strip.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code", -1);
                    if (code == 1) {
                        JSONObject resObject = jsonObject.optJSONObject("res");
                        if (resObject != null) {
                            String name = resObject.optString("remindMsg");
                            mTvContinue.setText(name);
                        }
                    }
                } catch (Exception e) {
                    LevelLogger.logError(TAG, "续班率解析json失败");
                    //解析失败（接口已调用）也隐藏面板
                    mContinueView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                // A network or business error shows a toast and hides the strip, while the panel
                // stays where it is.
                PromptManager.cancelDialog();
                PromptManager.showToast(getRString("net_error_again"));
                mContinueView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 刷新评价数据
     */
    private void refreshUI(EvaluateInfoBean evaluateInfoBean) {
        // Null data leaves the form as init set it up.
        if (evaluateInfoBean == null) return;

        // When continuing is offered, shows the strip with the Intent's avatar and blank text,
        // slides in the panel and hides the intro.
        if (evaluateInfoBean.isShowContinue == 1/*可续班*/) {
            mContinueView.setVisibility(View.VISIBLE);

            mTeaAvatar.displayImage2(mTeaPic, R.drawable.tea);
            mTvContinue.setText("");

            showContinueView();
            tvEvaluateIntroduce.setVisibility(View.GONE);
        } else {
            tvEvaluateIntroduce.setVisibility(View.VISIBLE);
            mContinueView.setVisibility(View.GONE);
        }

        // When the video question is not shown ("n"), its answer is preset to yes so
        // canSubmitEvaluation does not wait on a hidden question.
        if (TextUtils.equals(evaluateInfoBean.isShowVideo, "n")) {
            //跳过视频第一次声音
            cbVideoYes.setChecked(true);
            mVideoCheck = "yes";

            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }

        //已投诉则隐藏投诉入口
        if ("1".equals(evaluateInfoBean.complaint)) {
            llComplaint.setVisibility(View.GONE);
        } else {
            //投诉老师
            llComplaint.setVisibility(View.VISIBLE);
        }

        // Cleared before the prefill and tag building, so this load's server-selected tags are the
        // only starting picks.
        mCheckTeacherLabels = new ArrayList<>();

        if (mIsChange) {
            //重新评价，填充最后评价信息
            showLastEvaluateInfo(evaluateInfoBean);
        }

        // Hides the atmosphere question for private courses, matching canSubmitEvaluation, which
        // skips it for course type 0.
        llAtmosphere.setVisibility(View.GONE);

        showTeacherTags(evaluateInfoBean.teaLabels);

    }

    /**
     * 刷新课程评价数据
     */
    private void refreshUI(EvaluateBean evaluateBean) {

        // The same steps for class courses, without the continue panel and without hiding the
        // atmosphere row, since its rating is required here.
        if (evaluateBean == null) return;

        if (TextUtils.equals(evaluateBean.is_show_video, "n")) {
            //跳过视频第一次声音
            cbVideoYes.setChecked(true);
            mVideoCheck = "yes";

            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }
        //已投诉则隐藏投诉入口
        if ("1".equals(evaluateBean.complaint)) {
            llComplaint.setVisibility(View.GONE);
        } else {
            //投诉老师
            llComplaint.setVisibility(View.VISIBLE);
        }

        // Cleared so only this load's server-selected tags start as picks.
        mCheckTeacherLabels = new ArrayList<>();

        if (mIsChange) {
            //重新评价，填充最后评价信息
            showLastEvaluateInfo(evaluateBean);
        }

        showTeacherTags(evaluateBean.mListLabelBean);
    }

    /**
     * 提交评价成功回调
     */
    private void performSubmitEvaluateSuccess(EvaluateShareBean resbean) {
        //评论完成事件通知
        EventBus.getDefault().post(new EvaluateStateEvent(mAppointId, mCourseID, mTeaId, true));

        // Set together with the EvaluateStateEvent posted just above, which carries the
        // appointment, course and teacher ids so other screens can mark this lesson as evaluated.
        GlobalParams.isEvaluated = true;

        Intent intent = new Intent();
        intent.putExtra("isEvaluate", true);
        // Returns isEvaluate true with RESULT_OK to the caller, delivered when this activity
        // finishes below.
        setResult(RESULT_OK, intent);

        // A toast is shown only for "y" or "n"; any other value shows none.
        if (TextUtils.equals(resbean.isCommentGood, "y")) {
            PromptManager.showToast(getRString("bespoke_evaluate_teacher_tanks"));
        } else if (TextUtils.equals(resbean.isCommentGood, "n")) {
            PromptManager.showToast(getRString("bespoke_evaluate_teacher_regret"));
        }
        //私教课程可分享时跳转老师分享界面，否则进入评价结果页
        if (resbean.canShare && mCourseType == 0) {
            // The share page opens only for private courses whose response allows sharing, and it
            // receives the whole response bean and the teacher id.
            Bundle bundle = new Bundle();
            bundle.putSerializable("AC_EvaToEvaShare", resbean);
            bundle.putString("AC_EvaToEvaShare_teacherId", mTeaId);
            Intent intent_share = new Intent(this, EvaluateSuccessActivity.class);
            intent_share.putExtras(bundle);
            startActivity(intent_share);
        } else {
            // Otherwise the result page opens with request code 100.
            EvaluateTeacherResultActivity.startActivity(this, mCourseType, mLessonId, mAppointId, mCourseID, mTeaId, mTeaName, mTeaPic, 100);
        }
        // Finishes in both branches so Back does not return to the submitted form.
        finish();
    }

}
