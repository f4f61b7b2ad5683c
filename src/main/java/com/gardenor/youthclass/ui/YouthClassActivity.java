/*
 * Runs a one-to-one youth classroom screen that shows either paged PDF material or an H5 document,
 * with teacher and student video, stars, chat toasts and a substitute-teacher flow. Course detail
 * and material URLs arrive through view-model observers registered in initParam, and showMaterial
 * then builds either a PdfPresenter or an H5Presenter. Socket callbacks such as onMagicMsgArrived,
 * onConsistentStorageNotify and onPdfPageChange drive page moves, star counts and video placement.
 * Video views move between the right panel, the material area and the large-video area, and
 * mVideoMap tracks which views are currently detached. Layout depends on mCurMode, where 1 keeps
 * the right panel and 2 is full screen; setViewByMode and onModeChange are called together
 * whenever it changes.
 */
package com.gardenor.youthclass.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.adapter.PdfPagerAdapter;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.TeacherScreenSharing;
import com.gardenor.baseclass.controller.VideoController;
import com.gardenor.baseclass.dialog.CameraClosedDialog;
import com.gardenor.baseclass.dialog.ClassFeedbackDialog;
import com.gardenor.baseclass.dialog.UploadIssueH5Dialog;
import com.gardenor.baseclass.mgr.SoundEffectPlayer;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.material.SockUpdateMaterialResponse;
import com.gardenor.baseclass.socket.material.UpdateMaterInfoBean;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.baseclass.socket.sdk.bean.QuaveFenBean;
import com.gardenor.baseclass.ui.base.BaseClassSdkActivity;
import com.gardenor.baseclass.ui.h5.H5Presenter;
import com.gardenor.baseclass.ui.pdf.DownloadProgressView;
import com.gardenor.baseclass.ui.pdf.PdfPresenter;
import com.gardenor.baseclass.ui.pdf.PdfView;
import com.gardenor.baseclass.util.RecordManager;
import com.gardenor.baseclass.util.RoomStatusReporter;
import com.gardenor.baseclass.util.SessionTimeUtil;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.NewStarProgressView;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.controller.LargeVideoController;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.dialog.DialogFragmentUtils;
import com.gardenor.youthclass.helper.EnterClassPromptHelper;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.ui.SubstituteFragment;
import com.gardenor.youthclass.substitute.viewmodel.SubstituteViewModel;
import com.gardenor.youthclass.view.YouthClassMsgView;
import com.gardenor.youthclass.view.YouthClassRightView;
import com.gardenor.youthclass.view.YouthStarAnimView;
import com.umeng.analytics.MobclickAgent;

import contract.H5View;
import h5.H5Document;
import app.report.ReportInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that joins the classroom, picks the material type from the course detail and keeps the
 * PDF pager, video overlays, star views and substitute dialog in step with socket and SDK events
 * delivered by the base class.
 */
