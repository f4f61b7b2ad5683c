/*
 * Shows a course's detail page by choosing one fragment from a lesson type and placing it in a
 * single container. initParam reads that type from the bundle it is given, saves it with SpUtil,
 * or reads the saved value back when the bundle is null. loadData then puts the matching fragment
 * in place, with the intent extras as its arguments. Permission results, activity results and back
 * presses are passed on to that fragment. Closing is gated: a referral highlight dialog may appear
 * first, then a review request that ends the activity through a callback, and a TalkClassEvent
 * with cmd 2032 skips both.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.AppReviewManager;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.record.audio.util.Logger;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bridge.message.JsBridgeEvent;
import listener.OnBackPressedListener;

@NBSInstrumented
@Route(path = "/coursedetail/CourseDetail")
public class CourseDetailActivity extends BaseActivity {
	public static final String TAG = "CourseDetailActivity";

	private static final String STATE_LESSON_TYPE = "state_lesson_type";

	/**
	 * Set by putFragment and null until loadData adds a fragment, so callbacks that arrive earlier
	 * find nothing to forward to.
	 */
	private BaseFragment mCurrentFrag;
	private int mLessonType;
	/**
	 * Set only by onCourseDetailEvent, so finish skips both the referral dialog and the review
	 * request.
	 */
	private boolean isForceFinish = false;
	/**
	 * After the dialog has shown once, the next finish call goes straight to super.finish without
	 * the review request.
	 */
	private boolean mReferralDialogHandledOnExit = false;

	/**
	 * Posts to the default EventBus; a TalkClassEvent reaches onCourseDetailEvent in any instance
	 * that is registered, since needEventBus returns true.
	 */
	public static void postCourseDetail(TalkClassEvent event) {
		org.greenrobot.eventbus.EventBus.getDefault().post(event);
	}

	public static void postCourseDetail(JsBridgeEvent event) {
		org.greenrobot.eventbus.EventBus.getDefault().post(event);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_course_detail;
	}

	@Override
	public void initParam(@Nullable Bundle Bundle) {
		initTitle(R.drawable.ic_back_black, ResourceUtil.getLocalizedString("course_detail_title"), 0);
		if (Bundle != null) {
			// A missing key gives 1, which loadData maps to Course1v1DetailFragment.
			mLessonType = Bundle.getInt("key_lesson_type", 1);
			// Saved so that a later call with a null bundle reuses the last type.
			SpUtil.putInt("key_lesson_type", mLessonType);
		} else {
			mLessonType = SpUtil.getInt("key_lesson_type");
		}
		Logger.log(TAG, "initParam 课程详情类型 >>>> bundle=" + Bundle + ", mLessonType=" + mLessonType);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		// Reset only on a fresh start, so a recreated activity keeps its referral dialog state.
		if (savedInstanceState == null) {
			ReferralDialogManager.reset();
		}
		// With no saved state, fragments are not restored, and the container holds only what
		// loadData adds.
		super.onCreate(null); // 传入null，不恢复Fragment状态
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void initView(@Nullable View rootView) {
		ButterKnife.bind(this);
		EdgeToEdgeUtil.applyBottomInsetListener(findViewById(R.id.fl_course_detail_container));
	}

	@Override
	public void loadData() {
		Bundle bundle = getIntent().getExtras();
		Logger.log(TAG, "课程详情类型 >>>> " + mLessonType);
		// Several types share one fragment (1, 10 and 11; 23 and 26); any other value, including
		// 0, shows the empty-page message instead.
		if (mLessonType == 1 || mLessonType == 10 || mLessonType == 11) {
			putFragment(new Course1v1DetailFragment(), bundle);
		} else if (mLessonType == 7) {
			putFragment(new UrCourseDetailFragment(), bundle);
		} else if (mLessonType == 8) {
			putFragment(new MultiCourseDetailFragment(), bundle);
		} else if (mLessonType == 26 || mLessonType == 23) {
			putFragment(new BigCourse26DetailFragment(), bundle);
		} else if (mLessonType == 5) {
			putFragment(new FeaturedClassFragment(), bundle);
		} else if (mLessonType == 2) {
			putFragment(new SmallCourseFragment(), bundle);
		} else if (mLessonType == 29) {
			putFragment(new CNPreClassDetailFragment(), bundle);
		} else {
			showPageEmptyContent(getRString("coursecourse_detail_upload_fail_try_again"));
		}
	}

	@Override
	public boolean needEventBus() {
		return true;
	}

	/**
	 * 添加Fragment
	 */
	private void putFragment(BaseFragment fragment, Bundle bundle) {
		// Recorded before the commit so that forwarded callbacks reach the new fragment.
		mCurrentFrag = fragment;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The arguments are the intent extras as they are and may be null.
		fragment.setArguments(bundle);
		transaction.replace(R.id.fl_course_detail_container, fragment, fragment.getClass().getSimpleName());
		// Lets the replacement run even after state has been saved, at the cost of its being lost
		// if that state is later restored.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		mCurrentFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		DataCollect.onPvEvent(this, "PG_Course_Management");
		// Cleared on every resume.
		GlobalParams.isMicOn = false;
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	//touch
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mCurrentFrag != null) {
			mCurrentFrag.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// A fragment that implements the listener takes over back handling completely, and
		// super.onBackPressed is not called.
		if (mCurrentFrag != null && mCurrentFrag instanceof OnBackPressedListener) {
			((OnBackPressedListener)mCurrentFrag).onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void finish() {
		// The first normal finish may stop at the referral dialog; if none shows, the review
		// manager decides when super.finish runs, through the lambda.
		if (!isForceFinish && !mReferralDialogHandledOnExit) {
			if (ReferralDialogManager.showHighlightDialog(this, "detail_back")) {
				mReferralDialogHandledOnExit = true;
				return;
			}
			AppReviewManager.INSTANCE.requestReviewIfEligible(this, "PG_CLASS_DETAIL",
					() -> super.finish());
			return;
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Reset only when really closing, not when the activity is destroyed for recreation.
		if (isFinishing()) {
			ReferralDialogManager.reset();
		}
		super.onDestroy();
	}

	/**
	 * 点击返回键，触发的事件
	 */
	@Override
	public void onClickLeft() {
		super.onClickLeft();
		// 用于埋点
		MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "backButton");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCourseDetailEvent(TalkClassEvent event) {
		// Other cmd values are ignored.
		if (event.cmd == 2032) {
			isForceFinish = true;
			finish();
		}

	}

	@Override
	public void onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this);
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this);
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onStop() {
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}

}
