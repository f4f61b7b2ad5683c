/*
 * Shows a paged, pull-to-refresh list of lesson remarks and, on tap, fetches a lesson memo result
 * to choose where to go next. init wraps the shared mRemarkList in the adapter, and initData shows
 * the spinner and starts a background RemarkListLoader for mCurrentPage. The loader's result
 * arrives in onPostExecute, which replaces or appends rows and updates load-more. Refresh and
 * load-more both go through load, which sets mCurrentPage before the request, so onPostExecute
 * reads that same field to choose between clearing and appending. A tap stores the row in
 * mClickRemarkBean and calls getLessonMemo, whose success path jumpLogin opens a web page or the
 * remark list route; if the tapped row was unread, a later onResume reloads page 1.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.R;
import com.gardenor.account.adapter.RemarkListAdapter;
import com.gardenor.account.bean.RemarkBean;
import com.gardenor.account.bean.RemarkListInfoBean;
import account.dao.AccountDao;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.LessonMemoBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.dao.LessonMemoRepository;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论列表展示
 */
@NBSInstrumented
public class RemarkListActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {
	public static final String TAG = "RemarkListActivity";
	private Context mContext = this;
	private PtrClassicFrameLayout mPtrLayout;
	private ListViewFinal lvItems;
	private RemarkListAdapter mAdapter;
	/**
	 * Set from each successful response; load-more requests a page only while mCurrentPage is
	 * below it, so at 0 no second page is asked for.
	 */
	private int mTotalPage = 0; // 总页数
	/**
	 * Page the latest request asked for; load writes it, and onPostExecute reads it to decide
	 * clear versus append.
	 */
	private int mCurrentPage = 1;
	/**
	 * The adapter holds this same instance, so clearing or appending here and then calling
	 * notifyDataSetChanged updates the view.
	 */
	private List<RemarkBean> mRemarkList = null;
	/**
	 * Read by jumpLogin after the memo request returns, so it must stay set until that callback
	 * runs.
	 */
	private RemarkBean mClickRemarkBean; // 当前被点击的项

	/**
	 * Lets the first onResume pass without a reload, because initData has just requested the list.
	 */
	private boolean mIsFistOpen = true;
	/**
	 * Set by jumpLogin when an unread row was opened; the next onResume clears it and reloads page
	 * 1.
	 */
	private boolean mIsRemarkBack = false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		NBSGestureInstrument.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	@Override
	public void init() {
		super.init();
		initTitle(getRString("course_detail_comment_cn"));

		mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
		lvItems = (ListViewFinal) findViewById(R.id.listView_remark);
		// Created before initListViewData so the adapter wraps this exact list.
		mRemarkList = new ArrayList<RemarkBean>();
		initListViewData();
	}

	@Override
	public void initData() {
		super.initData();
		startLoadingAnim();
		getRemarkList();

		DataCollect.onPvEvent(this, "PG_ACCOUNT_COMMENT");
	}
	
