/*
 * Shows a PDF document one page at a time in a pager and drives the audio playback inherited from
 * the audio activity base. URLs come from the intent; the first cached copy is opened directly,
 * otherwise the first URL is downloaded, with a confirmation first when the network is not Wi‑Fi,
 * and each failed PDF download moves on to the next URL. Download callbacks are shared: info.type
 * 1 updates the audio play button and any other type drives the PDF progress views. A file on disk
 * is opened asynchronously as task 1001, and onPostExecute either builds the pager from the
 * reported page size and count or deletes the file and shows the retry layout.
 */
package com.gardenor.baseclass.ui.pdf;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.coursedetail.ui.AudioActivity;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.adapter.PdfPagerAdapter;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.baseui.util.RectangleProgressBar;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements TaskCallback so PdfCacheHelper.openPdf can hand the parsed page info back through
 * onPostExecute with task id 1001.
 */
@NBSInstrumented
@Route(path = "/baseclass/PDFShow")
public class PDFShowActvity extends AudioActivity implements AsyncTaskBase.TaskCallback {

    /**
     * Shared shape manager instance, passed unchanged into the pager adapter built in initPdf.
     */
    protected final ShapeManager mShapeManager = ShapeManager.getInstance();

    private TextView mPageNumber;

    private ViewPager mPdfPager;
    private PdfPagerAdapter mPdfAdapter;
    /**
     * Written in onPostExecute just before initPdf reads them to size the adapter's pages.
     */
    protected volatile int mPdfPageWidth;
    protected volatile int mPdfPageHeight; //pdf page 宽高
    protected int mTotalPageNum;//pdf总页数
    /**
     * Never empty after initPdfData, which falls back to a single URL when the intent supplies
     * none.
     */
    private ArrayList<String> mPdfs;//pdf下载地址
    private RelativeLayout mRlWhole;
    /**
     * Not read anywhere in this class; retyping it has no effect here.
     */
    private boolean mControlBtnShowing = false;
    //以下为下载页面
    protected ProgressBar mSeekbar;
    protected TextView mProgressText;
    protected View mProgressLayout;
    protected ProgressBar mProgressBar;
    private View mDownloadViewRoot;
    private TextView mTvLoadingTxt;
    /**
     * Pixels the percent label shifts per percent. For example, a 1920 px long side minus 180 px
     * (60 dp at 3x) gives (1920-180)/100 = 17, so at 50% the label is scrolled 850 px.
     */
    protected int mDistancePerStep;// 进度条上每一step 走的pixel
    private ImageView mIvBack;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Gesture instrumentation sees every event first; the dispatch result always comes from
        // the superclass.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        //跟随系统
        setForceVertical(false);
        super.onCreate(savedInstanceState);
        // initView must run before initPdfData and initAudioData, because both use views it looks
        // up (mDownloadViewRoot, mTeaAvatar, mAudioPalyView) and would hit null references
        // otherwise.
        setContentView(R.layout.activity_pdf_show);
        initView();
        initPdfData();
        initAudioData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initPdfData() {
        // URL order: the "pdf_urls" list, then the single "downUrl" extra only when the list is
        // empty, then a built-in default, so later code can index mPdfs.get(0) without a size
        // check.
        String downUrl = getIntent().getStringExtra("downUrl");
        mPdfs = getIntent().getStringArrayListExtra("pdf_urls");
        if (mPdfs == null) {
            mPdfs = new ArrayList<>();
        }
        if (mPdfs.size() == 0 && !TextUtils.isEmpty(downUrl)) {
            mPdfs.add(downUrl);
        }
        if (mPdfs.size() == 0) {
            mPdfs.add("https://ac.pdfhost.example/text/FreeTalk.pdf");
        }
        int side = ScreenUtils.dipToPx(60.0F);
        // The divisor 100 matches the 0–100 percent scale used by onDownloadUpdated.
        mDistancePerStep = ((int) AppDeviceInfo.screenLongSide - side) / 100;
        File file = null;
        boolean hasCache = false;
        // Stops at the first URL whose cached file exists; file may still hold a non-existent
        // entry when nothing matched, which is why hasCache, not file, guards its use below.
        for (String url : mPdfs) {
            file = PdfCacheHelper.getCachedFile(url);
            if (file != null && file.exists()) {
                //如果有缓存
                hasCache = true;
                break;
            }
        }
        if (hasCache) {
            // A cache hit hides the download views and opens the file with the same task id 1001
            // that a fresh download uses, so both paths end in onPostExecute.
            mIsPdfDownload = true;
            //如果已经下载完成
            if(mProgressBar!=null)mProgressBar.setVisibility(View.VISIBLE);
            mDownloadViewRoot.setVisibility(View.GONE);
            PdfCacheHelper.openPdf(this, this, 1001, file.getAbsolutePath());
        } else {
            mIsPdfDownload = false;
            //判断当前网络情况
            String networkType = NetworkUtils.getNetworkType(this);
            // A known network type other than "wifi" asks the user first; an empty type (unknown
            // network) falls through and downloads immediately.
            if (!TextUtils.isEmpty(networkType) && (TextUtils.isEmpty(networkType) || !networkType.equalsIgnoreCase("wifi"))) {
                showDialog();
            } else {
                //如果没有缓存，去网络下载
                DownloadManager.getInstance().download(mPdfs.get(0), this);
            }
        }
        String teaId = getIntent().getStringExtra("tea");
        mTeaAvatar.setBorderWidth(1);
        mTeaAvatar.setBorderColor(R.color.color_4fcf37);
        // The "tea" extra is passed to the image loader, and R.drawable.tea is the image used as
        // its fallback.
        mTeaAvatar.displayCircleImage(teaId, R.drawable.tea);
    }

