/*
 * Drives a picture-based repeat-after-me task: each example sentence of the topic is listed as a
 * row, and the selected row hosts a shared recording control view. prepareView reads the examples
 * and calls loadTaskData, which parses every sentence, restores earlier scores, attaches the
 * adapter and selects the current row. Selecting a row configures the ReadAloudController built in
 * initPlayer and starts the original audio. The controller's score callback stores sentence and
 * word scores; a qualifying score replays the recording, and the end of that playback either
 * commits the task once every sentence qualifies or moves to the next row. Clicks on the play,
 * record and replay buttons switch these modes through playMode and the qualified flag.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.StudentAudioScoreColor;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.drawable.RoundedImageTarget;
import com.gardenor.coursedetail.util.SentenceParser;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 看图跟读子任务
 */
@NBSInstrumented
public class DialogueRepeatFragment extends BaseAudioTask {

    /**
     * 任务类型
     */
    public static final String[] TASK_TYPE_IDS = new String[]{
            "8401", "8402"
    };
    /**
     * playMode is set to STATE_ACTIVE by a record click, and advanceToNext only moves to the next
     * sentence in that mode.
     */
    private static final int STATE_ACTIVE = 1;
    private static final int STATE_IDLE = 0;
    private ListView recordList;
    // 页面视图
    private View dubExeView;
    private RecycleImageView picView;
    private View spaceView;
    /**
     * Filled by buildSentenceTexts with each sentence's parsed words, each followed by one space.
     */
    private ArrayList<String> sentenceTexts = new ArrayList<>();
    /**
     * One score per sentence, indexed like egsList; -1 marks a sentence not yet scored, so it
     * fails isAllQualified.
     */
    private int[] sentenceScores;
    /**
     * Per-sentence word scores; a row stays null until that sentence is scored, and it is passed
     * as is to applyScores.
     */
    private int[][] wordScores;
    private DubItemAdapter adapter;
    private DisplayImageOptions imageOptions;
    /**
     * Set only by a qualifying score in onScoreResult and cleared by advanceToNext or reset, so
     * the task is committed at most once per qualifying score.
     */
    private boolean qualified = false;
    private int currentIndex = 0;
    private TaskTopicBean.EgsBean currentEgs;
    /**
     * sentenceWords, sentencePhonetics and sentenceColoredWords are parallel to egsList and built
     * in loadTaskData; sentenceWords is the colored words with their color flags removed.
     */
    private String[][] sentenceWords;
    private String[][] sentencePhonetics;
    private String[][] sentenceColoredWords;
    private SentenceParser textSplitter = new SentenceParser();
    /**
     * Set by updateItem to the row now showing the current sentence, so a score result can recolor
     * its text without a full list refresh.
     */
    private SentenceViewHolder currentHolder;
    private KeyWordTextView currentText;
    // 播放相关
    private int playMode = 0; // 1=录音后自动进入下一句
    /**
     * Holds the result of BaseTask.indexOf for the topic type against TASK_TYPE_IDS; loadTaskData
     * hides the picture and shows the spacer only when it is 1.
     */
    private int layoutMode = 0;
    private ArrayList<TaskTopicBean.EgsBean> egsList;

    public DialogueRepeatFragment(Context context, String taskType, String taskTitle) {
        super(context, taskType, taskTitle);
    }

    private void resetViews() {
    }

    /**
     * Must run after view is inflated in initView, since every lookup reads this.view; the
     * execution view is created once here and moved between rows later.
     */
    private void bindViews() {
        // 绑定录音列表视图
        recordList = (ListView) this.view.findViewById(R.id.mLvRecord);
        // 绑定图片视图
        picView = (RecycleImageView) this.view.findViewById(R.id.mIvPic);
        // 绑定空视图
        spaceView = this.view.findViewById(R.id.mViewSpace);

        // 绑定任务执行视图
        dubExeView = View.inflate(this.context, R.layout.item_task_dub_exe, null);

        // 绑定音频播放控制器
        this.audioPlayer.bind(this.taskHost, dubExeView, 1);
    }

