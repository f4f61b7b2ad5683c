/*
 * Shows the user's past lessons as a paged list with pull-to-refresh and load-more. init wires the
 * views and loads page 1. Refresh resets mCurrentPage to 1 and load-more increments it, and both
 * then call queryData, which posts that page and merges the result into mData, the list the
 * adapter shows. Each response is checked against mCurrentPage, so a reply for an outdated page is
 * ignored. An EventBus subscriber updates one lesson's commentEntry in place, and the other
 * lifecycle and input overrides only report to the NBS instrumentation around the superclass call.
 */
package com.gardenor.course.schedule.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.course.R;
import com.gardenor.course.bean.CourseHistoryListBean;
import com.gardenor.course.schedule.adapter.ScheduleRecyclerAdapter;

import bridge.message.JsBridgeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程历史记录
 */
@Route(path = "/schedule/CourseHistory")
public class CourseHistoryActivity extends AbsBaseActivity {

    /**
     * Single backing list: page 1 replaces its contents, later pages append, and the adapter is
     * given this same list.
     */
    private List<ScheduleCourListBean.ScheduleCourBean> mData = new ArrayList<ScheduleCourListBean.ScheduleCourBean>();
    private PtrClassicFrameLayout mPtrLayout;
    private RecyclerViewFinal mListView;
    private ScheduleRecyclerAdapter mAdapter;
    /**
     * Page of the latest request; every response compares against it before touching the UI.
     */
    private int mCurrentPage = 1;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void doRefresh() {
        super.doRefresh();
        startLoadingAnim();
        mCurrentPage = 1;
        queryData(mCurrentPage);
    }

    @Override
    public void init() {
        super.init();
        initTitle(ResourceUtil.getLocalizedString("tab_course_class_history"));
            mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
            mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Unlike doRefresh, this path starts no loading animation; the pull state is
                    // closed by refreshComplete in either response handler.
                    mCurrentPage = 1;
                    queryData(mCurrentPage);
                }
            });
        mAdapter = new ScheduleRecyclerAdapter(this);
            mListView = (RecyclerViewFinal) findViewById(R.id.lv_course_history);
            // Enabled at first, then set again after each page response from totalPage.
            mListView.setHasLoadMore(true);
            mListView.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void loadMore() {
                    // Incremented before the request so that the response's page check matches
                    // this page.
                    mCurrentPage++;
                    queryData(mCurrentPage);
                }
            });
            mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mAdapter);
        startLoadingAnim();
        queryData(mCurrentPage);

        DataCollect.onPvEvent(this, "PG_CLASS_HISTORY");
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseInfoEvent(JsBridgeEvent event) {
        if (event == null) {
            return;
        }

        // Only type 10003 events are handled. A lesson matches when its appointId equals
        // event.name and its lessonType equals event.level, and only the first match is
        // considered.
        if (event.type == 10003) {
            int length = mData == null ? 0 : mData.size();
            ScheduleCourListBean.ScheduleCourBean lesson = null;
            for (int i = 0; i < length; i++){
                lesson = mData.get(i);
                if (TextUtils.equals(lesson.appointId, event.name) && event.level == lesson.lessonType){
                    // When the entry is already "n", the method returns without notifying the
                    // adapter, so an unchanged row causes no redraw.
                    if (TextUtils.equals(lesson.commentEntry, "n")){
                        return;
                    }
                    lesson.commentEntry = "n";
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        setContentView(initLayout(R.layout.activity_course_history));
    }


    /**
     * 查询数据
     */
    private void queryData(final int page) {
        String url = ApiConfig.baseUrl + "/Schedule/getMyLessons";
        Map<String, String> paramMsg = new HashMap<String, String>();
        // The token is read on every query, so each page request uses the current token.
        String strToken = TokenUtil.getToken(AppDeviceInfo.getAppContext());
        paramMsg.put("userId", GlobalParams.userId);
        paramMsg.put("talk_token", strToken);						//token
        paramMsg.put("type", "1");
        paramMsg.put("page", String.valueOf(page));	//页码
        postRequest(url, paramMsg, new ParsedCallback<ApiResponse<CourseHistoryListBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CourseHistoryListBean> apiResponse) {
                // A reply for a page other than mCurrentPage is dropped before any UI change; for
                // example, a page 2 load-more reply that arrives after a refresh has reset the
                // page to 1.
                if (page != mCurrentPage) {
                    return;
                }
                stopLoadingAnim();
                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();

                CourseHistoryListBean courseHistoryListBean = apiResponse.data;
                if (courseHistoryListBean != null) {
                    // Copies the response code onto the parsed bean; nothing later in this method
                    // reads it.
                    courseHistoryListBean.code = apiResponse.code;
                }
                // Load-more stays on only while the current page is below totalPage: on page 2 of
                // 3 it stays enabled, on page 3 it turns off, and a null body also turns it off.
                mListView.setHasLoadMore(courseHistoryListBean != null && mCurrentPage < courseHistoryListBean.totalPage);

                List<ScheduleCourListBean.ScheduleCourBean> list = courseHistoryListBean == null ? null : courseHistoryListBean.list;
                int total = list == null ? 0 : list.size();
                if (mCurrentPage == 1) {
                    // An empty first page shows the empty-content hint and returns before mData or
                    // the adapter are touched.
                    if (total <= 0) {
                        showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
                        return;
                    } else {
                        mData.clear();
                        mData.addAll(list);
                    }
                } else {
                    // An empty later page only disables load-more; mCurrentPage keeps that page's
                    // number.
                    if (total <= 0) {
                        mListView.setHasLoadMore(false);
                        return;
                    } else {
                        mData.addAll(list);
                    }
                }
                mAdapter.setData(mData);
            }

            @Override
            public void onErrorBiz(int errCode, String fetchDataError) {
                if (page != mCurrentPage) {
                    return;
                }
                stopLoadingAnim();
                mPtrLayout.refreshComplete();
                mListView.onLoadMoreComplete();
                // On page 1 the network-error hint replaces the list. On a later page the counter
                // is stepped back and a toast is shown, so a failed load of page 3 leaves
                // mCurrentPage at 2 and keeps the loaded items.
                if (mCurrentPage == 1) {
                    showErrorHint(getRString("net_error_check_setting"), R.drawable.icon_no_internet);
                } else {
                    mCurrentPage--;
                    PromptManager.showToast(getApplicationContext(), getRString("net_error_again"));
                }
            }
        });
    }


}
