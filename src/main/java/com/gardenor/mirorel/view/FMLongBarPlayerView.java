/*
 * Long bar mini player that shows the lesson's title, level and unit, a circular progress view and
 * previous, play/pause and next buttons. On top of the base class it fills the texts in
 * onLessonBound and drives the progress. A lesson change queues the base cover update and then a
 * reset to zero, and each progress callback is posted and turned into a whole percentage. A click
 * on the panel records an analytics event and opens MiroRelActivity, while the buttons call the
 * manager's toggle, previous and next.
 */
package com.gardenor.mirorel.view;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.mirorel.R;
import com.gardenor.mirorel.activity.MiroRelActivity;
import com.gardenor.mirorel.bean.FMModels;
import com.gardenor.mirorel.widget.ArcProgressView;

/**
 * 长条播放器 View
 * <p>
 * 显示课程信息、进度、播放控制
 * 支持:
 * - 课程切换时重置进度
 * - 进度同步
 */
@NBSInstrumented
public class FMLongBarPlayerView extends FMBasePlayerView {

    private static final String TAG3 = "FMLongBarPlayerView";
    // 视图组件
    private ImageView prevButton;
    private ImageView nextButton;
    private TextView titleView;
    private TextView levelView;
    private TextView unitView;
    private ArcProgressView progressView;

    public FMLongBarPlayerView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.fm_mini_player_long, this, true);
    }

    @Override
    protected void bindExtraViews() {
        // Looked up on each attach; any id missing from the layout leaves its field null and that
        // part of the bar is skipped.
        titleView = findViewById(R.id.tv_lesson_title);
        levelView = findViewById(R.id.tv_level);
        unitView = findViewById(R.id.tv_unit);
        prevButton = findViewById(R.id.btn_previous);
        nextButton = findViewById(R.id.btn_next);
        progressView = findViewById(R.id.progress_circle);
    }

    @Override
    protected void bindListeners() {
        // 点击整个面板展开到全屏
        View miniPlayerLayout = findViewById(R.id.layout_mini_player);
        // Without this panel the bar has no way to open the full player.
        if (miniPlayerLayout != null) {
            miniPlayerLayout.setOnClickListener(this::onExpandClick);
        }

        if (playButton != null) {
            playButton.setOnClickListener(this::onPlayClick);
        }

        if (prevButton != null) {
            prevButton.setOnClickListener(this::onPrevClick);
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(this::onNextClick);
        }
    }

    @Override
    public void onCurrentLessonChanged(FMModels.LessonInfo newLesson) {
        super.onCurrentLessonChanged(newLesson);
        // Both runnables go to the same queue, the base update first, so the cover and texts
        // change before the progress reset runs.
        this.post(this::onLessonChangedDeferred);
    }

    /**
     * 课程切换内部实现（已在主线程）
     */
    private void onLessonChangedDeferred() {
        // 课程切换时，重置进度条
        resetProgress();
    }

    @Override
    public void onProgressUpdate(long currentMs, long totalMs) {
        super.onProgressUpdate(currentMs, totalMs);
        // Posted so the progress view changes on the main thread, in the order the updates arrive.
        this.post(() -> this.updateProgressDeferred(currentMs, totalMs));
    }

    /**
     * 进度更新内部实现（已在主线程）
     */
    private void updateProgressDeferred(long currentMs, long totalMs) {
        setProgressValue(currentMs, totalMs);
    }

    @Override
    protected void onLessonBound(FMModels.LessonInfo lesson) {
        if (lesson == null) {
            return;
        }

        // 更新标题
        if (titleView != null) {
            // Runs whenever updateCover does, even when the cover reload is skipped, so the texts
            // always follow the latest lesson.
            titleView.setText(lesson.getTitle());
        }

        // 更新级别
        if (levelView != null) {
            levelView.setText(lesson.getLevelName());
        }

        // 更新单元信息
        if (unitView != null) {
            unitView.setText(lesson.getUnitName());
        }
    }

    /**
     * 展开按钮点击 - 跳转到全屏播放器
     */
    private void onExpandClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        LevelLogger.logInfo(TAG3, "长条播放器点击，展开到全屏");
        // 跳转到全屏播放器
        trackFullPlayerEvent();
        // trackFullPlayerEvent catches its own exceptions, so the activity starts even when
        // reporting fails.
        MiroRelActivity.start(getContext());
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPlayClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        LevelLogger.logInfo(TAG3, "播放/暂停按钮点击");
        playerManager.togglePlayback();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPrevClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        LevelLogger.logInfo(TAG3, "上一首按钮点击");
        playerManager.playPrevious();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onNextClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        LevelLogger.logInfo(TAG3, "下一首按钮点击");
        playerManager.playNext();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 上报全屏播放器页面进入事件（来自长条播放器）
     */
    private void trackFullPlayerEvent() {
        FMModels.LessonInfo lesson = playerManager.getCurrentLesson();
        if (lesson == null) {
            return;
        }

        try {
            // 埋点上报
            String userStatus = GlobalParams.isBuyMode() ? "0" : "1";
            String category = lesson.getCategoryId();
            String categoryName = lesson.getCategoryName();
            String levelId = lesson.getLevelId();
            String unitId = lesson.getUnitId();
            String lessonId = lesson.getLessonId();
            String playMode = String.valueOf(playerManager.getPlayMode());

            DataCollect.onClickEvent(getContext(),
                    "PG_FM_FULL_PLAYER",
                    Pair.create("user_status", userStatus),
                    Pair.create("category", category == null ? "" : category),
                    Pair.create("category_name", categoryName == null ? "" : categoryName),
                    Pair.create("level_id", levelId == null ? "" : levelId),
                    Pair.create("unit_id", unitId == null ? "" : unitId),
                    Pair.create("lesson_id", lessonId == null ? "" : lessonId),
                    Pair.create("play_mode", playMode));

            LevelLogger.logInfo(TAG3, "埋点上报: PG_FM_FULL_PLAYER (长条), lesson=" + lesson.getLessonName());
        } catch (Exception e) {
            LevelLogger.logError(TAG3, "上报全屏播放器进入事件失败: " + e.getMessage());
        }
    }

    /**
     * 重置进度
     */
    private void resetProgress() {
        if (progressView != null) {
            // Runs on every lesson change callback, whichever lesson arrives.
            progressView.setProgress(0.0F);
            LevelLogger.logInfo(TAG3, "进度条已重置为0");
        }
    }

    /**
     * 设置进度值
     *
     * @param currentMs 当前播放位置（毫秒）
     * @param totalMs   总时长（毫秒）
     */
    private void setProgressValue(long currentMs, long totalMs) {
        // A total of 0 or less skips the update, so the bar keeps its last value and nothing is
        // divided by zero.
        if (progressView != null && totalMs > 0) {
            // Multiplying before dividing keeps whole percents: 45000 of 180000 ms gives 25, and
            // 179999 of 180000 truncates to 99.
            int progress = (int) (currentMs * 100 / totalMs);
            progressView.setProgress(progress);
        }
    }
}
