/*
 * Shows a recorded chat page in a WebView and adds a playback button on top of the audio screen it
 * extends. initData hides the inherited audio layout and reads the PDF list, audio URL list, tea
 * picture, content URL and title from the intent, using a single downUrl as the PDF list when no
 * list is given. initAudioLayout inflates the record_play layout into the upper view, and its play
 * button opens the PDF viewer with those lists. A missing title falls back to a default string
 * resource.
 */
package com.gardenor.coursedetail.ui.audio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.coursedetail.ui.AudioActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.coursedetail.R;

import java.util.ArrayList;

/*
 * 类Chat历史回看
 */
@NBSInstrumented
public class ChatHistoryRecordActvity extends AudioActivity
		{

	/**
	 * Intent extra keys that initData reads for the page URL and the title.
	 */
	public static final String KEY_CONTENT = "key_content_url";

	public static final String KEY_TITLE = "key_title";
	private WebView mWebView;

	private View mVAudio;

	private String mContentUrl;

	/**
	 * Never null after initData, but may be empty when neither pdf_urls nor downUrl is given.
	 */
	private ArrayList<String> mPdfs;
	
	/**
	 * Left null when the radio_list extra is missing, and passed to the viewer as read.
	 */
	private ArrayList<String> mAudioUrls;
	
	private String teaPic;

	@Override
	public void setLayout() {
		View v = initLayout(R.layout.activity_chat_history);
		setContentView(v);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void init() {
		mWebView = (WebView) findViewById(R.id.web_ac_guide);
	}

	@Override
	protected void initAudioLayout() {
		super.initAudioLayout();
		ViewGroup root = (ViewGroup) getUpperView();
		// Inflated without attaching and then added by hand, so the root's layout params are
		// applied.
		mVAudio = getLayoutInflater().inflate(R.layout.record_play_layout, root, false);
		root.addView(mVAudio);

		// Once mVAudio is attached, the activity-wide lookup finds its play button.
		ResourceUtil.setText(findViewById(R.id.play), "coursedetail_xml_lookback_record");
		
		mVAudio.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				// The fields are read at click time, so the viewer gets the values initData
				// stored.
				PageRouterUtil.openPDFShowActivity(ChatHistoryRecordActvity.this, mPdfs, mAudioUrls, teaPic);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		checkAudio();
		// The inherited audio layout may be absent, so it is hidden only when present.
		if(mLayoutAudio != null) {
			mLayoutAudio.setVisibility(View.GONE);
		}
		Intent it = getIntent();

		if (it != null) {
			// 获取下载地址
			String url = it.getStringExtra("downUrl");
			mPdfs = it.getStringArrayListExtra("pdf_urls");
			
			if (mPdfs == null) {
				mPdfs = new ArrayList<String>();
			}
			// The downUrl fallback applies only to an empty list. Example: with no pdf_urls and a
			// downUrl the list holds that one URL, while two pdf_urls leave downUrl ignored.
			if(mPdfs.size() == 0 && !TextUtils.isEmpty(url)) {
				mPdfs.add(url);
			}
			
			mAudioUrls = it.getStringArrayListExtra("radio_list");
			teaPic = it.getStringExtra("tea");
			mContentUrl = it.getStringExtra(KEY_CONTENT);
			// With no content URL the WebView loads nothing.
			if (!TextUtils.isEmpty(mContentUrl)) {
				WebUrlUtils.loadUrl(mWebView, mContentUrl);
			}

			String title = it.getStringExtra(KEY_TITLE);
			// A missing or empty title extra falls back to the default title string.
			initTitle(
					getResources().getDrawable(R.drawable.ic_back_black),
					TextUtils.isEmpty(title) ? getRString("course_detail_ac_title") : title);
		}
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
		// Records a page-view event on every resume.
		DataCollect.onPvEvent(this, "PG_class_chat_recording");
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
