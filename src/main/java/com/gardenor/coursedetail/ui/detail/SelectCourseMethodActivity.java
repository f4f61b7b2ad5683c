/*
 * Lets the user choose how one booked lesson is attended (QQ, Skype, the AC options or phone) and
 * sends that choice for the appointment. init looks up views inside mView, so setLayout must run
 * before it; refresh then runs init, setEventListener and initData in that order. initData reads
 * the intent extras, preselects the current type and starts a load (tag 1001). Its result reaches
 * onPostExecute, which decides which rows are visible and fills in the stored QQ and Skype
 * accounts. Row and check box clicks keep one box checked and set mTeachType; the confirm button
 * validates the choice and starts an update (tag 1002), whose reply is also handled in
 * onPostExecute.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.LessionWayBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AsyncTaskBase.TaskCallback;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.dao.ClassApplyApi;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 选择上课方式界面
 */
@NBSInstrumented
public class SelectCourseMethodActivity extends AbsBaseActivity implements TaskCallback{
	// QQ输入框
	private EditText mEtTestQQ;
	/** 51talk AC */
	private RelativeLayout mRlAc, mRlAppAc;
	/**
	 * Two of the five mutually exclusive boxes; setCheckType clears all five before it checks one.
	 */
	private CheckBox mCheckBoxAc, mCheckBoxAppAc;
	private TextView tv_ac;
	// skype输入框
	private EditText mEtTestSkype;
	//QQ、Skype选项容器
	private RelativeLayout mRlQQ, mRlSkype;
	
	/**
	 * Shown instead of the AC rows when mIsAcTea is false, as decided in onPostExecute.
	 */
	private RelativeLayout mNoAcLayout;
	// QQ按钮
	private CheckBox mCheckBoxQQ;
	// Skype按钮
	private CheckBox mCheckBoxSkype;
	// 手机
	private RelativeLayout rl_phone;
	private CheckBox mCheckBoxPhone;
	
	/**
	 * Its click runs setAppointTeachType.
	 */
	private Button mBtYuekeOk;

	/**
	 * Also used by the static nested TeachTypeUpdater, which cannot reach instance fields.
	 */
	protected static final String TAG = SelectCourseMethodActivity.class.getSimpleName();
	private Context mContext = this;
	
	private View mView;
	/**
	 * Replaced by the "appointId" extra in initData, so it is null if the extra is absent.
	 */
	private String mAppointId = "";
	/**
	 * Selection key sent by the update task: "qq", "skype", "51TalkAC", "phone", or the server
	 * value LessionWayBean.app. It starts from the "teachType" extra.
	 */
	private String mTeachType;
	/**
	 * Trimmed QQ or Skype text, or "" for the AC, phone and "51TalkApp" keys; it is set only in
	 * setAppointTeachType.
	 */
	private String mTeachValue;
	//是否支持电话
	private String mIsSupportPhone;
	/**
	 * From the "isAcTea" extra; it chooses between the AC rows and mNoAcLayout once the load
	 * returns.
	 */
	private boolean mIsAcTea = false;
	/**
	 * Stays null until task 1001 returns a bean, and also when the load fails. Until then a click
	 * on the app AC option does not change mTeachType.
	 */
	private LessionWayBean mLessionWayBean = null;
	/** 约课方式：1为免费体验课，0为普通约课 */
	private String mAppointType = "0";
	/**
	 * tvIntroduce and mTvIntroduceApp are only made visible for free appointments in initData.
	 */
	private TextView tvIntroduce;
	private View mTvIntroduceApp;
	
