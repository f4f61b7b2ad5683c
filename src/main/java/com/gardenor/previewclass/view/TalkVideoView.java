/*
 * Plays a course's teacher video as a timed run of slices on its own surface. setData stores the
 * course and asks the view model for the URI of the current slice. The view model's LiveData,
 * observed from onAttachedToWindow, writes each URI into the slice requested last and may chain
 * the next request, stopping two slices ahead of the one playing. scheduleAt, or a return from the
 * background, posts MSG_PLAY_SLICE; handleMsg plays that slice and posts the next one after the
 * slice's remaining time, until the last slice posts MSG_PLAY_END. Playback needs a live surface,
 * so the surface callbacks, the stopped flag and currentUri decide when to start, re-sync or
 * release the player.
 */
package com.gardenor.previewclass.view;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.bean.PreviewVideoItemBean;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.media.MediaPlayerAdapter;
import com.gardenor.previewclass.viewmodel.PreviewClassViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课程视频view
 * 按课程时间依次播放老师视频切片
 *
 * 消息处理
 * 10001 老师视频切片切换
 * 10002 老师视频切片播放完成，课程结束
 */
public final class TalkVideoView extends SurfaceView implements MediaPlayerAdapter.SwitchListener
		, WeakHandler.MessageCallback {
	
	private static final String TAG = "TalkVideoView";
	/**播放切片**/
	private static final int MSG_PLAY_SLICE = 10001;
	/**课程结束了**/
	private static final int MSG_PLAY_END = 10002;
	private static final int RETRY_LIMIT = 2;
	private PreviewClassInfoBean classInfo;
	private SurfaceHolder surfaceHolder;
	private PreviewClassViewModel viewModel;
	/**
	 * When true, surfaceCreated re-syncs by course time instead of replaying currentUri.
	 */
	private boolean stopped = false;// 页面是否处于onStop状态
	/**
	 * lastItem is the slice whose URI was requested most recently and so receives the next URI.
	 * currentItem is the slice given to playItem, whose seek offset onPrepared applies.
	 */
	private PreviewVideoItemBean lastItem, currentItem;
	private MediaPlayerAdapter mediaPlayer;
	/**老师视频切片文件集合**/
	private List<PreviewVideoItemBean> videoItems;
	/**
	 * Size of videoItems, 0 when the course has no slice list; preloadSlice and handleMsg compare
	 * positions against it.
	 */
	private int videoItemCount = 0;
	/**
	 * Last URI passed to setUrl, kept even without a surface so surfaceCreated and onSwitch can
	 * start it later.
	 */
	private Uri currentUri;
	
	private PreviewClassTimer timer;
	/**
	 * Its messages reach handleMsg through the MessageCallback this view implements, and they
	 * serve as the slice clock.
	 */
	private WeakHandler handler = new WeakHandler(this);
	
	public TalkVideoView(Context context) {
		super(context);
		setupCallbacks(context);
	}

	public TalkVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupCallbacks(context);
	}

	public TalkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupCallbacks(context);
	}

	private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

		@Override
		public void surfaceChanged(final SurfaceHolder holder, final int format, final int w, final int h) {

			logMessage("课中视频 surfaceChanged, format=" + format);

		}

		@Override
		public void surfaceCreated(final SurfaceHolder holder) {

			// The holder is kept so setUrl and startMediaPlayer know a surface is ready; without a
			// URI there is nothing to start yet.
			surfaceHolder = holder;
			if (currentUri == null) {
				return;
			}
			// SurfaceHolder创建完毕以后正常播放
			if (!stopped) {
				playUri(currentUri);
			} else {
				// 从后台返回时按当前时间重新定位切片
				sendCurrentPositionMessage();
			}

			if (mediaPlayer != null) {
				mediaPlayer.setDisplay(holder);
			}
			logMessage("课中视频 surfaceCreated");
		}

		@Override
		public void surfaceDestroyed(final SurfaceHolder holder) {

			// Clearing the holder makes later setUrl calls only record the URI. The player is
			// released because its display surface is gone, and playback restarts from
			// surfaceCreated.
			surfaceHolder = null;
			releaseMediaPlayer();
			logMessage("课中视频 surfaceDestroyed");
		}
	};

	/**
	 * Requests the slice after previewItem while previewItem is at most one ahead of currentItem.
	 * Example: playing 3 with 4 last requested gives 3+2 > 4, so 5 is requested; once 5 is stored,
	 * 5 > 5 fails and requests pause until slice 4 plays.
	 */
	private void preloadIfNeeded(PreviewVideoItemBean previewItem, PreviewVideoItemBean currentItem) {
		if (previewItem == null || currentItem == null) {
			return;
		}
		if (currentItem.position + 2 > previewItem.position) {
			preloadSlice(previewItem.position + 1);
		}
	}

	private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(final IMediaPlayer mp) {
			// A zero width or height leaves the player unstarted, and a player already released in
			// the meantime is ignored.
			int videoWidth = mp.getVideoWidth(), videoHeight = mp.getVideoHeight();
			if (videoWidth == 0 || videoHeight == 0) {
				return;
			}
			if (mediaPlayer == null) {
				return;
			}
			// Start comes before the seek, so a slice joined midway begins at its offset; a seek
			// of 15000 jumps 15 s in.
			mediaPlayer.start();
			// 从切片内的偏移位置开始播放
			if (currentItem != null && currentItem.seek > 0) {
				mediaPlayer.seekTo((int)currentItem.seek);
			}

		}
	};

	private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {

		@Override
		public boolean onError(final IMediaPlayer iMediaPlayer, final int what, final int extra) {
			// Errors after release are ignored. Otherwise the failing URI goes to the view model,
			// the player is reset and the no-video hint stays until the next slice message plays
			// something.
			if (mediaPlayer == null) {
				return false;
			}
			
			logMessage("老师视频播放出错 URI=" + currentUri);
			viewModel.playVideo(currentUri);
			mediaPlayer.reset();
			showNoVideo();
			return false;
		}

	};

	private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(final IMediaPlayer iMediaPlayer) {
			// At the end of a slice the view is hidden and the player rewound and reset; the next
			// slice is started by the timed MSG_PLAY_SLICE, not by completion.
			showNoVideo();
			if (mediaPlayer == null) {
				return;
			}
			mediaPlayer.seekTo(0);
			mediaPlayer.pause();
			mediaPlayer.reset();
		}
	};

	private void showNoVideo() {
		// 让预览界面显示没有老师视频
		setVisibility(GONE);
		// The hint is shown by the nearest YouthClassVideoView ancestor; the log records position
		// 0 when no slice is current.
		setLoading(ResourceUtil.getLocalizedString("class_teacher_no_video"));
		logMessage(String.format(Locale.CHINA, "老师暂时没有视频，没有视频的position=%d"
				, currentItem == null ? 0 : currentItem.position));
	}

	private void setupCallbacks(Context context) {
		// Registers the surface callbacks, and through BaseLifecycle on the given context sets
		// stopped on stop and clears it on resume.
		getHolder().addCallback(surfaceCallback);
		new BaseLifecycle(context) {
			@Override
			public void onResume() {
				super.onResume();
				stopped = false;
			}

			@Override
			public void onStop() {
				super.onStop();
				stopped = true;
			}
		};
	}

	private void assignSliceUri(Uri uri) {
		// Each URI from the view model is stored on lastItem, the slice requested most recently,
		// and preloadIfNeeded may then request the following slice.
		lastItem.videoUri = uri;
		preloadIfNeeded(lastItem, currentItem);
	}

	private void preloadSlice(int position) {
		// An empty list, a position at or past the list size, or a null entry ends the preload
		// chain without a request.
		if (CollectionUtils.isEmpty(videoItems)) {
			return;
		}
		if (position >= videoItemCount) {
			return;
		}
		PreviewVideoItemBean bean = videoItems.get(position);
		if (bean == null) {
			return;
		}
		// lastItem moves before the request so the returning URI lands on this slice.
		lastItem = bean;
		viewModel.requestVideoUri(bean.sliceUrl, position);
	}

	private void playItem(PreviewVideoItemBean item) {
		// A slice whose URI has not arrived yet is shown as no video instead of being played.
		currentItem = item;
		if (item.videoUri != null) {
			setVisibility(VISIBLE);
			setUrl(item.videoUri);
		} else {
			showNoVideo();
		}
	}

	private void setLoading(String tip) {
		// Walks up the parents to the first YouthClassVideoView; if there is none, the tip is
		// dropped.
		ViewParent parent = getParent();
		while (parent != null) {
			if (parent instanceof YouthClassVideoView) {
				((YouthClassVideoView) parent).setLoading(tip);
				break;
			}
			parent = parent.getParent();
		}
	}

	private void setUrl(Uri uri) {
		// The URI is always recorded, but playback starts only once a surface exists; otherwise
		// surfaceCreated starts it.
		currentUri = uri;
		if (currentUri != null && surfaceHolder != null) {
			logMessage("AI课正在播放视频=" + currentUri.toString());
			playUri(uri);
		}
	}

	/**
	 * 按计时器的当前时间重新定位要播放的切片
	 */
	private void sendCurrentPositionMessage() {
		if (timer == null) {
			return;
		}
		// The timer value is scaled by 1000 and added to startTimestamp, e.g. 90 gives
		// startTimestamp + 90000; a negative value means there is no position yet, and nothing is
		// sent.
		long timeStamp1 = timer.getCurrentTimeStamp() * 1000;
		if (timeStamp1 < 0) {
			return;
		}
		if (classInfo == null) {
			return;
		}
		long serverTime = classInfo.startTimestamp + timeStamp1;
		PreviewVideoItemBean item = classInfo.findCurrentPosition(serverTime);
		// If no slice matches that time, the no-video hint is shown. Otherwise any pending slice
		// message is dropped, so only this re-synced one plays.
		if (item == null) {
			showNoVideo();
		} else {
			handler.removeMessages(MSG_PLAY_SLICE);
			Message.obtain(handler, MSG_PLAY_SLICE, item).sendToTarget();
		}
	}

	/**
	 * 输入调试信息到日志
	 */
	private void logMessage(String message) {
		AppLogger.logVideo(message);
	}

	/**
	 * 播放该地址
	 */
	private void playUri(Uri uri) {
		// needReset is true here, so each new slice gets a freshly created player.
		startMediaPlayer(uri, true);
	}

	/**
	 * 开始播放接口
	 */
	private void startMediaPlayer(final Uri mUri, final boolean needReset) {
		// An empty URI string or a missing surface shows the no-video hint instead of playing.
		if (TextUtils.isEmpty(mUri.toString()) || surfaceHolder == null) {
			showNoVideo();
			return;
		}
		setVisibility(VISIBLE);
		LevelLogger.logFileOnly(TAG, "startMediaPlayer url = " + mUri);
		// With needReset false, as from onSwitch, the existing adapter is reused instead of
		// released.
		if (needReset) {
			releaseMediaPlayer();
		}
		try {
			if (mediaPlayer == null) {
				// The adapter is created with this view as its SwitchListener, whose onSwitch
				// restarts currentUri.
				mediaPlayer = MediaPlayerAdapter.createWithListener(this);
			}
			// Listeners and display are set on every start so a new or reused player has them
			// before prepareAsync, which finishes in preparedListener.
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.setErrorListener(errorListener);
			mediaPlayer.setOnPreparedListener(preparedListener);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// The no-cache header is sent with the data-source request.
			Map<String, String> headers = new HashMap<>();
			headers.put("Cache-control", "no-cache");
			mediaPlayer.setDataSourceUriHeaders(getContext(), mUri, headers);
			mediaPlayer.prepareAsync();

		} catch (final Exception e) {
			// Any setup failure shows the no-video hint and resets the player, leaving it for the
			// next start.
			showNoVideo();
			if (mediaPlayer != null) {
				mediaPlayer.reset();
			}
		}

	}

	/**
	 * 释放资源
	 */
	private void releaseMediaPlayer() {
		if (mediaPlayer != null) {
			// Nulling the field after release makes the listeners' null checks skip late callbacks
			// and makes the next start create a new player.
			mediaPlayer.reset();
			mediaPlayer.setDisplay(null);
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void handleMsg(Message msg) {
		switch (msg.what) {
			case MSG_PLAY_SLICE: {// 发送下一个切片的消息
				// The message object is the slice to play now; a null slice, as when no slice
				// matches the time, ends the course.
				PreviewVideoItemBean currentItem = (PreviewVideoItemBean)msg.obj;
				if (currentItem == null) {
					// 说明数据源已经完了
					handler.sendEmptyMessage(MSG_PLAY_END);
					break;
				}
				// With no slice list, nothing is played or scheduled.
				if (CollectionUtils.isEmpty(videoItems)) {

					return;
				}
				// The next message waits for the time left in this slice: sliceDuration 60000 with
				// seek 15000 posts it in 45000 ms. After the last slice, the same delay posts
				// MSG_PLAY_END.
				int nextPosition = currentItem.position + 1;
				if (nextPosition >= videoItemCount) {
					// 最后一个切片, 播放完后课程结束
					handler.sendEmptyMessageDelayed(MSG_PLAY_END, currentItem.sliceDuration - currentItem.seek);
				} else {
					PreviewVideoItemBean nextItem = videoItems.get(nextPosition);
					Message newMsg = Message.obtain();
					newMsg.what = MSG_PLAY_SLICE;
					newMsg.obj = nextItem;
					AppLogger.logClass("视频时间" + timer.getCurrentTimeStamp());
					handler.sendMessageDelayed(newMsg, currentItem.sliceDuration - currentItem.seek);
					// Uses the message's slice, because the field currentItem is only updated by
					// playItem below.
					preloadIfNeeded(lastItem, currentItem);
				}
				// 执行当前的消息
				playItem(currentItem);
				break;
			}
			case MSG_PLAY_END: {
				// Ending releases the player, hides the surface, shows the course-end hint and
				// releases the view model's repository. It then posts a TalkClassEvent with code
				// 10006 carrying this view.
				releaseMediaPlayer();
				setVisibility(GONE);
				setLoading(ResourceUtil.getLocalizedString("tab_square_course_end"));
				logMessage("课程已结束. 最后一个视频的地址" + currentUri);
				viewModel.releaseRepository();
				// 课程已经结束了
				EventBus.getDefault().post(new TalkClassEvent(10006, this));
				break;
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		TalkVideoView that = this;

		// AndroidViewModelFactory.create builds a new view model on each attach instead of
		// fetching a stored one; it must exist before setData, preloadSlice or the error listener
		// use it.
		viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance((Application)AppDeviceInfo.getAppContext())
				.create(PreviewClassViewModel.class);
		// The observer is tied to the hosting activity's lifecycle, so the context must be a
		// FragmentActivity; each URI goes to assignSliceUri.
		viewModel.videoUri.observe(((FragmentActivity)getContext()), uri -> that.assignSliceUri(uri));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Releasing the player and removing both message types stops all further slice and end
		// handling once the view leaves the window.
		releaseMediaPlayer();
		handler.removeMessages(MSG_PLAY_SLICE);
		handler.removeMessages(MSG_PLAY_END);
	}

	@Override
	public void onSwitch(MediaPlayerAdapter oldMediaPlayer) {
		// Restarts the current URI while skipping the release step.
		startMediaPlayer(currentUri, false);
	}

	/**
	 * 设置课程数据
	 */
	public void setData(PreviewClassInfoBean pcb) {
		// classInfo is stored even when null. A course whose server time has already reached the
		// end goes straight to MSG_PLAY_END without loading slices.
		this.classInfo = pcb;
		if (pcb == null) {
			return;
		}
		if (pcb.serverTimeStamp >= pcb.endTimestamp) {
			// 说明课程已经结束了
			handler.sendEmptyMessage(MSG_PLAY_END);
			return;
		}
		videoItems = pcb.teaVideos;
		videoItemCount = videoItems == null ? 0 : videoItems.size();
		// When no slice matches the server time, the first slice is preloaded.
		PreviewVideoItemBean currentItem = pcb.findCurrentPosition(pcb.serverTimeStamp);
		preloadSlice(currentItem == null ? 0 : currentItem.position);
	}
	
	public void setTimer(PreviewClassTimer timer) {
		this.timer = timer;
	}
	
	/**
	 * 课程结束
	 */
	public void finishPlayback() {
		// Pending slice messages are removed first so no slice starts after the end handling.
		handler.removeMessages(MSG_PLAY_SLICE);
		handler.sendEmptyMessage(MSG_PLAY_END);
	}

	/**
	 * 校准时间
	 */
	public void scheduleAt(long start, long current, long end) {
		// Needs classInfo from setData. From the start time on, the slice matching current plays
		// at once and replaces any pending slice message; a null match ends the course through
		// handleMsg.
		if (current >= start) {
			// 正常播放中，开始计时
			setVisibility(VISIBLE);
			PreviewVideoItemBean item = classInfo.findCurrentPosition(current);
			handler.removeMessages(MSG_PLAY_SLICE);
			Message.obtain(handler, MSG_PLAY_SLICE, item).sendToTarget();
		} else if (current >= end) {
			// 说明课程已经结束了
			handler.sendEmptyMessage(MSG_PLAY_END);
		} else {
			// 还未开始, 到开始时间后播放第一个切片
			setVisibility(GONE);
			// Before the start time the surface stays hidden, and the first slice is posted after
			// start - current ms, e.g. start 1000 and current 400 gives 600.
			if (CollectionUtils.isEmpty(videoItems)) {
				return;
			}
			PreviewVideoItemBean startItem = videoItems.get(0);
			if (startItem == null) {
				return;
			}
			Message newMsg = Message.obtain();
			newMsg.what = MSG_PLAY_SLICE;
			newMsg.obj = startItem;
			handler.sendMessageDelayed(newMsg, start - current);
		}
	}
}
