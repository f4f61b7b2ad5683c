/*
 * Runs the after-class exercise review screen. It fetches a course's exercises in the background,
 * shows each exercise's title, text and optional audio, then presents its questions one at a time
 * as tappable text or image options. Answers are scored with short sound effects, and a progress
 * bar counts questions across all exercises; after the last question a result dialog appears and a
 * completion flag is uploaded. Audio plays from a cached file or is downloaded first, and a
 * handler polls the MediaPlayer once a second to move the seek bar. The layout switches between a
 * full and a collapsed style based on the measured article height.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.CourseExerciseBean;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.BuildUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

/**
 * 后续课后练习复习页
 */
@NBSInstrumented
public class CourseReviewActivity extends DownLoadAudioActvity implements AsyncTaskBase.TaskCallback, AudioManager.OnAudioFocusChangeListener,
		WeakHandler.MessageCallback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnSeekCompleteListener, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Delay in milliseconds, used both for the seek-bar polling interval and for the pause before
	 * moving on after a correct answer.
	 */
	private static final int LONG_TIME = 1000;

	/**
	 * Spacer heights are scaled from a 1280 px long side. On a 1920 px long side, MAX is
	 * 1920*900/1280 = 1350 px and MIN is 750 px. MIN is also the article height above which
	 * showDiffStyle picks the collapsed style.
	 */
	private static final float MAX_MARGIN_HEIGHT = AppDeviceInfo.screenLongSide * 900f / 1280f;
	private static final float MIN_MARGIN_HEIGHT = AppDeviceInfo.screenLongSide * 500f / 1280f;

	/**
	 * Values for mCurStyle. Its initial -1 matches neither, so the first showDiffStyle call always
	 * applies one style.
	 */
	private static final int STYLE_SCREEM_FULL = 0;
	private static final int STYLE_SCREEM_OVER = 1;

	/**
	 * Top margin of the question text in the full style; DP_18 below is the margin used in the
	 * collapsed style.
	 */
	private static final int DP_25 = ScreenUtils.dipToPx(25);

	private static final int DP_18 = ScreenUtils.dipToPx(18);

	/**
	 * Seek-bar scale, so progress is the percentage of the track that has played.
	 */
	private static final int MAX_PROGRESS = 100;

	/**
	 * Inflated lazily by initAudioView, and only when an exercise has an audio URL.
	 */
	private ViewStub mViewStubReViewAudio;

	private View mLayoutReViewAudio;

	private View mViewStyle1Line;

	private View mViewStyle2Line;

	/**
	 * Spacer whose height init sets to MIN. Clicks on the collapsed layout toggle it between MAX
	 * and either MIN or the article height.
	 */
	private View mLayoutViewMargin;

	private ScrollView mScReviewArticle;
	private View mLayoutArticle;

	private View mLayoutPlayAudio;
	private ImageView mIvPalyAudio;
	private SeekBar mSbReviewAudio;
	private TextView mTvReviewLen;
	
	private ProgressBar mPbReviewSpeed;

	private Animation mLoadingAnim;

	/**
	 * These codes are used as handler message kinds (poll progress, next question, restore the
	 * article anchor) and also as async-task request codes (fetch exercises, upload the flag) in
	 * onPostExecute.
	 */
	private static final int MSG_FIRST = 1001;
	private static final int MSG_SECOND = 1002;
	private static final int MSG_THIRD = 1003;

	/**
	 * True from a correct answer until the delayed MSG_SECOND arrives. While it is set, clicks on
	 * the question area and on options are ignored.
	 */
	private boolean mAutoNextQuestion = false;

	private CourseExerciseBean.Exercise mExerciseBean;

	/**
	 * Totals come from the server. mCurrentExercise indexes exerciseList, and mCurrentQuestion
	 * counts questions shown so far across all exercises (incremented in buildQuestionLayout).
	 * mQuestionSize is the size of the current exercise's question list.
	 */
	private int mTotalExercise = 0;
	private int mTotalQuestion = 0;
	private int mCurrentExercise = 0;
	private int mCurrentQuestion = 0;
	private int mQuestionSize = 0;

	/**
	 * mAnswerRight feeds the result dialog; mAnswerError is only incremented.
	 */
	private int mAnswerRight = 0;
	private int mAnswerError = 0;

	/**
	 * 0 for text options, 1 for image options. It decides which option container showDiffStyle and
	 * the toggle clicks reveal.
	 */
	private int mCurrentQuesType = 0;

	private View mLayoutRoot;

	private AudioFocusHelper mFocusHelper;

	private View mRootView;

	private TextView mTvReviewTitle;
	private TextView mTvSentences;

	private View mLayoutRootQuestion;

	private ScrollView mScQuestion;
	private View mLayoutQuestion;
	private TextView mTvQuestion; // 问题描述
	private LinearLayout mLayoutAnswer;// 文本作答
	private ColumnLayout mLayoutColumn;// 图片作答
	private CourseExerciseBean.Questions mQuestionBean;

	/**
	 * Index of the option whose letter equals the answer. It is reset to -1 for every question and
	 * stays -1 when no option matches.
	 */
	private int mCurrentRight = -1;
	/**
	 * mIsReset makes the next play click prepare the file again instead of toggling. mIsNoPause
	 * remembers at the start of a seek-bar drag whether playback was already paused. mIsFocusPause
	 * marks a pause caused by a transient focus loss. mIsStartAudio tells onPrepared whether to
	 * start playing and show toasts.
	 */
	private boolean mIsReset = false;
	private boolean mIsNoPause = false;
	private boolean mIsFocusPause = false;
	private boolean mIsPause = false;
	private boolean mIsStartAudio = false;

	/**
	 * Delivers delayed and immediate messages to handleMsg.
	 */
	private WeakHandler mHandler = new WeakHandler(this);

	private CourseExerciseBean mCourseExerciseBean;

	private Course1v1DetailBean mLookLessonInfoBean;
	private String mCourseId;

	// 按钮引用
	private ImageView mIvOpenQuestion;
	/**
	 * Parallel lists: index i in the holder list and in the root-view list belong to the same
	 * option slot. Slots are reused across questions, so views are inflated only when a question
	 * has more options than any earlier one.
	 */
	private List<TextOptionHolder> mTvList;
	private List<View> mRootList;

	private List<ImageOptionHolder> mIvList;
	private List<View> mIvRootList;

	/**
	 * Track length in milliseconds from onPrepared. While it is 0, polling skips the progress
	 * division.
	 */
	private int duration = 0;
	
	/**
	 * Last measured article height, reused by the spacer toggle in onClick.
	 */
	private int mArticleHeight = 0;

	private int mCurStyle = -1;

	private static final String TAG = "CourseReviewActivity";
	
	/**
	 * Sample ids from buildSoundPool, played on right and wrong answers.
	 */
	private int mRightId;
	private int mErrorId;
	private SoundPool mSoundPool;
	/**
	 * Last result of the completion upload, checked when the result dialog button is pressed.
	 */
	private ToastBean mStatusBean;

	/**
	 * Fills the image grid by reusing slot i when it exists and inflating a new one otherwise.
	 * Each view is tagged with its Options bean so onClick can recover the chosen option. Slots
	 * beyond this question's option count stay in the lists but are not re-added after
	 * removeAllViews. A null option is skipped but still uses up index i.
	 */
	private void buildImageOption(CourseExerciseBean.Questions quesBean) {

		// answer icon
		int hasIvSize = mIvList == null ? 0 : mIvList.size();

		int fillSize = quesBean.optionsList == null ? 0 : quesBean.optionsList.size();

		// 隐藏文本布局，显示图片布局
		mLayoutAnswer.setVisibility(View.GONE);
		mLayoutColumn.setVisibility(View.VISIBLE);
		mLayoutColumn.removeAllViews();

		LayoutInflater mInflater = null;

		for (int i = 0; i < fillSize; i++) {
			CourseExerciseBean.Options optionsBean = quesBean.optionsList.get(i);

			if (optionsBean == null) {
				continue;
			}

			// Keeps the previous value when there is no match. For example, with answer "B" and
			// options A, B, C, the result is 1.
			mCurrentRight = TextUtils.equals(quesBean.answer, optionsBean.option) ? i : mCurrentRight;

			ImageOptionHolder holder = null;
			View rootView = null;

			if (hasIvSize > i) {

				holder = mIvList.get(i);

				rootView = mIvRootList.get(i);
			} else {

				if (mInflater == null) {
					mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				}

				// Inflated without a parent, so the view gets its layout params from the container
				// when it is added.
				rootView = mInflater.inflate(R.layout.course_review_image, null);

				holder = new ImageOptionHolder();

				holder.optionIcon = (ImageView) rootView.findViewById(R.id.iv_option);
				holder.answerRightIcon = (ImageView) rootView.findViewById(R.id.is_answer_right);
				holder.pictureView = (ImageView) rootView.findViewById(R.id.iv_image);

				rootView.setOnClickListener(this);

				if (mIvList == null) {
					mIvList = new LinkedList<ImageOptionHolder>();
				}

				if (mIvRootList == null) {
					mIvRootList = new LinkedList<View>();
				}

				mIvList.add(holder);
				mIvRootList.add(rootView);
			}

			holder.rootView = rootView;

			// A reused slot may still show the error background and icon from the previous
			// question, so every visual state is reset here.
			rootView.setBackgroundResource(R.drawable.course_review_answer_bg);

			rootView.setTag(optionsBean);

			holder.pictureView.setVisibility(View.GONE);

			holder.answerRightIcon.setVisibility(View.INVISIBLE);
			holder.answerRightIcon.setImageResource(R.drawable.answer_error);

			// The option's text field is passed to the image loader as the image source, with the
			// same fallback drawable for loading and failure.
			ImageLoader.getInstance().displayImage(optionsBean.text, holder.optionIcon,
					PromptManager.getCustomImageOptions(R.drawable.openclass_loadfail, R.drawable.openclass_loadfail, 10));

			// 流式布局四边的间距
			int genMargin = ScreenUtils.dipToPx(20);

			mLayoutColumn.setSpacing(genMargin, genMargin);
			mLayoutColumn.addView(rootView);
		}

	}

	/**
	 * 创建课后练习题型
	 */
	private void buildQuestionLayout(CourseExerciseBean.Exercise exerciseBean, int questionIndex) {
		// The counter is incremented before building, so after answering it equals the number of
		// questions shown, including the current one. The layout listener is registered again on
		// every question so showDiffStyle re-runs once the new content is measured.
		// questionsList.get runs even when mQuestionSize was computed as 0.
		mCurrentQuestion++;

		mLayoutArticle.getViewTreeObserver().addOnGlobalLayoutListener(this);
		
		List<CourseExerciseBean.Questions> questionsList = exerciseBean.questionsList;
		mQuestionSize = questionsList == null ? 0 : questionsList.size();

		// 添加课后问答
		CourseExerciseBean.Questions exerciseQuestionBean = questionsList.get(questionIndex);

		mQuestionBean = exerciseQuestionBean;
		// Cleared before the options are built. A question with no matching option leaves -1,
		// which handleAnswerQuestion reports with a toast.
		mCurrentRight = -1;

		if(TextUtils.isEmpty(exerciseQuestionBean.title)){
			mTvQuestion.setVisibility(View.GONE);
		}else {
			mTvQuestion.setVisibility(View.VISIBLE);
			mTvQuestion.setText(exerciseQuestionBean.title);
		}

		int types = exerciseBean.type;

		// Any other exercise type builds no options and leaves mCurrentQuesType unchanged.
		switch (types) {
		case 17:
		case 21:

			buildTextOption(exerciseQuestionBean);
			mCurrentQuesType = 0;
			break;
		case 18:
		case 22:
			mCurrentQuesType = 1;
			buildImageOption(exerciseQuestionBean);

			break;
		}
	}

	/**
	 * Created only once. On API 21 and later it uses the builder with media attributes; earlier
	 * versions use the legacy constructor. Both allow two streams at a time. Loading is
	 * asynchronous, and the returned ids are kept for play calls.
	 */
	private SoundPool buildSoundPool() {

		if (mSoundPool == null) {

			if (BuildUtils.experimentalVersionGE(21)) {
				AudioAttributes audioAttr = new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_MEDIA)
						.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
				mSoundPool = new SoundPool.Builder().setAudioAttributes(audioAttr).setMaxStreams(2).build();
			} else {
				mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			}

			mRightId = mSoundPool.load(this, R.raw.right, 1);
			mErrorId = mSoundPool.load(this, R.raw.error, 1);
		}

		return mSoundPool;
	}
	
	/**
	 * 构建文本作答布局
	 */
	private void buildTextOption(CourseExerciseBean.Questions quesBean) {

		// Same slot-reuse scheme as buildImageOption, but for letter-and-text rows in the vertical
		// answer list.
		int hasTvSize = mTvList == null ? 0 : mTvList.size();

		int fillSize = quesBean.optionsList == null ? 0 : quesBean.optionsList.size();

		// 收缩图片布局，显示文本布局
		mLayoutColumn.setVisibility(View.GONE);
		mLayoutAnswer.setVisibility(View.VISIBLE);

		mLayoutAnswer.removeAllViews();

		LayoutInflater mInflater = null;

		for (int i = 0; i < fillSize; i++) {
			CourseExerciseBean.Options optionsBean = quesBean.optionsList.get(i);

			if (optionsBean == null) {
				continue;
			}

			mCurrentRight = TextUtils.equals(quesBean.answer, optionsBean.option) ? i : mCurrentRight;

			TextOptionHolder holder = null;
			View rootView = null;

			if (hasTvSize > i) {

				holder = mTvList.get(i);

				rootView = mRootList.get(i);
			} else {

				if (mInflater == null) {
					mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				}

				rootView = mInflater.inflate(R.layout.course_review_text, null);

				holder = new TextOptionHolder();

				holder.optionLetter = (TextView) rootView.findViewById(R.id.tv_option);
				holder.optionText = (TextView) rootView.findViewById(R.id.tv_option_content);
				holder.answerRightIcon = (ImageView) rootView.findViewById(R.id.is_answer_right);

				rootView.setOnClickListener(this);

				if (mTvList == null) {
					mTvList = new LinkedList<TextOptionHolder>();
				}

				if (mRootList == null) {
					mRootList = new LinkedList<View>();
				}

				mTvList.add(holder);
				mRootList.add(rootView);
			}

			holder.rootView = rootView;

			rootView.setBackgroundResource(R.drawable.course_review_answer_bg);

			rootView.setTag(optionsBean);

			holder.optionLetter.setText(optionsBean.option);
			holder.optionText.setText(optionsBean.text);

			holder.answerRightIcon.setVisibility(View.INVISIBLE);
			holder.answerRightIcon.setImageResource(R.drawable.answer_error);

			// Resets colours that handleAnswerQuestion may have changed to red or green on a
			// reused row.
			holder.optionLetter.setTextColor(0xFF1E1E1E);
			holder.optionText.setTextColor(0xFF666666);

			mLayoutAnswer.addView(rootView);

			// The params are read after addView because a view inflated with a null parent has
			// none until the LinearLayout assigns them. Reading them earlier would make this cast
			// fail.
			LinearLayout.LayoutParams mLp = (LinearLayout.LayoutParams) rootView.getLayoutParams();

			int dipToPx = ScreenUtils.dipToPx(10);

			mLp.topMargin = dipToPx;
			mLp.bottomMargin = dipToPx;
			mLp.setMarginStart(dipToPx);
			mLp.setMarginEnd(dipToPx);

			rootView.setLayoutParams(mLp);
		}

	}

	/**
	 * If the cached file exists, it is played or toggled. Otherwise a download is queued into a
	 * file whose name has ".laji" instead of ".mp3", and the play icon spins until
	 * onDownloadSuccessed renames the file and starts playback.
	 */
	private void checkAudioIfExist(String url) {

		if (TextUtils.isEmpty(url))
			return;

		File mAudioFile = AudioDownloadTask.parseUrlForCourseReview(url);

		if (mAudioFile == null)
			return;

		if (!mAudioFile.exists()) {

			String filePath = mAudioFile.getAbsolutePath().replace(".mp3", ".laji");

			File mLageFile = new File(filePath);

			// Removes any leftover partial file so the download starts from an empty target.
			mLageFile.delete();

			AudioDownloadTask taskDownload = new AudioDownloadTask();

			// A WeakReference does not keep the activity alive while the download is queued.
			taskDownload.callback = new WeakReference<>(this);
			taskDownload.url = url;
			taskDownload.type = 1;

			taskDownload.setTargetFile(mLageFile);
			AudioDownloadTask.addTask(taskDownload);

			mIvPalyAudio.setImageResource(R.drawable.download_loading);
			mIvPalyAudio.startAnimation(mLoadingAnim);
		} else {
			handlePlayAudio(mAudioFile.getAbsolutePath());
		}
	}

	/**
	 * Shows one exercise. The player is reset before any new audio is loaded. A cached audio file
	 * is prepared without auto-start (needHint false) so onPrepared can still fill in the length
	 * label. The first question is built only while questions remain overall.
	 */
	private void fillData(CourseExerciseBean.Exercise bean, int position) {

		// A position past the total number of exercises is ignored.
		if (position > mTotalExercise)
			return;

		if (bean == null)
			return;

		mExerciseBean = bean;

		String titleTex = bean.title; // 课程名称
		String contentText = bean.content;// 课程内容
		String audio = bean.mp3;// 课程音频

		mTvReviewTitle.setText(titleTex);

		if (TextUtils.isEmpty(contentText)) {
			mTvSentences.setVisibility(View.GONE);
		} else {
			mTvSentences.setVisibility(View.VISIBLE);
			mTvSentences.setText(contentText);
		}

		resetMedaiPlayer();

		if (TextUtils.isEmpty(audio)) {
			if (mLayoutReViewAudio != null) {
				mLayoutReViewAudio.setVisibility(View.GONE);
			}
		} else {
			initAudioView();

			// Clears the length label and seek bar left over from the previous exercise's audio.
			mTvReviewLen.setText("0'00''");
			mSbReviewAudio.setProgress(0);

			File audioFile = AudioDownloadTask.parseUrlForCourseReview(audio);

			if (audioFile != null && audioFile.exists()) {
				startMediaPlayer(audioFile.getAbsolutePath(), false);
			}
		}

		if (mCurrentQuestion < mTotalQuestion) {
			buildQuestionLayout(bean, 0);
		}

	}

	/**
	 * The result comes back through onPostExecute with request code MSG_FIRST.
	 */
	private void getExerciseTask(String courseId) {
		ExerciseFetchTask mFetchTask = new ExerciseFetchTask(this, this, MSG_FIRST);

		mFetchTask.courseId = courseId;
		mFetchTask.userId = GlobalParams.lastMessage;

		mFetchTask.execute();
	}

	/**
	 * 处理选项作答
	 */
	private void handleAnswerQuestion(CourseExerciseBean.Options optionsBean) {

		ImageOptionHolder ivHolder = null;
		TextOptionHolder tvHolder = null;

		// 判断是否正确

		switch (mExerciseBean.type) {
		case 17:
		case 21:
			int hasTvSize = mTvList == null ? 0 : mTvList.size();
			int rightIndex = mCurrentRight;

			if (hasTvSize > rightIndex && rightIndex >= 0) {
				tvHolder = mTvList.get(rightIndex);
			} else {
				PromptManager.showToast(getApplicationContext(), getRString("net_error_data_again"));
				return;
			}

			if (TextUtils.equals(mQuestionBean.answer, optionsBean.option)) {

				// Left and right volume 1, priority 0, no loop, normal playback rate.
				mSoundPool.play(mRightId, 1, 1, 0, 0, 1);
				
				mAnswerRight++; // 正确

				mAutoNextQuestion=true;
				mHandler.sendEmptyMessageDelayed(MSG_SECOND, LONG_TIME);
			} else {
				mSoundPool.play(mErrorId, 1, 1, 0, 0, 1);
				mAnswerError++; // 错误

				// A wrong answer does not auto-advance; the next tap on the answered question
				// calls handleNextQA instead.
				tvHolder = mTvList.get(optionsBean.currentIndex);
				tvHolder.answerRightIcon.setVisibility(View.VISIBLE);
				tvHolder.answerRightIcon.setImageResource(R.drawable.acticle_answer_error);

				tvHolder.optionLetter.setTextColor(0xFFFF5555);
				tvHolder.optionText.setTextColor(0xFFFF5555);

				tvHolder.rootView.setBackgroundResource(R.drawable.course_review_answer_error_bg);

			}

			// 确定正确选项改变图片和 字体颜色
			tvHolder = mTvList.get(mCurrentRight);
			tvHolder.answerRightIcon.setVisibility(View.VISIBLE);
			tvHolder.answerRightIcon.setImageResource(R.drawable.acticle_answer_right);

			tvHolder.optionLetter.setTextColor(0xFF1BA705);
			tvHolder.optionText.setTextColor(0xFF1BA705);

			break;
		case 18:
		case 22:
			int hasIvSize = mIvList == null ? 0 : mIvList.size();
			int rightImageIndex = mCurrentRight;

			if (hasIvSize > rightImageIndex && rightImageIndex >= 0) {
				ivHolder = mIvList.get(rightImageIndex);
			} else {
				PromptManager.showToast(getApplicationContext(), getRString("net_error_data_again"));
				return;
			}

			if (TextUtils.equals(mQuestionBean.answer, optionsBean.option)) {
				mSoundPool.play(mRightId, 1, 1, 0, 0, 1);
				
				mAnswerRight++; // 正确
				
				ivHolder.pictureView.setVisibility(View.GONE);
				
				mAutoNextQuestion=true;
				mHandler.sendEmptyMessageDelayed(MSG_SECOND, LONG_TIME);
			} else {
				mSoundPool.play(mErrorId, 1, 1, 0, 0, 1);
				mAnswerError++; // 错误
				ivHolder = mIvList.get(optionsBean.currentIndex);
				ivHolder.answerRightIcon.setVisibility(View.VISIBLE);
				ivHolder.answerRightIcon.setImageResource(R.drawable.audio_answer_error);
				ivHolder.pictureView.setVisibility(View.GONE);

				ivHolder.rootView.setBackgroundResource(R.drawable.course_review_answer_error_bg);
			}

			ivHolder = mIvList.get(mCurrentRight);
			ivHolder.answerRightIcon.setVisibility(View.VISIBLE);
			ivHolder.answerRightIcon.setImageResource(R.drawable.audio_answer_right);
			break;
		default:
			break;
		}

		// For example, with 5 total questions, answering the fifth leaves mCurrentQuestion at 5,
		// so the dialog opens, the flag is uploaded and the bar is filled to 5.
		if (mCurrentQuestion >= mTotalQuestion) {
			showOptionDialog(
					ResourceUtil.formatString("homework_finish_result", mTotalQuestion,
							mAnswerRight),
					ResourceUtil.getLocalizedString("common_dialog_go_it_btn"), "",
					ResourceUtil.getLocalizedString("homework_finish_tips"));
			signAppointFlagTask(mLookLessonInfoBean.courseId, mLookLessonInfoBean.appointId,
					SignFlagTask.ECERCISE);

			mPbReviewSpeed.setProgress(mTotalQuestion);
		} else {
			mPbReviewSpeed.setProgress(mCurrentQuestion);
		}

	}

	/**
	 * 答对之后手动调用，答错之后点击按钮调用 自动播放下一题
	 */
	private void handleNextQA() {

		int currentPageIndex = mQuestionBean.questionIndex + 1;
		
		if (currentPageIndex >= mQuestionSize) {

			mCurrentExercise++;

			if (mCurrentExercise >= mTotalExercise) {
				showOptionDialog(
						ResourceUtil.formatString("homework_finish_result", mTotalQuestion,
								mAnswerRight),
						ResourceUtil.getLocalizedString("common_dialog_go_it_btn"), "",
						ResourceUtil.getLocalizedString("homework_finish_tips"));
				signAppointFlagTask(mLookLessonInfoBean.courseId, mLookLessonInfoBean.appointId,
						SignFlagTask.ECERCISE);
			} else {
				fillData(mCourseExerciseBean.exerciseList.get(mCurrentExercise), mCurrentExercise);
			}

		} else {
			buildQuestionLayout(mExerciseBean, mQuestionBean.questionIndex+1);
		}

	}

	/**
	 * Audio focus must be granted first, otherwise a toast shows. An existing player that has not
	 * been reset is toggled between play and pause. A missing or reset player is prepared from the
	 * file with auto-start.
	 */
	private void handlePlayAudio(String mAudioPath) {

		if (mFocusHelper == null || !mFocusHelper.requestFocus()) {
			PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString(
					"coursecourse_detail_audio_focus_fail_try_again"));
			return;
		}

		if (mMediaPlayer != null && !mIsReset) {
			pauseMediaPlayer(); // 暂停播放
		} else {
			mIsReset = false;

			startMediaPlayer(mAudioPath, true); // 开始播放
		}
	}

	/**
	 * Inflates the stub on first use and caches its views; later calls only make the block
	 * visible.
	 */
	private void initAudioView() {

		if (mLayoutReViewAudio == null) {

			mLayoutReViewAudio = mViewStubReViewAudio.inflate();
			mLayoutPlayAudio = mLayoutReViewAudio.findViewById(R.id.rl_paly_audio);
			mIvPalyAudio = (ImageView) mLayoutReViewAudio.findViewById(R.id.iv_paly_audio);
			mSbReviewAudio = (SeekBar) mLayoutReViewAudio.findViewById(R.id.sb_review_audio);
			mTvReviewLen = (TextView) mLayoutReViewAudio.findViewById(R.id.tv_review_len);

			mLayoutPlayAudio.setOnClickListener(this);
			mIvPalyAudio.setOnClickListener(this);
			mSbReviewAudio.setMax(MAX_PROGRESS);
			mSbReviewAudio.setOnSeekBarChangeListener(this);
		}

		mLayoutReViewAudio.setVisibility(View.VISIBLE);
	}

	/**
	 * 暂停或播放音乐
	 */
	private void pauseMediaPlayer() {

		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			mIsPause = true;
		} else if (mMediaPlayer != null) {
			mMediaPlayer.start();
			mIsPause = false;
		} else {
			return;
		}

		mHandler.sendEmptyMessage(MSG_FIRST);

		mIvPalyAudio.setImageResource(
				mIsPause ? R.drawable.conversation_play_whole_start : R.drawable.conversation_play_whole_stop);
	}

	/**
	 * Marks the reset so the next play click calls startMediaPlayer instead of toggling a player
	 * that has no data source.
	 */
	private void resetMedaiPlayer() {
		if (mMediaPlayer != null) {
			mIsReset = true;
			mMediaPlayer.reset();
			if (mIvPalyAudio != null) {
				mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
			}
		} else {
			mIsReset = false;
		}
	}

	/**
	 * 根据文章高度，显示对应的布局样式
	 */
	private void showDiffStyle() {

		mArticleHeight = mLayoutArticle.getMeasuredHeight();

		if (mArticleHeight > MIN_MARGIN_HEIGHT) { // 调到文本收缩布局

			if (mCurStyle == STYLE_SCREEM_OVER) {
				return;
			}

			mCurStyle = STYLE_SCREEM_OVER;

			mViewStyle1Line.setVisibility(View.GONE);
			mViewStyle2Line.setVisibility(View.VISIBLE);

			mLayoutViewMargin.setVisibility(View.VISIBLE);

			RelativeLayout.LayoutParams mLp = (RelativeLayout.LayoutParams) mLayoutViewMargin.getLayoutParams();
			mLp.height = (int) MAX_MARGIN_HEIGHT;
			mLayoutViewMargin.setLayoutParams(mLp);

			mLayoutAnswer.setVisibility(View.GONE);
			mLayoutColumn.setVisibility(View.GONE);
			mIvOpenQuestion.setVisibility(View.VISIBLE);

			// 第一步 重新设置范围
			RelativeLayout.LayoutParams mLpReview = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
			mLpReview.addRule(RelativeLayout.ABOVE, R.id.ll_root_question);
			mScReviewArticle.setLayoutParams(mLpReview);

			// 第二步 把问题布局 置于 白色
			RelativeLayout.LayoutParams mLpRootQue = (RelativeLayout.LayoutParams) mLayoutRootQuestion.getLayoutParams();
			// removeRule exists only from API 17, so older versions take the addRule branch. The
			// addRule on the next line sets the BELOW anchor either way.
			if (BuildUtils.experimentalVersionGE(17)) {
				mLpRootQue.removeRule(RelativeLayout.BELOW);
			} else {
				mLpRootQue.addRule(RelativeLayout.BELOW);
			}
			mLpRootQue.addRule(RelativeLayout.BELOW, R.id.view_margin);
			mLayoutRootQuestion.setLayoutParams(mLpRootQue);

			// 第三步 把文本往下增大
			LinearLayout.LayoutParams mTvQuestionLp = (LinearLayout.LayoutParams) mTvQuestion.getLayoutParams();
			mTvQuestionLp.topMargin = DP_18;
			mTvQuestion.setLayoutParams(mTvQuestionLp);

		} else { // 调到文本展开布局
			if (mCurStyle == STYLE_SCREEM_FULL) {
				return;
			}

			mCurStyle = STYLE_SCREEM_FULL;

			mViewStyle2Line.setVisibility(View.GONE);

			mLayoutViewMargin.setVisibility(View.GONE);

			mLayoutAnswer.setVisibility(mCurrentQuesType == 0 ? View.VISIBLE : View.GONE);
			mLayoutColumn.setVisibility(mCurrentQuesType == 1 ? View.VISIBLE : View.GONE);
			mIvOpenQuestion.setVisibility(View.GONE);

			// 第一步 重新设置范围
			RelativeLayout.LayoutParams mLpReview = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
			if (BuildUtils.experimentalVersionGE(17)) {
				mLpReview.removeRule(RelativeLayout.ABOVE);
			} else {
				mLpReview.addRule(RelativeLayout.ABOVE);
			}
			mScReviewArticle.setLayoutParams(mLpReview);

			// 第二步 把问题布局
			RelativeLayout.LayoutParams mLpRootQue = (RelativeLayout.LayoutParams) mLayoutRootQuestion.getLayoutParams();
			if (BuildUtils.experimentalVersionGE(17)) {
				mLpRootQue.removeRule(RelativeLayout.BELOW);
			} else {
				mLpRootQue.addRule(RelativeLayout.BELOW);
			}
			mLpRootQue.addRule(RelativeLayout.BELOW, R.id.sc_review_article);
			mLayoutRootQuestion.setLayoutParams(mLpRootQue);

			// 第三步 把文本往下增大
			LinearLayout.LayoutParams mTvQuestionLp = (LinearLayout.LayoutParams) mTvQuestion.getLayoutParams();
			mTvQuestionLp.topMargin = DP_25;
			mTvQuestion.setLayoutParams(mTvQuestionLp);

		}

	}

	/**
	 * 提交练习信息
	 */
	private void signAppointFlagTask(String courseId, String appointId, int type) {

		if (mLookLessonInfoBean != null && mLookLessonInfoBean.exerciseCompleteStatus == 1)
			return;

		SignFlagTask mFlagTask = new SignFlagTask(this, this, MSG_SECOND);

		mFlagTask.courseId = courseId;
		mFlagTask.appointId = appointId;
		mFlagTask.userId = GlobalParams.lastMessage;
		mFlagTask.type = type + "";

		mFlagTask.execute();
	}
	
	/**
	 * Creates the player lazily with this activity as listener, or resets the existing one. An
	 * empty path leaves the player reset and idle. needHint both shows a loading toast and makes
	 * onPrepared start playback. Failures in setDataSource or prepareAsync are caught: the icon is
	 * restored and the player is marked reset.
	 */
	private void startMediaPlayer(String audioPath, boolean needHint) {
		mIsStartAudio = needHint;

		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnErrorListener(this);
			mMediaPlayer.setOnPreparedListener(this);
		} else {
			mMediaPlayer.reset();
		}

		if (TextUtils.isEmpty(audioPath)) {
			return;
		}

		if (needHint) {
			PromptManager.showToast(getApplicationContext(),
					ResourceUtil.getLocalizedString("media_loading_please_wait"));
		}

		try {
			mMediaPlayer.setDataSource(audioPath);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.prepareAsync();// 准备资源
		} catch (Exception e) {
			if (mIsStartAudio) {
				PromptManager.showToast(getApplicationContext(),
						ResourceUtil.getLocalizedString("bespoke_media_play_error"));
			}
			if (mIvPalyAudio != null) {
				mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
			}
			mIsReset = true;
			mMediaPlayer.reset();
		}
	}

	/**
	 * Passes each touch to the gesture instrumentation before normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		NBSGestureInstrument.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * MSG_FIRST drops any queued duplicate and stops polling once playback is not running.
	 * Progress is position*100/duration, so 45000 ms of 180000 ms gives 25, and the poll is
	 * scheduled again one second later. MSG_SECOND clears the auto-advance flag and moves on only
	 * while questions remain, because the final question is handled by the dialog. MSG_THIRD puts
	 * the article back above the question block.
	 */
	@Override
	public void handleMsg(Message msg) {
		switch (msg.what) {
		case MSG_FIRST:
			mHandler.removeMessages(MSG_FIRST);

			if (mMediaPlayer == null) {
				return;
			}

			if (!mMediaPlayer.isPlaying()) {
				return;
			}

			int currentPosition = mMediaPlayer.getCurrentPosition();

			if (duration > 0) {
				mSbReviewAudio.setProgress(currentPosition * MAX_PROGRESS / duration);
			}

			mHandler.sendEmptyMessageDelayed(MSG_FIRST, LONG_TIME);

			break;
		case MSG_SECOND:
			mHandler.removeMessages(MSG_SECOND);
			mAutoNextQuestion=false;
			if (mCurrentQuestion >= mTotalQuestion) {
				break;
			}
			handleNextQA();
			
			break;
		case MSG_THIRD:
			mHandler.removeMessages(MSG_THIRD);

			RelativeLayout.LayoutParams mLpReview = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
			mLpReview.addRule(RelativeLayout.ABOVE, R.id.ll_root_question);
			mScReviewArticle.setLayoutParams(mLpReview);

			break;
		default:
			break;
		}

	}

	/**
	 * Binds the views, sets the spacer to MIN height, creates the audio-focus helper and loads the
	 * two answer sounds.
	 */
	@Override
	public void init() {
		super.init();

		initTitle(getRString("course_after_class_exercises"));

		mLayoutRoot = findViewById(R.id.course_review_root);
		mPbReviewSpeed = (ProgressBar) findViewById(R.id.pb_review_speed);

		mScReviewArticle = (ScrollView) findViewById(R.id.sc_review_article);
		mLayoutArticle = findViewById(R.id.ll_review_article);
		
		mTvReviewTitle = (TextView) findViewById(R.id.tv_review_title);
		mTvSentences = (TextView) findViewById(R.id.tv_review_sentences);
		mViewStubReViewAudio = (ViewStub) findViewById(R.id.activity_course_review_audio);

		mLoadingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_dialog_rotate);

		mLayoutRootQuestion = findViewById(R.id.ll_root_question);
		mLayoutRootQuestion.setOnClickListener(this);
		mScQuestion = (ScrollView) findViewById(R.id.sc_question);
		mLayoutQuestion = findViewById(R.id.ll_question);
		mViewStyle1Line = findViewById(R.id.view_style1_line);
		mViewStyle2Line = findViewById(R.id.iv_style2_line);
		mIvOpenQuestion = (ImageView) findViewById(R.id.iv_open_question);
		mTvQuestion = (TextView) findViewById(R.id.tv_question);
		mLayoutAnswer = (LinearLayout) mLayoutQuestion.findViewById(R.id.ll_answer);
		mFocusHelper = new AudioFocusHelper(this, this);
		mLayoutColumn = (ColumnLayout) mLayoutQuestion.findViewById(R.id.cl_image_answer);

		mLayoutViewMargin = findViewById(R.id.view_margin);
		ViewGroup.LayoutParams mLp = mLayoutViewMargin.getLayoutParams();

		mLp.height = (int) MIN_MARGIN_HEIGHT;
		mLayoutViewMargin.setLayoutParams(mLp);

		buildSoundPool();
	}

	/**
	 * Reads the course detail bean from the intent. A null intent shows the error hint, and a null
	 * bean returns silently. Otherwise the loading animation starts and the exercises are fetched.
	 * refresh calls this again to reload.
	 */
	@Override
	public void initData() {
		super.initData();

		Intent intent = getIntent();
		Course1v1DetailBean bean = null;

		if (intent != null) {
			bean = (Course1v1DetailBean) intent.getSerializableExtra("Course1v1DetailBean");
		} else {
			showDefaultErrorHint();
			return;
		}

		mLookLessonInfoBean = bean;

		if (bean == null) {
			return;
		}

		mCourseId = mLookLessonInfoBean.courseId;

		startLoadingAnim();

		getExerciseTask(mCourseId);

	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_GAIN:
			// Resumes only the playback that the transient loss paused.
			if (mIsFocusPause && mIsPause) {
				pauseMediaPlayer();
			}
			mIsFocusPause = false;
			break;
		case AudioManager.AUDIOFOCUS_LOSS:
			mFocusHelper.abandonFocus();
			// Runs only on a permanent loss. The player is released and the seek bar cleared.
			stopMediaPlayer();
			mSbReviewAudio.setProgress(0);
			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			// Records whether this loss actually interrupted playback, so that AUDIOFOCUS_GAIN
			// resumes only in that case. Other focus changes fall to default and are ignored.
			mIsFocusPause = mMediaPlayer != null && mMediaPlayer.isPlaying();
			if (mIsFocusPause) {
				pauseMediaPlayer();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The player is released and its icon reset after the base class handles the back press.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		mIsPause = false;
		stopMediaPlayer();
	}

	/**
	 * Dispatches by view id, and every exit path calls onClickEventExit to pair with the enter
	 * call. On the question block, clicks are ignored during auto-advance; an answered question
	 * moves on, and an unanswered one in the collapsed style toggles option visibility and spacer
	 * height. The spacer goes to MAX when it is at or below MIN. Otherwise it goes to the article
	 * height if that is at most MIN, else to MIN: with the spacer at 1350, MIN 750 and a 600 px
	 * article, it becomes 600.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);

		int id = v.getId();

		if (id == R.id.iv_paly_audio || id == R.id.rl_paly_audio) {

			if (mExerciseBean == null) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			checkAudioIfExist(mExerciseBean.mp3);
		} else if (id == R.id.ll_question || id == R.id.ll_root_question) {

			if (mQuestionBean == null) {
				PromptManager.showToast(getApplicationContext(),getRString("net_error_data_again"));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			if (mAutoNextQuestion) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			if (mQuestionBean.hasAnswered) {

				handleNextQA(); // 直接进入下一题

			} else {

				if (mCurStyle == STYLE_SCREEM_FULL) { // 满屏之后不能再点击展开，或者收缩布局了

				} else {

					if (mCurrentQuesType == 0) {// 隐藏文本布局
						mLayoutAnswer.setVisibility(mLayoutAnswer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

					}

					if (mCurrentQuesType == 1) {// 隐藏图片布局
						mLayoutColumn.setVisibility(mLayoutColumn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
					}

					RelativeLayout.LayoutParams mLp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
					// Changes the article's ABOVE rule while the spacer is resized; MSG_THIRD
					// anchors it above the question block again after 300 ms.
					mLp.addRule(RelativeLayout.ABOVE);
					mScReviewArticle.setLayoutParams(mLp);

					mHandler.sendEmptyMessageDelayed(MSG_THIRD, 300);

					ViewGroup.LayoutParams mMarginLp = mLayoutViewMargin.getLayoutParams();

					if (mMarginLp.height <= (int) MIN_MARGIN_HEIGHT) { // 显示文本收缩状态

						mMarginLp.height = (int) MAX_MARGIN_HEIGHT;

					} else {

						if (mArticleHeight <= MIN_MARGIN_HEIGHT) {
							mMarginLp.height = mArticleHeight;
						} else {
							mMarginLp.height = (int) MIN_MARGIN_HEIGHT;
						}
					}

					mLayoutViewMargin.setLayoutParams(mMarginLp);

				}

			}

		} else if (id == R.id.sc_review_article || id == R.id.ll_review_article) {

			if (mCurStyle == STYLE_SCREEM_FULL) { // 满屏之后不能再点击展开，或者收缩布局了

			} else {

				if (mCurrentQuesType == 0) {// 隐藏文本布局
					mLayoutAnswer.setVisibility(mLayoutAnswer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

				}

				if (mCurrentQuesType == 1) {// 隐藏图片布局
					mLayoutColumn.setVisibility(mLayoutColumn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}

				RelativeLayout.LayoutParams mLp = (RelativeLayout.LayoutParams) mScReviewArticle.getLayoutParams();
				mLp.addRule(RelativeLayout.ABOVE);
				mScReviewArticle.setLayoutParams(mLp);

				mHandler.sendEmptyMessageDelayed(MSG_THIRD, 300);

				ViewGroup.LayoutParams mMarginLp = mLayoutViewMargin.getLayoutParams();

				if (mMarginLp.height <= (int) MIN_MARGIN_HEIGHT) { // 显示文本收缩状态

					mMarginLp.height = (int) MAX_MARGIN_HEIGHT;

				} else {

					if (mArticleHeight <= MIN_MARGIN_HEIGHT) {
						mMarginLp.height = mArticleHeight;
					} else {
						mMarginLp.height = (int) MIN_MARGIN_HEIGHT;
					}
				}

				mLayoutViewMargin.setLayoutParams(mMarginLp);

			}

		} else if (id == R.id.ll_answer_root) {

			if (mQuestionBean == null) {
				PromptManager.showToast(getApplicationContext(), getRString("net_error_data_again"));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			if (mAutoNextQuestion) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			
			if (mQuestionBean.hasAnswered) {
				
				handleNextQA(); // 直接进入下一题
				
			}else {
				
				// Marked before scoring, so a second tap on an answered question advances instead
				// of scoring again.
				mQuestionBean.hasAnswered = true;

				CourseExerciseBean.Options tag = (CourseExerciseBean.Options) v.getTag();

				handleAnswerQuestion(tag);
			}
		} else {
			super.onClick(v);
		}

		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Rewinds to the start and leaves the player paused with mIsPause true, so the next play click
	 * resumes from zero through pauseMediaPlayer.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		mIsPause = true;
		mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);

		mSbReviewAudio.setProgress(0);

		if (mMediaPlayer == null) {
			return;
		}

		// 重新设置进度
		mMediaPlayer.seekTo(0);

		// 设置播放状态
		mMediaPlayer.pause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Releases both the media player and the sound pool; the pool reference is cleared.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		mIsPause = false;
		stopMediaPlayer();
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}

	}

	/**
	 * Downloads of type 10002 go to the base class, and the loading animation stops when
	 * checkIfLast is true. Any other failure only shows a network toast.
	 */
	@Override
	public void onDownloadFailed(DownloadHelper helper) {
		if (helper.downloadType == 10002) {
			super.onDownloadFailed(helper);

			if (checkIfLast()){
				stopLoadingAnim();
			}

		} else {
			PromptManager.showToast(getApplicationContext(), getRString("net_error_check_setting"));
		}

	}

	/**
	 * For type 10001, the spinner stops and the downloaded file is renamed from the ".laji" name
	 * to the ".mp3" name. Playback starts only if a file exists at the new name. Other types go to
	 * the base class and may stop the loading animation.
	 */
	@Override
	public void onDownloadSuccessed(DownloadHelper helper) {
		if (helper.downloadType == 10001) {

			mIvPalyAudio.clearAnimation();

			/* 改过后缀名字之后返回的 */
			File mLageFile = helper.getTargetFile();

			String filePath = mLageFile.getAbsolutePath().replace(".laji", ".mp3");

			File mAudioFile = new File(filePath);

			mLageFile.renameTo(mAudioFile);

			if (mAudioFile.exists()) {
				handlePlayAudio(mAudioFile.getAbsolutePath());
			}

		} else {
			super.onDownloadSuccessed(helper);

			if (checkIfLast()){
				stopLoadingAnim();
			}
		}
	}

	/**
	 * Resets the player and marks it reset so the next click prepares it again. Returning false
	 * makes MediaPlayer also call onCompletion.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		if (mMediaPlayer == null) {
			return false;
		}
		if (mIsStartAudio) {
			PromptManager.showToast(getApplicationContext(),
					ResourceUtil.getLocalizedString("bespoke_media_play_error"));
		}

		if (mIvPalyAudio != null) {
			mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
		}

		mIsReset = true;
		mMediaPlayer.reset();

		return false;
	}
	
	/**
	 * The listener is removed only after the article has a non-zero height, using a method
	 * available from API 16. Until then, every layout pass re-runs showDiffStyle, and a 0 height
	 * selects the full style.
	 */
	@Override
	public void onGlobalLayout(){

		if(mLayoutArticle.getMeasuredHeight()>0){
			if (BuildUtils.experimentalVersionGE(16)) {
				mLayoutArticle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		}
	
		showDiffStyle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The screen closes only if the course already reports completion or the upload returned code
	 * "1". Otherwise a toast asks the user to try again and the dialog action stops there.
	 */
	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();

		if ((mLookLessonInfoBean == null || mLookLessonInfoBean.exerciseCompleteStatus != 1)
				&& !(mStatusBean != null && TextUtils.equals(mStatusBean.code, "1"))) {
			// 未完成，且点击结果返回非成功
			PromptManager.showToast(getApplicationContext(),
					getRString("coursecourse_detail_upload_fail_try_again"));
			return;
		}

		this.finish();
	}

	@Override
	protected void onPause() {

		// Sets the base class's mIsStopMedia flag before the base pause runs.
		mIsStopMedia = true;

		super.onPause();

	}

	/**
	 * For MSG_FIRST, a missing result or exercise list shows the error hint. Otherwise the totals
	 * are stored, the bar's maximum is set to the total number of questions, the first exercise is
	 * shown, and the base class's audio batch is started; the loading animation stops if
	 * buildAudioFile returns true. For MSG_SECOND, the status is kept, and code "1" sets
	 * RESULT_OK.
	 */
	@Override
	public void onPostExecute(Object result, int requestCode) {
		switch (requestCode) {
		case MSG_FIRST:
			// Casting null is allowed in Java, so the null check after the cast still catches a
			// failed fetch.
			CourseExerciseBean bean = (CourseExerciseBean) result;

			if (result == null || bean.exerciseList == null) { // 重新获取
				stopLoadingAnim();

				showDefaultErrorHint();
				return;
			}

			mCourseExerciseBean = bean;

			mTotalExercise = bean.totalExercise;
			mTotalQuestion = bean.totalQuestion;

			mCurrentExercise = 0;

			mPbReviewSpeed.setProgress(0);

			/* 设置总进度大小 */
			mPbReviewSpeed.setMax(mTotalQuestion);

			fillData(bean.exerciseList.get(mCurrentExercise), mCurrentExercise);

			if (buildAudioFile(bean.audioList)) {
				stopLoadingAnim();
			}

			break;
		case MSG_SECOND:

			ToastBean statusBean = (ToastBean) result;

			if (statusBean == null)
				return;

			mStatusBean = statusBean;

			if (TextUtils.equals(statusBean.code, "1")) { // 成功
				setResult(RESULT_OK);
			}


			break;
		default:

			break;
		}

	}

	/**
	 * Starts playback only when the preparation was requested by a play click. The duration and
	 * length label are set in every case, so a silent preparation from fillData still shows the
	 * track length.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {

		if (mMediaPlayer == null) {
			return;
		}

		if (mIsStartAudio) {
			mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_stop);
			mIsPause = false;
			mIvPalyAudio.setOnClickListener(this);

			mSbReviewAudio.setEnabled(true);
			mMediaPlayer.start();
			mHandler.sendEmptyMessageDelayed(MSG_FIRST, LONG_TIME);
		}

		duration = mMediaPlayer.getDuration();

		mTvReviewLen.setText(DateTimeUtils.formatMinuteSecond(duration));

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {

			if (mMediaPlayer == null) {
				return;
			}

			// Maps the percentage back to milliseconds: 25 of a 180000 ms track seeks to 45000.
			mMediaPlayer.seekTo((progress * duration) / MAX_PROGRESS);
		}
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

	/**
	 * Required by the listener interface; nothing is done when a seek finishes.
	 */
	@Override
	public void onSeekComplete(MediaPlayer mp) {
	}

	@Override
	public void onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this);
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	/**
	 * The assignment inside the condition records the paused state at the start of the drag. If
	 * audio was playing, it is paused during the drag and onStopTrackingTouch toggles it back on;
	 * if it was already paused, both callbacks leave it paused.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (mIsNoPause = mIsPause) {
			return;
		}

		pauseMediaPlayer();
	}

	@Override
	public void onStop() {
		NBSAppInstrumentation.activityStop(this);
		super.onStop();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mIsNoPause) {
			return;
		}

		pauseMediaPlayer();
	}

	/**
	 * The title-bar back button releases the player the same way as the system back key.
	 */
	@Override
	protected void onTopLeftClicked() {
		super.onTopLeftClicked();

		mIsPause = false;
		stopMediaPlayer();
	}

	/**
	 * Fetches the exercises again through initData after the base refresh.
	 */
	@Override
	protected void refresh() {
		super.refresh();
		initData();
	}

	/**
	 * Inflates the page through the base class's initLayout and installs it as the content view.
	 */
	@Override
	public void setLayout() {
		super.setLayout();
		mRootView = initLayout(R.layout.activity_course_review);
		setContentView(mRootView);
	}

	/**
	 * Releases and drops the player, so the next play click through handlePlayAudio builds a new
	 * one.
	 */
	@Override
	protected void stopMediaPlayer() {

		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}

		mMediaPlayer = null;
		mIsPause = false;
		if (mIvPalyAudio != null) {
			mIvPalyAudio.setImageResource(R.drawable.conversation_play_whole_start);
		}
	}

	/**
	 * A static nested class, so the task holds no implicit reference to the activity. A JSON error
	 * is printed and null is returned, which onPostExecute treats as a failed fetch.
	 */
	@NBSInstrumented
    private static class ExerciseFetchTask extends AsyncTaskBase {

		public String courseId;
		public String userId;

		public ExerciseFetchTask(Activity context, AsyncTaskBase.TaskCallback callback, int msgCode) {
			super(context, callback, msgCode);
		}

		@Override
		protected CourseExerciseBean doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			CourseExerciseBean result = null;
			try {
				result = PageRouterUtil.getBespokeService().getExercise(mAppContext, courseId, userId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
			return result;
		}
	}

	/**
	 * Uploads a course flag and returns the server status. ECERCISE is the type this activity
	 * sends when the exercises are finished.
	 */
	@NBSInstrumented
    private static class SignFlagTask extends AsyncTaskBase {

		public String userId;
		public String courseId;
		public String appointId;
		public String type;

		public static final int UPLOAD_TASK = 1;
		public static final int ECERCISE = 2;

		public SignFlagTask(Activity context, AsyncTaskBase.TaskCallback callback, int msgCode) {
			super(context, callback, msgCode);
		}

		@Override
		protected ToastBean doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			ToastBean ret = null;
			try {
				ret = PageRouterUtil.getBespokeService().signAppointFlag(mAppContext, courseId, userId, appointId, type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
			return ret;
		}

	}

	/**
	 * Views of one text option row: the option letter and its text.
	 */
	private static class TextOptionHolder extends OptionHolder {

		TextView optionLetter;
		TextView optionText;

	}

	/**
	 * Views of one image option: optionIcon shows the option's image, and pictureView is hidden on
	 * every build and answer.
	 */
	private static class ImageOptionHolder extends OptionHolder {

		ImageView optionIcon;
		ImageView pictureView;

	}

	/**
	 * Fields shared by both slot kinds. rootView is reassigned on every build, and answerRightIcon
	 * shows the right or wrong mark.
	 */
	private static class OptionHolder {

		View rootView;
		ImageView answerRightIcon;

	}

}
