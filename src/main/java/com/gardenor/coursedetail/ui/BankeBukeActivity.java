/*
 * Lets the user pick one make-up lesson slot from a server-supplied list and submit it. initData
 * reads the course, lesson and appointment ids from the intent and starts the list load as request
 * 1001 when a network is available; refresh starts the same load again. onPostExecute routes each
 * result by request id: 1001 stores the list in mData and attaches a new adapter, and 1002 shows
 * the returned message and sets RESULT_OK. Tapping a row stores its position in mCurrent and
 * redraws, so the checkbox is checked on that row alone. The confirm button submits the item at
 * mCurrent as request 1002, and closing the result dialog finishes the activity.
 */
package com.gardenor.coursedetail.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AsyncTaskBase.TaskCallback;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.dao.ClassApplyApi;

import java.util.List;

import org.json.JSONException;

/**
 * 补课
 */
@NBSInstrumented
public class BankeBukeActivity extends AbsBaseActivity implements TaskCallback {

	ListView mListView;

	/**
	 * Read once from the intent in initData and passed to both server calls; the submit sends the
	 * chosen item's lessonId, not mLessonId.
	 */
	String mCourseId;
	String mLessonId;
	String mAppointId;
	MakeUpAdapter mAdapter;
	List<MakeUpItem> mData;

	/**
	 * Index into mData of the selected row; -1 means nothing is chosen, and confirm ignores clicks
	 * while it stays negative.
	 */
	int mCurrent = -1;

	@Override
	public void setLayout() {
		View v = initLayout(R.layout.banke_buke_layout);

		initView(v);

		setContentView(v);
	}

	private void initView(View v) {
		mListView = (ListView) v.findViewById(R.id.list);
		ResourceUtil.setText(v.findViewById(R.id.mTvTitle),
				"course_detail_make_up_class");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void initData() {
		super.initData();
		initTitle(
				getResources().getDrawable(R.drawable.ic_back_black),
				getRString("coursecourse_detail_apply_for_make_up_classes"));
		Intent it = getIntent();
		mCourseId = it.getStringExtra("courseID");
		mLessonId = it.getStringExtra("lessonId");
		mAppointId = it.getStringExtra("appointId");

		// Confirm clicks are handled in this activity's onClick, along with row clicks.
		findViewById(R.id.confirm).setOnClickListener(this);

		// With no network nothing loads, no loading animation runs and the list gets no adapter.
		if (NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext())) {
			startLoadingAnim();
			// 1001 is the request id that onPostExecute uses to recognise the list result.
			LoadMakeUpListTask task = new LoadMakeUpListTask(this, this,
					1001);
			task.execute();
		}
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);

