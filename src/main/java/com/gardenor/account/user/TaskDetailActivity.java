/*
 * Shows the record history of one daily task, fetched page by page in the background. onCreate
 * reads the task type from the intent and picks a header thumbnail. setLayout, init and initData
 * then build the views, set the title and start the first load, or put it off until
 * deferStartLoadingAnim finds a network. doQuery runs TaskPageTask on a new thread with a
 * WeakHandler that this activity backs, so results come back to handleMsg. The first page decides
 * between the list with a header and the empty view, and later pages are appended. The index in
 * the latest page is where the next request starts, and "-1" stops paging.
 */
package com.gardenor.account.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.adapter.DailyTaskAdapter;
import com.gardenor.account.bean.DailyTaskInfoBean;
import com.gardenor.account.setting.tasks.TaskPageTask;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;

import java.util.List;

/**
 * 每日任务详情（历史记录）
 */
@NBSInstrumented
public class TaskDetailActivity extends AbsBaseActivity implements WeakHandler.MessageCallback {
    /**
     * Intent extra holding the int task type that onCreate reads into mType. A missing extra gives
     * 0, which falls to the default branch.
     */
    public static final String KEY_TASK_TYPE = "task_type";
    public static final String KEY_TASK_IMG = "task_img";

    private ListViewFinal mListView;
    private View mHeader, mEmptyText, mEmptyImg;
    private DailyTaskAdapter mAdapter;
    private LinearLayout mRoot;
    private WeakHandler mHandler;
    /**
     * The most recently received page, replaced on every result. It is null until the first page
     * arrives, and handleMsg uses that null to tell a first load from a load-more.
     */
    private DailyTaskInfoBean.Task mData;
    private int mType, mHeaderBg, mThumbnail; // 带入进来的标题背景和缩略图
    /**
     * Set when initData could not load, either because the activity was not resumed or there was
     * no network, so deferStartLoadingAnim can start the load later.
     */
    private boolean mDeferLoad = false;

    /*
     * 在后台线程中查询一页任务记录，每页10条
     */
    public static void doQuery(Handler handler, String index, String type, Context context) {
        // Each call starts a new thread, so overlapping calls run in parallel. The page size is
        // passed as the string "10", and the result is sent back through the given handler.
        Thread thread = new Thread(new TaskPageTask(handler, GlobalParams.lastMessage,
                type, index, "10", context));
        thread.start();
    }

