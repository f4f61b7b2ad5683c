/*
 * Shows a ProgressView with a row of bean labels under it, one label per credit entry. Each label
 * reads "X" plus the credit amount and sits beneath its point. setTaskBeans renumbers the entries'
 * ids from 0. refreshBeans then derives the status list, hands it to the ProgressView, creates or
 * reuses a label per index in beanViews, drops surplus labels and posts repositionBeans for a
 * later message. Label positions come from the ProgressView's point positions, mapped into the
 * label container's coordinates.
 */
package com.gardenor.course.magic.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.magic.bean.MagicTaskResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProgressWithBeansView extends LinearLayout {

    @BindView(R2.id.progress_view)
    ProgressView progressView;
    @BindView(R2.id.ll_beans_container)
    RelativeLayout rlBeansContainer;

    // beanview map: index->textView
    private HashMap<Integer, TextView> beanViews;

    /**
     * Held by reference; getPointStatus and getCanTakeId write 0 into null statuses of these
     * shared entries.
     */
    private List<MagicTaskResp.WeekTaskBean.CreditBean> taskBeans;

    public ProgressWithBeansView(Context context) {
        this(context, null);
    }

    public ProgressWithBeansView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWithBeansView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_progress_with_beans, this);
        // Must follow the inflate, because binding looks up progress_view and ll_beans_container
        // among the inflated children.
        ButterKnife.bind(this);

        // 结合布局和viewList:beans
        beanViews = new HashMap<>();
        setOrientation(VERTICAL);
    }

    // 计算成长豆位置
    private int getBeanPosition(Point point) {
        // Turns a point's x into the centre x of its label in the container's coordinates. The
        // result is clamped so that half the first label's width fits on the left and half the
        // last label's width fits before this view's right edge. Example: point.x 10, progressView
        // at x 16 and container at x 0 give 26, which a 60 px first label raises to 30. With this
        // view 360 wide, a value of 340 and a 60 px last label, only 20 px remain, under 30, so
        // the value becomes 330.
        if (point == null) {
            return -1;
        }
        int size = taskBeans == null ? 0 : taskBeans.size();
        if (size < 2) {
            return -1;
        }
        int expectWidth = (int) (point.x + progressView.getX());
        int realWidth = (int) (expectWidth - rlBeansContainer.getX());
        View beanView = beanViews.get(0);
        if (beanView == null) {
            return -1;
        }
        int minWidth = beanView.getWidth() / 2;
        realWidth = realWidth > minWidth ? realWidth : minWidth;

        beanView = beanViews.get(size - 1);
        if (beanView == null) {
            return -1;
        }

        int maxWidth = beanView.getWidth() / 2;
        int rightDis = getWidth() - realWidth;
        realWidth = rightDis < maxWidth ? getWidth() - maxWidth : realWidth;

        return realWidth;
    }

    // 刷新博豆显示
    private void refreshBeans() {
        if (taskBeans == null) {
            return;
        }

        // Computed first, so null statuses are already 0 when the list reaches the ProgressView.
        List<Integer> statusList = getPointStatus();
        if (statusList == null) {
            return;
        }

        progressView.setPointStatusList(statusList);
        int size = taskBeans.size();
        // Labels are reused by index, and new ones are appended to the container in index order,
        // so container child i matches entry i for repositionBeans.
        for (int i = 0; i < size; i++) {
            TextView beanView = beanViews.get(i);
            if (beanView == null) {
                beanView = getBottomView();
                // 添加到容器中
                rlBeansContainer.addView(beanView);
                beanViews.put(i, beanView);
            }

            // 设置文字和位置
            MagicTaskResp.WeekTaskBean.CreditBean taskBean = taskBeans.get(i);
            beanView.setText("X" + taskBean.credit);
            // The tag carries the entry id that findBeanView matches.
            beanView.setTag(taskBean.id);
        }
        // 移除多余的博豆
        for (int i = size; beanViews.containsKey(i); i++) {
            // Removes the contiguous run of indices from size upward, which are the last labels
            // added, so the remaining children stay in index order.
            rlBeansContainer.removeView(beanViews.remove(i));
        }

        // 在下一次消息循环中调整位置
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on a later message so the new labels have been measured; getBeanPosition
                // reads their widths, which are 0 before layout.
                repositionBeans(null);
            }
        });
    }

    // 获得博豆底部view
    private TextView getBottomView() {
        BaseTextView tv = new BaseTextView(getContext());
        Drawable imgDrawable = getResources().getDrawable(R.drawable.icon_beans);
        // The icon sits at the start of the text. RelativeLayout converts these LinearLayout
        // params when the label is added, which is what lets repositionBeans cast them to
        // RelativeLayout.LayoutParams.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(imgDrawable, null, null, null);
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setTextColor(getResources().getColor(R.color.color_999999));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(tvLp);
        return tv;
    }

    private List<Integer> getPointStatus() {
        if (taskBeans == null) {
            return null;
        }

        List<Integer> statusList = new ArrayList<>();
        for (MagicTaskResp.WeekTaskBean.CreditBean taskBean : taskBeans) {
            // taskBean.status 0 未达到 1 已采摘 2 待采摘
            if (taskBean.status == null) {
                // Fills a null status with 0 (unreached) in the entry itself, so later reads see 0
                // too.
                taskBean.status = 0;
            }
            statusList.add(taskBean.status);
        }
        return statusList;
    }

    /**
     * 聚焦对应的点（放大）
     *
     * @param id 点id
     */
    public void focusBeanById(int id) {
        if (taskBeans == null) {
            return;
        }
        int size = taskBeans.size();
        for (int i = 0; i < size; i++) {
            MagicTaskResp.WeekTaskBean.CreditBean taskBean = taskBeans.get(i);
            // After setTaskBeans, ids equal indices, so at most one entry matches.
            if (taskBean.id == id) {
                progressView.focusPoint(i);
            }
        }
    }

    /**
     * 重新调整博豆位置
     */
    public void repositionBeans(AbstractProgressView.ProgressData progressData) {
        LevelLogger.logFileOnly("fixPos", "fixPos");
        int size = taskBeans.size();
        for (int i = 0; i < size; i++) {
            Point pointPos = progressView.getPointPosition(i);

            // A result of -1 returns from the whole method, so the later labels keep their old
            // margins.
            int pos = getBeanPosition(pointPos);

            // 假如成长豆当前位置小于0，则不刷新位置
            if (pos < 0) {
                return;
            }

            if (i >= rlBeansContainer.getChildCount()) {
                continue;
            }

            View beanView = rlBeansContainer.getChildAt(i);
            RelativeLayout.LayoutParams childRl = (RelativeLayout.LayoutParams) beanView.getLayoutParams();
            // Subtracting half the label width centres the label under its point: a centre of 130
            // with an 80 px label gives a start margin of 90.
            childRl.setMarginStart(pos - beanView.getWidth() / 2);
            beanView.setLayoutParams(childRl);

        }
    }

    // 通过tag即id找到博豆项
    public View findBeanView(int id) {
        // Returns the first container child whose Integer tag equals id, or null.
        int childSize = rlBeansContainer.getChildCount();
        View matchView = null;
        for (int i = 0; i < childSize; i++) {
            View view = rlBeansContainer.getChildAt(i);
            Object tag = view.getTag();
            if (tag != null && tag instanceof Integer) {
                if (id == (int) tag) {
                    matchView = view;
                    break;
                }
            }
        }
        return matchView;
    }

    /*
     * 获取当前可领取的任务id
     */

    public int getCanTakeId() {
        // Returns the id of the first entry with status 2 (ready to take), or -1 if there is none
        // or no list. Null statuses are set to 0 along the way.
        if (taskBeans == null) {
            return -1;
        }

        for (MagicTaskResp.WeekTaskBean.CreditBean taskBean : taskBeans) {
            if (taskBean.status == null) {
                taskBean.status = 0;
            }
            if (taskBean.status == 2) {
                return taskBean.id;
            }
        }
        return -1;
    }

    // 获取当前任务列表
    public List<MagicTaskResp.WeekTaskBean.CreditBean> getTaskBeans() {
        return taskBeans;
    }

    // 设置成长豆数据列表
    public void setTaskBeans(List<MagicTaskResp.WeekTaskBean.CreditBean> mTaskBeans) {
        this.taskBeans = mTaskBeans;
        if (mTaskBeans != null) {
            // Overwrites each entry's id with its position (0, 1, 2, ...), so the lookups by id
            // map straight to indices.
            int id = 0;
            for (MagicTaskResp.WeekTaskBean.CreditBean taskBean : mTaskBeans) {
                taskBean.id = id++;
            }
        }
        refreshBeans();
    }

}
