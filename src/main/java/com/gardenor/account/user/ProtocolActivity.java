/*
 * Shows an agreement PDF whose address arrives in the "downUrl" extra. A cached copy is rendered
 * at once; otherwise the shared DownloadManager fetches the file while a stubbed progress layout
 * shows a percent and a sliding label. Download callbacks reach this activity as its
 * DownloadListener, and progress is passed through a WeakHandler so that handleMsg updates the
 * bar. A success, or a file that already exists, ends in displayPDF, which adds a PDFView to the
 * root layout. mIsPdfDownload records that a PDF was shown and decides in onDestroy whether the
 * listener still has to be removed.
 */
package com.gardenor.account.user;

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

import com.github.barteksc.pdfviewer.PDFView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;

import java.io.File;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

@NBSInstrumented
public class ProtocolActivity extends AbsBaseActivity implements
        WeakHandler.MessageCallback, OnPageChangeListener, DownloadListener {

    private static final String TAG = ProtocolActivity.class.getSimpleName();
    public static final String KEY_APPOINT_ID = "key_appoint_id";
    private TextView tvLoadingText;
    private ProgressBar mSeekBar;
    private LinearLayout mLlPop;
    private PDFView pdfView;
    private TextView mTvPageNum, mTvProgress;
    private Bundle mBundle;
    private long mFinishSize;
    private int mProgress;
    private String mDownUrl;
    private int mViewWidth;
    /**
     * Pixels the progress label moves per percent: the track width divided by 100, so 100 percent
     * spans about the whole track.
     */
    private int mCount;
    private View mLayoutDownload;
    private ViewStub mViewDownload;
    /**
     * Set once a downloaded file has been shown. onDownloadUpdated stops posting progress while it
     * is true, and onDownloadStart clears it.
     */
    private boolean isFinish;
    /**
     * True once a PDF has been displayed, whether from the cache, an existing file or a finished
     * download. onDestroy skips removing the download listener when it is set.
     */
    private boolean mIsPdfDownload;
    private RelativeLayout mLayoutPdfRoot;

    /**
     * Horizontal space of 60 dp, in pixels, kept out of the screen width when sizing the progress
     * track.
     */
    private final int marginWidth = ScreenUtils.dipToPx(60.0F);
    private int MSG_ID = 100;
    /**
     * Delivers the queued progress messages to handleMsg, with this activity as its callback.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    @Override
    public void init() {
        super.init();
        // displayPDF adds the PDF view into mLayoutPdfRoot, so this lookup must have run before
        // any PDF is shown.
        mLayoutPdfRoot = (RelativeLayout) findViewById(R.id.pdf_root);
        mTvPageNum = (TextView) findViewById(R.id.pageNumber);
        // Page numbers stay hidden, and onPageChanged does not update them.
        mTvPageNum.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                getRString("tab_account_order_agreement"));
        mDownUrl = getIntent().getStringExtra("downUrl");
        // Without a URL there is nothing to look up or download, so the screen closes. The return
        // keeps the rest of the method from running while it finishes.
        if (TextUtils.isEmpty(mDownUrl)) {
            finish();
            return;
        }

        // Cache lookup keyed by the URL. A null result means there is no usable copy, so the
        // progress view appears and a download starts with this activity as its listener.
        File file = PdfCacheHelper.getCachedFile(mDownUrl);
        if (file == null) {
            initDownloadView();
            DownloadManager.getInstance().startDownload(mDownUrl, this);
        } else {
            mIsPdfDownload = true;
            displayPDF(file);
        }
    }

    /**
     * 初始化下载view
     */
    private void initDownloadView() {
        // The stub is replaced by its layout on the first inflate, so this guard keeps it from
        // being inflated a second time.
        if (mLayoutDownload == null) {
            mViewDownload = (ViewStub) findViewById(R.id.activity_course_downpdf);
            mLayoutDownload = mViewDownload.inflate();

            mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
            // Example: with a 1080 px screen and a margin that comes to 180 px, mViewWidth is 900
            // and mCount is 9, so 50 percent moves the label 450 px.
            mCount = mViewWidth / 100;
            mProgress = 0;
            mLlPop = (LinearLayout) mLayoutDownload.findViewById(R.id.ll_downacpdf_pop);
            mSeekBar = (ProgressBar) mLayoutDownload.findViewById(R.id.sb_downacpdf_custom);
            mTvProgress = (TextView) mLayoutDownload.findViewById(R.id.tv_downacpdf_Pop);
            tvLoadingText = mLayoutDownload.findViewById(R.id.tv_loading_txt);
            tvLoadingText.setText(getRString("class_pdf_loading"));
        }
    }


    /**
     * 展示
     *
     * @param file
     */
    private void displayPDF(File file) {
        // A new view is built in code on each call and added to fill the root. The root is made
        // visible so the view can show.
        pdfView = new PDFView(this, null);
        pdfView.setBackgroundColor(Color.LTGRAY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutPdfRoot.setVisibility(View.VISIBLE);
        mLayoutPdfRoot.addView(pdfView, params);
        // Opens at page 0 with a gap of 10 between pages and without annotation rendering. Page
        // changes go to onPageChanged.
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .spacing(10)
                .load();

    }

    @Override
    protected void onTopLeftClicked() {
        onBackPressed();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_mupdf));
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onDownloadExist(final DownloadHelper helper) {
        // The file is already on disk. It is shown only if it passes the cache validity check;
        // otherwise nothing happens here.
        File file = helper.saveFile;
        if (file.exists() && PdfCacheHelper.isValidCache(file)) {
            displayPDF(file);
            mIsPdfDownload = true;
        }
    }

    @Override
    public void onDownloadStart(DownloadHelper helper) {
        isFinish = false;
    }

    @Override
    public void onDownloadSuccessed(DownloadHelper helper) {
        // The progress layout exists only when initData started a download, so it is hidden before
        // the PDF takes its place.
        if (mLayoutDownload != null) {
            mLayoutDownload.setVisibility(View.GONE);
        }
        File file = helper.saveFile;
        // A file that is missing or fails the cache check is treated as a failed download, which
        // shows a toast and closes the screen.
        if (file.exists() && PdfCacheHelper.isValidCache(file)) {
            displayPDF(file);
            mIsPdfDownload = true;
            isFinish = true;
        } else {
            onDownloadFailed(helper);
        }
    }

    @Override
    public void onDownloadUpdated(DownloadHelper helper, long totalSize, long currSize, long netSpeed) {
        // Throttles progress. A message is posted only when none with MSG_ID is queued, the
        // download is not marked finished and some bytes have arrived. The message that is sent
        // carries what 0, the code handleMsg checks, with the current size in its Bundle. The
        // total goes into mFinishSize for the percent.
        Message message = mHandler.obtainMessage();
        message.what = MSG_ID;
        if (!mHandler.hasMessages(message.what) && !isFinish && currSize > 0) {// 判断当前消息队列是否有这个消息
            mFinishSize = totalSize;
            mBundle = new Bundle();
            mBundle.putLong("size", currSize);
            message.setData(mBundle);
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onDownloadFailed(DownloadHelper helper) {
        // Adds the network retry hint when no network is available. Either way the screen closes,
        // since there is no PDF to show.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            PromptManager.showToast(this, getRString("tab_collection_downloadError") + getRString("net_error_again"));
        } else {
            PromptManager.showToast(this, getRString("tab_collection_downloadError"));
        }
        finish();
    }

    @Override
    public void onDownloadCanceled(DownloadHelper helper) {
        PromptManager.showToast(this, getRString("class_cancle_download"));
    }

    @Override
    public void handleMsg(Message msg) {
        // A missing "size" reads as 0, which fails the check below and leaves the bar unchanged.
        long finishSize = msg.getData().getLong("size");
        if (msg.what == 0 && finishSize > 0 && mFinishSize > 0) {
            // Percent done, truncated: 256000 of 1024000 bytes gives 25. The negative x in
            // scrollTo shifts the label's content right by mCount times 25 px.
            mProgress = (int) (((double) finishSize / (double) mFinishSize) * 100);
            mSeekBar.setProgress(mProgress); // 进度
            mLlPop.scrollTo(-mCount * mProgress, 0);
            mTvProgress.setText(mProgress + "%");// 百分比
            // Clears any still-queued progress messages with the same code, so the next update
            // starts from a fresh post.
            mHandler.removeMessages(msg.what);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged=" + newConfig.orientation);
        // Both branches compute the same value. The track width follows the current screen width
        // in either orientation, and mCount is derived from it again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
        } else {
            mViewWidth = ScreenUtils.getScreenWidth(this) - marginWidth;
        }
        Log.d(TAG, "mViewWidth=" + mViewWidth);
        mCount = mViewWidth / 100;
    }

    @Override
    public void onDestroy() {
        // The listener is removed only while no PDF has been shown and a URL exists.
        if (!mIsPdfDownload && !TextUtils.isEmpty(mDownUrl)) {
            DownloadManager.getInstance().removeListener(mDownUrl, this);
        }
        super.onDestroy();
        mIsPdfDownload = true;
    }

    @Override
    public void onBackPressed() {
        // Cancels the transfer for this URL before closing. The top-left back button ends here as
        // well.
        DownloadManager.getInstance().cancelDownload(mDownUrl, this);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    /**
     * This and the other lifecycle, key and touch overrides wrap their super calls in the
     * instrumentation hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.setForceVertical(false);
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

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // No ids are handled here, so every click goes to the base class between the enter hook
        // and the exit hook.
        switch (v.getId()) {

            default:
                super.onClick(v);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
