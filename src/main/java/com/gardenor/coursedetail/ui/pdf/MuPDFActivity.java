/*
 * Shows a course's teaching-material PDF, downloading it first when no cached copy exists for any
 * of the addresses passed in the intent. initData builds the ordered address list, checks the
 * cache, and either renders the file at once or inflates the progress view and starts downloading
 * the first address. Download callbacks with type 1 go to the parent class; any other type drives
 * the PDF flow, where a failed or invalid download moves on to the next address. Progress updates
 * travel through the weak handler to handleMsg, which moves the percentage bubble. A successful
 * download renders the file, sets RESULT_OK and posts a viewing flag to the server.
 */
package com.gardenor.coursedetail.ui.pdf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.barteksc.pdfviewer.PDFView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.coursedetail.ui.AudioActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/******************************************************************
 * 描述：pdf 查看
 ******************************************************************/
@NBSInstrumented
@Route(path = "/coursedetail/OpenPdf")
public class MuPDFActivity extends AudioActivity implements View.OnClickListener, WeakHandler.MessageCallback, com.github.barteksc.pdfviewer.listener.OnPageChangeListener {

	private static final String TAG = "MuPDFActivity";
	private PDFView pdfView;
	private TextView mTvPageNum;
	private RelativeLayout mLayoutPdfRoot; // PDF根布局
	private boolean isFinish;

	/** 目录查看事件 类型 */
	private String mEventName = "";

	// 处理文件下载
	private ViewStub mViewDownload;
	private View mLayoutDownload;
	private LinearLayout mLlPop; // pop 显示进度
	private ProgressBar mSeekBar; // 实际显示 进度
	private TextView mTvProgress; // 进度百分比
	private int mViewWidth; // 总的view宽度
	private int mCount; // pop每次移动的像素宽度
	private int mProgress; // 进度
	protected String mCourseId; // 课程id
	protected String mAppointId;// 预约id
	// PDF下载进度 pop 到左右两边的距离
	private final int marginWidth = ScreenUtils.dipToPx(60.0F);
	private List<String> mDownUrls; // 下载的地址
	private int mCurIndex; // 当前下载的数组的位置
	
	private long mFinishSize;// 文件总大小
	private int MSG_ID = 100;
	
	// 下载进度消息处理
	private WeakHandler mHandler = new WeakHandler(this);
	
	private Bundle mBundle;


	/**
	 * Builds a new viewer in code, adds it to the root layout to fill it, and opens the file on
	 * the first page with page-change callbacks sent to onPageChanged.
	 */
	private void displayPDF(File pdfFile) {
		pdfView = new PDFView(this, null);
		pdfView.setBackgroundColor(Color.LTGRAY);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mLayoutPdfRoot.setVisibility(View.VISIBLE);
		mLayoutPdfRoot.addView(pdfView, params);
		pdfView.fromFile(pdfFile) // pdf文件路径
				.defaultPage(0)
				.onPageChange(this)
				// 页码变化回调
				.enableAnnotationRendering(false)
				.spacing(10)
				.load(); // 显示
	}

	/**
	 * The early return makes repeated calls harmless, since a ViewStub can only be inflated once.
	 */
	private void initDownloadView() {
		if (null != mLayoutDownload) { // 已经初始化了
			return;
		}
		// 初始化下载视图
		mViewDownload = (ViewStub) findViewById(R.id.activity_course_downpdf);

		mLayoutDownload = mViewDownload.inflate();
		// mViewWidth : 手机屏幕宽度 - 左右两边的距离
		mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
		// Pixels the bubble moves per percent; for example a 1080px screen with a 180px margin
		// gives mViewWidth 900 and mCount 9.
		mCount = mViewWidth / 100;
		mProgress = 0;
		
		mLlPop = (LinearLayout) mLayoutDownload.findViewById(R.id.ll_downacpdf_pop);
		mSeekBar = (ProgressBar) mLayoutDownload.findViewById(R.id.sb_downacpdf_custom);
		mTvProgress = (TextView) mLayoutDownload.findViewById(R.id.tv_downacpdf_Pop);
	}

	/**
	 * 判断 URL 列表中是否有对应的pdf文件
	 * 
	 * @param urls
	 * @return 文件存在返回 文件句柄，不存在返回null;
	 */
	private File isPdfExist(List<String> urls) {
		// Returns the cached file of the first address, in list order, whose file exists; a null
		// or empty list gives null, and existence is the only check here.
		if (urls == null)
			return null;

		int len = urls.size();
		for (int i = 0; i < len; i++) {
			File file = PdfCacheHelper.getCachedFile(urls.get(i));
			if (file != null && file.exists())
				return file;
		}
		return null;
	}

