/*
 * Shows the signed-in user's works in a two-column grid and lets each item be replayed,
 * re-recorded or shared. Data flows from this view to MyWorkPresenter and back through the view
 * callbacks. getListData records mCurrentPage and requests that page. showSuccess clears the list
 * on page 1, appends the items and stops load-more once mCurrentPage reaches the page count
 * derived from the total. Replay and re-record fetch the book detail through the presenter and
 * then route with ARouter to the listen or read screen; re-record asks for audio permission first.
 * A RefreshMyWorkEvent reloads the list from page 1.
 */
package com.gardenor.daltenix.book.my;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.daltenix.bean.my.MyWorksListBean;
import com.gardenor.daltenix.viewmodel.MyWorksViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.baseui.LoadingToast;
import com.gardenor.raccoon.common.bean.ShareInfoBean;
import com.gardenor.raccoon.common.businesscommon.event.RefreshMyWorkEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.permission.config.PermissionNames;
import com.gardenor.raccoon.common.shareandpay.share.ShareBottomDialog;
import com.gardenor.raccoon.common.shareandpay.share.ShareManager;
import com.gardenor.raccoon.common.shareandpay.share.UMShareBean;
import com.gardenor.raccoon.common.utils.HiddenApiUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gardenor.raccoon.business.daltenix.databinding.MyWorksActivityBinding;
import textutils.TextHelper;

/**
 * 作品页面，列表页面
 */
@Route(path = "/my/myWorks")
@NBSInstrumented
public class MyWorksActivity extends AbsVMActivity<MyWorksViewModel> implements MyWorksContract.MyWorksView, MyWorksAdapter.OnWidgetClickListener, View.OnClickListener {

    /**
     * 本类中使用的log标识，可做查询使用
     */
    public static final String TAG = "MyWorksActivity";
    /**
     * 重听作品
     */
    public static final int MY_BOOK_RE_LISTEN = 0;
    /**
     * 重录作品
     */
    public static final int MY_BOOK_RE_RECORD = 1;
    /**
     * 第一页
     */
    public static final int FIRST_PAGE 		= 1;
    private MyWorksActivityBinding mMyActivityMyWorksBinding;
    private MyWorkPresenter mPresenter;
    /**
     * The page whose response is expected next. It is set before each request and read by
     * showSuccess to decide whether to clear the list and whether to stop load-more.
     */
    private int mCurrentPage = 1;
    /**
     * Recomputed from bean.count on every showSuccess.
     */
    private int mTotalPage = 1;
    private MyWorksAdapter mAdapter;
    private ShareManager mShareManager;
    /**
     * Created on first share and reused; each share overwrites its fields.
     */
    private UMShareBean mUmShareBean;
    /**
     * A new dialog is built on every share tap.
     */
    ShareBottomDialog mShareDialog;
    /**
     * 当前选择的分享平台
     */
    SHARE_MEDIA mSharePlatform;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_my_works;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void startObserve() {

    }