@NBSInstrumented
public final class YouthClassActivity extends BaseClassSdkActivity
        implements PdfView, H5View {

    private static final long TIME_TITLE_DISAPPEAR = 5 * 1000; // title消失时间
    private static final float PDF_SCALE = 1.78f;                   // 课件宽高比

    @BindView(5923)
    NewStarProgressView mFullStarView;
    @BindView(5428)
    ImageView mIvBack;
    @BindView(5443)
    ImageView mIvLeft;
    @BindView(5449)
    ImageView mIvMode;
    @BindView(5450)
    ImageView mIvMsg;
    @BindView(5465)
    ImageView mIvRight;
    @BindView(5476)
    ImageView mIvUploadIssue;
    @BindView(5771)
    RelativeLayout mLayoutBottomBar;
    @BindView(5346)
    ViewGroup mLayoutLargeVideo;
    @BindView(5343)
    FrameLayout mLayoutMaterial;
    @BindView(5526)
    View mLayoutPdfPageController;
    @BindView(5791)
    RelativeLayout mLayoutTitleBar;
    @BindView(6077)
    TextView mPageNumber;
    @BindView(5723)
    CustomViewPager mPdfPager;
    @BindView(5786)
    View mRatingView;
    @BindView(5795)
    ViewGroup mRootView;
    @BindView(6174)
    SnackView mSnackView;
    @BindView(5924)
    NewStarProgressView mStarView;
    @BindView(6037)
    TextView mTvTitle;
    @BindView(6157)
    YouthClassRightView mYouthClassRightView;

    /**
     * Recreated for each successfully opened PDF in initPdfViews, and recycled by releaseAll and
     * by the change-book paths; it stays null while H5 material is shown.
     */
    PdfPagerAdapter mPdfAdapter;
    private PdfPresenter mPdfPresenter;
    private CourseBean mClassInfoBean;
    /**
     * Page size of the opened PDF, written in onOpenPdfSuc and read by notifyTextBookLoaded to
     * place overlay videos over the rendered page.
     */
    private volatile int mPdfPageHeight;
    private volatile int mPdfPageWidth;

    /**
     * Restarted when the teacher first arrives or the quality list changes, and stopped and
     * released in releaseAll.
     */
    private final RecordManager mRecordManager   = new RecordManager(this);

    private EnterClassPromptHelper mAssignmentClassHelper;

    private View				mLoadingDialog;
    private TextView			mLoadingText;
    private YouthClassMsgView mOpenClassMsgView;
    /**
     * Layout mode: 1 shows the right video and tools panel beside the material, and 2 gives the
     * material the full width; the mode button toggles between only these two values.
     */
    private int                 mCurMode           = 1;
    private int                 mDesireWidth;       // 课件宽度
    /**
     * Holds the teacher name shown before a control session starts, so ccStopControlRoom can put
     * it back.
     */
    private String              mAcTeacherName     = "";
    /**
     * Set when a remote command closed the camera, so the next manual openMyVideo records one
     * analytics event and clears the flag.
     */
    private boolean             mIsCCCloseCamera   = false;

    /**
     * System-bar insets captured by the listener in applyEdgeToEdge; both stay 0 on devices where
     * that listener is not installed.
     */
    private int               mInsetsRightValue  = 0;
    private int               mInsetsBottomValue = 0;
    /**
     * Running star total shown by both star views; it is raised by H5 star notices and star magic
     * messages and reset from the server value when stars are loaded.
     */
    private int                 mCurrentStarNum    = 0;

    private String              mIntentPdfUrl;

    /**
     * Cleared when the student closes the camera, so onEnterSessionResult does not reopen it after
     * a later session entry.
     */
    private boolean             mAutoOpenCamera  = true;
    /**
     * Becomes true once a PDF opened successfully and is passed to onTimeFit to decide whether
     * drawing tools may be used on the current page.
     */
    private boolean             mPdfOk = false;

    private SoundEffectPlayer mSoundPoolMgr;

    /**
     * Created lazily by initStarAnimView on the first star award and attached to the root view
     * once.
     */
    private YouthStarAnimView mYouthStarAnimView = null;

    private final LargeVideoController mLargeVideoController = new LargeVideoController();
    /**
     * True while the large-video area shows a video; it decides whether the full-screen star view
     * stays visible in mode 1.
     */
    private boolean                    mIsLargeVideoShow     = false;

    private final LargeVideoController.LargeVideoListener
            mLargeCallback = new LargeVideoController.LargeVideoListener() {

        @Override
        public void onLargeVideoDown(String uid, LargeVideoController.LargeVideoItem item) {
            // down
            if (item == null) {
                return;
            }
            mIsLargeVideoShow = false;
            mLayoutLargeVideo.setVisibility(View.GONE);
            mVideoMap.remove(uid);
            mYouthClassRightView.attachVideoView(uid);
            setViewByMode(mCurMode);
            onModeChange(mCurMode);
            mYouthClassRightView.setLargeVideoVisible(false);
        }

        @Override
        public void onLargeVideoUp(String uid, LargeVideoController.LargeVideoItem item) {
            // up
            if (item == null) {
                return;
            }
            mIsLargeVideoShow = true;
            mYouthClassRightView.setTeaVideoUpText(R.drawable.icon_youth_large_video, getRString("openclass_video_enlargeing"));
            mLayoutLargeVideo.setVisibility(View.VISIBLE);// 显示大画面
            mFullStarView.setVisibility(View.VISIBLE);

            // The map is shared with the material-area overlay, so a view already detached for
            // that overlay is reused here instead of being detached a second time.
            if (mVideoMap.containsKey(uid)) {
                View view = mVideoMap.get(uid);
                if (view == null) {
                    return;
                }
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                lp.width = item.width;
                lp.height = item.height;
                lp.leftMargin = item.left;
                lp.topMargin = item.top;
                view.setLayoutParams(lp);
            } else {
                View view = mYouthClassRightView.detachVideoView(uid);
                mVideoMap.put(uid, view);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(item.width, item.height);
                lp.leftMargin = item.left;
                lp.topMargin = item.top;
                view.setLayoutParams(lp);
                mLayoutLargeVideo.addView(view);
            }
            mYouthClassRightView.setLargeVideoVisible(true);
        }
    };

    /**
     * Only one of mH5Presenter and mPdfPresenter is live at a time, because showMaterial destroys
     * both before creating the one the material type needs.
     */
    private H5Presenter						mH5Presenter;
    /**
     * Chooses the retry path in onRetry: 0 after a material load error, 1 after the course detail
     * failed to load.
     */
    private int                             mCurrentErrorType    =	0;
    private final VideoController         mVideoController     = new VideoController();
    // 显示在教材区域上的视频View
    private Map<String, View>             mVideoMap            = new HashMap<>();
    private final VideoController.VideoListener mVideoCallBack = new VideoController.VideoListener() {
        // Places a video over the material area at the offset and size held by the video
        // controller, detaching it from the right panel the first time it appears.
        @Override
        public void onVideoUp(String uid) {
            mYouthClassRightView.setTeaVideoUpText(R.drawable.icon_youth_no_teacher, ResourceUtil.getLocalizedString("classroom_on_the_podium"));
            VideoController.VideoItem item = mVideoController.getVideo(uid);

            if (item == null) {
                return;
            }
            // 是否所在的布局中有视频控件
            if (mVideoMap.containsKey(uid)) {
                View view = mVideoMap.get(uid);
                if (view == null) {
                    return;
                }
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                lp.width = item.localVideoWidth;
                lp.height = item.localVideoHeight;
                lp.leftMargin = item.localX;
                lp.topMargin = item.localY;
                view.setLayoutParams(lp);
            } else {
                //  从视频列表中拿到我们想要的视频控件
                View view = mYouthClassRightView.detachVideoView(uid);
                mVideoMap.put(uid,view);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(item.localVideoWidth,item.localVideoHeight);
                lp.leftMargin = item.localX;
                lp.topMargin = item.localY;
                view.setLayoutParams(lp);
                mLayoutMaterial.addView(view);
            }

            // In full-screen mode the tools panel is laid out again so it sits correctly next to
            // the overlay video that was just added.
            if (mCurMode == 2) {
                //重置各个控件的位置
                mYouthClassRightView.setToolsLayoutMode(true, mClassInfoBean.material);
            }
        }

        @Override
        public void onVideoDown(String uid) {
            mVideoMap.remove(uid);
            mYouthClassRightView.attachVideoView(uid);
        }
    };

    private Course1v1DetailBean.CCControlRoom mCCControlRoomInfo;
    private List<String> mCourseUrls;

    private DownloadProgressView mDownView;

    /**
     * Reason passed to the last onLoading call, -1 until then; it is forwarded to the substitute
     * dialog so it can tailor its content.
     */
    private int mIsNeedSubstitute = -1;

    private final SubstituteFragment.SubstituteFragmentListener mCallback = new SubstituteFragment.SubstituteFragmentListener() {
        // Exit is posted with a 300 ms delay through the UI handler, which runs onExitClass from
        // handleMsg.
        @Override
        public void onFinished() {
            mUIHandler.sendEmptyMessageDelayed(108, 300L);
        }

        @Override
        public void onLoading(int reason) {
            mIsNeedSubstitute = reason;
            // The ViewStub can be inflated only once, so the overlay and its text view are created
            // on the first call and reused afterwards.
            if (mLoadingDialog == null) {
                mLoadingDialog = ((ViewStub) findViewById(R.id.substitute_loading)).inflate();
                Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(2000L);
                animation.setRepeatMode(-1);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(false);
                ((ImageView) mLoadingDialog.findViewById(R.id.iv_loading_anim)).setAnimation(animation);
                animation.start();
                mLoadingText = (TextView) mLoadingDialog.findViewById(R.id.tv_loding);
            }
            if (reason == 1) {
                mLoadingText.setText(ResourceUtil.getLocalizedString("youthclass_looking_for_teachers"));
            } else {
                mLoadingText.setText(ResourceUtil.getLocalizedString("youthclass_processing"));
            }
            mLoadingDialog.setVisibility(View.VISIBLE);
            // 超时秒数由配置下发，默认60秒
            int timeout = ScoreUtils.parseIntOrDefault(StrategyConfig.getInstance().getStrategyValue("substitute_timeout"), 60);
            // Any earlier timeout is removed so only one is pending; showSubstituteDialog and
            // onSubstitute also remove it once an answer arrives.
            mUIHandler.removeMessages(107);
            Message message = Message.obtain();
            message.obj = reason;
            message.what = 107;
            mUIHandler.sendMessageDelayed(message, timeout * 1000);
        }

        @Override
        public void onRestart() {
            mVideoController.hideActiveVideos();
            mLargeVideoController.dispatchDownReady();
            GlobalParams.teacherPageIndex = 0;
            showToastTips(getRString("class_restart"), 10 * 1000, 1);
            startLoadingAnim();
            queryData(GlobalParams.appointId);
        }
    };

    /**
     * On API 35 and above the root view is padded by the system-bar insets, and the right and
     * bottom values are kept so the material width and page height can leave room for them.
     */
    private void applyEdgeToEdge() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(mRootView, (v, insets) -> {
                int insetsRight = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        .right;
                int insetsBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        .bottom;
                v.setPadding(0, 0, insetsRight, insetsBottom);
                mInsetsRightValue = insetsRight;
                mInsetsBottomValue = insetsBottom;
                // The material width is recomputed here because the insets only become known after
                // layout; fitFullDisplay subtracts them from the display size.
                fitFullDisplay();
                return insets;
            });
        }
    }

    /**
     * Mode 1 ends the bottom bar at the start of the right panel; in mode 2, adding the rule with
     * anchor 0 removes that constraint so the bar spans the full width.
     */
    private void changeBottomBar(int mode) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutBottomBar.getLayoutParams();
        if (mode == 1) {
            params.addRule(RelativeLayout.START_OF, R.id.v_youth_class_right);
            mIvMode.setImageResource(R.drawable.icon_normal_mode);
        } else if (mode == 2) {
            params.addRule(RelativeLayout.START_OF, 0);
            mIvMode.setImageResource(R.drawable.icon_full_screen_mode);
        }
        mLayoutBottomBar.setLayoutParams(params);
    }

    /**
     * Sizes the PDF pager to the space left by the rating bar, the right panel and the bottom
     * inset. In mode 1 with a display height of 1080, a rating bar of 80, no inset, a desired
     * width of 1922 and a right panel of 400, the pager becomes 1522 by 1000. In mode 2 it becomes
     * the full desired width by 1080.
     */
    private void changePdfPageSize(int mode) {
        int usableHeight = 0, usableWidth = 0;
        int titleBarHeight = mRatingView.getHeight();
        int videoViewWidth = mYouthClassRightView.getWidth();
        int displayHeight = ScreenUtils.getDisplayHeight(this);
        if (mode == 1) {
            if (titleBarHeight > 0 && videoViewWidth > 0) {
                usableHeight = displayHeight - titleBarHeight - mInsetsBottomValue;
                usableWidth = mDesireWidth - videoViewWidth;
            } else {
                // Before the views are measured their sizes read 0, so the resize is deferred
                // until the next layout pass by getViewSzie, and usable sizes stay 0 so nothing is
                // applied now.
                getViewSzie(mode);
            }
        } else if (mode == 2) {
            if (videoViewWidth > 0) {
                usableHeight = displayHeight - mInsetsBottomValue;
                usableWidth = mDesireWidth;
            } else {
                getViewSzie(mode);
            }
        }

        AppLogger.logClass("changePdfPageSize usableH:" + usableHeight
                                + " usableW:" + usableWidth
                                + " mDesireWidth:" + mDesireWidth
                                + " screenHeight:" + displayHeight
                                + " topBarH:" + titleBarHeight
                                + " rightViewW:" + videoViewWidth
                                + " mode:" + mode);

        if (usableHeight > 0 && usableWidth > 0) {
            ViewGroup.LayoutParams lp = mPdfPager.getLayoutParams();
            lp.width = usableWidth;
            lp.height = usableHeight;
            mPdfPager.setLayoutParams(lp);
            // The adapter is told the new screen size and the overlay video geometry is
            // recomputed, but only after the pager has been given its size.
            if (mPdfAdapter != null) {
                mPdfAdapter.setScreenSize(usableWidth, usableHeight);
                notifyTextBookLoaded(usableWidth, usableHeight);
            }
        }
    }

    /**
     * Mode 1 anchors the material area to the start of the right panel and below the star bar;
     * mode 2 clears both rules with anchor 0 so it fills the root. The pages are then resized for
     * that mode.
     */
    private void changePdfView(int mode) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutMaterial.getLayoutParams();
        if (mode == 1) {
            params.addRule(RelativeLayout.START_OF, R.id.v_youth_class_right);
            params.addRule(RelativeLayout.BELOW, R.id.rl_star);
        } else if (mode == 2) {
            params.addRule(RelativeLayout.START_OF, 0);
            params.addRule(RelativeLayout.BELOW, 0);
        }
        mLayoutMaterial.setLayoutParams(params);
        AppLogger.logClass("changePdfView mode:" + mode);
        changePdfPageSize(mode);
    }

	/**
	 * With show true the bar gets a dark translucent background and the course title; otherwise
	 * the bar stays visible with a transparent background and no title, so the back button can
	 * still be tapped.
	 */
	private void changeTitleView(boolean show) {
        if (mLayoutTitleBar == null) {
            return;
        }

        if (show) {
            mIvBack.setImageResource(R.drawable.icon_back_white);
            mLayoutTitleBar.setBackgroundColor(Color.parseColor("#B0000000"));
            mTvTitle.setVisibility(View.VISIBLE);
            mLayoutTitleBar.setVisibility(View.VISIBLE);
        } else {
            mIvBack.setImageResource(R.drawable.icon_youth_class_back);
            mTvTitle.setVisibility(View.GONE);
            mLayoutTitleBar.setBackgroundColor(Color.parseColor("#00000000"));
            mLayoutTitleBar.setVisibility(View.VISIBLE);
        }
    }

	private void closeMyVideo() {
        // Clearing the flag keeps onEnterSessionResult from publishing the camera again on the
        // next session entry.
        mAutoOpenCamera = false;
        publishSelfVideo(false);
    }

	private void closeTeaVideo() {
        registerVideo(false);
    }

    // 关闭聊天界面
	private boolean dismissChat() {
        if (mOpenClassMsgView != null && mOpenClassMsgView.isAttached()) {
            mOpenClassMsgView.slideOut();
            return true;
        }
        return false;
    }

    /**
     * 按屏幕可用宽高计算课件区域宽度，多余宽度两侧留白
     */
	private void fitFullDisplay() {
        // With metrics 2400 by 1080 and no insets, height 1080 times 1.78 rounds to a width of
        // 1922, leaving 478 spare pixels, so 239 pixels of padding go on each side. On a narrower
        // 1800 by 1080 screen the difference is negative, so the full 1800 is used and the padding
        // is not changed here.
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        int width = Math.max(metrics.widthPixels, metrics.heightPixels) - mInsetsRightValue;
        int height = Math.min(metrics.widthPixels, metrics.heightPixels) - mInsetsBottomValue;
        AppLogger.logClass("display  w: " + width + " h: " + height);

        mDesireWidth = Math.round(height * PDF_SCALE);
        int diff = width - mDesireWidth;
        if (diff > 0) {
            int padding = diff / 2;
            mLayoutMaterial.setPadding(padding, 0, padding, 0);
        } else {
            mDesireWidth = width;
        }
    }

    /**
     * Registers a one-shot layout listener that removes itself on the first callback and retries
     * changePdfPageSize only once the sizes it needs are non-zero, so one attempt is made per
     * pending request.
     */
    private void getViewSzie(final int mode) {
        mLayoutMaterial.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLayoutMaterial.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int titleBarHeight = mLayoutTitleBar.getHeight();
                int videoViewWidth = mYouthClassRightView.getWidth();

                if (mode == 1 && titleBarHeight > 0 && videoViewWidth > 0) {
                    changePdfPageSize(mode);
                } else if (mode == 2 && videoViewWidth > 0) {
                    changePdfPageSize(mode);
                }
            }
        });
    }

    /**
     * Returns true only when a new, non-empty student URL replaces the current material; an empty
     * URL shows the download view in state 2 and a URL already in the list is ignored.
     */
    private boolean handleChangePdfs(SockUpdateMaterialResponse.PdfBean pdf) {
        String newUrl = pdf.stuUrl;
        if (TextUtils.isEmpty(newUrl)) {
            showPdfView(2);
            return false;
        }
        if (mCourseUrls == null) {
            mCourseUrls = new ArrayList<>();
        }
        // 这里的教材URL有可能是一样的，如果没有变化就不回调！
        if (mCourseUrls.contains(newUrl)) {
            return false;
        }
        // The list is reduced to the single new URL. Whiteboard shapes on every page and the PDF
        // cache are cleared before the caller reopens the material.
        mCourseUrls.clear();
        mCourseUrls.add(newUrl);
        mIsPdfChange = true;
        // 直接清空白板
        mShapeManager.clearAll();
        PdfCacheHelper.clearCache(this);
        showToastTips(getRString("class_replace_teaching_material"), 10 * 1000, 1);
        return true;
    }

    /**
     * Runs only when the strategy value "substitute_switch" equals "1". The view model is created
     * and observed once; each call then asks it to load substitute data for the current
     * appointment and lesson type, and the observer picks the dialog to show.
     */
    private void handleSubstitute() {
        String substitute = StrategyConfig.getInstance().getStrategyValue("substitute_switch");
        if (!TextUtils.equals(substitute, "1")) {
            return;
        }
        final String appointId = GlobalParams.appointId;
        String lessonType = String.valueOf(this.mClassInfoBean.lessonType);
        if (mStvm == null) {
            mStvm = this.createStateful(SubstituteViewModel.class);
            mStvm.substituteData.observe(this, s -> {
                // A null result means there is nothing to show, so the loading overlay and any
                // open substitute dialog are hidden.
                if (s == null) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.setVisibility(View.GONE);
                    }
                    if (mSubstituteFragment != null) {
                        mSubstituteFragment.dismiss();
                    }
                    return;
                }
                s.lessonType = this.mClassInfoBean.lessonType;
                s.appointId = appointId;
                switch (s.status) {
                    // The success dialog is shown once per class session: a flag stored under the
                    // appointment id and keyed by the session id suppresses it on later updates.
                    case 1: {
                        String key = "sucDialog" + GlobalParams.classSessionId;
                        if (SpUtil.getBoolean(appointId, key)) {
                            return;
                        }
                        if (s.nowTeaInfo != null) {
                            mYouthClassRightView.setTeaName(s.nowTeaInfo.teaNickName);
                        }
                        SpUtil.putBoolean(appointId, key, Boolean.TRUE);
                        showSubstituteDialog(s, s.status);
                    }
                    break;
                    case 2:
                        // Status 2 clears every stored flag for the appointment, so later success
                        // or failure dialogs can show again.
                        SpUtil.clear(appointId);
                        showSubstituteDialog(s, s.status);
                        break;
                    case 3: {
                        // The failure dialog uses its own once-per-session flag, separate from the
                        // success flag.
                        String key = "failDialog" + GlobalParams.classSessionId;
                        if (SpUtil.getBoolean(appointId, key)) {
                            return;
                        }
                        SpUtil.putBoolean(appointId, key, Boolean.TRUE);
                        showSubstituteDialog(s, s.status);
                    }
                    break;
                    default:
                        // Any other status closes the substitute dialog if one exists.
                        if (mSubstituteFragment != null) {
                            mSubstituteFragment.dismiss();
                        }
                        break;
                }
            });
        }
        mStvm.getSubstituteData(appointId, lessonType);
    }

    /**
     * Builds the PDF pager for a freshly opened document with the page size and page count from
     * the presenter, and starts on the teacher page without animation.
     */
    private void initPdfViews(final int pageWidth, final int pageHeight, final int pages) {
        mPdfPager.setVisibility(View.VISIBLE);
        mPdfPager.setOffscreenPageLimit(1);

        // The adapter is created before changePdfView runs below, so changePdfPageSize can pass it
        // the screen size. It is attached to the pager before the start page is set.
        mPdfAdapter = new PdfPagerAdapter(this, mPdfPager, pageWidth, pageHeight, pages, mShapeManager);
        mPdfAdapter.setFitMode(true);
        // On each scroll step the overlay videos are moved with the page; the visible height
        // excludes the rating bar in mode 1 and is the full display height in mode 2.
        mPdfAdapter.setProgressListener((progress, pageIndex) -> {
            int viewH;
            if (mCurMode == 1) {
                //教室模式
                viewH = ScreenUtils.getDisplayHeight(getApplicationContext()) - mRatingView.getHeight();
            } else {
                viewH = ScreenUtils.getDisplayHeight(getApplicationContext());
            }
            mVideoController.onPageScroll(progress, pageIndex, viewH);
        });
        mPdfAdapter.setScrollEnabled2(false);
        mPdfPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                GlobalParams.localPageIndex = position;
                String pp = String.valueOf(position + 1) + "/" + pages;
                mPageNumber.setText(pp);
                if (!onTimeFit(mPdfPager, mPdfOk) && mTeacherInClass) {
                    mYouthClassRightView.setToolsMode(PaletteView.Mode.NONE);
                } else {
                    mYouthClassRightView.setToolsMode(PaletteView.Mode.DRAW);
                }
            }
        });

        // Sets the counter for the start page before the adapter is attached, so it is correct
        // even if no page-selected callback fires for the first item.
        String s = String.format(Locale.CHINESE, "%d/%d", GlobalParams.teacherPageIndex + 1, pages);
        mPageNumber.setText(s);

        AppLogger.logClass("initPdfViews");
        changePdfView(mCurMode);
        mPdfPager.setAdapter(mPdfAdapter);
        mPdfPager.setCurrentItem(GlobalParams.teacherPageIndex, false);
    }

	/**
	 * Creates the star animation view once. When an animation ends, the view that animated shows
	 * the new progress and the other star view jumps to the same count, so both agree in either
	 * mode.
	 */
	private void initStarAnimView() {
        if (mYouthStarAnimView == null) {
            mYouthStarAnimView = new YouthStarAnimView(this);
            mYouthStarAnimView.setStarAnimListener(() -> {
                if (mCurMode == 2) {
                    // 全屏动画
                    mFullStarView.setProgress(mCurrentStarNum);
                    mStarView.setCurrentStar(mCurrentStarNum);
                } else {
                    // 页面动画
                    mStarView.setProgress(mCurrentStarNum);
                    mFullStarView.setCurrentStar(mCurrentStarNum);
                }
            });
            mYouthStarAnimView.attachTo(mRootView);
        }
    }

    /**
     * With no course info yet, video is allowed; afterwards the course bean decides.
     */
    private boolean isAllowShowVideo() {
        if (mClassInfoBean == null) {
            return true;
        }
        return mClassInfoBean.isAllowShowVideo();
    }

    /**
     * Gives the video controller the rectangle the PDF page occupies, so overlay videos can be
     * placed over it; it does nothing for H5 material. In the usual branch with a 1000 by 750 page
     * and a 1600 by 900 area, the page height becomes 750 times 1600 over 1000, which is 1200; the
     * vertical offset (900 - 1200) / 2 is negative and is clamped to 0.
     */
    private void notifyTextBookLoaded(int w, int h) {
        // Notify pdf loaded, video controller need it's position when scroll pdf book.
        if (mClassInfoBean.material != 0) {
            return;
        }
        float pdfRatio = mPdfPageWidth * 1.0f / mPdfPageHeight;
        if (h <= 0 && w - (int) (w * pdfRatio) <= 200) {
            int showH = mPdfPageWidth * h / mPdfPageHeight;
            if (showH >= w) {
                h = (int) (mPdfPageHeight * 1.0f / mPdfPageWidth * w);
                showH = w;
            }
            int x = (w - showH) / 2;
            if (x < 0) {
                x = 0;
            }
            mVideoController.onTextBookLoaded(w, h, x, 0);
        } else {
            int showW = mPdfPageHeight * w / mPdfPageWidth;
            int y = (h - showW) / 2;
            if (y < 0) {
                y = 0;
            }
            mVideoController.onTextBookLoaded(w, showW, 0, y);
        }
    }

    /**
     * Mode 1 shows the light rating bar and keeps the full-screen star view only while a large
     * video is up; mode 2 hides the rating bar and shows the full-screen star view.
     */
    private void onModeChange(int mode) {
        if (mode == 1) {
            if (isLargeVideoShowing()) {
                mFullStarView.setVisibility(View.VISIBLE);
            } else {
                mFullStarView.setVisibility(View.GONE);
            }
            mRatingView.setBackgroundColor(getResources().getColor(R.color.color_FFF5D7));
            mRatingView.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            mFullStarView.setVisibility(View.VISIBLE);
            mRatingView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mRatingView.setVisibility(View.GONE);
        }
        setFullStar(mode);
    }

    private void openMyVideo() {
        // The camera is published only when the base class allows it, and the auto-open flag is
        // set again so later session entries reopen it.
        if (allowSelfVideo()) {
            mAutoOpenCamera = true;
            publishSelfVideo(true);
        }
        // CC控制后重新开启摄像头的打点
        if (mIsCCCloseCamera) {
            mIsCCCloseCamera = false;
            DataCollect.onClickEvent(this, "CK_CAMERAON__USERFMANUAL");
        }
    }

    private void openTeaVideo() {
        registerVideo(true);
    }

    /**
     * The pager has swipe paging turned off, so this and prePdf are the local buttons for moving
     * one page, bounded by the first and last page.
     */
    private void nextPdf() {
        if (mPdfPager == null || mPdfAdapter == null) {
            return;
        }

        int cur = mPdfPager.getCurrentItem();
        if (cur < mPdfAdapter.getCount() - 1) {
            mPdfPager.setCurrentItem(cur + 1);
        }
    }

    private void prePdf() {
        if (mPdfPager == null || mPdfAdapter == null) {
            return;
        }

        int cur = mPdfPager.getCurrentItem();
        if (cur > 0) {
            mPdfPager.setCurrentItem(cur - 1);
        }
    }

    /**
     * The result arrives through the course1v1Detail observer set up in initParam, which rebuilds
     * the class info and posts the material load.
     */
    private void queryData(String appointId) {
        mCrvm.loadCourse1v1Detail(appointId, mClassInfoBean.isVcClass);
    }

    /**
     * Mode 2 keeps the full-screen star view visible; in other modes it is visible only while a
     * large video is shown.
     */
    private void setFullStar(int mode) {
        if (mode == 2) {
            mFullStarView.setVisibility(View.VISIBLE);
        } else {
           if (isLargeVideoShowing()) {
                mFullStarView.setVisibility(View.VISIBLE);
            } else {
                mFullStarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies a mode's layout: tools panel first, then the material area and page size, then the
     * bottom bar. Callers pair it with onModeChange for the star and rating views.
     */
    private void setViewByMode(final int mode) {
        // 设置右侧控件
        mYouthClassRightView.setToolsLayoutMode(mode != 1, mClassInfoBean.material);
        AppLogger.logClass("setViewByMode mode:" + mode);
        changePdfView(mode);
        changeBottomBar(mode);
        resetToolsMode(); // 要比changePdfView()晚一点
    }

    /**
     * Hiding is used when H5 material is shown, since the pager, page controls, chat and issue
     * buttons belong to the PDF layout; showing applies the current mode's layout again.
     */
    private void showPdfController(boolean show) {
        mPdfPager.setVisibility(show ? View.VISIBLE : View.GONE);
        mLayoutPdfPageController.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvUploadIssue.setVisibility(show ? View.VISIBLE : View.GONE);

        AppLogger.logClass("showPdfController show :" + show);
        if (show) {
            setViewByMode(mCurMode);
            onModeChange(mCurMode);
        }
    }

    private SubstituteViewModel mStvm;

    private SubstituteFragment mSubstituteFragment;

    /**
     * Reuses one fragment for every status. If it is already on screen its content is replaced;
     * otherwise the pending timeout is cancelled, the loading overlay hidden, and the fragment
     * shown with the status, data and search reason as arguments.
     */
    private void showSubstituteDialog(SubstituteBean data, int status) {
        if (mSubstituteFragment == null) {
            mSubstituteFragment = new SubstituteFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("extra_status", status);
        bundle.putSerializable("extra_data", data);
        bundle.putInt("extra_isNeedSubstitute", mIsNeedSubstitute);
        if (mSubstituteFragment.isAdded()) {
            mSubstituteFragment.showByStatus(data, status, mIsNeedSubstitute);
        } else {
            mUIHandler.removeMessages(107);
            if(mLoadingDialog != null) {
                mLoadingDialog.setVisibility(View.GONE);
            }
            DialogFragmentUtils.showDialogWithArgs(this,mSubstituteFragment, SubstituteFragment.class.getSimpleName(),bundle);
            // The listener is set after the fragment is shown, and onDestroy clears it.
            mSubstituteFragment.setListener(mCallback);
        }
    }

    /**
     * Registers a video for the large area. In full screen the mode-1 layout is applied so the
     * large container gets room, while mCurMode keeps its value. A one-shot layout listener then
     * reports the container's measured size as the maximum size for large videos.
     */
    private void videoLarge(String uid,int resId) {
        mLargeVideoController.addItem(uid);
        // 如果是全屏时、进行转换
        if (mCurMode == 2) {
            setViewByMode(1);
            onModeChange(1);
        }
        mLayoutLargeVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLayoutLargeVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 这里会得到这个控件的最大宽高！
                mLargeVideoController.updateMaxSize(mLayoutLargeVideo.getMeasuredWidth(), mLayoutLargeVideo.getMeasuredHeight());
            }
        });
        mLayoutLargeVideo.setVisibility(View.VISIBLE);
        mLayoutLargeVideo.setBackgroundResource(resId);
    }

    @Override
    protected void ccChangeBook(String path, int currentPos) {
        if (mPdfPresenter == null) {
            return;
        }
        if(mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
        PdfCacheHelper.clearCache(this);

        GlobalParams.teacherPageIndex = 0;
        GlobalParams.localPageIndex = 0;
        mShapeManager.clearAll();

        mPdfPresenter.onDestroy();
        mPdfPresenter = new PdfPresenter(this);
        mPdfPresenter.attachView(this);
        mPdfPresenter.openPdf(path);
    }

    @Override
    protected void ccRestoreBook() {
        if (mPdfPresenter == null) {
            return;
        }
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
        PdfCacheHelper.clearCache(this);
        GlobalParams.teacherPageIndex = 0;
        GlobalParams.localPageIndex = 0;
        mShapeManager.clearAll();

        mPdfPresenter.onDestroy();
        mPdfPresenter = new PdfPresenter(this);
        mPdfPresenter.attachView(this);
        mPdfPresenter.openPdfList(mCourseUrls);
    }

    @Override
    protected void ccStartControlRoom() {
        super.ccStartControlRoom();
        mAcTeacherName = mYouthClassRightView.getTeaName();
        mYouthClassRightView.setTeaName(mCCControlRoomInfo == null ? ResourceUtil.getLocalizedString("appstub_openclass_sales_consultant") : mCCControlRoomInfo.controllerName);

        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_START_CONTROL_CLASS",
                    Pair.create("appoint_id", mClassInfoBean.appointId),
                    Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                    Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }
    }

    @Override
    protected void ccStopControlRoom(boolean isCanceled) {
        super.ccStopControlRoom(isCanceled);

        mYouthClassRightView.resetTeaVoiceAndStatus();
        mYouthClassRightView.setTeaName(TextUtils.isEmpty(mAcTeacherName) ? "Brightway teacher" : mAcTeacherName);

        if (mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS",
                    Pair.create("appoint_id", mClassInfoBean.appointId),
                    Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                    Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void enterChat() {
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new YouthClassMsgView(this, true, mClassInfoBean);
        }
        mOpenClassMsgView.attachTo(mRootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth;
    }

    @Override
    public void h5Init(H5Document doc) {
        doc.attachToContainer(mLayoutMaterial);
    }

    @Override
    public void h5LoadError(String url) {
        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
        }

        stopLoadingAnim();
        mCurrentErrorType = 0;
        showErrorHint(getRString("class_teaching_material_error_click"));
    }

    @Override
    public void h5LoadFinished() {
        stopLoadingAnim();
    }

    @Override
    public void handleLogOutClass(int reason, Object param) {
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg == null || isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 4:
                mYouthClassRightView.setVoiceAnimating(true, false);
                break;
            case 5:
                mYouthClassRightView.setVoiceAnimating(true, true);
                break;
            case 7:
                mYouthClassRightView.setVoiceAnimating(false, false);
                break;
            case 8:
                mYouthClassRightView.setVoiceAnimating(false, true);
                break;
            case 10:
                mYouthClassRightView.setVoiceAnimating(true, false);
                mYouthClassRightView.setVoiceAnimating(false, false);
                break;
            case 105:
                // Offers to jump to the teacher's page when tools are blocked on the current page
                // while the teacher is in class; dialog type 30002 is handled in
                // onOptionDlgBtn1Clicked.
                if (!onTimeFit(mPdfPager, mPdfOk) && mTeacherInClass) {
                    String format = ResourceUtil.formatString("youthclass_tea_talking_page_tips", "" + (GlobalParams.teacherPageIndex + 1));
                    showOptionDialog(format, getRString("youthclass_skip"), ResourceUtil.getLocalizedString("common_dialog_cancel_btn"), 30002);
                }
                break;
            case 106:
                // Posted one second after course detail loads and by onRetry; the socket is
                // started only after the material presenter has been set up.
                showMaterial(mClassInfoBean);
                SocketManager2.getInstance().start();
                GlobalParams.classStarted = true;
                enterClassWithPermission();
                break;
            case 107:
                // 找老师超时：原因1时重新进入教室，否则提示重启课程
                int rsn = (int) msg.obj;
                if (rsn != 1) {
                    if (mLoadingText != null) {
                        mLoadingText.setText(ResourceUtil.getLocalizedString("trunk_reboot_course"));
                    }
                } else {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.setVisibility(View.GONE);
                    }
                    mCallback.onRestart();
                    handleSubstitute();
                }
                break;
            case 108:
                onExitClass();
                break;
            default:
                break;
        }
    }

    /**
     * When the course does not allow video, a toast is shown and the teacher video is neither
     * opened nor closed.
     */
    protected void handleVideo(boolean open) {
        if (!isAllowShowVideo()) {
            PromptManager.showToast(getApplicationContext(), getRString("class_tch_video_close"));
            return;
        }

        if (open) {
            openTeaVideo();
        } else {
            closeTeaVideo();
        }
    }

    @Override
    public void hiddenPdfView() {
        if (mDownView != null) {
            mDownView.setState(3);
        }
    }

    @Override
    public void initParam(Bundle saveInstanceState) {
        super.initParam(saveInstanceState);
        if (saveInstanceState == null) {
            return;
        }
        mCrvm.stringList.observe(this, urls -> {
            // When no material URLs come back, the PDF URL from the intent data is tried first and
            // a fixed default document is appended after it, so the presenter always gets at least
            // one URL.
            if (urls == null) {
                urls = new ArrayList<>();
            }

            if (CollectionUtils.isEmpty(urls)) {
                AppLogger.logClass("获取pdf教材下载地址失败");

                if (mIntentPdfUrl != null) {
                    urls.add(mIntentPdfUrl);
                }

                urls.add("https://cdn.example/text/FreeTalk.pdf");
            }

            mCourseUrls = urls;
            if (mPdfPresenter != null) {
                mPdfPresenter.openPdfList(urls);
            }
        });
        mCrvm.course1v1Detail.observe(this, bean -> {
            // A null detail is reported as error type 1, so retry asks for the detail again.
            // Otherwise the class info is rebuilt from the bean and the material load is posted
            // one second later.
            stopLoadingAnim();
            if (bean == null) {
                mCurrentErrorType = 1;
                showErrorHint(getRString("class_teaching_material_info_error"));
                return;
            }
            AppLogger.logClass("教室信息：" + JsonHelper.toJsonString(bean));
            bean.roomId = bean.appointId;
            mClassInfoBean = CourseBean.parseData(bean);
            mBeautifyParamBean = bean.mBeautifyBean;
            levelClass();
            mUIHandler.sendEmptyMessageDelayed(106, 1000L);
        });
        // Sets the total and current stars on both star views and copies the current count into
        // mCurrentStarNum, so later awards add to the server value.
        mCrvm.star.observe(this, bean -> {
            if (bean == null) {
                return;
            }
            AppLogger.logClass("进入教室获取的星星数 ： " + bean.toString());
            mCurrentStarNum = bean.currentNum;
            mStarView.setTotalStar(bean.maxNum);
            mStarView.setCurrentStar(bean.currentNum);
            mFullStarView.setTotalStar(bean.maxNum);
            mFullStarView.setCurrentStar(bean.currentNum);
            setFullStar(mCurMode);
        });

        String data = saveInstanceState.getString("data");
        ClassInfoItem classInfoItem = JsonHelper.parseBean(data, ClassInfoItem.class);
        // Only lesson type 1 with a parsable class item shows material here; the default of 1
        // applies when the key is absent, and any other type only logs.
        final int lessonType = saveInstanceState.getInt("key_lesson_type", 1);
        if (lessonType == 1 && classInfoItem != null) {
            mAutoOpenCamera = classInfoItem.autoOpenCamera;
            mIntentPdfUrl = classInfoItem.pdfUrl;
            Course1v1DetailBean oneToOneBean = JsonHelper.parseBean(classInfoItem.classAllInfo, Course1v1DetailBean.class);
            if (oneToOneBean == null) {
                return;
            }
            mCCControlRoomInfo = oneToOneBean.ccControlRoom;
            mBeautifyParamBean = oneToOneBean.mBeautifyBean;
            oneToOneBean.roomId = oneToOneBean.appointId;
            mClassInfoBean = CourseBean.parseData(oneToOneBean);
            // 显示材料
            showMaterial(mClassInfoBean);
            if (!TextUtils.isEmpty(mClassInfoBean.courseName)) {
                mTvTitle.setText(mClassInfoBean.courseName);
            }
            handleSubstitute();
        }
        AppLogger.logClass("教室类型 :::::: pdf教室 - YouthClassActivity ");
        AppLogger.logClass("classInfoItem = " + data);
    }

    @Override
    public void initView(View v) {
        GlobalParams.teacherPageIndex = 0;
        GlobalParams.localPageIndex = 0;
        super.initView(v);

        ButterKnife.bind(this);

        ResourceUtil.setText(findViewById(R.id.tv_loding), "common_loading");

        mVideoController.setListener(mVideoCallBack);
        mLargeVideoController.setListener(mLargeCallback);
        mSoundPoolMgr = new SoundEffectPlayer();

        setFullStar(mCurMode);
        fitFullDisplay();

        // Reports entering the room; onDestroy sends the matching leave report.
        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "ain", 0L);
        mCrvm.loginRoom.observe(this, bean -> {
            if (bean == null) {
                return;
            }
            mSupportUrl = bean.supportUrl;
        });

        // Marks the video guide as seen for this user once video is allowed, so the flag moves
        // from 0 to 1 only the first time.
        long flag = SpUtil.getInt("video_guide_sp_name", "video_guide_sp_key" + GlobalParams.lastMessage, 0);
        if (flag == 0 && isAllowShowVideo()) {
            int flg = 1;
            SpUtil.putInt("video_guide_sp_name", "video_guide_sp_key" + GlobalParams.lastMessage, flg);
        }

        mPdfPager.setPagingEnabled(false);//禁止viewpager左右滑动
        mYouthClassRightView.setRightEventListener(new YouthClassRightView.RightEventListener() {
            @Override
            public void clickVideoRotation() {
                setVideoRotation();
            }

            @Override
            public void closeStuVideo() {
                clickCameraDataCollect("0");
                closeMyVideo();
            }

            @Override
            public void openStuVideo() {
                openMyVideo();
                clickCameraDataCollect("1");
            }

            @Override
            public boolean onToolsModeChange(PaletteView.Mode mode, boolean needCheckTime) {
                if (needCheckTime) {
                    // 教室老师讲课了指定时间后学生才能打开画笔或者橡皮檫！
                    if (!onTimeFit(mPdfPager, mPdfOk) && mTeacherInClass) {
                        String format = ResourceUtil.formatString("youthclass_tea_talking_page_tips", "" + (GlobalParams.teacherPageIndex + 1));
                        showOptionDialog(format, getRString("youthclass_skip"), ResourceUtil.getLocalizedString("common_dialog_cancel_btn"), 30002);
                        return false;
                    }
                }
                PaletteView paletteView = getPaletteView(mPdfPager, GlobalParams.localPageIndex);
                if (paletteView != null) {
                    paletteView.setMode(mode);
                    return true;
                }
                return false;
            }
        });
        // The title is shown on entry and switched to its transparent state after the five-second
        // delay.
        changeTitleView(true);
        mUIHandler.postDelayed(() -> changeTitleView(false), TIME_TITLE_DISAPPEAR);

        mAssignmentClassHelper = new EnterClassPromptHelper(this, 1) {
            @Override
            public void onPrepare() {
                EventBus.getDefault()
                        .post(new TalkClassEvent(2017));
                YouthClassActivity.this.finish();
            }
        };
        applyEdgeToEdge();
    }

    protected boolean isLargeVideoShowing() {
        return mIsLargeVideoShow;
    }

    @Override
    public void loadData() {
        super.loadData();
        AppLogger.logClass("loadData");
        // 显示教室模式界面
        setViewByMode(mCurMode);
        onModeChange(mCurMode);
        enterClassWithPermission();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean needNetState() {
        return true;
    }

    @Override
    public void onAssignmentTea(int status, String msg) {
        LevelLogger.logFileOnly("assign_tea", "收到分配老师的SVC命令：status:" + status + " tip:" + msg);
        if (mAssignmentClassHelper == null) {
            return;
        }
        ReportInfo info = new ReportInfo();
        info.count = status;
        info.message = msg;
        mAssignmentClassHelper.handleEnterClassInfo(info);
    }

    @Override
    public void onAudioVolume(String name, boolean opened, int volume) {
        super.onAudioVolume(name, opened, volume);
        if (opened) {
            if (RoomStatusReporter.enabled) {
                RoomStatusReporter.setFlag256();
            }
        } else {
            if (RoomStatusReporter.enabled) {
                RoomStatusReporter.setFlag8192();
            }
        }
    }

    @Override
    public void onQuaveFenListChanged(final QuaveFenBean bean) {
        super.onQuaveFenListChanged(bean);
        int size = bean.vecSDK != null ? bean.vecSDK.length : 0;
        if (size > 0) {
            mRecordManager.setNetType(bean.vecSDK[0]);
            mRecordManager.start3();
        } else {
            mRecordManager.stop();
        }
        mCrvm.loadStar(GlobalParams.appointId, GlobalParams.payState);
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "Juniorclassroom", "返回");
        if (!dismissChat()) {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCCControlClassRoom(TalkClassEvent event) {
        if (event == null){
            return;
        }

        if (event.cmd == 1319) {
            if (event.data instanceof Boolean) {
                boolean isClose = (boolean) event.data;
                // 关闭摄像头
                if (isClose) {
                    // A close command affects only the student whose id matches the value in
                    // GlobalParams.lastMessage; an open command applies whatever the user id.
                    if (TextUtils.equals(event.userId, GlobalParams.lastMessage)) {
                        closeMyVideo();
                        mIsCCCloseCamera = true;
                        mYouthClassRightView.resetStuVideo();
                        new CameraClosedDialog(this).show();
                        DataCollect.onClickEvent(this, "ST_USERCAMERAOFF_SUCCESS");
                    }
                    // 开启摄像头
                } else {
                    openMyVideo();
                }
            }
        } else if (event.cmd == 1320) {
            String json = (String) event.data;
            AppLog.info("关闭共享桌面 data=" + json + ", uid=" + event.userId);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            TeacherScreenSharing sharing = JsonHelper.parseBean(json, TeacherScreenSharing.class);
            // 开启共享桌面
            if (sharing.status == 1) {
                mLargeVideoController.setMode(1);
                videoLarge(event.userId, android.R.color.transparent);
                mStarView.setVisibility(View.INVISIBLE);
            } else {
                mLargeVideoController.removeItem(event.userId);
                mLargeVideoController.resetMode();
                mStarView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCameraPreviewStart(View view) {
        super.onCameraPreviewStart(view);
        mYouthClassRightView.setBlitzStuView(view);
    }

    @Override
    public void onCameraPreviewStop(View view) {
        super.onCameraPreviewStop(view);
        mYouthClassRightView.clearBlitzStuView();
    }

    @Override
    public void onChannelVideoLink(String uid, boolean up, boolean res) {
        super.onChannelVideoLink(uid, up, res);
        handleVideo(up);
    }

    @Override
    public void onChannelVideoStart(String uid, View view) {
        if (!isAllowShowVideo()) {
            return;
        }
        super.onChannelVideoStart(uid, view);
        mYouthClassRightView.setBlitzChannelStart(view);
    }

    @Override
    public void onChannelVideoStop(String uid, View view) {
        if (!isAllowShowVideo()) {
            return;
        }
        super.onChannelVideoStop(uid, view);
        mYouthClassRightView.setBlitzChannelStop(view);
    }

    @Override
    public void onChatMsg(TextChatBean b) {
        if (b.source == ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 1L)) {    // 不接受自己的消息
            return;
        }

        b.content = SessionTimeUtil.stripSpanLines(b.content);
        String ss = b.chatType == 1 ? "#image#" : b.content;
        if (b.isTeacher) {
            mSnackView.setText(ss);
            mSnackView.show(5 * 1000);
        }
    }

    @OnClick({5428, 5443, 5465, 6056, 6052, 6174, 5450, 5449, 5476})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.onBackPressed();
        } else if (id == R.id.iv_left) {
            prePdf();
        } else if (id == R.id.iv_right) {
            nextPdf();
        } else if (id == R.id.tv_information || id == R.id.view_msg_snack || id == R.id.iv_msg) {
            enterChat();
        } else if (id == R.id.iv_mode) {
            // The mode button switches only between 1 and 2 and then applies both the layout and
            // the star or rating changes.
            if (mCurMode == 1) {
                mCurMode = 2;
            } else if (mCurMode == 2) {
                mCurMode = 1;
            }
            setViewByMode(mCurMode);
            onModeChange(mCurMode);
        } else if (id == R.id.tv_help || id == R.id.iv_upload_issue) {
            // Feedback needs a network; with a support URL from room login the H5 issue page
            // opens, and without one the built-in feedback dialog is used.
            if(NetworkUtils.isNetworkAvailable(this)) {
                if (TextUtils.isEmpty(mSupportUrl)) {
                    new ClassFeedbackDialog(this).show();
                } else {
                    new UploadIssueH5Dialog(this, mSupportUrl).show();
                }
                MobclickAgent.onEvent(this,"classfeedback","入口点击量");
            } else {
                PromptManager.showToast(getRString("net_error_again"));
            }
        } else if (id == R.id.mIBtRotate) {
            setVideoRotation();
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onConnectionBreak() {
        super.onConnectionBreak();
        mVideoController.hideActiveVideos();
        mLargeVideoController.dispatchDownReady();
        mYouthClassRightView.clearBlitzStuView();
        mYouthClassRightView.setBlitzChannelStop(null);
    }

    @Override
    public void onConsistentStorageNotify(Bundle bd) {
        super.onConsistentStorageNotify(bd);
        int action = bd.getInt("key");
        long users = bd.getLong("uid");
        String value = bd.getString("value");
        int oldValue = bd.getInt("operate");

        switch (action) {
            case 1303:
                return;
            case 1304:
            case 1305:
                ScoreUtils.parseIntOrDefault(value, 0);
                break;
            case 1307:
                // 切换教材
                mVideoController.hideActiveVideos();
                mLargeVideoController.dispatchDownReady();
                GlobalParams.teacherPageIndex = 0;

                startLoadingAnim();
                showToastTips(getRString("class_replace_teaching_material"), 10 * 1000, 1);
                queryData(GlobalParams.appointId);
                break;
            case 3002:
                // 教材加载失败
                mCurrentErrorType = 0;
                showErrorHint(getRString("class_teaching_material_error_click"));
                break;
            case 1308:
                // 更换黑板背景
                if (mH5Presenter != null) {
                    mH5Presenter.setBgColor("0078FF");
                }
                break;
            case 1314:
                // 按网页尺寸换算教材区域内的视频位置
                String json = value;
                try {
                    JSONObject object = new JSONObject(json);
                    float pX = object.optInt("pX");// X坐标
                    float pY = object.optInt("pY");// Y坐标
                    float width = object.optInt("width"); // 网页宽
                    float height = object.optInt("height"); // 网页高
                    float newW = mLayoutMaterial.getMeasuredWidth();
                    float newH = newW * height / width;
                    float scale ;
                    if(mLayoutMaterial.getMeasuredHeight() > newH){
                        scale = newW / width;
                    }else{
                        newH = mLayoutMaterial.getMeasuredHeight();
                        scale = newH / height;
                        newW = (int) (width * scale);
                    }
                    mVideoController.onTextBookLoaded((int) newW, (int) newH, (int)(pX * scale), Math.round(scale * pY));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1316:
                // h5发送星星通知
                int starCount = ScoreUtils.parseIntOrDefault(value, 0);
                AppLogger.logClass("收到h5发星星通知，本次获得的星星数= " + starCount);
                if(starCount == 0) {
                    return;
                }
                mCurrentStarNum += starCount;
                sendH5Star(mCurrentStarNum);
                mCrvm.sendToast(GlobalParams.appointId, starCount);
                initStarAnimView();
                boolean isFullMode = mCurMode == 2;
                mYouthStarAnimView.showStars(isFullMode || isLargeVideoShowing() ? mFullStarView : mStarView, starCount, isFullMode);
                mSoundPoolMgr.playStar();
                break;
            default :
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(YouthClassActivity.this);   //此处加入埋点
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();   //此处加入埋点
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mH5Presenter != null) mH5Presenter.onDestroy();
        if(mPdfPresenter != null) mPdfPresenter.onDestroy();
        mVideoController.removeListener(mVideoCallBack);
        mLargeVideoController.removeListener(mLargeCallback);
        if (mSubstituteFragment != null) {
            mSubstituteFragment.setListener(null);
        }
        mCrvm.enterRoom(String.valueOf(GlobalParams.packUserCode()), "aout", 0L);
        AppLogger.logTagged(TAG, "activity onDestroy");
        MobclickAgent.onEvent(this, "ExitClass");
        releaseAll();
        mSoundPoolMgr.release();
    }

    @Override
    public void onEnterSessionResult(boolean enterSessionOk, int errorCode) {
        super.onEnterSessionResult(enterSessionOk, errorCode);
        if (enterSessionOk && mAutoOpenCamera){
            openMyVideo();
        }
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        if (isCCControllingRoom() && mClassInfoBean != null && mCCControlRoomInfo != null) {
            DataCollect.onPvEvent(getApplicationContext(), "PG_CLASS_END_CONTROL_CLASS",
                    Pair.create("appoint_id", mClassInfoBean.appointId),
                    Pair.create("admin_id", mCCControlRoomInfo.controllerId),
                    Pair.create("admin_type", mCCControlRoomInfo.controllerRole + ""));
        }
        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Onetooneclassroom", "返回");

        setResult(RESULT_OK);
        AppLogger.logTagged(TAG, "学生点击退出教室");

        // 退出就清除
        mShapeManager.clearAll();

        PdfCacheHelper.clearCache(this);
        releaseAll();
        finish();
        EventBus.getDefault()
                .post(new TalkClassEvent(2012));
    }

    @Override
    public void onH5MsgArrival(String cmd, JsonHelper data) {
        Log.e(TAG, "type=" + cmd);
        if (mH5Presenter != null) {
            mH5Presenter.dispatchH5Message(cmd, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMagicMsgArrived(SockMagicResponse.MagicResponseBean bean) {
        super.onMagicMsgArrived(bean);
        switch (bean.type) {
            case 5: {
                // 叮~
                AppLogger.logClass("onMagicMsgArrived TYPE_DING");
                mSoundPoolMgr.playDing();
            }
            break;
            case 4: {
                // 点亮星星
                int delta = 1;
                try {
                    JSONObject json = new JSONObject(bean.content);
                    int num = json.optInt("num", mCurrentStarNum);
                    if (num > mCurrentStarNum) {
                        delta = num - mCurrentStarNum;
                        // 动画以服务器返回的数字为准
                        mCurrentStarNum = num;
                    } else {
                        delta = 1;
                        mCurrentStarNum++;
                    }
                } catch (JSONException e) {
                    mCurrentStarNum += 1;
                    e.printStackTrace();
                } finally {
                    AppLogger.logClass("onMagicMsgArrived TYPE_STAR ： " + mCurrentStarNum);
                    initStarAnimView();
                    boolean isFullMode = mCurMode == 2;
                    mYouthStarAnimView.showStars(isFullMode || isLargeVideoShowing() ? mFullStarView : mStarView, delta, isFullMode);
                    mSoundPoolMgr.playStar();
                }
            }
            break;
            case 90: {
                // Each array entry gives a user id and the rectangle where that user's video is
                // shown over the material.
                try {
                    JSONArray array = new JSONArray(bean.content);
                    for (int i = 0, size = array.length(); i < size; i++) {
                        JSONObject json = array.optJSONObject(i);
                        String uid = json.optString("uid");
                        int w = json.optInt("width");
                        int h = json.optInt("height");
                        int x = json.optInt("x");
                        int y = json.optInt("y");
                        mVideoController.showVideo(uid, w, h, x, y);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 91: {
                try {
                    JSONArray array = new JSONArray(bean.content);
                    for (int i = 0, size = array.length(); i < size; i++) {
                        String uid = array.optJSONObject(i).optString("uid");
                        mVideoController.hideVideoUnlessCocos(uid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            // Both material-switch commands are acknowledged over the socket with their own reply
            // code.
            case 124: {
                // 切换课件
                showToastTips(getRString("class_replace_teaching_material"), 10 * 1000, 1);
                SocketManager2.getInstance().sendChangePdfSuccess(new UpdateMaterInfoBean(125));
            }
            break;
            case 126: {
                // 切换课件
                showToastTips(getRString("class_replace_teaching_material"), 10 * 1000, 1);
                SocketManager2.getInstance().sendChangePdfSuccess(new UpdateMaterInfoBean(127));
            }
            break;
            // Forces PDF material: videos are taken down, the teacher page reset, and showMaterial
            // rebuilds the PDF presenter and requests the material list.
            case -128: {
                mVideoController.hideActiveVideos();
                mLargeVideoController.dispatchDownReady();
                GlobalParams.teacherPageIndex = 0;
                mClassInfoBean.material = 0;
                showMaterial(mClassInfoBean);
            }
            break;
            case 111: {
                videoLarge(String.valueOf(bean.uid), R.color.black_CC000000);
                break;
            }
            case 110: {
                mLargeVideoController.removeItem(String.valueOf(bean.uid));
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onNetConnectBreak(long cause) {
        onConnectionBreak();
    }

    @Override
    public void onNetWeak(Message msg) {
        SocketManager2.getInstance().showWeakNetHint(mClassInfoBean.appointId, GlobalParams.lastMessage, msg);
    }

    @Override
    public void onOpenPdfSuc(PdfPageInfo pageInfo) {
        if (pageInfo == null) {
            return;
        }
        final String path = pageInfo.path;
        mPdfPageHeight = pageInfo.pageHeight;
        mPdfPageWidth = pageInfo.pageWidth;
        int future = pageInfo.pageCount;

        if (!pageInfo.isValid()) {
            if(mIsPdfChange){
                DataCollect.onAppEvent(getApplicationContext(), "SYS_change_textbook_fail");
            }
            PromptManager.showToast(this, ResourceUtil.getLocalizedString("baseclass_pdf_show_open_fail"));
            new File(path).delete();
            if (mDownView != null) {
                mDownView.setState(1);
            }
            return;
        }
        if(mIsPdfChange){
            MobclickAgent.onEvent(getApplicationContext(),"ChangeTextBookSuccess","课中换教材成功");
            DataCollect.onAppEvent(getApplicationContext(),"SYS_change_textbook_success");
            sendConfirmStuPdfChange();
            handCheckPdfChangeSuc(true);
        }
        mIsPdfChange = false;
        initPdfViews(mPdfPageWidth, mPdfPageHeight, future);
        mPdfOk = true;
        resetToolsMode();
    }

    @Override
    protected void onOptionDlgBtn1Clicked(int type) {
        super.onOptionDlgBtn1Clicked(type);
        if (type == 30002) {
            this.moveTo(mPdfPager, GlobalParams.teacherPageIndex, false);
        }
    }

    @Override
    public void onPdfChanged(SockUpdateMaterialResponse.ReplaceTeachBean bean) {
        super.onPdfChanged(bean);
        if (handleChangePdfs(bean.pdfBean)) {
            mVideoController.hideActiveVideos();
            mLargeVideoController.dispatchDownReady();
            mClassInfoBean.material = 0;

            if (mH5Presenter != null) {
                mH5Presenter.onDestroy();
            }

            showPdfController(true);
            if (mPdfPresenter == null) {
                mPdfPresenter = new PdfPresenter(this);
                mPdfPresenter.attachView(this);
            }
            AppLogger.logClass("onPdfChanged方法尝试打开教材");
            mPdfPresenter.openPdfList(mCourseUrls);
        }
    }

    @Override
    public void onPdfPageChange(long[] info) {
        super.onPdfPageChange(info);
        int page = (int) info[1];
        GlobalParams.teacherPageIndex = page;
        GlobalParams.localPageIndex = page;

        if (mPdfPager == null) {
            return;
        }
        int cur = mPdfPager.getCurrentItem();

        if (cur == page + 1 || cur == page - 1) {
            moveTo(mPdfPager, page, true);
        } else if (cur != page) {
           mPdfPager.setCurrentItem(page, false);
        }
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(YouthClassActivity.this);   //此处加入埋点
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();   //此处加入埋点
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(YouthClassActivity.this);   //此处加入埋点
        super.onResume();
        DataCollect.onPvEvent(this, "Class_1v1_kids_" + GlobalParams.appointId);
        NBSAppInstrumentation.activityResumeEndIns();   //此处加入埋点
    }

    @Override
    protected void onRetry() {
        if(mClassInfoBean.material == 1) {
            if (mCurrentErrorType == 0) {
                releaseAll();
                SocketManager2.getInstance().logout();
                mUIHandler.sendEmptyMessageDelayed(106, 1000L);
            } else {
                showToastTips(getRString("class_replace_teaching_material"), 10 * 1000, 1);
                queryData(GlobalParams.appointId);
            }

        } else {
            loadData();
        }
    }

    @Override
    public void onSelfEnter(JoinClassResponseBean b, boolean renew, int netWork) {
        super.onSelfEnter(b, renew, netWork);
        if (b.StudentID != null && b.StudentID.size() > 0) {
            for (int i = 0; i < b.StudentID.size(); i++) {
                if (mH5Presenter != null) {
                    mH5Presenter.updateJoinInfo(b.StudentID.valueAt(i), true);
                }
            }
        }
    }

    @Override
    public void onShapePagerAdapter(ShapeManager sharedShapeManager, int replaceSharedIndex,
                                    boolean force) {
        drawShapeAdapter(mPdfPager, sharedShapeManager, replaceSharedIndex ,force);
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(YouthClassActivity.this);   //此处加入埋点
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();   //此处加入埋点
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(YouthClassActivity.this);
        super.onStop();
    }

	@Override
    public void onSubstitute(SockPushResponse.PushInfoBean data) {
        switch (data.Type) {
            case 10:
            case 11:
            case 12: {
                mUIHandler.removeMessages(107);
                if(mLoadingDialog != null) {
                    mLoadingDialog.setVisibility(View.GONE);
                }
                handleSubstitute();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onTeacherIn() {
        super.onTeacherIn();
        mYouthClassRightView.setTeaVideoStatus(isAllowShowVideo());
        if (!onTimeFit(mPdfPager, mPdfOk)) {
            mYouthClassRightView.setToolsMode(PaletteView.Mode.NONE);
        }
        if (!mTeacherInClass) {
            mTeacherInClass = true;
            mRecordManager.stop();
            mRecordManager.start3();

            SocketManager2.getInstance().sendLocalTextChat("Hi teacher! Your student is using a mobile application, and the highlighting function is not available on their end. \nHowever, it will display normally on the student's screen when you use the highlighting and writing function. Thanks.");
        }
    }

    @Override
    public void onTeacherOut() {
        super.onTeacherOut();
        mTeacherInClass = false;
        mTeaSpeaking = false;
        mYouthClassRightView.resetTeaVoiceAndStatus();
        mYouthClassRightView.setToolsMode(PaletteView.Mode.DRAW);
        mVideoController.hideActiveVideos();
        mLargeVideoController.dispatchDownReady();
    }

    @Override
    public void onUserEnter(ClassNotifyBean b, boolean renew) {
        super.onUserEnter(b, renew);
        //哪个人进教室了，通知H5
        if (mH5Presenter != null) {
            mH5Presenter.updateJoinInfo(b.member, true);
        }
    }

    @Override
    public void onUserLeave(ClassNotifyBean b, boolean renew) {
        super.onUserLeave(b, renew);
        //哪个人离开教室了，通知H5
        if (mH5Presenter != null) {
            mH5Presenter.updateJoinInfo(b.member, false);
        }

        if (mAssignmentClassHelper != null) {
            mAssignmentClassHelper.dismissToast();
        }
    }

    @Override
    protected void releaseAll() {
        super.releaseAll();
        mRecordManager.stop();
        mRecordManager.release();
        SocketManager2.getInstance().clearChatMessages();
        if (mPdfAdapter != null) {
            mPdfAdapter.recycleAll();
        }
    }

    /**
     * The mode is read now but applied after the pager's next layout, so the palette of the
     * teacher's page exists when it is set.
     */
    protected void resetToolsMode() {
        final PaletteView.Mode toolsMode = mYouthClassRightView.getToolsMode();
        mPdfPager.post(() -> {
            PaletteView paletteView = getPaletteView(mPdfPager, GlobalParams.teacherPageIndex);
            if (paletteView != null) {
                paletteView.setMode(toolsMode);
            }
        });
    }

    /**
     * Destroys both presenters first, so only one material presenter is alive. Material 1 loads H5
     * and hides the PDF controls; material 0 shows them and requests the URL list, which the
     * stringList observer opens; any other value shows an error.
     */
    protected void showMaterial(CourseBean info) {

        if (mH5Presenter != null) {
            mH5Presenter.onDestroy();
            mH5Presenter = null;
        }

        if (mPdfPresenter != null) {
            mPdfPresenter.onDestroy();
            mPdfPresenter = null;
        }

        if (info.material == 1) {
            startLoadingAnim();
            showPdfController(false);
            mH5Presenter = new H5Presenter(this);
            mH5Presenter.attachView(this);
            mH5Presenter.loadCourse(info);
        } else if (info.material == 0) {
            showPdfController(true);
            mPdfPresenter = new PdfPresenter(this);
            mPdfPresenter.attachView(this);
            mCrvm.loadStringList(info.appointId, info.lessonType, info.isVcClass);
        } else {
            showErrorHint();
        }
    }

    @Override
    public void showPdfView(int state) {
        if((state == 1 || state == 2) && mIsPdfChange){
            DataCollect.onAppEvent(getApplicationContext(),"SYS_change_textbook_fail");
        }

        if (mDownView == null) {
            mDownView = new DownloadProgressView(getApplicationContext());
            mDownView.setLayerClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // With no URLs the list is fetched again when online (state 4), or an offline
                // state and toast are shown; with URLs the overlay goes to state 0 and the list is
                // reopened.
                if (CollectionUtils.isEmpty(mCourseUrls)) {
                    // 没有教材地址时重新获取
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        mCrvm.loadStringList(mClassInfoBean.appointId, mClassInfoBean.lessonType, mClassInfoBean.isVcClass);
                        if (mDownView != null) {
                            mDownView.setState(4);
                        }
                    } else {
                        if (mDownView != null) {
                            mDownView.setState(2);
                        }
                        PromptManager.showToast(getApplicationContext(), getRString("net_error_check_setting"));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showPdfView(0);
                AppLogger.logClass("showPdfView方法尝试打开教材");
                if (mPdfPresenter != null) {
                    mPdfPresenter.openPdfList(mCourseUrls);
                }
                NBSActionInstrumentation.onClickEventExit();
            });
            mDownView.attachTo(mLayoutMaterial);
        } else {
            mDownView.setVisibility(View.VISIBLE);
        }
        mDownView.setState(state);
    }

    @Override
    public void updatePdfView(DownloadHelper h, long total, long current, long speed) {
        // Progress is shown only when the total size is known, which avoids a zero total.
        if (total > 0) {
            if (mDownView != null) {
                mDownView.updateProgress(total, current);
            }
        }
    }
}
