/*
 * Shows a booking confirmation screen for one teacher and a set of time slots, then submits the
 * booking. initData reads the teacher id and raw time list from the launching Intent, and loadData
 * asks ClassScheduleViewModel for each slot's status; confirmReserveBatchRespond fills the teacher
 * header and the per-slot list. The class method is picked in SelClassMethodActivity (request
 * 1002); a slot's textbook is picked through the page router, and the result returns through
 * GlobalParams fields that onResume applies to mLastCourse. Confirm runs subscribeCourse, which
 * may stop at a cost, code or match dialog, builds the time list from bookable slots and submits;
 * doReserveRespond either opens AppointSuccessActivity and finishes, or reloads the rows with
 * per-slot failures. setLayout must have built the adapter and header views before the first
 * status response arrives, because the response writes straight into them.
 */
package com.gardenor.bespoke.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.QuitBookBespokeEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.TimeFormatUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.adapter.CourseStateAdapter;
import com.gardenor.bespoke.bean.AppointSucEvent;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.CourseStateBean.CourseState;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.bespoke.view.AppointSuccessDialog;
import com.gardenor.bespoke.viewmodel.ClassScheduleViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 确认预约页面
 */
@NBSInstrumented
public class PreviewAppointActivtiy extends AbsBaseActivity implements View.OnClickListener {

    private static final String TAG = "PreviewAppointActivtiy";

    /**
     * 来自哪个页面,主要是BI统计使用
     */
    private String mFrom = "EMPTY";

    private TextView mName;
    private MyListView mListView;
    private WebImageView mAvatar;
    private CourseAdapter mAdapter;
    private LinearLayout mClassTypeEdit;
    private TextView mClassTypeView;
    private TextView mGoAhead;

    /**
     * Set to true when the server's teach type is blank or unsupported, and cleared once a method
     * comes back from the picker; while true, the confirm button opens the picker instead of
     * submitting.
     */
    private boolean mChooseTeachTypeFirst = false; // 如果没有设置课的类型先选择课的类型
    /**
     * Sent as the "isPhone" extra to the method picker. confirmReserveBatchRespond overwrites it
     * from isPhoneSupport and forces "n" when an unsupported phone type is returned.
     */
    private String mTeaPhoneSupport = "y"; // 老师是否支持语音,在"选择上课方式"里使用
    /**
     * Taken unchanged from the launching Intent and sent as the "isAC" extra to the method picker.
     */
    private String mTeaACsupport; // 老师是否支持AC课
    private String h5TeacherTag;
    /**
     * Kept from the status response so it can be copied onto the submit result before that result
     * is passed to the success page.
     */
    private int teaSupportH5; // 教师h5标签是否存在  1是 0否
    private String matchLayerText;
    /**
     * When "1", every slot's selection flag is reset on load and showMatchDialog can block
     * submission; when "0", goToSelectMaterial sends empty textbook ids for slots with nothing
     * selected.
     */
    private String matchTextbookSwitch;

    private TextView mEuropePointNum; // 欧洲课学分

    /**
     * Set to null when either of its buttons is clicked, which is how the click handlers detect a
     * second click on an already dismissed dialog.
     */
    private TalkAlertDialog mDialogBuilder; // 费用确认对话框
    /**
     * Holds the status list first; after a partly failed submit it is replaced by the submit
     * result's list, so the next confirm builds its time list from the updated slot states.
     */
    private List<CourseState> mCourseList;
    /**
     * Created once by showError and reused, with only the hint text changing between shows.
     */
    private AppointSuccessDialog mConfirmDialog;


    /**
     *  课的类型“AC课，视频课，QQ课”.
     */
    private String mClassType;

    /**
     * Sent with both the status request and the submit request, and logged in every analytics
     * payload.
     */
    private String mTeacherId;

    // 单、多节
    private int mFromWhichActivity = -1;

    
    /**
     * One instance is shared by the level dialog methods; createDialog builds it on first use and
     * dismisses it before it is rebound.
     */
    private TalkJuniorDialog mLevelKDialog;
    /**
     * Passed unchanged to the textbook selector in goToSelectMaterial.
     */
    private int isLevelKTeacher;

    private TextView mLevelUpHint;
    private CourseStateBean mCourseStateBean;
    /**
     * The slot whose textbook is being edited, set by a row tap or by the match dialog. onResume
     * writes the returned selection into it and then clears it on every resume.
     */
    private CourseState mLastCourse;
    /**
     * The latest remindMsg from the server; subscribeCourse shows it when an earlier result code
     * blocks submission or when no slot is bookable.
     */
    private String mErrorForConfirm;
    private String mTeacherType;
    /**
     * Raw time list from the Intent, sent only with the status request; submission builds its own
     * list from the slots.
     */
    private String mTimeList;

    private ClassScheduleViewModel mSubscribeCourseViewModel;


    /**
     * Values of the KEY_WHICH_FROM extra: FROM_TAB_ACTIVITY sends the single-class analytics
     * events and FROM_DETAIL_ACTIVITY sends the multi-class events with the slot count, while the
     * default -1 sends neither.
     */
    public static final String KEY_WHICH_FROM = "key_which_from";
    public static final int FROM_DETAIL_ACTIVITY = 1;
    public static final int FROM_TAB_ACTIVITY = 0;

    /**
     * True when the method picker was opened from the confirm button, so onActivityResult goes
     * straight on to subscribeCourse; false when it was opened from the header row.
     */
    private boolean mGoYueke;
    /**
     * Result code of the last submit response, -1 until one arrives. Nothing in this class resets
     * it, so once a submit returns 101 or 100, every later confirm only shows the stored message
     * and never submits again.
     */
    private int mCode = -1;

