/*
 * Shows a three-option choice question whose options are either sentences or pictures, with an
 * audio button, a picture or a title as the prompt. prepareView finds topic.type in
 * SUPPORTED_TYPES to set taskType, then bindTask picks the prompt setup and the option section,
 * and for audio types starts playback after 50 ms. Option taps go through onClick, which drops
 * them once inputLocked is 1, and then to onOptionSelected. In phase 1 a tap is graded at once
 * through saveResult and checkAnswer; in other phases it is only highlighted until canSubmit
 * grades it. checkAnswer compares the chosen section text with topic.answer, colours the choice
 * and the correct option, and locks input until reset clears the selection, the lock, the images
 * and the playback state.
 */
package com.gardenor.coursedetail.manager;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.drawable.RoundedImageTarget;
import com.gardenor.coursedetail.util.PlayAnimUtils;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.view.AudioTask;

/**
 * 图片、句子相关
 */
public class TaskPicSentenceCtrl extends BaseTask {
	private TextView titleText;
	private TextView questionText;
	private RecycleImageView preClassImage;
	private RecycleImageView questionImage;
	private TextView questionText2;

	private View answerLayout;
	private View sentenceLayout;
	private View picLayout;
	private View audioLayout;

	/**
	 * Each array holds three entries, filled by initViews and indexed by option position 0..2,
	 * which is also the index into topic.getSection().
	 */
	private View[] sentenceLayouts;
	private View[] picLayouts;
	private ImageView[] answerImages;
	private TextView[] picTexts, sentenceTexts, sentenceSecTexts;
	private View[] picCheckIcons, sentenceCheckIcons;

	/**
	 * -1 means no option chosen; canSubmit refuses to submit in that state.
	 */
	private int selectedIndex = -1;
	/**
	 * Set to 1 by checkAnswer, including when it returns early on bad data, and cleared only by
	 * reset.
	 */
	private int inputLocked = 0;// 0:正常操作,1:回答过一次，不能再次输入了

	/**
	 * Position of topic.type in SUPPORTED_TYPES, so it matches one of the TYPE_ constants or is
	 * -1. Both isOptional and prepareView set it.
	 */
	private int taskType = 0;

	/**
	 * Holds the MediaPlayer returned by PlayUtil.playUri, and is set to null when playback stops.
	 */
	protected MediaPlayer player = null;
	/**
	 * setPlayingState compares against this flag before setPlaying updates it, so the order of
	 * those two steps matters.
	 */
	private boolean playing = false;
	protected AudioTask progressAnimator = new AudioTask();
	protected PlayUtil.PlayListener playListener = new PlayUtil.PlayListener() {
		@Override
		public void onStart(MediaPlayer mp, Object name) {
		}

		@Override
		public void onFinish(Object name, int duration) {
			setPlaying(false, false);
		}
	};

	/**
	 * Each constant is a position in SUPPORTED_TYPES. For example, "1201" is at index 2, so it
	 * maps to TYPE_2. Reordering that array changes which branch each type takes.
	 */
	private static final int TYPE_0 = 0;
	private static final int TYPE_1 = 1;
	private static final int TYPE_2 = 2;
	private static final int TYPE_3 = 3;
	private static final int TYPE_4 = 4;
	private static final int TYPE_5 = 5;
	private static final int TYPE_6 = 6;
	private static final int TYPE_7 = 7;
	private static final int TYPE_8 = 8;
	private static final int TYPE_9 = 9;
	private static final int TYPE_10 = 10;
	private static final int TYPE_11 = 11;
	private static final int TYPE_12 = 12;
	private static final int TYPE_13 = 13;
	private static final int TYPE_14 = 14;

	public static final String[] SUPPORTED_TYPES = { "1102", "1104", "1201", "1202", "1204", "1401", "1402", "1404",
			"1205", "1405", "1108", "1406", "1206", "8601", "8602" };

