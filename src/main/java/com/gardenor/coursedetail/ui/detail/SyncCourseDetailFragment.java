/*
 * Shows the detail page for one course and lets the user enter the classroom, open the teaching
 * material, watch a replay or cancel a trial lesson. Course data comes either from the "data"
 * entry of the argument bundle in initParam or later from updateCourseInfo. Both store it in mData
 * and call handleFillData, which sets the texts and decides which buttons and cells are visible.
 * onClick then acts on mData and on values held in view tags. A cancel request goes through the
 * view model, and its observed result closes the activity on success; an exit-classroom event-bus
 * event may trigger a server check that shows a follow-up dialog.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.annotation.JSONField;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.util.TimeUtils;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.viewmodel.CourseDetailViewModel;

import app.course.callback.CourseDetailView;
import network.callback.FastBaseRespCallback;

import bridge.message.JsBridgeEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同步课课程详情页面
 */
@NBSInstrumented
public class SyncCourseDetailFragment extends AbsLifecycleFragment implements View.OnClickListener, CourseDetailView {

	@BindView(7162) TextView mTvCountDownTime;
	@BindView(5680) CourseDetailCellView mCourseRecordCellView;
	@BindView(6135) WebImageView mIvTeaPic;
	@BindView(5791) TextView mTvCourseUnit;
	@BindView(5788) TextView mTvCourseTime;
	@BindView(5789) TextView mTvCourseTitle;
	@BindView(7177) TextView mTvTeaName;
	@BindView(5785) CourseDetailItemView mCourseDetailItemView;
	@BindView(5682) CourseDetailCellView mDownloadPdfCellView;
	@BindView(5610) Button mBtnCancel;
	@BindView(7141) TextView mTvCancelNotice;
	@BindView(7529) View mViewTopCancel;
	@BindView(7530) View mViewTopCancelNotice;
	@BindView(5793) View mTopCellView;

	// 课程数据
	private Course1v1DetailBean mData;
	/**
	 * Set only by setPatentFrag, and only when the parent is a BigCourse26DetailFragment; while it
	 * is null, a tap on enter-class does nothing.
	 */
	public BigCourse26DetailFragment mParent;
	private CourseDetailViewModel mCourseViewModel; // 取消课程viewModel
	/**
	 * Built on the first showCancelDialog call and reused after that, so its title and message are
	 * fixed when it is first created.
	 */
	private TalkAlertDialog mCancelDialog; // 取消课程的弹窗

	@Override
	public boolean needEventBus() {
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_course_detail_sync;
	}

	@Override
	public void initParam(@NonNull Bundle bundle) {
		mCourseViewModel = createStateful(CourseDetailViewModel.class);
		// A null result shows the generic cancel error. A successful one sets the global cancelled
		// flag and finishes the hosting activity. A failure shows the server's remindMsg, or the
		// generic text when that is empty.
		mCourseViewModel.publicResultAlt.observe(this, publicBeanRep -> {
			if (publicBeanRep == null) {
				PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_cancel_error"));
			} else {
				if (publicBeanRep.isSuccessful()) {
					GlobalParams.courseCancelled = true;
					if (getActivity() != null) getActivity().finish();
				} else {
					PromptManager.showToast(TextUtils.isEmpty(publicBeanRep.remindMsg) ? ResourceUtil.getLocalizedString("course_detail_cancel_error") : publicBeanRep.remindMsg);
				}
			}
		});
		// With no bundle, or no serialized "data" entry, nothing is filled until updateCourseInfo
		// supplies a bean.
		if (bundle == null) return;
		// 拿到1v1课程数据data
		mData = (Course1v1DetailBean) bundle.getSerializable("data");
		if (mData == null) return;
		handleFillData(mData);
	}

	@Override
	public void initView(@NonNull View view) {
		if (view == null) return;
		ButterKnife.bind(this, view);

		mCourseDetailItemView.resetItemViews();
		mBtnCancel.setText(getRString("course_detail_cancel_btn"));
	}

	@Override
	public void loadData() {
	}