    private TextView mTvTip;
    private WebImageView mTeaAvatar;
    private AudioPalyView mAudioPalyView;

    private void initView() {
        //获取布局中的view
        mTvLoadingTxt = (TextView) findViewById(R.id.tv_loading_txt);
        mSeekbar = (ProgressBar) findViewById(R.id.sb_downacpdf_custom);
        mProgressText = (TextView) findViewById(R.id.tv_downacpdf_Pop);
        mProgressLayout = findViewById(R.id.ll_downacpdf_pop);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar_pdf);
        mRlWhole = (RelativeLayout) findViewById(R.id.rl_whole);
        mDownloadViewRoot = findViewById(R.id.download_views);
        // Tapping the download area (shown as the retry layout after failures) restarts the PDF
        // chain from the first URL; after the user declined the mobile-data dialog, canDownload is
        // false and the tap is ignored.
        mDownloadViewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (!canDownload) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    mIsPdfDownload = false;
                    startDownloadPdf();
                } else {
                    PromptManager.showToast(getApplicationContext(), getRString("net_error_click_again"));

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mPdfPager = (ViewPager) findViewById(R.id.pdfPager);
        mPageNumber = (TextView) findViewById(R.id.tv_pageNumber);
        mAudioPalyView = (AudioPalyView) findViewById(R.id.v_audio_play);
        mAudioPalyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (!canDownload) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    // Status values are the ones this class sets: 4 after stop, cancel, existing
                    // file or finished download, 2 after a failed download, 5 while playing, and 3
                    // while downloading, so a tap during download (3) does nothing.
                    if (4 == mAudioPalyView.getCurStatus() || 2 == mAudioPalyView.getCurStatus() || 5 == mAudioPalyView.getCurStatus()) {
                        handlePalyAudio(1);
                    }
                } else {
                    PromptManager.showToast(getApplicationContext(), getRString("net_error_check_setting"));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvTip = findViewById(R.id.tv_tip);
        mTeaAvatar = findViewById(R.id.iv_tea_avatar);

        mIvBack = findViewById(R.id.iv_back);
        ResourceUtil.setText(mTvTip, "baseclass_xml_recording_download_failed");
        // Back simply finishes the activity; no download is cancelled here.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void showTip(){
    }

    private long lastPageNumTextShowTime;//上一次展示页码的时间戳

    /**
     * Each page change posts a check for 4 s later that fades the number out only if more than 3 s
     * have passed since the latest page change. Pages selected at t=0 and t=2000 give checks at
     * 4000 (2000 ms elapsed, kept) and 6000 (4000 ms elapsed, hidden).
     */
    private void hidePageNum(final View target) {
        mHandler.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                LogUtil.logFileOnly("mm", "时间差：" + (System.currentTimeMillis() - lastPageNumTextShowTime));
                if ((System.currentTimeMillis() - lastPageNumTextShowTime) > 3000) {
                    alphaAni(false, target);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 4000);
    }

    private boolean isAning = false;

    /**
     * isAning blocks any new fade while one runs and is cleared in onAnimationEnd; a request for
     * the state the view is already in returns without animating.
     */
    private void alphaAni(boolean visibility, final View view) {
        if (isAning) {
            return;
        }
        Animation animation;
        if (visibility) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            LogUtil.logFileOnly("mm", "显示动画");
            animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only when the fade ends, and setFillAfter keeps the final
                    // alpha, so the view's state and its look agree afterwards.
                    view.setVisibility(View.VISIBLE);
                    isAning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            if (view.getVisibility() == View.INVISIBLE) {
                return;
            }
            LogUtil.logFileOnly("mm", "隐藏动画");
            animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.INVISIBLE);
                    isAning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        // Set after startAnimation; the listener clears it again when the 300 ms fade ends.
        isAning = true;
    }

    /**
     * 初始化录音
     */
    private void initAudioData() {
        // The play button is hidden, not removed, when checkAudio reports no audio, yet the
        // playback logic below still runs either way.
        if (!checkAudio()) {
            mAudioPalyView.setVisibility(View.INVISIBLE);
        } else {
            mAudioPalyView.setVisibility(View.VISIBLE);
        }

        if (isAudioReady()) {//有音频且下载好，直接播放
            handlePalyAudio(1);
        } else {//有音频但没下载好，判断网络从新下载
            //判断当前网络情况
            String networkType = NetworkUtils.getNetworkType(this);
            // Same Wi‑Fi test as for the PDF; showDialog's hasShowDialog flag means only one
            // dialog appears even when both the PDF and the audio path ask for it during onCreate.
            if (!TextUtils.isEmpty(networkType) && (TextUtils.isEmpty(networkType) || !networkType.equalsIgnoreCase("wifi"))) {
                showDialog();
            } else {//wifi
                handlePalyAudio(1);
            }
        }
        if (mLayoutAudio != null)
            mLayoutAudio.setVisibility(View.GONE);//隐藏父布局
        if (mSbDownAudio != null) {
            mSbDownAudio.setProgressListener(new RectangleProgressBar.ProgressListener() {
                @Override
                public void progress(int i) {
                }
            });
        }
        // sizeMap is created only here; onDownloadUpdated and isAllAudioDownloaded both handle it
        // per audio URL.
        sizeMap = new HashMap<>();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // handlePalyAudio(1) is called here only while the media player is actually playing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            handlePalyAudio(1);
        }
    }

    @Override
    protected void onOptionDlgBtn1Clicked() {
        super.onOptionDlgBtn1Clicked();
        hasShowDialog = false;
        mAudioPalyView.setCurStatus(3);
        mAudioPalyView.setProgress(0);
        canDownload = false;
        dismiss(mDialogBuilder);
    }

    @Override
    protected void onOptionDlgBtn2Clicked() {
        // Accepting starts the PDF chain from index 0 and the audio handling together, and clears
        // hasShowDialog so a later request can show the dialog again.
        super.onOptionDlgBtn2Clicked();
        hasShowDialog = false;
        startDownloadPdf();
        handlePalyAudio(1);
        dismiss(mDialogBuilder);

    }

    private boolean hasShowDialog = false;

    private void showDialog() {
        // Guards against stacking dialogs; the flag is cleared only by the two dialog button
        // handlers.
        if (hasShowDialog) {
            return;
        }
        hasShowDialog = true;
        showOptionDialog(ResourceUtil.getLocalizedString("net_not_wifi_tips")
                , ResourceUtil.getLocalizedString("common_dialog_cancel_btn")
                , ResourceUtil.getLocalizedString("common_dialog_confirm_btn"));
    }

    /**
     * curProgress is the last combined audio percent; audioSize counts audio tasks and grows by
     * one per audioDownloadAdd call.
     */
    private int curProgress, audioSize;
    private boolean canDownload = true;

    @Override
    protected void audioDownloadAdd() {
        super.audioDownloadAdd();
        audioSize++;
    }

    @Override
    protected void audioStop() {
        super.audioStop();
        mAudioPalyView.setCurStatus(4);
    }

    @Override
    protected void audioPlay() {
        super.audioPlay();
        mAudioPalyView.setCurStatus(5);
    }


    /**
     * Index into mPdfs of the PDF download in flight; reset to 0 by startDownloadPdf and advanced
     * by onDownloadFailed.
     */
    private int mCurIndex;//当前下载的pdf地址索引
    private Handler mHandler = new Handler();

    @Override
    public void onDownloadCanceled(DownloadHelper info) {
        // Both branches call the superclass; only the view reset differs by download type.
        if (info.type == 1) {
            super.onDownloadCanceled(info);
            mAudioPalyView.setCurStatus(4);
        } else {
            super.onDownloadCanceled(info);
            mDownloadViewRoot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void audioPlayFail() {
        super.audioPlayFail();
        mAudioPalyView.setCurStatus(4);
    }

    @Override
    public void onDownloadExist(DownloadHelper info) {
        // Only audio tasks react; an already-existing PDF download produces no change here.
        if (info.type == 1) {
            super.onDownloadExist(info);
            mAudioPalyView.setCurStatus(4);
        }
    }

    @Override
    public void onDownloadUpdated(DownloadHelper info, long total, long current, long speed) {
        // Each audio URL's percent is stored and the shown value is the sum of percent/audioSize,
        // truncated at each addition by the compound int assignment. With 2 tasks at 50% and 30%,
        // scale is 0.5 and the total goes 25 then 40.
        if (info.type == 1) {
            mAudioPalyView.setCurStatus(3);
            if (total > 0 && audioSize > 0) {
                int curPro = (int) (((1.0f * current) / total) * 100);
                sizeMap.put(info.url, curPro);
                Iterator<Map.Entry<String, Integer>> iterator = sizeMap.entrySet().iterator();
                float scale = 1.0f / audioSize;
                int totalPro = 0;
                LogUtil.logFileOnly("ww", "进度更新-----开始");
                LogUtil.logFileOnly("ww", "当前更新的任务：" + info.url + " 下载的百分比：" + curPro);
                LogUtil.logFileOnly("ww", "任务数量：" + audioSize + " scale：" + scale);

                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> next = iterator.next();
                    int value = next.getValue();
                    totalPro += (value * scale);
                    LogUtil.logFileOnly("ww", "cache中 任务：" + info.url + " 下载的百分比：" + value + " 总的百分比：" + totalPro);
                }
                LogUtil.logFileOnly("wt", "显示的百分比：" + totalPro);
                LogUtil.logFileOnly("ww", "进度更新-----结束");
                curProgress = totalPro;
                // The button's progress only moves forward, so a late update from a slower task
                // cannot make the bar jump back.
                if (totalPro > mAudioPalyView.getCurPro()) {
                    mAudioPalyView.setProgress(totalPro);
                }
            }
            return;
        }
        // PDF percent, for example 500,000 of 2,000,000 bytes gives 25; updates are applied only
        // when they exceed the bar's current value, and the negative scroll moves the label
        // rightwards with the bar.
        if (total > 0) {
            int curPos = (int) (((1.0f * current) / total) * 100);
            if (curPos > mSeekbar.getProgress()) {
                mProgressLayout.scrollTo(-mDistancePerStep * curPos, 0); //设置水平方向偏移量
                mProgressText.setText(curPos + "%");
                mSeekbar.setProgress(curPos);
            }
        }
    }

    @Override
    public void onDownloadSuccessed(DownloadHelper info) {
        if (info.type == 1) {
            // Storing 100 lets isAllAudioDownloaded count this task as finished even when no
            // progress update reached 100.
            super.onDownloadSuccessed(info);
            if (sizeMap != null) {
                sizeMap.put(info.url, 100);
            }
            // The play button leaves the downloading state once the combined audio progress
            // is above 99 or every audio task has finished.
            if (curProgress > 99 || isAllAudioDownloaded()) {
                mAudioPalyView.setCurStatus(4);
            }
        } else {
            // Progress views are reset before checking the file so a later retry starts from 0%.
            mDownloadViewRoot.setVisibility(View.GONE);
            mSeekbar.setProgress(0);
            mProgressText.setText("0%");
            mProgressLayout.scrollTo(0, 0); //设置水平方向偏移量
            File saveFile = info.saveFile;
            if (saveFile.exists()) {
                // A corrupt download is deleted and the retry layout shown; mIsPdfDownload is
                // cleared so the PDF counts as not downloaded.
                boolean valid = PdfCacheHelper.verifyCachedFile(saveFile);
                if (valid) {
                    PdfCacheHelper.openPdf(this, this, 1001, info.saveFile.getAbsolutePath());
                } else {
                    mIsPdfDownload = false;
                    saveFile.delete();
                    showChangePdfErrorLayout();
                }
            }
        }
    }

    /**
     * True only when sizeMap has at least audioSize entries and each entry is 100; a task that
     * never reported progress keeps the result false.
     */
    private boolean isAllAudioDownloaded() {
        if (sizeMap == null || sizeMap.size() < audioSize) {
            return false;
        }
        for (int value : sizeMap.values()) {
            if (value < 100) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDownloadStart(DownloadHelper info) {
        if (info.type == 1) {
            super.onDownloadStart(info);
            mAudioPalyView.setCurStatus(3);
            mAudioPalyView.setProgress(0);
        } else {
            mTvLoadingTxt.setText(getRString("openclass_video_loading"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Resets the progress views to 0% and shows the localized "download failed, try again" text in
     * the loading label.
     */
    private void pdfDownFailUI() {
        mProgressLayout.setVisibility(View.INVISIBLE);
        mProgressLayout.scrollTo(0, 0); //设置水平方向偏移量
        mProgressText.setText("0%");
        mSeekbar.setVisibility(View.VISIBLE);
        mSeekbar.setProgress(0);
        mTvLoadingTxt.setText(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
    }


    /**
     * Always restarts from the first URL rather than the one that last failed.
     */
    private void startDownloadPdf() {
        if (mPdfs.size() > 0) {
            mCurIndex = 0;
            DownloadManager.getInstance().download(mPdfs.get(0), this);
        }
    }

    private boolean mIsPdfDownload;//pdf是否下载完成

    @Override
    public void onDownloadFailed(DownloadHelper info) {
        // Audio failures set status 2, which the play button click accepts as retryable.
        if (info.type == 1) {
            super.onDownloadFailed(info);
            mAudioPalyView.setCurStatus(2);
            showTip();
        } else {
            // Tries the next URL in order. With three URLs failing in turn, the index goes 1, 2,
            // then 3, which is past the end and shows the retry layout plus a toast chosen by
            // current connectivity.
            mCurIndex++;
            if (mCurIndex >= 0 && mCurIndex < mPdfs.size()) {
                DownloadManager.getInstance().download(mPdfs.get(mCurIndex), this);
            } else {
                showChangePdfErrorLayout();
                if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    PromptManager.showToast(getApplicationContext(), getRString("net_error_check_setting"));
                } else {
                    PromptManager.showToast(getApplicationContext(), getRString("coursecourse_detail_down_fail_try_again"));
                }
            }
        }
    }

    protected void showChangePdfErrorLayout() {
        // The same mDownloadViewRoot carries the retry click handler set in initView, so showing
        // it here is what lets the user restart the download.
        if (mDownloadViewRoot != null) {
            mDownloadViewRoot.setVisibility(View.VISIBLE);
            mProgressLayout.setVisibility(View.VISIBLE);
            mSeekbar.setVisibility(View.VISIBLE);
            mSeekbar.setProgress(0);
            mProgressText.setText("0%");
            mProgressLayout.scrollTo(0, 0); //设置水平方向偏移量
            if (mTvLoadingTxt != null) {
                mTvLoadingTxt.setText(getRString("class_teaching_material_error_click"));
            }
        }
    }

    protected void initPdf() {
        mPdfPager.setVisibility(View.VISIBLE);
        // Keeps one page either side of the current one alive in the pager.
        mPdfPager.setOffscreenPageLimit(1);//当前页+-1
        mPdfAdapter = new PdfPagerAdapter(this, mPdfPager, mPdfPageWidth, mPdfPageHeight, mTotalPageNum, mShapeManager);
        mPdfAdapter.setOnPageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mPdfPager.setAdapter(mPdfAdapter);
        mPdfPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int selectedPage) {
                // The fade-in runs only from the hidden state, then every selection refreshes the
                // timestamp and schedules another hide check.
                if (mPageNumber.getVisibility() == View.INVISIBLE) {
                    alphaAni(true, mPageNumber);
                }
                lastPageNumTextShowTime = System.currentTimeMillis();
                hidePageNum(mPageNumber);
                // Pages are shown one-based, so selectedPage 2 of 10 reads "3/10".
                String tcStr = (selectedPage + 1) + "/" + mTotalPageNum;
                mPageNumber.setText(tcStr);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Opens at GlobalParams.loopIndex without a scroll animation.
        mPdfPager.setCurrentItem(GlobalParams.loopIndex, false);

    }

    private HashMap<String, Integer> sizeMap;

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Results arriving after the activity started finishing are dropped so no views are
        // touched.
        if (isFinishing()) {
            return;
        }
        // 读取文件后展示对应Pdf文件
        if (taskId == 1001) {// read pdf page count
            // The spinner is hidden before the null check, so a null result leaves neither spinner
            // nor pager visible.
            mProgressBar.setVisibility(View.GONE);
            if (result == null) {
                return;
            }
            PdfPageInfo info = (PdfPageInfo) result;
            String path = info.path; //此文件可能已经损坏
            mPdfPageHeight = info.pageHeight;
            mPdfPageWidth = info.pageWidth;
            mTotalPageNum = info.pageCount;
            //文件出错
            if (!info.isValid()) {
                PromptManager.showToast(this, ResourceUtil.getLocalizedString("baseclass_pdf_show_open_fail"));
                File file = new File(path);
                file.delete();//删除不合理的pdf
                //文件出错给展示刷新界面；
                showChangePdfErrorLayout();
            } else {
                //数据正常，开始展示
                initPdf();
            }
        }
    }
}