	@Override
	public void setEventListener() {
		super.setEventListener();
		// 刷新
		mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// With neither Wi-Fi nor another network, the refresh header is closed at once and
				// no request is sent.
				if (!(getWifi() || getNetWork())) {
					mPtrLayout.refreshComplete();
					return;
				}
				// Refresh always restarts at page 1, which makes onPostExecute clear the list
				// before adding rows.
				load(1);
			}
		});
		// 加载
		lvItems.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// For example, page 2 of 3 requests page 3, while page 3 of 3 requests nothing.
				if (mCurrentPage < mTotalPage) {
					load(mCurrentPage + 1);
				}
			}
		});
		lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position);
				if (position >= 0 && position < mRemarkList.size()) {
					MobclickAgent.onEvent(mContext, "TeacherEvaluationList");
					// Kept in a field because jumpLogin runs later, from the asynchronous memo
					// callback.
					mClickRemarkBean = mRemarkList.get(position);
					// 显示转圈，获取数据
					startLoadingAnim();
					getLessonMemo(mClickRemarkBean.appointId);
				}
				NBSActionInstrumentation.onItemClickExit();
			}
		});
	}

	@Override
	public void refresh() {
		// Requests the current mCurrentPage again, which is not necessarily page 1.
		initData();
	}

	@Override
	public void setLayout() {
		setContentView(super.initLayout(R.layout.activity_remarklist));
	}

	/**
	 * 调用接口：获取lesson memo链接等
	 * @param appointId 预约ID
	 */
	private void getLessonMemo(final String appointId) {
		// Both outcomes stop the spinner started on tap: onSuc through jumpLogin, onError
		// directly.
		LessonMemoRepository.getInstance().fetchLessonMemoLink(appointId, new DataCallBack<LessonMemoBean>() {
			@Override
			public void onSuc(LessonMemoBean bean) {
				// 判断是否跳转
				jumpLogin(bean);
			}

			@Override
			public void onError(String msg) {
				stopLoadingAnim();
				PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
				AppLog.info(TAG, "获取lesson memo数据失败 >>>>> " + msg);
			}
		});
	}

	/**
	 * 跳转页面
	 * @param bean 返回请求
	 * 1. 当返回数据 isH5 = true时。根据lessonMemoStatus 判断进入哪一个页面
	 *     1： 提示报告生成中
     *     其他： link 为空跳转列表；不为空跳转对应H5地址
	 * 2. 当返回数据 isH5 = false时。跳转详情列表
	 */
	private void jumpLogin (LessonMemoBean bean) {
		stopLoadingAnim();
		// A null bean or isH5 false both lead to the remark list route in the else branch.
		if (bean != null && bean.isH5) {
			// H5页面
			if (bean.lessonMemoStatus == 1) {
				// 提示报告生成中
				PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_coursereport_creating"));
			} else {
				if (!TextUtils.isEmpty(bean.link)) {
					// The anchor is joined with "&", so the link is expected to already carry a
					// query part.
					PageRouterUtil.openWebPage(this, bean.link + "&anchor=comment", "/hybird/OpenH5");
				} else {
					// 跳转上课评论列表页面
					PageRouterUtil.openRemarkListActivity(this, mClickRemarkBean.appointId,
							String.valueOf(mClickRemarkBean.teaId), String.valueOf(mClickRemarkBean.courseId), mClickRemarkBean.isSal);
				}
			}
		} else {
			// 跳转上课评论列表页面
			PageRouterUtil.openRemarkListActivity(this, mClickRemarkBean.appointId,
					String.valueOf(mClickRemarkBean.teaId), String.valueOf(mClickRemarkBean.courseId), mClickRemarkBean.isSal);
		}
		// When the row's state equals the localized unread label, the list is reloaded from page 1
		// once this screen resumes.
		if (mClickRemarkBean.courseDescState.equals(getRString("common_message_unread"))) {
			mIsRemarkBack = true;
		}
	}
	/**
	 * 调用接口：获取课程评论列表
	 */
	private void getRemarkList() {
		// The page is copied into the loader when it is built, so later changes to mCurrentPage do
		// not alter this request; 1001 comes back as taskId.
		RemarkListLoader loader = new RemarkListLoader(this, mCurrentPage, this, 1001);
		loader.execute();
	}

	/**
	 * 初始化课程列表
	 */
	private void initListViewData() {
		mAdapter = new RemarkListAdapter(mContext, mRemarkList);
		lvItems.setAdapter(mAdapter);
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
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(RemarkListActivity.class.getName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		// Results that arrive while the activity is finishing are dropped.
		if (isFinishing()) {
			return;
		}
		// Both the refresh header and the load-more footer are closed, whichever one started the
		// request.
		mPtrLayout.refreshComplete();
		lvItems.onLoadMoreComplete();
		stopLoadingAnim();

		RemarkListInfoBean infoBean = (RemarkListInfoBean) result;
		if (infoBean == null) {
			// A failed later page is rolled back so the next load-more asks for it again; for
			// example, a failed load(3) leaves mCurrentPage at 2.
			if (mCurrentPage > 1) {
				mCurrentPage--;
			}
			showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content, false);
			return;
		}
		if (mCurrentPage == 1) {
			mRemarkList.clear();
		}
		// 设置总页数
		mTotalPage = infoBean.getTotalPageNum();
		List<RemarkBean> list = infoBean.getRemarkBeanList();
		if (list != null) {
			mRemarkList.addAll(list);
		}
		if (mRemarkList.size() == 0) {
			showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content, false);
			return;
		}
		// For example, page 2 of 2 turns load-more off, and page 1 of 3 keeps it on.
		if (mCurrentPage >= mTotalPage) {
			lvItems.setHasLoadMore(false);
		} else {
			lvItems.setHasLoadMore(true);
		}
		// The adapter normally already exists from init, so this usually only notifies it.
		if (mAdapter == null) {
			mAdapter = new RemarkListAdapter(mContext, mRemarkList);
			lvItems.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	private void load(int index) {
		AppLog.info("dg", "课程列表当前请求的Index >>> " + index);
		// Must be set before getRemarkList, which reads it to build the loader.
		mCurrentPage = index;
		getRemarkList();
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
		// After the first resume, a reload happens only when mIsRemarkBack was set by jumpLogin.
		if (mIsFistOpen) {
			mIsFistOpen = !mIsFistOpen;
		} else {
			if (mIsRemarkBack) {
				mIsRemarkBack = !mIsRemarkBack;
				// Reset to 1 so onPostExecute replaces the list instead of appending to it.
				mCurrentPage = 1;
				initData();
			}
		}
		DataCollect.onPvEvent(this, "PG_lesson_memo_list");
		MobclickAgent.onPageStart(RemarkListActivity.class.getName());
		MobclickAgent.onResume(mContext);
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

	@NBSInstrumented
	private static class RemarkListLoader extends AsyncTaskBase {
		private int myCurrentPage;

		public RemarkListLoader(Activity activity, int currentPage, AsyncTaskBase.TaskCallback callback, int taskId) {
			super(activity, callback, taskId);
			this.myCurrentPage = currentPage;
		}

		@Override
		protected RemarkListInfoBean doInBackground(Void... params) {
			NBSRunnableInstrumentation.preRunMethod(this);
			RemarkListInfoBean remarkBean = null;
			try {
				// Any exception leaves remarkBean null, which onPostExecute treats as a failed
				// load.
				remarkBean = AccountDao.getCourseRemarkList(GlobalParams.lastMessage, mAppContext, myCurrentPage);
			} catch (Exception e) {
				e.printStackTrace();
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
			return remarkBean;
		}
	}
}