	@Override
	@OnClick({R2.id.rl_enterclass, R2.id.cell_download_pdf, R2.id.btn_cancel, R2.id.cell_course_record})
	public void onClick(View view) {
		// Every return below calls onClickEventExit to match this enter call, so any new early
		// return must do the same.
		NBSActionInstrumentation.onClickEventEnter(view);
		// 拿到1v1课程bean
		if (mData == null) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		int id = view.getId();
		if (id == R.id.rl_enterclass) {
			// Rapid repeat taps are dropped so that entering the classroom is not requested twice.
			if (ClickThrottle.isFastClick()) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// 进教室
			if (DebugConfig.isOneHourOpen) {
				if (mParent != null) mParent.enterClass(mData);
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// 状态为0时不能进教室
			int classRoomStatus = (int) view.getTag();
			if (classRoomStatus == 0) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (mParent != null) mParent.enterClass(mData);
		} else if (id == R.id.cell_download_pdf) {
			PageRouterUtil.goMupdfActivity(getActivity(), mData.getPdfUrls(), getRString("course_detail_teaching_material"), mData.audioUrl);
		} else if (id == R.id.cell_course_record) {
			// The tag is the lookBack RecordItem stored by handleMenus; if no such item was stored
			// it is null and the tap does nothing.
			RecordItem item = (RecordItem) view.getTag();
			if (item == null) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// 未开启课程回放
			if (item.status != 1) {
				PromptManager.showToast(item.clickTip);
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// 课程回放视频地址为空
			if (CollectionUtils.isEmpty(item.multiVideoUrl)) {
				PromptManager.showToast(getRString("net_error_data_again"));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// The video list is only checked for being non-empty; the page that opens is the
			// item's h5CoursePlayback address.
			CourseNavigator.openWebGames(getContext(), item.h5CoursePlayback);
		} else if (id == R.id.btn_cancel) {
			// 弹框提示取消课程的事项
			showCancelDialog(getContext());
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void setPatentFrag(BaseFragment parent) {
		if (parent instanceof BigCourse26DetailFragment) {
			mParent = (BigCourse26DetailFragment) parent;
		}
	}

	@Override
	public void updateCourseInfo(Course1v1DetailBean courseDetailBean) {
		// A null bean is ignored, so the data already shown stays on screen.
		if (courseDetailBean == null) return;
		this.mData = courseDetailBean;
		handleFillData(courseDetailBean);
	}

	/**
	 * 显示取消课程dialog
	 */
	private void showCancelDialog(Context context) {
		if (mCancelDialog == null) {
			mCancelDialog = new TalkAlertDialog(context, R.style.dialog_untran)
					.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
					.withTitleColor("#020202")
					.withMessage(ResourceUtil.getLocalizedString("common_dialog_cancel_course_desc"))
					.withMessageColor("#000000")
					.withEffect(Effectstype.FadeIn)
					.isCancelableOnTouchOutside(false);
		}
		// Returning while the dialog is shown stops repeated taps from calling show again.
		if (mCancelDialog.isShowing()) return;
		// Button texts and listeners are set again on every call; the confirm listener reads mData
		// when clicked, so it uses the course most recently filled.
		mCancelDialog.withButton1TextColor("#020202")
				.withButton2TextColor("#020202")
				.withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
				.withButton2Text(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"))
				.setButton1Click(view -> {
					NBSActionInstrumentation.onClickEventEnter(view);
					mCancelDialog.dismiss();
					// 网络请求取消当前课程
					if (mData == null) {
						PromptManager.showToast(getRString("net_error_data_again"));
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					// The result comes back through publicResultAlt, which is observed in
					// initParam.
					mCourseViewModel.loadPublicBeanAlt(mData.originalId, mData.courseId);
					NBSActionInstrumentation.onClickEventExit();
				})
				.setButton2Click(view -> {
					NBSActionInstrumentation.onClickEventEnter(view);
					mCancelDialog.dismiss();
					NBSActionInstrumentation.onClickEventExit();
				})
				.show();
	}

	// 填充数据
	private void handleFillData(Course1v1DetailBean bean) {
		// 设置课程相关信息
		// 顶级单元名称为空时只展示子单元名称
		if (!TextUtils.isEmpty(bean.courseTopName)) {
			// For example, top name "Unit 1" and sub name "Lesson 2" show as "Unit 1>Lesson 2".
			mTvCourseUnit.setText(String.format("%s>%s", bean.courseTopName, bean.courseSubName));
		} else {
			mTvCourseUnit.setText(bean.courseSubName);
		}
		mTvCourseTitle.setText(bean.courseName);
		// The start time is formatted with year, month and day, the end time with only hour and
		// minute.
		mTvCourseTime.setText(getRString("tab_select_class_time") + String.format("：%s~%s",
				getTime(bean.startTimestamp, true),
				getTime(bean.endTimestamp, false))
		);
		mIvTeaPic.displayImage2(bean.teachPic, R.drawable.tea);
		mTvTeaName.setText(bean.teachName);
		mCourseDetailItemView.setData(bean);

		if (bean.isFinish == 0) { // 未上课
			// Milliseconds until start, measured against the bean's serviceTime rather than the
			// device clock. For example, 1,500,000 ms gives minute 25 and the text shows 26; any
			// positive gap under 60,000 ms gives minute 0 and shows 1.
			long startTime = bean.startTimestamp - bean.serviceTime;
			long minute = startTime / 1000 / 60;
			// 小于1小时设置显示进教室还剩的时间
			if ((minute < 60) && startTime > 0) {
				mTvCountDownTime.setVisibility(View.VISIBLE);
				mTvCountDownTime.setText(ResourceUtil.formatString("course_detail_m_attend_class", minute + 1));
			} else {
				mTvCountDownTime.setVisibility(View.GONE);
			}
			// 课程回放入口隐藏
			mCourseRecordCellView.setVisibility(View.GONE);
			// 试听课取消按钮
			int cancelTime = (int) (bean.cancelTime * (3600 * 1000F)); // 取消课程的时间 小时 -> 毫秒
			// The cancel button and its divider show only when this result is true and the course
			// has isExperience == 1.
			boolean isValid = TimeUtils.isExpired(bean.startTimestamp, bean.serviceTime, cancelTime);
			if (bean.isExperience == 1 && isValid) {
				// 显示取消、说明line
				mBtnCancel.setVisibility(View.VISIBLE);
				mViewTopCancel.setVisibility(View.VISIBLE);
			} else {
				mBtnCancel.setVisibility(View.GONE);
				mViewTopCancel.setVisibility(View.GONE);
			}
			// 文案说明
			if (!TextUtils.isEmpty(bean.cancelCourseNotify)) {
				// The notice row is only made visible here and is never hidden in this branch, so
				// with empty text it keeps whatever visibility it already had.
				mTvCancelNotice.setText(bean.cancelCourseNotify);
				mViewTopCancelNotice.setVisibility(View.VISIBLE);
			}
		} else { // 上完课
			// After class, the cancel controls are hidden and the replay cell is shown.
			// handleMenus runs after that and may hide the cell again based on the lookBack item.
			mBtnCancel.setVisibility(View.GONE);
			mViewTopCancel.setVisibility(View.GONE);
			mTvCancelNotice.setVisibility(View.GONE);
			// 课程回放入口显示
			mCourseRecordCellView.setVisibility(View.VISIBLE);
			handleMenus(bean.menus);
		}
		// 讲义地址和课程链接都不为空时才显示讲义入口
		if (!CollectionUtils.isEmpty(bean.getPdfUrls()) && !TextUtils.isEmpty(bean.courseUrl)) {
			mDownloadPdfCellView.setVisibility(View.VISIBLE);
		} else {
			mDownloadPdfCellView.setVisibility(View.GONE);
		}
		// 如果课程回放和讲义都不显示，则上方的top线不显示
		if (mCourseRecordCellView.getVisibility() == View.GONE && mDownloadPdfCellView.getVisibility() == View.GONE) {
			mTopCellView.setVisibility(View.GONE);
		} else {
			mTopCellView.setVisibility(View.VISIBLE);
		}
	}

	// 处理菜单
	private void handleMenus(List<RecordItem> menus) {
		// A null list counts as empty. The replay cell then stays visible with no tag, so tapping
		// it returns early in onClick.
		int size = menus == null ? 0 : menus.size();
		for (int i = 0; i < size; i++) {
			RecordItem item = menus.get(i);
			// Only lookBack items matter; if several match, the last one sets the visibility and
			// the tag.
			if (item != null && TextUtils.equals(item.type, "lookBack")) {
				mCourseRecordCellView.setVisibility((item.isShow == 1) ? View.VISIBLE : View.GONE);
				mCourseRecordCellView.setTag(item);
			}
		}
	}

	// 接收eventBus事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onExitClassRoomEvent(JsBridgeEvent event) {
		// Any other event type falls through with no effect.
		switch (event.type) {
			case 10009: // 退出教室事件
				if (mData != null && mData.isExperience == 1) { // 试听课
					checkPopUp(); // 退出教室取消课程的弹窗显示与否
				}
				break;
		}
	}

	/**
	 * 是否显示取消提示弹窗
	 */
	private void checkPopUp() {
		// mData is non-null here because the only caller checks it. Timestamps are sent in seconds
		// (milliseconds divided by 1000), and courseType is fixed at "26".
		PostRequest request = HttpClientManager.newParamRequest(ApiConfig.BASE_URL + "/ClassRoom/classRoomPopUp")
				.params("courseType", "26")
				.params("appointId", mData.originalId)
				.params("startTime", mData.startTimestamp / 1000)
				.params("endTime", mData.endTimestamp / 1000);
		request.execute(new FastBaseRespCallback<FastBaseResp<PopUpInfo>>() {
			@Override
			public void onSuccessBiz(FastBaseResp<PopUpInfo> response) {
				Activity activity = getActivity();
				// The response can arrive after the page is gone, so a missing or finishing
				// activity drops it.
				if (activity == null || activity.isFinishing()) return;
				if (response.isSuccessful()) {
					PopUpInfo popUpInfo = response.res;
					// Any showFlag other than 0 shows the dialog.
					if (popUpInfo.showFlag == 0) { // 不显示弹窗
						return;
					}
					// 显示弹窗
					TalkJuniorDialog dialog = new TalkJuniorDialog(getActivity());
					dialog.withMessage(popUpInfo.description)
							.setPositiveButton(popUpInfo.buttonName, view -> {
								NBSActionInstrumentation.onClickEventEnter(view);
								// The button opens jumpUrl as a web page and then closes the
								// dialog.
								PageRouterUtil.openWebPage(activity, popUpInfo.jumpUrl, null);
								dialog.dismiss();
								NBSActionInstrumentation.onClickEventExit();
							});
					dialog.show();
				}
			}

			@Override
			public void onErrorBiz(int errCode, String errMsg) {
			}
		});
	}

	/**
	 * The popup-check payload; the JSONField annotations map the server keys isShow, desc and
	 * btnName to differently named fields.
	 */
	private static class PopUpInfo {
		@JSONField(name = "isShow")
		public int showFlag;   // 是否显示弹窗，0不显示
		@JSONField(name = "desc")
		public String description;  // 描述文案
		@JSONField(name = "btnName")
		public String buttonName;  // 跳转按钮文案
		@JSONField(name = "jumpUrl")
		public String jumpUrl;       // 跳转链接
	}

	/**
	 * 时间戳转换时间格式
	 *
	 * @param millisecond 毫秒
	 * @param showYear    是否展示年
	 * @return 格式化后的时间
	 */
	private String getTime(long millisecond, boolean showYear) {
		// A new formatter is made on each call and set to the zone from
		// TimeZoneUtils.getDefaultTimeZone, so both times on the page use that zone.
		Date date = new Date(millisecond);
		// 这里设置00:00 格式的时间显示规则
		SimpleDateFormat format;
		if (showYear) {
			format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
		} else {
			format = new SimpleDateFormat("HH:mm", Locale.CHINESE);
		}
		format.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
		return format.format(date);
	}

}
