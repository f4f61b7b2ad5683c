/*
 * A LinearLayout that lists trial-class students, each as an inflated row followed by a 1 px
 * divider. setStudents adds a row for each student except the one whose userId equals
 * GlobalParams.lastMessage. It also stores the row's StudentViewHolder in student.data.
 * refreshStudent and getStudentLocation later read that holder back, to rebind the row or to find
 * the screen position of its star count.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.previewclass.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 试听课成员列表View
 */
public class PreViewClassMemberView extends LinearLayout {
    public PreViewClassMemberView(Context context) {
        super(context);
        init(context);
    }

    public PreViewClassMemberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreViewClassMemberView(Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 用于标记学生的视图属性
     */
    private static class StudentViewHolder {
        // 视图根结点
        private View itemView;
        // 头像视图
        private ImageView avatarView;
        // 姓名文本视图
        private TextView nameView;
        // 星星数量文本
        private TextView starView;

        /**
         * Each holder builds its own rounded-image options, with the default student icon and the
         * argument 300.
         */
        private DisplayImageOptions displayOptions =
                ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_preview_student_default, 300);

        StudentViewHolder(View view) {
            itemView = view;
            avatarView = view.findViewById(R.id.iv_avatar);
            nameView = view.findViewById(R.id.tv_name);
            starView = view.findViewById(R.id.tv_star);
        }

        /**
         * Color.parseColor throws on a null or unparseable nameColor, so each student needs a
         * valid colour string.
         */
        void bind(Student student) {
            // 更新头像
            ImageLoader.getInstance().displayImage(student.avatar, avatarView, displayOptions);
            // 更新星数
            starView.setText(String.valueOf(student.star));
            // 更新名
            nameView.setText(student.name);
            nameView.setTextColor(Color.parseColor(student.nameColor));
        }
    }

    private void init(Context context) {

    }

    /**
     * 学生星星飞向的坐标
     */
    public Point getStudentLocation(Student student) {
        // The precondition is that the student went through setStudents, so that data holds its
        // StudentViewHolder.
        StudentViewHolder holder = (StudentViewHolder) student.data;
        int[] xy = new int[2];
        holder.starView.getLocationOnScreen(xy);
        int px = xy[0];
        int py = xy[1];

        // 获取不到坐标
        if (py > AppDeviceInfo.screenShortSide || getVisibility() != VISIBLE) {
            py = (int) AppDeviceInfo.screenShortSide;
            px = (int) AppDeviceInfo.screenLongSide;
        }

        return new Point(px, py);
    }

    /**
     * 刷新学生
     */
    public void refreshStudent(Student newStudent) {
        // A student without a row, such as the one setStudents skips, is ignored.
        StudentViewHolder holder = (StudentViewHolder) newStudent.data;
        if (holder == null) {
            return;
        }
        holder.bind(newStudent);
    }

    /**
     * 添加学生
     */
    private StudentViewHolder addStudentView(Student student) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with a null parent drops the root layout params from the XML, so addView
        // applies this layout's default params; the tag holds the student's userId.
        View itemView = inflater.inflate(R.layout.layout_preview_class_member_item, null);
        itemView.setTag(student.userId);
        addView(itemView);

        // 分隔线
        View divider = new View(getContext());
        // The divider is 1 px high and fills the width, less 8dp on each side.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // 前后距离8dp
        final int margin = DensityUtil.dipToPx(8f);
        params.setMargins(margin, 0, margin, 0);
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(0xFFE3E3E3);
        addView(divider);

        StudentViewHolder holder = new StudentViewHolder(itemView);
        holder.bind(student);

        return holder;
    }

    /**
     * 设置学生
     */
    public void setStudents(HashMap<String, Student> students) {
        // HashMap iteration order is unspecified, so rows do not follow insertion order. Rows are
        // only added here, so calling this again adds another set of rows.
        for (Map.Entry<String, Student> entry : students.entrySet()) {
            Student student = entry.getValue();
            if (TextUtils.equals(student.userId, GlobalParams.lastMessage)) {
                continue;
            }
            // addStudentView has already bound the row once; the bind below repeats the same
            // update after the holder has been stored on the student.
            StudentViewHolder viewHolder = addStudentView(student);
            // 绑定视图标记数据
            student.data = viewHolder;
            // 设置数据显示
            viewHolder.bind(student);
        }
    }
}