	/**
	 * Needs view to be inflated first (initView does this) and taskHost to be set, because the
	 * click listeners come from taskHost.actionFragment.
	 */
	private void initViews() {
		titleText = (TextView) view.findViewById(R.id.tv_task_title);
		preClassImage = (RecycleImageView) view.findViewById(R.id.mIvQes_preClass);
		questionImage = (RecycleImageView) view.findViewById(R.id.mIvQes);
		questionText = (TextView) view.findViewById(R.id.mTvQes);
		questionText2 = (TextView) view.findViewById(R.id.mTvQes2);
		answerLayout = view.findViewById(R.id.mLlAnswer);
		sentenceLayout = view.findViewById(R.id.mLlLisPickSentence);
		picLayout = view.findViewById(R.id.mRlLisPickPic);
		audioLayout = view.findViewById(R.id.mRlAudio);

		picCheckIcons = new View[3];
		sentenceCheckIcons = new View[3];
		sentenceLayouts = new View[3];
		picLayouts = new View[3];
		picTexts = new BaseTextView[3];
		sentenceSecTexts = new BaseTextView[3];
		sentenceTexts = new BaseTextView[3];
		answerImages = new ImageView[3];
		sentenceLayouts[0] = sentenceLayout.findViewById(R.id.mLlSentence);
		sentenceLayouts[1] = sentenceLayout.findViewById(R.id.mLlSentence2);
		sentenceLayouts[2] = sentenceLayout.findViewById(R.id.mLlSentence3);
		picLayouts[0] = picLayout.findViewById(R.id.mLlPic1);
		picLayouts[1] = picLayout.findViewById(R.id.mLlPic2);
		picLayouts[2] = picLayout.findViewById(R.id.mLlPic3);

		// Option clicks go to taskHost.actionFragment, not to this object directly. The ids
		// checked in onClick identify which option was tapped.
		for (int i = 0; i < 3; i++) {
			picTexts[i] = (TextView) picLayouts[i].findViewById(R.id.mTvPicSec);
			answerImages[i] = (ImageView) picLayouts[i].findViewById(R.id.mIvAnswerPic);
			picCheckIcons[i] = picLayouts[i].findViewById(R.id.mIvCheckAnswer);
			sentenceTexts[i] = (TextView) sentenceLayouts[i].findViewById(R.id.mTvSenAnswer);
			sentenceSecTexts[i] = (TextView) sentenceLayouts[i].findViewById(R.id.mTvSenSec);
			sentenceCheckIcons[i] = sentenceLayouts[i].findViewById(R.id.mIvSenSec);
			picLayouts[i].setOnClickListener(taskHost.actionFragment);
			sentenceLayouts[i].setOnClickListener(taskHost.actionFragment);
		}
		// Only the second and third labels are set here; the first keeps the text from the layout.
		picTexts[1].setText("B");
		picTexts[2].setText("C");
		sentenceSecTexts[1].setText("B");
		sentenceSecTexts[2].setText("C");
	}

	/**
	 * selectedIndex must be set first because saveResult reads it through checkAnswer. In phase 1
	 * a tap is judged at once; in other phases it only highlights the option until canSubmit.
	 */
	private void onOptionSelected(int which, boolean pic) {
		selectedIndex = which;
		if (taskHost.phase == 1) {
			// 直接判定答案并记录所选项
			saveResult();
			// Stored after saveResult, so that restoreSelection can re-apply it when the task is
			// bound again.
			taskHost.answer.optionIndex = which;
		} else {
			// 其他，则选中项目，等待提交
			updateOptionStyle(which, pic);
		}
	}

	/**
	 * Passing -1 as which leaves all three options unchecked. Only the set chosen by pic is
	 * restyled; the other set is left as it was.
	 */
	private void updateOptionStyle(int which, boolean pic) {
		for (int i = 0; i < 3; i++) {
			View tmp;
			if (pic) {
				tmp = picLayouts[i];
			} else {
				tmp = sentenceLayouts[i];
			}

			boolean checked = (i == which);
			if (!pic) {
				tmp.setBackgroundResource(checked ? R.drawable.btn_rectangle_blue5 : R.drawable.btn_rectangle_blue3);
				sentenceTexts[i].setTextColor(checked ? 0xFF6AB8F7 : 0xFF1E1E1E);
			} else {
				tmp.setBackgroundResource(checked ? R.drawable.btn_rectangle_blue6 : R.drawable.btn_rectangle_blue4);
				picTexts[i].setTextColor(checked ? 0xFFFFFFFF : 0xFF4DB9FD);
				if (!checked) {
					// The alpha byte of this colour is zero, so the label background is
					// transparent.
					picTexts[i].setBackgroundColor(0xFFFFFF);
				} else {
					picTexts[i].setBackgroundResource(R.drawable.btn_rectangle_blue7);
				}
			}
		}
	}