    @Override
    public void init() {
        super.init();
        // Sets the back icon and localized title; the confirm button reuses the same title string.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                ResUtils.getLocalizedString("confirm_appointment_title"), "");
        ResUtils.setText(findViewById(R.id.goAhead), "confirm_appointment_title");
    }

    @Override
    public void initData() {
        super.initData();

        // Created here so that loadData and requestDoReserveData can both observe the same
        // instance.
        mSubscribeCourseViewModel = new ClassScheduleViewModel();

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        mTeacherType = intent.getStringExtra("key_tea_type");
        mTeacherId = intent.getStringExtra("key_teacher_id");

        // Passed unchanged to loadCourseStatusAlt; the slots in the response are what the page
        // actually shows.
        mTimeList = intent.getStringExtra("key_time_list");
        mTeaACsupport = intent.getStringExtra("key_teacher_ac_support");
        mFrom = intent.getStringExtra("from");
        mFromWhichActivity = intent.getIntExtra(KEY_WHICH_FROM, -1);

    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadingAnim();
        // loadData also runs from refresh(), so the observer is added only once; registering again
        // would run confirmReserveBatchRespond once per observer for every result.
        if (!mSubscribeCourseViewModel.courseStatusData.hasObservers()) {
            mSubscribeCourseViewModel.courseStatusData.observe(this, new Observer<CourseStateBean>() {
                @Override
                public void onChanged(CourseStateBean courseStateBean) {
                    confirmReserveBatchRespond(courseStateBean);
                }
            });
        }
        // The result comes back through the courseStatusData observer above, which stops the
        // loading animation.
        mSubscribeCourseViewModel.loadCourseStatusAlt(mTeacherId, mTimeList);
    }

    private void initViews(View view) {
        mLevelUpHint = view.findViewById(R.id.levelUp);
        mGoAhead = view.findViewById(R.id.goAhead);
        // Taps on the confirm button go to onClick, which decides between the method picker, the
        // cost dialog and submission.
        mGoAhead.setOnClickListener(this);
        mListView = view.findViewById(R.id.listview);
        mAdapter = new CourseAdapter();
        // The header is inflated and added before setAdapter, which older ListView versions
        // require.
        initHeader();
        mListView.setAdapter(mAdapter);
    }

    private void initHeader() {
        // The list is given as parent only for layout params (attachToRoot is false);
        // addHeaderView does the attaching.
        View headerView = LayoutInflater.from(this).inflate(R.layout.preview_appoint_header, this.mListView, false);
        mAvatar = headerView.findViewById(R.id.avatar);
        mName = headerView.findViewById(R.id.nickname);
        mEuropePointNum = headerView.findViewById(R.id.tv_europe_pointnum);
        mClassTypeView = headerView.findViewById(R.id.classType);
        mClassTypeEdit = headerView.findViewById(R.id.editIcon);
        // Both the edit icon and the whole class type row open the method picker, so hiding the
        // icon alone does not stop the row from opening it.
        mClassTypeEdit.setOnClickListener(this);
        headerView.findViewById(R.id.classTypeLayout).setOnClickListener(this);
        tvH5Support = headerView.findViewById(R.id.tv_h5_support);
        mListView.addHeaderView(headerView);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        View view = initLayout(R.layout.preview_appoint);
        initViews(view);
        setContentView(view);
        GlobalParams.loginType = R.id.goAhead;
    }

    /**
     * 选择课的类型.
     */
    private void chooseTeachType() {
        // The chosen method comes back in onActivityResult under request code 1002 as the
        // "key_teach_type" extra.
        Intent intent = new Intent(this, SelClassMethodActivity.class);
        intent.putExtra("isAC", mTeaACsupport);
        intent.putExtra("isPhone", mTeaPhoneSupport);
        startActivityForResult(intent, 1002);
    }

