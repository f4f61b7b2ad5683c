/*
 * Lists the user's assets grouped as in use, unused and expired, loaded from the /User/getMyAssets
 * endpoint for the current user. initData shows the loading animation and calls getData. A
 * response with at least one group goes to checkData, which flattens the groups into one list with
 * a header row before each group and hands it to the adapter. The explanation list from the same
 * response is kept for the title's right button, which opens ExplainDialog once data has arrived.
 */
package com.gardenor.account.user;

import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.R2;
import com.gardenor.account.adapter.AssetAdapter;
import com.gardenor.account.bean.MyAssetRes;
import com.gardenor.account.user.dialog.ExplainDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import network.callback.FastBaseRespCallback;

/**
 * 我的资产
 *
 */
@NBSInstrumented
@Route(path = "/account/MyAssetsActivity")
public class MyAssetsActivity extends AbsBaseActivity implements View.OnClickListener {

    /**
     * Group status values that addData writes into every header and item of the flattened list.
     */
    public static final int ENABLE = 1;
    public static final int DISABLE = 2;
    public static final int EXPIRED = 3;

    private View rView;

    @BindView(R2.id.lv_assets)
    PullRefreshListView lvAssets;

    /**
     * Created with no data in initView and filled through updateData after each successful load.
     */
    private AssetAdapter mMyAssetsAdapter;
    private ExplainDialog mExplainPop;
    private List<MyAssetRes.ExplainBean> mExplainList;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_my_assets));
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void initData() {
        super.initData();

        // The dialog exists before the first load, so a right-button click can show it as soon as
        // mExplainList is set.
        mExplainPop = new ExplainDialog(this);
        startLoadingAnim();
        getData();
    }

    @Override
    protected void refresh() {
        // Refreshing calls getData again but starts no loading animation.
        super.refresh();
        getData();
    }

    private void initView() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), ResUtils.getLocalizedString("tab_account_class_times"), ResUtils.getLocalizedString("tab_wealth_description"));

        mMyAssetsAdapter = new AssetAdapter(this, null);

        // Pull-to-refresh and load-more are both off; new data only comes from getData.
        lvAssets.setCanRefresh(false);
        lvAssets.setCanLoadMore(false);
        lvAssets.setDividerHeight(0);
        lvAssets.setAdapter(mMyAssetsAdapter);

        rView = getTitleRightView();
        rView.setOnClickListener(this);
        // The explanation button is hidden when the isBuy preference is false, though its click
        // listener stays attached.
        if (!UserPrefs.isBuy()) {
            rView.setVisibility(View.GONE);
        }
    }

    private void getData() {
        HttpClientManager.newParamRequest(ApiConfig.apiHost + "/User/getMyAssets")
                .addParam("userId", GlobalParams.userId)
                .setTag(getClass())
                .execute(new FastBaseRespCallback<FastBaseResp<MyAssetRes>>() {

                    @Override
                    public void onSuccessBiz(FastBaseResp<MyAssetRes> response) {
                        // Both callbacks stop the animation that initData started.
                        stopLoadingAnim();
                        if (response != null && response.res != null) {
                            // The explanation list is stored even when all three groups are null
                            // and the empty hint is shown.
                            mExplainList = response.res.list;
                            // Any one non-null group is enough to build the list; an empty group
                            // list still counts as present.
                            if (response.res.enable != null || response.res.disable != null || response.res.expired != null) {
                                checkData(response.res);
                                return;
                            }
                        }

                        showErrorHint(ResUtils.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
                    }

                    @Override
                    public void onErrorBiz(int i, String msg) {
                        stopLoadingAnim();
                        showErrorHint(ResUtils.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
                    }
                });
    }

    /**
     * 解析数据
     */
    private void checkData(MyAssetRes data) {
        // Groups go in the fixed order in use, unused, expired. For example, enable = [a, b],
        // disable = null and expired = [] give [in-use header, a, b, expired header].
        ArrayList<MyAssetRes.MyAssetBean> source = new ArrayList<>();
        if (data.enable != null) {
            addData("text", ResUtils.getLocalizedString("tab_wealth_using"), data.enable, source, ENABLE);
        }
        if (data.disable != null) {
            addData("text", ResUtils.getLocalizedString("tab_wealth_unused"), data.disable, source, DISABLE);
        }
        if (data.expired != null) {
            addData("text", ResUtils.getLocalizedString("tab_wealth_expired"), data.expired, source, EXPIRED);
        }

        mMyAssetsAdapter.updateData(source);
    }

    /**
     * 添加数据
     *
     * @param groupStatus 已使用、未使用、过期了的数据
     */
    private void addData(String type, String text, List<MyAssetRes.MyAssetBean> assetList, List<MyAssetRes.MyAssetBean> source, int groupStatus) {
        // The header row is a new bean that carries only type, text and groupStatus.
        MyAssetRes.MyAssetBean header = new MyAssetRes.MyAssetBean();
        header.type = type;
        header.text = text;
        header.groupStatus = groupStatus;
        source.add(header);

        if (assetList != null) {
            for (MyAssetRes.MyAssetBean bean : assetList) {
                // Stamps the group on the response's own beans in place, then appends them after
                // the header.
                bean.groupStatus = groupStatus;
            }

            source.addAll(assetList);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The base handler runs for every click. The explanation dialog opens only for the right
        // title view, and only after a response has set mExplainList.
        super.onClick(v);
        if (v.getId() == R.id.tv_right && null != mExplainList) {
            mExplainPop.show(getTitleRightView(), mExplainList);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // Logs a page view each time the screen resumes, with is_buy set to "1" or "0" from the
        // buy mode flag.
        DataCollect.onPvEvent(this, "PG_ACCOUNT_POINT", Pair.create("is_buy", GlobalParams.isBuyMode() ? "1" : "0"));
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
