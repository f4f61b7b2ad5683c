package com.gardenor.community.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.community.R;
import com.gardenor.community.adapter.EventListAdapter;
import com.gardenor.community.bean.EventListBean;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

/**
 * 动态消息列表页面
 */
@NBSInstrumented
public class EventListFragment extends MsgBaseFragment {
    private PtrClassicFrameLayout mPtrLayout;
    private RecyclerViewFinal mRecycler;
    private EventListAdapter mAdapter;
    private int mCurrentPage = 1;
    private List<EventListBean.EventItemBean> mData = new ArrayList();
    private int mUnReadNum = 0;
    /**
     * Registered with the host activity in onAttach and removed in onDestroy. Any value other than
     * 1 marks every loaded item read, saves each one, and reports 0 unread to the activity.
     */
    private final AbsBaseMessageActivity.NotifyInfoCallback mCallback = new AbsBaseMessageActivity.NotifyInfoCallback() {
        @Override
        public void onUnreadChanged(int replyType) {
            if (replyType == 1) {
                return;
            }
            ((Callback) mActivity).onActivityUnreadChanged(0);
            if (mData == null) {
                return;
            }
            for (EventListBean.EventItemBean item : mData) {
                item.isRead = 1;
                item.save(1);
            }
            // mAdapter is assigned in initData, so this relies on notifications arriving only
            // after initData has run.
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void doRefresh() {
        super.doRefresh();
        startLoadingAnim();
        // Paging restarts from 1, so the response replaces the list instead of appending to it.
        mCurrentPage = 1;
        queryData(mCurrentPage);
    }

    private void queryData(int page) {
        String token = TokenUtils.getToken(mActivity);
        PostRequest request = HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/User/getActivities")
                .params("userId", GlobalParams.userId)
                .params("talk_token", token)
                .putParam("lastTime", EventListBean.getLastTime())
                .params("page", String.valueOf(page));
        request.execute(new ParsedCallback<ApiResponse<EventListBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<EventListBean> response) {
                // The response may arrive after the fragment has lost its activity. All UI work is
                // skipped when no activity is held.
                if (mActivity == null) {
                    return;
                }

                stopLoadingAnim();
                mPtrLayout.refreshComplete();
                mRecycler.onLoadMoreComplete();

                EventListBean data = response.data;
                if (data != null) {
                    data.code = response.code;
                }
                if (data == null) {
                    showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
                    return;
                }
                // Load-more stays on only while pages remain. On page 2 of 3 it is on; on page 3
                // of 3 it is off.
                mRecycler.setHasLoadMore(mCurrentPage < data.totalPage);

                List<EventListBean.EventItemBean> list = data.list;
                int length = list == null ? 0 : list.size();
                // Page 1 replaces the list and restarts the unread total. Later pages append and
                // add their unReadTotal, so 4 on page 1 plus 2 on page 2 reports 6.
                if (mCurrentPage == 1) {
                    // An empty first page shows the empty hint and leaves the previously shown
                    // items in mData.
                    if (length <= 0) {
                        showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
                        return;
                    }
                    mData.clear();
                    mData.addAll(list);
                    mUnReadNum = 0;
                    mUnReadNum += data.unReadTotal;
                    ((Callback) mActivity).onActivityUnreadChanged(mUnReadNum);
                } else {
                    // An empty later page changes nothing, although mCurrentPage has already
                    // advanced.
                    if (length <= 0) {
                        return;
                    }
                    mData.addAll(list);
                    mUnReadNum += data.unReadTotal;
                    ((Callback) mActivity).onActivityUnreadChanged(mUnReadNum);
                }
                mAdapter.setTotalUnread(mUnReadNum);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorBiz(int status, String error) {
                // Failures on later pages change nothing on screen. Only page 1 stops the spinner
                // and shows the network hint.
                if (mCurrentPage == 1) {
                    stopLoadingAnim();
                    showErrorHint(ResourceUtil.getLocalizedString("net_error_check_setting"), R.drawable.icon_no_internet);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                queryData(mCurrentPage);
            }
        });

        // The adapter shares mData, so every update mutates this list in place and then notifies
        // the adapter. Reassigning mData would detach the list from the adapter.
        mAdapter = new EventListAdapter(mActivity, mData);

        mRecycler = (RecyclerViewFinal) findViewById(R.id.rv_event_list);
        // Load-more starts enabled. The first successful response then sets it from totalPage.
        mRecycler.setHasLoadMore(true);
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number advances before the request is sent, and the success handler
                // reads mCurrentPage to decide between replacing and appending.
                mCurrentPage++;
                queryData(mCurrentPage);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecycler.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_activity_list));
        mRecycler.addItemDecoration(dividerItemDecoration);

        //设置RecyclerView 头布局
        View headerView = new View(getContext());
        // The header view has zero height, so it adds a header row that takes no visible space.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mRecycler.addHeaderView(headerView);

        mRecycler.setAdapter(mAdapter);

        startLoadingAnim();
        queryData(mCurrentPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View v = initLayout(R.layout.fragment_list_event);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be an AbsBaseMessageActivity, or this cast throws ClassCastException.
        super.onAttach(activity);
        ((AbsBaseMessageActivity) activity).addCallback(mCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity != null) {
            ((AbsBaseMessageActivity) mActivity).removeCallback(mCallback);
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
}
