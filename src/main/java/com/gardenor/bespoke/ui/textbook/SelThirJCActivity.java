/*
 * Lists the third-level textbooks under the second-level textbook named in the intent, lets the
 * user pick one, and applies that choice. init reads the intent extras, and initData starts
 * LoadThirJcTask with id 1001. Its result comes back through onPostExecute, which builds the
 * mapChecked flags, marks entries whose id matches GlobalParams.selCourseId, and attaches
 * ThirJcAdapter. A tap updates the flags and the global selection, may first show a confirm or
 * Level K dialog, and then calls handleOnItemClick. That method either runs ChangeMaterialTask
 * with id 1002 or writes the choice into GlobalParams, finishes, and posts ChangeMaterialEvent.
 */
package com.gardenor.bespoke.ui.textbook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.ChangeMaterialEvent;
import com.gardenor.bespoke.bean.JiaocaiBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.dao.TextbookDao;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import app.api.RemindResult;
import bridge.message.JsBridgeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择三级教材目录
 * 
 */
@NBSInstrumented
public class SelThirJCActivity extends AbsBaseActivity implements View.OnClickListener, AsyncTaskBase.TaskCallback {

	public static final String TAG = "SelThirJCActivity";
	public ListView lv_jc_thir;
	private ThirJcAdapter myAdapter;
	/**
	 * The activity itself, used as the context for toasts, the error page and page analytics.
	 */
	private Context mContext = this;
	/**
	 * Replaced as a whole by the loaded result in onPostExecute, and the adapter reads it
	 * directly, so its index is also the row position.
	 */
	private List<JiaocaiBean> jcThirBeanList = new ArrayList<JiaocaiBean>();
	/**
	 * One flag per entry of jcThirBeanList, aligned by index. It stays null until the first
	 * successful load, and after a tap exactly one flag is true.
	 */
	private boolean[] mapChecked = null;
	/**
	 * Stays "" unless the intent carries the extra. It is passed to the load task and copied to
	 * GlobalParams.jcType when a choice is applied locally.
	 */
	private String strJcType = "";
	private String strOneJcID = "";
	private String strSecJcID = "";
	/**
	 * Set on each valid tap and sent to the server by ChangeMaterialTask.
	 */
	private String selThirJcID = "";
	private String selThirJcName = "";// 选择的三级教材的名称

	private boolean mIsFromModify = false;	// 是否是点击课表修改教材进来的

	/**
	 * Defaults to 0 when the extra is absent and is passed to checkNeedShowDialog.
	 */
	private int originSupportH5;//原二级教材的supportH5 字段

	public static SelThirJCActivity thirInstace;
	private String mTeaId;

