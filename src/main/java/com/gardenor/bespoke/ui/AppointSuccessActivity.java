/*
 * Shows the page that confirms a booked lesson. It is built from a CourseStateBean passed in the
 * launch bundle and then extended with several asynchronous sections. initParam reads the bean,
 * creates four view models, wires their LiveData observers in setDataObserve and requests the
 * teacher's weekly slots and the leave-message tags. initView fills the static parts through
 * fillData. Later results arrive through the observers: weekly "regular" slots, follow-on
 * bookings, guide items and message tags. Follow-on booking uses shared state: chips selected in
 * handleOnclickItem set mLastSelected, which handleContinueAppoint reads to build the submit
 * string.
 */
package com.gardenor.bespoke.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.MaxHeightNestedScrollView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.basiclib.widget.NewLineSequentialLayout;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.adapter.CourseStateAdapter;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.LeaveWordTagListBean;
import com.gardenor.bespoke.bean.OCGuideListResp;
import com.gardenor.bespoke.bean.TeacherBindTimeBean;
import com.gardenor.bespoke.standingplans.bean.FixPlanEvent;
import com.gardenor.bespoke.ui.regular.AppointResultDialog;
import com.gardenor.bespoke.ui.regular.RegularActionListener;
import com.gardenor.bespoke.ui.regular.RegularConfirmDialog;
import com.gardenor.bespoke.ui.regular.RegularItemDecoration;
import com.gardenor.bespoke.ui.regular.RegularTimeAdapter;
import com.gardenor.bespoke.util.TagViewFactory;
import com.gardenor.bespoke.view.CNPreAppointEntryView;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.bespoke.view.OCGuideHeaderView;
import com.gardenor.bespoke.viewmodel.ClassScheduleViewModel;
import com.gardenor.bespoke.viewmodel.LeaveWordTagViewModel;
import com.gardenor.bespoke.viewmodel.OCGuideListViewModel;
import com.gardenor.bespoke.viewmodel.TeacherBindTimeViewModel;
import com.umeng.analytics.MobclickAgent;
import app.notification.NotificationEnableDialog;
import notification.NotificationSettings;
import app.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 约课成功页面
 */
@NBSInstrumented
public class AppointSuccessActivity extends AbsLifecycleActivity implements View.OnClickListener {

    // 跳转留言页的请求码
    public static int TEST_MANAGER_REQUEST_CODE = 1001;

	/**
	 * KEY_TIME_LIST is the bundle key initParam reads for the CourseStateBean. That bean drives
	 * the whole page, so a missing value ends the activity.
	 */
	public static final String KEY_TIME_LIST = "key_time_list";
	public static final String KEY_TEACHER_AC_SUPPORT = "key_teacher_ac_support";
	public static final String KEY_TEACH_TYPE = "key_teach_type";
	public static final String KEY_TIME_NUMBER = "key_time_number";
	public static final String KEY_TEACHER_ID = "key_teacher_id";
	public static final String KEY_TEACHER_TYPE = "key_tea_type";
	public static final String KEY_TEACHER_SUPPORT_H5 = "key_tea_support_h5";

	@BindView(R2.id.iv_preview)
	WebImageView mAvatar;
	@BindView(R2.id.tv_name)
	TextView mName;
	@BindView(R2.id.layout_course)
	ViewGroup mLayoutCourse;
	@BindView(R2.id.no_mobile_support)
	TextView mNoMobileSupport;
	@BindView(R2.id.no_support_root)
	View mNoMobileSupportRoot;

	@BindView(R2.id.scrollView)
	NestedScrollView mScrollView;
	@BindView(R2.id.continue_btn)
	TextView mContinueBtn;
	@BindView(R2.id.continue_hint)
	View mContinueHint;
	@BindView(R2.id.continue_time)
	ColumnLayout mContinueTimeView;

	/**
	 * Supplies the weekly bindable slots (bindTime), and also performs the bind request when the
	 * user confirms a slot in showConfirmDialog.
	 */
	private TeacherBindTimeViewModel mBindAsvm;

	private OCGuideListViewModel mAsvm;
	/**
	 * Submits follow-on bookings from handleContinueAppoint; its courseStatus LiveData reports the
	 * result back to setDataObserve.
	 */
	private ClassScheduleViewModel mSubscribeCourseViewModel;