	/**
	 * 开始下载对应地址的pdf文件
	 */
	private void startDownloadPdf(boolean reset) {
		// With reset the list is retried from its first address; otherwise mCurIndex, as advanced
		// by onDownloadFailed, picks the address.
		if (reset)
			mCurIndex = 0;

		// An index past the end returns without starting anything or showing the progress view.
		if (mCurIndex < 0 || mCurIndex >= mDownUrls.size()) // 索引的下标错误
			return;

		//要进行下载的地址链接
		String downUrl = mDownUrls.get(mCurIndex);

		// 开始下载
		DownloadManager.getInstance().startDownload(downUrl, this);

		// Null when a cached file was found, since the progress view is only inflated before a
		// download.
		if (mLayoutDownload != null)
			mLayoutDownload.setVisibility(View.VISIBLE);
	}

	/**
	 * 上传教材查看标志
	 */
	private void uploadSignAppointFlag() {
		// The type value 4 and both ids are sent with a null callback, so the response is not
		// handled here.
		Map<String, String> params = new HashMap<String, String>();
		params.put("courseId", mCourseId);
		params.put("appointId", mAppointId);
		params.put("type", "4");
		postRequest(ApiConfig.BASE_URL + "/User/signAppointFlag", params, null);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		NBSGestureInstrument.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}


	/** 更新下载进度 */
	@Override
	public void handleMsg(Message msg) {
		long tmpfinsize = msg.getData().getLong("size");// 已下载大小

		// Only messages with what 0 and a positive downloaded size are drawn; for example
		// 2,500,000 of 5,000,000 bytes gives 50 percent.
		if (msg.what == 0 && tmpfinsize > 0){
			mProgress = (int) ((double) tmpfinsize / mFinishSize * 100.0);
			//进行更新数据
			mSeekBar.setProgress(mProgress);
			// A negative x scroll shifts the bubble's content right: at 50 percent with mCount 9
			// it moves 450px, keeping the label over the bar.
			mLlPop.scrollTo(-mCount * mProgress, 0);
			mTvProgress.setText(String.valueOf(mProgress) + "%");

			//移除之前的所有进度消息
			mHandler.removeMessages(msg.what);
		}
	}
	
	@Override
	public void init() {
		mLayoutPdfRoot = (RelativeLayout) findViewById(R.id.pdf_root);
		mTvPageNum = (TextView) findViewById(R.id.pageNumber);
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			mCourseId = intent.getStringExtra("key_course_id");
			mAppointId = intent.getStringExtra("key_appoint_id");
		}

