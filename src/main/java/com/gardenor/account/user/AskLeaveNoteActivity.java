/*
 * Shows a list of leave-time notes fetched from the server. initData creates the list and calls
 * getLeaveTimes only when a network is available. A successful response is stored in vacaNote, and
 * setNeedDate splits its comma-separated note into list. An empty message to mHandler then makes
 * handleMsg bind a LeaveTimeAdapter to the ListView. The other lifecycle overrides wrap the
 * superclass calls with NBS instrumentation and Umeng page tracking.
 */
package com.gardenor.account.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.adapter.LeaveTimeAdapter;
import com.gardenor.account.bean.AskLeaveBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import network.callback.FastBaseRespCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 请假提示
*/
@NBSInstrumented
public class AskLeaveNoteActivity extends AbsBaseActivity implements View.OnClickListener, WeakHandler.MessageCallback, AsyncTaskBase.TaskCallback {

	protected static final String TAG = "AskLeaveNoteActivity";
	//上下文
	private final Context mContext=this;
	private LeaveTimeAdapter adapter;
	/**
	 * Looked up in init only when a network is available, so it stays null when the page opens
	 * offline.
	 */
	private ListView lv_askforlea_note;
	private final Handler mHandler = new WeakHandler(this);
	/**
	 * Created only in initData when the network is up. The adapter receives this same list object.
	 */
	private List<String> list;
	//服务器返回的对象
	private AskLeaveBean vacaNote;


	/**
	 * Without a network this leaves with a prompt before any dialog is shown. onErrorBiz closes
	 * the dialog and shows the message; only a successful result fills the page.
	 */
	private void getLeaveTimes() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			PromptManager.showNoNetWork(this);
			return;
		}
		PromptManager.showProgressDialog(this);

		postRequest(ApiConfig.baseUrl + "/UserCenter/getVacationNote", null, new
				FastBaseRespCallback<FastBaseResp<AskLeaveBean>>() {

					@Override
					public void onSuccessBiz(FastBaseResp<AskLeaveBean> result) {
						PromptManager.closeProgressDialog();
						// A success with a null res closes the dialog but leaves the list unbound.
						if (result.res != null) {
							// 获取数据
							vacaNote = result.res;
							// setNeedDate must run before the message is sent, because handleMsg
							// passes list straight to the new adapter.
							setNeedDate();
							//handler分发消息
							mHandler.sendEmptyMessage(0);
						}
					}

					@Override
					public void onErrorBiz(int code, String msg) {
						PromptManager.closeProgressDialog();
						Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
					}
				});
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void handleMsg(Message msg) {
		// The reply can arrive after the page was closed; returning here avoids touching the views
		// of a finishing activity.
		if (isFinishing()) { // 该页面已经关闭
			return;
		}
		PromptManager.closeProgressDialog();
		LevelLogger.logInfo(TAG, "list的大小是:" + list.size());
		// A new adapter is built for every message instead of the old one being refreshed.
		adapter=new LeaveTimeAdapter(mContext, list);
		lv_askforlea_note.setAdapter(adapter);
	}

	@Override
	public void init() {
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),ResourceUtil.getLocalizedString("account_user_ask_leaver"),"");
		if (NetworkUtils.isNetworkAvailable(mContext)) {
			lv_askforlea_note= (ListView) findViewById(R.id.lv_askforlea_note);
		}
		super.init();
	}

	@Override
	public void initData() {
		super.initData();
		if (NetworkUtils.isNetworkAvailable(mContext)) {
			list=new ArrayList<String>();
			getLeaveTimes();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The begin and end calls bracket super.onCreate, so the measured span covers the base
		// class setup.
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		// The switch has no cases, so every click goes straight to the superclass handler.
		switch (v.getId()) {
			default:
				break;
		}
		super.onClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page started in onResume, under the same simple class name.
		MobclickAgent.onPageEnd(AskLeaveNoteActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Task results are not used; the check only returns early while the page is finishing.
		if (isFinishing()) {
			return;
		}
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

		// A page-view event is logged under this fixed key on every resume, not only on the first
		// one.
		DataCollect.onPvEvent(this, "PG_change_leave");


		MobclickAgent.onPageStart(AskLeaveNoteActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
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

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_askforleavenote));
	}


	public void setNeedDate() {
		// 取值前先清空集合
		if (list != null && list.size() > 0) {
			list.clear();
		}
		if (vacaNote != null) {
			if (vacaNote.note != null) {
				// For a note "8:00,12:00" the split yields two entries. String.split drops
				// trailing empty strings, so "a,b," also yields two.
				String[] split = vacaNote.note.split(",");
				list.addAll(Arrays.asList(split));
			}
		}
	}
}
