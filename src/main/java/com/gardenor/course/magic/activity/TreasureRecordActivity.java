/*
 * Shows a paged list of bean records with a header holding the running total, loaded through
 * TreasureRecordPresenter, which reports back via the TreasureRecordView callbacks. initParam
 * creates the presenter and the shared record list, initView sets up the list view, header and
 * load-more listener, and onCreate attaches the adapter once both exist. loadData requests the
 * current page; onLoadDataSuccess appends its items and updates the total, page count and
 * load-more state. The right title button opens CreditExplainActivity with the description list
 * from the latest response.
 */
package com.gardenor.course.magic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.course.R;
import com.gardenor.course.magic.adapter.TreasureRecordAdapter;
import com.gardenor.course.magic.bean.TreasureRecordBean;
import com.gardenor.course.magic.view.TreasureRecordView;
import presenter.TreasureRecordPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课堂上学豆记录
 *
 */
@Route(
		path = "/schedule/TreasureRecord"
)
@NBSInstrumented
public class TreasureRecordActivity extends BaseActivity implements TreasureRecordView {

	/**
	 * 页面加载Presenter
	 */
	public TreasureRecordPresenter mPresenter;
	/**
	 * 记录列表
	 */
	public ListViewFinal mRecordListView;
	/**
	 * 适配器
	 */
	public TreasureRecordAdapter mAdapter;
	/**
	 * 列表数据
	 */
	public List<TreasureRecordBean.TreasureRecordItemBean> mRecordItemBeanList;
	/**
	 * 学豆说明列表
	 */
	public List<TreasureRecordBean.TreasureDescItemBean> mDescItemBeanList;
	/**
	 * 当前页码
	 */
	public int mCurrentPage = 1;
	/**
	 * 列表头
	 */
	public View						mHeaderView;
	/**
	 * 总页码
	 */
	public int mTotalPageNum = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
	public int getLayoutId() {
		return R.layout.active_treasure_record;
	}

	@Override
	public void initParam(@Nullable Bundle savedInstanceState) {
		mPresenter = new TreasureRecordPresenter(this);
		mPresenter.attachView(this);
		// The adapter created in onCreate wraps this same list, so items appended in
		// onLoadDataSuccess appear after notifyDataSetChanged.
		mRecordItemBeanList = new ArrayList<>();
	}

	@Override
	public void initView(@Nullable View contentView) {
		mRecordListView = (ListViewFinal) contentView.findViewById(R.id.listview);
		initTitle(R.drawable.ic_back_black, getRString("course_treasure_my_beans"), R.drawable.magic_question);
		setTitlebarColor(getResources().getColor(R.color.color_FFDD23));
		showBottomLine(false);
		// Inflating with the list as parent but not attaching gives the header proper layout
		// params; as a header it scrolls with the records.
		mHeaderView = LayoutInflater.from(this).inflate(R.layout.treasure_header, mRecordListView, false);
		mRecordListView.addHeaderView(mHeaderView);
		mRecordListView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// mTotalPageNum is 0 until the first success, so no extra page is requested before
				// then. Example: at page 1 of 3 this asks for page 2; at page 3 of 3 nothing
				// happens.
				if (mCurrentPage < mTotalPageNum) {
					mCurrentPage++;
					refresh();
				}
			}
		});

		ResourceUtil.setText(mHeaderView.findViewById(R.id.my_xuedou), "course_treasure_my_beans");
		EdgeToEdgeUtil.applyBottomInsetListener(mRecordListView);
	}

	@Override
	public void loadData() {
		showLoading();
		// On the first load mCurrentPage is 1; later pages go through refresh without the
		// full-page loading state.
		mPresenter.loadRecords(mCurrentPage);
	}

	@Override
	public void onClickRight() {
		super.onClickRight();
		Intent intent = new Intent(TreasureRecordActivity.this, CreditExplainActivity.class);
		Bundle bundle = new Bundle();
		// Before any successful load mDescItemBeanList is null, and CreditExplainActivity then
		// shows no list.
		bundle.putSerializable("key", (Serializable) mDescItemBeanList);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);

		// This needs mRecordListView and mRecordItemBeanList to be set already, so it must come
		// after super.onCreate.
		mAdapter = new TreasureRecordAdapter(this, mRecordItemBeanList);
		mRecordListView.setAdapter(mAdapter);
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
	public void showLoading() {
		showPageLoading();
	}

	@Override
	public void dissLoading() {
	    hidePageLoading();
	}

	@Override
	public void showError(String msg) {
		// For a later page the load-more footer is closed as well; on the first page only the page
		// error state applies.
		if (mCurrentPage > 1) {
			mRecordListView.loadComplete();
		}
		showPageErrorDefault();
	}

	@Override
	public void dissProgressDialog() {
	    PromptManager.closeProgressDialog();
    }

	@Override
	public void showProgressDialog() {
	    PromptManager.showProgressDialog(this);
	}

	@Override
	public void onLoadDataSuccess(TreasureRecordBean resp) {
		// A null response leaves the list, totals and footer as they were.
		if (resp == null) {
			return;
		}
		// 列表数据处理
		if (!CollectionUtils.isEmpty(resp.list)) {
			// Items are appended, not replaced, so pages accumulate; loading the same page twice
			// would list its records twice.
			mRecordItemBeanList.addAll(resp.list);
		}
		// The page count and descriptions are overwritten with each response, so they follow the
		// latest page.
		mTotalPageNum = resp.totalPage;
		mDescItemBeanList = resp.desc;

		mAdapter.notifyDataSetChanged();
		// 累计学豆更新
		((TextView)mHeaderView.findViewById(R.id.total_xuedou)).setText(String.valueOf(resp.totalCredit));

        mRecordListView.loadComplete();
        // Example: after page 2 of 2 this becomes false and the list stops offering more.
        mRecordListView.setHasLoadMore(mCurrentPage < mTotalPageNum);
	}

	/**
	 * 刷新列表数据
	 */
	public void refresh() {
		// The result arrives through onLoadDataSuccess or showError, as for the first load.
		mPresenter.loadRecords(mCurrentPage);
	}

}
