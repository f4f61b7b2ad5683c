/*
 * Feeds a RecyclerView of trial-course rows shown as finished lessons, and keeps each row's
 * evaluation entry up to date. The constructor ties EventBus registration to a BaseLifecycle built
 * on the activity: it registers in onCreate and unregisters in onDestroy. The raw lessonType is
 * the view type: -1 gets a blank placeholder, 1 a one-on-one view and any other value the
 * non-one-on-one view. setData marks every item ended before refreshing.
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
import com.gardenor.course.testcourse.view.v2.ExpCourseAfter1V1ViewV2;
import com.gardenor.course.testcourse.view.v2.ExpCourseAfterExcept1V1ViewV2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ExpCourseRecyclerAdapter extends RecyclerView.Adapter {

    private List<ScheduleCourListBean.ScheduleCourBean> data;
    private Activity activity;
    private BaseLifecycle lifecycle;

    /**
     * onEvalutionResult receives events only between the lifecycle's onCreate and onDestroy
     * callbacks.
     */
    public ExpCourseRecyclerAdapter(FragmentActivity activity) {
        this.activity = activity;
        lifecycle = new BaseLifecycle(activity) {
            @Override
            public void onCreate() {
                EventBus.getDefault().register(ExpCourseRecyclerAdapter.this);
            }

            @Override
            public void onDestroy() {
                EventBus.getDefault().unregister(ExpCourseRecyclerAdapter.this);
            }
        };
    }

    /**
     * Placeholder rows are plain Views and match neither branch, so they receive no data.
     */
    public void bindItem(ExpCourseViewHolder viewHolder, int position) {
        ScheduleCourListBean.ScheduleCourBean bean = data.get(position);
        View emptyView = viewHolder.itemView;
        // The subclass checks decide which setter binds the item; the two row classes expose
        // different methods.
        if(emptyView instanceof ExpCourseAfterExcept1V1ViewV2){
            ExpCourseAfterExcept1V1ViewV2 courseitemView = (ExpCourseAfterExcept1V1ViewV2) viewHolder.itemView;
            courseitemView.setItemData(bean);
        } else if(emptyView instanceof ExpCourseAfter1V1ViewV2){
            ExpCourseAfter1V1ViewV2 courseitemView2 = (ExpCourseAfter1V1ViewV2) viewHolder.itemView;
            courseitemView2.setData(bean);
        }
    }

    @Override
    public ExpCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpCourseViewHolder viewHolder;
        switch (viewType) {
            // 占位符
            case -1:
                View emptyView = new View(activity);
                viewHolder = new ExpCourseViewHolder(emptyView);
                break;

            case 1:
                ExpCourseAfter1V1ViewV2 itemView2 = new ExpCourseAfter1V1ViewV2(activity);
                viewHolder = new ExpCourseViewHolder(itemView2);
                break;
            default:
                ExpCourseAfterExcept1V1ViewV2 itemView = new ExpCourseAfterExcept1V1ViewV2(activity);
                viewHolder = new ExpCourseViewHolder(itemView);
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
        // There is no null check; RecyclerView asks for a position only below getItemCount, which
        // is 0 when data is null.
        return data.get(position).lessonType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindItem((ExpCourseViewHolder) holder, position);
    }

    /**
     * 在评价成功之后，将列表中的该课程去除评价入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvalutionResult(EvaluateStateEvent event) {
        if (event == null || data == null) {
            return;
        }
        for (ScheduleCourListBean.ScheduleCourBean bean : data) {
            // Every matching bean is updated, but indexOf returns the first bean equal to it. With
            // duplicate beans the same position may be refreshed more than once.
            if (TextUtils.equals(bean.appointId, event.appointId)) {
                bean.commentEntry = "n";
                notifyItemChanged(data.indexOf(bean));
            }
        }
    }

    /**
     * Keeps the caller's list by reference and sets isEnd to 1 on each of its beans, so the caller
     * sees those changes too. A null or empty list only triggers the refresh.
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


    public static class ExpCourseViewHolder extends RecyclerView.ViewHolder {

        public ExpCourseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