	@Override
	public void onCreate(Bundle bundle) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(bundle);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void init() {
		super.init();
		
		// 设置返回按钮的图标
		Drawable back = getResources().getDrawable(com.gardenor.coursedetail.R.drawable.ic_back_black);
		initTitle(back, ResourceUtil.getLocalizedString("class_attend_device"), "");
		// Some views are found through mView and some through the activity; both work because
		// setLayout passed mView to setContentView.
		tv_ac = (TextView) mView.findViewById(R.id.tv_ac);
		mEtTestQQ = (EditText) mView.findViewById(R.id.et_test_qq);
		mEtTestSkype = (EditText) mView.findViewById(R.id.et_test_skype);
		mRlQQ = (RelativeLayout) mView.findViewById(R.id.rl_qq);
		mRlSkype = (RelativeLayout) mView.findViewById(R.id.rl_skype);
		mCheckBoxQQ = (CheckBox) mView.findViewById(R.id.cb_change_qq);
		mCheckBoxSkype = (CheckBox) mView.findViewById(R.id.cb_change_skype);
		// AC
		mRlAc = (RelativeLayout) findViewById(R.id.rl_ac);
		mCheckBoxAc = (CheckBox) findViewById(R.id.cb_change_ac);
		mRlAppAc = (RelativeLayout)findViewById(R.id.rl_change_AppAc);
		mCheckBoxAppAc = (CheckBox) findViewById(R.id.cb_change_AppAc);
		// 非AC教师
		mNoAcLayout = (RelativeLayout)findViewById(R.id.rl_changemethod_no_ac);
		// 手机
		rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
		mCheckBoxPhone = (CheckBox) findViewById(R.id.cb_change_phone);
		
		mBtYuekeOk = (Button) findViewById(R.id.bt_yuekeOk);
		tvIntroduce = (TextView) findViewById(R.id.tv_introduce);
		mTvIntroduceApp = findViewById(R.id.tv_introduce_app);
		
		// initData replaces this text with the free or the regular variant.
		tv_ac.setText(getRString("course_class_mode_type_ac_desc"));
		ResourceUtil.setText(findViewById(R.id.tv_change_AppAc), "course_class_mode_type_ac_long");
		ResourceUtil.setText(findViewById(R.id.tv_method_tea_no_ac), "course_class_mode_type_ac_desc");
		ResourceUtil.setText(findViewById(R.id.tv_introduce_app), "coursedetail_xml_mobile_class_tips");
		ResourceUtil.setText(findViewById(R.id.tv_method_tea_no_ac_desc), "xml_not_supported_foreign_teachers");
		
		mEtTestSkype.setHint(ResourceUtil.getLocalizedString("account_xml_edit_skype"));
		mEtTestQQ.setHint(ResourceUtil.getLocalizedString("account_xml_edit_qq"));
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		intent.getIntExtra("tag", 0);
		mTeachType = intent.getStringExtra("teachType");
		mAppointId = intent.getStringExtra("appointId");
		mIsAcTea = intent.getBooleanExtra("isAcTea", false);
		mIsSupportPhone = intent.getStringExtra("isSupportPhone");
		
		String appType = intent.getStringExtra("appointType");
		// A "free" appointment sets mAppointType to "1", shows the app AC row and both
		// introductions, and hides Skype. mAppointType is sent with the load, so this must run
		// before getUserLesssionType.
		if(TextUtils.equals("free", appType)){
			mRlAppAc.setVisibility(View.VISIBLE);
			mAppointType = "1";
			tv_ac.setText(ResourceUtil.getLocalizedString("coursedetail_select_course_method_pc"));
			tvIntroduce.setVisibility(View.VISIBLE);
			mTvIntroduceApp.setVisibility(View.VISIBLE);
			mRlSkype.setVisibility(View.GONE);
		}else{
			tv_ac.setText(getRString("course_class_mode_type_ac_long"));
		}
		// Preselection uses only the intent extra, because the server data has not arrived yet.
		setDefSelected();
		getUserLesssionType();
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		// Only the AC check box gets a listener; mRlAc itself is not registered here.
		mRlAppAc.setOnClickListener(this);
		mCheckBoxAppAc.setOnClickListener(this);
		mRlQQ.setOnClickListener(this);
		mRlSkype.setOnClickListener(this);
		mCheckBoxQQ.setOnClickListener(this);
		mCheckBoxSkype.setOnClickListener(this);
		mCheckBoxAc.setOnClickListener(this);
		rl_phone.setOnClickListener(this);
		mCheckBoxPhone.setOnClickListener(this);
		mBtYuekeOk.setOnClickListener(this);
	}

