/*
 * Lists the levels and sends the one the user picks back to the calling screen. The caller passes
 * a DalteNixListBeanObj under KEY_BOOK, and its levelName is matched against the fetched levels so
 * that level is tagged and centred. startObserve subscribes to the view model's level data and
 * loadData starts the fetch; each result is routed to showSuccess, showEmptyView or showFail,
 * which also drive the MultipleStatusView. The switch button reads the gallery's centred item and,
 * when its course package id is usable, returns that level as a Serializable in the result Intent.
 */
package com.gardenor.daltenix.book.booklevellist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.daltenix.bean.level.BookLevelBean;
import com.gardenor.daltenix.bean.level.BookLevelObj;
import com.gardenor.daltenix.bean.level.DalteNixListBeanObj;
import com.gardenor.daltenix.customview.level.GalleryLayoutManager;
import com.gardenor.daltenix.customview.level.GalleryTransformer;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.gardenor.raccoon.common.view.MultipleStatusView;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.gardenor.raccoon.business.daltenix.databinding.BookLevelListBinding;
import app.obraria.ObraRia;
import app.constants.DalteNixConstants;
import textutils.TextHelper;

@NBSInstrumented
public class BookLevelListActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {
    private static final String TAG = "DalteNix-DalteNixLevelListActivity";
    public static final String KEY_BOOK = DalteNixConstants.BOOK_LEVEL_EXTRA_KEY;
    /**
     * Assigned only in startObserve; loadData dereferences it, so the observe step has to run
     * before any fetch.
     */
    private DalteNixViewModel mBookViewModel;
    /**
     * Stays null when the launching Intent carries no extra under KEY_BOOK; every use checks for
     * null.
     */
    private DalteNixListBeanObj dalteNixListBeanObj;
    /**
     * Starts as the adapter's backing list; showSuccess later points it at the fetched list.
     */
    private List<BookLevelBean> dalteNixDetailBeanList = new ArrayList<>();
    /**
     * Index of the level matching the caller's levelName; written only by transformData and read
     * when the gallery is positioned.
     */
    private int curIndex = 0;
    /**
     * Its current position is what the switch button returns, not the last tapped item.
     */
    private GalleryLayoutManager galleryLayoutManager;
    private BookLevelListAdapter dalteNixListAdapter;
    private BookLevelListBinding mViewBinding;

    /**
     * A missing extra leaves dalteNixListBeanObj untouched, so no level will be pre-tagged.
     */
    private void handPrepareIntent(Intent intent) {
        RaccoonLog.warnTagged(TAG, "进入级别列表");
        if (intent == null) return;
        DalteNixListBeanObj bookSer = (DalteNixListBeanObj) intent.getSerializableExtra(KEY_BOOK);
        if (bookSer != null) {
            dalteNixListBeanObj = bookSer;
        }

        if (dalteNixListBeanObj != null) {
            RaccoonLog.warnTagged(TAG, "初始化传参pictureBookListBeanObj不为空");
            RaccoonLog.debugTagged(TAG, "dalteNixListBeanObj=" + dalteNixListBeanObj.toString());
        }
    }

