/*
 * Shows a paged, pull-to-refresh list of collected teachers, fed by the bindTeaInfo live data of
 * ColTeaInfoViewModel. initParam creates the view model and registers the observer, initView binds
 * the views and wires refresh, load-more and item clicks, and loadData starts the first request.
 * Each trigger sets mCurrentPage before calling loadBindTeaInfo, and the observer reads
 * mCurrentPage to decide whether to replace the rows or append to them. A CollectEvent reloads
 * from page one.
 */
package com.gardenor.bespoke.frag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.R2;
import com.gardenor.bespoke.adapter.CollectTeacherAdapter;
import com.gardenor.bespoke.bean.ColTeaInfoBean;
import com.gardenor.bespoke.bean.CollectEvent;
import com.gardenor.bespoke.viewmodel.ColTeaInfoViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class CollectTeacherFragment extends AbsLifecycleFragment implements AdapterView.OnItemClickListener {
    private final static String TAG = "com.gardenor.bespoke.frag.CollectTeacherFragment";
    private static final int PAGE_SIZE = 20;     //列表页面分页大小

    @BindView(R2.id.ptr_rv_layout)
    PtrClassicFrameLayout mPtrLayout;

    @BindView(R2.id.rv_course_list)
    ListViewFinal mRecycler;

    private CollectTeacherAdapter mAdapter;

    /**
     * Owned here and passed to the adapter by reference, so rows change only by changing this list
     * and then notifying the adapter.
     */
    private final List<ColTeaInfoBean.CtItemBean> mData = new ArrayList<>();

    private ColTeaInfoViewModel mCvm;
    /**
     * The one-based page last requested; the observer reads it, so it must be set before each
     * loadBindTeaInfo call.
     */
    private int mCurrentPage = 1;
    /**
     * The three header values come only from setHint, and the header appears only when the tips
     * and the jump url are both non-empty.
     */
    private String mHeaderTips;
    private String mHeadBtnDesc;
    private String mHeaderJumpUrl;      //列表头部点击跳转页面


    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        mCvm = createStateful(ColTeaInfoViewModel.class);

        mCvm.bindTeaInfo.observe(this, new Observer<ColTeaInfoBean>() {
            @Override
            public void onChanged(ColTeaInfoBean bindTeaInfo) {
                // Every response, empty or not, ends the loading page, the refresh spinner and the
                // load-more footer, so none of them keeps spinning.
                hidePageLoading();
                mPtrLayout.refreshComplete();
                mRecycler.loadMoreComplete();

                // Page one replaces the list: the rows are cleared and the adapter notified first,
                // so an empty result leaves no stale rows behind the error page.
                if (mCurrentPage == 1) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    if (bindTeaInfo == null || CollectionUtils.isEmpty(bindTeaInfo.list)) {
                        showPageError(R.drawable.icon_collect_no_teacher, ResourceUtil.getLocalizedString("tab_collection_tea_text"));
                    } else {
                        mData.addAll(bindTeaInfo.list);
                        mAdapter.notifyDataSetChanged();

                        View headTipsView = getListHead();
                        // The header count check keeps repeated refreshes from adding a second
                        // header.
                        if (headTipsView != null && mRecycler.getHeaderViewsCount() < 1) {
                            mRecycler.addHeaderView(headTipsView, null, false);
                        }
                    }
                } else {
                    // Later pages only append; a null or empty result changes nothing, but the
                    // page counter stays advanced.
                    if (bindTeaInfo != null && !CollectionUtils.isEmpty(bindTeaInfo.list)) {
                        mData.addAll(bindTeaInfo.list);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // For example, a totalPage of "3" with mCurrentPage 2 keeps load-more on, and page
                // 3 turns it off; a null response uses 1 as the total, which turns it off.
                int totalPage = bindTeaInfo != null ? ScoreUtils.parseIntOrDefault(bindTeaInfo.totalPage, 1) : 1;
                mRecycler.setHasLoadMore(mCurrentPage < totalPage);
            }
        });
    }

    @Override
    public void initView(View parent) {
        ButterKnife.bind(this, parent);

        mPtrLayout.setRefreshEnabled(true);
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                mCvm.loadBindTeaInfo(mCurrentPage, PAGE_SIZE);
            }
        });

        mAdapter = new CollectTeacherAdapter(getActivity(), mData, this);
        mRecycler.setAdapter(mAdapter);

        // Advances the page before requesting it, and the observer then appends the result.
        mRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mCurrentPage++;
                mCvm.loadBindTeaInfo(mCurrentPage, PAGE_SIZE);
            }
        });

        mRecycler.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // mCvm is created in initParam, and until then loadData does nothing.
        if (mCvm == null) {
            return;
        }

        showPageLoading();
        mCvm.loadBindTeaInfo(mCurrentPage, PAGE_SIZE);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectEvent event) {
        // Any CollectEvent, whatever it carries, reloads from page one, so the list shows the
        // current collection.
        mCurrentPage = 1;
        mCvm.loadBindTeaInfo(mCurrentPage, PAGE_SIZE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // List positions include header rows, so with the tips header shown, position 1 maps
            // to mData index 0.
            int index = position - mRecycler.getHeaderViewsCount();
            ColTeaInfoBean.CtItemBean ctItemBean = mData.get(index);
            PageRouterUtil.openTeacherDetail(ctItemBean.teaID, 0, "FAVOR");
        } else {
            PromptManager.showNoNetWork(getActivity());
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onRetry() {
        if (!isResumed()) {
            return;
        }

        // With no rows, the retry goes through the base class and a full reload with the loading
        // page; otherwise the existing list stays and a pull refresh runs.
        if (CollectionUtils.isEmpty(mData)) {
            super.onRetry();
            loadData();
        } else {
            mPtrLayout.autoRefresh();
        }
    }

    /**
     * Returns this so the call can be chained; the values are read only when the header is built
     * after page one loads.
     */
    public CollectTeacherFragment setHint(String tips, String headBtnDesc, String url) {
        this.mHeaderTips = tips;
        this.mHeadBtnDesc = headBtnDesc;
        this.mHeaderJumpUrl = url;
        return this;
    }

    private View getListHead() {
        View headView = null;
        Context context = getActivity();
        // Returns null when the tips or the url is empty or there is no activity, and the observer
        // then adds no header.
        if (!TextUtils.isEmpty(mHeaderTips) && !TextUtils.isEmpty(mHeaderJumpUrl) && context != null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            headView = inflater.inflate(R.layout.layout_head_tips, null);
            TextView tv_head_tips = (TextView) headView.findViewById(R.id.tv_head_tips);
            TextView tv_head_btn = (TextView) headView.findViewById(R.id.tv_head_btn);
            tv_head_tips.setText(mHeaderTips);
            tv_head_btn.setText(mHeadBtnDesc);
            // The button text is hidden when its description is empty, while the tips line always
            // shows.
            tv_head_btn.setVisibility(TextUtils.isEmpty(mHeadBtnDesc) ? View.GONE : View.VISIBLE);
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping anywhere on the header, not only the button, opens the jump url.
                    PageRouterUtil.openWebPage(mCtx, mHeaderJumpUrl, "");
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        return headView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a page view each time the fragment becomes visible to the user, not when it is
        // created.
        if (isVisibleToUser) {
            DataCollect.onPvEvent(getActivity(), "PG_like_teacher");
        }
    }
}
