/*
 * Lets the user pick a class date and one time slot, then returns both to the caller as activity
 * result extras. initData creates the view model and observes its class-time list. When the list
 * arrives, searchTimeRespond feeds the dates to the picker view. Choosing a date calls
 * setFillData, which fills the flow layout with that date's slots through TimeSlotAdapter. The
 * select listener keeps mDate and mTime in step with the selection, and the save button returns a
 * result only once both are non-empty. Every finish also marks a guide step through the course
 * service.
 */
package com.gardenor.bespoke.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TimeFormatUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ChooseTimeTipUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.RtlUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;
import com.gardenor.bespoke.bean.search.SearchClassTimeListBean;
import com.gardenor.bespoke.view.BespokePickerView;
import com.gardenor.bespoke.viewmodel.ClassScheduleViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

@NBSInstrumented
public class BespokeTimeActivity extends AbsBaseActivity {
    public final static int REQUEST_CODE = 10001;
    private BespokePickerView mPickerView;
    private MyHorizontalScrollView mDateScrollView;
    private TagFlowLayout mTimeView;
    private View mIvClose;
    private View mBtnSave;

    /**
     * Date taken from the bean of the date currently shown. Together with mTime it is parsed as
     * "yyyy-MM-dd HH:mm" in showTips.
     */
    private String mDate;
    /**
     * Empty whenever no selectable slot is chosen; an empty value blocks saving.
     */
    private String mTime;

    private ClassScheduleViewModel mSubscribeCourseViewModel;

    private View mBookLessonTipGroup;
    private TextView mBookLessonTipTextView;

    private void guideStepMark() {
        PageRouterUtil.getCourseService().guideStepMark();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the closing animation with a slide-out to the bottom, the same animation the
        // close button uses.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        setContentView(initLayout(R.layout.activity_bespoke_layout));
    }

    @Override
    public void init() {
        super.init();
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mDateScrollView = (MyHorizontalScrollView) findViewById(R.id.MyHScrollView_date);

        mPickerView = (BespokePickerView) findViewById(R.id.dateView);
        // The picker is passed itself as its click listener, so it handles its own date taps.
        mPickerView.setOnClickListener(mPickerView);
        mTimeView = (TagFlowLayout) findViewById(R.id.timeView);
        mBtnSave = findViewById(R.id.save_date_time);
        mBtnSave.setOnClickListener(this);
        mBookLessonTipGroup = findViewById(R.id.bespoke_book_lesson_tip_group);
        mBookLessonTipTextView = findViewById(R.id.bespoke_book_lesson_tip);
        String chooseTimeTip = ChooseTimeTipUtils.getChooseTimeTip();
        mBookLessonTipTextView.setText(chooseTimeTip);
        // The tip row is hidden when the tip text is null or empty, so no blank banner is shown.
        mBookLessonTipGroup.setVisibility(TextUtils.isEmpty(chooseTimeTip) ? View.GONE : View.VISIBLE);

        setRText(findViewById(R.id.tv_date), "tab_course_select_date");
        setRText(findViewById(R.id.tv_time), "tab_course_select_time");
        setRText(findViewById(R.id.save_date_time), "common_dialog_confirm_btn");
    }

    @Override
    public void initData() {
        super.initData();
        mSubscribeCourseViewModel = new ClassScheduleViewModel();
        // At most one slot can be selected, which lets the select listener read only the first
        // position of the set.
        mTimeView.setMaxSelectCount(1);
        // Must run after the view model is created above, since it both observes and loads through
        // that model.
        getAllSearchTimeList();
    }

    /**
     * Static relay from the LiveData observer to the private response handler.
     */
    static void relaySearchTimeRespond(BespokeTimeActivity activity, SearchClassTimeListBean timeListBean) {
        activity.searchTimeRespond(timeListBean);
    }

    private void searchTimeRespond(SearchClassTimeListBean bean) {
        // The progress dialog opened in getAllSearchTimeList is closed first, so it also closes
        // when the result is null.
        PromptManager.closeProgressDialog();
        if (bean == null) return;
        // Each date chosen in the picker reloads the slot grid through setFillData.
        mPickerView.setCallBack((view, index, date) -> setFillData(date, view));
        // In right-to-left layouts the list order is reversed before binding, so the picker shows
        // the dates in mirrored order.
        RtlUtils.reverseIfRtl(bean.list);
        mPickerView.bindTimes(bean.list);

        if (GlobalParams.isArabic()) {//阿拉伯地区从当前日期倒着选择
            // Selects the last date in the bound list; for example, 7 dates select index 6.
            mPickerView.selectIndex(bean.list.size() - 1);
            // The scroll is posted with zero delay, so it runs on a later pass of the main loop
            // rather than immediately. The offset is twice the screen's short side: a 1080 px
            // short side gives scrollTo(2160, 0).
            new Handler().postDelayed(() -> mDateScrollView.scrollTo((int) (AppDeviceInfo.screenShortSide * 2f), 0), 0);
        }
    }

    public void getAllSearchTimeList() {
        PromptManager.showProgressDialog(this);
        // The observer is tied to this activity's lifecycle, so responses stop being delivered
        // once the activity is destroyed.
        mSubscribeCourseViewModel.searchClassTimeList.observe(this, bean -> relaySearchTimeRespond(BespokeTimeActivity.this, bean));
        mSubscribeCourseViewModel.loadSearchClassTimes();
    }

