/*
 * Shows the list of booked open classes, one page at a time, with pull-to-refresh and load-more.
 * The init method wires the refresh and load-more listeners to requestPublicCourseList with a load
 * type (0 initial, 1 refresh, 2 load more), and initData starts the first load. That request
 * method works out the page number, posts to the schoolIndex endpoint and hands a successful
 * payload to dealOpenList. dealOpenList merges the rows into mListData, the same list the adapter
 * reads, and turns load-more on or off from the page count. The lifecycle and input overrides only
 * wrap the base calls with instrumentation hooks.
 */
package com.gardenor.openclass.school;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.classroom.R;
import com.gardenor.openclass.bean.OpenClassAppointRes;

import adapter.OpenClassAppointAdapter;
import app.api.ApiResponse;
import network.callback.ParsedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已预约列表列表
 */
public class OpenClassAppointedActivity extends AbsBaseActivity {
    //list
    private RecyclerViewFinal mRecycler;
    private OpenClassAppointAdapter mAdapter;
    /**
     * The adapter is built on this exact list, so it is changed in place and the adapter is told
     * to redraw; replacing the reference would leave the adapter showing stale rows.
     */
    private List<OpenClassBean> mListData = new ArrayList<>();
    /**
     * This is a 1-based page cursor. It is bumped before a load-more request and stepped back when
     * that request fails.
     */
    private int currPage = 1;

    private PtrClassicFrameLayout mPtrLayout;


    /**
     * 处理列表数据
     *
     * @param data  网络数据
     * @param index load type
     */
    private void dealOpenList(OpenClassAppointRes data, int index) {
        // A null payload shows the default error hint and leaves the rows and paging untouched.
        if (data == null) {
            showDefaultErrorHint();
            return;
        }
        List<OpenClassBean> list = data.list;

        // Initial load and refresh replace the rows; only load more appends.
        if (index != 2) {
            mListData.clear();
        }

        mListData.addAll(list);

        mAdapter.notifyDataSetChanged();

        int totalPage = data.totalPage;
        // For example, with currPage 3 and totalPage 3 load-more is switched off; with currPage 2
        // and totalPage 3 it stays on. A totalPage of 0 also switches it off.
        if (currPage >= totalPage) {
            mRecycler.setHasLoadMore(false);
        } else {
            mRecycler.setHasLoadMore(true);
        }

        // This checks the merged list, so an empty page appended to existing rows shows no empty
        // hint.
        if (CollectionUtils.isEmpty(mListData)) {
            showErrorHint(ResUtils.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content, false);
        }
    }

    /**
     * 请求已预约列表数据
     *
     * @param index load type: 0 初次加载, 1 下拉刷新, 2 加载更多
     */
    private void requestPublicCourseList(final int index) {
        // Only the first load shows the full loading animation; refresh and load more use their
        // own indicators.
        if (index == 0) {
            startLoadingAnim();
        }
        // For example, with page 2 on screen, load more asks for page 3; any other type restarts
        // at page 1.
        if (index == 2) {
            currPage++;
        } else {
            currPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        // The request sends GlobalParams.lastMessage as userId, together with a fixed appointment
        // flag.
        params.put("userId", GlobalParams.lastMessage);
        params.put("page", currPage + "");
        params.put("appointment", "1");
        HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/Bbs/schoolIndex")
                .params(params)
                .execute(new ParsedCallback<ApiResponse<OpenClassAppointRes>>() {
                    @Override
                    public void onSuccessBiz(ApiResponse<OpenClassAppointRes> response) {
                        // When a load-more reply has a non-1 code, the page is rolled back so the
                        // next attempt asks for the same page again.
                        if (response.code == 1) {
                            dealOpenList(response.data, index);
                        } else if (index == 2) {
                            currPage--;
                        }
                        // All three indicators are closed whatever the load type, so whichever one
                        // is active gets dismissed.
                        stopLoadingAnim();
                        mPtrLayout.refreshComplete();
                        mRecycler.loadMoreComplete();
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String msg) {
                        if (index == 2) {
                            currPage--;
                        }
                        stopLoadingAnim();
                        mPtrLayout.refreshComplete();
                        mRecycler.loadMoreComplete();
                        // A failed first load replaces the screen with an error hint; failed
                        // refresh or load more keeps the rows already shown and only shows a
                        // toast.
                        if (index == 0) {
                            showDefaultErrorHint();
                        } else {
                            PromptManager.showToast(OpenClassAppointedActivity.this, ResUtils.getLocalizedString("net_error_again"));
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override puts the super call between the instrumentation begin and end
        // hooks.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
    public void setLayout() {
        View rootView = initLayout(R.layout.activity_open_class_appointed);
        setContentView(rootView);
    }

    @Override
    public void init() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("tab_square_item_already_booked"));

        mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        mRecycler = (RecyclerViewFinal) findViewById(R.id.rv_openclass);

        // The load-more footer is hidden once there are no more pages.
        mRecycler.setNoLoadMoreHideView(true);
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestPublicCourseList(1);
            }
        });
        // Load-more starts enabled until the first reply sets it from totalPage.
        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                requestPublicCourseList(2);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OpenClassAppointAdapter(mListData);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Starts the first request with load type 0, which resets the page to 1 and shows the
        // loading animation.
        requestPublicCourseList(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