	/**
	 * Defaults to 0 and is passed on to the bean's own Level K check.
	 */
	private int isLevelKTeacher;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_seljc_thir));
	}

	@Override
	public void init() {
		super.init();
		// top 返回区
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				getRString("other_course_class_title"), "");
		// Overwrites the "" default only when the extra exists, so strJcType is never null.
		if (getIntent().getExtras().getString("strJcType") != null) {
			strJcType = getIntent().getExtras().getString("strJcType");
		}
		strOneJcID = getIntent().getExtras().getString("strOneJcID");
		strSecJcID = getIntent().getExtras().getString("strSecJcID");
		mTeaId = getIntent().getStringExtra("teacher_id");
		originSupportH5 = getIntent().getIntExtra("originSupportH5",0);
		isLevelKTeacher = getIntent().getIntExtra("isLevelKTeacher",0);
		mIsFromModify = getIntent().getBooleanExtra("isFromModify",false);

		lv_jc_thir = (ListView) findViewById(R.id.lv_jc_thir);
		// 兼容满教材时，在教材列表页显示 等待更多教材的提示
		if ("zx".equals(GlobalParams.jcType)) {
			// Inflated against the list without being attached, so it gets list layout params. It
			// is added as a non-selectable footer.
			View footerView = LayoutInflater.from(SelThirJCActivity.this).inflate(
					R.layout.wait_for_more_tailer, lv_jc_thir, false);
			setRText(footerView.findViewById(R.id.wait_for_more), "other_course_tips");
			// addFooterView必须在listview设置adapter之前
			lv_jc_thir.addFooterView(footerView, null, false);
		}
	}

	@Override
	public void initData() {
		super.initData();
		startLoadingAnim();
		// Id 1001 sends the result to the first branch of onPostExecute, which also stops this
		// loading animation.
		new LoadThirJcTask(SelThirJCActivity.this, strSecJcID, strJcType, SelThirJCActivity.this, 1001, mTeaId).execute();
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		// 给listview设置选择监听事件
		lv_jc_thir.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position);
				// Taps outside the data range are ignored. For example, with three textbooks plus
				// the footer, the footer sits at position 3 and returns here.
				if(position >= jcThirBeanList.size()){
					NBSActionInstrumentation.onItemClickExit();
					return;
				}
				JiaocaiBean jcBean = jcThirBeanList.get(position);
				selThirJcID = jcBean.getJcID();
				selThirJcName = jcBean.getJcName();
				// An empty id is treated as a failed load: a toast is shown and neither the flags
				// nor the global selection change.
				if (!"".equals(selThirJcID)) {
					Arrays.fill(mapChecked, false);// 将数组的值全部改为false
					mapChecked[position] = true;
					myAdapter.notifyDataSetChanged();

					// 跟新全局中选中的教材ID
					String oldCourseId = GlobalParams.selCourseId;
					// The old id was captured first so the dialog and analytics can report both
					// ids. The global selection stays changed even if the dialog is later
					// cancelled.
					GlobalParams.selCourseId = selThirJcID;
					GlobalParams.selCourseName = selThirJcName;

					//满教材为某些教材定制了提示框,根据原二级教材是否支持h5 和二级教材
					if(jcBean.checkNeedShowDialog(originSupportH5)){
						showTalkDialog(jcBean, oldCourseId);
						//统计
						Map<String, String> extra = new HashMap<String, String>();
						extra.put("appointid", GlobalParams.appointId);
						extra.put("oldcourseid", oldCourseId);
						extra.put("newcourseid", jcBean.jcID);
						DataCollect.onPvEvent(getApplicationContext(), "PG_CHANGE_MATERIAL", extra);
						NBSActionInstrumentation.onItemClickExit();
						return;
					} else if(canShowLevelKDialog(jcBean,isLevelKTeacher)){
						//发现 Level k 提示框
						showLevelKDialog(jcBean);
						// Returning here skips handleOnItemClick, and the Level K dialog only
						// dismisses itself, so no change is applied from this path.
						NBSActionInstrumentation.onItemClickExit();
						return;
					}
					//更换满教材
					handleOnItemClick(jcBean);
				} else {
					PromptManager.showToast(mContext, getRString("net_error_again"));
				}
				// Every exit path, including each early return, closes the instrumentation enter
				// call made at the top.
				NBSActionInstrumentation.onItemClickExit();
			}
		});
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		super.onClick(v);
		v.getId();
		NBSActionInstrumentation.onClickEventExit();
	}

	private class ThirJcAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return jcThirBeanList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the textbook id string rather than the bean.
			return jcThirBeanList.get(position).getJcID();
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 加载listview的adapter数据的getview函数
			ItemViewHolder viewHolder;
			JiaocaiBean jcBean = jcThirBeanList.get(position);
			// 首先判断convertview是否有缓存
			if (convertView == null || !(convertView instanceof RelativeLayout)) {
				AppLog.info(TAG, "创建新的view对象,getview:" + position);
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_activity_seljcthir, null);
				viewHolder = new ItemViewHolder();
				viewHolder.tvSecName = (TextView) convertView
						.findViewById(R.id.tv_seljc_secname);
				viewHolder.tvSecNameCn = (TextView) convertView
						.findViewById(R.id.tv_seljc_secname_cn);
				viewHolder.cbSelect = (ImageView) convertView
						.findViewById(R.id.cb_selsecjc_Item);
				viewHolder.nextArrow = convertView
						.findViewById(R.id.iv_secjc_next);
				viewHolder.courseFlag = (ImageView) convertView.findViewById(R.id.course_flag);
				convertView.setTag(viewHolder);
				viewHolder.divider = convertView.findViewById(R.id.line);
			} else {// 充分利用缓存
				viewHolder = (ItemViewHolder) convertView.getTag();
			}
			// Hides the divider on the last row only. For example, with four textbooks the divider
			// at position 3 is hidden.
			if (position == jcThirBeanList.size() - 1) {
				viewHolder.divider.setVisibility(View.GONE);
			} else {
				viewHolder.divider.setVisibility(View.VISIBLE);
			}
			// A finished course takes priority over an appointed one. INVISIBLE rather than GONE
			// keeps the flag's space in the row.
			if(jcBean.finish){
				viewHolder.courseFlag.setVisibility(View.VISIBLE);
				viewHolder.courseFlag.setImageDrawable(getResources().getDrawable(R.drawable.icon_seal_done));
			}else if(jcBean.appoint){
				viewHolder.courseFlag.setVisibility(View.VISIBLE);
				viewHolder.courseFlag.setImageDrawable(getResources().getDrawable(R.drawable.icon_seal_appoint));
			}else{
			    viewHolder.courseFlag.setVisibility(View.INVISIBLE);
			}

			// The arrow is shown only when isNext is exactly "y".
			if (jcBean.isNext.equals("y")) {
				viewHolder.nextArrow.setVisibility(View.VISIBLE);
			} else {
				viewHolder.nextArrow.setVisibility(View.GONE);
			}
			viewHolder.tvSecName.setText(jcBean.getJcNameCn());
			viewHolder.tvSecNameCn.setText(jcBean.getCourseNameEn());
			viewHolder.cbSelect.setVisibility(View.VISIBLE);
			// Rows are recycled, so the selected state is set explicitly both ways from
			// mapChecked.
			if (mapChecked[position] == true) {
				viewHolder.cbSelect.setSelected(true);
			} else {
				viewHolder.cbSelect.setSelected(false);
			}

			return convertView;
		}	
	}

	static class ItemViewHolder {
		TextView tvSecName;
		TextView tvSecNameCn;
		ImageView cbSelect;
		ImageView courseFlag;// 已上完和已预约的标记
		View nextArrow;
		View divider;
	}

	@NBSInstrumented
	private static class LoadThirJcTask extends AsyncTaskBase {

		private String myStrJcType;
		private String myStrSecJcID;
		private String mTeaId;

		public LoadThirJcTask(Activity context, String strSecJcID,
				String strJcType, AsyncTaskBase.TaskCallback callback, int taskId, String teaId) {
			super(context, callback, taskId);
			myStrSecJcID = strSecJcID;
			myStrJcType = strJcType;
			mTeaId = teaId;
		}

		@Override
		protected List<JiaocaiBean> doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			// Stays null when the call throws, and onPostExecute then opens the error page.
			List<JiaocaiBean> resultJcBeanMap = null;
			try {

				resultJcBeanMap = TextbookDao.getTextbookList(
						GlobalParams.lastMessage, myStrSecJcID,
						myStrJcType, mTeaId, mAppContext, null);

			} catch (Exception e) {
				e.printStackTrace();
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
			return resultJcBeanMap;
		}

	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that arrive after the activity has started finishing are dropped, and the
		// loading animation is left as it is.
		if(isFinishing()){
			return;
		}
		stopLoadingAnim();
		if (taskId == 1001) {
			List<JiaocaiBean> resultList = (ArrayList<JiaocaiBean>) result;
			if (resultList == null) {
				PromptManager.toPostErrorActivity(mContext);
			} else {
				jcThirBeanList = resultList;
				// Sized to the list. For example, with five entries where only the third matches
				// selCourseId, the flags become false, false, true, false, false.
				mapChecked = new boolean[jcThirBeanList.size()];
				// 初始化mapChecked列表，并将选中教材返回显示
				for (int i = 0; i < jcThirBeanList.size(); i++) {
					if (GlobalParams.selCourseId.equals(jcThirBeanList
							.get(i).getJcID())) {
						mapChecked[i] = true;
					} else {
						mapChecked[i] = false;
					}
				}

				// The adapter is set only after the data arrives, so the footer added in init is
				// already in place before setAdapter.
				myAdapter = new ThirJcAdapter();
				lv_jc_thir.setAdapter(myAdapter);
				// 关闭进度框
				PromptManager.closeProgressDialog();
			}
		}

		if (taskId == 1002) {
			RemindResult resultJsonObject = (RemindResult) result;
			if (resultJsonObject == null) {
				PromptManager.toPostErrorActivity(mContext);
			} else {
				// Only code 1 counts as success. The activity finishes, the global change flags
				// are set, appointId is cleared, and two events are posted on the default
				// EventBus. Any other code only shows the server's message.
				if (resultJsonObject.code == 1) {
					PromptManager.showToast(this,resultJsonObject.remindMsg);
					finish();
					GlobalParams.enterFrom = "";
					GlobalParams.materialChanged = true;
					GlobalParams.scheduleChanged = true;
					GlobalParams.appointId = "";
                    EventBus.getDefault().post(new ChangeMaterialEvent());
					EventBus.getDefault().post(new JsBridgeEvent(10001));
				} else {
					PromptManager.showToast(this, resultJsonObject.remindMsg);
				}
			}

		}
	}

	@NBSInstrumented
	private static class ChangeMaterialTask extends AsyncTaskBase {
		private String myStrSecJcID;
		private String mySelThirJcID;
		private String myStrOneJcID;

		public ChangeMaterialTask(Activity context, String strOneJcID,
								  String strSecJcID, String selThirJcID, AsyncTaskBase.TaskCallback callback, int taskId) {
			super(context, callback, taskId);
			myStrOneJcID = strOneJcID;
			myStrSecJcID = strSecJcID;
			mySelThirJcID = selThirJcID;
		}

		@Override
		protected RemindResult doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			RemindResult resultJsonObject = null;
			try {
				// Uses the global appointment id and connection state. Exceptions are logged and
				// null is returned, which leads to the error page.
				resultJsonObject = MyCourseDao.updateCourseExecute(GlobalParams.appointId,
						myStrOneJcID, myStrSecJcID, mySelThirJcID, mAppContext, GlobalParams.lastMessage);
			} catch (Exception e) {
				LevelLogger.logInfo(TAG, "修改二级教材时错误的原因为...  " + e.toString());
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
			return resultJsonObject;
		}
	}

	private void handleOnItemClick(JiaocaiBean bean) {
		// The server path uses the selThirJcID field rather than the bean, so the null check below
		// applies only to the local path.
		if ("courmanager".equals(GlobalParams.enterFrom)) {
			// 从课程管理进入时，请求服务端修改教材
			new ChangeMaterialTask(this, strOneJcID, strSecJcID, selThirJcID, this, 1002).execute();
		} else {
			if (bean == null) {
				return;
			}
			GlobalParams.jcLevel = "thir";
			GlobalParams.jcType = strJcType;
			// finish only schedules the close, so the global writes and the event post below still
			// run.
			finish();
			GlobalParams.courseFinish = bean.finish ? 1 : 0;
			GlobalParams.supportH5 = bean.supportH5;
			EventBus.getDefault().post(new ChangeMaterialEvent());
		}
	}

	/**
	 * A single dialog instance is reused across taps, and its message and buttons are set again
	 * before each show.
	 */
	private TalkJuniorDialog mDialog;
	private void showTalkDialog(final JiaocaiBean bean, final String oldCourseId){
		if(mDialog == null){
			mDialog = new TalkJuniorDialog(this);
		}
		// The negative button slot carries the confirm action and the positive slot carries the
		// cancel action.
		mDialog.withTitle(ResUtils.getLocalizedString("material_dialog_title"))
				.withMessage(bean.dialogMessage)
				.setNegativeButton(ResUtils.getLocalizedString("material_dialog_confirm"), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v);
						// Ignores clicks that arrive while the activity is finishing.
						if(isFinishing()){
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						mDialog.dismiss();

						//点击确认选择Level K 提示框
						if(canShowLevelKDialog(bean,isLevelKTeacher)){
							showLevelKDialog(bean);
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						//点击确认更换满教材
						handleOnItemClick(bean);
						//统计
						Map<String, String> extra = new HashMap<String, String>();
						extra.put("appointid", GlobalParams.appointId);
						extra.put("oldcourseid", oldCourseId);
						extra.put("newcourseid", bean.jcID);
						DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CONFIRM", extra);
						NBSActionInstrumentation.onClickEventExit();
					}
				}).setPositiveButton(ResUtils.getLocalizedString("material_dialog_cancel"), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v);
						if(isFinishing()){
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						mDialog.dismiss();
						//统计
						Map<String, String> extra = new HashMap<String, String>();
						extra.put("appointid", GlobalParams.appointId);
						extra.put("oldcourseid", oldCourseId);
						extra.put("newcourseid", bean.jcID);
						DataCollect.onPvEvent(getApplicationContext(), "CK_CHANGE_MATERIAL_CANCEL", extra);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
		mDialog.show();
	}

	/**
	 * A separate reused instance, so the Level K dialog does not overwrite the confirm dialog's
	 * buttons.
	 */
	private TalkJuniorDialog mLevelKDialog;
	private void showLevelKDialog(JiaocaiBean bean) {
		if(mLevelKDialog == null){
			mLevelKDialog = new TalkJuniorDialog(this);
		}
		mLevelKDialog.withMessage(bean.levelKTips)
				.setPositiveButton(ResUtils.getLocalizedString("common_dialog_go_it_btn"), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v);
						if(isFinishing()){
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						mLevelKDialog.dismiss();
						NBSActionInstrumentation.onClickEventExit();
					}
				});
		mLevelKDialog.show();
	}


	//判断是否可以展示 Level K 提示框
	boolean canShowLevelKDialog(JiaocaiBean jiaocaiBean, int levelKTeacher) {
		// Only screens opened with isFromModify let the bean decide; every other entry point
		// always returns false.
		if(mIsFromModify){
			return 	jiaocaiBean.canShowLevelKDialog(levelKTeacher);
		}else {
			return false;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press for instrumentation before normal handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Feeds each touch to the gesture instrumentation before normal dispatch.
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Begin and end hooks bracket super.onCreate so its duration is measured.
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		// Page analytics start here and are closed by the matching calls in onPause.
		MobclickAgent.onPageStart(SelThirJCActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(SelThirJCActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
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
		// Stop is recorded before super.onStop runs.
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}

}
