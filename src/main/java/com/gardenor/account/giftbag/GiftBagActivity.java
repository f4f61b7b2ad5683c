/*
 * Shows the account gift-bag list. loadData puts up a loading page and asks GiftBagPresenter to
 * fetch. The presenter answers through the GiftBagView callbacks, which hide loading, show the
 * empty or error page, or append the fetched beans to the list. Tapping a row opens
 * GiftBagDetailActivity for that gift and reports a click event. The lifecycle and input overrides
 * only wrap the normal super calls with NBS instrumentation calls.
 */
package com.gardenor.account.giftbag;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.account.R;
import com.gardenor.account.adapter.GiftBagAdapter;
import com.gardenor.account.bean.GiftBagResp;
import com.gardenor.account.giftbag.presenter.GiftBagPresenter;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼品包主页
 */
@Route(path = "/account/GiftBag")
public class GiftBagActivity extends BaseActivity implements GiftBagView {

    public ListView mGiftBaglistview; // 资源列表
    /**
     * Shared by the adapter and the click listener, so a row position indexes directly into it.
     */
    public List<GiftBagResp.GiftBagBean> mGiftBeanList; // 资源封装类
    public GiftBagAdapter mAdapter;

    public GiftBagPresenter mPresent;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events go to gesture instrumentation first, then are dispatched as usual.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acount_giftbag;
    }

    @Override
    public void initParam(@NonNull Bundle args) {
        // Records the page-view event before the presenter is created and attached to this view.
        DataCollect.onPvEvent(this, "PG_ACCOUNT_GIFT");
        mPresent = new GiftBagPresenter(this);
        mPresent.attachView(this);
        // Created here so initView can hand this same list to the adapter; if initView ran before
        // this, the adapter would receive null.
        mGiftBeanList = new ArrayList<>();
    }

    @Override
    public void initView(@NonNull View contentView) {
        mGiftBaglistview = contentView.findViewById(R.id.giftbag_listview);
        initTitle(getRString("tab_account_gift"));
        mAdapter = new GiftBagAdapter(this, mGiftBeanList);
        mGiftBaglistview.setAdapter(mAdapter);
        mGiftBaglistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The NBS enter and exit calls bracket the whole handler, including navigation and
                // reporting.
                NBSActionInstrumentation.onItemClickEnter(view, position);
                GiftBagResp.GiftBagBean bean = mGiftBeanList.get(position);
                Intent intent = new Intent(GiftBagActivity.this, GiftBagDetailActivity.class);
                // The detail screen receives the gift title and id under the keys "title" and
                // "giftId".
                intent.putExtra("title", bean.title);
                intent.putExtra("giftId", bean.id);
                startActivity(intent);

                //点击事件上报
                Map<String, String> map = new HashMap<>(1);
                // Only the gift id is reported, converted to a string, with the
                // CK_ACCOUNT_GIFT_DETAIL event.
                map.put("id", String.valueOf(bean.id));
                DataCollect.onClickEvent(GiftBagActivity.this,"CK_ACCOUNT_GIFT_DETAIL",map);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    public void loadData() {
        // The loading page goes up before the request; dissLoading is the callback that removes
        // it.
        showLoading();
        mPresent.loadData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Begin and end calls surround super.onCreate so the instrumentation sees both edges of
        // it; onRestart, onResume and onStart repeat this pattern.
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
        // Unlike the other lifecycle hooks, stop has a single instrumentation call, made before
        // super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void showLoading() {
        showPageLoading();
    }

    @Override
    public void dissLoading() {
        hidePageLoading();
    }

    @Override
    public void showEmpty() {
        showPageEmptyContent(ResUtils.getLocalizedString("account_gitf_bag_res_tips"));
    }

    @Override
    public void showError(String msg) {
        // The message is not used; the default error page is shown whatever it says.
        showPageErrorDefault();
    }

    @Override
    public void onLoadDataSuccess(GiftBagResp data) {
        // Beans are appended to the existing list rather than replacing it, so a second successful
        // load adds its items after the earlier ones. A null data.list makes addAll throw
        // NullPointerException.
        mGiftBeanList.addAll(data.list);
        // The adapter holds this same list, so notifying it is enough to show the new rows.
        mAdapter.notifyDataSetChanged();
    }
}
