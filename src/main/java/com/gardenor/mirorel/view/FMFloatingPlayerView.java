/*
 * Short floating mini player that can be dragged inside its parent and opened to the full player
 * with a tap. Its touch listener declines a press on the visible play or close button and starts a
 * gesture only on the cover. It moves the view once the finger is more than DRAG_THRESHOLD pixels
 * from the press point. A release without a drag records an analytics event and starts
 * MiroRelActivity. The play button toggles playback, and the close button reports the end of play,
 * hides the view and resets the manager.
 */
package com.gardenor.mirorel.view;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.mirorel.R;
import com.gardenor.mirorel.activity.MiroRelActivity;
import com.gardenor.mirorel.bean.FMModels;

/**
 * 悬浮播放器 - 短条 View
 * <p>
 * 支持拖动功能
 */
@NBSInstrumented
public class FMFloatingPlayerView extends FMBasePlayerView {

    private static final String TAG2 = "FMFloatingPlayerView";
    // 拖动阈值：超过此像素值才认为是拖动操作
    private static final int DRAG_THRESHOLD = 10;

    private ImageView closeButton;

    /**
     * Offset from the finger's raw screen position to the view's x and y at the press, so the view
     * keeps the same spot under the finger while dragged.
     */
    private float dx, dy;
    /**
     * Cleared on each press and set once a move passes the threshold; it stays true for the rest
     * of the gesture even if the finger comes back near the press point.
     */
    private boolean isDragging = false;

