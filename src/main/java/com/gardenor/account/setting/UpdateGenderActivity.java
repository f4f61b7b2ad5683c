/*
 * Lets the user choose one of two localized gender values and submit it. The launching intent
 * supplies the current value, which setCheck uses to tick the matching box and to seed newGender.
 * Each row tap calls setCheck again, so newGender always holds the latest choice. Save sends the
 * change through the shared UpdateBirthdayActivity task as task 1001, and onPostExecute returns
 * the localized value to the caller as "resultparameters" once the reply is non-empty.
 */
package com.gardenor.account.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;

@NBSInstrumented
public class UpdateGenderActivity extends AbsBaseActivity implements View.OnClickListener,AsyncTaskBase.TaskCallback {

	@SuppressWarnings("unused")
	private static final String TAG = UpdateGenderActivity.class.getName();

	/**
	 * Static, so each label is looked up once when the class is initialized; setCheck and
	 * word2param compare against these exact strings.
	 */
	private static final String MAN = ResUtils.getLocalizedString("tab_account_desc_sex_man");
	private static final String WOMAN = ResUtils.getLocalizedString("tab_account_desc_sex_woman");

	/**
	 * The value passed in by the caller; save compares newGender with it and skips the request
	 * when nothing changed.
	 */
	private String delaultGender; // 默认性别
	private String newGender;// 新性别

	private CheckBox mCbMan;

	private CheckBox mCbWoman;

	private RelativeLayout mLayoutMan;
	private RelativeLayout mLayoutWoman;
	private Button mBtnSave;

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView((initLayout(R.layout.activity_update_gender)));
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),getRString("account_setting_sex"),"");

		mCbMan = (CheckBox) findViewById(R.id.cb_man);
		mCbWoman = (CheckBox) findViewById(R.id.cb_woman);

		mLayoutMan = (RelativeLayout) findViewById(R.id.rl_man);
		mLayoutWoman = (RelativeLayout) findViewById(R.id.rl_woman);

		mBtnSave = (Button) findViewById(R.id.save);
		mBtnSave.setOnClickListener(this);
		mLayoutWoman.setOnClickListener(this);
		mLayoutMan.setOnClickListener(this);

	}

	@Override
	public void initData() {
		super.initData();
		delaultGender = getIntent().getStringExtra("requestparameters");
		setCheck(delaultGender);
	}

	/**
	 * Clears both boxes first so no more than one is ticked. A value matching neither label leaves
	 * both unticked but is still stored in newGender, so saving it unchanged just closes the
	 * screen.
	 */
	private void setCheck(String sex) {
		mCbMan.setChecked(false);
		mCbWoman.setChecked(false);

		if (TextUtils.equals(sex, MAN)) {
			mCbMan.setChecked(true);
		} else if (TextUtils.equals(sex, WOMAN)) {
			mCbWoman.setChecked(true);
		}
		newGender = sex;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		int nId = v.getId();
		if (nId == R.id.save) {
			// 保存
			if (TextUtils.equals(newGender, delaultGender)) {
				finish();
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			PromptManager.showProgressDialog(this);
			// Reaching this line means a row was tapped, so newGender is MAN or WOMAN and
			// word2param yields "man" or "woman"; "1" is passed here, while the nickname screen
			// passes "0".
			UpdateBirthdayActivity.SaveBirthdayTask task = new UpdateBirthdayActivity.SaveBirthdayTask(this, this, 1001, "1", word2param(newGender));
			task.execute();

		} else if (nId == R.id.rl_man) {

			// A tap on the row that is already ticked does nothing.
			if (mCbMan.isChecked()) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			setCheck(MAN);

		} else if (nId == R.id.rl_woman) {

			if (mCbWoman.isChecked()) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			setCheck(WOMAN);

		} else {
			super.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Maps MAN to "man" and any other value, including null, to "woman".
	 */
	private String word2param(String sex) {
		String gender;
		if (TextUtils.equals(sex, MAN)) {
			gender = "man";
		} else {
			gender = "woman";
		}
		return gender;
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that arrive after finish() has been called are dropped.
		if (isFinishing()) {
			return;
		}
		switch (taskId) {
			case 1001:
				// 设置 性别
				String tips = (String) result;
				PromptManager.closeProgressDialog();
				// An empty reply counts as failure: the screen stays open and no result is set.
				if (TextUtils.isEmpty(tips)) {
					PromptManager.showToast(getApplicationContext(),getRString("common_modification_failed_again"));
					PromptManager.toPostErrorActivity(getApplicationContext());
				} else {
					PromptManager.showToast(getApplicationContext(),tips);
					Intent intent = new Intent();
					// The caller receives the localized label, not the "man" or "woman" request
					// value.
					intent.putExtra("resultparameters", newGender);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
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
		// Logs a page view on every resume, not only the first.
		DataCollect.onPvEvent(this, "PG_change_gender");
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

}
