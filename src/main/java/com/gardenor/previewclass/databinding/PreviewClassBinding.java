/*
 * Inflates or wraps R.layout.activity_preview_class and keeps nine views from it: eight found by
 * id below a RelativeLayout root, and rootContent, which is that root itself. bind walks the ids
 * in a fixed order and throws for the first one absent. The root cast for rootContent sits midway
 * through, so a root of another class fails only after the first three lookups succeed. Both
 * inflate overloads finish in bind, and no field changes after construction.
 */
package com.gardenor.previewclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.previewclass.R;
import com.gardenor.previewclass.view.PreViewClassMemberView;
import com.gardenor.previewclass.view.PreviewClassTimer;
import com.gardenor.previewclass.view.PreviewVideoView;

public final class PreviewClassBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PreViewClassMemberView classMembers;

    @NonNull
    public final FrameLayout h5Area;

    @NonNull
    public final PreviewClassTimer previewClassTimer;

    /**
     * The same object as getRoot, because bind fills it by casting rootView rather than by id.
     */
    @NonNull
    public final RelativeLayout rootContent;

    /**
     * The field names differ from the ids: this one is bound from R.id.stu_video_view, and
     * teacherVideoView from R.id.tea_video_view, so search the layout by id, not by field name.
     */
    @NonNull
    public final PreviewVideoView streamVideoView;

    @NonNull
    public final YouthClassVideoView teacherVideoView;

    @NonNull
    public final BaseTextView tvStudentNum;

    @NonNull
    public final LinearLayout videoArea;

    @NonNull
    public final YouthTitleBarView youthClassTitleBar;

    private PreviewClassBinding(@NonNull RelativeLayout rootView,
            @NonNull PreViewClassMemberView classMembers, @NonNull FrameLayout h5Area,
            @NonNull PreviewClassTimer previewClassTimer, @NonNull RelativeLayout rootContent,
            @NonNull PreviewVideoView streamVideoView,
            @NonNull YouthClassVideoView teacherVideoView, @NonNull BaseTextView tvStudentNum,
            @NonNull LinearLayout videoArea, @NonNull YouthTitleBarView youthClassTitleBar) {
        this.rootView = rootView;
        this.classMembers = classMembers;
        this.h5Area = h5Area;
        this.previewClassTimer = previewClassTimer;
        this.rootContent = rootContent;
        this.streamVideoView = streamVideoView;
        this.teacherVideoView = teacherVideoView;
        this.tvStudentNum = tvStudentNum;
        this.videoArea = videoArea;
        this.youthClassTitleBar = youthClassTitleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it receives addView. It is
     * passed to the inflater with attachToRoot false so the root gets LayoutParams from it while
     * the root itself is still returned.
     */
    @NonNull
    public static PreviewClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preview_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each typed local fixes the class the found view must have, so a matching id on a view of
     * another class throws ClassCastException rather than counting as missing. With class_members
     * present but h5_area absent, for example, the message names h5_area and nothing after it is
     * searched.
     */
    @NonNull
    public static PreviewClassBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.class_members;
            PreViewClassMemberView classMembers = ViewBindings.findChildViewById(rootView, id);
            if (classMembers == null) {
                break missingId;
            }

            id = R.id.h5_area;
            FrameLayout h5Area = ViewBindings.findChildViewById(rootView, id);
            if (h5Area == null) {
                break missingId;
            }

            id = R.id.preview_class_timer;
            PreviewClassTimer previewClassTimer = ViewBindings.findChildViewById(rootView, id);
            if (previewClassTimer == null) {
                break missingId;
            }

            // Placed between lookups, so a non-RelativeLayout root throws here before
            // stu_video_view and the later ids are checked. The root is cast rather than searched
            // because findChildViewById only matches views below it.
            RelativeLayout rootContent = (RelativeLayout) rootView;

            id = R.id.stu_video_view;
            PreviewVideoView streamVideoView = ViewBindings.findChildViewById(rootView, id);
            if (streamVideoView == null) {
                break missingId;
            }

            id = R.id.tea_video_view;
            YouthClassVideoView teacherVideoView = ViewBindings.findChildViewById(rootView, id);
            if (teacherVideoView == null) {
                break missingId;
            }

            id = R.id.tv_student_num;
            BaseTextView tvStudentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentNum == null) {
                break missingId;
            }

            id = R.id.video_area;
            LinearLayout videoArea = ViewBindings.findChildViewById(rootView, id);
            if (videoArea == null) {
                break missingId;
            }

            id = R.id.youth_class_title_bar;
            YouthTitleBarView youthClassTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (youthClassTitleBar == null) {
                break missingId;
            }

            // The second cast of rootView yields the same object already held in rootContent.
            return new PreviewClassBinding((RelativeLayout) rootView, classMembers, h5Area,
                    previewClassTimer, rootContent, streamVideoView, teacherVideoView, tvStudentNum,
                    videoArea, youthClassTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
