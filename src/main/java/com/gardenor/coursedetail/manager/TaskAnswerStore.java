/*
 * Holds the state of one exercise page: the bound action fragment, the topic, the learner's answer
 * record, and two directories. One directory is for task files and one is for the learner's answer
 * files. bind must run first, because it sets the context and, through initDirs, both directories
 * that the file checks, path helpers and readAnswers resolve names against. topic must be set
 * before the content, example and section checks or updateAnswer. Results flow through
 * updateAnswer into the answer record, through commitResult and commitSkipped to the fragment as
 * ACTION_SUBMIT actions, and through playResultSound to audio feedback.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.StoragePaths;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.ui.exercises.AbsActionFragment;

import java.io.File;

import okio.BufferedSource;
import okio.Okio;

public class TaskAnswerStore {

	public Context context;

	public int phase = PHASE_ZERO;// 0:0阶段，1:1阶段

	public static final int STATUS_CORRECT = 1; // 做对
	public static final int STATUS_WRONG = 2; // 做过错误
	public static final int STATUS_PARTIAL = 3;

	public static final int MODE_NONE = 0;

	public static final int MODE_PORTRAIT = 1;
	public int orientation = MODE_NONE; // 0:未检测，1:否，2:屏幕实际高度大于可用高度

	public static final String ANSWERS_FILE = "answers.json";

	public static final int ACTION_START = 20000;
	public static final int ACTION_SUBMIT = 20001;
	public static final int ACTION_CHECK = 20002;
	public static final int ACTION_RETRY = 20003;
	public static final int ACTION_REVIEW = 20004;
	public static final int ACTION_CLOSE = 20005;

	public static final int SOUND_PERFECT = 1;
	public static final int SOUND_EXCELLENT = 2;
	/**
	 * 0 selects the perfect sound in playResultSound; any other value selects the excellent one.
	 */
	public int perfectMode;

	public TaskTopicBean topic;
	public AbsActionFragment actionFragment;
	public String cacheKey;
	private String tag;
	public TaskAnswerBean answer;

	public static final int LAYOUT_ONE = 1;
	public static final int LAYOUT_TWO = 2;
	public static final int LAYOUT_THREE = 3;

	public File cacheDir;
	public File answerDir;

	public boolean isEnabled() {
		return true;
	}

	/**
	 * True only when both answers.json and answers.dic exist in cacheDir.
	 */
	public boolean hasCachedAnswers() {
		boolean exists = true && checkFile(ANSWERS_FILE, true);

		exists = exists && checkFile("answers.dic", true);

		return exists;
	}

	public static final int PHASE_ZERO = 0;
	public static final int PHASE_ONE = 1;

	/*
	 * 检查题目中的文件是否存在
	 */
	public boolean checkContentFiles(boolean voice, boolean picture) {
		// A topic without content fails; audio and picture are each required or optional according
		// to the flag passed on to checkFile.
		if (topic.content == null) {
			return false;
		}

		boolean bResult = checkFile(topic.content.audio, voice);
		bResult = bResult && checkFile(topic.content.picture, picture);
		return bResult;
	}

	/**
	 * With egs present, each entry's audio, avatar and picture are checked, each under its own
	 * flag. One null entry makes the result false, and an empty egs list yields true because the
	 * loop never runs. Missing content or egs yields false.
	 */
	public boolean checkEgsFiles(boolean audio, boolean picture, boolean avatar) {
		if (topic.content != null && topic.content.egs != null) {
			boolean bResult = true;
			for (TaskTopicBean.EgsBean eb : topic.content.egs) {
				if (eb != null) {
					bResult = bResult && checkFile(eb.audio, audio);
					bResult = bResult && checkFile(eb.avatar, avatar);
					bResult = bResult && checkFile(eb.picture, picture);
				} else {
					bResult = false;
				}
			}
			return bResult;
		} else {
			return false;
		}
	}

	/*
	 * 判断本地文件是否存在
	 */
	public boolean checkFile(String fileName, boolean isForce) {
		// isForce true demands a non-empty name whose file exists. isForce false treats an empty
		// name as nothing to check, but a named file must still exist. Example: checkFile("",
		// false) is true, checkFile("", true) is false.
		File file = getCacheFile(fileName);
		if (isForce) {
			return file != null && file.exists();
		}
		return file == null || file.exists();
	}

	/*
	 * 判断本地文件是否存在
	 */
	public boolean checkSectionFiles(boolean mustExists) {
		if (topic.getSection() == null) {
			return false;
		}

		String[] names = topic.getSection();
		boolean result = true;
		for (String name : names) {
			// checkFile is evaluated before && so every section file is checked even after a
			// failure; one missing file still makes the result false.
			result = checkFile(name, mustExists) && result;
		}
		return result;
	}

	/*
	 * 现在得到最终结果后直接把对错、贝壳进行更新
	 */
	public TaskAnswerBean updateAnswer(int status) {
		// Creates the record on first use; topic must be non-null because its id is copied in.
		if (answer == null) {
			answer = new TaskAnswerBean();
		}
		answer.id = topic.id;

		// bean only rises: a later lower status never overwrites an earlier higher one.
		if (status > answer.bean) {
			answer.bean = status;
		}

		// isDone becomes 2 on any status of 1 or more and then stays 2. For example, status 1 then
		// status 0 leaves bean 1 and isDone 2, while a first status of 0 gives isDone 1.
		if (status >= 1) {
			answer.isDone = 2;
		} else if (answer.isDone != 2) {
			// 之前做对过则保持2，否则标记为1
			answer.isDone = 1;
		}
		return answer;
	}

	/*
	 * 提交答题结果
	 */
	public void commitResult(int status) {
		// Any status of 1 or more is reported as STATUS_CORRECT and everything else as
		// STATUS_WRONG; without a bound fragment nothing is sent.
		if (actionFragment == null) {
			return;
		}

		if (status >= 1) {
			actionFragment.commitAction(ACTION_SUBMIT, STATUS_CORRECT, null, 0);
		} else {
			actionFragment.commitAction(ACTION_SUBMIT, STATUS_WRONG, null, 0);
		}
	}

	/**
	 * Reports STATUS_PARTIAL through the same submit action; does nothing when no fragment is
	 * bound.
	 */
	public void commitSkipped() {
		if (actionFragment == null) {
			return;
		}
		
		actionFragment.commitAction(ACTION_SUBMIT, STATUS_PARTIAL, null, 0);
	}
	
	public String getTag() {
		return tag;
	}

	/**
	 * An empty or null name gives null, which checkFile and getCachePath rely on.
	 */
	public File getCacheFile(String name) {
		if (!TextUtils.isEmpty(name)) {
			return new File(cacheDir, name);
		} else {
			return null;
		}
	}

	/**
	 * Returns an empty string instead of null when the name is empty.
	 */
	public String getCachePath(String name) {
		File file = getCacheFile(name);
		return file == null ? "" : file.getAbsolutePath();
	}

	/**
	 * Same as getCacheFile, but resolved inside answerDir.
	 */
	public File getAnswerFile(String name) {
		if (!TextUtils.isEmpty(name)) {
			return new File(answerDir, name);
		} else {
			return null;
		}
	}

	public String getAnswerPath(String name) {
		File file = getAnswerFile(name);
		return file == null ? "" : file.getAbsolutePath();
	}

	/**
	 * textpos holds start/end pairs of highlighted ranges in ascending order. Text before and
	 * between pairs gets the dark gray color and each pair gets the orange-red one. Example: text
	 * of length 10 with textpos {2, 4} gives gray 0-2, highlight 2-4, then gray 4-10 as the
	 * remainder.
	 */
	public SpannableStringBuilder buildColoredText(int[] textpos, String text) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);

		if (textpos == null || textpos.length == 0) {
			return ssb;
		}

		try {
			int start = 0;
			int end = 0;
			ForegroundColorSpan fcs_text = null;
			ForegroundColorSpan fcs_underline = null;
			for (int i = 0; i < textpos.length;) {
				// If a pair starts before the previous pair's end, the gray gap is clamped to zero
				// length instead of going negative.
				int len = (textpos[i] - start < 0) ? 0 : (textpos[i] - start);
				end = start + len;
				fcs_text = new ForegroundColorSpan(0xFF333333);
				fcs_underline = new ForegroundColorSpan(0xFFFF3900);

				try {
					ssb.setSpan(fcs_text, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					ssb.setSpan(fcs_underline, textpos[i], textpos[i + 1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);

				} catch (Exception e) {
					e.printStackTrace();
				}

				// With an odd count of values this read falls outside the array, so the outer
				// catch ends the loop and no remainder span is added.
				start = textpos[i + 1];
				i += 2;
			}

			// remain
			if (start < text.length()) {
				fcs_text = new ForegroundColorSpan(0xFF333333);
				try {
					ssb.setSpan(fcs_text, start, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ssb;
	}

	/**
	 * Both directory names are a phase number, an underscore and cacheKey. For example, phase 1
	 * with cacheKey "k" resolves to "0_k", and any other phase resolves to "1_k".
	 */
	public void initDirs() {
		if (phase == PHASE_ONE) {
			cacheDir = StoragePaths.getTaskSubDir(PHASE_ZERO + "_" + cacheKey);
			answerDir = StoragePaths.getUserTaskSubDir(PHASE_ZERO + "_" + cacheKey);
		} else {
			cacheDir = StoragePaths.getTaskSubDir(PHASE_ONE + "_" + cacheKey);
			answerDir = StoragePaths.getUserTaskSubDir(PHASE_ONE + "_" + cacheKey);
		}
	}

	/**
	 * 读取答案文件
	 */
	public String readAnswers() {
		// Returns null when the directory or answers.json is missing, or when reading fails;
		// otherwise returns the whole file as UTF-8 text.
		if (!cacheDir.exists()) {
			return null;
		}

		File file = new File(cacheDir, ANSWERS_FILE);
		if (!file.exists()) {
			return null;
		}

		String ret = null;
		BufferedSource buf = null;
		try {
			buf = Okio.buffer(Okio.source(file));
			ret = buf.readUtf8();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Closing in finally releases the file handle even when reading throws.
			if (buf != null) {
				try {
					buf.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * Measures once and caches the outcome in orientation: true when the display's real height
	 * exceeds the height available to the app by more than 1dp.
	 */
	public boolean isLandscape() {
		// 运行中不变化
		if (orientation == MODE_NONE) {
			WindowManager wm = (WindowManager) AppDeviceInfo.getAppContext().getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
				Display display = wm.getDefaultDisplay();
				if (display != null) {
					DisplayMetrics metrics = new DisplayMetrics();
					display.getRealMetrics(metrics);
					int screenY = metrics.heightPixels;

					display.getMetrics(metrics);
					// Example: a real height of 2340 px, an available height of 2200 px and 1dp =
					// 3 px gives 2340 > 2203, so orientation becomes 2.
					if (screenY > metrics.heightPixels + DensityUtil.dipToPx(1.0F)) {
						orientation = 2;
					} else {
						orientation = 1;
					}
				}
			}
		}
		return orientation == 2;
	}

	/**
	 * fg must be non-null since its context is read; initDirs runs last because it needs cacheKey
	 * and phase set above.
	 */
	public void bind(AbsActionFragment fg, String cacheKey, int phase, String tag) {
		this.actionFragment = fg;
		this.cacheKey = cacheKey;
		this.tag = tag;
		this.context = fg.getContext();
		this.phase = phase;
		initDirs();
	}

	public boolean isCorrect() {
		// Reads the bean kept by updateAnswer, so any recorded status of 1 or more counts as
		// correct.
		return answer != null && answer.bean >= 1;
	}

	/**
	 * 播放做对或做错 音效
	 */
	public void playResultSound(int type) {
		// Stops current playback first so sounds do not overlap. A type of 1 or more plays the
		// perfect or excellent sound by perfectMode; anything else plays the wrong-answer sound.
		PlayUtil.stopPlayback(false);
		if (type >= 1) {
			int id = perfectMode == 0 ? R.raw.task_perfect : R.raw.task_excellent;
			PlayUtil.play(context, id);
		} else {
			PlayUtil.play(context, R.raw.task_wrong);
		}
	}
	
	public void removeAction(int id) {
		if (actionFragment != null) {
			actionFragment.removeActionById(id);
		}
	}

	/**
	 * 给指定位置设置文字颜色，其余也设置颜色
	 */
	public boolean setColoredText(TextView text, int[] textpos, String tips) {
		SpannableStringBuilder ssb = buildColoredText(textpos, tips);
		// buildColoredText as shown never returns null, so false only comes from a null TextView.
		if (text == null || ssb == null) {
			return false;
		}
		text.setText(ssb);
		return true;
	}
}
