/*
 * Shows the screen a user sees after rating a teacher. initData reads a teacher id and a
 * RecommendTeaBean from the launching Intent, fills the header views from the bean, and closes the
 * screen at once if either value is missing. Tapping the collect area flips the bean's isCollect
 * flag through CollectTeacherTask. The task's result comes back to onPostExecute with action code
 * 1001 (add) or 1002 (remove), which updates the heart icon, the label and an EventBus
 * CollectEvent. The share buttons build one ShareBean on the first tap and hand it to ShareHelper
 * for the chosen platform, and a successful share closes the screen.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.bean.CollectEvent;
import com.gardenor.bespoke.bean.RecommendTeaBean;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.RemindResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 评价成功页面
 */
@NBSInstrumented
public class EvaluateSuccessNewActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback, View.OnClickListener {

	/**
	 * Teacher id taken from the launching Intent. initData closes the screen when it is empty. It
	 * is both the id sent to CollectTeacherTask and the digit string mapped into the share link.
	 */
	private String mTeacherId;
	@BindView(R2.id.tv_title)
	TextView tvTitle;//标题文字
	@BindView(R2.id.iv_back)
	ImageView ivBack;//后退键
	@BindView(R2.id.tv_tea_title)
	TextView tvTeaTitle;//恭喜文字
	@BindView(R2.id.tv_second_title)
	TextView tvSecondTitle;//已对老师完成评价的人数
	@BindView(R2.id.iv_tea_avatar)
	WebImageView ivTeaAvatar;//老师头像
	@BindView(R2.id.tv_evashare_teaName)
	TextView tvEvashareTeaName;//老师姓名
	@BindView(R2.id.tv_tea_tip)
	TextView tvTeaTip;//收藏提示
	@BindView(R2.id.tv_like)
	TextView tvLike;//收藏状态文字
	@BindView(R2.id.iv_like)
	ImageView ivLike;//爱心
	@BindView(R2.id.ll_collect)
	LinearLayout llCollect;//爱心的父view
	@BindView(R2.id.share_wechat_group)
	ImageView shareWechatGroup;
	@BindView(R2.id.rel_share_wechat_group)
	RelativeLayout relShareWechatGroup;//朋友圈
	@BindView(R2.id.share_wechat_friend)
	ImageView shareWechatFriend;
	@BindView(R2.id.rel_share_wechat_friend)
	RelativeLayout relShareWechatFriend;//微信
	@BindView(R2.id.share_qq)
	ImageView shareQq;
	@BindView(R2.id.rel_share_qq)
	RelativeLayout relShareQq;//QQ
	@BindView(R2.id.share_weibo)
	ImageView shareWeibo;
	@BindView(R2.id.rel_share_weibo)
	RelativeLayout relShareWeibo;//微博
	@BindView(R2.id.tv_collect_num)
	TextView tvCollectNum;//收藏文字
	@BindView(R2.id.iv_tea_collect)
	ImageView ivTeaCollect;//收藏图标
	@BindView(R2.id.image_share)
	ImageView imageShare;//分享图标
	@BindView(R2.id.tv_desc)
	TextView tvDesc;
	@BindView(R2.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R2.id.fl_title)
	FrameLayout flTitle;
	@BindView(R2.id.ll_right)
	LinearLayout llRight;
	@BindView(R2.id.iv_top)
	ImageView ivTop;
	@BindView(R2.id.topbar)
	BaseTalkTopBar topbar;
	@BindView(R2.id.ll_tea_name)
	RelativeLayout llTeaName;//老师头像、名字的父view
	@BindView(R2.id.ll_teadetaill_des)
	LinearLayout llTeadetaillDes;

	/**
	 * Created on the first share tap, together with mShareBean, and reused for every later tap.
	 * onDestroy calls ShareHelper.release2 for this activity.
	 */
	private ShareHelper mShareManager;
	private ShareBean mShareBean;

	/**
	 * Reports each touch to the gesture instrumentation before normal dispatch, and returns the
	 * framework's own result.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 打开评价成功页面(有老师头像、可收藏)
	 */
	public static void openEvaluateSuccessNew(RecommendTeaBean recommendTeaBean, String teacherId, Context mContext) {
		// The two extra keys must match the ones initData reads, or the new screen finishes itself
		// right away. The bean travels as a Serializable and is read back with
		// getSerializableExtra.
		Intent intent = new Intent(mContext, EvaluateSuccessNewActivity.class);
		intent.putExtra("AC_EvaToEvaShare_teacherId", teacherId);
		intent.putExtra("recommendTea", recommendTeaBean);
		mContext.startActivity(intent);
	}

