/*
 * Shows lyric lines in a RecyclerView and highlights the line that matches the current playback
 * time. setLyrics loads a new list and clears the highlight. After that, each call to
 * updatePosition maps a time to a line index through findLineIndex and rebinds only the rows whose
 * highlight changed. findLineIndex stores its last hit in lastMatchIndex, so ordinary forward
 * playback usually resolves without a search. bindLyricLine then styles each row by comparing its
 * position with playingIndex.
 */
package com.gardenor.mirorel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.mirorel.R;
import com.gardenor.mirorel.bean.FMModels;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌词适配器
 * 根据播放位置高亮当前歌词行
 */
@NBSInstrumented
public class LyricAdapter extends RecyclerView.Adapter {
    
    /**
     * Owned copy of the lines. The binary search relies on them being ordered by start time.
     */
    private List<FMModels.LyricLine> lyricLines = new ArrayList<>();
    /**
     * A value of -1 means no line is highlighted. Only setLyrics and updatePosition write it, and
     * bindLyricLine reads it.
     */
    private int playingIndex = -1;
    
    // 上次匹配到的歌词索引，用于加速查找
    private int lastMatchIndex = 0;
    
    /**
     * 二分查找：找到当前时间对应的歌词行
     * 没有精确匹配时返回开始时间早于该时间的最近一行
     */
    private int findLineIndex(long time) {
        if (lyricLines.isEmpty()) {
            return -1;
        }
        
        // 先检查缓存，如果在缓存范围内直接返回
        if (lastMatchIndex >= 0 && lastMatchIndex < lyricLines.size()) {
            // Checks the cached line first, then the line after it. Steady playback then resolves
            // without a search, while a seek falls through to the binary search.
            FMModels.LyricLine cachedLyricLine = lyricLines.get(lastMatchIndex);
            if (time >= cachedLyricLine.getStartTime() && time <= cachedLyricLine.getEndTime()) {
                return lastMatchIndex;
            }
            // 检查下一行（常见情况，歌词是连续的）
            if (lastMatchIndex + 1 < lyricLines.size()) {
                FMModels.LyricLine nextLine = lyricLines.get(lastMatchIndex + 1);
                if (time >= nextLine.getStartTime() && time <= nextLine.getEndTime()) {
                    lastMatchIndex = lastMatchIndex + 1;
                    return lastMatchIndex;
                }
            }
        }
        
        // The search relies on start times rising with the index.
        int left = 0;
        int right = lyricLines.size() - 1;
        int result = -1;
        
        while (left <= right) {
            int mid = left + (right - left) / 2;
            FMModels.LyricLine line = lyricLines.get(mid);
            
            if (time >= line.getStartTime() && time <= line.getEndTime()) {
                result = mid;
                lastMatchIndex = mid; // 更新缓存
                break;
            } else if (time < line.getStartTime()) {
                right = mid - 1;
            } else {
                result = mid; // 记录最接近的歌词
                left = mid + 1;
            }
        }
        
        // 如果没找到精确匹配，返回最接近的歌词
        if (result >= 0) {
            lastMatchIndex = result;
        }
        // Returns -1 when the time is before the first line's start, and lastMatchIndex stays
        // unchanged in that case.
        return result;
    }
    
    /**
     * 获取当前播放的歌词索引
     */
    public int getPlayingIndex() {
        return playingIndex;
    }
    
    /**
     * 歌词高亮样式
     */
    // 高亮歌词颜色: #FFFF9C29
    private static final int HIGHLIGHT_COLOR = 0xFFFF9C29;
    // 非高亮歌词颜色: #FF868686
    private static final int NORMAL_COLOR = 0xFF868686;
    // 高亮歌词透明度 (100% - 完全不透明)
    private static final float HIGHLIGHT_ALPHA = 1.0f;
    // 非高亮歌词透明度 (100% - 完全不透明)
    private static final float NORMAL_ALPHA = 1.0f;
    // 高亮歌词字号
    private static final float HIGHLIGHT_TEXT_SIZE = 14f;
    // 非高亮歌词字号（与高亮一致）
    private static final float NORMAL_TEXT_SIZE = 14f;
    
    
    /**
     * 设置歌词列表
     */
    public void setLyrics(List<FMModels.LyricLine> lyrics) {
        // Copies the given items into the adapter's own list, and treats null as an empty list.
        lyricLines.clear();
        if (lyrics != null) {
            lyricLines.addAll(lyrics);
        }
        playingIndex = -1;
        // Starting the cache at the first line lets the next lookup check it directly. With
        // playingIndex at -1, nothing is highlighted until updatePosition runs.
        lastMatchIndex = 0; // 重置为第一句
        notifyDataSetChanged();
    }
    
    /**
     * 更新当前播放位置，高亮对应的歌词
     */
    public void updatePosition(long position) {
        // An empty list returns early, so playingIndex stays where setLyrics left it.
        if (lyricLines.isEmpty()) {
            return;
        }
        
        int newIndex = findLineIndex(position);
        // Rebinds only when the line changes, so repeated calls within one line cost nothing. A
        // result of -1 un-highlights the old row.
        if (newIndex != playingIndex) {
            int oldIndex = playingIndex;
            playingIndex = newIndex;

            // 局部刷新：只刷新旧项和新项
            if (oldIndex >= 0 && oldIndex < lyricLines.size()) {
                notifyItemChanged(oldIndex);
            }
            if (newIndex >= 0 && newIndex < lyricLines.size()) {
                notifyItemChanged(newIndex);
            }
        }
    }
    
    /**
     * 绑定歌词数据到 ViewHolder
     * 根据是否是高亮行设置颜色、字号和透明度
     */
    public void bindLyricLine(@NonNull LyricViewHolder holder, int position) {
        FMModels.LyricLine line = lyricLines.get(position);
        holder.lyricView.setText(line.getText());
        
        // Both branches set color, size and alpha because holders are recycled and would otherwise
        // keep the previous row's style. The sizes and alphas are equal, so only the color differs
        // visibly.
        boolean isHighlight = (position == playingIndex);
        if (isHighlight) {
            holder.lyricView.setTextColor(HIGHLIGHT_COLOR);
            holder.lyricView.setTextSize(HIGHLIGHT_TEXT_SIZE);
            holder.lyricView.setAlpha(HIGHLIGHT_ALPHA);
        } else {
            holder.lyricView.setTextColor(NORMAL_COLOR);
            holder.lyricView.setTextSize(NORMAL_TEXT_SIZE);
            holder.lyricView.setAlpha(NORMAL_ALPHA);
        }
    }
    

    @NonNull
    @Override
    public LyricViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fm_item_lyric, parent, false);
        return new LyricViewHolder(view);
    }
    
    static class LyricViewHolder extends RecyclerView.ViewHolder {
        TextView lyricView;
        
        public LyricViewHolder(@NonNull View itemView) {
            super(itemView);
            lyricView = itemView.findViewById(R.id.tv_lyric);
        }
    }

    @Override
    public int getItemCount() {
        return lyricLines.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LyricViewHolder.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindLyricLine((LyricViewHolder) holder, position);
        
}
}