    // 获取下一页的起始索引
    private String getStartIndex() {
        // Before any page has arrived, the query starts from "0". After that it continues from the
        // index the server returned with the last page.
        return mData == null ? "0" : mData.index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The instrumentation end call is also made on this early return, so every begin has a
        // matching end.
        if (intent == null) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        // The type only chooses the header colour and thumbnail here. Any other value, including
        // the 0 default, leaves no thumbnail, and initHeaderView then skips the image.
        mType = intent.getIntExtra(KEY_TASK_TYPE, 0);
        switch (mType) {
            case 2:
                mHeaderBg = 0xFFFF8200;
                mThumbnail = R.drawable.task_detail_have_class;
                break;

            case 3: // 分享
                mHeaderBg = 0xFF09BF00;
                mThumbnail = R.drawable.task_detail_share;
                break;

            case 4: // 连续缴费
                mHeaderBg = 0xFFFF8200;
                mThumbnail = R.drawable.task_continue_pay;
                break;

            case 5: // 推荐好友
                mHeaderBg = 0xFF01AEF0;
                mThumbnail = R.drawable.task_detail_recommend;
                break;

            case 7:
                mHeaderBg = 0xFFFFB400;
                mThumbnail = R.drawable.tea_score_detail;
                break;

            case 6: // 首充
                mHeaderBg = 0xFF09BF00;
                mThumbnail = R.drawable.task_detail_first_pay;
                break;

            case 12: // 精华帖
                mHeaderBg = 0xFFFF8200;
                mThumbnail = R.drawable.detail_jinghua;
                break;

            case 21: // 惩罚
                mHeaderBg = 0xFFB5B5B5;
                mThumbnail = R.drawable.detail_punishment;
                break;

            default:
                mThumbnail = 0;
                break;
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        mRoot = (LinearLayout) initLayout(R.layout.task_detail_activity);
        // Views are looked up before setContentView, so mHeader, mListView and the empty views
        // exist by the time any result arrives.
        initViews(mRoot);
        setContentView(mRoot);
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black),
                getRString("course_my_task_detail"), "");
    }

    /** 1.初始化视图 */
    private void initViews(View rootView) {
        mHeader = rootView.findViewById(R.id.header);

        mEmptyText = rootView.findViewById(R.id.empty_txt);
        mEmptyImg = rootView.findViewById(R.id.empty_img);

        mListView = (ListViewFinal) rootView.findViewById(R.id.listview);
        mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Without mobile data or wifi, no query is made. Message 1003 goes through the
                // same handler, so handleMsg stops the loading animation and shows the no-network
                // prompt.
                if (!getNetWork() && !getWifi()) {
                    mHandler.sendEmptyMessage(1003);
                } else {
                    doQuery(mHandler, getStartIndex(),
                            mType + "", TaskDetailActivity.this);
                }

            }
        });

    }

    /** 1.初始化头部 */
    private void initHeaderView(View header, boolean empty) {
        // Writes into mHeader, not into the header argument, so callers must assign mHeader to the
        // header they want filled before calling.
        if (mThumbnail != 0) {
            ((ImageView) mHeader.findViewById(R.id.thumbnail)).setImageResource(mThumbnail);
        }

        // Without data only the thumbnail is set. With data, the title gets a completed prefix
        // unless done is "n", and type 21 switches the credit and rule labels to their punishment
        // strings.
        if (mData == null)
            return;

        ((TextView) mHeader.findViewById(R.id.title)).setText((mData.done.equals("n") ? ""
                : getRString("course_detail_completed")) + mData.name);
        ((TextView) mHeader.findViewById(R.id.credit_name)).setText(ResUtils
                .getLocalizedString(mType == 21 ? "account_task_detail_beans_punishment"
                        : "tab_account_reward_learning_beans")
                + mData.missonCredit);
        ((TextView) mHeader.findViewById(R.id.mission_name))
                .setText(ResUtils
                        .getLocalizedString(mType == 21 ? "account_task_detail_punishment_rule"
                                : "account_task_detail_task_complete")
                        + mData.missonDescription);
    }

    /** 2.启动加载数据 */
    private void load() {
        startLoadingAnim();
        // The handler is created lazily on the first load and then reused, so later pages reach
        // the same callback.
        if (mHandler == null) {
            mHandler = new WeakHandler(this);
        }
        doQuery(mHandler, getStartIndex(), mType + "", this);
    }

    /** 4.整理数据、刷新视图 */
    private void refreshView() {
        // A first page with a null or empty record list shows the empty view instead of the list.
        List<DailyTaskInfoBean.TaskRecord> records = mData.records;
        if (null != records && records.size() > 0) {
            showDetail();
        } else {
            showEmptyHistory();
        }
    }

    private void showDetail() {
        mListView.setVisibility(View.VISIBLE);

        // The header from the layout is taken out of the root and replaced by a fresh one inflated
        // as a list header, so it scrolls with the records.
        mRoot.removeView(mHeader);
        mHeader = LayoutInflater.from(this).inflate(R.layout.task_detail_header, mListView, false);
        // The new view must already be in mHeader, because initHeaderView fills mHeader.
        initHeaderView(mHeader, false);
        mHeader.setVisibility(View.VISIBLE);
        mListView.addHeaderView(mHeader);

        if (mAdapter == null) {
            mAdapter = new DailyTaskAdapter(this);
        }
        mAdapter.addTask(mData);
        mListView.setAdapter(mAdapter);
        // An index of "-1" means there are no further pages, so load-more is turned off. Any other
        // value keeps it on.
        if (TextUtils.equals(mData.index, "-1")) {
            mListView.setHasLoadMore(false);
        } else {
            mListView.setHasLoadMore(true);
        }
    }

    // 没有历史（筛选后的空视图）
    private void showEmptyHistory() {
        initHeaderView(mHeader, true);
        mHeader.setVisibility(View.VISIBLE);

        mEmptyImg.setVisibility(View.VISIBLE);
        mEmptyText.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    /** 统一管理的消息 */
    @Override
    public void handleMsg(Message msg) {
        // Results that arrive after the activity has started finishing are dropped, so views are
        // not touched during teardown.
        if (null == msg || isFinishing()) {
            return;
        }

        // 1.关闭动画
        stopLoadingAnim();

        // 2.处理界面
        switch (msg.what) {
            // The loading animation has already been stopped above for every message code,
            // including error codes.
            case 1003: // 无网络
                PromptManager.showNoNetWork(this);
                break;

            case 1002: // 网络请求异常
                PromptManager.showToast(this, getRString("net_error_check_setting"));
                break;

            case 1001: // 取到历史数据
                DailyTaskInfoBean.Task obj = (DailyTaskInfoBean.Task) msg.obj;
                // A success message without a payload is ignored and leaves mData and the list
                // unchanged.
                if (null == obj) {
                    return;
                }

                // 数据处理
                if (mData == null) {
                    // The first page goes through refreshView to build either the list or the
                    // empty view.
                    mData = obj;
                    refreshView();
                } else {
                    // Later pages replace mData so getStartIndex moves forward. For example, if
                    // this page carries index "20", the next loadMore asks from "20". If it
                    // carries "-1", load-more is switched off.
                    mData = obj;
                    if (TextUtils.equals(mData.index, "-1")) {
                        mListView.setHasLoadMore(false);
                    } else {
                        mListView.setHasLoadMore(true);
                    }
                    mAdapter.addTask(mData);
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Loads right away only when the activity is resumed and either network is available.
        // Otherwise the load is put off.
        if (mResumed && (getNetWork() || getWifi())) {
            load();
        } else {
            mDeferLoad = true;
        }
    }

    @Override
    protected void deferStartLoadingAnim() { // 加载进来触发部分
        // Does nothing unless a load was put off. The flag is cleared only when a network is
        // available, so a later call can try again.
        if (!mDeferLoad) {
            return;
        }

        if (getNetWork() || getWifi()) {
            mDeferLoad = false;
            load();
        }
    }

    /**
     * Input events are passed to the instrumentation hooks before the normal handling, and the
     * return value is the superclass's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The lifecycle overrides wrap each superclass call in instrumentation begin and end calls and
     * do not change the activity's behaviour.
     */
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
