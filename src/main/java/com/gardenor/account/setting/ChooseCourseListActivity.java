/*
 * Lists past classes page by page in a RecyclerViewFinal. init wires pull-to-refresh, which goes
 * back to page 1, and load-more, which asks for the next page, then loads page 1. Every load goes
 * through queryData, whose callback stores rows in mData and hands them to the adapter.
 * mCurrentPage is shared between the triggers and the callback, which reads the field when the
 * response arrives rather than the page the request was sent for.
 */
package com.gardenor.account.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.account.R;
import com.gardenor.account.adapter.ChooseCourseListAdapter;
import com.gardenor.account.bean.ChooseCourseBean;
import com.gardenor.account.bean.ChooseCourseListBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择需要反馈课程的课程列表
 *
 */

public class ChooseCourseListActivity extends AbsBaseActivity {
    private RecyclerViewFinal mListView;
    private ChooseCourseListAdapter mAdapter;
    private PtrClassicFrameLayout mPtrLayout;
    /**
     * Rows accumulated across all loaded pages. The list is cleared only when page 1 returns a
     * non-empty list.
     */
    private List<ChooseCourseBean> mData = new ArrayList<ChooseCourseBean>();
    /**
     * One-based number of the last page requested.
     */
    private int mCurrentPage = 1;

    @Override
    protected void doRefresh() {
        super.doRefresh();
        startLoadingAnim();
        // Resetting to 1 makes the callback replace mData instead of appending to it.
        mCurrentPage = 1;
        queryData(1);
    }

    @Override
    public void init() {
        super.init();

        initTitle(getRString("openclass_course_time"));
        mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                queryData(mCurrentPage);
            }
        });
        mAdapter = new ChooseCourseListAdapter(this);
        mListView = (RecyclerViewFinal) findViewById(R.id.lv_course_history);
        // Starts enabled; each successful response recomputes it from totalPage.
        mListView.setHasLoadMore(true);
        mListView.setOnLoadMoreListener(() -> {
            // Advanced before the request. onErrorBiz steps it back if the page fails, so the next
            // load-more retries the same page.
            mCurrentPage++;
            queryData(mCurrentPage);
        });
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mAdapter);
        startLoadingAnim();
        queryData(mCurrentPage);
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_choose_course_list));
    }

    private void queryData(int pageNum) {

        String url = ApiConfig.baseUrl + "/FeedBack/getClassHistoryList";
        Map<String, String> param = new HashMap<>();
        String tk = TokenUtils.getToken(getApplicationContext());
        // Request body: the user id taken from GlobalParams.lastMessage, the session token, type 1
        // and the page number.
        param.put("userId", GlobalParams.lastMessage);
        param.put("talk_token", tk);
        param.put("type", "1");
        param.put("page", String.valueOf(pageNum));

        postRequest(url, param, new ParsedCallback<ApiResponse<ChooseCourseListBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ChooseCourseListBean> entity) {
                // All three loading indicators are stopped before any branch, so none keeps
                // spinning after an empty or failed result.
                stopLoadingAnim();
                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();
                if (entity.isSuccess()) {
                    ChooseCourseListBean data = entity.data;
                    // More pages remain while the current page is below totalPage. Page 2 of 3
                    // keeps load-more on; page 3 of 3 turns it off.
                    mListView.setHasLoadMore(mCurrentPage < data.totalPage);
                    List<ChooseCourseBean> list = data.list;

                    // A null list is treated as empty.
                    int size = list != null ? list.size() : 0;
                    if (mCurrentPage == 1) {
                        // An empty first page shows the empty hint and returns before clearing, so
                        // mData and the adapter keep whatever they held before.
                        if (size <= 0) {
                            showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
                            return;
                        }
                        mData.clear();
                        mData.addAll(list);
                    } else {
                        // An empty later page leaves the list unchanged.
                        if (size <= 0) {
                            return;
                        }
                        mData.addAll(list);
                    }
                    mAdapter.setData(mData);
                } else {
                    // A response that is not a success is handled like a network error, with code
                    // -1.
                    onErrorBiz(-1, getRString("net_error_data_again"));
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                stopLoadingAnim();
                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();
                // On page 1 a full-page error replaces the list. On later pages the loaded rows
                // stay, the page counter is rolled back and only a toast is shown.
                if (mCurrentPage == 1) {
                    showErrorHint(getRString("net_error_check_setting"), R.drawable.icon_no_internet);
                } else {
                    mCurrentPage--;
                    PromptManager.showToast(getApplicationContext(), getRString("net_error_again"));
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle, key and touch overrides only report to the networkbench agent around the
        // super call.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

}
