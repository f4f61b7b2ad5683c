/*
 * Shows each fixed-schedule entry with teacher name, avatar, time, weekday and start date, and
 * passes the entry to an OnChangePlanListener when its more icon is tapped. The weekday number
 * indexes weekKeys to pick a localized string key.
 */
package com.gardenor.bespoke.standingplans.adatper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：固定课表老师列表适配器
 */
public class StandingPlansTeaListAdapter extends BaseQuickAdapter<FixedTeacherListBean.FixedTeacherBean, BaseViewHolder> {
    /**
     * Indexed by weekday number: slot 0 is empty, so 1 maps to Monday's key and 7 to Sunday's.
     */
    public static final String[] weekKeys = new String[]{"", "fix_plan_rate_mon", "fix_plan_rate_tu", "fix_plan_rate_wen", "fix_plan_rate_th", "fix_plan_rate_fri", "fix_plan_rate_sat", "fix_plan_rate_sun"};
    /**
     * Null until setListener is called; taps on the more icon are then ignored.
     */
    private OnChangePlanListener listener;

    public StandingPlansTeaListAdapter(List<FixedTeacherListBean.FixedTeacherBean> data) {
        super(R.layout.item_standing_plans_tea, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull FixedTeacherListBean.FixedTeacherBean item) {
        String date = ResUtils.getLocalizedString(weekKeys[item.week]);
        helper.setText(R.id.tv_tea_name, item.teaName)
                .setText(R.id.tv_plan_times, item.time)
                .setText(R.id.tv_plan_week, weekName(item.week))
                .setText(R.id.tv_plan_start_date, ResUtils.getLocalizedString("fix_plan_start_date") + " " + item.formatStartTime);

        ((WebImageView) helper.getView(R.id.iv_tea_pic)).displayImage2(item.teaAvatar, R.drawable.tea);
        // Set again on every bind, so the captured item is the one the recycled row now shows.
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (listener != null) {
                    listener.changeStandingPlans(v, item);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // 获取周
    private String weekName(int position) {
        // Bounds check: week 3 looks up "fix_plan_rate_wen", while 0, negative values or 8 and
        // above return an empty string instead of indexing past the array.
        return (position > 0 && position < weekKeys.length) ? ResUtils.getLocalizedString(weekKeys[position]) : "";
    }

    /**
     * Receives the tapped icon and the row's entry.
     */
    public interface OnChangePlanListener {
        /**
         * 修改固定课表
         */
        void changeStandingPlans(View view, FixedTeacherListBean.FixedTeacherBean bean);
    }

    public void setListener(OnChangePlanListener listener) {
        this.listener = listener;
    }
}
