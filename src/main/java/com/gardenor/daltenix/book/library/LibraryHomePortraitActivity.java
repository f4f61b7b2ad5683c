/*
 * Shows a paged, filterable list of picture-book entries in a horizontal grid with two spans, fed
 * by PictureLibraryViewModel. Each request sends the page number and three filter strings (level,
 * topic, pay type) to loadPictureLibrary. The library observer passes search options to a header
 * filter view and book lists to the adapter, grouped three per item. The adapter's load-more
 * footer asks for the next page and is stopped when a page holds a count that is not a multiple of
 * 12. A title bar appears after the user scrolls right; tapping it scrolls back to the start, and
 * picking a filter reloads from page 1.
 */
package com.gardenor.daltenix.book.library;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.daltenix.bean.library.LibraryDalteNixBean;
import com.gardenor.daltenix.bean.library.SearchOptionBean;
import com.gardenor.daltenix.book.library.adapter.DalteNixRowAdapter;
import com.gardenor.daltenix.view.ItemViewFilterOption;
import com.gardenor.daltenix.viewmodel.PictureLibraryViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.utils.HiddenApiUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.gardenor.raccoon.business.daltenix.databinding.ExpandFragmentLayoutBinding;
import textutils.TextHelper;

@NBSInstrumented
@Route(path = "/expand/entrance/activity")
public class LibraryHomePortraitActivity extends AbsVMActivity<PictureLibraryViewModel>
        implements View.OnClickListener, ItemViewFilterOption.OnOptionSelectedListener {
    /**
     * Log tag shared by all RaccoonLog calls in this class.
     */
    private static final String TAG = "RaccoonApp_ExpandEntranceActivity";
    private static final int FIRST_PAGE = 1;
    public static final int LEVEL_INDEX = 0; // 级别
    public static final int TOPIC_INDEX = 1; // 主题
    public static final int PAY_INDEX = 2; // 付费类型
    private ExpandFragmentLayoutBinding mViewBinding;

    public LibraryHomePortraitActivity() {
    }

    // 当前页码
    private int mCurrPage = FIRST_PAGE;
    private DalteNixRowAdapter mAdapter;
    // 列表顶部的筛选项
    private ItemViewFilterOption mHeadView;
    /**
     * Current filters, read by position through LEVEL_INDEX, TOPIC_INDEX and PAY_INDEX; every
     * request sends all three, and each starts as "ALL".
     */
    private String[] mFilterOptionArr = {"ALL", "ALL", "ALL"};
    /**
     * Horizontal scroll total in pixels since the last reset; it decides when the collapsed title
     * bar is shown.
     */
    private int totalScroll = 0;
    /**
     * Last measured header height, taken after a list loads and after each layout following
     * clickMore.
     */
    private int mHeadViewHeight = 0;

    @Override
    public int getLayoutId() {
        return R.layout.expand_fragment_layout;
    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(@NonNull View view) {
        mViewBinding = ExpandFragmentLayoutBinding.bind(view);
        mViewBinding.tvOptionTitle.setText(TextHelper.getLocalizedText("common_pb_level_theme_type"));
        // Two spans laid out horizontally, so the list scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        mViewBinding.rvBook.setLayoutManager(gridLayoutManager);
        mAdapter = new DalteNixRowAdapter(this);
        mViewBinding.rvBook.setAdapter(mAdapter);
        mAdapter.setNoMore(R.layout.common_footer_no_more);
        mAdapter.setMore(R.layout.common_footer_loading_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreClick() {
            }

            @Override
            public void onMoreShow() {
                // Runs when the loading footer comes into view; it asks for the page after
                // mCurrPage with the current filters.
                loadDalteNixList(mCurrPage + 1);
            }
        });

        setupScrollListener();
        mViewBinding.rlOptionTitle.setOnClickListener(this);
    }

    private void setupScrollListener() {
        mViewBinding.rvBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only dx is summed because the grid scrolls horizontally; a value past 5 pixels
                // right shows the title bar.
                totalScroll += dx;
                if (totalScroll > 5) {
                    mViewBinding.rlOptionTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Edges are checked only once scrolling stops. Back at the left edge the counter
                // is reset and the bar hidden, so a new scroll right is needed to show it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.canScrollHorizontally(1) == false) {
                        RaccoonLog.warnTagged(TAG, "到达右侧");
                    } else if (recyclerView.canScrollHorizontally(-1) == false) {
                        RaccoonLog.warnTagged(TAG, "到达左侧");
                        totalScroll = 0;
                        mViewBinding.rlOptionTitle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void loadDalteNixList(int page) {
        // The page is stored before the request so the observers can tell a first-page load from a
        // later one.
        mCurrPage = page;
        viewModel.loadPictureLibrary(mCurrPage,
                mFilterOptionArr[LEVEL_INDEX],
                mFilterOptionArr[TOPIC_INDEX],
                mFilterOptionArr[PAY_INDEX]);
    }

    @Override
    public void loadData() {
        viewModel.loadPictureLibrary(mCurrPage,
                mFilterOptionArr[LEVEL_INDEX],
                mFilterOptionArr[TOPIC_INDEX],
                mFilterOptionArr[PAY_INDEX]);
    }

    @Override
    public void startObserve() {
        viewModel.library.observe(this, pictureLibraryBean -> {
            // A null result is ignored; search options and book list are each handled only when
            // present.
            if (pictureLibraryBean == null) {
                return;
            }
            if (pictureLibraryBean.searchOption != null) {
                handleSearchOptionSuccess(pictureLibraryBean.searchOption);
            }
            if (pictureLibraryBean.bookList != null) {
                handleDalteNixListSuccess(pictureLibraryBean.bookList);
            }
        });
        viewModel.loading.observe(this, isLoading -> {
            if (isLoading != null && isLoading) {
                // The full-page loader shows only for page 1; later pages rely on the adapter's
                // loading footer.
                if (mCurrPage == FIRST_PAGE) {
                    showPageLoading();
                }
            } else {
                hidePageLoading();
            }
        });
        viewModel.loadFailed.observe(this, isFailed -> {
            if (isFailed != null && isFailed) {
                handleDataLoadError();
            }
        });
    }

    private void handleSearchOptionSuccess(SearchOptionBean pbSearchOption) {
        if (pbSearchOption == null) {
            return;
        }
        // The title text reads "level/topic/pay", built from the three option names.
        CharSequence optionStr = pbSearchOption.level.name + "/"
                + pbSearchOption.topic.name + "/"
                + pbSearchOption.pay.name;
        mViewBinding.tvOptionTitle.setText(optionStr);
        mHeadView = new ItemViewFilterOption(this);
        mHeadView.setBottomVisible(false);
        // This activity is the listener, so filter choices come back through onSelectedOption and
        // clickMore.
        mHeadView.bindSearchOptions(pbSearchOption, this);
        RecyclerArrayAdapter.ItemView fHeader = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return mHeadView;
            }

            @Override
            public void onBindView(View headerView) {
                ViewGroup vg = (ViewGroup) headerView;
                // Asks the parent views not to intercept touch events, so gestures inside the
                // header reach the filter view.
                vg.requestDisallowInterceptTouchEvent(true);
            }
        };
        mAdapter.addHeader(fHeader);
    }

    private void handleDalteNixListSuccess(List<LibraryDalteNixBean> pbList) {
        hidePageLoading();

        // An empty first page clears old rows and shows the header's bottom part. An empty later
        // page leaves the list unchanged.
        if (pbList == null || pbList.isEmpty()) {
            if (mCurrPage == FIRST_PAGE) {
                mAdapter.clear();
                RaccoonLog.infoTagged(TAG, "首页绘本馆加载失败");
                if (mHeadView != null) {
                    mHeadView.setBottomVisible(true);
                }
            }
        } else {
            if (mHeadView != null) {
                mHeadViewHeight = mHeadView.getHeight();
                mHeadView.setBottomVisible(false);
            }
            // A first page replaces the old rows and resets the title bar and scroll counter
            // before the new rows are added.
            if (mCurrPage == FIRST_PAGE) {
                mViewBinding.rlOptionTitle.setVisibility(View.GONE);
                totalScroll = 0;
                mAdapter.clear();
            }

            ArrayList<List<LibraryDalteNixBean>> dataList = splitListByThree(pbList);
            mAdapter.addAll(dataList);

            // A full page is taken to hold 12 books. For example, 12 keeps load-more on, while 7
            // stops it. Any multiple of 12, such as 24, also keeps it on.
            int BOOK_COUNT_FOR_EVERY_PAGE = 12;
            if (pbList.size() % BOOK_COUNT_FOR_EVERY_PAGE != 0) {
                mAdapter.stopMore();
            }
        }
    }

    private void handleDataLoadError() {
        hidePageLoading();
        showPageErrorDefault();
    }

    /**
     * Groups books into lists of up to three. With 7 books, i=2 and i=5 close [0,1,2] and [3,4,5],
     * and i=6 is last with i%3==0, so [6] is added. With 6 books the last index closes its own row
     * and no empty row is added.
     */
    private ArrayList<List<LibraryDalteNixBean>> splitListByThree(List<LibraryDalteNixBean> pbList) {
        if (pbList == null || pbList.isEmpty()) {
            return null;
        }

        LibraryDalteNixBean dalteNixBean;
        ArrayList<List<LibraryDalteNixBean>> dataList = new ArrayList<>();
        List<LibraryDalteNixBean> rowList = new ArrayList<>();

        for (int i = 0; i < pbList.size(); i++) {
            dalteNixBean = pbList.get(i);
            if (i % 3 == 2) {
                rowList.add(dalteNixBean);
                dataList.add(rowList);
                rowList = new ArrayList<>();
            } else {
                rowList.add(dalteNixBean);
            }
            if (i % 3 != 2 && i == pbList.size() - 1) {
                dataList.add(rowList);
            }
        }
        return dataList;
    }

    @Override
    public void onClick(View v) {
        // Every return path calls onClickEventExit to close the onClickEventEnter made here.
        NBSActionInstrumentation.onClickEventEnter(v);
        // Clicks that come too fast after the last one are dropped.
        if (HiddenApiUtil.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (v.getId() == R.id.rl_option_title) {
            mViewBinding.rlOptionTitle.setVisibility(View.GONE);
            totalScroll = 0;
            // Hides the bar and resets the counter, then scrolls back to the first item.
            mViewBinding.rvBook.getRecyclerView().smoothScrollToPosition(0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The begin and end calls bracket super.onCreate so the instrumentation can measure it;
        // the other lifecycle overrides follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull android.view.KeyEvent event) {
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
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Removes the adapter's items as the activity is destroyed.
            mAdapter.clear();
        }
    }

    @Override
    public void clickMore() {
        if (mHeadView != null) {
            // The listener removes itself on the first layout change, so it records the header
            // height once after the header lays itself out again.
            mHeadView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v,
                                           int left,
                                           int top,
                                           int right,
                                           int bottom,
                                           int oldLeft,
                                           int oldTop,
                                           int oldRight,
                                           int oldBottom) {
                    mHeadView.removeOnLayoutChangeListener(this);
                    mHeadViewHeight = mHeadView.getHeight();
                }
            });
        }
    }

    @Override
    public void onSelectedOption(String[] optionArr) {
        RaccoonLog.warnTagged(TAG, "搜索条件: " + Arrays.toString(optionArr));
        // The new array replaces the old one and must hold at least three entries, since requests
        // read index PAY_INDEX (2).
        mFilterOptionArr = optionArr;
        loadDalteNixList(FIRST_PAGE);
    }

}