    /**
     * Uses its own parser so the shared textSplitter state is left alone; for a sentence parsed
     * into "Hi" and "there" the text becomes "Hi there " with a trailing space.
     */
    private void buildSentenceTexts() {
        sentenceTexts.clear();
        SentenceParser parser = new SentenceParser();
        for (int i = 0; i < egsList.size(); i++) {
            StringBuilder sb = new StringBuilder();
            parser.parse(egsList.get(i).say);
            String[] words = parser.getWords();
            for (int j = 0; j < words.length; j++) {
                sb.append(words[j]).append(' ');
            }
            sentenceTexts.add(sb.toString());
        }
    }

    /**
     * Stops all audio first, even when the index is out of range; then points the controller at
     * the chosen sentence, redraws the list and starts its original audio.
     */
    private void selectIndex(int index) {
        resetControls();

        // advanceToNext calls this with ++currentIndex, so past the end the counter is stepped
        // back: with 3 sentences and currentIndex 2, the call with 3 leaves currentIndex at 2.
        if (index >= sentenceWords.length) {
            currentIndex--;
            return;
        }

        // 释放之前的View资源
        View prevView = recordList.getChildAt(currentIndex);
        // Detaches the shared execution view from the previously current row before the index
        // changes, so it can be added to the new row by updateItem.
        if (prevView != null) {
            SentenceViewHolder holder = (SentenceViewHolder) prevView.getTag();
            if (holder != null) {
                holder.clearAvatar();
            }
        }

        currentIndex = index;
        currentEgs = egsList.get(currentIndex);

        // 配置音频控制器参数
        if (audioPlayer != null) {
            audioPlayer.setSessionId(currentEgs.audio);
            audioPlayer.setTitleId(taskHost.topic.id);
            audioPlayer.setQidId(taskHost.topic.index);
            // The recording file and the local path are both named "<topicId>_<index>.mp3", which
            // is the same file onClick checks before replaying.
            audioPlayer.recordFile = taskHost.getAnswerFile(taskHost.topic.id + "_" + index + ".mp3");
            audioPlayer.audioUrl = currentEgs.audio;
            audioPlayer.localPath = taskHost.getAnswerPath(taskHost.topic.id + "_" + currentIndex + ".mp3");
            // The controller receives the flag-free words and the phonetics of this sentence only,
            // matching the audio it is about to score.
            audioPlayer.displayWords = sentenceWords[currentIndex];
            audioPlayer.phonemes = sentencePhonetics[currentIndex];
        }

        // 刷新UI显示
        adapter.notifyDataSetChanged();
        recordList.setSelection(currentIndex);
        this.playCurrent();
    }

    /**
     * 加载当前任务的基础数据
     */
    private void loadTaskData() {
        // The second egsList null check repeats the first; only the range check on currentIndex
        // adds a case.
        if (view == null || egsList == null) {
            return;
        }
        if (egsList == null || currentIndex >= egsList.size()) {
            return;
        }
        currentEgs = egsList.get(currentIndex);
        // Reusing the answer's arrays means later score writes in onScoreResult change the
        // answer's arrays directly.
        if (this.taskHost.answer != null) {
            sentenceScores = this.taskHost.answer.sentencesScores;
            wordScores = this.taskHost.answer.wordScores;
        }
        if (sentenceScores == null) {
            sentenceScores = new int[egsList.size()];
            Arrays.fill(sentenceScores, -1);
        }
        if (wordScores == null) {
            wordScores = new int[egsList.size()][];
        }

        // 预处理每个句子的音标、带颜色词、纯词
        this.sentencePhonetics = new String[egsList.size()][];
        this.sentenceColoredWords = new String[egsList.size()][];
        this.sentenceWords = new String[egsList.size()][];
        // Each sentence is parsed once here; getExtras supplies the phonetics and getWords the
        // colored words from the same parse.
        for (int i = 0; i < egsList.size(); i++) {
            this.textSplitter.parse(egsList.get(i).say);
            this.sentencePhonetics[i] = this.textSplitter.getExtras();
            this.sentenceColoredWords[i] = this.textSplitter.getWords();
            this.sentenceWords[i] = new String[this.sentenceColoredWords[i].length];
            for (int j = 0; j < this.sentenceColoredWords[i].length; j++) {
                this.sentenceWords[i][j] = TaskTopicBean.removeColorFlag(this.sentenceColoredWords[i][j]);
            }
        }

        // 设置句子列表适配器
        adapter = new DubItemAdapter();
        recordList.setAdapter(adapter);

        // 构建句子文本列表
        buildSentenceTexts();

        // 显示当前句子
        this.selectIndex(currentIndex);

        // 显示题目图片
        if (this.taskHost.topic.content != null) {
            if (layoutMode == 1) {
                ViewUtils.findViewAndSetVisibility(view, R.id.mIvPic, View.GONE);
                ViewUtils.findViewAndSetVisibility(view, R.id.mViewSpace, View.VISIBLE);
            } else {
                ViewUtils.findViewAndSetVisibility(view, R.id.mViewSpace, View.GONE);
                ViewUtils.findViewAndSetVisibility(view, R.id.mIvPic, View.VISIBLE);

                RoundedImageTarget imgTarget = new RoundedImageTarget().into(picView);
                // Only the two top corners are rounded, with a 5 dp radius.
                float cornerRadius = ScreenUtils.dipToPx(5);
                imgTarget.setRadii(cornerRadius, cornerRadius, 0, 0);
                imgTarget.loadFile(this.context, this.taskHost.getCacheFile(this.taskHost.topic.content.picture));
            }
        }

        // 刷新当前句状态
        refreshStatus(currentIndex);
    }

