/*
 * Shows one recorded class video card whose state is chosen by setRecordData from the record's
 * status and video URLs. With status above 0 and at least one URL, the video surface is shown.
 * Status 1 makes the card clickable and plays the video once the surface exists. Higher statuses
 * first show an ActiveVideoView, whose ready callback switches the record to status 1 and starts
 * playback. Otherwise, statuses 0 and 3 show a status text. Playback is muted and prepared
 * asynchronously, and it is tied to the surface lifecycle. A share button opens a ShareDialog that
 * is built once, using the VideoShare stored on the button's tag.
 */
package com.gardenor.coursedetail.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.RecordItem;
import com.gardenor.appstub.openclass.bean.VideoShare;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.widget.media.MediaPlayerAdapter;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@NBSInstrumented
public class WonderfulShareView extends FrameLayout implements View.OnClickListener, IMediaPlayer.OnPreparedListener, SurfaceHolder.Callback, MediaPlayerAdapter.SwitchListener {
    private static final String TAG = "WonderfulShareView";
    @BindView(R2.id.videoview)
    SurfaceView mDisplayView;

    @BindView(R2.id.active_view)
    ActiveVideoView mActiveView;

    @BindView(R2.id.tv_share)
    TextView mTvShare;

    @BindView(R2.id.tv_status)
    TextView mTvStatus;

    @BindView(R2.id.iv_loading_anim)
    LottieAnimationView mLoadingView;

    /**
     * Created on first playback and reused; it is released and nulled on surface destruction or on
     * a start failure.
     */
    private MediaPlayerAdapter mediaPlayer;

    /**
     * Non-null only between surfaceCreated and surfaceDestroyed, and startPlayback needs it.
     */
    private SurfaceHolder surfaceHolder;


    /**
     * Built on the first share tap and reused afterwards; its share params are set only at
     * creation, so a later VideoShare tag does not reach it.
     */
    ShareDialog shareDialog;

    RecordItem recordItem;
    String recordId;
    /**
     * First entry of multiVideoUrl; startPlayback rewrites it in place through
     * WebUrlUtils.toHttps.
     */
    public String videoUrl;

    public WonderfulShareView(@NonNull Context context) {
        super(context);
        initView();
    }