    /**
     * 确认发送预约课程的反馈.
     */
    private void confirmReserveBatchRespond(CourseStateBean csb) {
        // The bean is stored before it is checked, so an empty response still replaces the earlier
        // bean; onClick copes with a null bean by submitting without the cost dialog.
        stopLoadingAnim();
        mCourseStateBean = csb;

        // On an empty or missing list, only a toast appears and the header and rows keep whatever
        // they showed before.
        if (csb == null || csb.list == null || csb.list.size() == 0) {
            PromptManager.showErrorToast(this, getRString("net_error_data_again"));
            return;
        }

        matchLayerText = csb.matchLayerText;
        matchTextbookSwitch = csb.matchTextbookSwitch;
        teaSupportH5 = csb.teaSupportH5;
        h5TeacherTag = csb.h5TeacherTag;
        mCourseList = csb.list;
        isLevelKTeacher = csb.isLevelKTeacher;

        // setItems copies the references, not the items, so the flag reset below changes the same
        // objects the rows render.
        mAdapter.setItems(mCourseList);

        // 开启教材匹配时，默认都是没有选择课程
        if ("1".equals(matchTextbookSwitch)) {
            for (CourseState courseState : csb.list) {
                courseState.coursewareSelectedSuccessful = 0;
            }
        }

        // Page-view analytics with every slot's date, time and course id.
        dataCollectPreViewData(csb.teacherId, csb.list);

        // kidTips wins when present; only when it is blank is the level-up preview text shown in
        // the hint line and also in a popup dialog.
        if (StringUtils.isWhitespaceString(csb.kidTips)) {
            if (!StringUtils.isWhitespaceString(csb.levelUpHintMsgPreview)) {
                mLevelUpHint.setText(csb.levelUpHintMsgPreview);
                AppointSuccessDialog dialog = new AppointSuccessDialog(this);
                dialog.setHintText(csb.levelUpHintMsgPreview);
                dialog.setTitle(csb.levelUpTitle);
                dialog.show();
            }
        } else {
            mLevelUpHint.setText(csb.kidTips);
        }

        mAvatar.displayImageWithError(csb.teacherImg, R.drawable.tea, R.drawable.tea);
        mErrorForConfirm = csb.remindMsg;
        mName.setText(csb.teacherName);

        // A fully failed preview shows the server message in a dialog, but the header is still
        // filled in below.
        if (csb.allFailed) {
            showError(csb.remindMsg);
        }

        // A non-empty cost text shows the credit line; onClick also uses this field to decide
        // whether a cost confirmation is needed.
        String costText = csb.costText;
        if (!TextUtils.isEmpty(costText)) {
            mEuropePointNum.setVisibility(View.VISIBLE);
            mEuropePointNum.setText(costText);
        }

        // Only "1" maps to "y"; any other value, null included, maps to "n".
        if ("1".equals(csb.isPhoneSupport)) {
            mTeaPhoneSupport = "y";
        } else {
            mTeaPhoneSupport = "n";
        }

        // Only an exact "0" hides the edit icon, and the class type row stays clickable.
        if (TextUtils.equals("0", csb.isCanModfiyClassType)) {
            mClassTypeEdit.setVisibility(View.GONE);
        }
        // Every class method label below starts with this localized prefix.
        final String CR = "class_methods_and_preferences";
        final String prefix = getRString(CR);

        if (!StringUtils.isWhitespaceString(csb.teachType)) {
            boolean sup = false;
            // The match is case sensitive, so for example "ac_video" or "AC" set sup, while "Ac"
            // does not.
            if (csb.teachType.contains("ac") || csb.teachType.contains("AC")) {
                sup = true;
            }

            // For an unsupported type, a failure tip is shown and the user must pick a method
            // first; mClassType is left as it was, null on first load.
            if (!csb.teachTypeSupport) {
                if (sup) {
                    mClassTypeView.setText(prefix + ResUtils.getLocalizedString("bespoke_preview_appoint_ac_fail_tips"));
                } else {
                    if (csb.teachType.contains("phone")) {
                        mTeaPhoneSupport = "n";
                        mClassTypeView.setText(prefix + ResUtils.getLocalizedString("bespoke_preview_appoint_phone_fail_tips"));
                    } else {
                        mClassTypeView.setText(prefix + ResUtils.getLocalizedString("bespoke_preview_appoint_not_selection"));
                    }
                }
                mChooseTeachTypeFirst = true;
            } else {
                // The AC label is used only when GlobalParams.flagYes is "y"; otherwise an "ac"
                // type falls through to the name mapping and, matching none, is shown as the raw
                // string "ac".
                if (sup && GlobalParams.flagYes.equals("y")) {
                    mClassTypeView.setText(prefix + getRString("course_class_mode_type_ac"));
                } else {
                    String teachType = csb.teachType;
                    if ("qq".equals(teachType)) {
                        mClassTypeView.setText(prefix + "QQ");
                    } else if ("skype".equals(teachType)) {
                        mClassTypeView.setText(prefix + "Skype");
                    } else if ("phone".equals(teachType)) {
                        mClassTypeView.setText(prefix + getRString("course_mode_elephone_bag"));
                    } else {
                        mClassTypeView.setText(prefix + teachType);
                    }
                }
                mChooseTeachTypeFirst = false;
                // mClassType is taken from the server only when the server's type is supported.
                mClassType = csb.teachType;
            }
        } else {
            // A blank teach type is treated like an unsupported one: "not selected" is shown and a
            // pick is required before submitting.
            mChooseTeachTypeFirst = true;
            mClassTypeView.setText(prefix + getRString("bespoke_preview_appoint_not_selection"));
        }

        // When both tags apply, they are joined with "、"; for example, an H5 tag "A" and a level
        // tag "B" give "A、B".
        if (csb.teaSupportH5 == 1) {
            tvH5Support.setVisibility(View.VISIBLE);
            if (csb.isLevelKTeacher == 1) {
                tvH5Support.setText(String.format("%s、%s", csb.h5TeacherTag, csb.levelKTag));
            } else {
                tvH5Support.setText(csb.h5TeacherTag);
            }
        } else if (csb.isLevelKTeacher == 1) {
            tvH5Support.setVisibility(View.VISIBLE);
            tvH5Support.setText(csb.levelKTag);
        } else {
            tvH5Support.setVisibility(View.GONE);
        }

        // guide() waits for layout before showing the guide; the match dialog may then pop up at
        // once on load, and its return value is ignored here.
        guide();

        showMatchDialog();
    }
    
    /**
     * 课程状态确认提交.
     */
    private void requestDoReserveData(String classType, String timeList) {
        // The progress dialog is closed at the start of doReserveRespond, including when the
        // result is null.
        PromptManager.showProgressDialog(this);

        // Same guard as in loadData, so repeated submissions do not add duplicate observers.
        if (!mSubscribeCourseViewModel.reserveResultData.hasObservers()) {
            mSubscribeCourseViewModel.reserveResultData.observe(this, new Observer<CourseStateBean>() {
                @Override
                public void onChanged(CourseStateBean courseStateBean) {
                    doReserveRespond(courseStateBean);
                }
            });
        }

        // The result is delivered to doReserveRespond through the reserveResultData observer.
        mSubscribeCourseViewModel.submitCourseStatusDefault(mTeacherId, timeList, classType);
    }