    /**
     * Called when recording playback finishes; commits with result 1 once every sentence
     * qualifies, otherwise in record mode moves to the next sentence unless the answer's isDone is
     * 2.
     */
    public void advanceToNext() {
        if (this.qualified && isAllQualified()) {
            this.qualified = false;
            this.taskHost.playResultSound(1);
            this.taskHost.commitResult(1);
        } else if (this.playMode == STATE_ACTIVE && this.taskHost.answer != null) {
            if (this.taskHost.answer.isDone != 2) {
                this.selectIndex(++currentIndex);
            }
        }
    }

    public void onRecordStopped() {
    }

    /**
     * 处理录音评测回调
     *
     * @param resultCode  评测结果码(-1为失败)
     * @param sentenceScore  句子整体分数
     * @param wordArray  单词列表
     * @param wordScoreArray  词维度分值列表
     */
    public void onScoreResult(int resultCode, double sentenceScore, String[] wordArray, int[] wordScoreArray) {
        // Runs for failures too, so the hear icon is refreshed whatever the result code.
        refreshStatus(this.currentIndex);

        if (resultCode != -1) {
            if (sentenceScores != null && sentenceScores.length > this.currentIndex) {
                // The cast truncates, so a score of 79.9 is stored as 79 and compared as such
                // later in isAllQualified.
                sentenceScores[this.currentIndex] = (int) sentenceScore;
            }
            if (wordScores != null && wordScores.length > this.currentIndex) {
                wordScores[this.currentIndex] = wordScoreArray;
            }

            if (currentHolder != null) {
                currentHolder.applyScores(currentText, wordScoreArray);
            }

            this.taskHost.commitSkipped();
            // The raw double is compared here, so 79.9 can pass this check while the stored 79
            // fails isAllQualified against a threshold of 79.5.
            if (sentenceScore >= StudentAudioScoreColor.getScoreForQualified()) {
                this.qualified = true;
                // Replaying the recording leads to onPlaybackDone and then advanceToNext, which
                // decides between committing and moving on.
                this.playRecordedAudio();
            } else {
                this.showToast(ResourceUtil.getLocalizedString("course_task_tips_read"));
            }
        } else {
            PromptManager.showToast(ResourceUtil.getLocalizedString("course_test_fail_tips"));
        }
    }

