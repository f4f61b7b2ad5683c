/*
 * Lays out a past-course list item. It inflates item_course_past into this frame and binds five
 * child views through ButterKnife: teacher avatar, teacher name, time, action and title.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

/**
 * 描述： 课程列表 - 课程元素
 */
public class CoursePastItemView extends FrameLayout implements ICourseItemInterface {

    @BindView(6167)
    WebImageView ivTeaAvatar;
    @BindView(7251)
    TextView tvTeaName;
    @BindView(7253)
    TextView tvTime;
    @BindView(7093)
    TextView tvDo;
    @BindView(7258)
    TextView tvTitle;

    /**
     * Both shorter constructors chain into the three-argument one, so the layout is inflated and
     * bound exactly once per instance.
     */
    public CoursePastItemView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePastItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePastItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must come before bind, because binding looks up the child views that the
        // layout adds.
        View.inflate(getContext(), R.layout.item_course_past, this);
        ButterKnife.bind(this);
    }

    public void refresh() {

    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean itemData) {

    }


    private void setCourseTime(int classCategory, long endTime, long currentTime) {
    }
}