    /**
     * The button is shown only while the adapter holds at least one level, so this is called after
     * every change to the list.
     */
    private void setSwitchBtnVisible() {
        if (dalteNixListAdapter.getData().size() > 0) {
            mViewBinding.daltenixSwitchoverBtn.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.daltenixSwitchoverBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Marks every level whose name equals the caller's levelName and records the index of the last
     * match. For example, levels L1, L2 and L3 with levelName L2 tag L2 and set curIndex to 1.
     * TextUtils.equals counts two nulls as equal. With no match every tag is cleared and curIndex
     * keeps its earlier value, 0 on the first load.
     */
    private void transformData(List<BookLevelBean> responseDalteNixDetailList) {
        for (int i = 0; i < responseDalteNixDetailList.size(); i++) {
            BookLevelBean detailBean = responseDalteNixDetailList.get(i);
            if (dalteNixListBeanObj != null && TextUtils.equals(detailBean.name, dalteNixListBeanObj.levelName)) {
                detailBean.isHaveSelectTag = true;
                curIndex = i;
            } else {
                detailBean.isHaveSelectTag = false;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_book_level_list;
    }

    @Override
    public void initParam(@NotNull Intent intent) {
        super.initParam(intent);
        handPrepareIntent(intent);
    }

    @Override
    public void initView(@NonNull View view) {
        mViewBinding = BookLevelListBinding.bind(view);
        // Hidden until a non-empty list arrives through setSwitchBtnVisible.
        mViewBinding.daltenixSwitchoverBtn.setVisibility(View.GONE);
        mViewBinding.daltenixSwitchoverBtn.setText(TextHelper.getLocalizedText("daltenix_switchover"));
        mViewBinding.daltenixSwitchoverBtn.setOnClickListener(this);
        mViewBinding.picturebooklistIvBack.setOnClickListener(this);
        // Guarded so that a repeated initView reuses the existing adapter and gallery manager
        // instead of attaching a second pair to the list.
        if (this.dalteNixListAdapter == null) {
            this.dalteNixListAdapter = new BookLevelListAdapter(dalteNixDetailBeanList);
            galleryLayoutManager = new GalleryLayoutManager(0);
            galleryLayoutManager.attachToRecyclerView(mViewBinding.picturebooklistRlList);
            galleryLayoutManager.setTransformer(new GalleryTransformer());
            galleryLayoutManager.setOnItemSelectedListener((recyclerView, item, position) -> {
                RaccoonLog.warnTagged(TAG, "onItemSelected: " + position);
            });
            mViewBinding.picturebooklistRlList.setAdapter(dalteNixListAdapter);
            // Tapping a side card only scrolls it to the centre; the choice is read from the
            // gallery position when the switch button is pressed.
            this.dalteNixListAdapter.setOnItemClickListener((adapter, view1, position) -> {
                RaccoonLog.warnTagged(TAG, "setOnItemClickListener: " + position);
                if (position != galleryLayoutManager.getCurrentPosition()) {
                    mViewBinding.picturebooklistRlList.smoothScrollToPosition(position);
                }
            });
        }
        // Only the generic retry reloads; the no-network retry callback does nothing.
        mViewBinding.statusContentMsv.setOnViewClickListener(new MultipleStatusView.OnViewClickListener() {
            @Override
            public void onNoNetworkRetryClick() {

            }

            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    public void keyFeedBack() {
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    /**
     * The result is not returned here; it arrives through the observer registered in startObserve,
     * which hides the loading state.
     */
    @Override
    public void loadData() {
        showLoading();
        mBookViewModel.fetchBookLevel();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The early return still calls onClickEventExit, so every enter is matched by an exit.
        if (ClickThrottle.isFastClick()) {//防止连点
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        keyFeedBack();
        int id = v.getId();
        if (id == R.id.picturebooklist_iv_back) {
            RaccoonLog.debugTagged(TAG, "点击back");
            ObraRia.trackLevelSwitchBackClick();
            finish();
        } else if (id == R.id.daltenix_switchover_btn) {
            RaccoonLog.debugTagged(TAG, "点击切换");
            // Stays -1 if no gallery manager was created, and that value is passed to getItem.
            int position = -1;
            if (galleryLayoutManager != null) {
                position = galleryLayoutManager.getCurrentPosition();
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            BookLevelBean levelBean = dalteNixListAdapter.getItem(position);
            // A null, empty or "0" course package id counts as not selectable, the same "0" the
            // adapter checks for its coming-soon view. The chosen level is returned as "levelObj"
            // inside a Bundle stored under the extra "bundle".
            if (levelBean.coursePackageId != null && !TextUtils.isEmpty(levelBean.coursePackageId) && !"0".equals(levelBean.coursePackageId)) {
                bundle.putSerializable("levelObj", levelBean);
                intent.putExtra("bundle", bundle);
                setResult(RESULT_OK, intent);
                ObraRia.trackCourseSwitchClick(levelBean.coursePackageId);
                finish();
            } else {
                PromptManager.showToast(TextHelper.getLocalizedText("daltenix_no_level_tip"));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // 禁止屏幕熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveStatusBarUtils.applyStatusBar(this, hasFocus);
    }

    /**
     * Data already on screen is kept: only a toast is shown and the status view is reset. With
     * nothing shown, the list is emptied and the empty page is displayed.
     */
    public void showEmptyView() {
        if (dalteNixListAdapter.getData().size() > 0) {
            RaccoonLog.warnTagged(TAG, "showEmptyView: 0 请求成功，返回数据为空，有原始数据，Toast");
            ToastUtils.replaceAndShow(TextHelper.getLocalizedText("common_no_net_tip"));
            mViewBinding.statusContentMsv.initStatus();
            setSwitchBtnVisible();
        } else {
            RaccoonLog.warnTagged(TAG, "showEmptyView: 1 请求成功，返回数据为空，无原始数据，显示页面空布局");
            if (dalteNixDetailBeanList != null) {
                dalteNixDetailBeanList.clear();
                dalteNixListAdapter.setNewData(dalteNixDetailBeanList);
            }
            mViewBinding.statusContentMsv.showEmpty();
            setSwitchBtnVisible();
        }
    }

    /**
     * Three cases: data already on screen gives a toast and keeps it; no data and no connection
     * shows the no-network page; no data with a connection shows the error page, whose retry calls
     * loadData.
     */
    public void showFail() {
        setSwitchBtnVisible();
        if (dalteNixListAdapter.getData().size() > 0) {
            RaccoonLog.warnTagged(TAG, "showFail: -1 请求失败，有原始数据，加载失败点击重试，Toast");
            DalteNixSoundHelper.releaseSounds(getBaseContext());
            ToastUtils.replaceAndShow(TextHelper.getLocalizedText("common_no_net_tip"));
            mViewBinding.statusContentMsv.initStatus();
        } else if (!NetworkUtils.isNetworkConnected(getApplication())) {
            RaccoonLog.warnTagged(TAG, "showFail: -2 请求失败，无原始数据，无网络：显示无网络页");
            DalteNixSoundHelper.releaseSounds(getBaseContext());
            mViewBinding.statusContentMsv.showNoNetworkView();
        } else {
            RaccoonLog.warnTagged(TAG, "showFail: -3 请求失败，无原始数据，加载失败点击重试：显示加载失败页");
            mViewBinding.statusContentMsv.showErrorView();
        }
    }

    public void showLoading() {
        mViewBinding.statusContentMsv.showLoadingView();
    }

    /**
     * A null or empty level list is handled as an empty result.
     */
    public void showSuccess(BookLevelObj book) {
        // book is non-null here because the observer routes null to showFail, but levelList itself
        // may be null.
        List<BookLevelBean> list = book.levelList;
        if (list != null && !list.isEmpty()) {
            RaccoonLog.warnTagged(TAG, "showSuccess: 请求成功，返回数据成功");
            transformData(list);
            // Empties the list that was backing the adapter, then the field and the adapter both
            // switch to the fetched list.
            dalteNixDetailBeanList.clear();
            dalteNixDetailBeanList = list;
            dalteNixListAdapter.setNewData(list);
            mViewBinding.statusContentMsv.initStatus();
            setSwitchBtnVisible();
            // Runs after setNewData so the item at curIndex exists when the gallery moves to it.
            galleryLayoutManager.moveToPosition(mViewBinding.picturebooklistRlList, curIndex);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void startObserve() {
        mBookViewModel = getViewModel();
        // A null value is treated as a failed request; any non-null object, even one with an empty
        // list, goes to showSuccess.
        mBookViewModel.getBookLevel().observe(this, book -> {
            hidePageLoading();
            if (book != null) {
                showSuccess(book);
            } else {
                showFail();
            }
        });
    }
}
