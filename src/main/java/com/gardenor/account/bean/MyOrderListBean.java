/*
 * Parses a whole response envelope. The code is read from the top level, then the "res" object
 * supplies the reminder and the order list. Each OrderBean reads its money and status strings,
 * replaces an empty refund status with localized text, and collects ComboBean items from
 * "extend_list".
 */
package com.gardenor.account.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单
 */
public class MyOrderListBean {

    public int code;

    public String remindMsg;

    public List<OrderBean> orderBeanList;

    public static MyOrderListBean parse(JSONObject res) throws JSONException {
        MyOrderListBean retList = new MyOrderListBean();
        // A missing code is recorded as -1.
        retList.code = res.optInt("code", -1);
        res = res.optJSONObject("res");
        // Without "res" the method returns null. The code and message just set on retList are
        // discarded, so callers only see null.
        if (res == null) {
            retList.orderBeanList = null;
            retList.remindMsg = ResUtils.getLocalizedString("media_load_fail_try_again");
            return null;
        }
        retList.remindMsg = res.optString("remindMsg", "");
        JSONArray array = res.optJSONArray("list");
        // orderBeanList ends up null, not empty, when the list is absent or has no elements.
        List<OrderBean> orderList = null;
        if (array != null && array.length() > 0) {
            int len = array.length();
            orderList = new ArrayList<>(len);

            for (int i = 0; i < len; i++) {
                // getJSONObject throws JSONException for an element that is not an object. That
                // aborts the whole parse through the declared throws clause.
                OrderBean bean = OrderBean.parse(array.getJSONObject(i));
                if (bean != null) {
                    orderList.add(bean);
                }
            }
        }
        retList.orderBeanList = orderList;
        return retList;
    }

    public static class OrderBean {
        /**
         * 订单ID
         */
        public String orderId;
        /**
         * 订单标题
         */
        public String orderTitle;
        /**
         * 折扣金额
         */
        public String orderAmount;
        /**
         * 剩余金额
         */
        public String leftMoney;
        /**
         * 支付金额
         */
        public String paidMoney;
        /**
         * 订单状态(订单状态: -1:已撤销,0:未支付,1:已支付, 2 已退款)
         */
        public int orderState;

        public String refund_status;

        /**
         * 下单时间
         */
        public String orderTime;
        public String agreementUrl; //电子合同返回地址
        public String payCurrencyTag;

        public List<ComboBean> comboBeanList;

        public static OrderBean parse(JSONObject res) {
            OrderBean bean = new OrderBean();
            bean.orderId = res.optString("order_id", "");
            bean.orderTitle = res.optString("title", "");
            bean.orderAmount = res.optString("order_money", "");
            bean.leftMoney = res.optString("left_money", "");
            bean.paidMoney = res.optString("pay_money", "");
            bean.refund_status = res.optString("refund_status", "");
            bean.agreementUrl = res.optString("agreement_url", "");
            // An empty refund_status is replaced by the localized paid-state text.
            if (TextUtils.isEmpty(bean.refund_status)) {
                bean.refund_status = ResUtils.getLocalizedString("tab_account_order_state_pay");
            }
            bean.orderTime = res.optString("time", "");
            // A missing status is recorded as -1.
            int orderState = res.optInt("status", -1);
            bean.payCurrencyTag = res.optString("pay_currency_tag", "");
            bean.orderState = orderState;

            List<ComboBean> comboBeanList = null;
            JSONArray array = res.optJSONArray("extend_list");
            // Unlike the outer list, an empty extend_list gives an empty list, and only an absent
            // one gives null.
            if (array != null) {
                int len = array.length();
                comboBeanList = new ArrayList<>(len);
                for (int i = 0; i < len; i++) {
                    // optJSONObject returns null for a non-object element. ComboBean.parse then
                    // returns null, and the element is skipped.
                    ComboBean comboBean = ComboBean.parse(array.optJSONObject(i));
                    if (comboBean != null) {
                        comboBeanList.add(comboBean);
                    }
                }
            }
            bean.comboBeanList = comboBeanList;
            return bean;
        }
    }

    public static class ComboBean {
        /**
         * 1:绘本,2:口语点,3:题库,4:美剧...
         */
        public int comboType;
        /**
         * 名称
         */
        public String comboName;
        /**
         * 结束时间
         */
        public String endTime;


        public static ComboBean parse(JSONObject res) {
            if (res == null) {
                return null;
            }
            ComboBean comboBean = new ComboBean();
            comboBean.comboType = res.optInt("type", -1);
            comboBean.comboName = res.optString("content", "");
            // Without a fallback, a missing valid_end reads as "".
            comboBean.endTime = res.optString("valid_end");
            return comboBean;
        }

    }

}