		// getView stores each row's position under tag_first, so tapping the third row sets
		// mCurrent to 2 and the redraw moves the check to it.
		if (v.getId() == R.id.list_item_root) {
			mCurrent = ((Integer) v.getTag(R.id.tag_first));
			mAdapter.notifyDataSetChanged();
		} else if (v.getId() == R.id.confirm) {
			if (mCurrent < 0) {
				// The exit hook runs before the early return so every enter call still has a
				// matching exit.
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			MakeUpItem item = mData.get(mCurrent);
			PromptManager.showProgressDialog(this);
			SubmitMakeUpTask task = new SubmitMakeUpTask(this, this,
					1002);
			// bean must be set before execute, because doInBackground reads its lessonId and
			// slotId.
			task.bean = item;
			task.execute();

		} else {
			// Clicks on any other view go to the base class.
			super.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Cached in each row's untagged slot, so a recycled row skips the findViewById calls.
	 */
	static class ViewHolder {
		TextView dateText;
		CheckBox checkBox;
		View bottomLine;
	}

	class MakeUpAdapter extends BaseAdapter {

		void updateData(List<MakeUpItem> data) {
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// mData is assigned before the adapter is attached in onPostExecute, so it is never
			// null here.
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MakeUpItem item = mData.get(position);
			ViewHolder viewhold = null;
			View v;
			if (convertView == null) {
				viewhold = new ViewHolder();
				v = LayoutInflater.from(BankeBukeActivity.this).inflate(
						R.layout.buke_list_item, parent, false);
				viewhold.dateText = (TextView) v.findViewById(R.id.date);
				viewhold.checkBox = (CheckBox) v.findViewById(R.id.checkbox);
				viewhold.bottomLine = v.findViewById(R.id.bottom_line);

				// The whole row is the click target, and the activity's onClick handles it by the
				// row root id.
				v.setOnClickListener(BankeBukeActivity.this);
				v.setTag(viewhold);
			} else {
				v = convertView;
				viewhold = (ViewHolder) v.getTag();
			}

			// The divider is hidden under the last row only; INVISIBLE keeps its space. With 4
			// items, position 3 hides it.
			if (position == mData.size() - 1) {
				viewhold.bottomLine.setVisibility(View.INVISIBLE);
			} else {
				viewhold.bottomLine.setVisibility(View.VISIBLE);
			}
			viewhold.dateText.setText(item.date);

			// Set on every bind, so a recycled row does not keep an old check state.
			viewhold.checkBox.setChecked(mCurrent == position);
			// The position is rewritten on every bind because a recycled row can show a different
			// item; onClick reads it back.
			v.setTag(R.id.tag_first, position);
			return v;
		}
	}

	/**
	 * lessonId and slotId are sent on submit and date is shown in the row; timeSlot is not read
	 * here.
	 */
	public static class MakeUpItem {
		public String lessonId;
		public String slotId;
		public String date;
		public String timeSlot;
	}

	@NBSInstrumented
	class LoadMakeUpListTask extends AsyncTaskBase<Void, Void, Object> {

		LoadMakeUpListTask(Activity cxt, TaskCallback call, int rid) {
			super(cxt, call, rid);
		}

		@Override
		protected Object doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			Object result;
			try {
				// The result is cast to List<MakeUpItem> in onPostExecute.
				result = ClassApplyApi.loadMakeupLessons(mAppContext,
						GlobalParams.lastMessage, mCourseId, mLessonId,
						mAppointId);
			} catch (JSONException e) {
				// A JSON failure comes back as null, which onPostExecute shows as an error; the
				// closing hook is called on both return paths.
				NBSRunnableInstrumentation.sufRunMethod(this);
				return null;
			}

			NBSRunnableInstrumentation.sufRunMethod(this);
			return result;
		}
	}

	@NBSInstrumented
	class SubmitMakeUpTask extends AsyncTaskBase<Void, Void, Object> {
		MakeUpItem bean;

		SubmitMakeUpTask(Activity cxt, TaskCallback call, int rid) {
			super(cxt, call, rid);
		}

		@Override
		protected Object doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			Object result;
			try {
				// Submits the chosen item's lesson and slot, with the course and appointment ids
				// from the intent.
				result = ClassApplyApi.applyMakeupLesson(mAppContext,
						GlobalParams.lastMessage, mCourseId, bean.lessonId,
						bean.slotId, mAppointId);
			} catch (JSONException e) {
				NBSRunnableInstrumentation.sufRunMethod(this);
				return null;
			}

			NBSRunnableInstrumentation.sufRunMethod(this);
			return result;
		}
	}

	@Override
	public void onPostExecute(Object result, int requestId) {

		// Results that arrive after the activity starts finishing are dropped, so a closing screen
		// gets no dialogs or adapters.
		if (this.isFinishing()) {
			return;
		}

		if (requestId == 1001) {
			stopLoadingAnim();
			if (result == null) {
				//数据异常
				showErrorHint(getRString("coursecourse_detail_please_check_the_course_playback"));
				return;
			}

			List<MakeUpItem> data = (List<MakeUpItem>) result;
			// An empty list shows the same hint as a failure and attaches no adapter, so there is
			// no row to select.
			if (data.size() == 0) {
				showErrorHint(getRString("coursecourse_detail_please_check_the_course_playback"));
			} else {
				MakeUpAdapter adapter = new MakeUpAdapter();
				// mData is set before setAdapter because the adapter reads it as soon as it is
				// attached.
				mData = data;
				mListView.setAdapter(adapter);
				mAdapter = adapter;
			}
		}

		if (requestId == 1002) {
			// Both the progress dialog opened by confirm and any loading animation are closed
			// before the result is handled.
			PromptManager.closeProgressDialog();
			stopLoadingAnim();
			if (result == null) {
				showDefaultErrorHint();
				return;
			}

			String msg = (String) result;
			// The result is set before the dialog, so it is in place when the dialog button calls
			// finish.
			setResult(Activity.RESULT_OK);
			showOptionDialog(msg,
					ResourceUtil.getLocalizedString("common_dialog_go_it_btn"),
					null);
		}
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		// Closes the screen once the user acknowledges the submit message.
		finish();
	}

	@Override
	public void onCreate(Bundle bundle) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(bundle);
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
        // A page-view event is recorded on every resume, not only on the first.
        DataCollect.onPvEvent(this, "PG_Special_class_Make_up_classes");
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
	protected void refresh() {
		super.refresh();
		// Unlike initData, a refresh does not check for a network before loading.
		startLoadingAnim();
		LoadMakeUpListTask task = new LoadMakeUpListTask(this, this,
				1001);
		task.execute();
	}

}
