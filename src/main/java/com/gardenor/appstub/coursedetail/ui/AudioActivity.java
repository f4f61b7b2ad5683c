/*
 * Plays a list of lesson audio URLs from the launching intent as one continuous track, and
 * downloads any missing files first. checkAudio must run first: it builds the focus helper, reads
 * the URL list and inflates the layout that holds the play button and a RectangleProgressBar. A
 * press on play goes to handlePalyAudio, which pauses, resumes, or calls checkAudioFile to queue
 * downloads into mPendingJobs. The download callbacks drain that list, and checkIfLast starts
 * playback once it is empty. Files then play one after another through onCompletion, while
 * mProgressUpdate reposts itself every 100 ms and shows either estimated download progress or
 * overall playback position.
 */
package com.gardenor.appstub.coursedetail.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.R;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.baseui.util.RectangleProgressBar;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.download.DownloadListener;
import com.gardenor.basiclib.common.download.DownloadManager;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 音频播放
 *
 */
@NBSInstrumented
@SuppressWarnings("ResultOfMethodCallIgnored")
public abstract class AudioActivity extends AbsBaseActivity implements DownloadListener, MediaPlayer.OnCompletionListener,
		AudioManager.OnAudioFocusChangeListener {

	/**
	 * 音频焦点管理
	 */
	private AudioFocusHelper mFocusHelper;
	/** 是否需要检查录音. */
	private boolean mCheckAudio = true;
	/** 需要播放的录音url. */
	private List<String> mAudioList = null;
	/**
	 * Label beside the play icon; its text switches among the play, pause, downloading and retry
	 * strings.
	 */
	private TextView mBtnPlayRecord;
	/** 下载进度. */
	protected RectangleProgressBar mSbDownAudio;
	private ImageView mImg;// 播放按钮图标
	private Animation mDownloadAnimation; // 下载动画
	protected View mLayoutAudio;
	/** 需要播放的所有文件的长度数组. */
	private int[] mAllFileTime;
	/** 需要播放的所有文件. */
	private String[] mAllFiles;
	/**
	 * Integer.MIN_VALUE means the total has not been summed yet; calTotalTime fills it only on the
	 * first call and keeps that value after it.
	 */
	private int mTotalTime = Integer.MIN_VALUE;// 文件总长

	/** 下载列表. */
	private List<AudioDownloadTask> mPendingJobs;
	protected boolean mIsPdfDownload = false;
	/**
	 * Set true by checkAudio when there is no audio at all, and by handlePlayAudio each time a
	 * file starts.
	 */
	protected boolean mIsAudioDownload = false;// 声音是否下载完

	/**
	 * True from a pause in handlePalyAudio until the next resume; onAudioFocusChange and onDestroy
	 * also clear it.
	 */
	protected boolean mPaused = false;

	/**
	 * Runs on the UI thread through the progress bar's handler and reposts itself every 100 ms
	 * until removeCallbacks is called. While downloads are pending the real sizes are unknown, so
	 * each tick adds 2 and the runnable stops reposting at 90; for example, 0 reaches 90 after 45
	 * ticks, about 4.5 seconds, and checkIfLast later sets 100.
	 */
	private final Runnable mProgressUpdate = new Runnable() {
		public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

		@Override
		public void run() {
			NBSRunnableInstrumentation.preRunMethod(this);
			if (mPendingJobs != null && mPendingJobs.size() > 0) {
				// 由于不知道预先下载的文件大小，所以大致估计一下时间。
				int currentProgress = mSbDownAudio.getProgress();
				if (currentProgress >= 90) {
					NBSRunnableInstrumentation.sufRunMethod(this);
					return;
				} else {
					mSbDownAudio.setProgress(currentProgress + 2);
				}
			} else {
				try {
					if (mMediaPlayer != null) {
						if (mMediaPlayer.isPlaying()) {
							// Overall percent is (duration of finished files + position in the
							// current file) / total duration; for example, 30000 ms finished plus
							// 15000 ms into the current file, with a total of 90000, gives 50.
							int progress = (int) ((mCurrentTime + mMediaPlayer.getCurrentPosition()) * 1.0f / mTotalTime * 100);
							int current = mSbDownAudio.getProgress();
							// Progress only moves forward; a smaller value is logged and the bar
							// is left as it is.
							if (progress >= current) {
								mSbDownAudio.setProgress(progress);
							} else {
								Log.e("laji", "时间变短了？" + mCurrentTime + ", " + mMediaPlayer.getCurrentPosition() + "," + current);
							}
						}
					}
				} catch (IllegalStateException e) {

				}
			}
			mSbDownAudio.postDelayed(this, 100L);
			NBSRunnableInstrumentation.sufRunMethod(this);
		}
	};

	/**
	 * Set when any download fails, so that checkIfLast shows the retry text instead of playing;
	 * each press of play clears it.
	 */
	private boolean mMustRetry = false;

	/** 当前播放到哪个音频. */
	private int mCurrentPlayingIndex = -1;
	/** 当前播放的时间, 为内部播放文件时间. */
	private int mCurrentTime;
	/** 如果Activity不在前端，则停止播放. */
	private boolean shouldStop = false;

	/** 初始化并检查语音文件. */
	protected boolean checkAudio() {
		// The focus helper is created here, so checkAudio must run before handlePlayAudio or
		// onAudioFocusChange use it.
		mFocusHelper = new AudioFocusHelper(this, this);
		// The URLs come from the "radio_list" intent extra; if it is missing or empty, no audio UI
		// is set up and mIsAudioDownload is set so callers treat audio as done.
		mAudioList = getIntent().getStringArrayListExtra("radio_list");
		if (mAudioList != null && mAudioList.size() > 0) {
			initAudioLayout();
			setProgressbarStyle(0);
			mLayoutAudio.findViewById(R.id.play).setVisibility(View.VISIBLE);
			mLayoutAudio.findViewById(R.id.play).setOnClickListener(this);
			return true;
		} else {
			mIsAudioDownload = true;
			return false;
		}
	}

	/** 变换下载和进度条样式. */
	private void setProgressbarStyle(int type) {
		// Type 0 is the playback colour scheme; any other value gives the scheme used while files
		// download.
		if (type == 0) {
			mSbDownAudio.setBackgroundColor(0xFFFFD3A1);
			mSbDownAudio.setColor(0xFFFF8400);
		} else {
			mSbDownAudio.setBackgroundColor(0xFFD8D8D8);
			mSbDownAudio.setColor(0xFFFFD3A1);
		}
	}

	/** 删除语音文件. */
	protected void deleteAudioFile() {
		// Relies on mAudioList having been set by checkAudio or isAudioReady; each URL maps to its
		// local file through parseUrlForLessonHistory.
		int size = mAudioList.size();
		for (int i = 0; i < size; i++) {
			File f = AudioDownloadTask.parseUrlForLessonHistory(mAudioList.get(i));
			if (f != null && f.exists()) {
				f.delete();
			}
		}
	}

	/** 初始化上课音频布局. */
	protected void initAudioLayout() {
		// The layout is inflated only once, and later calls reuse the same views.
		if (mLayoutAudio == null) {
			mLayoutAudio = getLayoutInflater().inflate(R.layout.record_layout, null);
			mBtnPlayRecord = (TextView) mLayoutAudio.findViewById(R.id.txt);
			mSbDownAudio = (RectangleProgressBar) mLayoutAudio.findViewById(R.id.rectangle_progressbar);
			mImg = (ImageView) mLayoutAudio.findViewById(R.id.img);
		}
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		super.onClick(v);
		if (v.getId() == R.id.play) {
			// The play button passes 0, which handlePalyAudio treats as a replay from the start
			// when it picks the analytics event.
			handlePalyAudio(0);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Does nothing while downloads are pending. Otherwise it toggles: if playing and not paused it
	 * pauses; if paused it resumes in place; if neither it starts from the first file after making
	 * sure every file exists. The `from` argument only chooses which analytics event is sent.
	 */
	protected void handlePalyAudio(int from) {
		if (mPendingJobs != null && mPendingJobs.size() > 0) {
			return;
		}

		// 如果当前Activity不在前台，则播放停止事件
		if (shouldStop) {
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_play_record"));
				mImg.setImageResource(R.drawable.conversation_play_whole_start);
				mMediaPlayer.pause();
				mPaused = true;
				MobclickAgent.onEvent(this, "Chathistory", "暂停播放");
				mSbDownAudio.removeCallbacks(mProgressUpdate);
				audioStop();
				return;
			}
		}
		boolean replayFromStart = from == 0 ? true : false;
		mMustRetry = false;

		// 如果当前已经播放
		if (!mPaused && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_play_record"));
			mImg.setImageResource(R.drawable.conversation_play_whole_start);
			mMediaPlayer.pause();
			mPaused = true;
			MobclickAgent.onEvent(this, "Chathistory", "暂停播放");
			mSbDownAudio.removeCallbacks(mProgressUpdate);
			audioStop();
		}

		// 如果是按下了 停止，或者第一次播放，执行累计播放。
		else {
			if (mPaused) {
				if (replayFromStart) {
					MobclickAgent.onEvent(this, "Chathistory", "播放录音");
				} else {
					MobclickAgent.onEvent(getApplicationContext(), "Auidobookplay", "点击播放按钮");
				}
				// Resuming reuses the already prepared player, so playback continues from the
				// position where it paused.
				mMediaPlayer.start();
				audioPlay();
				mImg.setImageResource(R.drawable.conversation_play_whole_stop);
				mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_pause_record"));
				mSbDownAudio.post(mProgressUpdate);
				mPaused = false;
			} else {
				if (replayFromStart) {
					MobclickAgent.onEvent(this, "Chathistory", "播放录音");
				} else {
					MobclickAgent.onEvent(getApplicationContext(), "Auidobookplay", "点击播放按钮");
				}
				// Missing files start downloads and this press ends here; playback then starts
				// from checkIfLast once all jobs finish.
				if (mCheckAudio) {// 需要检查
					if (!checkAudioFile()) {// 如果文件不存在, 需要下载
						return;
					}
				}

				// 播放
				mCurrentPlayingIndex = 0;
				mCurrentTime = 0;
				mSbDownAudio.setProgress(0);
				calTotalTime();
				handlePlayAudio();
			}
		}
	}

	/**
	 * 计算所有文件总时长. 在AllFileTime已经获取过之后才可以调用。
	 */
	private void calTotalTime() {
		// Adds up every entry, including a -1 left by a failed duration read; for example,
		// durations 1000, 2000 and -1 give 2999.
		if (mTotalTime == Integer.MIN_VALUE) {
			mTotalTime = 0;
			for (int i = 0; i < mAllFileTime.length; i++) {
				mTotalTime += mAllFileTime[i];
			}
		}
	}

	/** 执行播放的具体方法._并没有处理pause的状况。 */
	private void handlePlayAudio() {
		mIsAudioDownload = true;
		// Playback goes ahead only with audio focus; otherwise a toast is shown and audioPlayFail
		// runs.
		if (mFocusHelper.requestFocus()) {
			// The player may already exist from getDurationForAudio; reset returns it to the idle
			// state so that setDataSource can be called again.
			if (mMediaPlayer == null) {
				mMediaPlayer = new MediaPlayer();
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						audioStop();
						return false;
					}
				});
			} else {
				mMediaPlayer.reset();
			}
			try {
				mMediaPlayer.setDataSource(mAllFiles[mCurrentPlayingIndex]);
				// prepare blocks the UI thread until the local file is ready.
				mMediaPlayer.prepare();
				mMediaPlayer.start();
				mSbDownAudio.post(mProgressUpdate);
				mImg.setImageResource(R.drawable.conversation_play_whole_stop);
				mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_pause_record"));
				audioPlay();
			} catch (Exception e) {
				PromptManager.showToast(getApplicationContext(), getRString("net_error_data_again"));
				mImg.setImageResource(R.drawable.conversation_play_whole_start);
				mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_play_record"));
				mSbDownAudio.removeCallbacks(mProgressUpdate);
				mMediaPlayer.reset();
				audioPlayFail();
			}

		} else {
			PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("media_play_fail_try_again"));
			audioPlayFail();
		}
	}

	/** 播放调用 */
	protected void audioPlay(){
	}
	/** 播放出错 */
	protected void audioPlayFail(){
	}
	/** 播放停止 */
	protected void audioStop(){
	}

	/**
	 * 检查语音文件是否存在. 如果存在，记录现存的语音路径和时长，并返回true,如果不存在，将后台添加下载语音。 返回false
	 * 调用此方法之前请先确定mCheckAudio 是 true.
	 *
	 * @return 如果语音文件已经存在，返回true,否则返回false
	 */
	private boolean checkAudioFile() {
		// The arrays are allocated once, sized to the list. In mAllFileTime, -2 means the duration
		// has not been read yet; a -1 from getDurationForAudio means the read failed, and it is
		// not tried again.
		if (mAudioList == null) {
			return false;
		}
		int size = mAudioList.size();
		if (mAllFiles == null) {
			mAllFiles = new String[size];
		}
		if (mAllFileTime == null) {
			mAllFileTime = new int[size];
			Arrays.fill(mAllFileTime, -2);// -2 表示尚未获取时长
		}
		boolean ready = true;
		for (int i = 0; i < size; i++) {
			File f = AudioDownloadTask.parseUrlForLessonHistory(mAudioList.get(i));
			if (f != null) {
				mAllFiles[i] = f.getAbsolutePath();
				if (!f.exists()) {
					ready = false;
					// Each download goes to a temporary file named by replacing ".mp3" in the
					// final path; any leftover temporary file is deleted first, and
					// onDownloadSuccessed renames it back.
					String tmpFiPath = f.getAbsolutePath().replace(".mp3", ".laji");
					File tmpFi = new File(tmpFiPath);
					tmpFi.delete();
					AudioDownloadTask task = new AudioDownloadTask();
					// The listener is held weakly so the download queue does not keep the activity
					// alive.
					task.callback = new WeakReference<DownloadListener>(this);
					task.url = mAudioList.get(i);
					task.type = 1;
					// The list index goes into the task's extra so that onDownloadSuccessed can
					// store the duration in the matching slot of mAllFileTime.
					task.setExtra(i);
					task.setTargetFile(tmpFi);
					AudioDownloadTask.addTask(task);
					audioDownloadAdd();
					if (mPendingJobs == null) {
						mPendingJobs = new LinkedList<AudioDownloadTask>();
					}
					mPendingJobs.add(task);
				} else {
					if (mAllFileTime[i] < -1) {
						mAllFileTime[i] = getDurationForAudio(f);
					}
				}
			}

		}
		// If any file is missing, the UI switches to download mode: the bar restarts at 0, the
		// estimate runnable starts, and the icon spins without end.
		if (!ready) {
			setProgressbarStyle(1);
			mSbDownAudio.setProgress(0);
			mSbDownAudio.post(mProgressUpdate);
			mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_down_record"));
			mImg.setBackgroundResource(R.drawable.audio_download_circle);
			mImg.setImageResource(R.drawable.download_loading);
			if (mDownloadAnimation == null) {
				mDownloadAnimation = AnimationUtils.loadAnimation(this, R.anim.audio_download_anim); // 加个语音正在下载的动画
				mDownloadAnimation.setRepeatCount(Animation.INFINITE); // 重复
			}
			mImg.startAnimation(mDownloadAnimation); // 启动动画
		}
		return ready;
	}

	/** 音频下载加入列表. */
	protected void audioDownloadAdd() {
	}

	/** 获取音频文件的时间， 如果没有media会创造一个 */
	private int getDurationForAudio(File f) {
		// Shares mMediaPlayer with playback, so it resets whatever the player held. It returns the
		// duration in ms, or -1 when setDataSource or prepare throws.
		int result = -1;
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					audioStop();
					return false;
				}
			});
		} else {
			mMediaPlayer.reset();
		}
		try {
			mMediaPlayer.setDataSource(f.getAbsolutePath());
			mMediaPlayer.prepare();
			result = mMediaPlayer.getDuration();
			if (result <= 0) {
				Log.e("laji", "上课音频时间获取为负，" + f.getAbsolutePath());
			}
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void onDownloadStart(DownloadHelper download) {
	}

	@Override
	public void onDownloadSuccessed(DownloadHelper download) {
		if (mPendingJobs != null) {
			mPendingJobs.remove(download);
		}
		AudioDownloadTask task = (AudioDownloadTask) download;
		File tmpFile = task.getTargetFile();
		// Renaming to the final path lets later existence checks in checkAudioFile and
		// isAudioReady find the file.
		File endFile = new File(tmpFile.getAbsolutePath().replace(".laji", ".mp3"));
		tmpFile.renameTo(endFile);
		int index = (Integer) task.getExtra();
		// Reads the duration only if the slot is still unread (-2).
		if (mAllFileTime[index] < -1) {
			mAllFileTime[index] = getDurationForAudio(endFile);
		}
		checkIfLast();
	}

	/** 检测是否是最后一个文件. */
	private void checkIfLast() {
		// Acts only once the pending list is empty, whether the last job succeeded or failed.
		if (mPendingJobs != null && mPendingJobs.size() == 0) {
			if (!mMustRetry) {
				mSbDownAudio.setProgress(100);
			}
			// The 500 ms delay leaves the full bar visible before the icon and progress are reset.
			mSbDownAudio.postDelayed(new Runnable() {
				public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

				@Override
				public void run() {
					NBSRunnableInstrumentation.preRunMethod(this);
					mImg.setBackgroundDrawable(null);// 一定要先恢复背景 否则第二次会不显示正确的使用效果
					mImg.setImageResource(R.drawable.conversation_play_whole_start);// 正常图标
					mImg.clearAnimation(); // 清除动画
					mSbDownAudio.setProgress(0);
					if (mMustRetry) {
						mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("coursecourse_detail_down_fail_try_again"));
						if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
							PromptManager.showToast(getApplicationContext(), getRString("net_error_check_setting"));
						}
						setProgressbarStyle(1);
					} else {
						setProgressbarStyle(0);
						// Playback starts on its own only if the activity is resumed; otherwise
						// only the play label is shown.
						if (mResumed) {
							mCurrentPlayingIndex = 0;
							calTotalTime();
							handlePlayAudio();
						} else {
							mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_play_record"));
						}
					}
					NBSRunnableInstrumentation.sufRunMethod(this);
				}
			}, 500L);
		}
	}

	@Override
	public void onDownloadCanceled(DownloadHelper download) {
	}

	@Override
	public void onDownloadExist(DownloadHelper download) {

	}

	@Override
	public void onDownloadUpdated(DownloadHelper download, long current, long total, long speed) {
	}

	@Override
	public void onDownloadFailed(DownloadHelper download) {
		if (mPendingJobs != null) {
			mPendingJobs.remove(download);
		}
		// A single failed job is enough to turn the whole batch into the retry state once the list
		// empties.
		mMustRetry = true;
		checkIfLast();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mSbDownAudio.removeCallbacks(mProgressUpdate);
		// On the last file the UI is reset and audioStop runs. Otherwise the finished file's
		// duration, skipped if negative, is added to mCurrentTime and the next file plays; for
		// example, with durations 1000 and 2000, mCurrentTime is 1000 when the second file starts.
		if (mCurrentPlayingIndex == mAllFiles.length - 1) {
			mSbDownAudio.setProgress(0);
			mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_play_record"));
			mImg.setImageResource(R.drawable.conversation_play_whole_start);
			audioStop();
		} else {
			if (mAllFileTime[mCurrentPlayingIndex] >= 0) {
				mCurrentTime += mAllFileTime[mCurrentPlayingIndex];
			}
			mCurrentPlayingIndex++;
			handlePlayAudio();
		}
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Focus is given up only on permanent loss, but any focus change stops the player and
		// resets the position below.
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS) { // 失去焦点就释放
			mFocusHelper.abandonFocus();
		}

		// The UI is left alone while downloads are still showing progress.
		if (mPendingJobs == null || mPendingJobs.size() == 0) {
			mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_play_record")); // 播放状态获取焦点，然后失去焦点，也算播放停止
			mImg.setImageResource(R.drawable.conversation_play_whole_start);
			mSbDownAudio.setProgress(0);
		}
		mPaused = false;
		mCurrentTime = 0;
		mCurrentPlayingIndex = -1;
		stopMediaPlayer();
	}

	/** 判断语音是否准备完成. */
	protected boolean isAudioReady() {
		// Reads the list again from the intent. Returns true only if it is non-empty and no mapped
		// file is missing; URLs that map to null do not block readiness.
		mAudioList = getIntent().getStringArrayListExtra("radio_list");
		if (mAudioList == null || mAudioList.size() == 0) {
			return false;
		}

		int size = mAudioList.size();
		for (int i = 0; i < size; i++) {
			File f = AudioDownloadTask.parseUrlForLessonHistory(mAudioList.get(i));
			if (f != null && !f.exists()) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onPause() {
		// Read by the base class, which stops playback while paused.
		mIsStopMedia = true;// 父类使用，暂停时停止播放
		// Makes the next press of play pause instead of starting playback.
		shouldStop = true;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		shouldStop = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending downloads are cancelled by URL and the list is cleared, so the UI reset below
		// always runs.
		if (mPendingJobs != null && mPendingJobs.size() > 0) {
			DownloadManager manager = DownloadManager.getInstance();
			for (AudioDownloadTask task : mPendingJobs) {
				manager.cancelDownload(task.url, this);
			}
			mPendingJobs.clear();
		}
		if (mPendingJobs == null || mPendingJobs.size() == 0) {
			if(mBtnPlayRecord!=null) {
				mBtnPlayRecord.setText(ResourceUtil.getLocalizedString("media_play_record"));
			}
			if(mImg!=null) {
				mImg.setImageResource(R.drawable.conversation_play_whole_start);
			}
			if(mSbDownAudio!=null) {
				mSbDownAudio.setProgress(0);
			}
		}
		mPaused = false;
		mCurrentTime = 0;
		mCurrentPlayingIndex = -1;
		stopMediaPlayer();
		// The helper is null if checkAudio never ran.
		if (mFocusHelper != null) {
			mFocusHelper.abandonFocus();
		}
	}
}
