/*
 * Lists FM lessons in a RecyclerView and marks the one being played. setLessons replaces the data
 * and rebinds everything. setPlayingIndex rebinds just the old and new rows. bindLesson builds
 * each row: a title from the lesson name and sub-name, an optional mm:ss duration, and an animated
 * indicator, colors and click handling that depend on whether the row is playing. A click on a
 * non-playing row reaches the registered OnLessonClickListener through onItemClick.
 */
package com.gardenor.mirorel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.mirorel.R;
import com.gardenor.mirorel.bean.FMModels;

import java.util.ArrayList;
import java.util.List;

/**
 * FM 播放列表适配器
 * 使用 Lottie 动画标识正在播放的课程
 */
@NBSInstrumented
public class PlaylistAdapter extends RecyclerView.Adapter {
    
    private static final String TAG = "PlaylistAdapter";
    
    private List<FMModels.LessonInfo> lessons = new ArrayList<>();
    /**
     * A value of -1 means no row is playing. setLessons leaves it unchanged, so the caller sets it
     * again after replacing the list.
     */
    private int playingIndex = -1;
    private OnLessonClickListener listener;
    
    public interface OnLessonClickListener {
        void onLessonClick(int position, FMModels.LessonInfo lesson);
    }

    public void setLessons(List<FMModels.LessonInfo> lessons) {
        this.lessons.clear();
        if (lessons != null) {
            this.lessons.addAll(lessons);
        }
        // 数据更新，全量刷新
        notifyDataSetChanged();
    }
    
    
    /**
     * 设置当前播放的索引
     */
    public void setPlayingIndex(int index) {
        int oldIndex = this.playingIndex;
        this.playingIndex = index;

        
        // 局部刷新：只刷新旧项和新项
        if (oldIndex >= 0) {
            notifyItemChanged(oldIndex);
        }
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
    
    public void setListener(OnLessonClickListener listener) {
        this.listener = listener;
    }
    
    /**
     * 绑定 ViewHolder 的核心方法
     */
    public void bindLesson(@NonNull PlaylistViewHolder holder, int position) {
        FMModels.LessonInfo lesson = lessons.get(position);
        boolean isPlaying = (position == playingIndex);
        
        // 显示课程名称：优先显示 lessonName + subName，如果为空则只显示 subName，如果都为空则显示默认值
        String name = lesson.getLessonName();
        String subName = lesson.getSubName();
        String displayName;
        // Example: name "Lesson 1" and sub-name "Intro" give "Lesson 1：Intro" with a full-width
        // colon. With both names empty, position 2 shows "Lesson 3".
        if (name != null && !name.isEmpty() && subName != null && !subName.isEmpty()) {
            // lessonName + subName，格式：第一课：课程名称
            displayName = String.format(java.util.Locale.getDefault(), "%s：%s", name, subName);
        } else if (subName != null && !subName.isEmpty()) {
            // 只有 subName，直接显示
            displayName = subName;
        } else if (name != null && !name.isEmpty()) {
            // 只有 lessonName，直接显示
            displayName = name;
        } else {
            // 都为空，显示默认值
            displayName = String.format(java.util.Locale.getDefault(), "Lesson %d", position + 1);
        }
        holder.titleView.setText(displayName);
        
        // 显示时长
        // 格式化时长（分:秒）
        String duration = lesson.getDuration();
        if (duration != null && !duration.isEmpty()) {
            try {
                // The duration string is expected to hold whole seconds. Example: "225" becomes
                // "03:45".
                long seconds = Long.parseLong(duration);
                String formattedDuration = formatDuration(seconds);
                holder.durationView.setText(formattedDuration);
                holder.durationView.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                // Text that is not a number hides the view instead of showing something broken.
                holder.durationView.setVisibility(View.GONE);
            }
        } else {
            holder.durationView.setVisibility(View.GONE);
        }
        
        // 控制 Lottie 动画显示/隐藏和播放状态
        if (isPlaying) {
            holder.indicator.setVisibility(View.VISIBLE);
            // Starts the animation only if it is not already running, so rebinding the playing row
            // does not restart it.
            if (!holder.indicator.isAnimating()) {
                holder.indicator.playAnimation();
            }
        } else {
            // Recycled holders may still be animating from an earlier playing row, so the
            // animation is cancelled before the indicator is hidden.
            holder.indicator.cancelAnimation();
            holder.indicator.setVisibility(View.GONE);
        }
        
        // 设置标题颜色：播放中为 #FEBA08，非播放状态为 #333333
        if (isPlaying) {
            // The title and duration share the highlight color while playing, and use separate
            // grays otherwise.
            holder.titleView.setTextColor(0xFFFEBA08);
            holder.durationView.setTextColor(0xFFFEBA08);
        } else {
            holder.titleView.setTextColor(0xFF333333);
            holder.durationView.setTextColor(0xFF999999);
        }
        
        // 设置点击事件（播放中的 item 禁用点击）
        if (isPlaying) {
            // The playing row cannot be clicked, so the listener never receives the lesson that is
            // already playing.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        } else {
            holder.itemView.setClickable(true);
            // The lambda captures position and lesson as they were at bind time. setLessons and
            // setPlayingIndex rebind the affected rows, which replaces it.
            holder.itemView.setOnClickListener(v -> onItemClick(position, lesson, v));
        }
    }
    
    /**
     * 列表项点击处理，回调给监听器
     */
    private void onItemClick(int position, FMModels.LessonInfo lesson, View v) {
        // The listener call sits between the instrumentation enter and exit calls, and a null
        // listener makes the click a no-op.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (listener != null) {
            listener.onLessonClick(position, lesson);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    
    /**
     * 格式化时长，转换为分:秒格式
     * @param seconds 时长（秒）
     * @return 格式化后的时长字符串，格式为 "分:秒"（如 "03:45"）
     */
    private String formatDuration(long seconds) {
        // Minutes are not wrapped at 60. Example: 3725 seconds gives "62:05".
        int minutes = (int) (seconds / 60);
        int remainingSeconds = (int) (seconds % 60);
        // Locale.US keeps the digits ASCII whatever the device locale, while the title format uses
        // the default locale.
        return String.format(java.util.Locale.US, "%02d:%02d", minutes, remainingSeconds);
    }

    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fm_item_playlist, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
    
    
    
    static class PlaylistViewHolder extends RecyclerView.ViewHolder {
        LottieAnimationView indicator;  // 播放中指示动画
        TextView titleView;
        TextView durationView;
        
        PlaylistViewHolder(View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.iv_playing_indicator);
            titleView = itemView.findViewById(R.id.tv_lesson_title);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
        
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PlaylistViewHolder.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindLesson((PlaylistViewHolder) holder, position);
}
}