    public FMFloatingPlayerView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.fm_mini_player_short, this, true);
    }

    @Override
    protected void bindExtraViews() {
        closeButton = findViewById(R.id.btn_close);
    }

    @Override
    protected void bindListeners() {
        if (playButton != null) {
            playButton.setOnClickListener(this::onPlayClick);
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(this::onCloseClick);
        }

        // 设置拖动监听器（智能拖动策略）
        setOnTouchListener(touchListener);
    }

    /**
     * 智能拖动触摸监听器
     * <p>
     * 策略说明：
     * 1. ACTION_DOWN：检查触摸位置是否在可拖动区域
     * - 如果在控件区域，不消费事件，让事件传递给按钮
     * - 如果在封面区域，消费事件，启用拖动
     * 2. ACTION_MOVE：移动距离超过阈值时，更新位置并消费事件
     * 3. ACTION_UP：如果不是拖动操作，展开到全屏
     */
    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // Returning false for a press means this listener gets no MOVE or UP for that
                // gesture, so only presses on the cover can drag or open the full player.
                case MotionEvent.ACTION_DOWN:
                    // 检查触摸位置是否在可拖动区域
                    if (isTouchOnControls(event)) {
                        // 触摸在控件区域，不消费事件，让按钮处理点击
                        return false;
                    }

                    // 检查是否在封面区域
                    if (!isTouchOnCover(event)) {
                        // 不在封面区域，不启用拖动
                        return false;
                    }

                    // 记录触摸起点用于计算拖动距离
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();

                    // 记录视图位置与触摸点的偏移
                    dx = v.getX() - event.getRawX();
                    // Example: a view at x 50 pressed at raw x 80 gives dx -30.
                    dy = v.getY() - event.getRawY();

                    isDragging = false;

                    // 消费事件，启用拖动
                    return true;

                case MotionEvent.ACTION_MOVE:
                    // 计算移动距离
                    float moveX = Math.abs(event.getRawX() - touchDownX);
                    float moveY = Math.abs(event.getRawY() - touchDownY);

                    // 如果移动距离超过阈值，标记为拖动操作
                    if (moveX > DRAG_THRESHOLD || moveY > DRAG_THRESHOLD) {
                        // Example: press at (100, 200), move to (108, 205): both axes are within
                        // 10, so nothing moves and a release there still opens the full player; at
                        // (115, 200) the x distance 15 passes and dragging starts.
                        if (!isDragging) {
                            isDragging = true;
                        }

                        // 计算新位置
                        float newX = event.getRawX() + dx;
                        // Continuing the example: raw x 200 plus dx -30 puts the view at x 170.
                        float newY = event.getRawY() + dy;

                        // 获取父容器尺寸
                        View parent = (ViewGroup) v.getParent();
                        if (parent != null) {
                            float parentWidth = parent.getWidth();
                            float parentHeight = parent.getHeight();
                            float viewWidth = v.getWidth();
                            float viewHeight = v.getHeight();

                            // 限制边界，防止拖动出屏幕
                            newX = Math.max(0, Math.min(newX, parentWidth - viewWidth));
                            // Clamped to 0 through parent size minus view size; e.g. parent width
                            // 1080 and view width 300 allow x 0 to 780. If the view is larger than
                            // its parent, the upper bound is negative and max pins it to 0.
                            newY = Math.max(0, Math.min(newY, parentHeight - viewHeight));
                        }

                        // 移动到新位置
                        v.animate()
                                .x(newX)
                                .y(newY)
                                .setDuration(0)
                                .start();
                    }
                    // MOVE is consumed even below the threshold, so small jitter leaves the view
                    // where it is and keeps the gesture here.
                    return true;

                case MotionEvent.ACTION_UP:
                    // 如果不是拖动操作，展开到全屏
                    if (!isDragging) {
                        LevelLogger.logInfo(TAG2, "悬浮播放器点击，展开到全屏");
                        trackFullPlayerEvent();
                        // Runs after the report; trackFullPlayerEvent catches its own exceptions,
                        // so a failed report does not stop the activity starting.
                        MiroRelActivity.start(getContext());
                    }
                    return true;

                default:
                    break;
            }
            // Other actions, including cancel, are not consumed; isDragging keeps its value until
            // the next press.
            return false;
        }
    };

    /**
     * 检查指定视图区域是否包含触摸点
     */
    private boolean isPointInView(View view, float x, float y) {
        // 获取控件在窗口中的位置
        int[] location = new int[2];
        // Both positions are window coordinates, so their difference is the child's offset inside
        // this view, the same space as the event's getX and getY.
        view.getLocationInWindow(location);

        // 获取FloatingView在窗口中的位置（用于转换相对坐标）
        int[] parentLocation = new int[2];
        getLocationInWindow(parentLocation);

        // 计算控件在FloatingView中的相对位置
        float relativeX = location[0] - parentLocation[0];
        // Example: child at window (300, 50) and this view at (200, 40) give offset (100, 10); a
        // touch at (120, 20) is inside if the child is at least 20 wide and 10 high. Edges count
        // as inside.
        float relativeY = location[1] - parentLocation[1];

        // 检查触摸点是否在控件边界内
        return x >= relativeX && x <= relativeX + view.getWidth()
               && y >= relativeY && y <= relativeY + view.getHeight();
    }

    // 记录按下时的坐标
    private float touchDownX, touchDownY;

    /**
     * 检查触摸位置是否在可点击的控件区域
     */
    private boolean isTouchOnControls(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // 检查是否在播放/暂停按钮区域
        if (playButton != null && playButton.getVisibility() == VISIBLE) {
            if (isPointInView(playButton, x, y)) {
                return true;
            }
        }

        // 检查是否在关闭按钮区域
        if (closeButton != null && closeButton.getVisibility() == VISIBLE) {
            if (isPointInView(closeButton, x, y)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查触摸位置是否在封面区域
     */
    private boolean isTouchOnCover(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // 检查是否在封面图区域
        if (coverView != null && coverView.getVisibility() == VISIBLE) {
            // An absent or hidden cover turns off both dragging and tap-to-open, since every press
            // is then declined.
            return isPointInView(coverView, x, y);
        }

        return false;
    }

    private void onPlayClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        LevelLogger.logInfo(TAG2, "播放/暂停按钮点击");
        playerManager.togglePlayback();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCloseClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // hide only sets the view GONE, so it stays attached and registered and still receives
        // manager callbacks after the reset.
        LevelLogger.logInfo(TAG2, "关闭悬浮播放器，清理所有数据");

        // 1. 上报播放结束
        playerManager.reportPlayEnd();

        // 2. 隐藏View
        hide();

        // 3. 重置Manager状态
        playerManager.resetState();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 上报全屏播放器页面进入事件 (来自悬浮球)
     * 事件 ID: PG_FM_FULL_PLAYER
     */
    private void trackFullPlayerEvent() {
        // Without a current lesson nothing is reported.
        com.gardenor.mirorel.bean.FMModels.LessonInfo lesson = playerManager.getCurrentLesson();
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

            LevelLogger.logInfo(TAG2, "埋点上报: PG_FM_FULL_PLAYER (悬浮球), lesson=" + lesson.getLessonName());
        } catch (Exception e) {
            LevelLogger.logError(TAG2, "上报全屏播放器进入事件失败: " + e.getMessage());
        }
    }
}
