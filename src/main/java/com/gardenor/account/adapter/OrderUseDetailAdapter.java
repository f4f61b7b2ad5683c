/*
 * Binds asset-usage records to RecyclerView rows that show the source, time, remaining amount and
 * signed change. The change is green when it contains a plus sign or is empty, and red otherwise.
 * Each row's outer layout carries its record as tag. The adapter, acting as click listener, opens
 * the detail screen for that record.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.bean.OrderUseDeatilRes;
import com.gardenor.account.user.OrderUseDetailActivity;
import com.gardenor.basiclib.util.ResUtils;

import java.util.List;

/**
 * 订单使用明细适配器
 */
@NBSInstrumented
public class OrderUseDetailAdapter extends RecyclerView.Adapter<OrderUseDetailAdapter.UseDetailViewHolder> implements View.OnClickListener {

    /**
     * Held by reference; a null list gives zero items through getItemCount.
     */
    private List<OrderUseDeatilRes.OrderUseDeatilBean> details;
    private Context  context;

    public OrderUseDetailAdapter(List<OrderUseDeatilRes.OrderUseDeatilBean> details, Context context) {
        this.details = details;
        this.context = context;
    }


    /**
     * 判断是否是正数变化（增加）
     */
    private boolean isPositiveChange(String changeNum) {

        // Example: "+5" and an empty value count as increases, while "-3" and an unsigned "5"
        // count as decreases.
        if (TextUtils.isEmpty(changeNum)) {
            return true;
        }
        return changeNum.contains("+") ? true : false;
    }

    /**
     * 绑定正常态数据
     */
    public void bindDetail(UseDetailViewHolder holder, int position) {
        OrderUseDeatilRes.OrderUseDeatilBean bean = details.get(position);
        holder.titleView.setText(bean.getSource());    // 资产使用类型
        holder.timeView.setText(bean.getOperateTime());    // 时间
        // A null remaining amount is shown as 0, after the localized prefix and a full-width
        // colon.
        holder.leftView.setText(ResUtils.getLocalizedString("tab_wealth_left") + "：" + (bean.getLeftNum() == null ? 0 : bean.getLeftNum())); // 剩余
        holder.numView.setText(bean.getChangeNum()); // 变动个数

        // 这里需要进行颜色判断，为负数的时候为红色，正数为绿色
        Resources resources = context.getResources();
        holder.numView.setTextColor(isPositiveChange(bean.getChangeNum()) ?
                resources.getColor(R.color.color_07CD1B) :
                resources.getColor(R.color.color_FF3900));

        // 绑定数据
        holder.wholeRow.setOnClickListener(this);
        holder.wholeRow.setTag(bean);
    }

    @Override
    public UseDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_use_detal, parent, false);
        UseDetailViewHolder holder = new UseDetailViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(UseDetailViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindDetail(holder, position);
    }

    class UseDetailViewHolder extends RecyclerView.ViewHolder {

        TextView  titleView;     // 标题，资产使用类型
        TextView  timeView;     // 时间
        ImageView arrowView;    // 箭头
        TextView  numView;    // 个数
        TextView  leftView;    //余额
        RelativeLayout wholeRow;    // 整行布局

        public UseDetailViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
            numView = (TextView) view.findViewById(R.id.tv_num);
            leftView = (TextView) view.findViewById(R.id.tv_left);
            wholeRow = (RelativeLayout) view.findViewById(R.id.rl_whole);
            // The arrow is mirrored once, when the holder is created, for right-to-left layouts.
            com.gardenor.basiclib.util.RtlUtils.flipViewIfRtl(arrowView);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the row layout registers this listener, and its tag holds the record passed to the
        // detail screen.
        if (v.getId() == R.id.rl_whole) {
            OrderUseDeatilRes.OrderUseDeatilBean bean = (OrderUseDeatilRes.OrderUseDeatilBean) v.getTag();
            OrderUseDetailActivity.open(context, bean);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