    /**
     * The presenter is created and attached here, before loadData issues the first request.
     * Without the attach, the presenter's callbacks would have no view to reach.
     */
    @Override
    public void initView(@NonNull View rootView) {
        mMyActivityMyWorksBinding = MyWorksActivityBinding.bind(rootView);
        mPresenter = new MyWorkPresenter(this);
        mPresenter.attachView(this);
        setFullScreen();
        mMyActivityMyWorksBinding.workTitle.setText(TextHelper.getLocalizedText("pb_my_achievement"));
        // The core-word label lives inside the included share layout, so it is found through that
        // layout's root rather than through the binding.
        TextView tvCommoncoreWord = (TextView)mMyActivityMyWorksBinding.getRoot().findViewById(R.id.layout_report_share).findViewById(R.id.mTvCommonCoreWord);
        tvCommoncoreWord.setText(TextHelper.getLocalizedText("common_core_word"));

        // Right-to-left locales get the mirrored back icon.
        if (AppGlobals.isRtl()) {
            mMyActivityMyWorksBinding.backIcon.setImageResource(R.drawable.common_yellow_icon_back_ar);
        }
        mMyActivityMyWorksBinding.backIcon.setOnClickListener(this);
        mMyActivityMyWorksBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MyWorksAdapter(this, this);
        mMyActivityMyWorksBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MyWorksListBean.WorkBean bean = mAdapter.getItem(position);
            }
        });
        // The adapter's loading footer drives paging. Incrementing first means the footer asks for
        // page 2 after page 1, page 3 after page 2, and so on.
        mAdapter.setMore(R.layout.common_footer_loading_more, new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getListData(++mCurrentPage);
            }

            @Override
            public void onMoreClick() {

            }
        });
        // The refresh layout's own load-more is switched off, so paging only runs through the
        // adapter footer above.
        mMyActivityMyWorksBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void loadData() {
        // The page loading state is shown at once, and page 1 is requested after 200 ms.
        showPageLoading();
        new Handler().postDelayed(() -> getListData(1),200);
    }

    /**
     * 获取列表数据
     * @param page
     */
    private void getListData(final int page) {
        mCurrentPage = page;
        mPresenter.requestWorks(page);
    }

    /**
     * 点击列表物品
     * @param bean
     * @param playType
     */
    private void clickItem(MyWorksListBean.WorkBean bean, int playType) {
        // A null item, or a click that HiddenApiUtil.isRapidClick flags, is ignored. Otherwise the
        // loading indicator stays up until handBookDetailSuccess or handBookDetailFail dismisses
        // it.
        if(bean == null ) return;
        if (HiddenApiUtil.isRapidClick()) return;

        LoadingToast.showLoading(this);
        // Only the id, the package id and the type PICTURE_BOOK are set. The presenter uses these
        // for the request and copies them onto the returned detail.
        BookListItemBean itemBean = new BookListItemBean();
        itemBean.itemId = bean.picBookId;
        itemBean.package_id = bean.packageId;
        itemBean.type = "PICTURE_BOOK";
        mPresenter.setBookItem(itemBean);
        mPresenter.requestBookDetail(playType);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the view with id mIvBack closes the screen. The NBS enter and exit calls bracket
        // the handling.
        if (v.getId() == R.id.mIvBack) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void handBookDetailFail() {
        LoadingToast.dismissLoadingQuietly();
        RaccoonLog.warnTagged(TAG, "handBookDetailFail: 作品页面绘本详情请求失败");
        ToastUtils.show(TextHelper.getLocalizedText("common_pb_book_detail_fail"));
    }

    @Override
    public void handBookDetailSuccess(BookDetailBean result, int playType) {
        LoadingToast.dismissLoadingQuietly();
        if(result == null) return;
        RaccoonLog.warnTagged(TAG, "handBookDetailSuccess: 绘本详情请求成功");
        //重听
        if (playType == MY_BOOK_RE_LISTEN) {
            RaccoonLog.warnTagged(TAG, "handBookDetailSuccess: 进入作品回放");
            // Replay requires userAudioIntact. Otherwise a toast is shown and no screen opens.
            if (!result.userAudioIntact) {
                LoadingToast.showToastWithAppContext(TextHelper.getLocalizedText("common_pb_upload_not_finish"));
                return;
            }

            // The listen screen receives the full detail, play type 1 and a from tag naming this
            // list as the source.
            ARouter.getInstance().build("/daltenix/ListenDalteNixActivity")
                    .withSerializable("BookDetailBean", result)
                    .withInt("listen_play_type", 1)
                    .withString("from", "picture_book_outside_list")
                    .navigation();
        } else if (playType == MY_BOOK_RE_RECORD) {
            //重录
            RaccoonLog.warnTagged(TAG, "handBookDetailSuccess: 进入作品重录");
            RaccoonLog.warnTagged(TAG, "开始检测语音权限");
            // The read screen opens only from onAllGranted. A partial grant or a denial just logs.
            PermissionLauncher.requestPermissionsSimple(this, new PermissionLauncher.PermissionCallback2() {
                @Override
                public void onGranted(List<String> granted) {
                    RaccoonLog.warnTagged(TAG, "onRequestPermissionFailure");
                }

                @Override
                public void onAllGranted() {
                    RaccoonLog.warnTagged(TAG, "经过检测有录音权限");
                    ARouter.getInstance().build("/daltenix/ReadDalteNixActivity")
                            .withSerializable("BookDetailBean", result)
                            .withInt("read_play_type", 1)
                            .withString("from", "picture_book_outside_list")
                            .navigation();
                }

                @Override
                public void onDenied(List<String> deniedList, List<String> neverAskAgainList) {
                    RaccoonLog.warnTagged(TAG, "onRequestPermissionFailureWithAskNeverAgain");
                }
            }, PermissionNames.recordAudio());
        }

    }

    @Override
    public void onWidgetClick(View view, int widgetId, MyWorksListBean.WorkBean bean) {
        // Each widget id first reports its own user event. Id 10001 opens the share dialog, 10000
        // replays and 10002 re-records; any other id does nothing.
        if (widgetId == 10001) {
            UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_SHARE_WORK", Pair.create("book_id", bean.picBookId), Pair.create("course_package_id", bean.packageId));
            showShareDialog(bean);
        } else if (widgetId == 10000) {
            UserEventReporter.reportOcEvent(getApplicationContext(), "CK_MYPAGE_MYWORK_PLAY");
            clickItem(bean, MY_BOOK_RE_LISTEN);
        } else if (widgetId == 10002) {
            UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_RE-RECORD", Pair.create("book_id", bean.picBookId), Pair.create("course_package_id", bean.packageId));
            clickItem(bean, MY_BOOK_RE_RECORD);
        }
    }

    private void showShareDialog(MyWorksListBean.WorkBean work) {
        // The chosen platform is stored in mSharePlatform, and the share runs at once with the
        // work captured from this call.
        mShareDialog = new ShareBottomDialog(this, new ShareBottomDialog.OnShareMediaSelectedListener() {
            @Override
            public void onShareMediaSelected(SHARE_MEDIA shareMedia) {
                mSharePlatform = shareMedia;
                share(shareMedia, work);
            }
        });
        mShareDialog.show();
    }

    /**
     * 开始分享
      */
    private void share(SHARE_MEDIA media, MyWorksListBean.WorkBean workBean) {

        if (workBean == null) {
            RaccoonLog.warnTagged(TAG, ">>>>> bean == null");
            return;
        }

        // WEIXIN reports the WECHAT event; every other platform reports the MONENT event. Both
        // events carry the book and package ids.
        if (media == SHARE_MEDIA.WEIXIN) {
            UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_MYPAGE_MYWORK_SHARE_WECHAT", Pair.create("book_id", workBean.picBookId), Pair.create("course_package_id", workBean.packageId));
        } else {
            UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_MYPAGE_MYWORK_SHARE_MONENT", Pair.create("book_id", workBean.picBookId), Pair.create("course_package_id", workBean.packageId));
        }
        ShareInfoBean shareInfo = workBean.shareInfo;

        // Missing share info or an empty link stops the share with a toast before any share
        // objects are created.
        if (shareInfo == null) {
            RaccoonLog.warnTagged(TAG, ">>>>> 分享内容数据为空");
            LoadingToast.showToastWithAppContext("分享内容数据为空");
            return;
        }

        if (TextUtils.isEmpty(shareInfo.link)) {
            LoadingToast.showToastWithAppContext("分享内容数据link为无效链接");
            return;
        }

        if (mShareManager == null) {
            mShareManager = new ShareManager(this);
        }

        if (mUmShareBean == null) {
            mUmShareBean = new UMShareBean();
        }

        // A platform-specific query suffix is appended to the link. For example, link "x?id=5"
        // becomes "x?id=5&share_type=wx" for WEIXIN and "x?id=5&share_type=wxf" for WEIXIN_CIRCLE.
        String link = "";
        mUmShareBean.shareType = 0;
        mUmShareBean.shareTitle = shareInfo.title;
        mUmShareBean.shareText = shareInfo.desc;
        if (!TextUtils.isEmpty(shareInfo.link)) {
            if (media == SHARE_MEDIA.WEIXIN) {
                link = shareInfo.link + "&share_type=wx";
            } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                link = shareInfo.link + "&share_type=wxf";
            }
        }
        mUmShareBean.shareUrl = link;
        mUmShareBean.shareImgUrl = shareInfo.imgUrl;

        RaccoonLog.warnTagged(TAG, "开始分享, 分享类型: " + media + " , 原始分享内容: " + shareInfo.toString());
        RaccoonLog.warnTagged(TAG, "开始分享, 加工后 shareUrl = " + link + " ,加工后UmShareBean: " + mUmShareBean.toString());

        // The share manager receives the platform and the filled bean, with title, text, URL and
        // image URL taken from the work's share info.
        mShareManager.share2(media, mUmShareBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookRefreshMyWorkEvent(RefreshMyWorkEvent event) {
        // Events that arrive while the activity is finishing or destroyed are dropped. Otherwise
        // page 1 is reloaded, and showSuccess then replaces the existing items.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        RaccoonLog.infoTagged(TAG, "refreshMyWorkEvent");
        getListData(1);
    }

    /**
     * 设置全屏
     */
    private void setFullScreen() {
        // The fullscreen window flag and the immersive-sticky UI flags hide the status and
        // navigation bars, and the layout extends under them.
        if (getWindow() != null) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏虚拟按键
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    /**
     * Highlights the count inside the localized sentence. Color and a 24dp size are applied from
     * the first occurrence of the count text through its length. For example, "12" found at index
     * 5 gets both spans over indices 5 to 7. Nothing is set when the count text or the formatted
     * sentence is empty.
     */
    private void showWorksNum(String myWorksNum) {
        String text = TextHelper.formatText("common_baby_works_num", myWorksNum);
        if (!TextUtils.isEmpty(myWorksNum)) {
            if (!TextUtils.isEmpty(text)) {
                int start = text.indexOf(myWorksNum);
                SpannableString msp = new SpannableString(text);
                msp.setSpan(new ForegroundColorSpan(0xFF8170FE), start, start + myWorksNum.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                msp.setSpan(new AbsoluteSizeSpan(24, true), start, start +
                        myWorksNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mMyActivityMyWorksBinding.worksNumText.setText(msp);
            }
        }
    }

    @Override
    public void showSuccess(MyWorksListBean bean) {
        hidePageLoading();

        showWorksNum(bean.count + "");
        // Pages hold twenty items and the count is rounded up. A count of 45 gives 45 / 20 = 2,
        // plus 1 for the remainder of 5, so 3 pages; a count of 40 gives exactly 2.
        mTotalPage = bean.count / 20;
        if (bean.count % 20 > 0) {
            mTotalPage = mTotalPage + 1;
        }

        // Both refresh-layout indicators are ended whichever way this load began.
        mMyActivityMyWorksBinding.refreshLayout.finishRefresh();
        mMyActivityMyWorksBinding.refreshLayout.finishLoadMore();
        // Page 1 replaces the list; later pages append to it.
        if (mCurrentPage == FIRST_PAGE) {
            mAdapter.clear();
        }
        List<MyWorksListBean.WorkBean> list = bean.works;
        mAdapter.addAll(list);
        // Once the current page reaches the total, the footer stops asking for more. With a count
        // of 0 the total is 0, so load-more stops at once.
        if (mCurrentPage >= mTotalPage) {
            mAdapter.stopMore();
        }

        // The subtitle shows the size of this page's list. The count shown by showWorksNum above
        // is the overall total.
        int number = (list == null) ? 0 : list.size();
        mMyActivityMyWorksBinding.workSubTitle.setText(TextHelper.formatText("common_baby_works_num", number));
    }

    @Override
    public void showEmpty() {
        hidePageLoading();
        // Only page 1 reaches this path; an empty later page goes through showSuccess instead.
        showPageEmptyDefault(false);
    }

    @Override
    public void showOtherPageFail() {
        LoadingToast.showToastWithAppContext(TextHelper.getLocalizedText("common_pb_data_load_fail"));
    }

    @Override
    public void showFirstPageError() {
        hidePageLoading();
        showPageErrorDefault();
    }

    @Override
    public void showLoading() {
        LoadingToast.showLoading(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRetry() {
        // Shows the page loading state again and asks the presenter for page 1 after one second.
        super.onRetry();
        showPageLoading();
        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                mPresenter.requestWorks(FIRST_PAGE);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 1000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * These lifecycle overrides only bracket the superclass call with NBS instrumentation hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
