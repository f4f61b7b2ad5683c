/*
 * Runs the picture read-aloud tasks (types 8201 and 8102): it shows a topic picture, plays the
 * model audio and records and scores the learner's reading through the inherited audioPlayer.
 * initView inflates the layout, binds the views and then hands them to the player, so the player
 * exists before any topic is shown. For each topic, prepareView loads the picture, points the
 * player at the content audio and score text, restores earlier scores or clears them, and resets
 * recording to a per-topic mp3 file. getAnswer turns the player's score into a pass/fail result on
 * the host's shared answer object.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.StudentAudioScoreColor;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;
import com.gardenor.coursedetail.drawable.RoundedImageTarget;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.hybird.util.AudioPlayerManager;

/**
 * 配图朗读，看图跟读 <br>
 * <br>
 */
@NBSInstrumented
public class PicRepeatTaskManager extends BaseAudioTask {
    /**
     * Type codes this manager handles, checked against a topic's type.
     */
    public static final String[] taskTypes = new String[]{
            "8201", "8102"
    };
    private RecycleImageView picImage;
    private KeyWordTextView wordText;
    private RelativeLayout recordLayout;
    private String label;
    private String tag;
    /**
     * Content shown last; kept across topics so a topic without content reuses the previous
     * picture and audio.
     */
    private TaskTopicBean.ContentBean content = null;

    public PicRepeatTaskManager(Context context, String url, String sessionId) {
        super(context, url, sessionId);
    }

    @Override
    protected boolean isOptional() {
        return false;
    }

    @Override
    protected void initView() {
        this.view = View.inflate(this.context, R.layout.fragment_task_pic_repeat, null);
        // Order matters: bindLayout reads picImage and wordText, which bindViews fills in.
        bindViews();
        bindLayout();
    }

    @Override
    public void reset() {
        super.reset();
        if (this.wordText != null) {
            this.wordText.clearData();
        }
        if (this.audioPlayer != null) {
            audioPlayer.resetState();
        }
    }

    @Override
    public TaskAnswerBean getAnswer() {
        // A score at or above the qualifying threshold counts as done (1); a missing player or a
        // lower score gives 0. The raw scores are then copied onto the same answer object that is
        // returned.
        if (this.audioPlayer != null && audioPlayer.score >= StudentAudioScoreColor.getScoreForQualified()) {
            taskHost.updateAnswer(1);
        } else {
            taskHost.updateAnswer(0);
        }
        if (this.audioPlayer != null) {
            this.taskHost.answer.scores = this.audioPlayer.scores;
            this.taskHost.answer.total = this.audioPlayer.score;
        }
        return this.taskHost.answer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();
        // Tapping the picture and tapping the play area both reset the player to its starting
        // state.
        if (viewId == R.id.mIvImage || viewId == R.id.mRlPLay) {
            if (this.audioPlayer != null) {
                this.audioPlayer.resetAll();
            }
        } else if (viewId == R.id.mRlRec) {
            if (this.audioPlayer != null) {
                audioPlayer.pauseRecord();
            }
        } else if (viewId == R.id.mRlBkPlay) {
            if (this.audioPlayer != null) {
                this.audioPlayer.showPlayback();
            }
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void prepareView() {
        super.prepareView();
        TaskTopicBean topic = taskHost.topic;
        if (topic == null) {
            return;
        }
        // 新题目没有内容时沿用上一次的内容
        if (topic.content != null) {
            this.content = topic.content;
        }

        if (this.content != null) {
            // The picture is drawn with 10dp radii on all four corners, loaded from the host's
            // cache file for the content's picture name.
            new RoundedImageTarget().into(this.picImage)
                    .setRadii(ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(10))
                    .loadFile(this.context, taskHost.getCacheFile(this.content.picture));

            if (this.audioPlayer != null) {
                // The content audio serves as the session id and as the player's audioUrl, and
                // content.value is the reference text scored against.
                audioPlayer.setSessionId(this.content.audio);
                audioPlayer.setTitleId(this.taskHost.topic.id);
                audioPlayer.setQidId(this.taskHost.topic.index);
                this.audioPlayer.setScoreText(content.value);
            }
            TaskAnswerBean answer = this.taskHost.answer;
            // An answer with isDone of 1 or more already has scores, so they are shown again;
            // otherwise the word text's scored colouring is cleared.
            if (answer != null && answer.isDone >= 1) {
                if (this.audioPlayer != null) {
                    this.audioPlayer.showScores(answer.scores);
                }
            } else {
                this.wordText.renderScored(false);
            }
            if (this.audioPlayer != null) {
                this.audioPlayer.audioUrl = this.content.audio;
            }
        }

        // Any URL playback still running is stopped before the recorder is reset for the new
        // topic.
        AudioPlayerManager.getInstance().stopUrlPlayer();
        if (this.audioPlayer != null) {
            // Each topic records to its own file named after the topic id, for example topic 12
            // records to 12.mp3.
            audioPlayer.setRecordFile(this.taskHost.getAnswerFile(this.taskHost.topic.id + ".mp3"));
            audioPlayer.updateHearIcon();
            audioPlayer.resetAll();
        }
    }

    protected void bindLayout() {
        // In landscape the picture is set to a 250dp square with a 10dp top margin; portrait keeps
        // the layout's own size.
        if (taskHost.isLandscape()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picImage.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dipToPx(10);
            layoutParams.width = ScreenUtils.dipToPx(250);
            layoutParams.height = ScreenUtils.dipToPx(250);
            picImage.setLayoutParams(layoutParams);
        }
        audioPlayer.init(taskHost, view);
        // Registering the word view lets the player colour the keywords when scores arrive.
        audioPlayer.addKeyWordView(wordText);
    }

    protected void bindViews() {
        this.picImage = (RecycleImageView) this.view.findViewById(R.id.mIvImage);
        this.wordText = (KeyWordTextView) this.view.findViewById(R.id.mTvWord);
        this.recordLayout = (RelativeLayout) this.view.findViewById(R.id.mRlRec);
        ResourceUtil.setText(view.findViewById(R.id.mTvTaskPic), "course_task_title_02");
    }

}
