/*
 * Shows every purchasable package in a list and handles taps on its rows. loadData runs
 * LoadAllGoodsTask off the main thread, and onPostExecute either shows an error hint or fills the
 * list with a PackageListAdapter. Taps on views tagged with a GoodsItem2 reach onClick, where type
 * 0 opens a full-screen CharacteristicDialog of title and description pairs and type 1 goes to
 * goToOrderPage. goToOrderPage builds a signed, URL-encoded form body and opens the order web page
 * with it. Only one characteristic dialog is kept in mDialog, and the previous one is dismissed
 * before a new one replaces it.
 */
package com.gardenor.purchase.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.AppConstants;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import httputil.HttpClientUtil;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.hybird.util.WebUrlUtils;
import com.gardenor.purchase.R;
import com.gardenor.purchase.adapter.PackageListAdapter;
import com.gardenor.purchase.bean.GoodsItem2;
import com.gardenor.purchase.dao.PurchaseDao;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Route path lets the router open this screen by "/purchase/PurchaseWholeList".
 */
@NBSInstrumented
@Route(path = "/purchase/PurchaseWholeList")
public class PurchaseWholeListActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("purchase_all_packages"), "");
    }

    @Override
    protected void refresh() {
        loadData();
    }

    private void initViews(View view) {
    }

    @Override
    public void loadData() {
        super.loadData();

        startLoadingAnim();
        // Task id 1001 selects the branch in onPostExecute.
        new LoadAllGoodsTask(this, this, 1001, true).execute();
    }

    @NBSInstrumented
    private static class LoadAllGoodsTask extends AsyncTaskBase<Void, Void, Object> {

        private boolean mShowAll;

        public LoadAllGoodsTask(Activity activity, AsyncTaskBase.TaskCallback callback, int taskId, boolean
                showAll) {
            super(activity, callback, taskId);
            mShowAll = showAll;
        }

        @Override
        protected Object doInBackground(Void... args) {
            NBSRunnableInstrumentation.preRunMethod(this);
            List<GoodsItem2> merged;
            try {
                // Any exception is logged and becomes null, which onPostExecute reports as a
                // network error.
                merged = PurchaseDao.getGoodsList(true, AppDeviceInfo
                        .getAppContext());

            } catch (Exception e) {
                AppLogger.logPay("get goods list error:" + e.toString());
                merged = null;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return merged;
        }

    }

    @Override
    public void onPostExecute(Object result, int taskId) {
        if (isFinishing()) {
            return;
        }

        stopLoadingAnim();

        switch (taskId) {
            case 1001:
                // A null result and an empty list get different hints: null is a load failure, and
                // an empty list means there is no package to buy.
                if (result != null) {
                    List<GoodsItem2> list = (List<GoodsItem2>) result;
                    if (list.size() == 0) {
                        showErrorHint(ResourceUtil.getLocalizedString("purchase_no_package_buy"));
                        return;
                    }
                    // Looked up on each result; this layout is the same one the purchase list
                    // uses.
                    ListView lv = (ListView) findViewById(R.id.listview);
                    // Each load builds a new adapter that replaces the previous rows.
                    PackageListAdapter adapter = new PackageListAdapter(this, this, list);
                    lv.setAdapter(adapter);
                } else {
                    showErrorHint(getRString("net_error_data_again"));
                }
                break;
        }
    }

    @Override
    protected void onTopLeftClicked() {
        // A tap on the back icon logs the same event as the hardware back key in onBackPressed.
        MobclickAgent.onEvent(this, "Allpackage", "返回");
        super.onTopLeftClicked();
    }

    @Override
    public void setLayout() {
        super.setLayout();

        // The layout is inflated through initLayout before it is set as content.
        View view = initLayout(R.layout.purchase_list_layout);
        initViews(view);
        setContentView(view);
    }

    /**
     * A dialog that lists a package's features and is sized to the whole screen; a new one is
     * built for each tap.
     */
    private class CharacteristicDialog extends Dialog {


        private ScrollView scrollView;

        public CharacteristicDialog(Activity context, String title, List<String[]>
                characteristic) {
            super(context, AppConstants.shareDialogStyle);
            // Title removal is requested before setContentView, as Dialog requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            Window window = getWindow();

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            // The window takes the display's full pixel size, for example 1080 by 1920 on such a
            // screen.
            lp.width = dm.widthPixels;
		    lp.height = dm.heightPixels;
            window.setAttributes(lp);

            setContentView(R.layout.purchase_goods_feature_layout);
            // The localized caption set here is replaced by the caller's title once the confirm
            // button is wired up.
            TextView txt = (TextView)findViewById(R.id.title);
            ResourceUtil.setText(txt,"purchase_xml_package_explain");
            View confirm = findViewById(R.id.confirm);
            ResourceUtil.setText(confirm,"common_dialog_go_it_btn");
            confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The dialog is closed through the activity's dismiss helper, and then the
                    // scroll view is reset to the top.
                    PurchaseWholeListActivity.this.dismiss(CharacteristicDialog.this);
                    scrollToTop();
                    NBSActionInstrumentation.onClickEventExit();
                }

            });

            ((TextView) findViewById(R.id.title)).setText(title);

            // Margins and spacing are converted from dp to pixels once, before the loop.
            int marginTop20 = ScreenUtils.dipToPx(20);
            int marginTop13 = ScreenUtils.dipToPx(13);
            int lineSpace7 = ScreenUtils.dipToPx(7);

            scrollView = (ScrollView) findViewById(R.id.scrollview);
            LinearLayout scroll = (LinearLayout) findViewById(R.id.scroll);
            LinearLayout.LayoutParams lparams;
            // Each array gives a bold 18sp heading from index 0 and a 16sp body from index 1, so
            // every entry needs at least two elements; an empty list leaves the scroll area blank.
            for (String[] array : characteristic) {
                BaseTextView textView = new BaseTextView(PurchaseWholeListActivity.this);
                textView.setText(array[0]);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTextColor(0xFF323232);
                lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lparams.topMargin = marginTop20;
                FontManager.INSTANCE.updateTypeface(textView, Typeface.DEFAULT_BOLD);
                textView.setLayoutParams(lparams);
                scroll.addView(textView);

                BaseTextView textView2 = new BaseTextView(PurchaseWholeListActivity.this);
                textView2.setText(array[1]);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView2.setTextColor(0xFF323232);
                LinearLayout.LayoutParams lparams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lparams2.topMargin = marginTop13;
                textView2.setLayoutParams(lparams2);
                // Adds 7dp of extra line spacing and keeps the multiplier at 1.0.
                textView2.setLineSpacing(lineSpace7, 1.0f);
                scroll.addView(textView2);
            }
        }

        public void scrollToTop() {
            // FOCUS_UP scrolls to the very top of the content.
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    private void goToOrderPage(GoodsItem2 goodsItem) {
        MobclickAgent.onEvent(this, "Allpackage", goodsItem.title);

        ShareHelper.registerWeChat(this);
        AppLogger.logPay("goToOrderPage:" + goodsItem.toString());

        HashMap<String, String> params = new HashMap<String, String>();
        // The user id comes from GlobalParams.lastMessage.
        params.put("userId", GlobalParams.lastMessage);
        params.put("point_id", goodsItem.id);
        // Tells the order page whether WeChat is installed, so it can offer that payment option.
        params.put("is_wechat", ShareHelper.isWeChatInstalled() ? "1" : "0");
        params.put("is_alipay", "1");
        params.put("talk_token", TokenUtils.getToken(PurchaseWholeListActivity.this));
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));

        String url = WebUrlUtils.buildUrl(PurchaseWholeListActivity.this, HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/Pay/order"));

        // The body is built only after this call, so any entries it adds to params are included.
        HttpClientUtil.signWithUrl(params, url);
        StringBuilder sb = new StringBuilder();
        // The body is key=value pairs joined by '&'. HashMap order is unspecified and values are
        // URL-encoded.
        for (Map.Entry<String, String> p : params.entrySet()) {
            sb.append(p.getKey())
                    .append('=')
                    .append(Uri.encode(p.getValue()))
                    .append('&');
        }

        String postData = sb.toString();
        // Drops the trailing separator: "a=1&b=2&" becomes "a=1&b=2". params always holds at least
        // six entries here, so the string is never empty when cut.
        byte[] bData = postData.substring(0, postData.length() - 1).getBytes();

        H5Params h5Params = new H5Params();
        h5Params.url = url;
        h5Params.eventName = goodsItem.title;
        // The encoded body travels with the page request as form data, next to the URL and title.
        h5Params.formData = bData;
        PageRouterUtil.openWebPage(PurchaseWholeListActivity.this, h5Params);
        DataCollect.onPvEvent(this, "PG_Special_Class_Introduction");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Object tag = v.getTag();
        // Only views tagged with a GoodsItem2 are handled here; every other view, such as the
        // title bar, goes to the superclass.
        if (tag instanceof GoodsItem2) {
            GoodsItem2 goodsItem = (GoodsItem2) tag;
            switch (goodsItem.type) {
                case 0://套餐特点
                    // A tcType of 0 logs the per-use package label; any other value logs the
                    // monthly one.
                    MobclickAgent.onEvent(this, "Allpackage", goodsItem.tcType == 0 ? "点击次卡套餐特点" : "点击包月套餐特点");
                    // The exit hook runs before the early return, so each enter is matched by an
                    // exit.
                    if (goodsItem.characteristic == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // The previous dialog is dismissed before the field is overwritten, so at most
                    // one is showing.
                    dismiss(mDialog);
                    mDialog = new CharacteristicDialog(this, goodsItem.characteristicTitle, goodsItem.characteristic);
                    mDialog.show();
                    break;

                case 1://购买
                    goToOrderPage(goodsItem);
                    break;

                default:
                    break;
            }
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key logs the same event as the back icon before leaving the screen.
        MobclickAgent.onEvent(this, "Allpackage", "返回");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        DataCollect.onPvEvent(this, "PG_buy_course_list");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