	/**
	 * Scroll distance in pixels over which the title bar fades in; 0 means not yet computed, see
	 * initDeltaY.
	 */
	private int mDeltaY;
	@BindView(R2.id.listView)
	MyListView mListView;
	@BindView(R2.id.layout_tag)
	SequentialLayout mLayoutTag;

	private CourseStateAdapter mAdapter;
	/**
	 * fillData replaces this with the incoming bean's builder, and each successful follow-on
	 * booking appends "," plus the new ids to it.
	 */
	private StringBuilder mAllAppointIds = new StringBuilder();
	private CourseStateBean mCourseBean;
	/**
	 * Per-chip extra values for follow-on slots, matched to chips by index in
	 * handleContinueAppoint.
	 */
	private List<String> mContinueCourseList;
	/**
	 * Set by fillData only when the booked list has at most one entry; used as the day prefix of
	 * every follow-on slot.
	 */
	private String date;
	private NotificationEnableDialog mEnableNotificationDialog;
	/**
	 * Index of the last chip in the follow-on selection; -1 means nothing is selected and the
	 * bottom bar is hidden.
	 */
	private int mLastSelected = -1;

	@BindView(R2.id.tv_leave_msg)
	TextView mTvLeaveMsg;
	@BindView(R2.id.iv_edit_leave_msg)
	View mIvEditLeaveWord;
	@BindView(R2.id.view_hot_area)
	View mVIewHotArea;
	@BindView(R2.id.leave_word_tag)
	NewLineSequentialLayout mLeaveWordTag;
	@BindView(R2.id.tv_levelup_tip)
	TextView mTvLevelupTip;

	private int marginLR = ScreenUtils.dipToPx(10);
	private int marginTB = ScreenUtils.dipToPx(10);
	@BindView(R2.id.cn_pre_class_appoint)
	CNPreAppointEntryView mCNPreAppointView;
	@BindView(R2.id.ll_expectation_label)
	View mClExpectationLabel;
	private LeaveWordTagViewModel mLeaveMsgViewModel;
	/**
	 * Rebuilt by fillTagData from tags with status 1; it is cleared on each reload so repeated
	 * loads do not add duplicates.
	 */
	private ArrayList<LeaveWordTagListBean.TagBean> mSelectedLabelList = new ArrayList<>(3);
	@BindView(R2.id.sv_expectation_label)
	MaxHeightNestedScrollView mSvExpectationLabel;
	@BindView(R2.id.rl_root)
	View mRlRoot;

	@BindView(R2.id.rv_regular)
	RecyclerView regularRecyclerView;
	@BindView(R2.id.mLlytRegularClasses)
	LinearLayout llytRegularClasses;
	@BindView(R2.id.tv_regular_title)
	TextView txtRegularTitle;
	@BindView(R2.id.tv_regular_tips)
	TextView txtRegularTips;
	@BindView(R2.id.tv_appoint_title)
	TextView txtAppointTitle;
	private RegularTimeAdapter adapter;


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Hands every touch to the gesture instrumentation before normal dispatch; the return
		// value still comes from the framework.
		NBSGestureInstrument.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void finish() {
		// Every finish, including the early exits in initParam, runs backHome after the activity
		// is finished.
		super.finish();
		backHome();
	}

	private void backHome() {
		// Switches the home screen to its first tab only when the course service reports guide
		// step 7; any other step leaves navigation alone.
		if (PageRouterUtil.getCourseService().getCurGuideStep() == 7) {
			PageRouterUtil.getHomeService().switchTab(0);
		}
	}

	/**
	 * 初始化页面参数
	 */
	@Override
	public void initParam(@Nullable Bundle bundle) {
		// Binding must come before any @BindView field is used. It happens before the null checks,
		// so fields are bound even when the page ends at once.
		ButterKnife.bind(this);
		// 检查bundle是否为空
		if (bundle == null) {
			// bundle为空则直接结束页面
			finish();
			return;
		}
        // 获取序列化数据
        CourseStateBean courseStateBean = (CourseStateBean) bundle.getSerializable(KEY_TIME_LIST);
        // 若当前数据为空，则结束页面
        if (courseStateBean == null) {
            finish();
            return;
        }
        // 赋值
        mCourseBean = courseStateBean;
		// createStateful is called for each view model here, before setDataObserve registers
		// observers on their LiveData fields.
		mAsvm = createStateful(OCGuideListViewModel.class);

		mBindAsvm = createStateful(TeacherBindTimeViewModel.class);
		// 创建viewModel
		mSubscribeCourseViewModel = createStateful(ClassScheduleViewModel.class);
		mLeaveMsgViewModel = createStateful(LeaveWordTagViewModel.class);

		setDataObserve();
		String tempTime = "";
		// Builds the slot string for the bind-time request. Each booked entry becomes its date
		// with dashes removed, then "_" and its timeId, then ",". Two entries give "D1_T1,D2_T2,"
		// before the trailing comma is cut.
		for(int i=0;i<courseStateBean.list.size();i++) {
			tempTime += courseStateBean.list.get(i).date.replace("-","")+"_"+courseStateBean.list.get(i).timeId+",";
		}
		// teacherId is parsed with Integer.parseInt, so it must be a decimal integer string. The
		// substring drops the final comma added by the loop.
		mBindAsvm.requestBindTime(Integer.parseInt(courseStateBean.teacherId),tempTime.substring(0,tempTime.length()-1));
		mLeaveMsgViewModel.loadTags();
	}