    public WonderfulShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WonderfulShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Copies the share fields into a new ShareBean and returns null when there is no share info.
     */
    public static ShareBean createShareInfo(VideoShare info) {
        if (info == null) {
            return null;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.imageUrl = info.pic;
        shareBean.title = info.title;
        shareBean.content = info.content;
        shareBean.url = info.url;
        shareBean.videoUrl = info.shareVideoUrl;
        return shareBean;
    }

    private void initView() {
        View root = inflate(getContext(), R.layout.itemview_wonderful_share, this);
        ButterKnife.bind(this);
        mDisplayView.getHolder().addCallback(this);
        ResourceUtil.setViewText(root.findViewById(R.id.tv_wonderful_title), "course_detail_record_video_part");
        ResourceUtil.setViewText(root.findViewById(R.id.tv_share), "common_title_share");
        mTvStatus.setText(ResourceUtil.getString("course_detail_video_not_uploaded"));
        // The height gives a 16:9 box from the screen width; for example, 1080 * 9 / 16 = 607
        // after integer division.
        mDisplayView.getLayoutParams().height = ScreenUtils.getScreenWidth(getContext()) * 9 / 16;
        mActiveView.getLayoutParams().height = ScreenUtils.getScreenWidth(getContext()) * 9 / 16;
    }

    private void showReferralDialog() {
        // The cast throws ClassCastException when the view's context is not an Activity.
        Activity activity = (Activity) getContext();
        ReferralDialogManager.startShare(activity, "detail_self_share");
    }

    private void onActiveVideoReady() {
        mActiveView.setVisibility(GONE);
        // Setting status 1 makes a later surfaceCreated start playback, and makes the card's click
        // open the detail.
        recordItem.status = 1;
        // The view becomes its own click listener, which the v == this branch of onClick handles.
        setOnClickListener(this);
        startPlayback();
    }

    private void startPlayback() {
        // If the surface is not ready yet, nothing starts; surfaceCreated retries later when the
        // status is 1.
        if (TextUtils.isEmpty(videoUrl) || surfaceHolder == null) return;
        mLoadingView.setVisibility(VISIBLE);
        try {
            if (mediaPlayer == null)
                mediaPlayer = MediaPlayerAdapter.createWithListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //绕过缓存逻辑,直接播放
            Map<String, String> headers = new HashMap<>();
            // The no-cache header is sent with the data source request.
            headers.put("Cache-control", "no-cache");
            videoUrl = WebUrlUtils.toHttps(videoUrl);
            Uri uri = Uri.parse(videoUrl);
            mediaPlayer.setDataSourceUriHeaders(getContext(), uri, headers);
            mediaPlayer.setDisplay(surfaceHolder);
            // Volume 0 on both channels keeps the preview silent.
            mediaPlayer.setVolume(0f, 0f);
            // Preparation is asynchronous; onPrepared hides the loading view and starts playback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure hides the loading animation and drops the player, so the next attempt
            // builds a new one.
            mLoadingView.setVisibility(GONE);
            releasePlayer();
        }
    }

    public void setRecordData(RecordItem recordItem, VideoShare share, String recordId) {
        // An unusable call is ignored, and the previous record and display state are kept.
        if (recordItem == null || TextUtils.isEmpty(recordId))
            return;
        this.recordItem = recordItem;
        this.recordId = recordId;
        if (recordItem.status > 0 && !CollectionUtils.isEmpty(recordItem.multiVideoUrl)) {
            videoUrl = recordItem.multiVideoUrl.get(0);
            // The chosen URL is written back into the share data, so the shared video matches the
            // one shown.
            if (share != null) share.videoUrl = videoUrl;
            mDisplayView.setVisibility(VISIBLE);
            mTvStatus.setVisibility(GONE);
            if (recordItem.status == 1) {
                setOnClickListener(this);
            } else if (recordItem.status > 1) {
                mActiveView.setVisibility(VISIBLE);
                mActiveView.setRecordData(recordItem);
                mActiveView.setCallback(this::onActiveVideoReady);
            }
            LevelLogger.logFileOnly(TAG, "setRecordData  " + "playVideo");
            // Without a share URL the button is hidden, and the method returns before the
            // video_share switch check.
            if (share == null || TextUtils.isEmpty(share.url)) {
                mTvShare.setVisibility(GONE);
                return;
            }
            mTvShare.setVisibility(VISIBLE);
            mTvShare.setTag(share);
            mTvShare.setOnClickListener(this);
        } else if (recordItem.status == 0 || recordItem.status == 3) {
            mDisplayView.setVisibility(GONE);
            mTvStatus.setVisibility(VISIBLE);
            mTvStatus.setText(this.recordItem.statusText);
            mTvShare.setVisibility(GONE);
        }
        // When this switch is on, the share button is hidden, even if it was shown above.
        if (AppSwitchUtils.getSwitch("video_share")) {
            mTvShare.setVisibility(GONE);
        }
    }

    protected void releasePlayer() {
        if (mediaPlayer != null) {
            // Reset and release run before nulling, so the next startPlayback creates a fresh
            // player.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == mTvShare) {
            // The tag was set in setRecordData, and it is read only while the dialog is first
            // built.
            final VideoShare videoShare = (VideoShare) v.getTag();
            if (null == shareDialog) {
                shareDialog = new ShareDialog((Activity) getContext(), 0.8f);
                shareDialog.showDownloadButton();
                shareDialog.enableDirectShare();
                // After a share the referral dialog is shown, which needs an Activity context.
                shareDialog.setShareCallback(this::showReferralDialog);
                shareDialog.setShareListener(new ShareHelper.ShareCallback() {
                    @Override
                    public void onError2(SHARE_MEDIA platform, Throwable t) {
                        super.onError2(platform, t);
                        PromptManager.showToast(ResourceUtil.getString("common_share_fail"));
                    }

                    @Override
                    public void onResult2(SHARE_MEDIA platform) {
                        super.onResult2(platform);
                        PromptManager.showToast(ResourceUtil.getString("common_share_success"));
                        // The dialog closes only on success; on error it stays open after the
                        // toast.
                        shareDialog.dismiss();
                    }
                });
                shareDialog.setShareParams(createShareInfo(videoShare));
            }
            // Each tap logs the click and sets the action name before showing the reused dialog.
            DataCollect.onClickEvent(getContext(), "CK_CLASS_SPLENDID_SHARE_BUTTON");
            shareDialog.setActionName("CK_CLASS_SPLENDID_DETAIL_SHARETYPE");
            shareDialog.show();
        } else if (v == this) {
            // An H5 page URL takes priority; otherwise the native detail opens unless isUseH5Url
            // is set, and when both checks fail the tap does nothing.
            if (!TextUtils.isEmpty(recordItem.h5CourseWonderful)) {
                H5Params params = new H5Params();
                params.url = recordItem.h5CourseWonderful;
                params.orientation = 0;
                params.routePath = "/coursedetail/WebGames";
                params.popAppReviewScenario = "PG_CLASS_SPLENDID";
                PageRouterUtil.openWebPage(getContext(),params);
            } else if (!recordItem.isUseH5Url) {
                PageRouterUtil.openWonderDetail(getContext(), recordId);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LevelLogger.logFileOnly(TAG, "onPrepared ");
        mLoadingView.setVisibility(GONE);
        // Uses the field rather than the callback argument, so the field must still hold the
        // player that was prepared.
        mediaPlayer.start();
    }

    @Override
    public void onSwitch(MediaPlayerAdapter adapter) {
        // A player switch restarts playback through the same path, including its surface and URL
        // checks.
        startPlayback();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LevelLogger.logFileOnly(TAG, "surfaceCreated ");
        surfaceHolder = holder;
        // Only status 1 starts automatically; higher statuses wait for the active view's ready
        // callback.
        if (recordItem != null && recordItem.status == 1)
            startPlayback();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LevelLogger.logFileOnly(TAG, "surfaceChanged ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LevelLogger.logFileOnly(TAG, "surfaceDestroyed ");
        // The holder is cleared before release, so no later start uses a destroyed surface.
        surfaceHolder = null;
        releasePlayer();
    }
}