	@Override
	public void setLayout() {
		super.setLayout();
		mView = initLayout(R.layout.activity_course_testcourse_mod_classtype);
		setContentView(mView);
	}

	@Override
	public void refresh() {
		// A refresh starts a new 1001 request and resets the preselection from the intent.
		init();
		setEventListener();
		initData();
	}

	/**
	 * 获取该老师的上课方式
	 */
	private void getUserLesssionType() {
		// Without a network a prompt is shown and nothing is requested, so the rows keep their
		// layout state and mLessionWayBean stays null.
		if (!NetworkUtils.isNetworkConnected(this)) {
			PromptManager.showNoNetWork(mContext);
			return;
		}
		PromptManager.showProgressDialog(this);
		// This activity serves as both context and callback; tag 1001 selects the load branch of
		// onPostExecute.
		new LessonWayLoader(this, this, 1001, mAppointType).execute(new Void[0]);
	}

	/**
	 * 设置默认的选项信息
	 */
	private void setDefSelected() {
		// A null or unknown teachType leaves the boxes as the layout set them. "51TalkApp" checks
		// its box without clearing the others.
		if ("skype".equals(mTeachType)) {
			setCheckType(mCheckBoxSkype);
		} else if ("qq".equals(mTeachType)) {
			setCheckType(mCheckBoxQQ);
		} else if ("51TalkAC".equals(mTeachType)) {
			setCheckType(mCheckBoxAc);
		} else if ("phone".equals(mTeachType)) {
			setCheckType(mCheckBoxPhone);
		}else if("51TalkApp".equals(mTeachType)){
			mCheckBoxAppAc.setChecked(true);
		}
	}

