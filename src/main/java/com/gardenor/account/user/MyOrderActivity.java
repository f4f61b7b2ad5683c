/*
 * Shows the current user's orders in a pull-to-refresh list. LoadOrderTask fetches them in the
 * background with request code 1001. onPostExecute copies the result into mAllOrderBeans, which
 * the adapter shares, and creates the adapter on the first success. Loads start from initData,
 * refresh, a pull gesture, and onResume when NEED_REFRESH is set.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.R;
import com.gardenor.account.adapter.OrderListAdapter;
import com.gardenor.account.bean.MyOrderListBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.PullRefreshListView;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

import account.dao.AccountDao;

@NBSInstrumented
@Route(path = "/account/MyOrder")
public class MyOrderActivity extends AbsBaseActivity implements PullRefreshListView.PullRefreshListener, AsyncTaskBase.TaskCallback {
    private PullRefreshListView mOrderListView;
    private MyOrderListBean mOrderListBean = null;
    private OrderListAdapter mAdapter = null;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and
     * notifyDataSetChanged is enough to redraw it.
     */
    private List<MyOrderListBean.OrderBean> mAllOrderBeans = new LinkedList<>();
    /**
     * Public and static, so any code can set it to ask for a reload; onResume clears it and
     * reloads once.
     */
    public static boolean NEED_REFRESH = false;
    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_myorder));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("tab_account_order"));

        mOrderListView = (PullRefreshListView) findViewById(R.id.lv_order);
        mOrderListView.setPullRefreshListener(this);
        mOrderListView.setCanRefresh(true);
        // Load-more is off, and onLoadMore does nothing.
        mOrderListView.setCanLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();

        startLoadingAnim();
        new LoadOrderTask(this, this, 1001).execute();
    }

    @NBSInstrumented
    private static class LoadOrderTask extends AsyncTaskBase<Void, Void, MyOrderListBean> {
        public LoadOrderTask(Activity act, TaskCallback callback, int requestCode) {
            super(act, callback, requestCode);
        }

        /**
         * A JSONException is printed and null is returned, which onPostExecute treats as a failed
         * load.
         */
        @Override
        protected MyOrderListBean doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            MyOrderListBean ordListBean = null;
            try {
                ordListBean = AccountDao.getMyOrderList(mAppContext, GlobalParams.userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return ordListBean;
        }
    }

    @Override
    public void onPostExecute(Object retObj, int requestCode) {
        // Results that come back while the activity is finishing are dropped before any view is
        // touched.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();

        // A null result shows the retry hint. Every exit path calls onRefreshComplete, so the
        // refresh state left by a pull gesture is ended.
        if (retObj == null) {
            showErrorHint(getRString("net_error_data_again"));
            mOrderListView.onRefreshComplete(null);
            return;
        }

        if (requestCode == 1001) {
            mOrderListBean = (MyOrderListBean) retObj;
            // A response without an order list shows its remindMsg with the empty-content image
            // instead of the list.
            if (mOrderListBean.orderBeanList == null) {
                showErrorHint(mOrderListBean.remindMsg, R.drawable.icon_empty_content,false);
                mOrderListView.onRefreshComplete(null);
                return;
            }
            if (mAllOrderBeans != null) {
                mAllOrderBeans.clear();
            }
            mAllOrderBeans.addAll(mOrderListBean.orderBeanList);
            // The adapter is created and attached on the first successful load; later loads only
            // notify it that the list was refilled.
            if (mAdapter == null) {
                mAdapter = new OrderListAdapter(this, mAllOrderBeans);
                mOrderListView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }

            mOrderListView.onRefreshComplete(null);
            mOrderListView.onLoadMoreComplete();
        }

    }

    @Override
    protected void refresh() {
        super.refresh();
        new LoadOrderTask(this, this, 1001).execute();
    }

    @Override
    public void onRefresh() {
        // Called by the list on a pull gesture. Unlike initData, it starts no loading animation,
        // and onRefreshComplete in onPostExecute closes the list's refresh state.
        new LoadOrderTask(this, this, 1001).execute();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        DataCollect.onPvEvent(this, "PG_ACCOUNT_ORDER", Pair.create("is_buy", GlobalParams.isBuyMode() ? "1" : "0"));
        // The flag is reset before the load starts, so one request gives exactly one reload.
        if (NEED_REFRESH) {
            NEED_REFRESH = false;
            startLoadingAnim();
            new LoadOrderTask(this, this, 1001).execute();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
