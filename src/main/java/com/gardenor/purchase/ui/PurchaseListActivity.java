/*
 * Shows a list of goods to buy under a header that holds a banner, and lets the user open an order
 * page for a goods item or for the banner. loadData runs LoadGoodsTask off the main thread; its
 * PurchaseData result, or null on failure, comes back through onPostExecute under task id 1001,
 * which fills the list and the banner and keeps the data in mPurchaseBean. A banner tap reads
 * mPurchaseBean and the stored ext flag: with both present it opens a web page, otherwise it shows
 * a dialog that collects user-group info. The dialog posts that info to the server; on success it
 * stores the result and then either moves to PurchaseBeimeiActivity or reloads the list. setLayout
 * must have run before a result arrives, because it assigns lv and ivBanner.
 */
package com.gardenor.purchase.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.bean.UpdateExtInfoBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import network.callback.ParsedCallback;
import app.api.ApiResponse;
import httputil.HttpClientUtil;
import h5.launch.H5PageLauncher;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.purchase.R;
import com.gardenor.purchase.adapter.GoodsListAdapter;
import com.gardenor.purchase.bean.GoodsItem;
import com.gardenor.purchase.dao.PurchaseDao;
import com.gardenor.purchase.view.UserExtInfoView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要报名列表
 */
@NBSInstrumented
public class PurchaseListActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {
    /**
     * Holds the banner header added in setLayout, so list positions count that header as position
     * 0.
     */
    ListView lv;
    UserExtInfoView mUserExtInfoView;
    /**
     * Last successful load result, null until the first success; a failed reload keeps the
     * previous value, so the banner click can still use it.
     */
    PurchaseData mPurchaseBean;
    ImageView ivBanner;
    /**
     * Built on the first banner tap that needs it and reused after that, so the same
     * UserExtInfoView is shown each time.
     */
    AlertDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Logged on every resume, not only the first, so coming back from the order page counts as
        // a new page view.
        DataCollect.onPvEvent(this, "PG_buy_course");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void init() {
        super.init();
        // The right-side title text is the order-list entry, handled by onTopRightClicked.
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("tab_account_bug_class"),
                getRString("tab_account_order"));
    }

    @Override
    protected void refresh() {
        // Also called after a successful user-group upload, which reloads the goods list.
        loadData();
    }

    @Override
    protected void onTopRightClicked() {
        MobclickAgent.onEvent(this, "Buypage", "点击我的订单");
        PageRouterUtil.openOrderList();
    }

    @Override
    public void loadData() {
        super.loadData();

        startLoadingAnim();
        // Task id 1001 is what onPostExecute switches on; the result is delivered to this activity
        // as the callback.
        new LoadGoodsTask(this, this, 1001, false).execute();
    }

    @NBSInstrumented
    private static class LoadGoodsTask extends AsyncTaskBase<Void, Void, Object> {

        private boolean mShowAll;

        public LoadGoodsTask(Activity activity, AsyncTaskBase.TaskCallback callback, int taskId, boolean showAll) {
            super(activity, callback, taskId);
            mShowAll = showAll;
        }

        @Override
        protected Object doInBackground(Void... args) {
            NBSRunnableInstrumentation.preRunMethod(this);
            PurchaseData data;
            try {
                // Runs on a background thread; any exception is logged and turned into null, so
                // the UI shows an error hint instead of failing.
                data = PurchaseDao.getPurchaseList(false, AppDeviceInfo.getAppContext());
            } catch (Exception e) {
                AppLogger.logPay("get goods list error:" + e.toString());
                data = null;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
            return data;
        }
    }


    @Override
    public void onPostExecute(Object result, int taskId) {
        // A result that arrives after the activity began finishing is dropped without touching its
        // views.
        if (isFinishing()) {
            return;
        }

        // Stopped before the branch, so both the error path and the success path end the loading
        // animation.
        stopLoadingAnim();

        switch (taskId) {
            case 1001:
                if (result == null) {
                    showErrorHint(getRString("net_error_data_again"));
                } else {
                    // Only a non-null result replaces the stored data; the banner is refreshed
                    // from that same object.
                    mPurchaseBean = (PurchaseData) result;
                    refreshPage(mPurchaseBean);
                    setBannerImage();
                }
                break;
        }
    }

    private void refreshPage(PurchaseData bean) {
        if (bean == null) return;

        // A new adapter is built on each load, replacing the old list; it is fed from goods, not
        // goodsList.
        GoodsListAdapter adapter = new GoodsListAdapter(this, bean.goods);
        lv.setAdapter(adapter);
    }

    @Override
    public void setLayout() {
        super.setLayout();

        setContentView(initLayout(R.layout.purchase_list_layout));

        lv = (ListView) findViewById(R.id.listview);
        // Inflated against lv with attachToRoot false, so it gets list layout params but is added
        // only through addHeaderView.
        View header = LayoutInflater.from(this).inflate(R.layout.purchase_list_header, lv, false);
        ResourceUtil.setText(header.findViewById(R.id.txt), "purchase_xml_feature_class");
        // The header is added here, before any adapter is set in onPostExecute; older Android
        // versions require that order.
        lv.addHeaderView(header);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position);
                // For the header row, getItem on the header-wrapping adapter returns the header's
                // data, which is null because addHeaderView got none, so the null check ignores
                // header taps; position 1 maps to goods.get(0).
                final GoodsItem goodsItem = (GoodsItem) parent.getAdapter().getItem(position);
                if (goodsItem != null) {
                    PurchaseListActivity.goToOrderPageTese(goodsItem.id,goodsItem.title,PurchaseListActivity.this);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        ivBanner = (ImageView) header.findViewById(R.id.iv_banner);
        // Banner taps are routed to this activity's onClick.
        ivBanner.setOnClickListener(this);
    }

    /**
     * Static, so any activity can open the order page for a goods id. The time parameter is in
     * whole seconds: 12345678 ms becomes "12345".
     */
    public static void goToOrderPageTese(String id, String bugTitle, Activity activity){

        ShareHelper.registerWeChat(activity);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("isAlipay", "1");
        params.put("goodsId", id);
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));

        String url = HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/Pay/multiClassOrder");

        H5PageLauncher.openH5Page(activity, url,bugTitle, params);
    }
    private boolean hasUserGroupInfo() {
        return UserPrefs.hasExtFlag();
    }

    private void setBannerImage() {
        // The banner shows only when data has loaded and bannerUrl is non-empty; otherwise it is
        // GONE, so the header holds only its text.
        if (mPurchaseBean != null && !TextUtils.isEmpty(mPurchaseBean.bannerUrl)) {
            ivBanner.setVisibility(View.VISIBLE);
            // The same placeholder is used for an empty URI, during loading and on failure.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.school_banner)
                    .showImageOnLoading(R.drawable.school_banner)
                    .showImageOnFail(R.drawable.school_banner)
                    .build();
            ImageLoader.getInstance().displayImage(mPurchaseBean.bannerUrl, ivBanner, options);
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }

    @TargetApi(11)
    /**添加用户组归属对话框**/
    private void showChooseUserGroupDialog() {
        // The first call builds the dialog and shows it; later calls only show it again if it is
        // hidden.
        if (mDialog == null){
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.share_dialog);
            mDialog = builder.create();

            Window window = mDialog.getWindow();
            if (window != null)
                window.setWindowAnimations(R.style.dialogstyle);
            // The no-title feature is requested before show and setContentView, since a window
            // feature cannot be requested after the content is set.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.show();
            mUserExtInfoView = new UserExtInfoView(this);
            mDialog.setContentView(mUserExtInfoView);
            // The iv_back and btn_next views exist only after setContentView has put
            // mUserExtInfoView into the dialog.
            mDialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    mDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            mDialog.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Map info = mUserExtInfoView.getUserGroupInfo();

                    submitUserGroup(PurchaseListActivity.this, info);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            //清除page的数据
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Every dismissal, whether by the back icon or after a successful upload,
                    // clears the reused view so the next show starts empty.
                    mUserExtInfoView.resetPage();
                }
            });
        }else {
            if (!mDialog.isShowing()){
                mDialog.show();
            }
        }
    }

    private void uploadUserGroup(Map<String, String> info) {

        String url = ApiConfig.baseUrl + "/FreeTrail/updateExtInfo";
        postRequest(url, info, new ParsedCallback<ApiResponse<UpdateExtInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<UpdateExtInfoBean> response) {
                UpdateExtInfoBean data = response.data;
                // On a business failure the server's remindMsg is shown if present; otherwise a
                // generic localized message is shown, and the dialog stays open.
                if (!response.isSuccess()) { // 失败
                    String msg = getRString("purchase_extension_information_update_failed_try");
                    if (data != null && !TextUtils.isEmpty(data.remindMsg)) {
                        msg = data.remindMsg;
                    }

                    PromptManager.showToast(msg);
                } else { // 成功
                    // Dismissing first triggers the reset listener; then userType and ext "y" are
                    // saved under "UserInfo", and isUploading becomes true only when abTestUser is
                    // exactly "1".
                    mDialog.dismiss();
                    SpUtil.put("UserInfo", "userType", data.userType);
                    SpUtil.put("UserInfo", "ext", "y");
                    GlobalParams.isUploading = "1".equals(data.abTestUser);

                    // 用户属性为NA时跳转到PurchaseBeimeiActivity，否则刷新页面
                    if ("NA".equalsIgnoreCase(data.userType)) {
                        Intent intent = new Intent(PurchaseListActivity.this, PurchaseBeimeiActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        refresh();
                    }

                }
            }

            @Override
            public void onErrorBiz(int errorCode, String errorMessage) {
                // 更新失败提示错误信息
                String msg = getRString("purchase_extension_information_update_failed_try");
                PromptManager.showToast(msg);
            }
        });
    }


    static void submitUserGroup(PurchaseListActivity activity, Map info) {
        activity.uploadUserGroup(info);
    }



    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        if (v == ivBanner) {
            // The web page opens only when the ext flag is set and data has loaded; in every other
            // case the user-group dialog is shown.
            if (hasUserGroupInfo()) {
                if (mPurchaseBean != null) {
                    gotoOrderPage(mPurchaseBean.eventName, mPurchaseBean.title, mPurchaseBean.url);
                } else {
                    showChooseUserGroupDialog();
                }
            } else {
                showChooseUserGroupDialog();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void gotoOrderPage(String eventName, String title, String url) {
        // The analytics label is the eventName from the loaded data.
        MobclickAgent.onEvent(this, "Buypage", eventName);
        H5Params h5Params = new H5Params();
        h5Params.url = url;
        h5Params.eventName = eventName;
        PageRouterUtil.openWebPage(this, h5Params);
    }

    /**
     * Loaded by PurchaseDao; of its fields this screen reads only goods, bannerUrl, url, eventName
     * and title.
     */
    public static class PurchaseData {
        public String url;
        public String eventName, title;
        public String tipText;
        public String bannerUrl;
        public List<AdExtendBean> adList;
        public List<GoodsItem> goodsList;
        public List<GoodsItem> goods;
        public String remark;
    }

    @Override
    protected void onDestroy() {
        // Logged on every destroy, including the finish after an NA user is routed away.
        MobclickAgent.onEvent(this, "Buypage", "返回");
        super.onDestroy();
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
