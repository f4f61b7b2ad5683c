/*
 * Lists the paged usage records of one asset, fetched from the getMyAssetsDetail endpoint, with
 * pull-to-refresh and load-more. open() passes the asset id in the intent, and init() binds an
 * adapter to the shared mData list, wires the refresh and load-more listeners, then issues the
 * first request. queryData() sets mCurPage by operation type (0 first load, 1 refresh, 2 load
 * more). On success, handleData() replaces or appends the page and toggles load-more against the
 * page total. A first-page response also fills or hides a compliance summary line.
 */
package com.gardenor.account.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.callback.FastBaseRespCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.adapter.OrderUseDetailAdapter;
import com.gardenor.account.bean.OrderUseDeatilRes;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 点卡、课程 使用详情
 */
@NBSInstrumented
@Route(path = "/account/OrderExplain")
public class OrderUseExplainActivity extends AbsBaseActivity {

    @BindView(R2.id.lv_use_detail)
    RecyclerViewFinal lvUseDetail;
    @BindView(R2.id.ptr_rv_layout)
    PtrClassicFrameLayout ptrRvLayout;
    private OrderUseDetailAdapter mAdapter;
    /**
     * This is the same list instance the adapter receives in init, so it is changed in place and
     * never reassigned.
     */
    private List<OrderUseDeatilRes.OrderUseDeatilBean> mData;
    /**
     * Holds the 1-based number of the page most recently requested. It is reset to 1 for
     * operations 0 and 1, incremented for operation 2, and rolled back when a load-more request
     * fails.
     */
    private int mCurPage;
    private String mAssetId;
    @BindView(R2.id.tv_asset_compliance)
    TextView mTvAssetCompliance;

    /**
     * 处理数据
     *
     * @param data        本页数据
     * @param opType      类型
     * @param totalPageNo 总分页数
     */
    private void handleData(List<OrderUseDeatilRes.OrderUseDeatilBean> data, int opType, int totalPageNo) {
        // A null page shows the error hint on first load or refresh; on load-more it returns
        // quietly and the list is left as it was.
        if (data == null) {
            if (opType != 2) {
                showDefaultErrorHint();
            }
            return;
        }

        // Operations 0 and 1 replace the whole list; operation 2 appends to it.
        if (opType != 2) {
            mData.clear();
        }
        mData.addAll(data);
        // For example, mCurPage 3 with totalPageNo 3 turns load-more off, while page 2 of 5 keeps
        // it on.
        if (mCurPage >= totalPageNo) {
            lvUseDetail.setHasLoadMore(false);
        } else {
            lvUseDetail.setHasLoadMore(true);
        }

        // 空视图
        if (CollectionUtils.isEmpty(mData)) {
            // The empty hint is shown only when the combined list is empty, as when a first page
            // comes back with no items.
            showErrorHint(ResUtils.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param context 上下文
     * @param cardNo  资产 id
     * @des 打开该页面
     */
    public static void open(Context context, String cardNo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OrderUseExplainActivity.class);
        // The key must match the one init reads into mAssetId.
        intent.putExtra("aeest_id", cardNo);
        context.startActivity(intent);
    }

    /**
     * 请求数据
     *
     * @param opType 操作类型
     */
    private void queryData(String assetId, final int opType) {
        // Only the first load shows the full loading animation; refresh and load-more rely on
        // their own indicators.
        if (opType == 0) {
            startLoadingAnim();
        }
        // The page number changes before the request is sent, so the callback sees the page it
        // asked for.
        if (opType == 2) {
            mCurPage++;
        } else {
            mCurPage = 1;
        }

        HttpClientManager.newParamRequest(ApiConfig.BASE_URL + "/Assets/getMyAssetsDetail")
                .addParam("userId", GlobalParams.lastMessage)
                .addParam("assetsId", assetId)
                .addIntParam("page", mCurPage)
                .execute(new FastBaseRespCallback<FastBaseResp<OrderUseDeatilRes>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<OrderUseDeatilRes> fastBaseResp) {
                        // All three indicators are stopped whatever operation started the call, so
                        // the one that was running always ends.
                        stopLoadingAnim();
                        ptrRvLayout.refreshComplete();
                        lvUseDetail.onLoadMoreComplete();
                        // An unsuccessful response changes nothing further, and the list stays as
                        // it was.
                        if (fastBaseResp.isSuccessful()) {
                            handleData(fastBaseResp.res.list, opType, fastBaseResp.res.totalPageNum);
                            // Only page-1 responses (operations 0 and 1) update the compliance
                            // line; load-more pages leave it alone.
                            if (mCurPage == 1) {
                                JSON asset = fastBaseResp.res.mAssetCom;
                                // instanceof is also false for null, so a missing compliance
                                // object hides the line.
                                if (!(asset instanceof JSONObject)) {
                                    mTvAssetCompliance.setVisibility(View.GONE);
                                    return;
                                }
                                mTvAssetCompliance.setVisibility(View.VISIBLE);
                                OrderUseDeatilRes.AssetCompliance compliance = asset.toJavaObject(OrderUseDeatilRes.AssetCompliance.class);
                                // total and adult are turned into strings with + "", while kid is
                                // passed as it is.
                                String compStr = ResUtils.formatString("account_order_user_data", compliance.total + "", compliance.adult + "", compliance.kid);
                                compStr = compStr + "";
                                mTvAssetCompliance.setText(compStr);
                            }
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        stopLoadingAnim();
                        ptrRvLayout.refreshComplete();
                        lvUseDetail.onLoadMoreComplete();
                        // On first load or refresh the error hint is shown. On load-more the page
                        // is rolled back so the next attempt asks for the same page, for example 2
                        // goes to 3, fails, and returns to 2.
                        if (opType != 2) {
                            showDefaultErrorHint();
                        } else {
                            mCurPage--;
                            PromptManager.showToast(OrderUseExplainActivity.this, ResUtils.getLocalizedString("net_error_again"));
                        }
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void init() {
        super.init();
        initTitle(ResUtils.getLocalizedString("tab_wealth_use_List"));

        ResUtils.setText(findViewById(R.id.tv_tips), "tab_wealth_use_noti");


        // The list is created before the adapter, which keeps this reference for the life of the
        // screen.
        mData = new ArrayList<>();
        lvUseDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderUseDetailAdapter(mData, this);
        lvUseDetail.setAdapter(mAdapter);

        // 上拉加载监听
        lvUseDetail.setHasLoadMore(true);
        lvUseDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                queryData(mAssetId, 2);
            }
        });

        // 下拉刷新
        ptrRvLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                queryData(mAssetId, 1);
            }
        });
        // The asset id is read before the first query. The listeners read the field each time they
        // fire, so they use this value.
        mAssetId = getIntent().getStringExtra("aeest_id");
        queryData(mAssetId, 0);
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

    @Override
    public void setLayout() {
        // bind must follow setContentView, because the binding looks up views in the window's
        // decor view; the annotated fields stay null until then.
        setContentView(initLayout(R.layout.activity_use_detail));
        ButterKnife.bind(this);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Reloads from page 1 with the loading animation, in the same way as the first load.
        queryData(mAssetId, 0);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Records a page-view event on every resume, with is_buy set to "1" or "0" from the
        // buy-mode flag.
        DataCollect.onPvEvent(this, "PG_ACCOUNT_POINT_DETAIL",
                Pair.create("is_buy", GlobalParams.isBuyMode() ? "1" : "0"));
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
