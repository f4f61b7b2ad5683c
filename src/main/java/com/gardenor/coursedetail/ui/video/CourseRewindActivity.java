/*
 * Plays a list of video URLs one after another inside a centered 16:9 box and lets the user share
 * or save the current video. initData reads the URL list, optional share info and an optional
 * record item from the launching Intent. onCreate then inflates the video stub and moves the
 * player surface into it. onCompletion advances through mUrls, and handleMsg shows a tip shortly
 * before each video ends, except the last one. A record item with a status above 1 blocks playback
 * behind an ActiveVideoView until that view's callback sets the status to 1.
 */
package com.gardenor.coursedetail.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.appstub.openclass.bean.VideoShare;
import com.gardenor.appstub.openclass.util.MyAnimationListener;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.SYSTEM_SHARE_MEDIA;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.view.ActiveVideoView;
import com.gardenor.coursedetail.view.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import bridge.message.CourseRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课程详情模块，课程回放
 */
@NBSInstrumented
public class CourseRewindActivity extends VideoActivity implements ShareDialog.OnShareClickListener {

    // hold 当前播放位置
    private int mPosition = 0;
    // 回放视频集合
    private List<String> mUrls;
    // 是否已显示tips
    private boolean isShowedTips = false;

    @BindView(R2.id.vstub_course_rewind)
    ViewStub mVsRewind;
    @BindView(R2.id.tips_views)
    LinearLayout tipsView;
    @BindView(R2.id.tv_tipsview)
    TextView mTvTips;
    @BindView(R2.id.im_share)
    ImageView mImShare;
    /**
     * Set by inflateVideo from the inflated stub; addVideoView needs it to be non-null.
     */
    ViewGroup mVideoContainer;

    @BindAnim(R2.anim.in_from_right)
    Animation inAnim;
    @BindAnim(R2.anim.out_from_right)
    Animation exitAnim;

    private ActiveVideoView mActiveView;
    /**
     * Read from the Intent in initData. Its status gates playback: startMPlayer only goes ahead
     * when the status is 1.
     */
    private RecordItem mRecordItem;
    private ShareDialog mShareDialog;
    private ShareHelper mShareManager;
    /**
     * When this is null, buildShareInfo returns null and the share button is not made visible.
     */
    private VideoShare mShareInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        mTvLeftBack.setText("");
        // inflateVideo must run before addVideoView, because addVideoView adds views into the
        // container that inflateVideo finds.
        inflateVideo();
        addVideoView();

        mImShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The dialog is created on the first tap and reused afterwards. This activity is
                // its listener, so the user's choice comes back through onShareClick.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(CourseRewindActivity.this);
                    mShareDialog.setOwnerActivity(CourseRewindActivity.this);
                    mShareDialog.setShareListener(CourseRewindActivity.this);
                }
                mShareDialog.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 分享的信息
     *
     * @return ShareBean
     */
    private ShareBean buildShareInfo() {
        // Returns null when no share info came with the Intent. Otherwise it builds a new
        // ShareBean from the picture, title, content and link on each call.
        if (mShareInfo == null) {
            return null;
        }

        ShareBean bean = new ShareBean();
        bean.imageUrl = mShareInfo.pic;
        bean.title = mShareInfo.title;
        bean.content = mShareInfo.content;
        bean.url = mShareInfo.url;

        return bean;
    }

    private void inflateVideo() {
        View videoView = mVsRewind.inflate();
        mVideoContainer = videoView.findViewById(R.id.video_container);

        // The container is emptied so that it holds only the views that addVideoView adds, with 5
        // dp of padding on every side.
        mVideoContainer.removeAllViews();
        int expand = ScreenUtils.dipToPx(5.0f);
        mVideoContainer.setPadding(expand, expand, expand, expand);
    }

    private void addVideoView() {
        //增加Video
        ((ViewGroup) mVideoSurFaceView.getParent()).removeView(mVideoSurFaceView);
        // The surface is detached first because a view that already has a parent cannot be added
        // elsewhere. The width scales 1200 by the long screen side over 1334, and the height is
        // 0.5625 (9/16) of the width. For a 2668 px long side, w is 2400 and h is 1350.
        int w = (int) (1200.0f * AppDeviceInfo.screenLongSide / 1334.0f);
        int h = (int) (w * 0.5625f);
        FrameLayout.LayoutParams videoLayout = new FrameLayout.LayoutParams(w, h);
        videoLayout.gravity = Gravity.CENTER;
        mVideoContainer.addView(mVideoSurFaceView, videoLayout);

        // The overlay reuses the same centered size, so it covers the video box exactly.
        if (mRecordItem != null && mRecordItem.status > 1) {
            mActiveView = new ActiveVideoView(this);
            mActiveView.setRecordData(mRecordItem);
            mActiveView.setCallback(() -> {
                mActiveView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                // The status must become 1 before startMPlayer is called, because that override
                // returns early for any other status. The refresh event is posted only after
                // playback is requested.
                mRecordItem.status = 1;
                startMPlayer(url);

                EventBus.getDefault().post(new CourseRefreshEvent(null, 0, 0));
            });
            mVideoContainer.addView(mActiveView, videoLayout);
        }
    }

    private void clickEvents(int position) {

    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // The base handling always runs first; the end-of-video check only happens while a player
        // exists and is playing.
        if (mMPlayer == null || !mMPlayer.isPlaying()) {
            return;
        }

        // A duration of 0 is skipped. With a duration of 60000 ms, the tip appears once
        // currentPosition reaches 55000 ms, and isShowedTips keeps it from showing again for the
        // same video.
        if (duration != 0 && mutiUrl()) {
            int currentPosition = (int) mMPlayer.getCurrentPosition();
            // 距离播放结束不足5秒时提示
            if ((duration - currentPosition) <= 5 * 1000 && !isShowedTips) {
                showTips(getRString("coursedetail_course_rewind_tips2"));
                isShowedTips = true;
            }
        }
    }

    @Override
    protected void startMPlayer(String video) {
        // Without a record item, playback always starts. With one, only status 1 is allowed, which
        // keeps the video from starting while the ActiveVideoView overlay is showing.
        if (mRecordItem != null && mRecordItem.status != 1) {
            return;
        }
        super.startMPlayer(video);
    }

    private boolean mutiUrl() {
        // True only for two or more URLs, so a single video gets neither tips nor automatic
        // advance.
        return !CollectionUtils.isEmpty(mUrls) && mUrls.size() > 1;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        super.onCompletion(mp);
        // 播放结束，如果视频大于1个，播放下一个
        if (mutiUrl()) {
            // The pause flag is cleared before the next video starts. Once mPosition equals the
            // last index nothing more is started, so the list does not loop.
            isPause = false;
            int maxIndex = mUrls.size() - 1;
            if (maxIndex > mPosition) {
                // With three URLs, ending index 0 moves to 1 with tips still allowed. Ending index
                // 1 moves to 2 and sets isShowedTips to true, so the last video gets no end tip.
                url = mUrls.get(++mPosition);
                // 播放到最后一个视频时不再提示
                isShowedTips = mPosition == maxIndex;
                startMPlayer(url);
                // The player is given the surface holder again, but only while the surface is
                // valid.
                if (mMPlayer != null && isSurfaceValid) {
                    mMPlayer.setDisplay(mVideoSurFaceView.getHolder());
                }
            }
        }
    }

    @Override
    public void onShareClick(int shareType) {
        if (mShareManager == null) {
            mShareManager = new ShareHelper(this);
        }
        // Each code puts a type label in extMap and passes buildShareInfo to the matching system
        // platform. An unlisted code leaves extMap empty, but the click is still logged below.
        Map<String, String> extMap = new HashMap<>(1);
        if (shareType == 4) {
            extMap.put("type", "facebook");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.FACEBOOK, buildShareInfo());
        } else if (shareType == 5) {
            extMap.put("type", "whatsapp");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.WHATSAPP, buildShareInfo());
        } else if (shareType == 6) {
            extMap.put("type", "line");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.LINE, buildShareInfo());
        } else if (shareType == 9) {
            extMap.put("type", "instagram");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.INSTAGRAM, buildShareInfo());
        } else if (shareType == 1) {
            extMap.put("type", "WX");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.WECHAT, buildShareInfo());
        } else if (shareType == 2) {
            extMap.put("type", "PYQ");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.WECHAT_CIRCLE, buildShareInfo());
        } else if (shareType == 7) {
            // Save returns early because saveToLocal logs the click itself, so the click is
            // recorded only once.
            extMap.put("type", "save");
            saveToLocal(extMap);
            return;
        }else if (shareType == 10) {
            extMap.put("type", "tiktok");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.TIKTOK, buildShareInfo());
        }else if (shareType == 12) {
            extMap.put("type", "zalo");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.ZALO, buildShareInfo());
        } else if (shareType == 11) {
            extMap.put("type", "twitter");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.TWITTER, buildShareInfo());
        } else if (shareType == 8) {
            extMap.put("type", "snapchat");
            mShareManager.shareToSystemPlatform(SYSTEM_SHARE_MEDIA.SNAPCHAT, buildShareInfo());
        }
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CLASS_SPLENDID_DETAIL_SHARETYPE", extMap);
    }

    private void showTips(String tips) {
        mTvTips.setText(tips);

        tipsView.setVisibility(View.VISIBLE);
        // The tip slides in, and 2000 ms after this call the exit animation starts. The listener
        // below sets the view to GONE when that animation ends.
        tipsView.startAnimation(inAnim);

        tipsView.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                tipsView.startAnimation(exitAnim);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 2000);

        // The listener is set on every call and replaces the previous one on the shared exitAnim.
        exitAnim.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                tipsView.setVisibility(View.GONE);
            }
        });
    }

    private void saveToLocal(Map<String, String> extMap) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CLASS_SPLENDID_DETAIL_SHARETYPE", extMap);
        if (mShareManager == null) {
            mShareManager = new ShareHelper(this);
        }
        // Downloads the URL that is currently playing. Nothing is downloaded when the URL is
        // empty, although the click has already been logged.
        if (!TextUtils.isEmpty(url)) {
            mShareManager.downloadWithProgress(url);
        }
    }

    /**
     * Logs the click, creates the ShareHelper on first use, and then shares buildShareInfo through
     * the given media.
     */
    private void share2Platform(SHARE_MEDIA media, Map<String, String> extMap) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CLASS_SPLENDID_DETAIL_SHARETYPE", extMap);
        if (mShareManager == null) {
            mShareManager = new ShareHelper(this);
        }
        mShareManager.shareToPlatform(media, buildShareInfo());
    }

    /**
     * Same sequence as share2Platform, but it shares through a system platform.
     */
    private void share2SystemPlatform(SYSTEM_SHARE_MEDIA media, Map<String, String> extMap) {
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_CLASS_SPLENDID_DETAIL_SHARETYPE", extMap);
        if (mShareManager == null) {
            mShareManager = new ShareHelper(this);
        }
        mShareManager.shareToSystemPlatform(media, buildShareInfo());
    }

    @Override
    public void initData() {
        super.initData();
        // The bound view and animation fields are set here, so they are null until this call runs.
        ButterKnife.bind(this);
        Intent intent = getIntent();

        mUrls = intent.getStringArrayListExtra("urls");
        // A null or empty list finishes the activity at once; otherwise playback begins with the
        // first URL.
        if (CollectionUtils.isEmpty(mUrls)) {
            finish();
            return;
        }
        url = mUrls.get(0);
        // 初始显示tips
        if (mutiUrl()) {
            // The opening tip is shown only when the list holds more than one video.
            showTips(ResourceUtil.getLocalizedString("coursedetail_course_rewind_tips1"));
        }
        mShareInfo = (VideoShare) intent.getSerializableExtra("share_info");

        if (mShareInfo != null)
            mImShare.setVisibility(View.VISIBLE);

        mRecordItem = (RecordItem) intent.getSerializableExtra("record_item");
        // A record item with a status above 1 hides the loading view, because playback waits for
        // the ActiveVideoView callback.
        if (mRecordItem != null && mRecordItem.status > 1) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to ShareHelper after the base handling.
        ShareHelper.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareHelper.release2(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart() {
        // These lifecycle overrides only wrap the base call in instrumentation begin and end
        // hooks; keep the super call between them.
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
}
