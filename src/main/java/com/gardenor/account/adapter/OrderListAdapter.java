/*
 * Binds order beans to list rows that all use one item layout. For each order, getView sets the
 * time and a state label with its color, grows or hides combo rows to match the order's combos,
 * and fills money rows. Most states get a single total row; states 2 and 6 get total, paid and
 * remaining rows. Orders in state 2 also show a pay row, whose button only shows a toast. The
 * adapter itself handles clicks and sends the agreement link, kept as the view tag, to a web page.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.bean.MyOrderListBean;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.util.ResUtils;

import java.util.List;

/**
 * 我的订单适配器
 */
@NBSInstrumented
public class OrderListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context                      context;
    /**
     * Kept by reference; a null list gives zero rows through getCount.
     */
    private List<MyOrderListBean.OrderBean> orders  = null;

    /**
     * These are the orderState codes matched in getStateTextAndColor; -1 selects the
     * unrecognized-state text there.
     */
    public static final int              ORDER_STATE_UNKNOWN = -1;   // 未知状态
    public static final int              ORDER_STATE_PAID    = 1;    // 已支付
    public static final int              ORDER_STATE_PAY_BEFORE = 2;// 付款前
    public static final int              ORDER_STATE_INVALID    = 3;// 无效订单
    public static final int              ORDER_STATE_REFUND    = 4; // 退款
    public static final int              ORDER_STATE_REFUND_APPLY = 5;// 退款申请
    public static final int              ORDER_STATE_CLOSED    = 6;

    private static final int              STATE_PAY_BEFORE_ALT    = 2;//付款前
    private static final int              STATE_PAID_ALT    = 1;    // 已支付

    private static final int              STATE_INVALID    = 3; // 已失效

    private static final int              STATE_REFUND = 4; // 退款

    public OrderListAdapter(Context context, List<MyOrderListBean.OrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // States 1 to 5 are returned as they are; every other value, including 6, is returned as
        // -1.
        int orderState = orders.get(position).orderState;
        if (orderState < 1 || orderState > 5) {
            orderState = -1;
        }
        return orderState;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every state shares item_order, so the holder is created once per inflated row and later
        // read back from the tag.
        OrderViewHolder holder = null;
        MyOrderListBean.OrderBean order = orders.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        // 绑定数据
        holder.timeView.setText(order.orderTime);

        // Index 0 is the label and index 1 a "#RRGGBB" string that Color.parseColor turns into the
        // text color.
        String[] stateInfo = getStateTextAndColor(order.orderState);
        holder.statusView.setText(stateInfo[0]);
        holder.statusView.setTextColor(Color.parseColor(stateInfo[1]));

        // 根据套餐个数来添加并显示子项
        bindComboViews(holder.orderItemsLayout, order.comboBeanList);

        // The raw state picks the money layout: 2 and 6 take three rows, every other state takes
        // one.
        bindMoneyViews(holder.moneyLayout, order.orderAmount, order.paidMoney, order.leftMoney, order.orderState,
                       order.payCurrencyTag);

        // 如果订单是未支付状态显示继续支付按钮
        if (order.orderState == 2) {
            // The pay row is shown only here, and the button carries the order as its tag.
            holder.buttonRow.setVisibility(View.VISIBLE);
            holder.flagView.setBackground(context.getResources().getDrawable(R.drawable.bg_pay_status));
            holder.payButton.setTag(order);
            holder.payButton.setOnClickListener(this);
        } else {
            // 其他状态隐藏支付按钮
            holder.buttonRow.setVisibility(View.GONE);
            // Hidden on every bind for a state other than 2, since a recycled row may have shown
            // the pay row before.
            holder.buttonLine.setVisibility(View.GONE);
        }
        // onClick reads this tag as the agreement URL; a null URL makes the click do nothing
        // because the instanceof check fails.
        holder.agreementView.setOnClickListener(this);
        holder.agreementView.setTag(order.agreementUrl);

        ResUtils.setText(holder.agreementView, "tab_account_order_agreement");
        return convertView;
    }

    /**
     * 根据状态获取显示文字和颜色
     *
     * @return String[] 0是状态文案，1是对应颜色的Hex码
     */
    private String[] getStateTextAndColor(int orderState) {
        // Red "#f64e4e" is the default, and it stays for states 2 and 6 because their cases set
        // only the text.
        String stateText = "";
        String colorHex = "#f64e4e";
        switch (orderState) {
            case ORDER_STATE_PAY_BEFORE:
                stateText = localize("tab_account_order_state_pay_before");
                break;
            case ORDER_STATE_PAID:
                stateText = localize("tab_account_order_state_pay");
                colorHex = "#09C501";
                break;
            case ORDER_STATE_CLOSED:
                stateText = localize("tab_account_order_state_invalid");
                break;
            case ORDER_STATE_INVALID:
                stateText = localize("tab_account_order_state_invalid");
                colorHex = "#a6a6a6";
                break;
            case ORDER_STATE_REFUND:
                stateText = localize("tab_account_order_state_refund");
                colorHex = "#a6a6a6";
                break;
            case ORDER_STATE_REFUND_APPLY:
                stateText = localize("tab_account_order_state_refund_apply");
                colorHex = "#FFA300";
                break;
            case ORDER_STATE_UNKNOWN:
                stateText = localize("tab_account_order_state_unrecognized");
                colorHex = "#a6a6a6";
                break;
            // Example: getView passes the raw state, so state 9 lands here with empty text in
            // gray, while -1 gets the unrecognized-state text.
            default:
                stateText = "";
                colorHex = "#a6a6a6";
                break;
        }

        return new String[]{stateText, colorHex};
    }

    public static class OrderViewHolder {

        TextView       timeView;        // 购买时间
        TextView       statusView;    // 支付状态
        RelativeLayout timeRow;
        LinearLayout   orderItemsLayout;  // 订单详细信息容器布局
        View           orderLine;    // 订单容器布局下方分割线
        LinearLayout   moneyLayout;    // 金额容器布局
        View       buttonLine;    //价格和按钮之间的分割线
        TextView   flagView;    // 角标
        Button     payButton;    // 支付按钮
        RelativeLayout buttonRow;

        TextView   agreementView;    // 订单协议

        /**
         * The button and corner-flag labels never change, so they are set once when the row is
         * inflated rather than on every bind.
         */
        public OrderViewHolder(View convertView) {
            timeView = (TextView) convertView.findViewById(R.id.tv_time);
            statusView = (TextView) convertView.findViewById(R.id.tv_status);
            timeRow = (RelativeLayout) convertView.findViewById(R.id.rl_time);
            orderItemsLayout = (LinearLayout) convertView.findViewById(R.id.ll_order_item);
            orderLine = convertView.findViewById(R.id.v_order_line);
            moneyLayout = (LinearLayout) convertView.findViewById(R.id.ll_money_item);
            buttonLine = convertView.findViewById(R.id.v_btn_line);
            flagView = (TextView) convertView.findViewById(R.id.tv_flag);
            payButton = (Button) convertView.findViewById(R.id.btn_go_pay);
            buttonRow = (RelativeLayout) convertView.findViewById(R.id.rl_btn);

            agreementView = (TextView) convertView.findViewById(R.id.tv_agreement);

            ResUtils.setText(payButton, "account_xml_order_continue_pay");
            ResUtils.setText(flagView, "account_xml_order_split_payment");
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.btn_go_pay) {
            // The pay button only shows a tip toast; this list starts no payment.
            Toast.makeText(context, localize("tab_account_order_pay_tips"), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.tv_agreement) {
            Object tag = v.getTag();
            // instanceof also rejects null, so only a String tag opens the agreement page, and it
            // opens with an empty title.
            if (tag != null && tag instanceof String) {
                String url = (String) tag;
                H5Params h5Params = new H5Params();
                h5Params.url = url;
                h5Params.title = "";
                PageRouterUtil.openWebPage(context, h5Params);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 绑定套餐布局 （包含初始化套餐布局）
     *
     * @param layout 套餐父布局
     * @param datas  套餐数据：为空的时候隐藏全部子项
     */
    private void bindComboViews(LinearLayout layout, List<MyOrderListBean.ComboBean> datas) {

        // A null or empty combo list hides any children bound for an earlier order.
        if ((datas == null) || (datas.size() == 0)) {
            // Children are hidden, not removed, so the next order bound to this row can reuse
            // them.
            for (int i = 0; i < layout.getChildCount(); i++) {
                layout.getChildAt(i).setVisibility(View.GONE);
            }
            return;
        }
        int newChildCount = datas.size();
        int oldChildCount = layout.getChildCount();
        View childView = null;

        // The container only grows: missing combo views are inflated and surplus ones hidden.
        // Example: 1 old child and 3 combos adds 2 views; 3 old children and 1 combo hides
        // children 1 and 2 and binds child 0.
        if (oldChildCount < newChildCount) {
            int delt = newChildCount - oldChildCount;
            for (int i = 0; i < delt; i++) {
                layout.addView(View.inflate(context, R.layout.item_order_combo, null));
            }
        } else if (oldChildCount > newChildCount) {
            for (int i = newChildCount; i < oldChildCount; i++) {
                if (layout.getChildAt(i) != null) {
                    layout.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }

        for (int i = 0; i < newChildCount; i++) {
            MyOrderListBean.ComboBean bean = datas.get(i);
            childView = layout.getChildAt(i);
            // 复用时可能被隐藏过
            childView.setVisibility(View.VISIBLE);
            ImageView iconView = (ImageView) childView.findViewById(R.id.iv_icon);
            TextView contentView = (TextView) childView.findViewById(R.id.tv_content);
            TextView timeView = (TextView) childView.findViewById(R.id.tv_order_time);

            // Combo types not listed in getComboIcon fall back to the generic icon.
            int drawableRes = getComboIcon(bean.comboType);
            // 套餐图标
            iconView.setImageDrawable(context.getResources().getDrawable(drawableRes));
            // 套餐内容
            contentView.setText(bean.comboName);
            // 到期时间
            timeView.setText(bean.endTime);
        }
    }

    /**
     * 绑定金额布局 （包含初始化金额布局）
     *
     * @param singleLayout 金额布局父布局
     * @param orderPrice   总价
     * @param paidPrice    已支付
     * @param leftPrice    待支付（剩余金额）
     * @param orderState   订单状态
     */
    private void bindMoneyViews(LinearLayout singleLayout, String orderPrice, String paidPrice, String leftPrice,
            int orderState, String payCurrencyStr) {
        int childCount = singleLayout.getChildCount(); // 子项总个数

        // Example: a row first bound to a state-2 order has 3 money children. Rebinding it to a
        // state-1 order hides all 3, then shows child 0 with the total in 15sp dark text.
        if (orderState != 2 && orderState != 6) {
            // 其他状态只显示套餐总价一项
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    singleLayout.getChildAt(i).setVisibility(View.GONE);
                }
            } else {
                // An empty container gets one inflated row, so getChildAt(0) below always finds a
                // view.
                singleLayout.addView(View.inflate(context, R.layout.item_order_money, null));
            }

            View childView = singleLayout.getChildAt(0);
            childView.setVisibility(View.VISIBLE);
            TextView titleView = (TextView) childView.findViewById(R.id.tv_money_title);
            TextView priceView = (TextView) childView.findViewById(R.id.tv_money_num);
            String text = localize("tab_account_order_price");
            titleView.setText(text);
            priceView.setText(formatCurrencyPrefix(payCurrencyStr) + orderPrice);
            priceView.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            // 状态2、6显示总价、已支付、待支付三项，不足三个时补齐
            if (childCount < 3) {
                int delt = 3 - childCount;
                for (int i = 0; i < delt; i++) {
                    singleLayout.addView(View.inflate(context, R.layout.item_order_money, null));
                }
            }

            for (int j = 0; j < 3; j++) {
                View childView = singleLayout.getChildAt(j);

                TextView titleView = (TextView) childView.findViewById(R.id.tv_money_title);
                TextView priceView = (TextView) childView.findViewById(R.id.tv_money_num);
                // 14sp is set on every row here because the single-row branch leaves child 0 at
                // 15sp.
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                if (j == 0) {
                    // 总价灰色
                    String text = localize("tab_account_order_price");
                    bindMoneyRow(titleView, priceView, text, R.color.color_999999, orderPrice, payCurrencyStr);
                } else if (j == 1) {
                    // 已支付灰色
                    String text = localize("tab_account_order_price_before");
                    bindMoneyRow(titleView, priceView, text, R.color.color_999999, paidPrice, payCurrencyStr);
                } else if (j == 2) {
                    // 待支付
                    String text = localize("tab_account_order_price_after");
                    // Only an unpaid order (state 2) shows the remaining amount in color_FD4100;
                    // state 6 keeps it gray.
                    int colorId = (orderState == 2) ? R.color.color_FD4100 : R.color.color_999999;
                    bindMoneyRow(titleView, priceView, text, colorId, leftPrice, payCurrencyStr);
                }
            }
        }
    }

    /**
     * 绑定单行金额展示数据
     */
    private void bindMoneyRow(TextView titleView, TextView priceView, String typeName, int colorId, String value,
            String payCurrencyStr) {

        titleView.setText(typeName);
        // The text is the currency prefix followed by the raw value, e.g. "USD 10.00"; a null
        // value concatenates as "null".
        priceView.setText(formatCurrencyPrefix(payCurrencyStr) + value);
        priceView.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * 获取套餐icon
     *
     * @param comboType 套餐类型（1：月卡  2：积分  3：课时  4：公开课）
     * @return 套餐icon
     */
    private int getComboIcon(int comboType) {
        // Example: type 5 or 0 matches no branch and keeps icon_other.
        int drawable = R.drawable.icon_other;
        if (comboType == 2) {
            // 积分
            drawable = R.drawable.icon_point;
        } else if (comboType == 1) {
            // 月卡
            drawable = R.drawable.icon_month;
        } else if (comboType == 4) {
            // 公开课
            drawable = R.drawable.icon_open_class;
        } else if (comboType == 3) {
            // 普通课时
            drawable = R.drawable.icon_class_hour;
        }
        return drawable;
    }

    /**
     * 格式化货币前缀
     */
    private String formatCurrencyPrefix(String tag) {
        // A null or empty tag falls back to the ¥ sign; otherwise the tag is used as given, so
        // "USD" becomes "USD ".
        if (TextUtils.isEmpty(tag)) {
            return "¥ ";
        }
        return tag + " ";
    }

    /**
     * 本地化字符串
     */
    private String localize(String key) {
        // State, price and toast texts all go through this key lookup.
        return ResUtils.getLocalizedString(key);
    }
}
