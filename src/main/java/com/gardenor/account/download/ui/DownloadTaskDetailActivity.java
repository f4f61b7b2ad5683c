package com.gardenor.account.download.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class DownloadTaskDetailActivity extends AbsBaseActivity {
	@BindView(7529)
	WebImageView ivCover;
	@BindView(6652)
	ImageView btnPlay;
	@BindView(8463)
	TextView name;


	private String path;
	private String coverUrl;
	private String title;
	private String mGiftId;
	/**
	 * Needs the views bound and the extras read, so it runs at the end of init.
	 */
	private void initiView() {
		initTitle(title);
		ivCover.displayImage2(coverUrl, R.drawable.img_default);
		name.setText(title);
		// The activity itself handles this click, routing it to onClick.
		btnPlay.setOnClickListener(this);
	}

	@Override
	public void init() {
		ButterKnife.bind(this);

		Intent intent = getIntent();
		path = intent.getStringExtra("path");
		coverUrl = intent.getStringExtra("coverUrl");
		title = intent.getStringExtra("title");
		mGiftId = intent.getStringExtra("giftid");

		initiView();
	}

	@Override
	public void setLayout() {
		super.setLayout();
		// No network is needed because playback reads a local file.
		setNeedNetwork(false);
		setContentView(initLayout(R.layout.activity_play));
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		super.onClick(v);
		if (v.getId() == R.id.btn_play) {
			PageRouterUtil.openVideoActivity(this, "file://" + path, title);
			//播放时埋点
			Map<String, String> map = new HashMap<>(1);
			map.put("id", mGiftId);
			DataCollect.onClickEvent(this, "CK_ACCOUNT_PICTURE_BOOK_PLAY", map);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touch events go to the gesture instrumentation first; the dispatch itself is unchanged.
		NBSGestureInstrument.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStop() {
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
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
}
