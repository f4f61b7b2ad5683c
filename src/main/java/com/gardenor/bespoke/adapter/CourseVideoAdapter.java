/*
 * RecyclerView adapter for a teacher's course videos: each item shows a cover image and, on tap,
 * opens its video URL in the portrait video screen. setData copies the given list into the
 * adapter's own list and refreshes. onCreateViewHolder sizes each item to a fixed share of the
 * screen width and the cover to a fixed aspect ratio, and clicks are wrapped in NBS
 * instrumentation enter and exit calls.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.TeacherCourseVideoBean;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CourseVideoAdapter extends RecyclerView.Adapter {

    /**
     * Item width is 0.607 of the screen width; the cover height keeps the 455:256 ratio.
     */
    private static final float WIDTH_RATIO = 0.607f;
    private static final float REF_WIDTH = 455f;
    private static final float REF_HEIGHT = 256f;

    private final Context context;
    private final List<TeacherCourseVideoBean> videos = new ArrayList<>();

    public CourseVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Enter and exit calls bracket the click for instrumentation; an empty URL opens nothing.
     */
    private static void openVideo(TeacherCourseVideoBean bean, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (!TextUtils.isEmpty(bean.videoUrl)) {
            PageRouterUtil.openPortraitVideoActivity(view.getContext(), bean.videoUrl, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void bindVideo(@NonNull CourseVideoViewHolder holder, int index) {
        TeacherCourseVideoBean bean = videos.get(index);

        // Null entries in the list are skipped without binding.
        if (bean == null) {
            return;
        }

        holder.coverView.displayImage2(bean.cover, R.drawable.teacher_course_video_default);
        holder.itemView.setOnClickListener(v -> openVideo(bean, v));
    }

    @NonNull
    @Override
    public CourseVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_course_video_item_layout, parent, false);

        // Example: on a 1080-pixel-wide screen, width is (int)655.56 = 655 and height is
        // (int)(655*256/455) = 368.
        int width = (int) (ScreenUtils.getScreenWidth(context) * WIDTH_RATIO);
        int height = (int) (width * REF_HEIGHT / REF_WIDTH);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view inflated without attaching may have no layout params; the new ones take the
        // computed width and a wrap-content height.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            lp.width = width;
        }
        view.setLayoutParams(lp);

        View cover = view.findViewById(R.id.iv_video_cover);
        // Both width and height of the cover are forced so every card has the same size.
        if (cover != null) {
            ViewGroup.LayoutParams coverParams = cover.getLayoutParams();
            coverParams.width = width;
            coverParams.height = height;
            cover.setLayoutParams(coverParams);
        }

        return new CourseVideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindVideo((CourseVideoViewHolder) holder, position);
    }

    /**
     * Copies the list so later changes to the caller's list do not change the adapter; null just
     * clears it.
     */
    public void setData(List<TeacherCourseVideoBean> videos) {
        this.videos.clear();
        if (videos != null) {
            this.videos.addAll(videos);
        }

        notifyDataSetChanged();
    }

    static class CourseVideoViewHolder extends RecyclerView.ViewHolder {

        WebImageView coverView;

        CourseVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_video_cover);
        }
    }
}