    private void setFillData(SearchClassTimeBean bean, int view) {
        // mTime is reset first, so a time picked under a previous date cannot be saved with the
        // new one. For a null bean, mDate keeps its old value, but the empty mTime still blocks
        // saving.
        mTime = "";
        if (bean == null) return;
        mDate = bean.date;
        TimeSlotAdapter adapter = new TimeSlotAdapter(bean.slotList);
        mTimeView.setAdapter(adapter);
        // A new listener replaces the old one for each date. It captures this date's bean, so the
        // selected positions index into its slotList.
        mTimeView.setOnSelectListener(selectPosSet -> {
            // 显性获取指定索引的值
            if (selectPosSet.isEmpty()) {
                mTime = "";
                return;
            }
            // With a maximum select count of 1 the set holds a single position, so array[0] is the
            // chosen slot.
            Integer[] array = selectPosSet.toArray(new Integer[]{});
            SearchClassTimeBean.SlotBean slotBean = bean.slotList.get(array[0]);
            int status = slotBean.status;
            // status 为1时为可选状态
            if (status == 1) {
                mTime = slotBean.time;
                // Called only after a valid slot has set mTime, because showTips parses mDate and
                // mTime together.
                showTips();
            } else {
                mTime = "";
            }
        });
        RtlUtils.flipViewIfRtl(mTimeView);
    }

    private void showTips() {
        String timeString = mDate + " " + mTime;
        // Example: a slot 45 minutes from now gives nowSpaceTime = 2,700,000 ms, below the
        // 3,600,000 ms threshold, so the toast appears. A slot that has already passed yields a
        // negative value and shows the toast as well.
        long financeTime = DateTimeUtils2.parseMillis(timeString, "yyyy-MM-dd HH:mm");
        long nowSpaceTime = financeTime - System.currentTimeMillis();
        AppLog.info("上课的时间=" + financeTime + "， 距离开课时间=" + nowSpaceTime);
        if (nowSpaceTime < 1000 * 60 * 60) {
            PromptManager.showToast(this, ResourceUtil.getLocalizedString("confirm_appointment_tips"));
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        } else if (id == R.id.save_date_time) {
            // Both values are required. The instrumentation exit call must also run before this
            // early return, so every enter has a matching exit.
            if (TextUtils.isEmpty(mTime) || TextUtils.isEmpty(mDate)) {
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("experience_subscribe_select_class_time"));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Intent intentResult = new Intent();
            intentResult.putExtra("date", mDate);
            intentResult.putExtra("time", mTime);
            // The caller receives the picked date and time as the string extras "date" and "time",
            // together with RESULT_OK.
            setResult(RESULT_OK, intentResult);
            finish();
        } else {
            // Other ids fall through to the base activity's click handling.
            super.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so closing, saving and any other path through finish all mark
        // the guide step.
        guideStepMark();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch, key and lifecycle overrides below only wrap the base calls with
        // instrumentation hooks: begin calls come before super and end calls after it.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
     * Builds one cell per slot for the TagFlowLayout, sized so that five columns fit across the
     * screen's short side.
     */
    private static class TimeSlotAdapter extends TagAdapter<SearchClassTimeBean.SlotBean> {
        private int itemWidth;

        /**
         * Width example: a short side of 1080 px at density 3 makes 22 dp = 66 px, so each cell is
         * (1080 - 66) / 5 = 202.8, truncated to 202 px.
         */
        private TimeSlotAdapter(List<SearchClassTimeBean.SlotBean> mDatas) {
            super(mDatas);
            // 屏幕可显示5列
            itemWidth = (int) ((AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(22f)) / 5f);
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchClassTimeBean.SlotBean slotBean) {
            Context context = parent.getContext();
            FrameLayout view = new FrameLayout(context);
            BaseTextView timeText = new BaseTextView(context);
            // Text is 13 sp when GlobalParams.isNotifyOn is set, otherwise 12 sp.
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, GlobalParams.isNotifyOn ? 13 : 12);
            timeText.setGravity(Gravity.CENTER);
            timeText.setText(TimeFormatUtils.formatTimeOfDay(slotBean.time));
            RtlUtils.flipViewIfRtl(timeText);
            // Any positive status gets dark text and a selector background, while the select
            // listener accepts only status 1. A status of zero or below gets grey text and no
            // background.
            if (slotBean.status > 0) {
                timeText.setTextColor(0xFF1E1E1E);

                if (GlobalParams.isArabic()) {
                    timeText.setBackgroundResource(R.drawable.time_item_selector_rtl);
                } else {
                    timeText.setBackgroundResource(R.drawable.time_item_selector);
                }

                // 父布局状态改变时，子view的状态也同时改变
                timeText.setDuplicateParentStateEnabled(true);
            } else {
                timeText.setTextColor(0xFF999999);
                timeText.setBackgroundResource(0);
            }
            // The text fills the cell minus 4 dp start and end margins, which leaves 8 dp between
            // neighbouring cells.
            final FrameLayout.LayoutParams itemLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            int mLeft = ScreenUtils.dipToPx(4f);
            itemLP.setMarginStart(mLeft);
            itemLP.setMarginEnd(mLeft);
            view.addView(timeText, itemLP);
            // 父布局状态改变时，子view的状态也同时改变
            view.setDuplicateParentStateEnabled(true);
            //时间间隔
            ViewGroup.MarginLayoutParams versionLP = new ViewGroup.MarginLayoutParams(itemWidth, ScreenUtils.dipToPx(40f));
            // Each cell is itemWidth wide and 40 dp tall, with a 10 dp bottom margin separating
            // the rows.
            versionLP.bottomMargin = ScreenUtils.dipToPx(10f);
            view.setLayoutParams(versionLP);
            return view;
        }
    }
}
