/*
 * Runs one read-aloud exercise: it plays a reference recording, records and scores the learner
 * through the shared AsrController, shows per-word scores in the registered KeyWordTextViews, and
 * plays back the learner's answer. bind stores the TaskAnswerStore, root view and mode, then
 * bindViews looks up the icons and volume bars. setScoreText has to run before recording, because
 * startRecognition builds the recognizer content from the parsed words and phonetics. In MODE_HEAR
 * the controller handles results itself (threshold check, toast, playback, committing the result),
 * while other modes hand them to the overridable onHearDone, onPlaybackDone and onMultiStop. The
 * isHearing, isRecording and isPlaying flags track the three activities, and each public action
 * stops the other two first.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.StudentAudioScoreColor;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.util.PlayAnimUtils;
import com.gardenor.coursedetail.util.SentenceParser;
import com.gardenor.coursedetail.view.AudioTask;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.WaveBarDrawable;
import com.gardenor.hybird.util.AudioPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReadAloudController {
    public static final int MODE_HEAR = 0;
    public static final int MODE_TASK = 1;
    public static final int MAX_DURATION_MS = 20700;
    /**
     * Set in onStop when a MODE_HEAR score reaches the qualified threshold, and cleared by
     * playbackCallback after it commits the result, so one passing attempt commits only once.
     */
    protected boolean passed = false;
    /**
     * Per-word scores after mergeWordScores, one entry per displayed word when the merge succeeds;
     * score holds the overall value from the last successful recognition.
     */
    protected int[] scores = null;
    protected double score = 0;
    /**
     * 录音文件
     */
    public File recordFile;
    /**
     * 试听音频url
     */
    protected String audioUrl = null;
    /**
     * 当前音频时长
     */
    private float duration = 0;
    /**
     * Shared by setScoreText, which fills it, and combineContent, which falls back to its source
     * text when the word and phonetic arrays cannot be paired.
     */
    private SentenceParser textParser = new SentenceParser();


    /**
     * 当前音频模式 听读跟读/话题任务
     */
    private int sourceType = MODE_HEAR;
    /**
     * Supplies cache and answer file paths and receives commitSkipped/commitResult calls; while it
     * is null, playing and recording do nothing.
     */
    private TaskAnswerStore audioItem;

    private View rootView;
    private String qidId;
    private String appointmentId;
    private String titleId;
    private String contentId;
    private String sessionId;
    private Context context;

    /**
     * Views stay unbound until bind or init is called.
     */
    public ReadAloudController(Context context) {
        this.context = context;
    }

    /**
     * 关键字高亮显示,主要用各类keywordtextview
     */
    private ArrayList<KeyWordTextView> keyWordViews = new ArrayList<KeyWordTextView>();
    /**
     * 本地音频路径
     */
    public String localPath = null;
    /**
     * 听读标注中的单词array,sdk库要求获取单词包含色彩区分信息
     */
    public String[] scoreTexts;
    /**
     * 去掉色彩区分字符的显示array
     */
    public String[] displayWords;
    public String[] phonemes;

    protected boolean isHearing = false;
    protected boolean isRecording = false;
    protected boolean isPlaying = false;

    /**
     * Acts only as a guard here: startPlayer starts a player only while it is non-null, and stop
     * paths call cancel or stop on it.
     */
    protected AudioTask playTask = new AudioTask();

    protected ImageView hearIcon;
    protected ImageView playIcon;
    protected ImageView recordIcon;

    /**
     * 试听播放
     */
    protected MediaPlayer hearPlayer;

    /**
     * 录音回放
     */
    protected MediaPlayer playbackPlayer;

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    protected void onReset() {
    }

    /**
     * 播放任务存在时开始播放
     */
    protected void startPlayer(MediaPlayer player) {
        // Any exception thrown by the player is printed and swallowed, so a player in a bad state
        // simply stays silent.
        try {
            player.getDuration();
            if (playTask != null) {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View leftVolumeView;
    private View rightVolumeView;
    private WaveBarDrawable leftVolumeBar;
    private WaveBarDrawable rightVolumeBar;

    /**
     * Cannot run before bind sets rootView; a missing volume view leaves its bar null, and every
     * later bar update checks for that.
     */
    protected void bindViews() {
        if (rootView == null)
            return;

        playIcon = (ImageView) rootView.findViewById(R.id.mIvPlay);
        recordIcon = (ImageView) rootView.findViewById(R.id.mIvRec);
        hearIcon = (ImageView) rootView.findViewById(R.id.mIvBkPlay);

        leftVolumeView = rootView.findViewById(R.id.mTvLVolume);
        rightVolumeView = rootView.findViewById(R.id.mTvRVolume);
        if (leftVolumeView != null) {
            leftVolumeBar = new WaveBarDrawable();
            // The volume views must sit inside a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftVolumeView
                    .getLayoutParams();
            params.width = leftVolumeBar.contentWidth;
            leftVolumeView.setLayoutParams(params);
            leftVolumeView.setBackgroundDrawable(leftVolumeBar);
            // Seeds the bar at level 45 so it has content before the first onVolume call.
            leftVolumeBar.pushBarLeft(45);
        }

        if (rightVolumeView != null) {
            rightVolumeBar = new WaveBarDrawable();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightVolumeView
                    .getLayoutParams();
            params.width = rightVolumeBar.contentWidth;
            rightVolumeView.setLayoutParams(params);
            rightVolumeView.setBackgroundDrawable(rightVolumeBar);
            rightVolumeBar.pushBarRight(45);
        }
    }


    /**
     * 停止所有播放
     */
    public void stopAllAudio() {
        // 停止所有播放
        AudioPlayerManager.getInstance().stopUrlPlayer();
        // Resets recording, playback and hearing with the cancel flag set, so the recognizer is
        // cancelled rather than stopped.
        resetPlayers();
    }

    /**
     * 重置回到初始状态
     */
    public void resetState() {
        // Clears only the score state and stops audio; displayWords and phonemes are kept, so the
        // same sentence can be recorded again.
        passed = false;
        score = 0;
        scores = null;
        scoreTexts = null;
        stopAllAudio();
    }

    /**
     * 以听读模式初始化
     *
     * @param item
     * @param v
     */
    protected void init(TaskAnswerStore item, View v) {
        bind(item, v, MODE_HEAR);
    }

    /**
     * 绑定数据、视图与音频模式
     *
     * @param item
     * @param v
     */
    protected void bind(TaskAnswerStore item, View v, int mode) {
        // The mode chosen here decides which file playback and recording use and whether results
        // are handled here or passed to the hooks.
        this.audioItem = item;
        this.rootView = v;
        this.sourceType = mode;
        bindViews();
    }

    /**
     * 停止录音、回放和试听
     */
    public void resetPlayers() {
        // Cancel form on all three: the recognizer is cancelled and playTask.cancel is used
        // instead of stop.
        setRecording(false, true);
        setPlayback(false, true);
        setHearPlaying(false, true);
    }

    protected PlayUtil.PlayListener hearCallback = new PlayUtil.PlayListener() {
        @Override
        public void onStart(MediaPlayer player, Object tag) {
            if (hearPlayer != null) {
                // getDuration is in milliseconds and is stored as seconds, e.g. 4000 becomes 4.0,
                // which getBarScale later turns into 10.
                setDuration(player.getDuration() / 1000.f);
                startPlayer(hearPlayer);
            }
            // 统计试听录音
            collectEvent("CK_NEW_PREPARE_DEMONSTRATION", "");
        }

        @Override
        public void onFinish(Object tag, int code) {
            setHearPlaying(false, false);

            // In MODE_HEAR, finishing the reference audio needs no further action; other modes get
            // the onHearDone hook.
            if (sourceType != ReadAloudController.MODE_HEAR)
                onHearDone();
        }
    };

    /**
     * seek true means the audio was interrupted (playTask.cancel); false means it ended normally
     * (playTask.stop). The completion callbacks pass false and the user and reset actions pass
     * true.
     */
    protected void setHearPlaying(boolean playing, boolean seek) {
        // When there is no reference URL the whole call is skipped, including the icon update and
        // the flag change.
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        // Must run before isHearing changes, because updateHornIcon compares the requested state
        // with the current flag and does nothing if they match.
        updateHornIcon(playing);
        if (playing) {
            if (audioItem == null)
                return;

            isHearing = true;
            // The reference audio is played from the item's local cache path for the URL, not
            // streamed from the URL.
            String localPath = audioItem.getCachePath(audioUrl);
            hearPlayer = PlayUtil.playUri(null, localPath, hearCallback, 0);
        } else {
            hearPlayer = null;
            // Neither branch touches the MediaPlayer itself; PlayUtil.stopPlayback below stops
            // whatever PlayUtil is playing.
            if (seek) {
                if (playTask != null)
                    playTask.cancel();
            } else {
                if (playTask != null)
                    playTask.stop();
            }
            PlayUtil.stopPlayback(true);
            isHearing = false;
        }
    }

    protected PlayUtil.PlayListener playbackCallback = new PlayUtil.PlayListener() {
        @Override
        public void onStart(MediaPlayer player, Object tag) {
            if (playbackPlayer != null) {
                startPlayer(playbackPlayer);
            }
        }

        @Override
        public void onFinish(Object tag, int code) {
            setPlayback(false, false);

            if (sourceType == ReadAloudController.MODE_HEAR) {
                // The threshold is checked again here even though passed was only set when score
                // met it, because score can change between recognition and the end of playback.
                if (passed && score >= StudentAudioScoreColor.getScoreForQualified()) {
                    passed = false;
                    if(audioItem!=null){
                        audioItem.playResultSound(1);
                        audioItem.commitResult(1);
                    }
                }
            } else {
                onPlaybackDone();
            }
        }
    };


    protected void setPlayback(boolean playing, boolean seek) {
        updatePlayIcon(playing);
        if (playing) {
            if (audioItem == null || audioItem.topic == null)
                return;

            // MODE_HEAR plays the answer file named after the topic id (topic id 12 gives "12.mp3"
            // under the answer path); other modes play localPath.
            String localPath = sourceType == ReadAloudController.MODE_HEAR ? audioItem
                    .getAnswerPath(audioItem.topic.id + ".mp3")
                    : this.localPath;
            playbackPlayer = PlayUtil.playUri(null, localPath, playbackCallback, null);
            isPlaying = true;
        } else {
            if (seek) {
                if (playTask != null)
                    playTask.cancel();
            } else {
                if (playTask != null)
                    playTask.stop();
            }
            PlayUtil.stopPlayback(true);
            isPlaying = false;
        }
    }

    /**
     * Receives recognizer events: start shows the recording UI, onVolume feeds both wave bars, and
     * onStop merges the word scores and either handles them here in MODE_HEAR or forwards them
     * through onMultiStop.
     */
    private AsrController.ScoreCallback asrCallback = new AsrController.ScoreCallback() {
        /**
         * 显示录音UI
         */
        private void showRecordingUi() {
            updateRecordUi(true);
        }

        /**
         * 合并ASR返回的score节点list。
         * 如果ASR返回了不可分隔的连读，则score中则不包含第2至第n个string的分数。
         * 如：取消连读后返回数据"let's go",score:[30,0,80],则返回处理过的[30,80]
         *
         * @param scores
         * @return
         */
        private int[] mergeWordScores(String[] Words, int[] scores) {
            // The copy starts as the raw scores, so every early return below hands back the
            // unmerged list.
            ArrayList<Integer> s2 = new ArrayList<Integer>();
            for (int i : scores)
                s2.add(i);
            ArrayList<Integer> removeList = new ArrayList<Integer>();
            // Merging needs setScoreText to have filled displayWords and phonemes first.
            if (displayWords == null || phonemes == null)
                return CollectionUtils.toIntArray(s2);

            // Merging only happens when every displayed word has a phonetic slot and there is at
            // least one score per word.
            if ((displayWords.length != phonemes.length) || scores.length < displayWords.length)
                return CollectionUtils.toIntArray(s2);

            // The index is advanced inside the loop, so a linked group of k words consumes k
            // positions at once.
            for (int i = 0; i < phonemes.length; ) {
                String p = phonemes[i];
                if (p == null) {
                    i++;
                    continue;
                }
                // The length of ps is how many consecutive positions, starting at i, are scored as
                // one unit.
                String[] ps = splitWords(p, Words, displayWords.length);
                LevelLogger.logFileOnly("ASR","onstop ps:" + Arrays.toString(ps) + " ps.length" +
                        ps.length + " i@" + i);
                // Example: scores [30, 55, 80] with a 2-part group at 0 gives s2[0] = (30 + 55) /
                // 2 = 42, then s2[1] is marked for removal, leaving [42, 80].
                s2.set(i, averageScoreRange(scores, i, ps.length));
                // The later slots of a group are set to -1 and recorded for deletion, so indices
                // stay stable while the loop runs.
                for (int j = i + 1; j < i + ps.length; j++) {
                    LevelLogger.logFileOnly("ASR","1 onstop p != null:" + Arrays.toString(ps));
                    removeList.add(j);
                    s2.set(j, -1);
                    LevelLogger.logFileOnly("ASR","onstop j@" + j + "scores list:" + s2);
                }
                // An empty phonetic entry gives an empty ps; max(…, 1) still moves forward by one,
                // so the loop always ends.
                i += Math.max(ps.length, 1);
            }
            // Deletes from the back because removeList is in ascending order, and removing lower
            // indices first would shift the later ones.
            for (int k = removeList.size() - 1; k >= 0; k--) {
                s2.remove((int) removeList.get(k));
            }
            return CollectionUtils.toIntArray(s2);
        }

        /**
         * 分割字符串，获取连读分数
         *
         * @param stringMatched     匹配内容
         * @param stringsByWords    资源词条，即Words
         * @param stringDisplaySize 资源词条长度，即displayWords.length
         * @return
         */
        public String[] splitWords(String stringMatched, String[] stringsByWords,
                                   int stringDisplaySize) {
            if (TextUtils.isEmpty(stringMatched)) {
                return new String[] {};
            }
            // Parts of the phonetic entry are separated by a "$" with whitespace on both sides,
            // e.g. "a $ b" gives ["a", "b"].
            String[] stringsAfterMatch = stringMatched.split("[\\s]+\\$[\\s]+");
            // 匹配成功的一组字符串
            StringBuilder sb = new StringBuilder();
            // Joins the recognizer's words with single spaces so each part can be searched for as
            // a substring of the whole line.
            for (int j = 0; j < stringsByWords.length; j++) {
                sb.append(" " + stringsByWords[j].trim());
            }
            String stringResourceWholeLine = sb.toString().trim();
            // 资源字符串
            for (int i = 0; i < stringsAfterMatch.length; i++) {
                String match = stringsAfterMatch[i];
                if (!TextUtils.isEmpty(match)) {
                    match = match.trim();
                }
                // A part is split into single words only if it appears in the recognized line, has
                // more than one word, and merging it would shrink the word count to exactly the
                // display size. Example: 3 recognized words, a 2-word part, display size 2: 3 - 2
                // + 1 = 2, so the 2 words are returned.
                if (stringResourceWholeLine.contains(match)) {
                        String[] split = match.split("\\s");
                        //如果匹配后split得到的数组大于1且资源文件数组长度-匹配后的数组长度+1==展示数组displayWords的长度，就取split后的字符串返回出去
                    if (split.length > 1 && stringsByWords.length - split.length + 1 ==
                            stringDisplaySize ) {
                        return split;
                        }
                }
            }
            // When no part qualifies, the "$"-separated parts themselves decide how many scores
            // are merged.
            return stringsAfterMatch;
        }

        @Override
        public void onStart(String text) {
            super.onStart(text);
            // The recording UI appears 200 ms after the recognizer reports start, posted on
            // recordIcon's queue.
            recordIcon.postDelayed(() -> showRecordingUi(), 200);
        }

        @Override
        public void onStop(int result, int ms, String[] Words, int[] scores, String message) {

            LevelLogger.logFileOnly("ASR","onStop ms=" + result + ",total=" + ms
                    + ",words:" + Arrays.toString(Words) + "\n scores:" + Arrays.toString(scores));
            collectEvent("CK_NEW_PREPARE_RECORDING", Arrays.toString(scores));
            // The value passed in as ms is used as the overall score from here on, and is compared
            // with the qualified threshold.
            int total = ms;
            // Merging runs in every mode, so onMultiStop also gets one score per displayed word.
            int[] newscores = mergeWordScores(Words, scores);
            LevelLogger.logFileOnly("ASR","onStop new score list" + Arrays.toString(newscores));
            // Cancels rather than stops, because the recognizer has already finished.
            setRecording(false, true);
            if (sourceType == MODE_HEAR) {
                updateHearIcon();
                // A result of -1 is treated as failure: the fail toast is shown and score, scores
                // and passed are left as they were.
                if (result != -1) {
                    score = total;
                    ReadAloudController.this.scores = newscores;
                    showScores(newscores);
                    if (audioItem != null) {
                        audioItem.commitSkipped();
                    }

                    // Passing sets passed and starts playback of the answer right away, and
                    // playbackCallback finishes the commit when that playback ends; a failing
                    // score only shows the retry tip.
                    if (total >= StudentAudioScoreColor.getScoreForQualified()) {
                        passed = true;
                        showPlayback();
                    } else {
                        PromptManager.showToast(ResourceUtil.getLocalizedString("course_task_tips_read"));
                    }
                } else {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("course_test_fail_tips"));
                }
            } else {
                // Other modes get the raw result code and the unmerged overall value, with no
                // threshold check here.
                onMultiStop(result, total, Words, newscores);
            }
        }

        @Override
        public void onVolume(double v) {
            super.onVolume(v);
            // Example: v = 45 gives 75, and v = 75 gives 100.
            int vol = (int) Math.min(v + 30, 100);
            if (leftVolumeBar != null)
                leftVolumeBar.pushBarLeft(vol);
            if (rightVolumeBar != null)
                rightVolumeBar.pushBarRight(vol);
        }
    };

    /**
     * Expects the sentence in SentenceParser's marked-up form; it must run before
     * startRecognition, which does nothing while displayWords or phonemes are null.
     */
    public void setScoreText(String o) {
        LevelLogger.logFileOnly("ASR", "需要打分的原始内容: " + o);

        textParser.parse(o);
        scoreTexts = textParser.getWords();
        LevelLogger.logFileOnly("ASR", "处理后的 mTxtsDisp = " + Arrays.toString(scoreTexts));
        phonemes = textParser.getExtras();
        LevelLogger.logFileOnly("ASR", "处理后的 " + " mPH = " + Arrays.toString(phonemes));
        // displayWords stays the same length as scoreTexts, so scores merged to
        // displayWords.length line up with the words shown.
        displayWords = new String[scoreTexts.length];

        for (int i = 0; i < scoreTexts.length; i++) {
            displayWords[i] = TaskTopicBean.removeColorFlag(scoreTexts[i]);
        }
        // Keyword views get the words with color markers still in them, which the existing note
        // says the scoring needs; null views in the list are skipped.
        for (int i = 0; i < keyWordViews.size(); i++) {
            KeyWordTextView kw = keyWordViews.get(i);
            if (kw != null) {
                // 去掉关键词设置
                kw.setWordsAndKeywords(scoreTexts, null);
            }
        }
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * isRecording is set before the item checks, and only a MODE_HEAR call with no topic turns it
     * back off.
     */
    public void startRecognition() {
        if (displayWords == null || phonemes == null)
            return;
        isRecording = true;

        if (audioItem == null)
            return;
        if (sourceType == MODE_HEAR && audioItem.topic == null) {
            isRecording = false;
            return;
        }

        // Records into the same file that setPlayback later plays: the topic's answer mp3 in
        // MODE_HEAR, localPath in other modes.
        final String path = sourceType == MODE_HEAR ?
                audioItem.getAnswerPath(audioItem.topic.id + ".mp3") :
                    localPath;

        StringBuilder s = new StringBuilder();
        for (String word : displayWords) {
            s.append(word+" ");
        }
        AsrController sm = AsrController.instance;
        // Any recognition still running is cancelled before the new one starts.
        sm.cancelAsr();
        String content = combineContent(displayWords,phonemes);
        // Type 1 is used only for a single word whose combined content has no space, hyphen or
        // "#"; a single word with a phonetic gets a "#" from combineContent and so uses type 3.
        int type = displayWords.length > 1 ? 3 :1;
        if(content.contains(" ") || content.contains("-")||content.contains("#")){
            type = 3;
        }
        LevelLogger.logFileOnly("ASR","type@" + type + " content:" + content);
        // The last argument is the volume bar scale from the current reference duration.
        sm.startAsr2(type, content, path, asrCallback,getBarScale());
    }

    /**
     * Pairs each word with its phonetic. Example: words ["hello", "world"], phonetics ["", "p"]
     * give "hello {world#p}".
     */
    private String combineContent(@NotNull String[] stringsTxt, @NotNull String[] stringsPh) {
        // When the arrays cannot be paired one to one, the parser's original text is sent with
        // every '^' turned into a space, or "" if there is no source text.
        if (stringsTxt.length != stringsPh.length || stringsTxt.length <= 0) {
            if(textParser!=null && !TextUtils.isEmpty(textParser.getSourceText())){
                LevelLogger.logFileOnly("ASR","combine.content:" + textParser.getSourceText().replace('^',' '));
                return textParser.getSourceText().replace('^',' ');
            }
            LevelLogger.logFileOnly("ASR","combine.content:");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stringsTxt.length; i++) {
            String txt = stringsTxt[i];
            String phonetic = stringsPh[i];
            // Words with an empty or null phonetic are sent as plain text.
            if (!TextUtils.isEmpty(phonetic)) {
                txt = "{" + txt + "#" + phonetic.trim() + "}";
            }
            sb = sb.append(txt + " ");
        }
        LevelLogger.logFileOnly("ASR","combine.content:" + sb.toString().trim());
        return sb.toString().trim();
    }

    /**
     * 向分数数组指定位置起，取n个元素，返回其平均
     *
     * @param scores
     * @param startAt
     * @param count
     * @return
     */
    private int averageScoreRange(int[] scores, int startAt, int count) {
        // Integer division truncates: 30 and 55 over 2 gives 42, not 42.5.
        int sum = 0;
        for (int i = 0; i < count; i++) {
            // The check tests startAt, not startAt + i, so a range running past the end of the
            // array still throws.
            if (startAt < scores.length)
                sum += scores[startAt + i];
        }
        // A count of 0 returns the single score at startAt instead of dividing by zero.
        if (count > 0)
            sum /= count;
        else
            sum = scores[startAt];
        return sum;
    }

    public void setRecordFile(File recFile) {
        recordFile = recFile;

    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * 显示波动条
     *
     * @param recording
     */
    protected void updateRecordUi(boolean recording) {
        // The wave bars are shown only while recording; when recording stops they are reset to
        // empty and hidden with INVISIBLE, so the layout keeps their space.
        if (recording) {
            if (recordIcon != null)
                recordIcon.setImageResource(R.drawable.icon_prep_btn_accomplish);
            if (rightVolumeView != null)
                rightVolumeView.setVisibility(View.VISIBLE);
            if (leftVolumeView != null)
                leftVolumeView.setVisibility(View.VISIBLE);
        } else {
            if (recordIcon != null)
                recordIcon.setImageResource(R.drawable.icon_prep_btn_voice);
            if (leftVolumeBar != null)
                leftVolumeBar.resetBars();
            if (rightVolumeBar != null)
                rightVolumeBar.resetBars();
            if (rightVolumeView != null)
                rightVolumeView.setVisibility(View.INVISIBLE);
            if (leftVolumeView != null)
                leftVolumeView.setVisibility(View.INVISIBLE);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTitleId(String uid) {
        titleId = uid;
    }

    public void setQidId(int uid) {
        qidId = String.valueOf(uid);
    }

    /**
     * Only non-empty ids are added to the event map; an empty map is still sent.
     */
    private void collectEvent(@NotNull String key, @Nullable String values) {
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(appointmentId))
            map.put("appointment_id", appointmentId);
        if (!TextUtils.isEmpty(titleId))
            map.put("title_id", titleId);
        if (!TextUtils.isEmpty(qidId))
            map.put("qid_id", qidId);
        // Removes the spaces that Arrays.toString adds, e.g. "[30, 80]" becomes "[30,80]".
        if (!TextUtils.isEmpty(values))
            map.put("score", values.replaceAll(", ", ","));
        DataCollect.onClickEvent(getContext(), key, map);
    }

    /**
     * 录音回放时的动画
     *
     * @param isPlaying
     */
    protected void updatePlayIcon(boolean isPlaying) {
        // setPlayback calls this before changing its own flag, so the comparison is with the
        // previous state; this method then sets isPlaying itself.
        if (this.isPlaying == isPlaying)
            return;

        if (isPlaying) {
            PlayAnimUtils.startAnimation(hearIcon, R.drawable.animation_play_hear_list);
            this.isPlaying = true;
        } else {
            PlayAnimUtils.stopAnimation(hearIcon);
            updateHearIcon();
            this.isPlaying = false;
        }
    }

    /**
     * 音量条的基准比例
     *
     * @return
     */
    private float getBarScale() {
        // The scale is 2.5 per second of reference audio (e.g. 8 s gives 20); until a reference
        // has started, the fixed value 20 is used.
        return duration > 0 ? duration * 2.5f : 20f;
    }

    /**
     * Sets hearIcon to gray when the recorded file is missing or empty and to yellow otherwise; it
     * changes nothing before views are bound or while no record file is set.
     */
    protected void updateHearIcon() {
        if (rootView == null) {
            return;
        }
        if (recordFile == null) {
            return;
        }
        if (recordFile == null || !recordFile.exists() || recordFile.length() <= 0) {
            if (hearIcon != null)
                hearIcon.setImageResource(R.drawable.icon_play_hear_gray);
            return;
        }
        if (hearIcon != null)
            hearIcon.setImageResource(R.drawable.icon_paly_hear_yellow);
    }


    /**
     * 播放参考音时的动画
     *
     * @param isHearing
     */
    protected void updateHornIcon(boolean isHearing) {
        // Unlike updatePlayIcon, this never writes isHearing; setHearPlaying updates the flag
        // after calling it.
        if (this.isHearing == isHearing)
            return;

        if (isHearing) {
            PlayAnimUtils.startAnimation(playIcon, R.drawable.animation_play_horn_list);
        } else {
            PlayAnimUtils.stopAnimation(playIcon);
            if (playIcon != null)
                playIcon.setImageResource(R.drawable.icon_play_horn_3);
        }
    }

    /**
     * 取消进度条
     *
     * @param progress
     */
    protected void hideProgress(final ProgressBar progress) {
        // The bar is hidden 100 ms later, and only if it is visible when this is called.
        if (progress == null)
            return;

        if (progress.getVisibility() == View.VISIBLE)
            progress.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progress != null)
                        progress.setVisibility(View.INVISIBLE);
                }
            }, 100);
    }

    /**
     * 保存秒数变化
     *
     * @param mSeconds
     */
    private void setDuration(float mSeconds) {
        // Written only from hearCallback, so getBarScale uses the length of the last reference
        // audio played.
        this.duration = mSeconds;
    }

    /**
     * 试听结果回调
     */
    public void onHearDone() {

    }

    /**
     * 回放结果回调
     */
    public void onPlaybackDone() {

    }

    /**
     * 非听读模式下的评分结果回调
     */
    public void onMultiStop(int result, double ms, String[] Words, int[] scores) {

    }

    /**
     * 语音试听
     */
    public void resetAll() {
        // Stops recording and playback, then switches the reference audio to the opposite of its
        // current state.
        setRecording(false, true);
        setPlayback(false, true);
        setHearPlaying(!isHearing, true);
    }

    /**
     * 录音回放
     */
    public void showPlayback() {
        // Switches playback of the learner's answer on or off after stopping the other two, and
        // logs the playback event each time it is called.
        setHearPlaying(false, true);
        setRecording(false, true);
        setPlayback(!isPlaying, true);
        collectEvent("CK_NEW_PREPARE_PLAYBACK", null);
    }

    /**
     * 录音
     */
    public void pauseRecord() {
        setHearPlaying(false, true);
        setPlayback(false, true);
        // Switches recording on or off; the off path uses cancel false, so the recognizer is
        // stopped and its result is still delivered to onStop.
        if (!isRecording)
            setRecording(true, false);
        else
            setRecording(false, false);
    }

    /**
     * Each registered view gets the same array, so it should have one entry per displayed word, as
     * produced by mergeWordScores.
     */
    public void showScores(int[] textScores) {
        for (int i = 0; i < keyWordViews.size(); i++) {
            KeyWordTextView kw = keyWordViews.get(i);
            if (kw != null) {
                kw.setScore(textScores);
                kw.renderScored(false);
            }
        }
    }

    public void setHearIcon(boolean isSelected) {
        int res = isSelected ? R.drawable.icon_paly_hear_yellow
                : R.drawable.icon_play_hear_gray;
        if (hearIcon != null)
            hearIcon.setImageResource(res);
    }

    /**
     * The record UI is updated before the early return, so the icon and bars match the request
     * even when the flag already does.
     */
    protected void setRecording(boolean recording, boolean cancel) {
        updateRecordUi(recording);
        if (recording == isRecording)
            return;

        if (recording) {
            startRecognition();
        } else {
            updateRecordUi(false);
            // cancel true discards the recognizer session; otherwise stopAsr runs 300 ms later, so
            // the result arrives through onStop.
            if (cancel) {
                AsrController.instance.cancelAsr();
            } else {
                recordIcon.postDelayed(AsrController.instance::stopAsr, 300);
            }
            isRecording = false;
        }
    }

    public Context getContext() {
        return context;
    }

    public void addKeyWordView(KeyWordTextView label) {
        keyWordViews.add(label);
    }
}