	/**
	 * 显示部分布局
	 * 
	 * @param sentence
	 *            是否显示文字部分
	 * @param addHeight
	 *            文字部分字号是否变大
	 */
	private void showSection(boolean sentence, boolean addHeight) {
		// Visibility is switched before the null check, so the right section shows even when there
		// is no topic.
		sentenceLayout.setVisibility(sentence ? View.VISIBLE : View.GONE);
		picLayout.setVisibility(sentence ? View.GONE : View.VISIBLE);
		TaskTopicBean topic = taskHost.topic;
		if (topic == null) {
			return;
		}
		final String[] section = topic.getSection();
		// Clears the highlight on the set that is now visible, since pic is !sentence.
		updateOptionStyle(-1, !sentence);
		// Options are styled and filled only when there are exactly three sections. Otherwise they
		// keep their previous content.
		if (section != null && section.length == 3) {
			for (int i = 0; i < 3; i++) {
				if (sentence) {
					sentenceLayouts[i].setBackgroundResource(R.drawable.btn_rectangle_blue3);
					LinearLayout.LayoutParams cParams = (LinearLayout.LayoutParams) sentenceLayouts[i]
							.getLayoutParams();
					// With addHeight true, a row is 60 dp high with centred 20 sp text and 40 dp
					// end padding. With false, it is 74 dp high with start-aligned 15 sp text and
					// 15 dp start padding.
					cParams.height = ScreenUtils.dipToPx(addHeight ? 60 : 74);
					sentenceTexts[i].setGravity(addHeight ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
					sentenceTexts[i].setPaddingRelative(ScreenUtils.dipToPx(addHeight ? 0 : 15), 0,
							ScreenUtils.dipToPx(addHeight ? 40 : 0), 0);
					sentenceTexts[i].setTextSize(addHeight ? 20 : 15);
					sentenceTexts[i].setText(section[i]);
					sentenceLayouts[i].setLayoutParams(cParams);
				} else {
					picTexts[i].setBackgroundColor(0xffffff);
					picTexts[i].setTextColor(0xFF4DB9FD);
					picLayouts[i].setBackgroundResource(R.drawable.btn_rectangle_blue4);
					// For picture options, each section string is a key resolved through
					// taskHost.getCacheFile, and only the top corners are rounded.
					new RoundedImageTarget().into(answerImages[i])
							.setRadii(ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(10), 0, 0)
							.loadFile(context, taskHost.getCacheFile(section[i]));
				}

			}
		}
	}

	/**
	 * 设置图片题目
	 */
	private void setupPictureQuestion() {
		audioLayout.setVisibility(View.VISIBLE);
		questionText.setVisibility(View.GONE);
		questionText2.setVisibility(View.GONE);
		// In phase 1 the picture replaces the audio row; in other phases the picture is hidden and
		// the audio row shows.
		if (taskHost.phase == 1) {
			preClassImage.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.GONE);
		} else {
			preClassImage.setVisibility(View.GONE);
			audioLayout.setVisibility(View.VISIBLE);
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) answerLayout.getLayoutParams();
		RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) preClassImage.getLayoutParams();
		preClassImage.setBackgroundResource(R.drawable.btn_rectangle_gray6);
		// 圆角背景
		RoundedImageTarget target = new RoundedImageTarget().into(preClassImage).setRadii(ScreenUtils.dipToPx(5),
				ScreenUtils.dipToPx(5), ScreenUtils.dipToPx(0), ScreenUtils.dipToPx(0));
		target.loadFile(context, taskHost.getCacheFile(taskHost.topic.content.picture));
		int paddinSum = 2 * ScreenUtils.dipToPx(5);
		// The image spans the short screen side minus 5 dp on each side, at a 16:9 ratio. For
		// example, with a 1080 px short side and 5 dp = 15 px, the width is 1050 and the height is
		// 1050*9/16 = 590 after integer division.
		imageViewParams.width = (int) (AppDeviceInfo.screenShortSide - paddinSum);
		imageViewParams.height = imageViewParams.width * 9 / 16;
		ScreenUtils.dipToPx(50);

