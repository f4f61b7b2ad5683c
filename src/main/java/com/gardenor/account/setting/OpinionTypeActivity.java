/*
 * Loads the top-level feedback categories from the server's serviceType endpoint and shows them as
 * a single-choice list, with the row whose id equals the incoming itemId checked. A tapped
 * category that has children opens OpinionChildTypeActivity with request code 258, passing the
 * category and childItemId. A tapped leaf with lessonLabel set opens ChooseCourseListActivity with
 * request code 261. Any other leaf returns at once. Every return path goes through setResultData,
 * which reads mTypeBean, the category stored on the tap, joins the parent and child titles, adds
 * the appointment id and timestamp extras, and finishes the page. The static startActivity is the
 * entry point callers use to pass pageType, itemId and childItemId.
 */
package com.gardenor.account.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.adapter.TypeListAdapter;
import com.gardenor.account.bean.ServiceCenterBean;
import com.gardenor.account.bean.ServiceCenterTypeBean;
import com.gardenor.account.bean.TypeBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import network.callback.ParsedCallback;
import app.api.ApiResponse;

/**
 * @description: 建议类型选择页
 **/
@NBSInstrumented
public class OpinionTypeActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener {

    /** 默认文案（原始文案） */
    public static final int DEFAULT_COMPLAINT_TYPE = 0;

    private ListView listView;
    private TypeListAdapter adapter;

    // 点击的位置
    private int mLastClickPosition = -1;

    /**
     * Only DEFAULT_COMPLAINT_TYPE makes init and refresh send a request; any other value sends
     * none.
     */
    private int mPageType = DEFAULT_COMPLAINT_TYPE;

    /** 需要选中的一级类型ID */
    private int mItemId = -1;
    /**
     * This page does not use the child id itself; it only forwards it to the child page so that
     * page can preselect a row.
     */
    private int mChildItemId = -1;

    /** 服务器返回的类型数据 */
    private List<ServiceCenterTypeBean> mTypeBeanList;
    /**
     * The category tapped last, read by setResultData for the parent title and id, so it is set
     * before any result is built.
     */
    private ServiceCenterTypeBean mTypeBean;

    @Override
    public void setLayout() {
        View view = initLayout(R.layout.activity_service_center_type);
        setContentView(view);
    }

