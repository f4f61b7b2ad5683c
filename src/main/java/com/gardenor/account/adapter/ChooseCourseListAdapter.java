/*
 * Lists choosable course times in a RecyclerView and returns the picked one to the hosting
 * Activity. setData stores the list, marks every entry as ended and refreshes. Each row is bound
 * through AppointedVH, which fills the teacher, date, unit and status views. A tap records
 * selectedPosition and redraws that row; after 400 ms it puts the appointment id and start
 * timestamp into a result Intent and finishes the Activity with RESULT_OK.
 */
package com.gardenor.account.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.bean.ChooseCourseBean;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.List;

@NBSInstrumented
public class ChooseCourseListAdapter extends RecyclerView.Adapter {
    private List<ChooseCourseBean> beans;
    /**
     * Target of the result; if null, a tap still marks the row but nothing is returned or
     * finished.
     */
    private Activity activity;
    // 当前选中的条目的位置，
    public int selectedPosition = -1;

    public ChooseCourseListAdapter(Activity activity) {
        this.activity = activity;
    }

    class AppointedVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.cb_sel_item)
        ImageView mIvSel;
        @BindView(R2.id.tv_course_status)
        TextView mTvCourseStatus;
        @BindView(R2.id.tv_course_date)
        TextView mTvCourseDate;
        @BindView(R2.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R2.id.tv_course_unit)
        TextView mTvClassUnit;
        @BindView(R2.id.tv_course_type)
        TextView mTvClassType;
        @BindView(R2.id.iv_teacher_avatar)
        WebImageView mIvTeaPic;
        @BindView(R2.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R2.id.tv_h5_tag)
        TextView mTvH5Tag;

        AppointedVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(ChooseCourseBean bean) {
            // The holder's current adapter position decides the check mark, so it is set only on
            // the row matching selectedPosition; with the initial -1 no row is marked.
            int pos = getAdapterPosition();
            mIvSel.setSelected(pos == selectedPosition);
            mTvTeaName.setText(bean.teaName);
            mTvCourseDate.setText(bean.courseDateTime);
            mIvTeaPic.displayImage2(bean.teaPic, R.drawable.tea);

            // The tag shows only when supportH5 is exactly 1; any other value hides it and removes
            // its space with GONE.
            if (bean.supportH5 == 1) {
                mTvH5Tag.setVisibility(View.VISIBLE);
                mTvH5Tag.setText(bean.h5Tag);
            } else {
                mTvH5Tag.setVisibility(View.GONE);
            }

            bindUnit(bean);
            bindStatus(bean);
            bindCourseInfo(bean);
        }

        /**
         * 课程类型
         */
        private void bindCourseInfo(ChooseCourseBean bean) {
            mTvCourseName.setText(bean.courseNameLesson);
            mTvClassType.setText(bean.lessonTypeText);

        }

        /**
         * 课程单元
         */
        private void bindUnit(ChooseCourseBean bean) {
            // Joins top name and unit name with > only when both are present. For example, top A
            // and unit B give A>B, only B gives B, and neither gives an empty text.
            StringBuilder unit = new StringBuilder();
            if (!TextUtils.isEmpty(bean.courseNameTop)) {
                unit.append(bean.courseNameTop);
            }

            if (!TextUtils.isEmpty(bean.courseNameTop)
                    && !TextUtils.isEmpty(bean.courseNameUnit)) {
                unit.append(">");
            }

            if (!TextUtils.isEmpty(bean.courseNameUnit)) {
                unit.append(bean.courseNameUnit);
            }

            mTvClassUnit.setText(unit);
        }

        /**
         * 课程状态
         */
        private void bindStatus(ChooseCourseBean bean) {
            // Only entries with isEnd equal to 1 change the status view; other values leave it as
            // it is.
            Drawable background = mTvCourseStatus.getBackground();
            if (bean.isEnd == 1) { // 已完成
                mTvCourseStatus.setTextColor(0xFFFF7171);
                // An alpha of 41 out of 255 makes the background about 16% opaque behind the red
                // text.
                background.setAlpha(41);
                // With no absentText, the status is blanked and removed from layout rather than
                // shown empty.
                if (!TextUtils.isEmpty(bean.absentText)) {
                    mTvCourseStatus.setVisibility(View.VISIBLE);
                    mTvCourseStatus.setText(bean.absentText);
                } else {
                    mTvCourseStatus.setText("");
                    mTvCourseStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    private void onItemClick(int pos, ChooseCourseBean bean, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Selection is stored before the redraw so bindData sees the new position and marks the
        // tapped row.
        selectedPosition = pos;
        notifyItemChanged(pos);
        // The 400 ms delay lets the redrawn mark show before the screen closes; the captured bean,
        // not the position, is what gets returned.
        view.postDelayed(() -> finishWithResult(bean), 400);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void bindItem(@NonNull AppointedVH holder, int position) {
        ChooseCourseBean bean = beans.get(position);
        holder.bindData(bean);
        // The listener captures position and bean at bind time, so a tap reports the values the
        // row was last bound with.
        holder.itemView.setOnClickListener(v -> onItemClick(position, bean, v));
    }

    @NonNull
    @Override
    public AppointedVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.itemview_choose_course_time, parent, false);
        return new AppointedVH(itemView);
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // Every row is created as AppointedVH by onCreateViewHolder, so this cast holds for its
        // holders.
        bindItem((AppointedVH) holder, position);
    }

    public void setData(List<ChooseCourseBean> beans) {
        this.beans = beans;
        // Overwrites isEnd on the caller's objects, so every row gets the ended styling in
        // bindStatus; an empty or null list skips the loop but still refreshes.
        if (!CollectionUtils.isEmpty(beans)) {
            for (ChooseCourseBean bean : this.beans) {
                bean.isEnd = 1;
            }
        }
        notifyDataSetChanged();
    }

    private void finishWithResult(ChooseCourseBean bean) {
        Intent data = new Intent();
        data.putExtra("extra_appoint_id", bean.appointId)
                .putExtra("extra_s_timestamp", bean.startTimestamp);
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

}
