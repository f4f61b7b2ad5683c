/*
 * Shows the picture library home screen: a horizontally paged, two-row grid of books plus three
 * filter lists for level, topic and pay type. The current filter values live in mFilterOptionArr,
 * and mCurrPage holds the page number. Both are sent to the view model by loadData and
 * loadDalteNixList. The view model's library result fills the filter adapters and the book
 * adapter, and its loading and failure results drive the page spinner and the error page. Choosing
 * any filter option restarts the list at the first page. Reaching the load-more footer asks for
 * the next page. The adapters are created in initView, so it must run before any result is
 * delivered.
 */
package com.gardenor.daltenix.book.library;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.daltenix.bean.library.LibraryDalteNixBean;
import com.gardenor.daltenix.bean.library.PictureLibraryBean;
import com.gardenor.daltenix.bean.library.SearchOptionBean;
import com.gardenor.daltenix.book.library.adapter.GroupOptionAdapter;
import com.gardenor.daltenix.book.library.adapter.LevelOptionAdapter;
import com.gardenor.daltenix.book.library.adapter.LibraryDalteNixAdapter;
import com.gardenor.daltenix.book.library.adapter.TypeOptionAdapter;
import com.gardenor.daltenix.viewmodel.PictureLibraryViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.HiddenApiUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import app.library.search.SearchOptionListener;
import com.gardenor.raccoon.business.daltenix.databinding.LibraryHomeBinding;
import textutils.TextHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 1. 绘本馆首页
 *
 */
@NBSInstrumented
@Route(path = "/library/home/activity")
public class LibraryHomeActivity extends AbsVMActivity<PictureLibraryViewModel> implements View.OnClickListener {

    /**
     * Log tag passed to every RaccoonLog call in this activity.
     */
    private static final String TAG = "RaccoonApp_LibraryHomeActivity";

    /**
     * Page numbers start at 1; onSelectedOption resets to this, and the list is only cleared when
     * the result is for this page.
     */
    private static final int FIRST_PAGE = 1;

    /**
     * LEVEL_INDEX, TOPIC_INDEX and PAY_INDEX are positions in mFilterOptionArr, and they give the
     * order of the three filter arguments to loadPictureLibrary.
     */
    public static final int LEVEL_INDEX = 0;

    public static final int TOPIC_INDEX = 1;

    public static final int PAY_INDEX = 2;

    /**
     * 绘本馆列表页当前页码
     */
    private int mCurrPage = FIRST_PAGE;

    private LibraryHomeBinding mViewBinding;

    private LevelOptionAdapter mLibraryHomeLvAdapter;

    private TypeOptionAdapter mLibraryHomeThemeAdapter;

    private GroupOptionAdapter mLibraryHomeTypeAdapter;

    private LibraryDalteNixAdapter mAdapter;

    /**
     * Current filter values in the order level, topic, pay; each starts as "ALL" until the
     * matching option listener replaces it with the chosen option's value.
     */
    private String[] mFilterOptionArr = new String[]{"ALL", "ALL", "ALL"};

    /**
     * Ensures the full-page spinner is shown at most once, on the very first load of page 1.
     */
    private boolean isFirstLoad = true;