    /**
     * 提交预约申请的反馈。
     */
    private void doReserveRespond(CourseStateBean result) {
        PromptManager.closeProgressDialog();
        
        if (result == null) {
            return;
        }

        // A result that does not report success only shows a toast, and mCode is not updated.
        if (!result.isAppointSuccess()) {
            PromptManager.showErrorToast(PreviewAppointActivtiy.this, result.remindMsg);
            return;
        }

        int code = result.code;
        // Recorded before any branching so that later confirm taps in subscribeCourse see this
        // code.
        mCode = code;
        // The H5 fields come from the preview response and are copied onto the result before it is
        // passed to AppointSuccessActivity.
        result.teaSupportH5 = teaSupportH5;
        result.h5TeacherTag = h5TeacherTag;
        // 教材列表
        final List<CourseState> courseList = result.list;
        mErrorForConfirm = result.remindMsg;

        // Code 100 only logs an analytics event here and then carries on; its message is shown
        // later by subscribeCourse.
        if (result.code == 100) {
            MobclickAgent.onEvent(this, "Buyway", "北美学员预约优选外教提示充值");
        } else if (code == 101) {
            MobclickAgent.onEvent(this, "Buyway", "快速约课包月过期充值");
            // With trial open, a two-button option dialog appears whose second button opens
            // purchase through onOptionDlgBtn2Clicked; otherwise a single acknowledge button is
            // shown.
            if (GlobalParams.isTrialOpen()) {
                showOptionDialog(result.remindMsg, getRString("course_no_appointment_for_the_time_being"),
                        getRString("tab_account_bug_class"));
            } else {
                showOptionDialog(mErrorForConfirm, ResUtils.getLocalizedString("common_dialog_go_it_btn"),
                        null);
            }
        }

        // Code 420 shows the level dialog and stops before any list handling.
        if (code == 420) {
            showLevelKDialog(result.remindMsg);
            return;
        }

        // Without a returned list there is nothing to show or pass on, so only the message is
        // shown as a toast.
        if (CollectionUtils.isEmpty(courseList)) {
            PromptManager.showErrorToast(PreviewAppointActivtiy.this, result.remindMsg);
            return;
        }

        // Code 412 shows a toast but still goes on to the success or failure handling below.
        if (code == 412) {
            PromptManager.showToast(getApplicationContext(), result.remindMsg);
        }

        // Any result that is not all-failed counts as a booking: the guide is marked done, the
        // success page opens with the whole result, events are posted, and this page finishes.
        if (!result.allFailed) {
            appoitGuideDone();
            GlobalParams.appointSucceeded = true;
            Intent intent = new Intent(PreviewAppointActivtiy.this, AppointSuccessActivity.class);
            intent.putExtra("key_time_list", result);
            startActivity(intent);
            // This activity finishes itself below and does not rely on these events for that.
            org.greenrobot.eventbus.EventBus.getDefault().post(new QuitBookBespokeEvent()); // 退出约课页面
            org.greenrobot.eventbus.EventBus.getDefault().post(new AppointSucEvent());
            dataCollectAppointData(mTeacherId, courseList);
            // Writes the new-user guide flag only if it is not already set.
            if (!SpUtil.getBoolean("newuser_guide", "newuser_guide_more")) {
                SpUtil.putValue("newuser_guide", "newuser_guide_more", Boolean.TRUE);
            }
            finish();
        } else {
            // Code 101 already opened an option dialog above, so the error dialog is skipped to
            // avoid showing two at once.
            if (code != 101) {
                showError(result.remindMsg);
            }
            // The rows are replaced by the per-slot results so failed slots show their state, and
            // the next confirm builds its time list from them.
            mCourseList = result.list;
            mAdapter.setItems(result.list);
            releaseEnsureGuide();
        }
    }


