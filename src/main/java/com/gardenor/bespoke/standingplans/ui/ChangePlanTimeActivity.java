/*
 * Shows a teacher's open weekly class slots so the user can move a standing plan to a new day and
 * time. The teacher bean arrives as JSON in the launch bundle and fills the header, and the view
 * model loads the teacher label and the full slot list. Observers filter that list by the chosen
 * weekday into a four-column grid. Picking a slot enables continue, which writes the slot into the
 * teacher bean and asks for start dates. A non-empty answer opens SelectStartDateActivity with the
 * updated bean, and an EventBus event with cmd 4096 closes this screen.
 */
package com.gardenor.bespoke.standingplans.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.record.audio.util.Logger;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.standingplans.adatper.GridSpacingItemDecoration;
import com.gardenor.bespoke.standingplans.adatper.GridTimesAdapter;
import com.gardenor.bespoke.standingplans.adatper.StandingPlansTeaListAdapter;
import com.gardenor.bespoke.standingplans.adatper.WeekDayAdapter;
import com.gardenor.bespoke.standingplans.bean.FixPlanEvent;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.bean.PlanStartDateListBean;
import com.gardenor.bespoke.standingplans.bean.TeacherFixTimesBean;
import com.gardenor.bespoke.standingplans.bean.WeekDayBean;
import com.gardenor.bespoke.standingplans.viewmodel.StandingPlanViewModel;

import com.gardenor.bespoke.databinding.ChangePlanTimeBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定时订单：修改上课时间
 */
public class ChangePlanTimeActivity extends AbsLifecycleActivity {