		// An empty or missing title falls back to the generic teaching-material string.
		String title = getIntent().getStringExtra("key_title");
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				TextUtils.isEmpty(title) ?
				      getRString("course_detail_teaching_material") : title);
		
		// Without audio the page counter is pinned to the bottom of the PDF area; with audio the
		// parent's audio handling is started instead.
		if (!checkAudio()) {
			MobclickAgent.onEvent(getApplicationContext(), "Auidobookplay", "显示按钮");
			//对齐PDF的底部
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvPageNum.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pdf_root);
			mTvPageNum.setLayoutParams(layoutParams);
		} else {
			// 展示
			handlePalyAudio(1);
		}

		// 获取传递过来的下载链接
		String tmpUrl = getIntent().getStringExtra("downUrl");
		// The address list takes precedence; the single downUrl extra is used only when the list
		// is missing or empty.
		mDownUrls = getIntent().getStringArrayListExtra("downUrls");
		if (mDownUrls == null) { // 后台指令不确定策略，故链接都放在数组中。
			mDownUrls = new ArrayList<String>();
		}
		if (mDownUrls.size() == 0 && !TextUtils.isEmpty(tmpUrl)) { // 只传单个链接时同样可以下载
			mDownUrls.add(tmpUrl);	
		}
		// A fixed fallback address is added so the list is never empty before the cache check and
		// download.
		if (mDownUrls.size() == 0) {
			mDownUrls.add("https://pdf.example/text/sample.pdf");
		}

		// 以集合中的任一个 url 对应的pdf文件都能匹配上。
		File pdfFile = isPdfExist(mDownUrls);
		// No cached file for any address, so the progress view must exist before the download
		// callbacks start updating it.
		if (pdfFile == null) { //没有存储
			initDownloadView();
			mCurIndex = 0;
			startDownloadPdf(true);
		} else {
			mIsPdfDownload = true;
			displayPDF(pdfFile);
		}
	}

	@Override
	public void onBackPressed() {
		// 移除列表中URL的下载监听
		DownloadManager.getInstance().removeDownloadListener(mDownUrls, this);

		finish();
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		// Only the play button is handled here; every other click goes to the parent, between the
		// instrumentation enter and exit calls.
		if (v.getId() == R.id.play) {
			handlePalyAudio(1);
		} else {
			super.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d(TAG, "onConfigurationChanged=" + newConfig.orientation);
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 竖屏
			mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
		} else {
			// 横屏
			mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
		}

		Log.d(TAG, "mViewWidth=" + mViewWidth);
		// The step size is recomputed because rotation changes the screen width the bubble travels
		// across.
		mCount = mViewWidth / 100;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		//不强制竖屏
		setForceVertical(false);
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			mEventName = getIntent().getStringExtra("eventName");
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// These flags are set after the parent's teardown and before the media player is stopped.
		mIsPdfDownload = true;
		mIsAudioDownload = true;
		stopMediaPlayer();
	}

	@Override
	public void onDownloadCanceled(DownloadHelper helper) {
		if (helper.type == 1) {
			super.onDownloadCanceled(helper);
		} else {
			PromptManager.showToast(this, getRString("class_cancle_download")); 
		}
	}

	@Override
	public void onDownloadExist(DownloadHelper helper) {
		if (helper.type == 1) {
			super.onDownloadExist(helper);
		} else {
			File file = helper.saveFile;
			// A cached file is shown only if it exists and passes verification; otherwise nothing
			// is displayed here.
			if (file.exists()) { //已经有缓存，校验文件
				if(PdfCacheHelper.verifyCachedFile(file)){
					displayPDF(file);
					mIsPdfDownload = true;
				}	
			}
		}
	}

	@Override
	public void onDownloadFailed(DownloadHelper helper) {
		if (helper != null && helper.type == 1) {
			super.onDownloadFailed(helper);
		} else {
			//list中一个URL下载失败了之后
			//会尝试所有的下载链接
			mCurIndex += 1;
			if(mCurIndex >= 0 && mCurIndex < mDownUrls.size()){
				startDownloadPdf(false);
			}else{
				// The toast tells the user whether the network is off or the download itself
				// failed, then the screen closes.
				if (!NetworkUtils.isNetworkAvailable(this))
					PromptManager.showToast(this, ResourceUtil.getString("net_error_check_setting"));
				else
					PromptManager.showToast(this, ResourceUtil.getString("coursecourse_detail_down_fail_try_again"));
				finish();
			}
		}
	}

	@Override
	public void onDownloadStart(DownloadHelper helper) {
		if (helper.type == 1) {
			super.onDownloadStart(helper);
		} else {
			isFinish = false;
		}
	}

	@Override
	public void onDownloadSuccessed(DownloadHelper helper) {
		if (helper.type == 1) {
			super.onDownloadSuccessed(helper);
		} else {
			// A file that fails this check is handled like a failed download, so the next address
			// is tried and no viewing flag is posted.
			if(!PdfCacheHelper.isValidCache(helper.saveFile)){
				onDownloadFailed(helper);
				return;
			}
			
			if (mLayoutDownload != null) {
				mLayoutDownload.setVisibility(View.GONE);
			}
			
			File pdfFile = helper.saveFile;
			// Success is recorded and RESULT_OK is set only when the saved file exists and passes
			// verification.
			if (pdfFile.exists() && PdfCacheHelper.verifyCachedFile(pdfFile)) { 
				displayPDF(pdfFile);	
				mIsPdfDownload = true;	
				isFinish = true;
				setResult(Activity.RESULT_OK);			
				if (mLayoutDownload != null) {
					mLayoutDownload.setVisibility(View.GONE);
				}
			}
		}
		//上传教材查看标志
		uploadSignAppointFlag();
	}

	@Override
	public void onDownloadUpdated(DownloadHelper helper, long totalSize, long finishSize, long diff) {
		if (helper.type == 1) {
			super.onDownloadUpdated(helper, totalSize, finishSize, diff);
		} else {
			// The message starts with what MSG_ID for the pending-message check, then is switched
			// to 0, the value handleMsg accepts.
			Message message = mHandler.obtainMessage();
			message.what = MSG_ID;
			// 有未处理的消息、已完成或尚无进度时不更新
			if (mHandler.hasMessages(message.what) || isFinish || finishSize <= 0){
				return;
			}

			// The total size is kept in mFinishSize as the divisor for handleMsg's percentage.
			mFinishSize = totalSize;
			mBundle = new Bundle();
			mBundle.putLong("size", finishSize);
			message.setData(mBundle);
			message.what = 0;

			mHandler.sendMessage(message);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	/** 页码变化回调 */
	@Override
	public void onPageChanged(int page, int pageCount) {
		mTvPageNum.setVisibility(View.VISIBLE);
		// Pages are zero-based in the callback, so page 0 of 12 shows as 1/12.
		mTvPageNum.setText((page + 1) + "/" + pageCount);
	}

	@Override
	public void onRestart() {
		// Begin and end calls bracket the parent call so the monitoring agent can time this
		// lifecycle step.
		NBSAppInstrumentation.activityRestartBeginIns(this);
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		// The fixed page event is logged on every resume, plus the caller's event name when the
		// intent supplied one.
		DataCollect.onPvEvent(this, "PG_view_Teaching_materials");
		if (!TextUtils.isEmpty(mEventName)) {
			DataCollect.onPvEvent(this, mEventName);
		}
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
	protected void onTopLeftClicked() {
		// Uses the back flow so download listeners are removed before finishing.
		onBackPressed();
	}

	@Override
	public void setLayout() {
		super.setLayout();
		// The parent's setLayout runs first, then this screen's layout is wrapped by initLayout
		// and set as content.
		setContentView(initLayout(R.layout.activity_mupdf));
	}
}