		answerLayout.setLayoutParams(params);
		preClassImage.setLayoutParams(imageViewParams);
	}

	/**
	 * 设置语音题目
	 */
	private void setupPlayQuestion() {
		audioLayout.setVisibility(View.VISIBLE);
		questionText.setVisibility(View.GONE);
		questionText2.setVisibility(View.GONE);
		preClassImage.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) answerLayout.getLayoutParams();
		RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) questionImage.getLayoutParams();

		// Audio types turn questionImage into a 75 dp play button that toggles playback through
		// onClick. Other types show the topic picture at 200x125 dp with all corners rounded.
		if (hasAudio()) {
			questionImage.setOnClickListener(taskHost.actionFragment);
			// Posted to the view's message queue, so the icon is applied after the current UI
			// work.
			view.post(new Runnable() {

				@Override
				public void run() {
					questionImage.setBackgroundColor(0xFFFFFFFF);
					questionImage.setImageResource(R.drawable.icon_prep_btn_play);
				}
			});

			imageViewParams.width = imageViewParams.height = ScreenUtils.dipToPx(75);
		} else {
			questionImage.setBackgroundResource(R.drawable.btn_rectangle_gray6);
			// 圆角背景
			RoundedImageTarget target = new RoundedImageTarget().into(questionImage).setRadii(ScreenUtils.dipToPx(10),
					ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(10));
			target.loadFile(context, taskHost.getCacheFile(taskHost.topic.content.picture));
			imageViewParams.width = ScreenUtils.dipToPx(200);
			imageViewParams.height = ScreenUtils.dipToPx(125);
		}
		answerLayout.setLayoutParams(params);
		questionImage.setLayoutParams(imageViewParams);
	}

	/**
	 * 设置主标题及副标题
	 * 
	 * @param enableSec
	 *            是否显示副标题
	 */
	private void showTitle(boolean enableSec) {
		if (enableSec) {
			questionText2.setVisibility(View.VISIBLE);
			questionText2.setText(taskHost.topic.title);
			questionText.setVisibility(View.GONE);
		} else {
			// The single-title layout also hides the audio row, which callers that need audio
			// would have to show again.
			audioLayout.setVisibility(View.GONE);
			questionText2.setVisibility(View.GONE);
			questionText.setVisibility(View.VISIBLE);
			questionText.setText(taskHost.topic.title);
		}
	}

	/**
	 * 存储结果
	 */
	private void saveResult() {
		// checkAnswer also redraws the options and sets inputLocked, so grading cannot be repeated
		// by tapping again.
		boolean result = checkAnswer();
		taskHost.playResultSound(result ? 1 : 0);
		taskHost.updateAnswer(result ? 1 : 0);
		// A wrong answer is not committed as a result; it goes through commitSkipped instead.
		if (result) {
            taskHost.commitResult(result ? 1 : 0);
        }else {
        	taskHost.commitSkipped();
		}
	}

	private void bindTask() {
		TaskTopicBean topic = taskHost.topic;
		if (topic == null) {
			return;
		}

		titleText.setText(ResourceUtil.getLocalizedString(getTitleResName(topic.type)));

		// Chooses the prompt style and the option section for each type. For example, TYPE_4 shows
		// only the main title with large sentence options, while TYPE_1 shows the title with
		// picture options. TYPE_10, TYPE_13 and TYPE_14 also re-apply a saved choice.
		switch (taskType) {
		case TYPE_0:
			setupPlayQuestion();
			showSection(false, false);
			break;
		case TYPE_1:
		case TYPE_4:
		case TYPE_7:
			showTitle(false);
			showSection(taskType != TYPE_1, taskType == TYPE_4);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) answerLayout.getLayoutParams();
			break;
		case TYPE_2:
		case TYPE_3:
		case TYPE_5:
		case TYPE_6:
			setupPlayQuestion();
			showSection(true, taskType == TYPE_3 || taskType == TYPE_2);
			break;
		case TYPE_8:
		case TYPE_9:
			setupPlayQuestion();
			showSection(true, taskType == TYPE_8);
			showTitle(true);
			break;
		case TYPE_10:
			setupPlayQuestion();
			showSection(false, false);
			showTitle(true);
			restoreSelection();
			break;
		case TYPE_11:
		case TYPE_12:
			setupPlayQuestion();
			showSection(true, taskType == TYPE_12);
			showTitle(true);
			break;
		case TYPE_13:
		case TYPE_14:
			setupPictureQuestion();
			showSection(true, taskType == TYPE_13);
			showTitle(true);
			restoreSelection();
			break;
		}

	}

	private void restoreSelection() {
		// Re-grades only to redraw the saved choice. Unlike saveResult, it plays no sound and
		// commits nothing.
		if (taskHost.answer != null && taskHost.answer.optionIndex >= 0) {
			selectedIndex = taskHost.answer.optionIndex;
			checkAnswer();
		}
	}

	private boolean checkAnswer() {
		// Locks before validation, so even a data-error return leaves option taps disabled.
		inputLocked = 1;
		// The callers keep selectedIndex at 0 or above: onOptionSelected passes 0..2, canSubmit
		// rejects -1, and restoreSelection requires optionIndex >= 0.
		if (taskHost.topic == null || taskHost.topic.getSection() == null
				|| taskHost.topic.getSection().length <= selectedIndex
				|| TextUtils.isEmpty(taskHost.topic.answer)) { // 数据异常
			Toast.makeText(context, ResourceUtil.getLocalizedString("coursedetail_task_res_error"), Toast.LENGTH_SHORT)
					.show();
			return false;// 返回提交失败
		}
		boolean isPic = false;
		// These are the types whose bindTask branch shows the picture section, so the picture
		// views are the ones to colour.
		switch (taskType) {
		case TYPE_10:
		case TYPE_1:
		case TYPE_0:
			isPic = true;
			break;
		default:
			break;
		}
		View tmpLayout = null;
		if (isPic) {
			tmpLayout = picLayouts[selectedIndex];
		} else {
			tmpLayout = sentenceLayouts[selectedIndex];
		}
		// Correct only when the chosen section string is exactly equal to topic.answer, compared
		// case-sensitively.
		boolean result = taskHost.topic.getSection()[selectedIndex].equals(taskHost.topic.answer);
		// Resets the sentence text colour at this index in both modes, undoing the blue highlight
		// from updateOptionStyle.
		sentenceTexts[selectedIndex].setTextColor(0xFF1E1E1E);
		if (result) {
			if (isPic) {
				tmpLayout.setBackgroundResource(R.drawable.btn_rectangle_green);
				picCheckIcons[selectedIndex].setVisibility(View.VISIBLE);
				picCheckIcons[selectedIndex].setSelected(true);
				picTexts[selectedIndex].setBackgroundResource(R.drawable.btn_rectangle_green3);
			} else {
				tmpLayout.setBackgroundResource(R.drawable.btn_rectangle_green2);
				sentenceCheckIcons[selectedIndex].setVisibility(View.VISIBLE);
				sentenceCheckIcons[selectedIndex].setSelected(true);
			}
		} else {
			if (isPic) {
				tmpLayout.setBackgroundResource(R.drawable.btn_rectangle_red3);
				picCheckIcons[selectedIndex].setVisibility(View.VISIBLE);
				picCheckIcons[selectedIndex].setSelected(false);
				picTexts[selectedIndex].setBackgroundResource(R.drawable.btn_rectangle_red5);
			} else {
				tmpLayout.setBackgroundResource(R.drawable.btn_rectangle_red4);
				sentenceCheckIcons[selectedIndex].setVisibility(View.VISIBLE);
				sentenceCheckIcons[selectedIndex].setSelected(false);
			}
			// 显示正确的答案
			for (int q = 0; q < taskHost.topic.getSection().length; q++) {
				if (q != selectedIndex && taskHost.topic.getSection()[q].equals(taskHost.topic.answer)) {
					try {
						if (isPic) {
							tmpLayout = picLayouts[q];
						} else {
							tmpLayout = sentenceLayouts[q];
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (tmpLayout != null) {
						if (isPic) {
							tmpLayout.setBackgroundResource(R.drawable.btn_rectangle_green);
							picTexts[q].setBackgroundResource(R.drawable.btn_rectangle_green3);
							picCheckIcons[q].setVisibility(View.VISIBLE);
							picCheckIcons[q].setSelected(true);
							picTexts[q].setTextColor(0xFFFFFFFF);
						} else {
							tmpLayout.setBackgroundResource(R.drawable.btn_rectangle_green2);
							if (q < sentenceCheckIcons.length) {
								sentenceCheckIcons[q].setVisibility(View.VISIBLE);
								sentenceCheckIcons[q].setSelected(true);
							}
						}

					} else {
						PromptManager.showToast(ResourceUtil.getLocalizedString("hybird_data_error"));
					}
				}
			}
		}
		return result;
	}

	private boolean hasAudio() {
		// These six types are the ones that get the play button in setupPlayQuestion and automatic
		// playback in prepareView.
		return taskType == TYPE_10 || taskType == TYPE_6 || taskType == TYPE_0 || taskType == TYPE_3 || taskType == TYPE_8
				|| taskType == TYPE_9;
	}

	@Override
	public boolean canSubmit() {
		// With no selection it shows a prompt and blocks submission. Otherwise it grades and
		// records through saveResult before deferring to the base check.
		if (selectedIndex == -1) {
			showToast(ResourceUtil.getLocalizedString("course_task_tips_select"));
			return false;
		}
		saveResult();
		return super.canSubmit();
	}

	@Override
	protected boolean isOptional() {
		// Also sets taskType, because it can run before prepareView. Each supported type then
		// checks the cached content or section files it needs, with arguments that differ per
		// type. Unknown types return false.
		taskType = indexOf(SUPPORTED_TYPES, taskHost.topic.type);
		if (taskType == -1) {
			return false;
		}
		switch (taskType) {
		case TYPE_0:
			return taskHost.checkContentFiles(true, false) && taskHost.checkSectionFiles(true);
		case TYPE_3:
			return taskHost.checkContentFiles(true, false);
		case TYPE_5:
			return taskHost.checkContentFiles(false, true);
		case TYPE_8:
			return taskHost.checkContentFiles(true, true);
		case TYPE_9:
			return taskHost.checkContentFiles(true, true);
		case TYPE_6:
			return taskHost.checkContentFiles(true, false);
		case TYPE_2:
			return taskHost.checkContentFiles(false, true);

		case TYPE_1:
			return taskHost.checkSectionFiles(true);
		case TYPE_11:
		case TYPE_12:
		case TYPE_13:
			return taskHost.checkContentFiles(false, true);
		case TYPE_14:
			return taskHost.checkContentFiles(false, true);
		case TYPE_10:
			return taskHost.checkContentFiles(true, true) && taskHost.checkSectionFiles(true);
		default:
			return false;
		}
	}

	@Override
	protected void initView() {
		// One layout serves every supported type; showSection and the setup methods decide which
		// parts are visible.
		view = View.inflate(context, R.layout.page_pick_word, null);
		initViews();
	}

	@Override
	public void reset() {
		taskHost.answer = null;
		selectedIndex = -1;
		inputLocked = 0;
		// Both the prompt image and the option images are replaced with transparent drawables, so
		// no stale picture shows on the next topic.
		questionImage.setImageDrawable(new ColorDrawable(0xffffff));
		// Passes cancelPlaying true, so the progress animation is cancelled rather than stopped.
		setPlaying(false, true);
		for (int i = 0; i < answerImages.length; i++) {
			answerImages[i].setImageDrawable(new ColorDrawable(0xffffff));
			picCheckIcons[i].setVisibility(View.GONE);
			sentenceCheckIcons[i].setVisibility(View.GONE);
		}
		super.reset();
	}

	@Override
	public TaskAnswerBean getAnswer() {
		return taskHost.answer;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.mIvQes) {
			// The question image acts as a play/stop toggle only for audio types; for picture
			// prompts a tap does nothing.
			if (hasAudio()) {
				setPlaying(!playing, true);
			}
		} else if (id == R.id.mLlSentence) {
			if (inputLocked == 1)
				return;
			onOptionSelected(0, false);
		} else if (id == R.id.mLlSentence2) {
			if (inputLocked == 1)
				return;
			onOptionSelected(1, false);
		} else if (id == R.id.mLlSentence3) {
			if (inputLocked == 1)
				return;
			onOptionSelected(2, false);
		} else if (id == R.id.mLlPic1) {
			if (inputLocked == 1)
				return;
			onOptionSelected(0, true);
		} else if (id == R.id.mLlPic2) {
			if (inputLocked == 1)
				return;
			onOptionSelected(1, true);
		} else if (id == R.id.mLlPic3) {
			if (inputLocked == 1)
				return;
			onOptionSelected(2, true);
		} else {
			super.onClick(v);
		}
	}

	@Override
	public void prepareView() {
		super.prepareView();
		TaskTopicBean topic = taskHost.topic;
		if (topic == null) {
			return;
		}
		taskType = indexOf(SUPPORTED_TYPES, topic.type);
		if (taskType == -1) {
			return;
		}
		bindTask();
		if (hasAudio()) {
			// Toggles rather than forcing start, so if audio is already marked as playing, this
			// call stops it.
			view.postDelayed(new Runnable() {

				@Override
				public void run() {
					setPlaying(!playing, true);
				}
			}, 50);
		}
	}

	/**
	 * 播放按钮，处理在这里了
	 * 
	 * @param playing
	 *            是否显示播放中状态
	 */
	protected void setPlayingState(boolean playing) {
		// Does nothing when the requested state equals this.playing, so it must run before
		// setPlaying changes that flag.
		if (this.playing == playing)
			return;
		if (playing) {
			PlayAnimUtils.startAnimation(questionImage, R.drawable.task_play_anim);
		} else {
			PlayAnimUtils.stopAnimation(questionImage);
			if (questionImage != null) {
				questionImage.setImageResource(R.drawable.icon_play3);
			}
		}
	}

	/**
	 * Starting plays the cached topic.content.audio through PlayUtil.playUri with playListener.
	 * Stopping clears player, ends or cancels the progress animation as cancelPlaying says, and
	 * stops playback quietly.
	 */
	protected void setPlaying(boolean playing, boolean cancelPlaying) {
		setPlayingState(playing);
		if (playing) {// 播放按钮状态
			this.playing = true;
			if (taskHost.topic.content != null) {
				player = PlayUtil.playUri(null, taskHost.getCachePath(taskHost.topic.content.audio), playListener, 0);
			} else {
				AppLog.error("TaskPicSentenceCtrl 调用 ctrlPlay 异常，mDataManager.mTopicBean.content 为空");
			}
		} else {
			player = null;
			if (cancelPlaying) {
				progressAnimator.cancel();
			} else {
				progressAnimator.stop();
			}
			PlayUtil.stopPlaybackQuiet(true);
			this.playing = false;
		}
	}

	protected void hideProgressDelayed(final ProgressBar pb) {
		if (pb == null)
			return;
		// Hides the bar 100 ms later, and only if it is visible. INVISIBLE keeps its space in the
		// layout.
		if (pb.getVisibility() == View.VISIBLE) {
			pb.postDelayed(new Runnable() {

				@Override
				public void run() {
					pb.setVisibility(View.INVISIBLE);
				}
			}, 100);
		}
	}

	protected void startProgress(MediaPlayer mediaPlayer, ProgressBar bar) {
		if (bar == null)
			return;
		try {
			// The duration is read and the progress animation started before playback begins, so
			// both start together. Any exception is printed and swallowed.
			int theEndTime = mediaPlayer.getDuration();
			progressAnimator.start(bar, theEndTime);
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