    private ChangePlanTimeBinding mViewBinding;
    private StandingPlanViewModel mViewModel;
    private GridTimesAdapter mTimeGridAdapter;
    private WeekDayAdapter mWeekAdapter;
    /**
     * Parsed in initParam; onClick overwrites its uniqId, week and time with the chosen slot, and
     * that changed copy is what gets serialized to the next screen.
     */
    private FixedTeacherListBean.FixedTeacherBean mFixedTeacher;
    /**
     * Holds the whole slot response; stays null until the first response, so getWeekFixTimes
     * returns an empty list before then.
     */
    private TeacherFixTimesBean mTimesBean;
    /**
     * Set only by the time grid's click listener and cleared on every weekday change, so continue
     * never submits a slot from a previously shown day.
     */
    private TeacherFixTimesBean.FixTimeBean mSelectedTimeBean;
    /**
     * Uses the same numbering as createWeekDays, where 7 is Sunday and sits at position 0 of the
     * weekday list.
     */
    public static final int DEFAULT_WEEKDAY = 7;//默认周日

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_plan_time;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // With no bundle, mFixedTeacher stays null and initData skips the header.
        if (bundle != null) {
            mFixedTeacher = JsonHelper.parseBean(bundle.getString("key_fixed_tea"), FixedTeacherListBean.FixedTeacherBean.class);
        }
    }

    @Override
    public void initView(@NonNull View root) {
        initTitle(ResUtils.getLocalizedString("fix_plan_edit_time"));
        mViewBinding = ChangePlanTimeBinding.bind(root);
        mViewModel = createStateful(StandingPlanViewModel.class);
        //阿语切换
        mViewBinding.remindImage.setImageResource(GlobalParams.isArabic() ? R.drawable.icon_remind_gray_rtl : R.drawable.icon_remind_gray);
        //平台统计
        DataCollect.onPvEvent(this, "PG_FSP_TIME_LIST");
        //初始化控件
        mViewBinding.continueText.setSelected(false);
        mViewBinding.timeZoneTipsText.setText(ResUtils.getLocalizedString("tips_fix_plan_time"));
        mViewBinding.continueText.setText(ResUtils.getLocalizedString("fix_plan_edit_time_enter"));
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mViewBinding.weekdayList.setLayoutManager(llm);
        mWeekAdapter = new WeekDayAdapter(this);
        mViewBinding.weekdayList.setAdapter(mWeekAdapter);
        List<WeekDayBean> weekDays = createWeekDays();
        mWeekAdapter.setNewData(weekDays);
        // Position 0 is Sunday (value 7), which matches DEFAULT_WEEKDAY, the day the first slot
        // response is filtered by.
        mWeekAdapter.setSelectedPosition(0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mViewBinding.timesList.setLayoutManager(gridLayoutManager);
        mViewBinding.timesList.addItemDecoration(new GridSpacingItemDecoration(this));
        mTimeGridAdapter = new GridTimesAdapter(this);
        mViewBinding.timesList.setAdapter(mTimeGridAdapter);
        // The adapters must exist before setListener attaches click handlers to them. Observers
        // are registered before initData, which starts the teacher label request.
        setListener();
        setDataObserve();
        initData();
        EdgeToEdgeUtil.applyBottomInsetListener(mViewBinding.container);
    }

    private void initData() {
        if (mFixedTeacher != null) {
            mViewBinding.teaNameText.setText(mFixedTeacher.teaName);
            mViewBinding.teaPicImage.displayImage2(mFixedTeacher.teaAvatar, R.drawable.tea);
            // 加载老师标签语
            mViewModel.loadTeacherLabel(mFixedTeacher.teaId);
            // 拼接老师当前时间
            String week = ResUtils.getLocalizedString(StandingPlansTeaListAdapter.weekKeys[mFixedTeacher.week]);
            String time = mFixedTeacher.time;
            StringBuilder sb = new StringBuilder();
            // The prefix, the day name and the time are joined with no separator between them.
            sb.append(ResUtils.getLocalizedString("tips_edit_fix_plan_top"))
                    .append(week).append(time);
            mViewBinding.changeTimeTipsText.setText(sb.toString());
        }
    }

    private void setDataObserve() {
        mViewModel.teacherLabel.observe(this, labelText -> {
            // An empty label is ignored, so the text already set in the layout stays.
            if (TextUtils.isEmpty(labelText)) {
                return;
            }
            mViewBinding.teachingAgeText.setText(labelText);
        });
        mViewModel.teacherFixTimes.observe(this, fixTimesBean -> {
            // The page loader from loadData is hidden before either branch runs.
            hidePageLoading();
            if (fixTimesBean == null) {
                showEmptyLayout();
                return;
            }
            mTimesBean = fixTimesBean;
            //返回数据后按WeekDayAdapter默认为周日，显示周日时间列表
            List<TeacherFixTimesBean.FixTimeBean> list = getWeekFixTimes(DEFAULT_WEEKDAY);
            if (!list.isEmpty()) {
                mTimeGridAdapter.setNewData(list);
            } else {
                showEmptyLayout();
            }
        });
        mViewModel.planStartDate.observe(this, startDateBean -> {
            // Closes the dialog opened in getStartDate before any result is handled. A null bean
            // is treated as a failed request, and an empty or null list as no available start
            // date.
            PromptManager.closeProgressDialog();
            if (startDateBean == null) {
                PromptManager.showToast(ResUtils.getLocalizedString("net_error_data_again"));
                return;
            }
            if (startDateBean.startDateList == null || startDateBean.startDateList.isEmpty()) {
                PromptManager.showToast(ResUtils.getLocalizedString("title_tips_no_time"));
                return;
            }
            //跳转到修改日期页面
            Intent intent = new Intent(this, SelectStartDateActivity.class);
            // mFixedTeacher already holds the new slot here, because onClick copied it in before
            // sending the request.
            intent.putExtra("key_fixed_tea", JsonHelper.toJsonString(mFixedTeacher));
            intent.putExtra("key_change_type", SelectStartDateActivity.CHANGE_TYPE_TIME);
            intent.putExtra("KEY_PLAN_START_DATE", JsonHelper.toJsonString(startDateBean));
            startActivity(intent);
        });
    }

    /**
     * Hides the grid and shows the no-slots message. The weekday listener reverses this when a day
     * has slots.
     */
    private void showEmptyLayout() {
        mViewBinding.timeEmptyLayout.setVisibility(View.VISIBLE);
        mViewBinding.emptyTipsText.setText(ResUtils.getLocalizedString("tips_fix_time_none"));
        mViewBinding.timesList.setVisibility(View.GONE);
    }

    private void setListener() {
        mViewBinding.continueText.setOnClickListener(this);
        mWeekAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the adapter's selected item rather than the clicked position. If nothing is
            // selected, the current selection and grid are left unchanged.
            WeekDayBean selectedItem = mWeekAdapter.getSelectedItem();
            if (selectedItem != null) {
                mSelectedTimeBean = null;
                mViewBinding.continueText.setSelected(false);
                // For example, tapping Monday filters for week == 1. The previous choice is
                // dropped first and continue is deselected.
                List<TeacherFixTimesBean.FixTimeBean> list = getWeekFixTimes(selectedItem.dayOfWeek);
                if (list.isEmpty()) {
                    mViewBinding.timeEmptyLayout.setVisibility(View.VISIBLE);
                    mViewBinding.emptyTipsText.setText(ResUtils.getLocalizedString("tips_fix_time_none"));
                    mViewBinding.timesList.setVisibility(View.GONE);
                } else {
                    mViewBinding.timeEmptyLayout.setVisibility(View.GONE);
                    mViewBinding.timesList.setVisibility(View.VISIBLE);
                }
                mTimeGridAdapter.setNewData(list);
                // The grid selection is cleared after the new data is set, so a highlight cannot
                // carry over to a slot at the same position on another day.
                mTimeGridAdapter.clearSelection();
            }
        });
        mTimeGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter may report no selection after a click, and then continue is deselected
            // and the stored slot becomes null.
            TeacherFixTimesBean.FixTimeBean selectedItem = mTimeGridAdapter.getSelectedItem();
            if (selectedItem != null) {
                mViewBinding.continueText.setSelected(true);
            } else {
                mViewBinding.continueText.setSelected(false);
            }
            mSelectedTimeBean = selectedItem;
        });
    }

    @Override
    public void loadData() {
        showPageLoading();
        mViewModel.loadTeacherFixTimes(mFixedTeacher.teaId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_continue) {
            // Continue is shown as deselected without a slot, but it still receives clicks, so the
            // null check shows a prompt instead.
            if (mSelectedTimeBean == null) {
                PromptManager.showToast(ResUtils.getLocalizedString("toast_fix_plan_edit_time"));
                return;
            }
            //平台统计
            DataCollect.onClickEvent(this, "CK_FSP_TIME_LIST_OK");
            // The slot is copied before the request because the planStartDate observer serializes
            // mFixedTeacher when the answer arrives.
            mFixedTeacher.uniqId = mSelectedTimeBean.uniqId;
            mFixedTeacher.week = mSelectedTimeBean.week;
            mFixedTeacher.time = mSelectedTimeBean.time;
            //查可选开始时间
            getStartDate();
        }
    }

    private void getStartDate() {
        //loading
        PromptManager.showProgressDialog(this);
        // The request is keyed by the slot's uniqId together with the teacher group from the
        // original plan.
        mViewModel.loadPlanStartDates(mSelectedTimeBean.uniqId, mFixedTeacher.teacherGroup);
    }

    /**
     * A linear scan that keeps the server's order. It returns a new list, which is empty when no
     * data has loaded or no slot matches the day.
     */
    private List<TeacherFixTimesBean.FixTimeBean> getWeekFixTimes(int week) {
        List<TeacherFixTimesBean.FixTimeBean> weekDays = new ArrayList<>();
        if (mTimesBean == null) {
            return weekDays;
        }
        List<TeacherFixTimesBean.FixTimeBean> timeBeanList = mTimesBean.timeBeanList;
        if (timeBeanList == null || timeBeanList.isEmpty()) {
            return weekDays;
        }
        for (int index = 0; index < timeBeanList.size(); index++) {
            if (timeBeanList.get(index).week == week) {
                weekDays.add(timeBeanList.get(index));
            }
        }
        return weekDays;
    }

    private List<WeekDayBean> createWeekDays() {
        List<WeekDayBean> weekDays = new ArrayList<>();
        String[] weekNames = new String[]{ResUtils.getLocalizedString("time_sunday"), ResUtils.getLocalizedString("time_monday"), ResUtils.getLocalizedString("time_tuesday"), ResUtils.getLocalizedString("time_wednesday"), ResUtils.getLocalizedString("time_thursday"), ResUtils.getLocalizedString("time_friday"), ResUtils.getLocalizedString("time_saturday")};
        // This array runs parallel to weekNames. Index 0 pairs Sunday with 7 and index 1 pairs
        // Monday with 1, through index 6, which pairs Saturday with 6.
        int[] weeks = new int[]{7, 1, 2, 3, 4, 5, 6};
        for (int index = 0; index < weeks.length; index++) {
            WeekDayBean week = new WeekDayBean();
            week.dayOfWeek = weeks[index];
            week.name = weekNames[index];
            weekDays.add(week);
        }
        return weekDays;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planBindSuccess(FixPlanEvent event) {
        Logger.debug("tag", "接收到eventbus>>>>>> " + event.cmd);
        // Only cmd 4096 closes this screen. Any other command is logged and ignored.
        if (event.cmd == 4096) {
            finish();
        }
    }
}