	@Override
	public void initView(@Nullable View rootView) {
		// 设置各种国际化文字
		ResourceUtil.setText((TextView) findViewById(R.id.tv_oc_suc), "appointment_success_title");
		ResourceUtil.setText((TextView) findViewById(R.id.mTvSuccessTips), "appointment_success_tips");
		ResourceUtil.setText((TextView) findViewById(R.id.tv_leave_msg), "appointment_success_tch_msg");
		ResourceUtil.setText((TextView) findViewById(R.id.no_support_hint_txt), "appointment_success_mode");
		ResourceUtil.setText((TextView) findViewById(R.id.continue_hint), "appointment_success_tip0");
		ResourceUtil.setText((TextView) findViewById(R.id.tv_test_tip), "appointment_success_tip1");
		ResourceUtil.setText((TextView) findViewById(R.id.tv_hint_class), "appointment_success_tip2");
		ResourceUtil.setText((TextView) findViewById(R.id.tv_leave_msg_title), "book_lesson_my_message");

		MobclickAgent.onEvent(this.getApplicationContext(), "BookingClassSuccess");

		// 导航条的文字设置
		initTitle(getRString("appointment_success_title"));
		// The title starts invisible and is faded in by the scroll listener below as the header
		// scrolls away.
		getTitleView().setAlpha(0);
		showBottomLine(false);
		setTitlebarColor(0xFFFFDD23);

		// 设置滑动监听,改变头部样式
		mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
				// initDeltaY runs lazily on the first scroll event, so the status bar height is
				// read from the app context only when needed.
				initDeltaY();
				// Scroll progress from 0 to 1. With mDeltaY of 300 px, scrollY 150 gives 0.5. Past
				// 1 the bottom line shows and the value is clamped.
				float deltaY = scrollY * 1.0f / mDeltaY;
				if (deltaY > 1) {
					showBottomLine(true);
					deltaY = 1;
				} else {
					showBottomLine(false);
				}
				// Blends green and blue with progress. At 0 the color is 0xFFFFDC23; at 1 green
				// becomes 0x23+0xDC and blue 0xDC+0x23, both 0xFF, giving opaque white.
				int color = Color.argb(0xFF, 0xFF, (int) (0x23 * deltaY) + 0xDC,
                        (int) (0xDC * deltaY) + 0x23);
				setTitlebarColor(color);
				getTitleView().setAlpha(deltaY);
			}
		});

		// 适配器生成
		mAdapter = new CourseStateAdapter(this);

		mListView.setAdapter(mAdapter);//listview上展示已约的课程
		mLayoutTag.setSpacing(ScreenUtils.dipToPx(4), ScreenUtils.dipToPx(2));
		mContinueTimeView.setSpacing(ScreenUtils.dipToPx(15), ScreenUtils.dipToPx(15));

		// The bottom bar with the follow-on button stays hidden until a follow-on chip is selected
		// in handleOnclickItem.
		setBottomBarVisibility(View.GONE);
		txtRegularTitle.getPaint().setFakeBoldText(true);
		txtAppointTitle.getPaint().setFakeBoldText(true);
		ResourceUtil.setText(txtAppointTitle, "course_date_courselist");


		// Depends on mCourseBean set in initParam. fillData also calls guide() as its last step.
		fillData(mCourseBean);

		// May show the notification permission dialog on top of the page; see checkNotification
		// for when it is skipped.
		checkNotification();
		//全面屏底部padding
		EdgeToEdgeUtil.applyBottomInsetListener(mRlRoot);
	}


	private void initDeltaY() {
		if (mDeltaY == 0) {
			// Header height of 155dp minus the 44dp title bar and the status bar height. At
			// density 3 with a 72px status bar: 465 - 132 - 72 = 261 px.
			mDeltaY = ScreenUtils.dipToPx(155) - ScreenUtils.dipToPx(44) - StatusBarUtil.getStatusBarHeight(AppDeviceInfo
					.getAppContext());
		}
	}


    @Override
    public int getLayoutId() {
        return R.layout.appoint_success;
    }

    @Override
    public void loadData() {
        // The result goes to the guideList observer, which appends an OCGuideHeaderView to
        // mLayoutCourse when total is above 0.
        mAsvm.loadGuideList();
    }

	public void guide() {
		// Passes the window to the course service so it can draw its guide overlay; fillData calls
		// this once the page content is filled.
		PageRouterUtil.getCourseService().handleAppointSuccessGuide(getWindow());
	}

	private void setDataObserve() {
        //留言
		mLeaveMsgViewModel.tagList.observe(this, new Observer<LeaveWordTagListBean>() {
			@Override
			public void onChanged(LeaveWordTagListBean leaveWordTagListBean) {fillTagData(leaveWordTagListBean);}
		});

        mBindAsvm.bindTime.observe(this, regularBeans -> {
            // A null result leaves the regular section at whatever visibility the layout gives it;
            // only a non-null result shows it and builds the list.
            if(regularBeans!=null){
                llytRegularClasses.setVisibility(View.VISIBLE);
                setBindTimeView(regularBeans);
            }
        });

		// 约课结果返回后进行调用
		mSubscribeCourseViewModel.courseStatus.observe(this, new Observer<CourseStateBean>() {
			@Override
			public void onChanged(@Nullable CourseStateBean clsBean) {
				// The progress dialog opened in handleContinueAppoint is closed first, on every
				// outcome.
				PromptManager.closeProgressDialog();
				// 如果约课失败，则返回提示信息
				if (clsBean == null) {
					PromptManager.showErrorToast(getApplicationContext(), ResourceUtil.getLocalizedString("common_operation_failed_try"));
					// 如果约课成功
				} else if (clsBean != null && clsBean.list != null && clsBean.list.size() > 0) {
					StringBuilder builder = clsBean.mSbSucessAppointIds;
					mAllAppointIds.append(",").append(builder);
					// 上报约课成功
					MobclickAgent.onEvent(AppointSuccessActivity.this, "BookingClassSuccess");

					mContinueHint.setVisibility(View.GONE);
					mContinueBtn.setVisibility(View.GONE);
					mContinueTimeView.setVisibility(View.GONE);
					mAdapter.updateCourseStates(clsBean.list, true);
				} else {
					PromptManager.showErrorToast(getApplicationContext(), ResourceUtil.getLocalizedString("bespoke_appointment_failure"));
				}
			}
		});
		mAsvm.guideList.observe(this, new Observer<OCGuideListResp>() {
			@Override
			public void onChanged(@Nullable OCGuideListResp resp) {
				if (resp != null) {
					// Each emission with total above 0 adds another header view; earlier ones are
					// not removed.
					if (resp != null && resp.total > 0) {
						OCGuideHeaderView view = new OCGuideHeaderView(AppointSuccessActivity.this);
						view.setItemList(resp.mList);
						mLayoutCourse.addView(view);
					}
				}
			}
		});
	}

    /**
     * Sets up a horizontal RecyclerView of weekly slots. Choosing one opens the confirm dialog and
     * logs a click event; cancel hides the whole regular section.
     */
    private void setBindTimeView(TeacherBindTimeBean bean) {
        ResourceUtil.setText(txtRegularTitle,"course_date_bindteacher_everyweek");
        ResourceUtil.setText(txtRegularTips,"course_date_bindteacher_confirm_text");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        regularRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RegularTimeAdapter(new RegularActionListener() {
            @Override
            public void onRegularSelected(@NonNull TeacherBindTimeBean.RegularBean regularBean) {
                showConfirmDialog(regularBean);
                Map<String,String> map = new HashMap<>();
                map.put("teacher_id",mCourseBean.teacherId);
                map.put("user_id",GlobalParams.lastMessage);
                // The logged fixed_time joins the slot's week text and its converted time, and is
                // sent with the device time zone offset and id.
                map.put("fixed_time", regularBean.getChineseWeek()+regularBean.getArToEnTime());
                map.put("timeZoneOffset", TimeZoneUtils.getOffsetSecondsString());
                map.put("timeZoneId", TimeZoneUtils.getDefaultZoneId());
                DataCollect.onClickEvent(AppointSuccessActivity.this, "CK_YK_SUCCESS_LJGD", map);
            }

            @Override
            public void onCancel() {
                llytRegularClasses.setVisibility(View.GONE);
            }
        },mCourseBean.teacherId);

        // The cast assumes getDatas returns an ArrayList. The decoration gets the item count from
        // the same list.
        adapter.setRegulars((ArrayList<TeacherBindTimeBean.RegularBean>) bean.getDatas());
        regularRecyclerView.setAdapter(adapter);
        RegularItemDecoration decoration = new RegularItemDecoration(bean.getDatas().size());
        regularRecyclerView.addItemDecoration(decoration);
    }

    private void showConfirmDialog(TeacherBindTimeBean.RegularBean regularBean) {
        RegularConfirmDialog dialog = new RegularConfirmDialog(this, R.style.dialog_untran);
        // Taps outside the dialog do not dismiss it, so the user has to choose cancel or confirm.
        dialog.setCancelableOnOutside(false)
                .setCancelListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    Map<String,String> map = new HashMap<>();
                    map.put("teacher_id",mCourseBean.teacherId);
                    map.put("user_id",GlobalParams.lastMessage);
                    DataCollect.onClickEvent(AppointSuccessActivity.this,"CK_YK_SUCCESS_LJGD_QX",map);
                    NBSActionInstrumentation.onClickEventExit();
                })
                .setConfirmListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    Map<String,String> map = new HashMap<>();
                    map.put("teacher_id",mCourseBean.teacherId);
                    map.put("user_id",GlobalParams.lastMessage);
                    DataCollect.onClickEvent(AppointSuccessActivity.this,"CK_YK_SUCCESS_LJGD_QR",map);
                    // Both callbacks run after the dialog is dismissed. On error the slot is
                    // removed only for code 50043, and the failure dialog shows the server text
                    // either way.
                    mBindAsvm.loadRegularTime(regularBean.getId(), new TeacherBindTimeViewModel.TeacherBindCallback() {
                        @Override
                        public void onErrorWithCode2(String info, int errorCode) {
                            if(errorCode == 50043){
                                adapter.removeById(regularBean.getId());
                            }
                            showConfirmFailedDialog(info);
                            Map<String,String> map = new HashMap<>();
                            map.put("teacher_id",mCourseBean.teacherId);
                            map.put("user_id",GlobalParams.lastMessage);
                            map.put("failure_reason",String.valueOf(errorCode));
                            DataCollect.onClickEvent(AppointSuccessActivity.this,"PG_YK_SUCCESS_LJGD_FAILURE_REASON",map);
                        }
                        @Override
                        public void onSuccess(TeacherBindTimeBean.RegularBean regularBean1) {
                            // The response bean gets time and week from the slot the user picked,
                            // so the success dialog shows the same weekday and time as the confirm
                            // prompt.
                            regularBean1.setTime(regularBean.getTime());
                            regularBean1.setWeek(regularBean.getWeek());
                            showConfirmSuccessDialog(regularBean1);
                            // Posts a FixPlanEvent to the default EventBus so subscribers
                            // elsewhere learn a fixed plan was created.
                            EventBus.getDefault().post(new FixPlanEvent(4096));
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                })
                .setTitleText(ResourceUtil.formatString("course_date_bindteacher_confirm_tip", ResourceUtil.getLocalizedString(regularBean.getWeek()) + regularBean.getTime()));
        dialog.show();
    }

    private void showConfirmSuccessDialog(TeacherBindTimeBean.RegularBean regularBean) {
        AppointResultDialog dialog = new AppointResultDialog(this, R.style.dialog_untran, true);
        dialog.setContentText(ResourceUtil.formatString("course_date_bindteacher_time", ResourceUtil.getLocalizedString(regularBean.getWeek()) + regularBean.getTime()))
                .setHintText(ResourceUtil.formatString("course_date_bindteacher_time_list", regularBean.getStartTime()))
                .setOnSuccessListener(() -> adapter.removeById(regularBean.getId()));
        dialog.show();
    }

    private void showConfirmFailedDialog(String info) {
        // Any exception from building or showing the failure dialog is caught and printed, so a
        // failed show does not end the activity.
        try {
            AppointResultDialog dialog = new AppointResultDialog(this, R.style.dialog_untran,false);
            dialog.setContentText(info);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillData(CourseStateBean bean) {
		mAllAppointIds = bean.mSbSucessAppointIds;
		// date is taken from the first entry only when the list has one element, so that single
		// day anchors follow-on slots.
		if (bean.list.size() <= 1) {
			date = bean.list.get(0).date;
		}
		// “不支持提示语”有内容时显示
		if (!TextUtils.isEmpty(bean.noMobileSupportHint)) {
			mNoMobileSupportRoot.setVisibility(View.VISIBLE);
			mNoMobileSupport.setText(bean.noMobileSupportHint);
		} else {
			mNoMobileSupportRoot.setVisibility(View.GONE);
		}
		// 预约入口
		if (bean.cnPreClassAppoint != null && bean.cnPreClassAppoint.jumpUrl != null) {
			mCNPreAppointView.setVisibility(View.VISIBLE);
			mCNPreAppointView.setData(bean.cnPreClassAppoint);
		}
		// 适配器显示
		mAdapter.setCourseStates(bean.list);
		// scrollview自动滚动到顶部的设置代码
		mScrollView.fullScroll(View.FOCUS_UP);
		// 名字的设置，左边带有h5和外教k评级码
		mName.setText(bean.teacherName);
		if (bean.teaSupportH5 == 1) {
			// 显示老师支持H5的标签式文字
			mLayoutTag.addView(TagViewFactory.createBaseTag(this, bean.h5Tag));
		}
		if (bean.isLevelKTeacher == 1 && !TextUtils.isEmpty(bean.levelKTag)) {	
			mLayoutTag.addView(TagViewFactory.createBaseTag(this, bean.levelKTag));
		}
		// With no H5 or level-K tag, the tag row is hidden and the name is centered vertically
		// instead of aligned to the tag row's top.
		if (mLayoutTag.getChildCount() <= 0) {
			mLayoutTag.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mName.getLayoutParams();
			params.removeRule(RelativeLayout.ALIGN_TOP);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		// 头像的显示
		mAvatar.displaySquareImage(bean.teacherImg, R.drawable.tea, R.drawable.tea);
		if (bean.continueTimeList != null && bean.continueTimeList.size() > 0) {
			mContinueHint.setVisibility(View.VISIBLE);
			mContinueTimeView.setVisibility(View.VISIBLE);
			this.mContinueCourseList = bean.continueCourseList;
			List<String> continueTimeList = bean.continueTimeList;
			int count = continueTimeList == null ? 0 : continueTimeList.size();
			int padding = ScreenUtils.dipToPx(12);
			int paddingH = ScreenUtils.dipToPx(10);
			int itemMargin = ScreenUtils.dipToPx(8);
			int paddingLeft = mContinueTimeView.getPaddingLeft();
			int paddingRight = mContinueTimeView.getPaddingRight();
			// 计算每个标签应该占据的宽度, 宽度样式写死为3个
			int itemWid = (int) (AppDeviceInfo.screenShortSide - paddingLeft - paddingRight - itemMargin * 2) / 3;
			// 设置标签，可以在上方的标签上共享标签样式
			for (int i = 0; i < count; i++) {
				String tag = continueTimeList.get(i);
				MyTextView item = TagViewFactory.createTag(this, tag);
				item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				// 设置标签适配宽度、padding、设置点击事件
				item.setPadding(paddingH, padding, paddingH, padding);
				item.setMinWidth(itemWid);
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {NBSActionInstrumentation.onClickEventEnter(v);
						// Each chip stores its text under tag_first and its index under
						// tag_secend. The click reads both back instead of capturing loop
						// variables.
						handleOnclickItem((String) v.getTag(R.id.tag_first), (Integer) v.getTag(R.id.tag_secend));
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				item.setTag(R.id.tag_first, tag);
				item.setTag(R.id.tag_secend, i);
				mContinueTimeView.addView(item);
			}
		}
		// 上调约课完成的提示banner
		if (TextUtils.isEmpty(bean.levelUpHintMsgSuccess)) {
			mTvLevelupTip.setVisibility(View.GONE);
		} else {
			// The localized description, a colon and a blank line come before the server message.
			mTvLevelupTip.setText(ResourceUtil.getLocalizedString("bespoke_appoint_update_desc") + ":\n\n" + bean.levelUpHintMsgSuccess);
			mTvLevelupTip.setVisibility(View.VISIBLE);
		}
		// 进行引导，覆盖层进行展示
		guide();

	}

	private void fillTagData(LeaveWordTagListBean data) {
		if (data == null) {
			mClExpectationLabel.setVisibility(View.GONE);
			return;
		}
		// A null tagList counts as zero tags, so a bean that has only free text still shows the
		// section.
		int count = data.tagList == null ? 0 : data.tagList.size();
		if (count == 0 && TextUtils.isEmpty(data.content)) {
			mClExpectationLabel.setVisibility(View.GONE);
			return;
		}
		mLeaveWordTag.setSpacing(marginLR, marginTB);
		// Clearing views and the selected list first makes a reload replace the chips rather than
		// add to them.
		mLeaveWordTag.removeAllViews();
		mSelectedLabelList.clear();
		for (int i = 0; i < count; i++) {
			LeaveWordTagListBean.TagBean item = data.tagList.get(i);
			// Only tags with status 1 are shown and recorded as selected; null items and other
			// statuses are skipped.
			if (item != null && item.status == 1) {
				MyTextView tag = buildOptionItem(item);
				mSelectedLabelList.add(item);
				mLeaveWordTag.addView(tag);
			}
		}
		if (!TextUtils.isEmpty(data.content)) {
			// Free text becomes one more chip with an empty key, so it is shown but not added to
			// mSelectedLabelList.
			LeaveWordTagListBean.TagBean item = new LeaveWordTagListBean.TagBean();
			item.key = "";
			item.value = data.content;
			MyTextView tag = buildOptionItem(item);
			mLeaveWordTag.addView(tag);
		}
		if (mSelectedLabelList.isEmpty() && TextUtils.isEmpty(data.content)) {
			mClExpectationLabel.setVisibility(View.GONE);
		} else {
			mClExpectationLabel.setVisibility(View.VISIBLE);
			// Once labels or text exist, the plain leave-message prompt is hidden and the label
			// section takes its place.
			mTvLeaveMsg.setVisibility(View.GONE);
		}
	}
    private MyTextView buildOptionItem(LeaveWordTagListBean.TagBean tagBean) {
        MyTextView tag = new MyTextView(this);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tag.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setText(tagBean.value);
        tag.setId(R.id.tv_tag_id);
        tag.setUseDrawableSize(true);

        tag.setGravity(Gravity.START);
        tag.setBackgroundResource(R.drawable.tea_filter_bg_new);
        tag.setTextColor(0xFF1E1E1E);

        // The tag's key is stored on the view under tag_first so it can be read back from the
        // chip.
        tag.setTag(R.id.tag_first,tagBean.key);

        int padding = ScreenUtils.dipToPx(12);
        int paddingH = ScreenUtils.dipToPx(12);
        int size = ScreenUtils.dipToPx(30);
        tag.setPadding(paddingH, padding, paddingH, padding);
        tag.setMinWidth(size);
        return tag;
    }

    /**
     * Selection is cumulative: tapping chip i selects chips 0 to i. With 3 chips, tapping index 1
     * selects chips 0 and 1 and sets mLastSelected to 1, so the button reads 2. Tapping chip 0
     * again when it alone is selected and more than one chip exists toggles it, and off means -1
     * with the bar hidden. With a single chip the else branch runs, so repeated taps keep it
     * selected.
     */
    private void handleOnclickItem(String id, int index) {
        int count = mContinueTimeView.getChildCount();
        if (mLastSelected == 0 && index == 0 && count > 1) {
            MyTextView view = (MyTextView) mContinueTimeView.getChildAt(0);
            if (view.isSelected()) {
                view.setSelected(false);
                mLastSelected = -1;
            } else {
                view.setSelected(true);
                mLastSelected = index;
            }
        } else {
            for (int i = 0; i < count; i++) {
                MyTextView view = (MyTextView) mContinueTimeView.getChildAt(i);
                view.setSelected(i < index + 1);
            }

            mLastSelected = index;
        }
        if (mLastSelected < 0) {
            setBottomBarVisibility(View.GONE);
        } else {
            setBottomBarVisibility(View.VISIBLE);
            // The button shows the number of selected slots, mLastSelected + 1.
            mContinueBtn.setText(ResourceUtil.formatString("bespoke_appoint_extend_num", "" + (mLastSelected + 1)));
        }
    }

	private void setBottomBarVisibility(int visibility) {
		findViewById(R.id.rl_bottom).setVisibility(visibility);
	}

	@OnClick({R2.id.tv_leave_msg, R2.id.continue_btn, R2.id.iv_edit_leave_msg, R2.id.view_hot_area})
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		int id = v.getId();
		// The prompt text, the edit icon and the hot area all open the leave-message page with the
		// same request code, which onActivityResult checks.
		if (id == R.id.tv_leave_msg) {
			DataCollect.onClickEvent(this, "CK_MSG_TO_TEA");
			startActivityForResult(new Intent(this, AppointLeaveMsgActivity.class), TEST_MANAGER_REQUEST_CODE);
		} else if (id == R.id.iv_edit_leave_msg || id == R.id.view_hot_area) {
			DataCollect.onClickEvent(this, "CK_MSG_TO_TEA");
			startActivityForResult(new Intent(this, AppointLeaveMsgActivity.class), TEST_MANAGER_REQUEST_CODE);
		} else if (id == R.id.continue_btn) {
			handleContinueAppoint();
		} else if (id == R.id.tv_preview) {
			PageRouterUtil.openCourseDetail(this, (String) v.getTag(), 1);
			finish();
		} else {
			// Other ids go to the base activity's click handling.
			super.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void checkNotification() {
		// Returns early when notifications are already on, when the dialog's own rule says not to
		// prompt, or when the dialog is already showing.
		if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
			return;
		}
		if (!NotificationEnableDialog.shouldShowPopup()) {
			return;
		}

		if (mEnableNotificationDialog != null && mEnableNotificationDialog.isShown()) {
			return;
		}

		// 创建弹窗并且弹窗
		if (mEnableNotificationDialog == null) {
			// One dialog instance is kept and reused across calls.
			mEnableNotificationDialog = new NotificationEnableDialog();
		}

		try {
			mEnableNotificationDialog.setOnClickListener((v)-> {
				NBSActionInstrumentation.onClickEventEnter(v);
				if (this.mEnableNotificationDialog != null) {
					mEnableNotificationDialog.dismiss();
				}

				DataCollect.onClickEvent(this, "CK_APP_MESSAGEPOPUP", new JSONObject());
				DataCollect.onClickEvent(this, "CK_WINDOW_PUSHOPEN");
				// Logs two click events, then opens the system notification settings for this app.
				NotificationSettings.openNotificationSettings(this);
				mEnableNotificationDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			});
			mEnableNotificationDialog.show(getSupportFragmentManager(), "notification");
			DataCollect.onPvEvent(this, "PG_WINDOW_PUSHOPEN");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 继续约选中的时间段
	 */
	private void handleContinueAppoint() {
		StringBuilder sb = new StringBuilder();
		// Follow-on slots come from the first mLastSelected + 1 chips, matching the cumulative
		// selection in handleOnclickItem.
		int count = mLastSelected + 1;
		for (int i = 0; i < count; i++) {
			MyTextView view = (MyTextView) mContinueTimeView.getChildAt(i);
			String tag = (String) view.getTag(R.id.tag_first);
			// Only the part before the first "-" of the chip text is used. A chip "10:00-10:30"
			// adds date, a space, "10:00", "|" and, if present, the course entry at the same
			// index.
			String[] split = TextUtils.split(tag, "-");
			if (split == null || split.length < 1) {
				continue;
			}
			if (i != 0) {
				sb.append(",");
			}
			sb.append(date).append(" ").append(split[0]).append("|");
			if (mContinueCourseList != null && i < mContinueCourseList.size()) {
				sb.append(mContinueCourseList.get(i));
			}
		}

		// Nothing is submitted when no entry was built. Otherwise a progress dialog opens, and the
		// courseStatus observer closes it when the result arrives.
		if (sb.length() > 0) {
			PromptManager.showProgressDialog(this);
			mSubscribeCourseViewModel.submitCourseStatus(mCourseBean.teacherId, sb.toString(),mCourseBean.teachType,"n");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The lifecycle overrides below wrap the super call in instrumentation begin and end calls
		// and add no page logic of their own.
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
	public void onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this);
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		// The page-view event is logged on every resume, not just once on first display.
		DataCollect.onPvEvent(this, "PG_reserve_success");
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStop() {
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}

	/**
	 * 留言页返回成功后,重新加载留言标签
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the leave-message page hides the prompt and reloads tags;
		// the reload reaches fillTagData through the tagList observer.
		if (resultCode == Activity.RESULT_OK && requestCode == TEST_MANAGER_REQUEST_CODE) {
			mTvLeaveMsg.setVisibility(View.GONE);
			mLeaveMsgViewModel.loadTags();
		}
	}
}