    /**
     * 检查所有句子是否都已达标
     * @return 是否达标
     */
    public boolean isAllQualified() {
        // Returns true for an empty score array because the loop never runs; null means data was
        // never loaded.
        if (this.sentenceScores == null) {
            return false;
        }
        for (int i = 0; i < this.sentenceScores.length; i++) {
            if (this.sentenceScores[i] < StudentAudioScoreColor.getScoreForQualified()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 播放句子音频
     */
    public void playCurrent() {
        // Stops recording and recording playback, then toggles the original audio from the
        // controller's isHearing flag, so a second press stops it.
        this.setPlayAllState(false, true);
        this.setRecordingState(false, true);
        if (this.audioPlayer != null) {
            this.setPlaybackState(!this.audioPlayer.isHearing, true);
        }
    }

    /**
     * 设置原音播放状态
     */
    protected void setPlaybackState(boolean playing, boolean autoAdvance) {
        // Without a current sentence there is no audio to play, so the request is ignored.
        if (currentEgs == null) {
            return;
        }
        if (audioPlayer != null) {
            audioPlayer.setHearPlaying(playing, autoAdvance);
        }
    }

    /**
     * 设置录音回放状态
     */
    protected void setRecordingState(boolean playing, boolean autoAdvance) {
        if (audioPlayer != null) {
            audioPlayer.setPlayback(playing, autoAdvance);
        }
    }

    /**
     * 设置录音状态
     */
    protected void setPlayAllState(boolean playing, boolean autoAdvance) {
        // Despite the method name, this drives the controller's recording through setRecording.
        if (audioPlayer != null) {
            audioPlayer.setRecording(playing, autoAdvance);
        }
    }

    /**
     * 刷新任务状态
     * @param index 句子索引
     */
    protected void refreshStatus(int index) {
        // The index is not used; only the hear icon is refreshed, and nothing happens until a
        // topic is loaded.
        if (taskHost.topic == null) {
            return;
        }

        if (audioPlayer != null) {
            audioPlayer.updateHearIcon();
        }
    }

    /**
     * 重置所有控制
     */
    public void resetControls() {
        // Sends false with auto advance to all three controller states, leaving no audio or
        // recording running.
        this.setPlayAllState(false, true);
        this.setRecordingState(false, true);
        this.setPlaybackState(false, true);
    }

    /**
     * 播放录音
     */
    protected void playRecordedAudio() {
        // Toggles replay of the learner's recording from isPlaying after stopping the original
        // audio and recording.
        this.setPlaybackState(false, true);
        this.setPlayAllState(false, true);
        if (this.audioPlayer != null) {
            this.setRecordingState(!this.audioPlayer.isPlaying, true);
        }
    }

    @Override
    protected boolean isOptional() {
        return false;
    }

    @Override
    protected void initView() {
        view = View.inflate(this.context, R.layout.fragment_task_dialogue_repeat, null);
        this.bindViews();
    }

    @Override
    public void onResult(int requestCode, int resultCode, Object object) {
        super.onResult(requestCode, resultCode, object);
    }

    @Override
    public void reset() {
        // Clearing the arrays means loadTaskData must run again before the adapter draws rows, as
        // updateItem reads sentenceScores by position.
        super.reset();
        this.qualified = false;
        this.currentIndex = 0;
        this.sentenceScores = null;
        this.wordScores = null;
        this.sentenceWords = null;
        this.sentenceColoredWords = null;
        this.sentencePhonetics = null;
        if (this.audioPlayer != null) {
            this.audioPlayer.resetState();
        }
        this.playMode = 0;
        this.layoutMode = 0;
        this.resetControls();
    }

    @Override
    public TaskAnswerBean getAnswer() {
        // Updates the answer status with 1 or 0 first, then stores this fragment's score arrays
        // into the answer by reference.
        if (this.isAllQualified()) {
            this.taskHost.updateAnswer(1);
        } else {
            this.taskHost.updateAnswer(0);
        }

        TaskAnswerBean answer = this.taskHost.answer;
        answer.sentencesScores = this.sentenceScores;
        answer.wordScores = this.wordScores;
        return answer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();
        // The play and replay buttons set playMode to 0, so their playback never advances to the
        // next sentence.
        if (viewId == R.id.mRlPLay) {
            this.playMode = 0;
            this.playCurrent();
        } else if (viewId == R.id.mRlRec) {
            this.onRecordClick();
        } else if (viewId == R.id.mRlBkPlay) {
            this.playMode = 0;
            File answerFile = this.taskHost.getAnswerFile(this.taskHost.topic.id + "_" + currentIndex + ".mp3");
            // Replays only when a non-empty recording file for the current sentence exists.
            if (answerFile != null && answerFile.exists() && answerFile.length() > 0) {
                this.playRecordedAudio();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 处理录音按钮点击
     */
    private void onRecordClick() {
        // Record mode lets the end of the later recording replay advance to the next sentence;
        // auto advance is passed as false for the recording itself.
        this.playMode = STATE_ACTIVE;
        this.setPlaybackState(false, true);
        this.setRecordingState(false, true);
        if (this.audioPlayer != null && !this.audioPlayer.isRecording) {
            this.setPlayAllState(!this.audioPlayer.isRecording, false);
        } else {
            this.setPlayAllState(false, false);
        }
    }

    @Override
    public void prepareView() {
        super.prepareView();
        if (this.taskHost.topic == null) {
            return;
        }
        if (this.taskHost.topic.content != null) {
            // egsList keeps its previous value when the topic has no content, and loadTaskData
            // returns early if it is still null.
            egsList = this.taskHost.topic.content.egs;
        }
        layoutMode = BaseTask.indexOf(TASK_TYPE_IDS, this.taskHost.topic.type);
        imageOptions = ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_task_default_photo, ScreenUtils.dipToPx(200));

        loadTaskData();
        // 按 16:9 调整图片尺寸
        if (picView.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams params = picView.getLayoutParams();
            params.width = (int) (AppDeviceInfo.screenShortSide - ScreenUtils.dipToPx(13) * 2 - ScreenUtils.dipToPx(5) * 2);
            params.height = params.width * 9 / 16;
            picView.setLayoutParams(params);
        }
    }

    @Override
    public void initPlayer(String orderId, String courseCode) {
        // The anonymous controller routes playback end to advanceToNext, original audio end to
        // onRecordStopped and scoring end to onScoreResult, each after the base handling.
        audioPlayer = new ReadAloudController(this.context) {
            @Override
            public void onPlaybackDone() {
                super.onPlaybackDone();
                DialogueRepeatFragment.this.advanceToNext();
            }

            @Override
            public void onHearDone() {
                super.onHearDone();
                DialogueRepeatFragment.this.onRecordStopped();
            }

            @Override
            public void onMultiStop(int resultCode, double sentenceScore, String[] wordArray, int[] wordScoreArray) {
                super.onMultiStop(resultCode, sentenceScore, wordArray, wordScoreArray);
                DialogueRepeatFragment.this.onScoreResult(resultCode, sentenceScore, wordArray, wordScoreArray);
            }
        };
        audioPlayer.setAppointmentId(orderId);
        audioPlayer.setContentId(courseCode);
    }

    /**
     * 句子列表适配器
     */
    public class DubItemAdapter extends BaseAdapter {
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // A null example list gives an empty list instead of failing before data is loaded.
            return egsList == null ? 0 : egsList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SentenceViewHolder holder;
            // Standard holder reuse: a new row inflates the layout and stores its holder in the
            // tag, a recycled row reads it back.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_task_dub, null);
                holder = new SentenceViewHolder();
                holder.initViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SentenceViewHolder) convertView.getTag();
            }
            holder.updateItem(position);
            return convertView;
        }
    }

    /**
     * 句子项
     */
    @NBSInstrumented
    public class SentenceViewHolder implements View.OnClickListener {
        public int position;
        private View itemView;
        private View dotView;
        private RecycleImageView avatarView;
        private TextView indexLabel;
        private TextView sentenceCount;
        private KeyWordTextView enTextView;
        private KeyWordTextView curEnTextView;
        private TaskTopicBean.EgsBean egs;
        private View avatarLayer;

        private void initViews(View view) {
            this.itemView = view;
            this.enTextView = (KeyWordTextView) view.findViewById(R.id.mTvEn);
            this.curEnTextView = (KeyWordTextView) view.findViewById(R.id.mTvCurEn);
            this.sentenceCount = (TextView) view.findViewById(R.id.mTvSentensCount);
            this.indexLabel = (TextView) view.findViewById(R.id.mTvSentensIdx);
            this.avatarView = (RecycleImageView) view.findViewById(R.id.mIvIcon);
            this.avatarLayer = view.findViewById(R.id.mIvIconLayer);
            this.dotView = view.findViewById(R.id.mIvDot);
            view.setOnClickListener(this);
            enTextView.setOnClickListener(this);
            this.enTextView.setColors(-14306011, -13421773, -41378);
        }

        private void clearAvatar() {
            ViewUtils.moveViewToGroup(dubExeView, null, null);
        }

        /**
         * Reads sentenceScores and wordScores by position, so it needs loadTaskData to have filled
         * both arrays for this position.
         */
        private void updateItem(int position) {
            this.position = position;
            this.egs = egsList.get(position);
            int score = sentenceScores[position];

            // 设置句子文本（带颜色高亮）
            enTextView.setWordsAndKeywords(sentenceColoredWords[this.position], null);
            curEnTextView.setWordsAndKeywords(sentenceColoredWords[position], null);

            int avatarMarginLeft = 0;
            // The current row shows a counter such as "2" and "/5", gets the execution view and
            // white background, and uses 25 dp dark text with the word scores.
            if (position == currentIndex) {
                // 当前选中的句子
                sentenceCount.setText("/" + egsList.size());
                indexLabel.setText("" + (position + 1));
                sentenceCount.setVisibility(View.VISIBLE);
                indexLabel.setVisibility(View.VISIBLE);

                //将录音执行视图添加到当前句子项
                ViewUtils.moveViewToGroup(dubExeView, (ViewGroup) itemView, null);
                // Recorded so onScoreResult can color the current sentence's words as soon as a
                // score arrives.
                currentHolder = SentenceViewHolder.this;
                currentText = curEnTextView;
                itemView.setBackgroundColor(Color.WHITE);

                //刷新当前句状态
                refreshStatus(position);

                //隐藏头像遮罩
                avatarLayer.setVisibility(View.INVISIBLE);
                curEnTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                curEnTextView.setTextColor(0xFF1E1E1E);

                //设置单词分数
                applyScores(curEnTextView, wordScores[position]);

                enTextView.setVisibility(View.GONE);
                curEnTextView.setVisibility(View.VISIBLE);
            } else {
                // 非当前选中的句子
                sentenceCount.setVisibility(View.GONE);
                indexLabel.setVisibility(View.GONE);

                ViewGroup linear = (ViewGroup) this.itemView;
                // A row holding two children still carries the execution view from an earlier
                // current position, so it is moved out before this row is shown as inactive.
                if (linear.getChildCount() == 2) {
                    ViewUtils.moveViewToGroup(dubExeView, null, null);
                }
                itemView.setBackgroundColor(0xFFF9F9F9);

                //显示头像遮罩
                avatarLayer.setVisibility(View.VISIBLE);
                enTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                enTextView.setTextColor(0xFF999999);

                //设置单词分数
                applyScores(enTextView, wordScores[position]);

                enTextView.setVisibility(View.VISIBLE);
                curEnTextView.setVisibility(View.GONE);
            }

            // The dot margin depends on the avatar: 0 when one is shown, 10 dp when the sentence
            // has an empty avatar and 20 dp when the sentence itself is missing.
            if (this.egs != null) {
                if (TextUtils.isEmpty(this.egs.avatar)) {
                    this.avatarLayer.setVisibility(View.GONE);
                    this.avatarView.setVisibility(View.GONE);
                    avatarMarginLeft = ScreenUtils.dipToPx(10);
                } else {
                    // 加载头像
                    this.avatarView.setVisibility(View.VISIBLE);
                    // The avatar is loaded from the locally cached file through a file URI, using
                    // the rounded options built in prepareView.
                    this.avatarView.displayImage3("file://" + taskHost.getCacheFile(this.egs.avatar), imageOptions);
                }
            } else {
                this.avatarLayer.setVisibility(View.GONE);
                this.avatarView.setVisibility(View.GONE);
                avatarMarginLeft = ScreenUtils.dipToPx(20);
            }

            // 调整小圆点位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dotView.getLayoutParams();
            layoutParams.setMarginStart(avatarMarginLeft);
            dotView.setLayoutParams(layoutParams);
        }

        /**
         * 设置分值颜色
         */
        public void applyScores(KeyWordTextView textView, int[] wordScores) {
            // A null array is passed through as is for sentences not yet scored; the second call
            // redraws the text with those scores.
            textView.setScore(wordScores);
            textView.renderScored(false);
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            v.getId();
            // Tapping a row or its text selects that sentence, which stops any audio and starts
            // the tapped sentence's original audio.
            taskHost.removeAction(20304);
            selectIndex(position);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
