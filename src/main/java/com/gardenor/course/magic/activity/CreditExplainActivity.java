/*
 * Shows a list of bean-description items handed over by the launching intent. initParam reads the
 * serializable list stored under "key" in the extras, and initView binds it to the list view
 * through TreasureDescAdapter, so initView relies on initParam having run first. The lifecycle,
 * touch and key overrides only wrap the base calls with NBS instrumentation markers.
 */
package com.gardenor.course.magic.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.course.R;
import com.gardenor.course.magic.adapter.TreasureDescAdapter;
import com.gardenor.course.magic.bean.TreasureRecordBean;

import java.util.List;

/**
 * 学豆明细说明文档
 */
public class CreditExplainActivity extends BaseActivity {

	/** 说明列表 */
	public ListView mExplainListView;
	/** 描述列表 */
	public List<TreasureRecordBean.TreasureDescItemBean> mBenas;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
	public int getLayoutId() {
		return R.layout.active_treasure_record;
	}

	@Override
	public void initParam(@Nullable Bundle savedInstanceState) {
		// When the activity is started without extras, mBenas stays null and the list gets no
		// adapter.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			return;
		}
		// The cast is unchecked and matches what TreasureRecordActivity puts under "key"; a null
		// value there also leaves mBenas null.
		mBenas = (List<TreasureRecordBean.TreasureDescItemBean>) extras.getSerializable("key");

	}

	@Override
	public void initView(@Nullable View contentView) {
		mExplainListView = findViewById(R.id.listview);
		// Without data the list view keeps no adapter and stays empty, while the title is still
		// set.
		if (mBenas != null) {
			mExplainListView.setAdapter(new TreasureDescAdapter(this, mBenas));
		}
		initTitle(getRString("course_magic_task_explain"));
		setTitlebarColor(getResources().getColor(R.color.white));
	}

	@Override
	public void loadData() {

	}

	@Override
	public void onCreate(Bundle bundle) {
		// The begin and end markers bracket super.onCreate, so the measured span covers the base
		// class's setup of layout and views.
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