    @Override
    public void initParam(@NotNull Intent data) {
        super.initParam(data);

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(@NonNull View rootView) {
        // The binding is kept in a field because the adapter setup, option listeners and click
        // handling all reach views through it.
        mViewBinding = LibraryHomeBinding.bind(rootView);
        mViewBinding.tvLvTitle.setText(TextHelper.getLocalizedText("pb_picture_book_library"));
        // 分类默认值
        mViewBinding.tvSearchType.setText(TextHelper.getLocalizedText("pb_library_home_type"));
        mViewBinding.tvSearchTheme.setText(TextHelper.getLocalizedText("pb_library_home_theme"));

        mViewBinding.llSearchTheme.setOnClickListener(this);
        mViewBinding.llSearchType.setOnClickListener(this);
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvLvTitle.setOnClickListener(this);

        if(AppGlobals.isRtl()){
            // Right-to-left layouts mirror the back icon horizontally.
            mViewBinding.ivBack.setScaleX(-1);
        }

        // Each init method stores its adapter in a field that the fill and success methods later
        // clear and refill, so they must run before any data arrives.
        initLibraryDalteNixAdapter();
        initLibraryHomeLvAdapter();
        initLibraryHomeThemeAdapter();
        initLibraryHomeTypeAdapter();
    }

    private void initLibraryHomeLvAdapter() {
        mLibraryHomeLvAdapter = new LevelOptionAdapter(this, new LevelOptionClickListener());
        mViewBinding.rvLv.setLayoutManager(new LinearLayoutManager(LibraryHomeActivity.this));
        mViewBinding.rvLv.setAdapter(mLibraryHomeLvAdapter);
    }

    private void initLibraryHomeThemeAdapter() {
        mLibraryHomeThemeAdapter = new TypeOptionAdapter(this, new ThemeOptionClickListener());
        // Topic options are laid out four per row.
        GridLayoutManager themeOptionLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        mViewBinding.rvTheme.setLayoutManager(themeOptionLayoutManager);
        mViewBinding.rvTheme.setAdapter(mLibraryHomeThemeAdapter);
    }

    private void initLibraryHomeTypeAdapter() {
        mLibraryHomeTypeAdapter = new GroupOptionAdapter(this, new TypeOptionClickListener());

        // Pay type options are laid out three per row.
        GridLayoutManager themeOptionLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mViewBinding.rvType.setLayoutManager(themeOptionLayoutManager);
        mViewBinding.rvType.setAdapter(mLibraryHomeTypeAdapter);
    }

    /**
     * 初始化绘本馆列表视图
     */
    private void initLibraryDalteNixAdapter() {
        // Two spans on a horizontal grid means two rows, and items fill column by column from left
        // to right.
        GridLayoutManager layoutManager = new GridLayoutManager(LibraryHomeActivity.this, 2, RecyclerView.HORIZONTAL, false);
        mAdapter = new LibraryDalteNixAdapter(this);
        // mAdapter.getCount() counts only data items, so any position at or past it is a footer.
        // For example, with 8 books, position 8 is the footer and spans both rows, filling a whole
        // column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= mAdapter.getCount()) {
                    return 2;
                }
                return 1;
            }
        });
        mViewBinding.rvBook.setLayoutManager(layoutManager);
        mViewBinding.rvBook.setAdapter(mAdapter);
        // 设置没有更多数据时的Footer
        mAdapter.setNoMore(R.layout.common_footer_no_more_horizontal);
        // When the loading footer becomes visible, the next page is requested. loadDalteNixList
        // stores that page number in mCurrPage before the request, so with mCurrPage at 1, page 2
        // is requested and mCurrPage becomes 2.
        mAdapter.setMore(R.layout.common_footer_loading_more_horizontal, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // 加载更多数据
                loadDalteNixList(mCurrPage + 1);
            }

            @Override
            public void onMoreClick() {

            }
        });

        setupScrollListener();
    }

    /**
     * Storing the page first lets handleDalteNixListSuccess tell a first-page result (clear and
     * replace) from a later page (append).
     */
    private void loadDalteNixList(int page) {
        mCurrPage = page;
        viewModel.loadPictureLibrary(mCurrPage, mFilterOptionArr[LEVEL_INDEX], mFilterOptionArr[TOPIC_INDEX], mFilterOptionArr[PAY_INDEX]);
    }

    @Override
    public void startObserve() {
        // One result can carry search options, a book list, or both; each part is applied only
        // when present. The spinner is hidden even for a null result.
        viewModel.library.observe(this, beans -> {
            if (beans != null) {
                if(beans.searchOption!=null){
                    // 填充搜索项视图数据
                    fillLvData(beans.searchOption);
                    fillThemeData(beans.searchOption);
                    fillTypeData(beans.searchOption);
                    handleSearchOptionSuccess(beans.searchOption);
                }

                if(beans.bookList!=null){
                    //绘本列表数据加载完成
                    handleDalteNixListSuccess(beans.bookList);
                }
            }
            hidePageLoading();
        });

        viewModel.loading.observe(this, (isLoading) -> {
            // A null or false value hides the spinner. A true value shows it only for the first
            // page-1 load. Later loads, such as a filter change or the next page, hide it instead,
            // so the list stays visible.
            if (isLoading != null && isLoading) {
                // 首次加载才显示
                if (mCurrPage == FIRST_PAGE && isFirstLoad) {
                    isFirstLoad = false;
                    showPageLoading();
                } else {
                    hidePageLoading();
                }
            } else {
                hidePageLoading();
            }
        });

        // Only an explicit true switches to the default error page; null or false is ignored.
        viewModel.loadFailed.observe(this, (loadFailed -> {
            if (loadFailed != null && loadFailed) {
                handleDataLoadError();
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_library_home;
    }

    /**
     * First request, made with the starting page and the default "ALL" filters.
     */
    @Override
    public void loadData() {
        // 加载绘本馆列表
        viewModel.loadPictureLibrary(mCurrPage, mFilterOptionArr[LEVEL_INDEX], mFilterOptionArr[TOPIC_INDEX], mFilterOptionArr[PAY_INDEX]);
    }

    /**
     * A missing group, or missing data in it, leaves the current options in place rather than
     * clearing them. The same rule holds for topic and pay below.
     */
    private void fillLvData(SearchOptionBean searchOption) {
        if (searchOption == null || searchOption.level == null || searchOption.level.data == null) {
            RaccoonLog.warnTagged(TAG, "等级数据为空");
            return;
        }
        // Clear before adding so a new result replaces the options instead of duplicating them.
        mLibraryHomeLvAdapter.clear();
        mLibraryHomeLvAdapter.addAll(searchOption.level.data);
    }

    private void fillThemeData(SearchOptionBean searchOption) {
        if (searchOption == null || searchOption.topic == null || searchOption.topic.data == null) {
            RaccoonLog.warnTagged(TAG, "等级数据为空");
            return;
        }
        mLibraryHomeThemeAdapter.clear();
        mLibraryHomeThemeAdapter.addAll(searchOption.topic.data);
    }

    private void fillTypeData(SearchOptionBean searchOption) {
        if (searchOption == null || searchOption.pay == null || searchOption.pay.data == null) {
            RaccoonLog.warnTagged(TAG, "等级数据为空");
            return;
        }
        mLibraryHomeTypeAdapter.clear();
        mLibraryHomeTypeAdapter.addAll(searchOption.pay.data);
    }

    private void handleSearchOptionSuccess(SearchOptionBean searchOption) {
        if (searchOption == null) {
            return;
        }
        String defaultLevel = searchOption.level != null ? searchOption.level.name : null;
        String defaultTheme = searchOption.topic != null ? searchOption.topic.name : null;
        String defaultType = searchOption.pay != null ? searchOption.pay.name : null;
    }

    /**
     * 处理绘本馆列表数据加载完成
     */
    private void handleDalteNixListSuccess(List<LibraryDalteNixBean> pictureBooks) {
        hidePageLoading();
        // With no books: on the first page the list is cleared. On a later page, an empty list
        // stops load-more, but a null list returns with the footer still active.
        if (pictureBooks == null || pictureBooks.isEmpty()) {
            // 首页绘本馆加载失败
            if (mCurrPage == FIRST_PAGE) {
                mAdapter.clear();
                RaccoonLog.infoTagged(TAG, "首页绘本馆加载失败");
            } else if (pictureBooks != null && pictureBooks.isEmpty()) {
                mAdapter.stopMore();
            }
            return;
        }
        // 首页绘本馆加载完成
        if (mCurrPage == FIRST_PAGE) {
            mAdapter.clear();
        }
        // A copy is made so the placeholder is added without changing the list the view model
        // delivered.
        List<LibraryDalteNixBean> list = new ArrayList<>(pictureBooks);
        // 奇数条时补一个书架占位项
        if (pictureBooks.size() % 2 != 0) {
            // An odd count gets a bookshelf placeholder so the last column of the two-row grid is
            // full. For example, 7 books become 8 items in 4 columns.
            LibraryDalteNixBean libraryDalteNixBean = new LibraryDalteNixBean();
            libraryDalteNixBean.isBookshelf = true;
            list.add(libraryDalteNixBean);
        }
        mAdapter.addAll(list);
        // A page of 12 is treated as full, so more may follow. Any other count, such as 7, is the
        // last page and stops load-more. The check uses the server count, not the padded count.
        if (pictureBooks.size() % 12 != 0 || pictureBooks.isEmpty()) {
            mAdapter.stopMore();
        }
    }

    /**
     * 滚动监听
     */
    private void setupScrollListener() {
        // At rest, reaching either end is only logged; paging itself is driven by the adapter's
        // load-more footer.
        mViewBinding.rvBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到左右侧
                    if (!recyclerView.canScrollHorizontally(1)) {
                        // 到达右侧
                        RaccoonLog.warnTagged(TAG, "到达右侧");
                    } else if (!recyclerView.canScrollHorizontally(-1)) {
                        // 到达左侧
                        RaccoonLog.warnTagged(TAG, "到达左侧");
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Hide the spinner first so it does not stay on top of the error page.
     */
    private void handleDataLoadError() {
        hidePageLoading();
        showPageErrorDefault();
    }

    @Override
    public void onClick(View v) {
        // Every path through this method calls onClickEventExit, so each enter call is matched by
        // an exit.
        NBSActionInstrumentation.onClickEventEnter(v);
        // Clicks that come too quickly after the last one are dropped.
        if (HiddenApiUtil.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Back and title close the screen. The theme and type rows open their option panels, which
        // the matching option listeners hide again after a choice.
        int id = v.getId();
        if (id == R.id.rl_option_title) {
            mViewBinding.rvBook.getRecyclerView().smoothScrollToPosition(0);
        } else if (id == R.id.mIvBack || id == R.id.mTvLvTitle) {
            finish();
        } else if (id == R.id.mLlSearchTheme) {
            mViewBinding.clTheme.setVisibility(View.VISIBLE);
        } else if (id == R.id.mLlSearchType) {
            mViewBinding.clType.setVisibility(View.VISIBLE);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Stores the chosen level and refreshes the level list so its items redraw, then reloads from
     * the first page.
     */
    private class LevelOptionClickListener implements SearchOptionListener {
        @Override
        public void onOptionSelected(SearchOptionBean.OptionBean data) {
            RaccoonLog.warnTagged(TAG, "点击事件=" + JsonHelper.toJsonString(data));
            // The option's value, not its displayed text, is what the request sends as the filter.
            mFilterOptionArr[LEVEL_INDEX] = data.value;
            mLibraryHomeLvAdapter.notifyDataSetChanged();
            onSelectedOption();
        }
    }

    private class ThemeOptionClickListener implements SearchOptionListener {
        @Override
        public void onOptionSelected(SearchOptionBean.OptionBean data) {
            RaccoonLog.warnTagged(TAG, "点击事件=" + JsonHelper.toJsonString(data));
            mFilterOptionArr[TOPIC_INDEX] = data.value;
            mLibraryHomeThemeAdapter.notifyDataSetChanged();
            mViewBinding.clTheme.setVisibility(View.GONE);
            onSelectedOption();
        }
    }

    /**
     * Every filter change restarts at FIRST_PAGE, so the old list is cleared when the new result
     * arrives.
     */
    public void onSelectedOption() {
        RaccoonLog.warnTagged(TAG, "搜索条件: " + Arrays.toString(mFilterOptionArr));
        // 加载绘本馆列表
        loadDalteNixList(FIRST_PAGE);
    }

    private class TypeOptionClickListener implements SearchOptionListener {

        @Override
        public void onOptionSelected(SearchOptionBean.OptionBean data) {
            RaccoonLog.warnTagged(TAG, "点击事件=" + JsonHelper.toJsonString(data));
            mFilterOptionArr[PAY_INDEX] = data.value;
            // Hides the pay type panel after a choice, then redraws its options and reloads the
            // list.
            mViewBinding.clType.setVisibility(View.GONE);
            mLibraryHomeTypeAdapter.notifyDataSetChanged();
            onSelectedOption();
        }
    }

    /**
     * The adapter is cleared after the base class has finished its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }


    /**
     * Records the key code with the instrumentation library, then keeps the normal key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
NBSActionInstrumentation.onKeyDownAction(keyCode);
 return super.onKeyDown(keyCode, event);
    }


        /**
         * Touch events go to the gesture instrumentation before normal dispatch.
         */
        @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
NBSGestureInstrument.dispatchTouchEvent(event);
 return super.dispatchTouchEvent(event);
    }

/**
 * Each lifecycle override wraps the super call in the instrumentation library's begin and end
 * hooks.
 */
@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this);
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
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
	public void onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this);
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
    /**
     * Create is wrapped in the same begin and end hooks, with the window flag set before the end
     * hook.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        // Keeps the screen awake while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NBSAppInstrumentation.activityCreateEndIns();
    }
}