	/**
	 * 设置选项的状态
	 * 
	 * @param cb 要选中的选项
	 */
	private void setCheckType(CheckBox cb) {
		// Clearing all five first leaves exactly one box checked. For example, tapping QQ after
		// Skype leaves only QQ checked. A tap on an already checked box toggles it off, then this
		// call sets it back on.
		mCheckBoxQQ.setChecked(false);
		mCheckBoxSkype.setChecked(false);
		mCheckBoxAc.setChecked(false);
		mCheckBoxPhone.setChecked(false);
		mCheckBoxAppAc.setChecked(false);
		cb.setChecked(true);
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		// Pressing the first button of the success dialog also closes this screen.
		finish();
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		super.onClick(v);
		// Clicks that arrive while finishing are dropped, and the instrumentation exit is still
		// called to match the enter.
		if (isFinishing()) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		int id = v.getId();
		if (id == R.id.rl_qq || id == R.id.cb_change_qq) {
			setCheckType(mCheckBoxQQ);
			mTeachType = "qq";
		} else if (id == R.id.rl_skype || id == R.id.cb_change_skype) {
			setCheckType(mCheckBoxSkype);
			mTeachType = "skype";
		} else if (id == R.id.cb_change_ac) {
			setCheckType(mCheckBoxAc);
			mTeachType = "51TalkAC";
		} else if (id == R.id.rl_change_AppAc || id == R.id.cb_change_AppAc) {
			setCheckType(mCheckBoxAppAc);
			// The app option's key comes from the server. Before the load returns, the app box is
			// checked but mTeachType keeps its previous value.
			if(mLessionWayBean!=null){
			    mTeachType = mLessionWayBean.app;
			}
		} else if (id == R.id.rl_phone || id == R.id.cb_change_phone) {
			setCheckType(mCheckBoxPhone);
			mTeachType = "phone";
		} else if (id == R.id.bt_yuekeOk) {
			setAppointTeachType();
		} else {
			super.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 设置修改上课类型
	 */
	private void setAppointTeachType() {
		// Proceeds only when getWifi or getNetWork reports a connection.
		if (!getWifi() && !getNetWork()) {
			PromptManager.showNoNetWork(this);
			return;
		}
		// When StringUtils.isWhitespaceString reports the type as empty, a toast asks for a style
		// and nothing is sent.
		if (StringUtils.isWhitespaceString(mTeachType)) {
			PromptManager.showToast(ResourceUtil.getLocalizedString("confirm_appointment_learning_style"));
			return;
		}
		
		if ("qq".equals(mTeachType)) {
			mTeachValue = mEtTestQQ.getText().toString().trim();
		} else if ("skype".equals(mTeachType)) {
			mTeachValue = mEtTestSkype.getText().toString().trim();
		} else if ("51TalkAC".equals(mTeachType)) {
			mTeachValue = "";
		} else if ("phone".equals(mTeachType)) {
			mTeachValue = "";
		} else if("51TalkApp".equals(mTeachType)){
			// A server app key other than "51TalkApp" matches no branch, so mTeachValue keeps its
			// earlier value.
			mTeachValue = "";
		}
		
		// QQ和Skype方式必须填写账号
		if (("qq".equals(mTeachType) || "skype".equals(mTeachType))
				&& StringUtils.isWhitespaceString(mTeachValue)) {
			// The type key itself is formatted into the message, for example "qq".
			PromptManager.showToast(ResourceUtil.formatString("coursedetail_select_course_method_num", mTeachType));
			return;
		}

		PromptManager.showProgressDialog(this);
		// Tag 1002 sends the appointment id, type and value; the reply goes to the second branch
		// of onPostExecute.
		new TeachTypeUpdater(this, mAppointId, mTeachType, mTeachValue, this, 1002).execute(new Void[0]);
	}

	@Override
	public void onPostExecute(Object result, int tag) {
		// Results that arrive after finish() has begun are dropped before any view is touched.
		if (isFinishing()) {
			return;
		}
		// Both requests open the progress dialog, so it is closed for either tag.
		PromptManager.closeProgressDialog();
		if (tag == 1001) {
			mLessionWayBean = (LessionWayBean) result;
			// A failed or empty load gives null; the rows then keep their current visibility.
			if (null == mLessionWayBean) {
				PromptManager.showToast(getRString("common_operation_failed_try"));
				return;
			}
			// "n" hides the phone row. Otherwise the row is shown only when bean.phone is not
			// blank, and it is never hidden in that branch.
			if("n".equals(mIsSupportPhone)){//是否显示电话上课方式
				rl_phone.setVisibility(View.GONE);
			}else{
				if(!StringUtils.isWhitespaceString(mLessionWayBean.phone)){
					rl_phone.setVisibility(View.VISIBLE);	
				}
			}
			if (mIsAcTea) {// 显示AC说明
				mRlAc.setVisibility(View.VISIBLE);
				//隐藏通用AC老师
				mNoAcLayout.setVisibility(View.GONE);
				// For AC teachers the app AC row follows bean.app, which overrides the VISIBLE set
				// for free appointments in initData.
				if (StringUtils.isNotEmptyTrimmed(mLessionWayBean.app)) {
					mRlAppAc.setVisibility(View.VISIBLE);
				}else{
					mRlAppAc.setVisibility(View.GONE);
				}
				
			} else {// 隐藏AC说明
				// Non-AC teachers never see the app AC row, not even for free appointments.
				mRlAppAc.setVisibility(View.GONE);
				//隐藏关于AC的所有说明
				mRlAc.setVisibility(View.GONE);
				//显示通用AC老师
				mNoAcLayout.setVisibility(View.VISIBLE);
			}
			final String qq = mLessionWayBean.qq;
			final String skype = mLessionWayBean.skype_id;
			// The literal text "null" is treated like an empty value so it never fills the field.
			// A real value replaces whatever the user typed.
			if (StringUtils.isNotEmptyTrimmed(qq) && !("null".equals(qq))) {
				mEtTestQQ.setText(qq);
			}

			if (StringUtils.isNotEmptyTrimmed(skype) && !("null".equals(skype))) {
				mEtTestSkype.setText(skype);
			}
			
			// QQ is hidden only when mAppointType is "1" and GlobalParams.isFlagBit0Set() returns
			// true; in every other case it is made visible.
			boolean hideQQ = TextUtils.equals("1", mAppointType) && GlobalParams.isFlagBit0Set();
			mRlQQ.setVisibility(hideQQ ? View.GONE : View.VISIBLE);
		}
		if (tag == 1002) {
			PublicBeanRep publicBeanRep = (PublicBeanRep) result;
			if (null == publicBeanRep) {
				// A null reply from the update opens the error screen.
				PromptManager.toPostErrorActivity(mContext);
				return;
			} else {
				// Code "1" shows remindMsg in a one-button dialog; any other code only shows
				// remindMsg as a toast.
				if ("1".equals(publicBeanRep.code)) {
					showOptionDialog(publicBeanRep.remindMsg, ResourceUtil.getLocalizedString("common_dialog_go_it_btn"), "");
					// 更新了上课方式后，需要重新请求服务器获取信息数据
					GlobalParams.needRefreshClassInfo = true;
					GlobalParams.isNetworkOk = true;
				} else {
					PromptManager.showToast(publicBeanRep.remindMsg);
				}
			}
		}
	}

	/**
	 * 获取用户上课方式
	 */
	@NBSInstrumented
	private static class LessonWayLoader extends AsyncTaskBase {

		/**
		 * 上课类型
		 */
		String wAppointType;

		/**
		 * appointType is "0" or "1" and is passed to the lesson-way request.
		 */
		public LessonWayLoader(Activity context, TaskCallback mTaskCallback, int tag, String appointType) {
			super(context, mTaskCallback, tag);
			wAppointType = appointType;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			// The Object[] override delegates to the typed overload. The cast holds because
			// execute receives a Void[].
			LessionWayBean bean = doInBackground((Void[]) params);
			NBSRunnableInstrumentation.sufRunMethod(this);
			return bean;
		}

		protected LessionWayBean doInBackground(Void... arg0) {
			NBSRunnableInstrumentation.preRunMethod(this);
			LessionWayBean friend = null;
			try {
				// A JSONException leaves null, which onPostExecute reports as a failed operation.
				friend = ClassApplyApi.getLessonWayType(GlobalParams.lastMessage, wAppointType, mAppContext);
			} catch (JSONException e) {
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
			return friend;
		}

	}

	/**
	 * 修改上课方式
	 */
	@NBSInstrumented
	private static class TeachTypeUpdater extends AsyncTaskBase {

		private String myAppid;
		private String myTeacherType;
		private String myTeacherValue;

		public TeachTypeUpdater(Activity context, String appid, String teacherType, String teacherValue,
				TaskCallback mTaskCallback, int tag) {
			super(context, mTaskCallback, tag);
			// Values are captured when the task is built, so later edits on screen do not change
			// the request.
			myAppid = appid;
			myTeacherType = teacherType;
			myTeacherValue = teacherValue;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			PublicBeanRep rep = doInBackground((Void[]) params);
			NBSRunnableInstrumentation.sufRunMethod(this);
			return rep;
		}

		protected PublicBeanRep doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			PublicBeanRep publicBeanRep = null;
			try {
				// On a JSONException the cause is logged and null is returned, which leads to the
				// error screen.
				publicBeanRep = ClassApplyApi.setTeachType(mAppContext, GlobalParams.lastMessage, myAppid, myTeacherType,
						myTeacherValue);
			} catch (JSONException e) {
				AppLog.error(TAG, "修改某个上课方式错误的原因..." + e.toString());
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
			return publicBeanRep;
		}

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
		// The page start and end calls pair across onResume and onPause under the class's simple
		// name.
		MobclickAgent.onPageStart(SelectCourseMethodActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(SelectCourseMethodActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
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
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// Touches reach the instrumentation before normal dispatch; the return value is unchanged.
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
}