    @Override
    public void init() {
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), ResourceUtil.getLocalizedString("account_opinion_select_classification"));

        listView = (ListView) findViewById(R.id.listView_tousu_type);

        // All three values keep their defaults when there is no intent.
        if (getIntent() != null) {
            mPageType = getIntent().getIntExtra("pageType", DEFAULT_COMPLAINT_TYPE);
            mItemId = getIntent().getIntExtra("itemId", -1);
            mChildItemId = getIntent().getIntExtra("childItemId", -1);
        }
        // The loading animation starts before the request, and both the success and error
        // callbacks stop it.
        startLoadingAnim();

        if (mPageType == DEFAULT_COMPLAINT_TYPE) {
            fetchDefaultComplaintList();
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // 重新加载数据
        startLoadingAnim();
        if (mPageType == DEFAULT_COMPLAINT_TYPE) {
            fetchDefaultComplaintList();
        }
    }

    /**
     * 获取默认的建议咨询列表
     */
    public void fetchDefaultComplaintList() {
        // The request is posted with no parameters, and the parsed response is handled on the
        // callback below.
        postRequest(ApiConfig.BASE_URL + "/User/serviceType", null, new ParsedCallback<ApiResponse<ServiceCenterBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ServiceCenterBean> response) {
                stopLoadingAnim();
                // A response that is not successful shows the same error hint as a transport
                // error; otherwise the category list goes to freshUI.
                if (!response.isSuccess()) {
                    showDefaultErrorHint();
                } else {
                    freshUI(response.data.list);
                }
            }
            @Override
            public void onErrorBiz(int code, String msg) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    /**
     * 一级展示界面
     */
    private void freshUI(List<ServiceCenterTypeBean> list) {
        // A null or empty list shows the error hint, and the previous adapter, if any, stays in
        // place.
        if (list == null || list.size() == 0) {
            // 错误界面
            showDefaultErrorHint();
        } else {
            // The raw list is kept because onItemClick indexes it with the adapter position; one
            // TypeBean is built per element, in the same order, so both lists line up.
            mTypeBeanList = list;
            List<TypeBean> stypes = new ArrayList<TypeBean>();

            for (int i = 0; i < list.size(); i++) {
                ServiceCenterTypeBean type = list.get(i);
                TypeBean stype = new TypeBean();

                // 是否有二级列表
                stype.hasChildren = (type.childItems != null && type.childItems.size() > 0);
                stype.itemId = type.id;
                stype.itemTitle = type.title;
                // Preselection only sets the flag here and does not touch mLastClickPosition.
                stype.isChecked = stype.itemId == mItemId;
                stype.lessonLabel = type.lessonLabel == 1 ? true : false;

                stypes.add(stype);
            }
            // A fresh adapter on each successful load replaces any rows from an earlier load.
            adapter = new TypeListAdapter(stypes);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position);
        if (isFinishing()) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // Clicks are ignored until a list has loaded, because mTypeBeanList is null before the
        // first successful fetch.
        if (null != mTypeBeanList && mTypeBeanList.size() != 0) {
            // 取点击的一行
            mTypeBean= mTypeBeanList.get(position);
            TypeBean stype = (TypeBean) adapter.getItem(position);
            if (mTypeBean == null || stype == null) {
                NBSActionInstrumentation.onItemClickExit();
                return;
            }
            // 埋点
            MobclickAgent.onEvent(getApplicationContext(), "Feedbacklist",
                    mTypeBean.title);
            // The previously tapped row is cleared so that only the new row stays checked.
            if (mLastClickPosition != -1) {
                TypeBean ltype = (TypeBean) adapter.getItem(mLastClickPosition);
                if (ltype != null) {
                    ltype.isChecked = false;
                }
            }
            stype.isChecked = true;
            adapter.notifyDataSetChanged();
            mLastClickPosition = position;
            // A category with no children is a leaf and is resolved on this page; otherwise the
            // choice continues on the child page.
            if (mTypeBean.childItems == null || mTypeBean.childItems.size() == 0) {
                if (stype.lessonLabel) {// 如果是可编辑课程列表项
                    // Returns early and keeps the page open; the course result arrives in
                    // onActivityResult under 261.
                    startActivityForResult(new Intent(this,
                            ChooseCourseListActivity.class),
                            261);
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                } else {
                    // An empty child title and -1 make the returned title the parent title alone.
                    setResultData("", -1, "", 0);
                }
            } else {
                // 进入二级类型
                Intent it = new Intent(this, OpinionChildTypeActivity.class);
                it.putExtra("typelistchild", mTypeBean);
                it.putExtra("childItemId", mChildItemId);
                startActivityForResult(it, 258);
            }

        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * 设置一级选择页面的数据
     */
    private void setResultData(String childTitle, int childId, String appointId, long timestamp) {
        Intent it = new Intent();
        String oldtitle = mTypeBean.title;
        String title = TextUtils.isEmpty(childTitle) ? oldtitle : oldtitle + "-"
                + childTitle;
        // 一级类型标题
        it.putExtra("title", title);
        // 一级类型ID
        it.putExtra("id", mTypeBean.id);
        it.putExtra("childTitle", childTitle);
        it.putExtra("childId", childId);
        it.putExtra("extra_appoint_id", appointId);
        it.putExtra("extra_s_timestamp", timestamp);

        setResult(Activity.RESULT_OK, it);
        finish();
    }

    /**
     * 处理二级分类页面带来的数据
     */
    private void dealChildTypeResult(Intent data) {
        // These defaults are used when the child page returns no data or no extras: an empty
        // title, id -1, an empty appointment id and timestamp 0.
        String childTitile = "";
        int childItemId = -1;
        String appointId = "";
        long sTimestamp = 0;
        if (data != null && data.getExtras() != null) {
            childTitile = data.getExtras().getString("childTitle", "");
            childItemId = data.getExtras().getInt("childId", -1);
            // The appointment id and timestamp are present only when the child page merged them in
            // from the course screen; getStringExtra gives null when the key is missing.
            appointId = data.getStringExtra("extra_appoint_id");
            sTimestamp = data.getLongExtra("extra_s_timestamp", 0);
        }
        setResultData(childTitile, childItemId, appointId, sTimestamp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive while the page is already finishing are dropped, so the result set
        // earlier is not replaced.
        if (isFinishing()) {
            return;
        }
        // A cancelled or failed result from either screen leaves this page open with the tapped
        // row still checked.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 258) {// 处理二级信息
                dealChildTypeResult(data);
            } else if (requestCode == 261) {// 处理选定课程编辑结果
                setResultData("", -1,
                        data.getStringExtra("extra_appoint_id"),
                        data.getLongExtra("extra_s_timestamp", 0));
            }
        }
    }

    /**
     * Each touch event is reported to instrumentation before normal dispatch.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * The lifecycle overrides wrap each superclass call with instrumentation begin and end hooks.
     */
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转至此页面
     */
    public static void startActivity(AbsBaseActivity context, int pageType, int requestCode,
                                     int itemId, int childItemId) {
        // Returns without starting anything when there is no usable host activity.
        if (context == null || context.isFinishing()) {
            return;
        }

        // The caller receives the result under its own requestCode, with the extras title, id,
        // childTitle, childId, extra_appoint_id and extra_s_timestamp.
        Intent intent = new Intent(context,OpinionTypeActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("itemId", itemId);
        intent.putExtra("childItemId", childItemId);
        context.startActivityForResult(intent, requestCode);
    }

}
