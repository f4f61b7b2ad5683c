/*
 * Shows the user's red envelope records as a paged list that loads the next page when scrolled to
 * its end. load stores the requested page in mPageIndex and starts HongBaoTask, which fetches that
 * page off the main thread and returns null on any exception. onPostExecute receives the result
 * under task id 1001, appends the page's items to mAllHongBaoBean, refreshes the adapter and sets
 * whether more pages may load. Page 1 replaces the accumulated rows and later pages add to them.
 * An empty-state view replaces the list when the first page fails, the server code is not 1 or the
 * item list is missing.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import account.dao.AccountDao;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.R;
import com.gardenor.account.bean.HongBaoBean;
import com.gardenor.account.bean.HongBaoListBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

/**
 * 红包列表
 */
@NBSInstrumented
public class HongBaoActivity extends AbsBaseActivity implements
        View.OnClickListener, AsyncTaskBase.TaskCallback {
    public static final String TAG = "HongBaoActivity";
    /**
     * Context used for adapter inflation and analytics calls.
     */
    private Context mContext = this;
    private ListViewFinal mLvHongBaoHistory;
    private HongBaoAdapter mHongBaoAdapter;
    /**
     * Page most recently requested, starting at 1; load sets it before each fetch so onPostExecute
     * knows which page arrived.
     */
    private int mPageIndex = 1;
    private HongBaoListBean mHongbaoListBean = null;
    /**
     * Every row loaded so far across pages. The adapter holds this same list, so appending to it
     * and notifying is enough to show new rows.
     */
    private List<HongBaoBean> mAllHongBaoBean = new LinkedList<>();
    private RelativeLayout mRlNoResult;
    private TextView mTvMsg;
    /**
     * Page count from the last successful response, used to decide whether load-more stays on.
     */
    private int mTotalPage = 1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("share_red_envelope_record"), "");
        mLvHongBaoHistory = (ListViewFinal) this.findViewById(R.id.lv_hongbao_history);
        mRlNoResult = (RelativeLayout) this.findViewById(R.id.rl_hongbao_noresult);
        mTvMsg = (TextView) this.findViewById(R.id.tv_hongbao_msg);
        ResUtils.setText(mTvMsg, "account_xml_foreign_teacher_not_found");

        // Load-more asks for the page after the last one requested.
        mLvHongBaoHistory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // 加载下一页
                load(mPageIndex + 1);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The first load always starts from page 1.
        load(1);
    }

    private void load(int pageNo) {
        mPageIndex = pageNo;
        // Tags the request with id 1001, the case onPostExecute handles; this activity is both the
        // owner and the callback.
        HongBaoTask ht = new HongBaoTask(this, GlobalParams.lastMessage, mPageIndex, this, 1001);
        ht.execute();
    }

    @NBSInstrumented
    private static class HongBaoTask extends AsyncTaskBase<Void, Integer, HongBaoListBean> {
        int wPagNum;

        public HongBaoTask(Activity activity, String wUserId, int pagNum, AsyncTaskBase.TaskCallback cb, int TaskId) {
            super(activity, cb, TaskId);
            this.wPagNum = pagNum;
        }

        @Override
        protected HongBaoListBean doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            HongBaoListBean data = null;
            try {
                // Any exception is logged and becomes a null result, which onPostExecute treats as
                // a failed load.
                data = AccountDao.getRedPacketList(mAppContext, this.wPagNum, GlobalParams.lastMessage);

            } catch (Exception e) {
                LogUtil.logInfo(TAG, "获取红包数据出错的原因为...  " + e.toString());
                data = null;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return data;
        }
    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        // Ignores results that arrive after the activity starts finishing, so no views of a
        // closing screen are touched.
        if (isFinishing())
            return;
        stopLoadingAnim();
        switch (taskId) {
            case 1001:
                mHongbaoListBean = (HongBaoListBean) result;
                if (mHongbaoListBean == null) {
                    if (mPageIndex > 1) {
                        // Keep the rows already shown; the next load-more asks for the same page again.
                        mPageIndex--;
                        // Ends the load-more indicator without changing whether more pages are
                        // offered.
                        mLvHongBaoHistory.onLoadMoreComplete();
                        break;
                    }
                    // The first page failed, so the list is hidden and a retry message shown.
                    mRlNoResult.setVisibility(View.VISIBLE);
                    mLvHongBaoHistory.setVisibility(View.GONE);
                    mTvMsg.setText(getRString("net_error_data_again"));
                    break;
                }

                if (mHongbaoListBean.code == 1) {
                    mRlNoResult.setVisibility(View.GONE);
                    mLvHongBaoHistory.setVisibility(View.VISIBLE);

                    // Parses the total page count, falling back to 1.
                    mTotalPage = ScoreUtils.parseIntOrDefault(mHongbaoListBean.totalPage, 1);

                    List<HongBaoBean> hbl = mHongbaoListBean.hbList;
                    // A missing list on a successful response shows the empty-state tip instead of
                    // the list.
                    if (hbl == null) {
                        mRlNoResult.setVisibility(View.VISIBLE);
                        mLvHongBaoHistory.setVisibility(View.GONE);
                        mTvMsg.setText(ResUtils.getLocalizedString("account_receive_red_tips"));
                        break;
                    }
                    // Page 1 clears the earlier rows so a reload starts fresh. Example: after a
                    // 10-item page 1, a 10-item page 2 gives 20 rows, and loading page 1 again
                    // leaves 10.
                    if (mPageIndex == 1) {
                        mAllHongBaoBean.clear();
                    }
                    mAllHongBaoBean.addAll(hbl);

                    // The adapter is created once around the shared list; later pages only trigger
                    // a refresh.
                    if (mHongBaoAdapter == null) {
                        mHongBaoAdapter = new HongBaoAdapter(mContext, mAllHongBaoBean);
                        mLvHongBaoHistory.setAdapter(mHongBaoAdapter);
                    } else {
                        mHongBaoAdapter.notifyDataSetChanged();
                    }
                    // Offers another page only while the current page is below the total: page 2
                    // of 3 keeps load-more on, and page 3 of 3 turns it off.
                    mLvHongBaoHistory.setHasLoadMore(mPageIndex < mTotalPage);
                    mLvHongBaoHistory.onLoadMoreComplete();
                } else {
                    // A server code other than 1 replaces the list with the retry message.
                    mRlNoResult.setVisibility(View.VISIBLE);
                    mTvMsg.setText(getRString("net_error_data_again"));
                    mLvHongBaoHistory.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }//end switch
    }//end onPostExecute

    /**
     * Adapts the shared record list to the list view. It inflates rows with the activity's
     * mContext, not the constructor's context argument.
     */
    public class HongBaoAdapter extends BaseAdapter {

        private List<HongBaoBean> beans;

        public HongBaoAdapter(Context context, List<HongBaoBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            // A null list counts as no rows.
            return beans == null ? 0 : beans.size();
        }

        @Override
        public Object getItem(int position) {
            return beans == null ? null : beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HongBaoItemHolder holder;
            HongBaoBean bean = beans.get(position);
            // Reuses a recycled row and its tagged holder when one is offered, inflating and
            // tagging a new one only otherwise.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_hongbao_history, null);
                holder = new HongBaoItemHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_hongbao_title);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_hongbao_time);
                holder.moneyView = (TextView) convertView.findViewById(R.id.tv_hongbao_money);
                holder.lineView = convertView.findViewById(R.id.view_line);
                convertView.setTag(holder);
            } else {
                holder = (HongBaoItemHolder) convertView.getTag();
            }
            // Hides the divider above the first row only.
            if (position == 0) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }

            holder.moneyView.setText(bean.money);

            if ("0".equals(bean.type)) {
                holder.moneyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Picks the trailing icon from the record type. Any type other than "1", "2" or "3"
            // gets none, so a recycled row never keeps the previous row's icon.
            if ("1".equals(bean.type)) {//学豆数量
                holder.moneyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.task_xuedou_img, 0);
            } else if ("2".equals(bean.type)) {//金额
                holder.moneyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.task_money_img, 0);
            } else if ("3".equals(bean.type)) {//实物
                holder.moneyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.task_gift_img, 0);
            } else {
                holder.moneyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.titleView.setText(bean.title);
            holder.timeView.setText(bean.time);
            return convertView;
        }
    }

    /**
     * Holds one row's views so that getView looks them up only when the row is first inflated.
     */
    private class HongBaoItemHolder {
        TextView titleView, timeView;
        TextView moneyView;
        View lineView;
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // The screen content is built from activity_hongbao through the base class's initLayout.
        setContentView(initLayout(R.layout.activity_hongbao));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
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

    @Override
    public void onPause() {
        super.onPause();
        // Ends this page's analytics session, which onResume started.
        MobclickAgent.onPageEnd(HongBaoActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        MobclickAgent.onPageStart(HongBaoActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        // Records a page view for the record list each time the screen resumes.
        DataCollect.onPvEvent(this, "PG_hongbao_get_list");
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