	@Override
	public void init() {
		super.init();
		topbar.setHasBottomLine(true);
		// Looks the title view up again inside topbar, so the text is set on the view found within
		// the top bar.
		tvTitle = topbar.findViewById(R.id.tv_title);
		tvTitle.setText(getRString("bespoke_evaluate_success"));
		// INVISIBLE rather than GONE keeps the right-hand area's space in the layout.
		llRight.setVisibility(View.INVISIBLE);

		// 后退按钮点击事件
		ivBack.setOnClickListener(this);
		ResourceUtil.setText(tvTeaTitle, "xml_congratulations");
		setTopBg();
	}

	/**
	 * Makes the header image's height keep the drawable's aspect ratio at whatever width the view
	 * is given.
	 */
	private void setTopBg() {
		Drawable topDrawable = getResources().getDrawable(
				R.drawable.bg_evaluate_top);
		int topWidth = topDrawable.getIntrinsicWidth();
		int topHeight = topDrawable.getIntrinsicHeight();
		// The zero check keeps the ratio below from dividing by zero. When the check fails, the
		// image view keeps its laid-out size and gets no drawable here.
		if (topWidth != 0 && topHeight != 0) {
			ivTop.setImageDrawable(topDrawable);
			// Example: a drawable 750 wide and 300 high gives a ratio of 0.4, so a view 1080 px
			// wide is set to a height of 432.
			final float topRatio = (float) topDrawable.getIntrinsicHeight()
					/ topDrawable.getIntrinsicWidth();
			ivTop.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {

						@SuppressWarnings("deprecation")
						@Override
						public void onGlobalLayout() {
							// Layout can run before the view has a width. The listener stays
							// registered until a pass reports a positive width, then removes
							// itself so its own height change does not run it again.
							if (ivTop.getWidth() > 0) {
								ivTop.getViewTreeObserver()
										.removeOnGlobalLayoutListener(this);
								int finalHeight = (int) (topRatio * ivTop
										.getWidth());
								ViewGroup.LayoutParams params = ivTop.getLayoutParams();
								params.height = finalHeight;
								ivTop.setLayoutParams(params);
							}
						}
					});
		}
	}

	/**
	 * Teacher info from the Intent. Its isCollect flag is the screen's collect state: onClick
	 * reads it to choose add or remove, and onPostExecute flips it after a successful request.
	 */
	RecommendTeaBean mRecommendTeaBean;

	/**
	 * 数据初始化
	 */
	@Override
	public void initData() {
		super.initData();
		// 老师id
		mTeacherId = getIntent().getStringExtra(
				"AC_EvaToEvaShare_teacherId");
		// 老师信息
		mRecommendTeaBean = (RecommendTeaBean) getIntent().getSerializableExtra("recommendTea");
		// Both values are required, because the texts, the collect task and the share link all
		// read them. The return is needed because finish does not stop the rest of this method.
		if (mRecommendTeaBean == null || TextUtils.isEmpty(mTeacherId)) {
			finish();
			return;
		}

		tvSecondTitle.setText(mRecommendTeaBean.markCount);
		ivTeaAvatar.displayImage2(mRecommendTeaBean.teaImg, R.drawable.tea); // 头像
		tvEvashareTeaName.setText(mRecommendTeaBean.teaName);// 老师名字
		tvTeaTip.setText(mRecommendTeaBean.collectContent);

		showCollectBtn();
		tvDesc.setText(getDesc());
	}

	/**
	 * Returns the bean's studentCount text unchanged for the description line.
	 */
	private String getDesc() {
		return mRecommendTeaBean.studentCount;
	}

	/**
	 * 展示收藏按钮，文字和隐藏或者出现
	 */
	private void showCollectBtn() {
		// isShow decides whether the collect area appears. INVISIBLE keeps its space in the
		// layout.
		if (mRecommendTeaBean.isShow) {
			llCollect.setVisibility(View.VISIBLE);
		} else {
			llCollect.setVisibility(View.INVISIBLE);
		}
		// The icon and label chosen here must match the pairs onPostExecute sets for codes 1001
		// and 1002.
		if (mRecommendTeaBean.isCollect) {
			ivLike.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_collected));
			tvLike.setText(ResourceUtil
					.getLocalizedString("tab_subscribe_collection_state"));
		} else {
			ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncollect));
			tvLike.setText(getRString("tab_subscribe_tch_collection"));
		}
		llCollect.setOnClickListener(this);
	}


	@Override
	public void setLayout() {
		// ButterKnife.bind must come after setContentView, because it looks up the @BindView
		// fields in the window's decor view.
		super.setLayout();
		setTitleState(false);
		setContentView(initLayout(R.layout.activity_evaluate_success_new));
		ButterKnife.bind(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results returned from the external share app back to ShareHelper so its share
		// callbacks can fire.
		ShareHelper.onActivityResult2(this, requestCode, resultCode, data);
	}

	/**
	 * Receives the CollectTeacherTask result; method is the action code the task was given. A null
	 * result, from a failed request or a JSONException in the task, shows the net_error_again
	 * toast. Code 1 updates the bean, icon and label. Any other code only shows the server's
	 * message.
	 */
	@Override
	public void onPostExecute(Object result, int method) {
		// 如果界面已关闭，则不再执行下面操作
		if (isFinishing())
			return;
		// Closes the progress dialog that collectTeacher opened before starting the task.
		PromptManager.closeProgressDialog();
		RemindResult remindResult = (RemindResult) result;
		if (remindResult == null) {
			PromptManager.showToast(EvaluateSuccessNewActivity.this, ResourceUtil.getLocalizedString("net_error_again"));
		} else {
			if (1 == remindResult.code) {
				PromptManager.showToast(EvaluateSuccessNewActivity.this, remindResult.remindMsg);
				if (method == 1001) {
					mRecommendTeaBean.isCollect = true;
					ivLike.setImageResource(R.drawable.icon_collected);
					tvLike.setText(getRString("tab_subscribe_collection_state"));
				}
				if (method == 1002) {
					ivLike.setImageResource(R.drawable.icon_uncollect);
					mRecommendTeaBean.isCollect = false;

					tvLike.setText(getRString("tab_subscribe_tch_collection"));
				}
				// Posted only after a successful add or remove, carrying the new isCollect value
				// for any EventBus subscribers.
				EventBus.getDefault().post(new CollectEvent(mRecommendTeaBean.isCollect));
			} else {
				PromptManager.showToast(EvaluateSuccessNewActivity.this,
						remindResult.remindMsg);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the share helper's hold on this activity when the screen is destroyed.
		ShareHelper.release2(this);
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		super.onClick(v);
		int id = v.getId();
		// A collect tap asks for the opposite of the current isCollect: false sends an add request
		// (1001), true sends a remove request (1002).
		if (id == R.id.iv_back) {// 后退按钮
			finish();
		} else if (id == R.id.ll_collect) {
			//收藏老师，判断当前是否收藏
			collectTeacher(!mRecommendTeaBean.isCollect);
		}

		// The exit hook pairs with the enter hook at the top and runs after either branch, or
		// after neither if the id matched nothing.
		NBSActionInstrumentation.onClickEventExit();
	}

	// 分享按钮点击事件
	public void onClickShare(View view) {
		// The network is checked first, so no share object is built while offline.
		if (!NetworkUtils.isNetworkAvailable(this)) {// 没连网
			PromptManager.showNoNetWork(this);
			return;
		}
		// The helper, callback and ShareBean are built only on the first tap and reused. The text
		// and link therefore reflect the course name and teacher id as they were at that moment.
		if (mShareManager == null) {
			mShareManager = new ShareHelper(this);
			Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),R.drawable.share_great_comment_share);
			mShareBean = new ShareBean();
			mShareBean.bitmap = bitmap;
			mShareBean.title = ResourceUtil.getLocalizedString("bespoke_evaluate_come_class");
			mShareBean.content = ResourceUtil.formatString(
					"bespoke_evaluate_share_tips",
					(TextUtils.isEmpty(mRecommendTeaBean.courseName) ? "" : mRecommendTeaBean.courseName));//分享文字
			// A null courseName is passed to encryptTeacherId as an empty string.
			mShareBean.url = "https://www.eduapp.example/app/appraise.php?" + encryptTeacherId(mTeacherId, (TextUtils.isEmpty(mRecommendTeaBean.courseName) ? "" : mRecommendTeaBean.courseName)); //分享图标点击跳转的网页
			mShareBean.type = 0;
			// On success a toast and an analytics event fire and the screen closes. On error only
			// a toast shows, and the screen stays open.
			mShareManager.setShareCallback(new ShareHelper.ShareCallback() {
				@Override
				public void onResult2(SHARE_MEDIA platform) {
					super.onResult2(platform);
					PromptManager.showToast(EvaluateSuccessNewActivity.this, ResourceUtil.getLocalizedString("common_share_success"));
					MobclickAgent.onEvent(EvaluateSuccessNewActivity.this, "EvaluationShareSuccess");
					EvaluateSuccessNewActivity.this.finish();
				}

				@Override
				public void onError2(SHARE_MEDIA platform, Throwable t) {
					super.onError2(platform, t);
					PromptManager.showToast(EvaluateSuccessNewActivity.this, ResourceUtil.getLocalizedString("common_share_fail"));
				}
			});
		}

		int id = view.getId();
		// Each share container id selects its platform, and all four reuse the same ShareBean.
		if (id == R.id.rel_share_wechat_group) {
			mShareManager.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, mShareBean);//朋友圈分享
		} else if (id == R.id.rel_share_wechat_friend) {
			mShareManager.shareTo(SHARE_MEDIA.WEIXIN, mShareBean);//微信分享
		} else if (id == R.id.rel_share_weibo) {
			mShareManager.shareTo(SHARE_MEDIA.SINA, mShareBean);//微博分享
		} else if (id == R.id.rel_share_qq) {
			// Only QQ is checked for installation first; the other platforms are shared to without
			// that check.
			if (AppInstallChecker.isAppInstalled(this.getApplicationContext()))
				mShareManager.shareTo(SHARE_MEDIA.QQ, mShareBean);//QQ分享
			else
				PromptManager.showToast(this.getApplicationContext(), getRString("please_install_qq"));
		}
	}

	/**
	 * 将老师ID加密
	 */
	private String encryptTeacherId(String teacherId, String courseName) {
		// Maps each character by its offset from '0' to the letter at that index, so id "305"
		// becomes "daf". initData has already made sure teacherId is non-empty.
		char[] replaceWords = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g',
				'h', 'i', 'j'};
		int length = teacherId.length();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			char src = teacherId.charAt(i);
			int num = src - '0';
			char target = replaceWords[num];
			sb.append(target);
		}
		try {
			// Only the info value is URL-encoded, so '=' and '&' stay as parameter separators.
			return String.format(
					"teacher_id=%s&info=%s", sb.toString(), URLEncoder.encode(courseName, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			// If UTF-8 is reported unsupported, only the mapped id is returned, without parameter
			// names or the course name.
			return sb.toString();
		}
	}


	/**
	 * 收藏老师，包含添加或删除收藏
	 */
	private void collectTeacher(boolean isCollect) {
		// Shows the progress dialog that onPostExecute closes. The task gets this activity as its
		// callback and the action code 1001 or 1002 that onPostExecute switches on.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			PromptManager.showNoNetWork(this);
			return;
		}
		PromptManager.showProgressDialog(this);

		new CollectTeacherTask(this, mTeacherId, this, isCollect ? 1001 : 1002, isCollect).execute(new Void[0]);
	}


	/**
	 * Being static, the task holds no hidden reference to the outer activity; the activity is
	 * handed to the base class explicitly.
	 */
	@NBSInstrumented
	private static class CollectTeacherTask extends AsyncTaskBase {

		private String myTeacherId;
		private boolean isCollect;

		public CollectTeacherTask(Activity context, String teacherId,
							  TaskCallback listener, int action, boolean isCollect) {
			super(context, listener, action);
			myTeacherId = teacherId;
			this.isCollect = isCollect;
		}

		@Override
		protected RemindResult doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			RemindResult loginResult = null;
			// A JSONException is printed and leaves the result null, which onPostExecute handles
			// the same way as a network failure.
			try {
				loginResult = isCollect ?
						TeacherCollectionDao.addFavoriteTeacher(
								GlobalParams.lastMessage, myTeacherId, mAppContext)
						: TeacherCollectionDao.removeFavoriteTeacher(GlobalParams.lastMessage, myTeacherId, mAppContext)
				;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The end hook runs on every path, since the catch does not rethrow.
			NBSRunnableInstrumentation.sufRunMethod(this);
			return loginResult;
		}
	}

	/**
	 * This and the lifecycle overrides below only report to the instrumentation around or before
	 * the base call and add no screen behavior.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode,  KeyEvent event) {
		// Records the key code before normal key handling, and returns the base result unchanged.
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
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
		NBSAppInstrumentation.activityResumeEndIns();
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