    @NonNull
    private String getTimeListOrDateTime(int count) {
        // Joins the bookable slots (state 1) among the first count items as "date hour|courseId"
        // separated by commas; for example, two bookable slots (D1, H1, C1) and (D2, H2, C2) give
        // "D1 H1|C1,D2 H2|C2". The result is empty when no slot is bookable.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            CourseState courseState = mCourseList.get(i);
            if (courseState.state == 1) {
                if (sb.length() != 0) {
                    sb.append(",");
                }

                sb.append(courseState.date);
                sb.append(" ");
                sb.append(courseState.showOpenTimeHour);
                sb.append("|");
                sb.append(courseState.courseId);
            }
        }
        return sb.toString();
    }

    /**
     * Header tag view, bound in initHeader and filled in confirmReserveBatchRespond.
     */
    private TextView tvH5Support;

    private void goToSelectMaterial() {
        // Only bookable slots can change their textbook; taps on any other row do nothing.
        if (mLastCourse.state != 1) {
            return;
        }

        GlobalParams.classId = "";
        GlobalParams.deviceId = "";


        // A slot with nothing selected while the switch is "0" sends empty ids; otherwise the
        // slot's current material type and ids are sent through GlobalParams as the selector's
        // starting point.
        if (mLastCourse.coursewareSelectedSuccessful == 0 && TextUtils.equals(matchTextbookSwitch, "0")) {
            GlobalParams.appChannel = "";
            GlobalParams.sessionToken = ""; // 顶级教材ID
            GlobalParams.phoneNumber = ""; // 子教材ID
            GlobalParams.nickName = ""; // 课程ID
        } else {
            GlobalParams.appChannel = mLastCourse.materialType;
            GlobalParams.sessionToken = mLastCourse.courseTopId; // 顶级教材ID
            GlobalParams.phoneNumber = mLastCourse.courseSubId; // 子教材ID
            GlobalParams.nickName = mLastCourse.courseId; // 课程ID
        }
        // The selector's result returns through GlobalParams.orderId and related fields, which
        // onResume applies to mLastCourse.
        PageRouterUtil.openSelJCTypeActivity(this, 0, mLastCourse.courseSupportH5, mTeacherId, isLevelKTeacher, false, null);

    }

    /**
     * 教材列表.
     */
    private class CourseAdapter extends BaseAdapter {
        /**
         * The adapter keeps its own list, so replacing mCourseList does not change the rows until
         * setItems is called.
         */
        private List<CourseState> items = new ArrayList<>();

        public void setItems(List<CourseState> items) {
            // A null list is ignored and the old rows stay.
            if (items == null) {
                return;
            }

            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CourseState getItem(int position) {
            // Returns null outside the range; bindData treats null as "draw nothing".
            return (position >= 0 && position < items.size() ? items.get(position) : null);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder hold = null;
            View v = convertView;
            if (v == null) {
                hold = new ViewHolder();
                v = LayoutInflater.from(PreviewAppointActivtiy.this).inflate(R.layout.item_preview_class, parent, false);
                hold.bindViews(v);
                // Rows send taps to the activity; onClick takes the row branch only when the item
                // layout's root view has the id root, because that branch reads the ViewHolder
                // from the tag.
                v.setOnClickListener(PreviewAppointActivtiy.this);

            } else {
                // Recycled rows get their holder back from the tag set in bindViews.
                hold = (ViewHolder) v.getTag();
            }
            hold.bindData(getItem(position));
            return v;
        }
    }

    /**
     * 课程ViewHolder，定义一个ViewHolder缓存，避免频繁的调用getView
     */
    private static class ViewHolder {
        /**
         * The bound item, read by onClick to find which slot a tapped row stands for.
         */
        private CourseState course;

        private TextView dateView;
        private TextView timeView;

        private View failLayout;
        private TextView failMsgView;
        private View materialLayout;
        private TextView levelUnitView;
        private TextView lessonView;
        private TextView textbookFailView;
        private View materialEditView;
        private View extraView;
        private ImageView statusIcon;

        public void bindViews(View v) {
            // The holder is stored on the row root so that getView and onClick can get it back.
            v.setTag(this);
            dateView = v.findViewById(R.id.date);
            timeView = v.findViewById(R.id.time);
            levelUnitView = v.findViewById(R.id.levelUnit);
            lessonView = v.findViewById(R.id.lesson);
            textbookFailView = v.findViewById(R.id.textbook_fail);
            materialEditView = v.findViewById(R.id.material_edit);

            failMsgView = v.findViewById(R.id.faileAppoint);
            failLayout = v.findViewById(R.id.fail_layout);
            materialLayout = v.findViewById(R.id.material_layout);
            statusIcon = v.findViewById(R.id.iv_class_status);
        }

        public void bindData(CourseState item) {
            if (item == null) {
                return;
            }

            course = item;
            materialEditView.setTag(item);

            dateView.setText(item.showOpenTimeDate);
            // The raw hour value is formatted for display; the date text is shown as given.
            String timeStr = TimeFormatUtils.formatTimeOfDay(item.showOpenTimeHour);
            timeView.setText(timeStr);
            // For bookable slots, the selection flag drives three views: 0 hides level and lesson
            // and shows the fail text, 1 shows level and lesson and hides the fail text, and any
            // other value shows all three.
            if (item.state == 1) {
                // 级别单元
                levelUnitView.setVisibility(item.coursewareSelectedSuccessful == 0 ? View.GONE : View.VISIBLE);
                // 教材名称
                lessonView.setVisibility(item.coursewareSelectedSuccessful == 0 ? View.GONE : View.VISIBLE);
                // 教材没有自选 默认教材失败
                textbookFailView.setVisibility(item.coursewareSelectedSuccessful == 1 ? View.GONE : View.VISIBLE);

                // Lesson text is set only when shown; H5-capable courses get a badge built from
                // the lesson name and h5Tag.
                if (lessonView.getVisibility() == View.VISIBLE) {
                    CharSequence materialName = item.courseLesson;
                    if (item.courseSupportH5 == 1) {
                        materialName = CourseStateAdapter.createNewBadge(item.courseLesson, item.h5Tag);
                    }
                    lessonView.setText(materialName);
                }

                // Level and unit are shown only when both are non-empty; otherwise the line is
                // hidden, overriding the visibility set above.
                if (!TextUtils.isEmpty(item.courseLevel) && !TextUtils.isEmpty(item.courseUnit)) {
                    levelUnitView.setText(item.getLevelUnit());
                } else
                    levelUnitView.setVisibility(View.GONE);

                // 提示失败
                failLayout.setVisibility(View.GONE);
                materialLayout.setVisibility(View.VISIBLE);
                materialEditView.setVisibility(View.VISIBLE);
            } else if (item.state == 0) {
                // For slots with state 0, the edit control is hidden and the "unget" seal icon is
                // set.
                materialLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
                failMsgView.setText(item.failMsg);
                materialEditView.setVisibility(View.GONE);
                statusIcon.setImageDrawable(statusIcon.getResources().getDrawable(R.drawable.icon_seal_unget));
            } else {
                // For any other state, a learned course gets the done seal with edit and fail
                // views hidden; an unlearned one only gets the edit control made visible.
                if (item.isLearned != 0) {
                    statusIcon.setImageDrawable(statusIcon.getResources().getDrawable(R.drawable.icon_seal_done));
                    materialEditView.setVisibility(View.GONE);
                    failLayout.setVisibility(View.GONE);
                } else {
                    materialEditView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click path is wrapped by the instrumentation enter and exit calls, including the
        // branch handed to the base class.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.root) {
            ViewHolder holder = (ViewHolder) v.getTag();
            mLastCourse = holder.course;
            goToSelectMaterial();
        } else if (id == R.id.goAhead) {
            // With no usable method yet, a toast appears and the picker opens; mGoYueke makes the
            // picker's result go straight on to submission.
            if (mChooseTeachTypeFirst) {
                PromptManager.showToast(this, ResUtils.getLocalizedString("confirm_appointment_learning_style"));
                mGoYueke = true;
                chooseTeachType();
            } else {
                // With no cost text, submission goes ahead directly; otherwise the confirm dialog
                // shows popCostText when it has one. A null bean also ends in direct submission.
                if (mCourseStateBean != null && TextUtils.isEmpty(mCourseStateBean.costText)) {
                    subscribeCourse(mClassType);
                } else {
                    String popCostText = mCourseStateBean != null ? mCourseStateBean.popCostText : null;
                    if (!TextUtils.isEmpty(popCostText)) {
                        showConfirmDialog(popCostText);
                    } else {
                        subscribeCourse(mClassType);
                    }
                }
            }
        } else if (id == R.id.classTypeLayout || id == R.id.editIcon) {
            // Opening the picker from the header only updates the shown method and does not
            // submit.
            mGoYueke = false;
            chooseTeachType();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showConfirmDialog(String msg) {

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Returns early while the dialog is showing, so repeated taps do not stack dialogs.
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {// 已显示则不再显示
            return;
        }

        mDialogBuilder = new TalkAlertDialog(this, R.style.dialog_untran);
        mDialogBuilder
                .withMessage(msg)
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(getRString("continue_appoint_btn"))
                .withButton2Text(getRString("common_dialog_cancel_btn"))
                .setButton1Click(v -> {
                    // The null check makes a second tap after dismissal a no-op, so the booking is
                    // not submitted twice.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (mDialogBuilder == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    mDialogBuilder.dismiss();
                    mDialogBuilder = null;

                    subscribeCourse(mClassType);
                    NBSActionInstrumentation.onClickEventExit();
                }).setButton2Click(v -> {
                    // Cancel just closes the dialog; nothing is submitted.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (mDialogBuilder == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    mDialogBuilder.dismiss();
                    mDialogBuilder = null;
                    NBSActionInstrumentation.onClickEventExit();
                }).show();
    }

    private void subscribeCourse(String classType) {
        // The code checks come first, so a stored 101 or 100 blocks every submission, before the
        // list or match checks run.
        if (mCode == 101) {
            dismiss(mDialogBuilder);
            if (TextUtils.equals(GlobalParams.trialOpenSwitch, "y")) {
               showOptionDialog(mErrorForConfirm,
                       getRString("course_no_appointment_for_the_time_being"),
                       getRString("tab_account_bug_class"));
            } else {
                showOptionDialog(mErrorForConfirm,
                        ResUtils.getLocalizedString("common_dialog_go_it_btn"), null);
            }
            return;
        }
            
        if (mCode == 100) {
            showError(mErrorForConfirm);
            return;
        }

        // A null list means the status request never delivered slots.
        if (mCourseList == null) {
            PromptManager.showErrorToast(getApplicationContext(), getRString("net_error_again"));
            return;
        }

        // While a slot still has no textbook under the "1" switch, the match dialog opens and
        // submission stops.
        if (showMatchDialog()) {
            return;
        }

        int courseCount = (mCourseList == null ? 0 : mCourseList.size());
        subscribeCourseBI();
        // Analytics is sent before the time list is checked, so it is logged even when nothing
        // bookable is submitted.
        subscribeCourseUmentEvent(courseCount);
        // 获取预约的时间列表
        String timeList = getTimeListOrDateTime(courseCount);
        // An empty time list means no slot has state 1, and the stored server message is shown
        // instead of submitting.
        if (!TextUtils.isEmpty(timeList)) {
            mClassType = classType;
            requestDoReserveData(classType, timeList);
        } else {
            showError(mErrorForConfirm);
        }
    }

    private void subscribeCourseBI() {
        // Logs every slot, not only the bookable ones; a JSON error just skips the event.
        try {
            JSONObject obj = new JSONObject();
            obj.put("tid", mTeacherId);
            obj.put("from", mFrom);
            JSONArray lessons = new JSONArray();
            for (CourseState course : mCourseList) {
                JSONObject lesson = new JSONObject();
                lesson.put("time", course.date + "_" + course.showOpenTime);
                lesson.put("courseid", course.courseId);
                lessons.put(lesson);
            }
            obj.put("lessons", lessons);
            DataCollect.onClickEvent(this, "CK_AP_CONFIRM", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeCourseUmentEvent(int courseCount) {
        // Which analytics events are sent depends on the KEY_WHICH_FROM extra; an unknown entry
        // sends none.
        if (mFromWhichActivity == FROM_TAB_ACTIVITY) {
            MobclickAgent.onEvent(this, "BookOneClass");
            MobclickAgent.onEvent(getApplicationContext(), "Aboutclassnum", "预约一节课");
        } else if (mFromWhichActivity == FROM_DETAIL_ACTIVITY) {
            MobclickAgent.onEvent(this, "BookManyClass", "" + courseCount);
            MobclickAgent.onEvent(getApplicationContext(), "Aboutclassnum", "预约多节课-" + courseCount);
        }
    }

    private void dataCollectAppointData(String teacherId, List<CourseState> list) {
        // Logged only after a successful booking, using the appointment ids from the submit
        // result.
        try {
            JSONObject object = new JSONObject();
            object.put("tid", teacherId);
            JSONArray lessons = new JSONArray();
            for (CourseState courseState : list) {
                JSONObject lesson = new JSONObject();
                lesson.put("appointid", courseState.appointId);
                lessons.put(lesson);
            }
            object.put("lessons", lessons);
            object.put("from", mFrom);

            DataCollect.onPvEvent(this, "PG_AP_SUCCESS", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dataCollectPreViewData(String teacherId, List<CourseState> list) {
        // Logged once per status response, right after the rows are filled.
        try {
            JSONObject object = new JSONObject();
            object.put("tid", teacherId);
            JSONArray lessons = new JSONArray();
            for (CourseState courseState : list) {
                JSONObject lesson = new JSONObject();
                lesson.put("time", courseState.date + "_" + courseState.showOpenTime);
                lesson.put("courseid", courseState.courseId);
                lessons.put(lesson);
            }
            object.put("lessons", lessons);
            object.put("from", mFrom);

            DataCollect.onPvEvent(this, "PG_AP_CONFIRM", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                // 教学方式
                final String CR = "class_methods_and_preferences";
                final String prefix = getRString(CR);
                // A cancelled pick or a result without data leaves the method and
                // mChooseTeachTypeFirst unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        mChooseTeachTypeFirst = false;
                        mClassType = data.getStringExtra("key_teach_type");
                        // Uses the same label mapping as confirmReserveBatchRespond, so the header
                        // reads the same whether the method came from the server or the picker.
                        if (GlobalParams.flagYes.equals("y")
                                && (mClassType.contains("AC") || mClassType.contains("ac"))) {
                            mClassTypeView.setText(prefix + getRString("course_class_mode_type_ac"));
                        } else if ("qq".equals(mClassType)) {
                            mClassTypeView.setText(prefix + "QQ");
                        } else if ("skype".equals(mClassType)) {
                            mClassTypeView.setText(prefix + "Skype");
                        } else if ("phone".equals(mClassType)) {
                            mClassTypeView.setText(prefix + getRString("course_mode_elephone_bag"));
                        } else {
                            mClassTypeView.setText(prefix + mClassType);
                        }
                        // Only a pick started from the confirm button goes on to submission.
                        if (mGoYueke) {
                            subscribeCourse(mClassType);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Feeds every touch to the instrumentation hook before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean needEventBus() {
        // Makes the base class register this activity with EventBus so that onAppointEvent is
        // delivered.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointEvent(AppointSucEvent event) {
        // Cmd 10001 is posted by the level dialog's reselect button and closes this page.
        if (event.cmd == 10001) {
            this.finish();
        }
    }

    @Override
    protected void refresh() {
        // Reloading reuses loadData, whose observer guard keeps a single observer.
        super.refresh();
        loadData();
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        // Logs the "later" choice of the option dialog opened for code 101.
        MobclickAgent.onEvent(this, "Paydialog", "稍后");
    }

    @Override
    protected void onOptionDlgBtn2Clicked() {
        super.onOptionDlgBtn2Clicked();
        MobclickAgent.onEvent(this, "Paydialog", "购买");
        // The second option button logs the choice and opens purchase for the user's type.
        PageRouterUtil.getAppService().goPurchaseByUserType(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    private void createDialog() {
        // Builds the shared dialog once; later calls dismiss it so it can be rebound with a new
        // message and buttons.
        if (null == mLevelKDialog) {
            mLevelKDialog = new TalkJuniorDialog(this);
        } else {
            mLevelKDialog.dismiss();
        }
    }

    private void showLevelKDialog(String remindMsg) {
        createDialog();
        // Cancel only closes the dialog; reselect closes it and posts AppointSucEvent(10001),
        // which onAppointEvent turns into finish().
        mLevelKDialog.withMessage(remindMsg)
                .setNegativeButton(ResUtils.getLocalizedString("common_dialog_cancel_btn"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (isFinishing()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        mLevelKDialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setPositiveButton(ResUtils.getLocalizedString("bespoke_appoint_reselection"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (isFinishing()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        mLevelKDialog.dismiss();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AppointSucEvent(10001));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        mLevelKDialog.show();
    }

    private void showLevelKTipsDialog(String remindMsg) {
        createDialog();
        mLevelKDialog.withMessage(remindMsg)
                .setPositiveButton(ResUtils.getLocalizedString("common_dialog_go_it_btn"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (isFinishing()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        mLevelKDialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        mLevelKDialog.show();
    }

    /**
     * 教材未自选时，显示选择教材的Dialog
     */
    private boolean showMatchDialog() {
        // Returns true only when it shows the dialog, which callers use to stop submission.
        if (CollectionUtils.isEmpty(mCourseList)) {
            return false;
        }
        // 是否有未自选的教材
        CourseState courseState = null;
        // Finds the first slot with no textbook selected, and only when the switch is "1" and
        // there is dialog text to show.
        if (TextUtils.equals("1", matchTextbookSwitch) && !TextUtils.isEmpty(matchLayerText)) {
            for (CourseState item : mCourseList) {
                if (item.coursewareSelectedSuccessful == 0) {
                    courseState = item;
                    break;
                }
            }
        }
        // 显示弹框
        if (null != courseState) {
            // BI
            try {
                JSONObject obj = new JSONObject();
                obj.put("tid", mTeacherId);
                JSONArray lessons = new JSONArray();
                JSONArray timeList = new JSONArray();
                // The analytics payload covers every slot and uses timeId for the time, unlike the
                // other events, which use showOpenTime.
                for (CourseState item : mCourseList) {
                    timeList.put(item.date + "_" + item.timeId);
                    lessons.put(item.courseId);
                }
                obj.put("time_slot", timeList);
                obj.put("courseid", lessons);
                DataCollect.onPvEvent(this, "PG_CHOOSE_MATERIAL", obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final CourseState state = courseState;
            TalkJuniorDialog confirmDialog = new TalkJuniorDialog(this);
            confirmDialog.withMessage(matchLayerText);
            // The positive button opens the textbook selector for the first unselected slot found
            // above and logs its course id when present.
            confirmDialog.setPositiveButton(getRString("materia_modify_check_btn"), v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                confirmDialog.dismiss();
                mLastCourse = state;
                goToSelectMaterial(); // 进入选择教材

                if (!TextUtils.isEmpty(state.courseId)) {
                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CHANGETEXTBOOK",
                            Pair.create("courseid", state.courseId));
                }
                NBSActionInstrumentation.onClickEventExit();
            });
            confirmDialog.show();
            return true;
        }

        return false;
    }

    private void showError(String msg) {
        // An empty message falls back to the generic data error text.
        if (TextUtils.isEmpty(msg)) {
            msg = getRString("net_error_data_again");
        }

        if (mConfirmDialog == null) {
            mConfirmDialog = new AppointSuccessDialog(this);
        }
        mConfirmDialog.setHintText(msg);
        mConfirmDialog.show();
    }


    private void guide() {
        // Does nothing unless the course service asks for the guide.
        if (!PageRouterUtil.getCourseService().shouldGuide()) {
            return;
        }

        final View view = findViewById(R.id.fl_btn_method_ok);
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int y = view.getHeight();
                // Layout passes can report zero height, so the listener waits for a real height
                // and removes itself before showing the guide once.
                if (y > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    PageRouterUtil.getCourseService().showPreviewAppointGuide(getWindow(), y, view);
                }
            }
        });
    }

    public void releaseEnsureGuide() {
        PageRouterUtil.getCourseService().releaseEnsureGuide();
        // After a failed booking the guide is released and its step is set back to 4.
        backGuideStep();
    }

    @Override
    public void finish() {
        super.finish();
        // When leaving at guide step 5, the step is set back to 4.
        if (PageRouterUtil.getCourseService().getCurGuideStep() == 5) {
            backGuideStep();
        }
    }


    public void appoitGuideDone() {
        // Called only after a booking that was not all-failed.
        PageRouterUtil.getCourseService().appoitGuideDone();
    }

    public void backGuideStep() {
        PageRouterUtil.getCourseService().setCurGuideStep(4);
    }

    @Override
    public void onRestart() {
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

        boolean refresh = false;
        // The textbook selector reports its result through GlobalParams: orderId picks which
        // fields map to ids, unit and lesson name; for example, "thir" sets levelUnit to userName
        // + " - " + countryCode.
        if ("one".equals(GlobalParams.orderId) && mLastCourse != null) {
            refresh = true;
            mLastCourse.courseId = GlobalParams.sessionToken;
            mLastCourse.courseSubId = GlobalParams.sessionToken;
            mLastCourse.courseTopId = GlobalParams.sessionToken;
            mLastCourse.materialType = GlobalParams.appChannel;
            mLastCourse.levelUnit = ""; // 单元
            mLastCourse.courseLesson = GlobalParams.userName; // 课程名称
            mLastCourse.isLearned = GlobalParams.loginState;
        }

        if ("sec".equals(GlobalParams.orderId) && mLastCourse != null) {
            refresh = true;
            mLastCourse.courseId = GlobalParams.phoneNumber;
            mLastCourse.courseSubId = GlobalParams.phoneNumber;
            mLastCourse.courseTopId = GlobalParams.sessionToken;
            mLastCourse.materialType = GlobalParams.appChannel;
            mLastCourse.levelUnit = GlobalParams.userName; // 单元
            mLastCourse.courseLesson = GlobalParams.countryCode; // 课程名称
            mLastCourse.isLearned = GlobalParams.loginState;
        }

        if ("thir".equals(GlobalParams.orderId) && mLastCourse != null) {
            refresh = true;
            mLastCourse.courseId = GlobalParams.nickName;
            mLastCourse.courseSubId = GlobalParams.phoneNumber;
            mLastCourse.courseTopId = GlobalParams.sessionToken;
            mLastCourse.materialType = GlobalParams.appChannel;
            mLastCourse.levelUnit = GlobalParams.userName + " - " + GlobalParams.countryCode; // 单元－期次
            mLastCourse.courseLesson = GlobalParams.avatarUrl; // 课程名称
            mLastCourse.isLearned = GlobalParams.loginState;
        }

        // Any applied selection marks the slot as selected and copies its H5 support flag.
        if (refresh && mLastCourse != null) {
            mLastCourse.coursewareSelectedSuccessful = 1;
            mLastCourse.courseSupportH5 = GlobalParams.unreadCount;
        }

        // mLastCourse and orderId are cleared on every resume, so one selector result is applied
        // only once and later resumes change nothing.
        mLastCourse = null;
        GlobalParams.orderId = "";
        // The rows are redrawn only when a selection was applied.
        if (refresh) {
            // 刷新UI
            mAdapter.notifyDataSetChanged();
        }

        // Page view logged on every resume, including the first.
        DataCollect.onPvEvent(this, "PG_confirm_reserve");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
