/*
 * Feeds a RecyclerView of schedule rows that all use the one-on-one row view, and clears the
 * evaluation entry of a lesson when an evaluation succeeds. EventBus registration follows a
 * BaseLifecycle built on the activity: it registers in onCreate and unregisters in onDestroy. The
 * raw lessonType is the view type, where -1 gives a blank placeholder and every other value a
 * Course1V1ItemView. setData marks each item ended before refreshing.
 */
package com.gardenor.course.schedule.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.bean.EvaluateStateEvent;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.course.view.Course1V1ItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ScheduleRecyclerAdapter extends RecyclerView.Adapter {

    private List<ScheduleCourListBean.ScheduleCourBean> data;
    private Activity activity;
    private BaseLifecycle lifecycle;

    /**
     * onEvalutionResult receives events only between the lifecycle's onCreate and onDestroy
     * callbacks.
     */
    public ScheduleRecyclerAdapter(FragmentActivity activity) {
        this.activity = activity;
        lifecycle = new BaseLifecycle(activity) {
            @Override
            public void onCreate() {
                EventBus.getDefault().register(ScheduleRecyclerAdapter.this);
            }

            @Override
            public void onDestroy() {
                EventBus.getDefault().unregister(ScheduleRecyclerAdapter.this);
            }
        };
    }

    public void bindItem(ScheduleViewHolder viewHolder, int position) {
        ScheduleCourListBean.ScheduleCourBean bean = data.get(position);
        // Placeholder rows (lessonType -1) are plain Views and are left unbound.
        if (!(viewHolder.itemView instanceof Course1V1ItemView)) {
            return;
        }
        Course1V1ItemView courseitemView = (Course1V1ItemView) viewHolder.itemView;
        courseitemView.setItemData(bean);
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScheduleViewHolder viewHolder;
        // viewType is the item's lessonType from getItemViewType.
        switch (viewType) {
            // 占位符
            case -1:
                View emptyView = new View(activity);
                viewHolder = new ScheduleViewHolder(emptyView);
                break;

            default:
                // 1v1课程
                Course1V1ItemView courseitemView = new Course1V1ItemView(activity);
                viewHolder = new ScheduleViewHolder(courseitemView);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Never called for a null list, since getItemCount is then 0.
        return data.get(position).lessonType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindItem((ScheduleViewHolder) holder, position);
    }

    /**
     * 在评价成功之后，将列表中的该课程去除评价入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvalutionResult(EvaluateStateEvent event) {
        if (event == null || data == null) {
            return;
        }
        // Every bean with the event's appointId gets commentEntry "n" and is refreshed at the
        // index of its first equal element.
        for (ScheduleCourListBean.ScheduleCourBean bean : data) {
            if (TextUtils.equals(bean.appointId, event.appointId)) {
                bean.commentEntry = "n";
                notifyItemChanged(data.indexOf(bean));
            }
        }
    }

    /**
     * Keeps the caller's list by reference and sets isEnd to 1 on each of its beans, changing the
     * caller's beans too. A null or empty list only triggers the refresh.
     */
    public void setData(List<ScheduleCourListBean.ScheduleCourBean> resultData) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.data = resultData;

        if (!CollectionUtils.isEmpty(data)) {
            for (ScheduleCourListBean.ScheduleCourBean item : data) {
                item.isEnd = 1;
            }
        }
        notifyDataSetChanged();
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public ScheduleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
