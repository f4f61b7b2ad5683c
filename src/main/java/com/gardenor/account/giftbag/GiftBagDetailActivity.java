/*
 * Shows the items of one gift bag as a paged two-column grid and lets the user download video
 * items, with an icon that flies from the tapped row to the title-bar download shortcut. Setup
 * happens in two steps. initParam creates the presenter and the backing list. initView takes a
 * copy of the downloader's current tasks, registers the download listener and builds the grid.
 * Each page answer comes back through onLoadDataSuccess, which sets item states from the copied
 * tasks and mTasbMap, appends the rows, updates load-more and may start a download on its own when
 * the screen was opened with a resource id. Download callbacks go through the presenter to find
 * which adapter row to rebind, and onDestroy unregisters the listener.
 */
package com.gardenor.account.giftbag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.account.AccountRouter;
import com.gardenor.account.R;
import com.gardenor.account.adapter.GiftDetailAdapter;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.download.ui.DownloadActivity;
import com.gardenor.account.giftbag.presenter.GiftDetailPresenter;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.common.utils.FileSizeUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.downloader.DownloadManager;
import com.gardenor.basiclib.downloader.Downloader;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.umeng.analytics.MobclickAgent;

import app.download.ui.DownloadTaskListenerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：礼包详情
 */
public class GiftBagDetailActivity extends BaseActivity implements GiftDetailView,
        GiftDetailAdapter.OnDownloadClickListener {

    /**
     * Created and attached to this view in initParam. initView builds the adapter on mList, so
     * initParam must have run before it.
     */
    public GiftDetailPresenter mPresenter;
    public GiftDetailAdapter mAdapter;

    public RecyclerViewFinal mRecylerView;
    /**
     * Page numbers start at 1. Load-more adds 1 to this value and onRetry sets it back to 1;
     * mTotalPageNum holds the last page number from the most recent answer.
     */
    public int mCurrentPage = 1;
    public int mTotalPageNum = 0;
    /**
     * Read from the launch bundle in initParam, then read again from the intent in initView, so
     * the intent value wins; it defaults to 0 when absent.
     */
    public int giftId;

    /**
     * Rows shown by the adapter, passed to it in initView. onLoadDataSuccess only appends to it
     * and reports each addition to the adapter as an inserted range.
     */
    public List<GiftDetailResp.GiftDetailBean> mList;

    /**
     * Maps an item id to its bean for downloads started from this screen; startDownloadTask fills
     * it. The presenter reads it to find a finished task's row and to set states of newly loaded
     * items.
     */
    public HashMap mTasbMap;
    /**
     * A copy of the downloader's task list taken once in initView and never refreshed. It is used
     * only to set the state of items as pages arrive.
     */
    public List<DownloadEntity> mContrastTasks;

    protected Downloader mDownloader = DownloadManager.getInstance();
    /**
     * Only onFinish and onRemove change the UI; the other callbacks only write a log line. It is
     * registered in initView and removed in onDestroy.
     */
    private final DownloadEntity.DownloadListener2 mDownloadListener = new DownloadTaskListenerAdapter() {

        @Override
        public void onWait(DownloadEntity task) {
            LevelLogger.logFileOnly("downLoad", "onWait");
        }

        @Override
        public void onPause(DownloadEntity task) {
        }

        @Override
        public void onError(DownloadEntity task) {
            LevelLogger.logFileOnly("downLoad", "onError");
        }

        @Override
        public void onFinish(DownloadEntity task, File file) {
            LevelLogger.logFileOnly("downLoad", "onFinish");
            // The presenter maps the finished task to an adapter position through mTasbMap, and
            // only that row is rebound.
            mAdapter.notifyItemChanged(mPresenter.onDownloadFinished(task, mTasbMap));
        }

        @Override
        public void onDownloading(DownloadEntity task) {
            LevelLogger.logFileOnly("downLoad", "onDownloading");
        }

        @Override
        public void onStart(DownloadEntity entity) {
            super.onStart(entity);
            LevelLogger.logFileOnly("downLoad", "staonStartrt");
        }

        @Override
        public void onRemove(DownloadEntity task) {
            // A removed task is looked up against the whole mList instead of mTasbMap.
            mAdapter.notifyItemChanged(mPresenter.applyDownloadIndex(task, mList));
        }
    };


    /**
     * Title-bar download icon, created once by createTitleRightView; it is the end point of the
     * fly-in animation and pulses when that ends.
     */
    private ImageView mIvDownload;

    public static final String EXTRA_GIFT_ID = "giftId";

    /**
     * When this extra is 0 or more, the item with that id is downloaded on its own after loading
     * (see autoDownloadResource).
     */
    public static final String EXTRA_RESOURCE_ID = "resourceId";

    public static final String EXTRA_TITLE = "title";


    @Override
    public int getLayoutId() {
        return R.layout.activity_acount_giftbag_detail;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // The title is set only when a bundle is given; the presenter and list are created either
        // way.
        if (bundle != null) {
            String title = bundle.getString(EXTRA_TITLE, "");
            giftId = bundle.getInt(EXTRA_GIFT_ID, 0);
            initTitle(R.drawable.ic_back_black, title, 0);
        }

        mPresenter = new GiftDetailPresenter(this);
        mPresenter.attachView(this);
        mList = new ArrayList<>();

    }

    @Override
    public void initView(@Nullable View view) {
        giftId = getIntent().getIntExtra(EXTRA_GIFT_ID, 0);
        // The snapshot is copied into a new list so that later changes to the downloader's list do
        // not show up in mContrastTasks.
        List<DownloadEntity> list = mDownloader.getAllTasks();
        mTasbMap = new HashMap();
        mContrastTasks = new ArrayList<>();
        mContrastTasks.addAll(list);
        // Registered before any download can be started here, so finish and remove events for
        // tasks added on this screen reach the adapter.
        mDownloader.addListener(mDownloadListener);
        setTitleBarRight(createTitleRightView());
        mRecylerView = (RecyclerViewFinal) findViewById(R.id.gift_detail);
        mAdapter = new GiftDetailAdapter(this, mList, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecylerView.setLayoutManager(manager);
        mRecylerView.setAdapter(mAdapter);
        // With no item animator, the frequent notifyItemChanged calls rebind rows without change
        // animations.
        mRecylerView.setItemAnimator(null);
        mRecylerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number is raised before fetching. refresh does not show the full-page
                // loader, unlike loadData.
                mCurrentPage++;
                refresh();
            }
        });
    }

    @Override
    public void loadData() {
        // Fetches whatever mCurrentPage currently holds, so calling it after onRetry reloads page
        // 1.
        showPageLoading();
        mPresenter.loadDetail(mCurrentPage, giftId);
    }

    @Override
    public void clickDownload(final int position, final GiftDetailResp.GiftDetailBean value) {
        // State 0 or 6 starts a download after checks, and 1 opens the downloaded file. State 3,
        // which startDownloadTask sets, ignores the tap so a queued item cannot be added twice.
        // Any other state does nothing.
        switch (value.state) {
            case 0://未下载
            case 6:
                // The checks run in order: network present, then item is a downloadable video,
                // then confirmation on mobile data. Each failing check shows a dialog and returns
                // without starting anything.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    final TalkJuniorDialog dialog = new TalkJuniorDialog(this);
                    dialog.withMessage(getRString("net_error_check_setting"))
                            .setPositiveButton(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NBSActionInstrumentation.onClickEventEnter(v);
                                            dialog.dismiss();
                                            NBSActionInstrumentation.onClickEventExit();
                                        }
                                    }).show();
                    return;
                }
                // Only items whose type is exactly "video" and whose is_downloadable is exactly
                // "1" pass; anything else, including null, gets the unavailable message.
                if (!TextUtils.equals("video", value.type) || !TextUtils.equals("1", value.is_downloadable)) {
                    final TalkJuniorDialog dialog = new TalkJuniorDialog(this);
                    dialog.withMessage(getRString("resource_unableresource_unavailable"))
                            .setPositiveButton(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NBSActionInstrumentation.onClickEventEnter(v);
                                            dialog.dismiss();
                                            NBSActionInstrumentation.onClickEventExit();
                                        }
                                    }).show();
                    return;
                }

                // On mobile data the download starts only from the dialog's continue button, and
                // the message shows the file size formatted in MB.
                if (NetworkUtils.isMobileNetwork(this)) {
                    final TalkJuniorDialog dialog = new TalkJuniorDialog(this);
                    String msgTips = ResourceUtil.formatString("net_not_wifi_tips_size", FileSizeUtils.formatSizeMb(Long.valueOf(value.size)));
                    dialog.withTitle(ResourceUtil.getLocalizedString("common_title_reminder")).
                            withMessage(msgTips)
                            .setPositiveButton(getRString("common_tips_continue"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v);
                                    dialog.dismiss();
                                    // The dialog is dismissed before the download starts, so the
                                    // fly-in animation plays over the list rather than the dialog.
                                    startDownloadTaskFromDialog(GiftBagDetailActivity.this, position, value);
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            }).setNegativeButton(ResourceUtil.getLocalizedString("common_dialog_cancel_btn"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).show();
                    return;
                }
                startDownloadTask(position, value);
                break;
            case 1:
                // The downloaded task is found by the item's video URL; if the downloader no
                // longer knows it, the tap is ignored.
                DownloadEntity task = mDownloader.getTask(value.content.video_url);
                if (task == null) {
                    return;
                }
                String filePath = task.filePath;
                File file = new File(filePath);
                // When the file has gone, the task is dropped, the row is reset to state 0 so it
                // can be downloaded again, and the user is told the resource is damaged.
                if (!file.exists()) {
                    mDownloader.remove(task.url);
                    value.state = 0;
                    mAdapter.notifyItemChanged(position);
                    final TalkJuniorDialog dialog = new TalkJuniorDialog(this);
                    dialog.withMessage(getRString("resource_damage_download_again"))
                            .setPositiveButton(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NBSActionInstrumentation.onClickEventEnter(v);
                                            dialog.dismiss();
                                            NBSActionInstrumentation.onClickEventExit();
                                        }
                                    }).show();
                    return;
                }
                // Opens the downloaded file's detail screen and then records a click event
                // carrying the item id.
                AccountRouter.openDownloadDetail(task.filePath, value.cover_img, value.title,
                        value.id, this);
                Map<String, String> map = new HashMap<>(1);
                map.put("id", String.valueOf(value.id));
                DataCollect.onClickEvent(this, "CK_ACCOUNT_PICTURE_BOOK", map);

                break;
            case 3:
                break;
        }
    }

    /**
     * Starts one download: optional animation, mark the row queued, record it, then hand it to the
     * downloader.
     */
    private void startDownloadTask(int position, GiftDetailResp.GiftDetailBean value) {
        GiftDetailAdapter.GiftDetailViewHolder item = (GiftDetailAdapter.GiftDetailViewHolder) mRecylerView.
                findViewHolderForAdapterPosition(position);
        // 条目不在屏幕上时没有可用的 ViewHolder，跳过飞入动画
        if (item != null) {
            // The holder is null when the row is off screen.
            add2Download(item.stateIcon, mIvDownload);
        }
        // The bean is put in mTasbMap with its row index before addTask is called, so a finish
        // callback for this task can already find its row.
        value.state = 3;
        value.index = position;
        mTasbMap.put(value.id, value);
        mAdapter.notifyItemChanged(position);
        // The bean is passed as JSON so the task carries the item's data with it.
        mDownloader.addTask(value.content.video_url, value.title, "video", value.toJson());
        statisticsStartDownloadBook(value.id);
    }

    private void statisticsStartDownloadBook(String id) {
        Map<String, String> map = new HashMap<>(1);
        map.put("id", id);
        DataCollect.onClickEvent(this, "CK_ACCOUNT_PICTURE_BOOK_DOWNLOAD", map);
    }

    @Override
    public void dissLoading() {
        hidePageLoading();
    }

    @Override
    public void showEmpty() {
        showPageEmptyDefault();
    }

    @Override
    public void showLoading() {
        showPageLoading();
    }

    /**
     * Only the page number is reset here before the page-1 request.
     */
    @Override
    public void onRetry() {
        mCurrentPage = 1;
        loadData();
    }

    /**
     * Copies the tapped icon's drawable into a new view on the window's decor view, placed at the
     * icon's window position. The copy then moves along a quadratic curve to target over 1000 ms,
     * is removed, and target pulses.
     */
    private void add2Download(final ImageView v, final View target) {
        final ImageView flyView = new ImageView(this);
        flyView.setImageDrawable(v.getDrawable());
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        final int[] startLocation = new int[2];
        v.getLocationInWindow(startLocation);
        final int[] endLocation = new int[2];
        target.getLocationInWindow(endLocation);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = startLocation[1];
        params.setMarginStart(startLocation[0]);
        decorView.addView(flyView, params);
        float mStartX = startLocation[0];
        float mStartY = startLocation[1];
        float mEndX = endLocation[0];
        float mEndY = endLocation[1];
        Path path = new Path();
        path.moveTo(mStartX, mStartY);
        // The control point is the sum of the ends divided by 2.6. Example: start (100,800) and
        // end (900,60) give control (384.6,330.8), so the curve bows away from the straight line.
        float controlX = (mStartX + mEndX) / 2.6f;
        float controlY = (mStartY + mEndY) / 2.6f;
        path.quadTo(controlX, controlY, mEndX, mEndY); // 第一个参数即控制点的X坐标，第二个即Y坐标
        final float[] pos = new float[2];
        final PathMeasure pathMeasure = new PathMeasure(path, false); // 不建议将自动关闭设为true
        // Animates distance along the curve, from 0 to its full length, at constant speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, pos, null);
                // The view is laid out at the start point, so the curve position is turned into an
                // offset from that point.
                float mX = pos[0] - startLocation[0];
                float mY = pos[1] - startLocation[1];
                flyView.setTranslationX(mX);
                flyView.setTranslationY(mY);
                // Scale shrinks linearly from 1.0 to 0.4: fraction 0 gives 1.0, 0.5 gives 0.7, and
                // 1 gives 0.4.
                float scaleFraction = (1 - animation.getAnimatedFraction()) * 0.6f + 0.4f;
                flyView.setScaleX(scaleFraction);
                flyView.setScaleY(scaleFraction);
            }
        });

        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flying copy is taken off the decor view first, then target scales 1 to 1.5
                // and back to 1 on both axes over 200 ms.
                decorView.removeView(flyView);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator a = ObjectAnimator.ofFloat(target, "scaleX", 1, 1.5f, 1);
                ObjectAnimator b = ObjectAnimator.ofFloat(target, "scaleY", 1, 1.5f, 1);
                animatorSet.play(a).with(b);
                animatorSet.setDuration(200);
                animatorSet.start();
            }
        });

    }

    @Override
    public void onLoadDataSuccess(GiftDetailResp resp) {
        // States are matched before the rows are appended, so new rows bind with their download
        // state already set.
        mPresenter.matchGiftDetails(resp.list, mContrastTasks, mTasbMap);
        // The insert starts at the old size. Example: 10 rows plus a page of 8 inserts 8 rows
        // starting at index 10.
        int position = mList.size();
        mList.addAll(resp.list);
        mTotalPageNum = resp.last_page_no;
        mAdapter.notifyItemRangeInserted(position, resp.list.size());
        mRecylerView.onLoadMoreComplete();
        // Load-more stays on while pages remain: page 2 of 3 keeps it on, and page 3 of 3 turns it
        // off.
        mRecylerView.setHasLoadMore(mCurrentPage < mTotalPageNum);
        // Checked after each page, but shouldAutoDownloadBook allows it only while the list holds
        // 10 items or fewer.
        autoDownloadResource();
    }


    @Override
    public void onClickRight() {
        startActivity(new Intent(this, DownloadActivity.class));
    }

    @Override
    public void showError(String msg) {
        showPageErrorDefault();
    }

    /**
     * Fetches the current page without showing the full-page loader; used by load-more.
     */
    public void refresh() {
        mPresenter.loadDetail(mCurrentPage, giftId);
    }

    /**
     * The lifecycle and input overrides below only wrap the base calls with monitoring hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops download callbacks from reaching this activity's adapter after it is
        // destroyed.
        super.onDestroy();
        mDownloader.removeListener(mDownloadListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the analytics agent.
        MobclickAgent.onPause(getApplicationContext());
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds the icon-and-label view for the title bar's right side. A second call throws, because
     * mIvDownload must remain the one view the animation flies to.
     */
    private View createTitleRightView() {
        if (mIvDownload != null) {
            throw new IllegalStateException("view is only init once");
        }
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);

        mIvDownload = new ImageView(this);
        mIvDownload.setImageResource(R.drawable.icon_gift_download);
        ll.addView(mIvDownload);

        TextView tv = new BaseTextView(this);
        tv.setText(ResourceUtil.getLocalizedString("account_gitf_bag_my_down"));
        // Opaque ARGB colour for the label text.
        tv.setTextColor(0xff1E1E1E);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ll.addView(tv);
        return ll;
    }

    /**
     * Finds the first item whose id equals the EXTRA_RESOURCE_ID value as text, marks it
     * downloadFromMessage and starts it through clickDownload, so the same checks and dialogs
     * apply. If no item matches, nothing happens.
     */
    private void autoDownloadResource() {
        if (!shouldAutoDownloadBook(mList.size())) {
            return;
        }
        int resourceId = getIntent().getIntExtra(EXTRA_RESOURCE_ID, -1);
        String testId = String.valueOf(resourceId);
        int findPosition = -1;
        for (int i = 0; i < mList.size(); i++) {
            GiftDetailResp.GiftDetailBean bean = mList.get(i);
            if (TextUtils.equals(bean.id, testId)) {
                bean.downloadFromMessage = true;
                findPosition = i;
                break;
            }
        }
        if (findPosition < 0) {
            return;
        }
        final int position = findPosition;
        final GiftDetailResp.GiftDetailBean bean = mList.get(position);
        // Posting runs the click after the newly inserted rows have a chance to be laid out, so
        // startDownloadTask can find a view holder for the animation.
        mRecylerView.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                clickDownload(position, bean);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Example: with 8 rows and a resource id of 42 this returns true, with 12 rows it returns
     * false, and with no extra (default -1) it returns false.
     */
    private boolean shouldAutoDownloadBook(int listSize) {
        if (listSize > 10) {//数据源大于一页，不同自动下载
            return false;
        }
        if (getIntent().getIntExtra(EXTRA_RESOURCE_ID, -1) > -1) {
            return true;
        }
        return false;
    }

    /**
     * Used by the mobile-data dialog's continue button; it passes the stored position and bean on
     * to startDownloadTask of the given activity.
     */
    static void startDownloadTaskFromDialog(GiftBagDetailActivity activity, int position, GiftDetailResp.GiftDetailBean bean) {
        activity.startDownloadTask(position, bean);
    }


}
