/*
 * Shows one month task's award. Each setData call removes the old children and inflates a fresh
 * item. It loads the image of the first award, and when the task status is 2 it marks the circle
 * selected and shows the done badge. Any exception in that block is caught and printed. Because
 * removeAllViews has already run and addView is the last step, a failure leaves the view empty.
 */
package com.gardenor.course.planning.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.course.R;
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;

import com.gardenor.course.databinding.MonthTaskProgressItemBinding;

/**
 * 月任务奖励单项view
 */
public class MonthTasksSingleAwardView extends FrameLayout {

    public MonthTasksSingleAwardView(Context context) {
        super(context);
        init();
    }

    public MonthTasksSingleAwardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonthTasksSingleAwardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Left empty; all content is built in setData.
     */
    private void init() {
    }

    public void setData(NewStudyPlanHistoryBean.StudyPlanTaskBean bean) {
        // A null bean returns before removeAllViews, so the earlier award stays shown.
        if (bean == null) return;
        removeAllViews();
        MonthTaskProgressItemBinding binding = MonthTaskProgressItemBinding.bind(View.inflate(getContext(), R.layout.item_month_task_progress, null));
        try {
            // Throws when awardList is null or empty; the catch below then skips addView.
            String awardIconUrl = bean.awardList.get(0).studyPlanRewardImg;
            ImageLoader2.loadImageWithPlaceholder(getContext(), awardIconUrl, binding.ivAwardBg, -1);
            // 2 is the received state; every other status clears the selection and hides the
            // badge, which matters because the item is always new.
            if (bean.taskStatus == 2) { // 已完成-已领取
                binding.ivCircle.setSelected(true);
                binding.ivDoneStatus.setVisibility(VISIBLE);
            } else {
                binding.ivCircle.setSelected(false);
                binding.ivDoneStatus.setVisibility(GONE);
            }
            // FrameLayout turns these params into its own type, keeping full width and
            // wrap-content height.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addView(binding.getRoot(), params1);
        } catch (Exception e) {
            // Errors are only printed; the caller gets no signal that the award was not shown.
            e.printStackTrace();
        }
    }
}
