/*
 * Shows the user's lesson history as a paged list with pull-to-refresh and load-more. init wires
 * the refresh layout and the list, then requests page 1. The pull header, doRefresh and load-more
 * all go through queryData, which posts the page number and fills or extends mData before handing
 * it to the adapter. mCurrentPage is the page cursor shared by these triggers and by the network
 * callbacks. An event-bus subscriber also updates a matching row's commentEntry in place when a
 * bridge event arrives.
 */
package com.gardenor.course.schedule.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.course.R;
import com.gardenor.course.bean.CourseHistoryListBean;
import com.gardenor.course.schedule.adapter.ExpCourseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import bridge.message.JsBridgeEvent;

/**
 * Registered with ARouter under this path, so the page can be opened by route string instead of by
 * class.
 */
@Route(path = "/schedule/CourseHistoryV2")
public class CourseHistoryV2Activity extends AbsBaseActivity {

	private PtrClassicFrameLayout mPtrLayout;
	private RecyclerViewFinal mListView;
	private ExpCourseRecyclerAdapter mAdapter;

	/**
	 * Rows gathered across loaded pages: a page-1 success replaces the contents, a later page
	 * appends, and the adapter is handed this same list each time.
	 */
	private List<ScheduleCourListBean.ScheduleCourBean> mData = new ArrayList<>();
	/**
	 * One-based page cursor. Any refresh resets it to 1, load-more advances it before its request,
	 * and a failed later page can step it back.
	 */
	private int mCurrentPage = 1;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Reports the touch to the instrumentation agent first; the result comes only from normal
		// dispatch.
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void doRefresh() {
		super.doRefresh();
		// Unlike the pull-to-refresh listener, this path shows the loading animation itself before
		// restarting from page 1.
		startLoadingAnim();
		mCurrentPage = 1;
		queryData(mCurrentPage);
	}

	@Override
	public void init() {
		super.init();
		initTitle(ResUtils.getLocalizedString("tab_course_class_history"));

		mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
		mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				mCurrentPage = 1;
				queryData(mCurrentPage);
			}
		});
		mAdapter = new ExpCourseRecyclerAdapter(this);
		mListView = (RecyclerViewFinal) findViewById(R.id.lv_course_history);
		// Load-more starts enabled; each successful response then sets it again from totalPage.
		mListView.setHasLoadMore(true);
		mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// The cursor moves before the request, so the error callback can compare it with
				// the page that failed.
				mCurrentPage = mCurrentPage + 1;
				queryData(mCurrentPage);
			}
		});
		mListView.setLayoutManager(new LinearLayoutManager(this));
		mListView.setAdapter(mAdapter);

		// mCurrentPage is still 1 here, so the first response takes the page-1 branch and replaces
		// the list.
		startLoadingAnim();
		queryData(mCurrentPage);
		DataCollect.onPvEvent(this, "PG_CLASS_HISTORY");
	}

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_course_history));
	}

	/**
	 * 请求上课记录
	 */
	private void queryData(final int page) {
		// The success callback decides between replacing and appending by reading the page
		// argument, not mCurrentPage.
		String uri = ApiConfig.baseUrl + "/Schedule/getMyLessons";
		Map<String, String> params = new HashMap<String, String>();
		// The token is read fresh on every request rather than cached on the activity.
		String talkToken = TokenUtil.getToken(AppDeviceInfo.getAppContext());
		params.put("userId", GlobalParams.lastMessage);
		params.put("talk_token", talkToken);
		params.put("type", "1");
		params.put("page", String.valueOf(page));
		postRequest(uri, params, new ParsedCallback<ApiResponse<CourseHistoryListBean>>() {
			@Override
			public void onSuccessBiz(ApiResponse<CourseHistoryListBean> response) {
				// Every indicator is stopped whichever trigger started the request, since any one
				// of them may be running.
				stopLoadingAnim();
				mPtrLayout.refreshComplete();
				mListView.loadMoreComplete();
				CourseHistoryListBean bean = response.data;
				// The response code is copied onto the bean only when data is present.
				if(null != bean)
					bean.code = response.code;
				// Load-more stays on only while the cursor is below totalPage. For example, cursor
				// 2 with totalPage 3 keeps it on, and cursor 3 with totalPage 3 turns it off. A
				// null bean also turns it off.
				mListView.setHasLoadMore(null != bean && mCurrentPage < bean.totalPage);
				List<ScheduleCourListBean.ScheduleCourBean> list = (null == bean ? null : bean.list);
				int len = (list == null ? 0 : list.size());
				if (page == 1) {
					// An empty first page shows the empty hint and returns before clearing, so
					// mData and the adapter keep whatever rows they held.
					if (len <= 0) {
						showErrorHint(ResUtils.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
						return ;
					}
					mData.clear();
					mData.addAll(list);
				} else {
					// An empty later page returns early and leaves mData, the adapter and the
					// cursor unchanged.
					if (len <= 0) return ;
					mData.addAll(list);
				}
				mAdapter.setData(mData);
			}

			@Override
			public void onErrorBiz(int errCode, String msg) {
				stopLoadingAnim();
				mPtrLayout.refreshComplete();
				mListView.loadMoreComplete();
				// A failed first page swaps the screen for the network hint; later pages keep
				// their rows and only show a toast.
				if (page == 1) {
					showErrorHint(getRString("net_error_check_setting"), R.drawable.icon_no_internet);
				} else {
					// Steps back only if no newer request has moved the cursor, so the next
					// load-more asks for the same page. For example, a failed page 3 with the
					// cursor at 3 resets it to 2.
					if (mCurrentPage == page) mCurrentPage = page - 1;
					PromptManager.showToast(getApplicationContext(), getRString("net_error_again"));
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected boolean needEventBus() {
		// Opts this page in to the event bus, through which onCourseInfoEvent receives its events.
		return true;
	}

	/**
	 * Delivered on the main thread, so mData and the adapter are touched only on the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCourseInfoEvent(JsBridgeEvent event) {
		if (event == null)
			return;
		switch (event.type) {
			// Only this event type is handled; all others fall through and do nothing.
			case 10003:
				int len = mData == null ? 0 : mData.size();
				for (int i = 0; i < len; i++) {
					ScheduleCourListBean.ScheduleCourBean bean = mData.get(i);
					// A row matches when its appointId equals event.name and its lessonType equals
					// event.level. Only the first match is touched.
					if (TextUtils.equals(bean.appointId, event.name)
							&& event.level == bean.lessonType) {
						// A row already set to "n" is left alone, so no redraw happens.
						if(TextUtils.equals(bean.commentEntry, "n"))
							return;
						bean.commentEntry = "n";
						mAdapter.notifyDataSetChanged();
						return;
					}
				}
				break;
		}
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
}
