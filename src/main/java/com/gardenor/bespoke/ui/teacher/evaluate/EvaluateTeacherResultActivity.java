/*
 * Shows a finished evaluation of a teacher's lesson as read-only, with optional paths to edit it
 * or file a complaint. initData reads the launch extras and calls getEvaluateInfo, and refresh
 * repeats that request. Course type 0 fetches an EvaluateInfoBean whose isNew flag picks either
 * the grouped-row layout or the old rating layout; any other type fetches an EvaluateBean whose
 * ratings arrive as numeric strings. Both paths stop the loading animation through onPostExecute
 * before checking success, then fill the shared views through overloaded freshUI methods, which
 * lay out the selected teacher tags two per row. Complaint launches use request code 200, and a
 * successful result hides the complaint entry.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.ApiResponse;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.EvaluateBean;
import com.gardenor.bespoke.bean.EvaluateInfoBean;
import com.gardenor.bespoke.bean.TeacherLabelBean;
import com.umeng.analytics.MobclickAgent;

import network.callback.ParsedCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程评价Activity
 */
@NBSInstrumented
@Route(path = "/bespoke/EvaluateTeacherResult")
public class EvaluateTeacherResultActivity extends AbsBaseActivity implements View.OnClickListener,
		AsyncTaskBase.TaskCallback {
	private static final int GET_EVALUATE_INFO_TAG = 1001;
	private static final int GET_SPECIAL_CLASS_EVALUATE_INFO = 1002;
	/**
	 * Held as a Context for the analytics calls; it is the activity itself, so it lives exactly as
	 * long as the activity.
	 */
	private Context mContext = this;
	private TextView mTvLoading;
	private WebImageView ivTeacherAvatar;
	private TextView tvTeacherName;
	private TextView tvEvaluateContent;

	/**
	 * Filled from launch extras in initData and reused by both requests, the complaint page and
	 * the edit screen; any extra the caller did not write stays null.
	 */
	private String mAppointId, mTeaId, mCourseID, mTeacherName, mTeacherPic;
	private String mLessonId; // 特殊课程专用

	private TextView tvTime;
	private TextView tvVideo;
	private TextView tvComplaint;
	private TextView tvThanks;
	private RatingBar rbNet;
	private RatingBar rbVoice;
	private RatingBar rbKnowledge;
	private RatingBar rbPatient;
	private RatingBar rbAtmosphere;
	private LinearLayout llOld, llNew;
	private View videoLayout;
	private LinearLayout llComplaint;
	/**
	 * 0 when launched through the overload without courseType, since getIntExtra defaults to 0;
	 * this value alone chooses which endpoint getEvaluateInfo calls.
	 */
	private int mCourseType;
	private LinearLayout llTeacherTagsContainer;
	private LinearLayout llTeacherTags;
	private LinearLayout llEvaluateContent;
	private LinearLayout llAtmosphere;
	private LinearLayout llTeacher;
	/**
	 * Zero means no row's left bar has been measured yet; the layout listener in setLeftViewH
	 * writes it once a group name has a height.
	 */
	private int leftViewH;//左侧view高度
	private LinearLayout llTagsContainer;

	@Override
	public void init() {
		super.init();
		// The title starts with a back arrow and no right action; freshUI may rebuild it with a
		// modify action once the server says the evaluation can still change.
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("bespoke_evaluate_teacher_course"));
		// Hidden at start and not made visible anywhere in this class.
		llTeacher = (LinearLayout) findViewById(R.id.ll_teacher);
		llTeacher.setVisibility(View.GONE);
		ivTeacherAvatar = (WebImageView) findViewById(R.id.iv_avatar);
		tvTeacherName = (TextView) findViewById(R.id.tv_name);
		tvTime = (TextView) findViewById(R.id.tv_time);
		tvVideo = (TextView) findViewById(R.id.tv_video);
		rbNet = (RatingBar) findViewById(R.id.rb_net);
		videoLayout = findViewById(R.id.ll_video);
		rbVoice = (RatingBar) findViewById(R.id.rb_voice);
		rbKnowledge = (RatingBar) findViewById(R.id.rb_knowledge);
		rbPatient = (RatingBar) findViewById(R.id.rb_patient);
		llAtmosphere = (LinearLayout) findViewById(R.id.ll_atmosphere);
		rbAtmosphere = (RatingBar) findViewById(R.id.rb_atmosphere);
		llTeacherTagsContainer = (LinearLayout) findViewById(R.id.ll_teacher_tags_container);
		llTeacherTags = (LinearLayout) findViewById(R.id.ll_teacher_tags);
		llEvaluateContent = (LinearLayout) findViewById(R.id.ll_evaluate_content);
		tvEvaluateContent = (TextView) findViewById(R.id.tv_evaluate_content);
		llComplaint = (LinearLayout) findViewById(R.id.ll_complaint);
		// The whole complaint row is clickable and starts hidden; freshUI shows it unless the
		// server reports that a complaint was already made.
		llComplaint.setOnClickListener(this);
		llComplaint.setVisibility(View.GONE);
		llTagsContainer = (LinearLayout) findViewById(R.id.ll_tags_container);
		tvComplaint = (TextView) findViewById(R.id.tv_complaint);
		tvThanks = (TextView) findViewById(R.id.tv_thanks);
		llOld = (LinearLayout) findViewById(R.id.ll_old);
		llNew = (LinearLayout) findViewById(R.id.ll_new);
		// 设置各控件文案
		ResourceUtil.setText(findViewById(R.id.tv_loding), "common_loading");
		ResourceUtil.setText(findViewById(R.id.tv_old), "coursedetail_xml_thanks_evaluate2");
		ResourceUtil.setText(tvThanks, "coursedetail_xml_thanks_evaluate2");
		ResourceUtil.setText(findViewById(R.id.tv_dissatisfied_tips), "xml_very_dissatisfied_tips");
		ResourceUtil.setText(findViewById(R.id.tv_my_comments), "xml_my_comments");
		ResourceUtil.setText(findViewById(R.id.tv_teacher_tags_container), "xml_foreign_teachers_label");
		ResourceUtil.setText(findViewById(R.id.tv_good_attitude), "xml_good_attitude");
		ResourceUtil.setText(findViewById(R.id.tv_atmosphere), "xml_good_attitude");
		ResourceUtil.setText(findViewById(R.id.tv_knowledge_expansion), "xml_knowledge_expansion");
		ResourceUtil.setText(findViewById(R.id.tv_foreign_teachers_standard), "xml_foreign_teachers_standard");
		ResourceUtil.setText(findViewById(R.id.tv_foreign_teachers_network), "xml_foreign_teachers_network");
		ResourceUtil.setText(findViewById(R.id.tv_oreign_teachers_video), "xml_foreign_teachers_video");
		ResourceUtil.setText(findViewById(R.id.tv_attend_classes_on_time), "xml_attend_classes_on_time");
		ResourceUtil.setText(findViewById(R.id.tv_your_score_foreign_teachers), "xml_your_score_foreign_teachers");
		ResourceUtil.setText(findViewById(R.id.tv_your_foreign_teacher), "xml_your_foreign_teacher");
		ResourceUtil.setText(findViewById(R.id.tv_time), "bespoke_evaluate_teacher_result_yes");
		ResourceUtil.setText(findViewById(R.id.tv_video), "bespoke_evaluate_teacher_result_yes");
		ResourceUtil.setText(tvComplaint, "bespoke_evaluate_teacher_result_service_satisfied");
		ResourceUtil.setText(findViewById(R.id.tv_tips), "bespoke_evaluate_teacher_complain");
		// Replaces the plain text just set on tvComplaint with a version whose trailing complaint
		// phrase is a clickable link.
		setComplaintText(getRString("bespoke_evaluate_teacher_result_service_satisfied"));
	}

	@Override
	protected void refresh() {
		super.refresh();
		// Reloads from the server so that an edit or complaint made elsewhere shows up; this is
		// the same request initData starts.
		getEvaluateInfo();
	}

	private void freshUI(EvaluateInfoBean bean) {
		// When the server forbids edits, the title is rebuilt from the text alone without the
		// modify action, so onTopRightClicked has nothing to trigger it.
		if (!bean.isCanModify) {
			initTitle(getRString("bespoke_evaluate_teacher_course"));
		} else {
			initTitle(getResources().getDrawable(R.drawable.ic_back_black),
					getRString("bespoke_evaluate_teacher_course"), getRString("bespoke_evaluate_teacher_result_modify"));
		}

		tvTime.setText(bean.isOnTime
				? getRString("bespoke_evaluate_teacher_result_yes")
				: getRString("bespoke_evaluate_teacher_result_no"));
		// Only the exact string "n" hides the video row; null or any other value shows it with the
		// first-voice answer.
		if (TextUtils.equals(bean.isShowVideo, "n")) {
			videoLayout.setVisibility(View.GONE);
		} else {
			videoLayout.setVisibility(View.VISIBLE);
			tvVideo.setText(bean.isFirstVoice
					? getRString("bespoke_evaluate_teacher_result_yes")
					: getRString("bespoke_evaluate_teacher_result_no"));
		}
		rbNet.setRating(bean.netGrade);
		rbVoice.setRating(bean.voiceGrade);
		rbKnowledge.setRating(bean.knowledgeGrade);
		rbPatient.setRating(bean.patientGrade);
		// This layout never shows the atmosphere rating; only the EvaluateBean overload fills
		// rbAtmosphere.
		llAtmosphere.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(bean.content)) {
			llEvaluateContent.setVisibility(View.VISIBLE);
			tvEvaluateContent.setText(bean.content);
		} else {
			llEvaluateContent.setVisibility(View.GONE);
		}
		// "1" means a complaint already exists, so the entry point is removed; any other value,
		// including null, offers it.
		if ("1".equals(bean.complaint)) {
			llComplaint.setVisibility(View.GONE);
		} else {
			llComplaint.setVisibility(View.VISIBLE);
		}

		showTeacherTags(bean.teaLabels);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		// Reads the extras written by either startActivity overload; the shorter overload writes
		// neither courseType nor lessonId, which leaves 0 and null here.
		mCourseType = intent.getIntExtra("courseType", 0);
		mLessonId = intent.getStringExtra("lessonId");
		mAppointId = intent.getStringExtra("appointId");
		mTeaId = intent.getStringExtra("teaId");
		mCourseID = intent.getStringExtra("courseId");
		mTeacherName = intent.getStringExtra("teaName");
		mTeacherPic = intent.getStringExtra("teaPic");
		tvTeacherName.setText(mTeacherName);
		// The second argument is the drawable shown in place of the teacher picture.
		ivTeacherAvatar.displayImage2(mTeacherPic, R.drawable.tea);
		// Runs after the ids are read because the request body is built from them.
		getEvaluateInfo();
	}

	public static void startActivity(Activity activity, @NonNull String appointId, @NonNull String courseId,
	                                 @NonNull String teaId, String teacherName, String teacherPic, int requestCode) {
		// A null caller returns without launching anything; the @NonNull id parameters are only
		// annotations and are not checked at runtime.
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity, EvaluateTeacherResultActivity.class);
		intent.putExtra("appointId", appointId);
		intent.putExtra("teaName", teacherName);
		intent.putExtra("teaPic", teacherPic);
		intent.putExtra("teaId", teaId);
		intent.putExtra("courseId", courseId);
		// Started for a result, so the caller is called back with requestCode when this screen
		// closes.
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 特殊课程评价入口
	 * @param activity           起源activity
	 * @param courseType         课程种类
	 * @param lessonId           上课id
	 * @param appointId          预约id
	 * @param courseId           课程id
	 * @param teaId              老师id
	 * @param teacherName        老师姓名
	 * @param teacherPic         老师头像
	 * @param requestCode        请求code
	 */
	public static void startActivity(Activity activity, int courseType, String lessonId, @NonNull String appointId,
	                                 @NonNull String courseId, @NonNull String teaId, String teacherName,
	                                 String teacherPic, int requestCode) {
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity, EvaluateTeacherResultActivity.class);
		// A non-zero course type sends getEvaluateInfo to the lesson assessment endpoint with
		// lessonId, appointId, teacherId and courseId.
		intent.putExtra("courseType", courseType);
		intent.putExtra("lessonId", lessonId);
		intent.putExtra("appointId", appointId);
		intent.putExtra("teaName", teacherName);
		intent.putExtra("teaPic", teacherPic);
		intent.putExtra("teaId", teaId);
		intent.putExtra("courseId", courseId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_changee_valuate));
	}

	@Override
	protected void onTopRightClicked() {
		super.onTopRightClicked();
		// Records the edit tap for analytics before leaving.
		MobclickAgent.onEvent(mContext, "Evaluation", "修改");
		// Opens the editor with the same teacher, appointment and course ids, then finishes this
		// screen so the old result is not left on the back stack.
		EvaluateTeacherNewActivity.openEvaluateTeacherNew(this, mTeaId, mAppointId, mCourseID, 0);
		finish();
	}

	@Override
	public void onCreate(Bundle bundle) {
		// The instrumentation begin and end calls wrap each lifecycle super call so that the
		// measured span covers only the framework work.
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(bundle);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page end pairs with the page start in onResume, so time on this screen is counted per
		// visit.
		MobclickAgent.onPageEnd(EvaluateTeacherResultActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		MobclickAgent.onPageStart(EvaluateTeacherResultActivity.class.getSimpleName());// 统计页面
		MobclickAgent.onResume(mContext);
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		NBSGestureInstrument.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		// Each exit from this method must be preceded by the matching exit call, which is why the
		// finishing branch makes it too.
		NBSActionInstrumentation.onClickEventEnter(view);
		super.onClick(view);
		// Taps that arrive while the activity is closing are ignored.
		if (isFinishing()) {
			NBSActionInstrumentation.onClickEventExit();// 停止接受事件
			return;
		}
		if (view == llComplaint) {// 去投诉
			MobclickAgent.onEvent(mContext, "Evaluation", "去投诉");
			// Request code 200 is the value onActivityResult checks to hide the complaint entry
			// after a successful complaint.
			PageRouterUtil.openOpinionForResult(this, 200, mAppointId, mTeaId, mCourseID);
		}
		NBSActionInstrumentation.onClickEventExit();// 停止接受事件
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

	private void getEvaluateInfo() {
		// onPostExecute stops the animation in every callback, on success and on error.
		startLoadingAnim();
		Map<String, String> param = new HashMap<>();
		// 处理评价数据
		if (mCourseType == 0) {
			param.put("appointId", mAppointId);
			postRequest(ApiConfig.BASE_URL + "/User/getUserTeacherGrading", param,
					new ParsedCallback<ApiResponse<EvaluateInfoBean>>() {

						@Override
						public void onSuccessBiz(ApiResponse<EvaluateInfoBean> response) {
							// Called before the success check so the loading animation stops even
							// when the response reports failure.
							onPostExecute(response, 0);
							if (!response.isSuccess()) {
								showDefaultErrorHint();
								return;
							}
							EvaluateInfoBean detail = response.data;
							// isNew of 1 selects the grouped layout built from evaluate.options,
							// and the server's title replaces the thanks text; any other value
							// uses the old rating layout filled straight from the bean.
							if (detail.isNew == 1) {//新评价
								llNew.setVisibility(View.VISIBLE);
								freshUI(detail.evaluate.options);
								tvThanks.setText(detail.evaluate.title);
							} else {
								llOld.setVisibility(View.VISIBLE);
								freshUI(detail);
							}
						}

						@Override
						public void onErrorBiz(int errorCode, String errorMsg) {
							onPostExecute(null, 0);
							showDefaultErrorHint();
						}
					});
		} else {
			param.put("lessonId", mLessonId);
			param.put("appointId", mAppointId);
			param.put("teacherId", mTeaId);
			param.put("courseId", mCourseID);
			// Other course types post four ids and receive an EvaluateBean, which is always shown
			// with the old layout.
			postRequest(ApiConfig.BASE_URL + "/Classes/assess", param, new ParsedCallback<ApiResponse<EvaluateBean>>() {

				@Override
				public void onSuccessBiz(ApiResponse<EvaluateBean> response) {
					onPostExecute(response, 0);
					if (!response.isSuccess()) {
						showDefaultErrorHint();
						return;
					}
					llOld.setVisibility(View.VISIBLE);
					freshUI(response.data);
				}

				@Override
				public void onErrorBiz(int errorCode, String errorMsg) {
					onPostExecute(null, 0);
					showDefaultErrorHint();
				}
			});
		}

	}

	// 私有方法----------------------------------------------------------------------------------

	/**
	 * 设置投诉文本点击高亮Clickable
	 */
	private void setComplaintText(String text) {
		// An empty or null string leaves tvComplaint unchanged.
		if (TextUtils.isEmpty(text)) {
			return;
		}
		final String complainText = getRString("bespoke_evaluate_teacher_complain");
		// Example: text of 10 characters plus a complainText of 4 gives a total of 14, so the span
		// covers indexes 10 to 14, which is only the appended complaint phrase.
		final String total = text + complainText;
		SpannableString sp = new SpannableString(total);
		sp.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				NBSActionInstrumentation.onClickEventEnter(widget);
				//投诉页面
				PageRouterUtil.openOpinionForResult(EvaluateTeacherResultActivity.this, 200, mAppointId, mTeaId, mCourseID);
				NBSActionInstrumentation.onClickEventExit();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// Colors the clickable part and turns off the default link underline.
				ds.setColor(getResources().getColor(R.color.color_FD9209));
				ds.setUnderlineText(false);    //去除超链接的下划线
			}
		}, total.length() - complainText.length(), total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tvComplaint.setText(sp);
		tvComplaint.setMovementMethod(LinkMovementMethod.getInstance());//该方法必须调用，否则点击事件不生效
	}

	@Override
	public void onPostExecute(Object resObj, int tag) {
		// Once finishing, the loading view is left as it is; resObj and tag are not read.
		if (isFinishing()) {
			return;
		}
		stopLoadingAnim();
	}

	private void freshUI(EvaluateBean bean) {
		if (!bean.isCanModify) {
			initTitle(getRString("bespoke_evaluate_teacher_course"));
		} else {
			initTitle(getResources().getDrawable(R.drawable.ic_back_black),
					getRString("bespoke_evaluate_teacher_course"), getRString("bespoke_evaluate_teacher_result_modify"));
		}
		// In this bean time is a string flag, and only "1" reads as yes.
		tvTime.setText(getRString("1".equals(bean.time)
				? "bespoke_evaluate_teacher_result_yes"
				: "bespoke_evaluate_teacher_result_no"));
		// This bean carries no video answer, so the video row is always hidden on this path.
		videoLayout.setVisibility(View.GONE);
		int gradeAtmosphere;
		int gradeKnowledge, gradeNet, gradePatient, gradeVoice;
		// Each rating arrives as a string, for example "4" becomes 4 stars on rbNet.
		// Integer.parseInt throws NumberFormatException on null or non-numeric text, which would
		// end the callback before the later views update.
		gradeNet = Integer.parseInt(bean.net);
		gradeVoice = Integer.parseInt(bean.voice);
		gradeKnowledge = Integer.parseInt(bean.know);
		gradePatient = Integer.parseInt(bean.patience);
		gradeAtmosphere = Integer.parseInt(bean.qifen);
		rbNet.setRating(gradeNet);
		rbVoice.setRating(gradeVoice);
		rbKnowledge.setRating(gradeKnowledge);
		rbPatient.setRating(gradePatient);
		rbAtmosphere.setRating(gradeAtmosphere);
		if (!TextUtils.isEmpty(bean.content)) {
			llEvaluateContent.setVisibility(View.VISIBLE);
			tvEvaluateContent.setText(bean.content);
		} else {
			llEvaluateContent.setVisibility(View.GONE);
		}
		if ("1".equals(bean.complaint)) {
			llComplaint.setVisibility(View.GONE);
		} else {
			llComplaint.setVisibility(View.VISIBLE);
		}

		showTeacherTags(bean.mSelectedLabelBean);
	}

	private void freshUI(List<EvaluateInfoBean.EvaluateNewBean.OptionsBean> beanList) {
		if (beanList == null) {
			return;
		}
		// Clears rows from an earlier load so that a refresh does not duplicate them.
		llTagsContainer.removeAllViews();
		int size = beanList.size();
		for (int i = 0; i < size; i++) {
			// Only the final row is marked as last, so only its divider is hidden.
			addTagView(beanList.get(i), i == size - 1);

		}
	}

	private void addTagView(EvaluateInfoBean.EvaluateNewBean.OptionsBean bean, boolean isLast) {
		if (bean == null) {
			return;
		}
		View view = View.inflate(this, R.layout.item_evaluate_result_new, null);
		llTagsContainer.addView(view);
		TextView tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
		TextView tvTags = (TextView) view.findViewById(R.id.tv_tags);
		View vBottomLine = view.findViewById(R.id.v_bottom_line);
		View vLeft = view.findViewById(R.id.v_left);
		// Example: desc "Great" and tags "Patient, Clear" give "Great\nPatient, Clear". With no
		// desc only the tags show, and if both are empty tvTags keeps its layout text.
		String tagsStr = bean.tags;
		if (!TextUtils.isEmpty(bean.desc)) {
			tagsStr = bean.desc + "\n" + bean.tags;
		}
		if (!TextUtils.isEmpty(tagsStr)) {
			tvTags.setText(tagsStr);
		}

		tvGroupName.setText(bean.title);
		if (isLast) {
			vBottomLine.setVisibility(View.GONE);
		}
		// The first row measures the left bar after layout and caches its height in leftViewH.
		// Later rows reuse the cached height.
		if (leftViewH == 0) {
			// Within one freshUI pass every row is added before any layout runs, so each row in
			// that pass still sees zero and registers its own listener; the cached value only
			// serves rows built in a later pass, such as after refresh.
			setLeftViewH(vLeft,tvGroupName);
		} else {
			ViewGroup.LayoutParams lp = vLeft.getLayoutParams();
			lp.height = leftViewH;
			vLeft.setLayoutParams(lp);
		}
	}

	private void setLeftViewH(final View leftView, final View groupNameView) {
		if (leftView == null || groupNameView == null) {
			return;
		}
		// Heights are zero until layout has run, so the measurement waits for a global layout
		// callback.
		groupNameView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// Layout passes that run before the text has a height are skipped, and the
						// listener stays registered for the next pass.
						if (groupNameView.getHeight() > 0) {
							// Removed first so that changing leftView's params, which requests
							// another layout, does not run this code again.
							groupNameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							ViewGroup.LayoutParams lp = leftView.getLayoutParams();
							// Example: a group name 60 px tall on a screen where 5 dp is 10 px
							// gives a 50 px bar.
							lp.height = groupNameView.getHeight() - DensityUtil.dipToPx(5);
							leftView.setLayoutParams(lp);
							leftViewH = lp.height;
						}
					}
				});
	}

	private void showTeacherTags(List<TeacherLabelBean> labelBeanList) {
		// A null or empty list hides the whole tag section.
		if (labelBeanList == null || labelBeanList.size() == 0) {
			llTeacherTagsContainer.setVisibility(View.GONE);
			return;
		} else {
			llTeacherTagsContainer.setVisibility(View.VISIBLE);
		}
		llTeacherTags.removeAllViews();
		LinearLayout.LayoutParams llContainerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A 20 dp bottom margin on each row separates the rows.
		llContainerParams.setMargins(0, 0, 0, DensityUtil.dipToPx(20));

		LinearLayout.LayoutParams calendarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each tag has MATCH_PARENT width and weight 1, so two tags in one row share the width
		// equally.
		calendarParams.weight = 1;

		// 每行放两个标签
		LinearLayout lineLayout = new LinearLayout(this);
		lineLayout.setOrientation(LinearLayout.HORIZONTAL);
		lineLayout.setGravity(Gravity.CENTER);
		for (int i = 0; i < labelBeanList.size(); i++) {
			// A full row is attached only when the next label needs a place, so the row being
			// filled is never attached inside the loop.
			if (lineLayout.getChildCount() == 2) {
				llTeacherTags.addView(lineLayout, llContainerParams);
				lineLayout = new LinearLayout(this);
				lineLayout.setOrientation(LinearLayout.HORIZONTAL);
				lineLayout.setGravity(Gravity.CENTER);
			}
			TeacherLabelBean bean = labelBeanList.get(i);
			// The current child count, 0 or 1, tells createTagView which side of the row the tag
			// goes on.
			View tagView = createTagView(bean, lineLayout.getChildCount());
			// Unselected labels return null and take no slot, so rows hold only selected labels.
			if (tagView != null) {
				lineLayout.addView(tagView, calendarParams);
			}

		}

		// Attaches the row still being filled when the loop ends.
		if (lineLayout.getParent() != llTeacherTags) {
			// A lone tag gets a weighted empty view beside it so it keeps half the width instead
			// of stretching. A row left empty, because the trailing labels were unselected, gets
			// only the spacer.
			if (lineLayout.getChildCount() < 2) {
				calendarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				calendarParams.weight = 1;
				lineLayout.addView(new View(this), calendarParams);
			}
			llTeacherTags.addView(lineLayout, llContainerParams);
		}

	}

	private View createTagView(TeacherLabelBean bean, int index) {
		// isSelected of 0 means the label was not chosen, so it is not shown.
		if (bean == null || bean.isSelected == 0) {
			return null;
		}
		LinearLayout tagContainer = new LinearLayout(this);
		LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dipToPx(30));
		// Index 0 is the left slot, with a margin on its right and content pushed to the start.
		// Index 1 mirrors it, so the two tags have a 20 dp gap between them.
		if (index == 0) {
			int margin = DensityUtil.dipToPx(10);
			tagParams.setMargins(0, 0, margin, 0);
			// Both the plain and the relative margin are set, so layouts that use start and end
			// still get the same gap.
			tagParams.setMarginEnd(margin);
			tagContainer.setGravity(Gravity.START);
		} else {
			int margin = DensityUtil.dipToPx(10);
			tagParams.setMargins(margin, 0, 0, 0);
			tagParams.setMarginStart(margin);
			tagContainer.setGravity(Gravity.END);
		}

		TextView tagView = new BaseTextView(this);
		tagView.setGravity(Gravity.CENTER);
		tagView.setTextColor(getResources().getColor(R.color.color_1E1E1E));
		tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tagView.setText(bean.tagVal);
		// A 15 dp corner radius on a 30 dp tall tag rounds the ends into a pill shape.
		ViewUtils.setSolidRoundedBackground(tagView, getResources().getColor(R.color.color_f6f6f6),
				DensityUtil.dipToPx(15));
		tagContainer.addView(tagView, tagParams);
		return tagContainer;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the complaint page hides the entry; a cancelled return
		// leaves it visible.
		if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
			llComplaint.setVisibility(View.GONE);
		}

	}
}
