/*
 * Shows the current book's rounds as a horizontal strip beside its cover and name, and moves the
 * child into the chosen round. The rounds, the mode and the book detail come from the
 * DalteNixHelper singleton, while the launch extras name the round just left and the round to
 * enter. guideList is rebuilt from the rounds on each launch or new intent, with per-item flags
 * that tell BookGuidAdapter which animation to show. In mode 0 the adapter's callbacks move from
 * the star phase to the composite animation and then to automatic navigation, while in mode 1 a
 * click picks the round first. nextOrSelectAnimFish starts a 100 ms timer that opens the page
 * matching the round type through ARouter.
 */
package com.gardenor.daltenix.book.guidstudy;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.rxjava.rxlife.RxLife;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.bean.guidstudy.GuideStudyObj;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.VideoPlayer.player.VideoPlayerHelper;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.event.BookGuidCloseEvent;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.UserPermitDialog;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;
import com.gardenor.raccoon.common.permission.config.PermissionNames;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.utils.UserRights;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gardenor.raccoon.business.daltenix.databinding.GuideStudyBinding;
import appevent.AppBackEvent;
import appevent.AppFrontEvent;
import util.function.ThrowingConsumer;

/**
 * Registered under an ARouter path so it can be opened by route; it implements the adapter's
 * animation listener to chain the animation phases, and View.OnClickListener for the back button.
 */
@NBSInstrumented
@Route(path = "/daltenix/GuidStudyActivity")
public class GuidStudyActivity extends AbsVMActivity<DalteNixViewModel>
        implements BookGuidAdapter.AnimFishListener, View.OnClickListener {
    private GuideStudyBinding mViewBinding;
    private static final String TAG = "DalteNix-" + GuidStudyActivity.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private BookGuidAdapter guidAdapter;
    /**
     * round_type of the round just left, read from the intent; each builder compares it with every
     * round to choose the item that shows stars or the static flag.
     */
    private String from;
    private BookDetailBean bookDetailBean;
    private ImageView mCoverIv;
    private TextView mNameTv;
    /**
     * Pending 100 ms navigation timer; it is disposed before a new one starts, on each mode-1
     * pick, and in onDestroy.
     */
    private Disposable disposableToOtherPage;
    /**
     * Backing list shared with BookGuidAdapter, which receives this same instance in setupLink, so
     * the builders clear and refill it in place and each change must be followed by a notify call
     * on the adapter.
     */
    ArrayList<GuideStudyObj> guideList = new ArrayList<>();
    private String curFrom = "GuidStudyActivity";
    /**
     * Index in guideList of the round to enter next; set from the intent and by mode-1 clicks, and
     * read when animations start or finish.
     */
    int mWantToPos = 0;
    /**
     * 0 selects the automatic flow and 1 the click-to-choose flow; any other value builds no items
     * in bindView, makes both animation callbacks do nothing, and sends back straight to release.
     */
    private int modelType;
    private LottieAnimationView mCutToAnim;
    /**
     * Read only in onNewIntent, where in mode 1 it chooses between the star-animation rebuild and
     * the no-animation rebuild.
     */
    boolean mIsShowStar;
    /**
     * Gate for mode-1 picks: a pick sets it false, and only handIntent, a navigation's onArrival,
     * or a denied audio permission set it true again.
     */
    private boolean isCanClick = true;


    /**
     * Wraps super.onCreate in the instrumentation begin and end hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_study;
    }

    @Override
    public void initView(@NonNull View rootView) {
        mViewBinding = GuideStudyBinding.bind(rootView);
        // In right-to-left layouts the left background is mirrored horizontally; the item
        // decoration in setupLink applies the same mirroring to its spacing.
        if (AppGlobals.isRtl()) {
            mViewBinding.mIvGuideLeftBg.setScaleX(-1);
        }
        mRecyclerView = mViewBinding.bookGuideRightRv;
        mCoverIv = mViewBinding.bookGuideLeftCoverIv;
        mNameTv = mViewBinding.bookGuideLeftNameTv;
        mCutToAnim = mViewBinding.dalteNixCutToLottie;

        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewBinding.bookBackIv.setOnClickListener(this);
        // Loads the transition animation and its image folder into mCutToAnim; this class never
        // starts playing it.
        LottieHelper.loadAnimationWithImages(mCutToAnim, "lottie/tuichuzhuanchang/tuichuzhuanchang.json", "lottie/tuichuzhuanchang/images");

        fullscreen();
    }

    /**
     * Nothing is observed from the view model here; all data is read from the helper singleton.
     */
    @Override
    public void startObserve() {

    }

    @Override
    public void loadData() {
        // handIntent must run first, because bindView reads from, modelType, mWantToPos and
        // bookDetailBean, which it sets.
        handIntent(getIntent());
        bindView();
    }

    /**
     * Closes this page on the main thread whenever a BookGuidCloseEvent is posted; needEventBus
     * below returns true for these subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookCloseGuidPageEvent(BookGuidCloseEvent event) {
        RaccoonLog.infoTagged(TAG, "bookCloseGuidPageEvent");
        finish();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Fills the left panel and builds guideList for the current mode, then sets up the list. In
     * mode 0 the target round gets the composite animation at once; in mode 1 only static stars
     * are shown until a click.
     */
    private void bindView() {
        if (bookDetailBean == null) {
            finish();
            return;
        }
        //拿到所有的,不是在这里遍历
        List<BookDetailBean.RoundsObj> list = DalteNixHelper.getInstance().getRounds();
        if (list == null || list.isEmpty()) {
            finish();
        }
        // A cover is loaded only when the URL is non-empty; otherwise the image view keeps what
        // the layout gives it.
        if (bookDetailBean.cover_url != null && !TextUtils.isEmpty(bookDetailBean.cover_url)) {
            ImageLoader2.loadImageWithPlaceholder(this, bookDetailBean.cover_url, mCoverIv, R.drawable.book_default);
        }

        if (!TextUtils.isEmpty(bookDetailBean.name)) {
            mNameTv.setText(bookDetailBean.name);
        }
        // The builders clear the list as well, so with a mode other than 0 or 1 the adapter
        // receives an empty list.
        guideList.clear();
        if (modelType == 0) {
            RaccoonLog.warnTagged(TAG, "闯关模式：第一次进入（下载页、闯关列表）先显示选中效果(小5动画播放完成自动跳转) ---【1.静态星 + 复合动效】--》自动跳转");
            //第一次进入展示选中效果
            extractedDateForCompositeAnim(list);
        } else if (1 == modelType) {
            RaccoonLog.warnTagged(TAG, "二次闯关模式：第一次进入（下载页、闯关列表、各环节退出）不显示任何动画----【静态星】，点击后效果【1.静态星 +复合动效】");
            extractedDateNoAnim(list, false);
        }
        setupLink();
    }

    /**
     * Builds one item per round, copying its type, names, star count and finish status, with
     * position equal to its index. Only the item at mWantToPos gets isShowCompositeAnim, and if
     * mWantToPos lies outside 0..size-1 none does. For example, with three rounds and mWantToPos
     * 1, item 1 animates, items 0 and 2 stay plain, and item 2 is the last round.
     */
    private void extractedDateForCompositeAnim(List<BookDetailBean.RoundsObj> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        guideList.clear();
        for (int i = 0; i < list.size(); i++) {
            GuideStudyObj obj = new GuideStudyObj();
            obj.round_type = list.get(i).roundType;
            obj.position = i;
            obj.name = list.get(i).name;
            obj.name_en = list.get(i).nameEn;
            obj.star = list.get(i).star;
            //第一次进入统一都不展示
            obj.isShowStarAnim = false;
            obj.finishStatus = list.get(i).finishStatus;
            if (mWantToPos == i) {
                //需要进入的环节再走复合动效
                obj.isShowCompositeAnim = true;

            }
            // isLastRound travels to the round page as is_last_round, and in mode 0 reaching the
            // last round also closes this page in gotoFinish.
            if (i == list.size() - 1) {
                obj.isLastRound = true;
            } else {
                obj.isLastRound = false;
            }
            guideList.add(obj);
        }
    }

    /**
     * Rebuilds the list after a return from a round. The item whose round_type equals from plays
     * the star animation and alone carries the given static flag. No item gets the composite
     * animation here, because curAnimFish adds it once the stars finish. For example, with rounds
     * GUIDE, LISTEN and PRACTICE and from equal to LISTEN, only index 1 animates. from must be
     * non-null, since equals is called on it.
     */
    private void extractedDateForShowStar(List<BookDetailBean.RoundsObj> list, boolean isShowStaticStateLittle5) {
        if (list == null || list.isEmpty()) {
            return;
        }
        guideList.clear();
        for (int i = 0; i < list.size(); i++) {
            GuideStudyObj obj = new GuideStudyObj();
            obj.round_type = list.get(i).roundType;
            obj.position = i;
            obj.name = list.get(i).name;
            obj.name_en = list.get(i).nameEn;
            obj.star = list.get(i).star;
            //展示星星动画
            if (from.equals(obj.round_type)) {
                obj.isShowStarAnim = true;
                obj.isShowStaticStateLittle5 = isShowStaticStateLittle5;
            } else {
                obj.isShowStarAnim = false;
                obj.isShowStaticStateLittle5 = false;
            }
            obj.finishStatus = list.get(i).finishStatus;
            if (i == list.size() - 1) {
                obj.isLastRound = true;
            } else {
                obj.isLastRound = false;
            }
            guideList.add(obj);
        }
    }

    /**
     * Edits the existing items in place: every item loses its star animation and static flag, and
     * the item at mWantToPos gains isShowCompositeAnim. It only sets that flag and never clears
     * it, so flags from earlier picks go away only when a builder recreates the items.
     */
    private void extractedFinishDate() {
        if (guideList == null || guideList.isEmpty()) {
            return;
        }
        for (int i = 0; i < guideList.size(); i++) {
            GuideStudyObj obj = guideList.get(i);
            obj.isShowStarAnim = false;
            obj.isShowStaticStateLittle5 = false;
            if (mWantToPos == i) {
                //需要进入的环节再走复合动效
                obj.isShowCompositeAnim = true;
            }
        }
    }

    /**
     * Rebuilds the list with no animations: the composite and star flags are false on every item,
     * and only the item matching from keeps the given static flag. bindView passes false, so
     * nothing is flagged on first display; onNewIntent passes true when a round returns without
     * stars.
     */
    private void extractedDateNoAnim(List<BookDetailBean.RoundsObj> list, boolean isShowStaticStateLittle5) {
        if (list == null || list.isEmpty()) {
            return;
        }
        guideList.clear();
        for (int i = 0; i < list.size(); i++) {
            GuideStudyObj obj = new GuideStudyObj();
            obj.round_type = list.get(i).roundType;
            obj.position = i;
            obj.name = list.get(i).name;
            obj.name_en = list.get(i).nameEn;
            obj.star = list.get(i).star;

            obj.isShowStarAnim = false;

            obj.finishStatus = list.get(i).finishStatus;
            //二次闯关的时候需要把不用显示的动画隐藏了
            obj.isShowCompositeAnim = false;

            if (from.equals(obj.round_type)) {
                obj.isShowStaticStateLittle5 = isShowStaticStateLittle5;

            } else {
                //更新后需要把之前的小5隐藏了
                obj.isShowStaticStateLittle5 = false;
            }
            if (i == list.size() - 1) {
                obj.isLastRound = true;
            } else {
                obj.isLastRound = false;
            }
            guideList.add(obj);
        }
    }

    /**
     * Reads the launch extras: from, the target index (default 0) and the show-star flag (default
     * false). Mode and book detail come from the shared DalteNixHelper. It also re-enables
     * clicks, because each new intent starts a fresh selection.
     */
    private void handIntent(Intent intent) {
        isCanClick = true;
        from = intent.getStringExtra("from");
        mWantToPos = intent.getIntExtra("picture_want_to_pos", 0);
        mIsShowStar = intent.getBooleanExtra("picture_is_show_star", false);
        modelType = DalteNixHelper.getInstance().getModelType();
        RaccoonLog.warnTagged(TAG, "进入环节列表页，from = " + from + ",mWantGoToPos = " + mWantToPos + ",modelType = " + modelType);
        bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        // finish() only schedules the close, so the caller continues; bindView checks
        // bookDetailBean again before using it.
        if (bookDetailBean == null) {
            finish();
        }
    }


    private void setupLink() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        int marginStart = 0;
        if (AppGlobals.isPad) {
            // Divides the width left over after four fixed dp amounts by four to get the gap
            // between items. On the pad, at density 1 with a content width of 1600 px: (1600 - 335
            // - 800 - 288 - 63) / 4 = 114 / 4 = 28 px, using integer division.
            marginStart = (VideoPlayerHelper.getContentWidth(this, true) - DisplayUtil.dpToPxRounded(this, 335f) - DisplayUtil.dpToPxRounded(this, 800f) - DisplayUtil.dpToPxRounded(this, 288f) - DisplayUtil.dpToPxRounded(this, 63f)) / 4;
            RaccoonLog.warnTagged(TAG, "布局宽度(PAD)：marginStart=" + marginStart + "," + DisplayUtil.dpToPxRounded(this, -72f));
            // On narrow screens the gap turns negative, so items overlap; the clamp keeps that
            // overlap to at most 72 dp on the pad.
            marginStart = Math.max(marginStart, DisplayUtil.dpToPxRounded(this, -72f));
        } else {
            // Same formula for phones. At density 1 with a width of 1200 px: (1200 - 1130) / 4 =
            // 17 px. With a width of 1000 px: -130 / 4 truncates to -32 px, which stays above the
            // clamp below.
            marginStart = (VideoPlayerHelper.getContentWidth(this, true) - DisplayUtil.dpToPxRounded(this, 254f) - DisplayUtil.dpToPxRounded(this, 608f) - DisplayUtil.dpToPxRounded(this, 220f) - DisplayUtil.dpToPxRounded(this, 48f)) / 4;
            RaccoonLog.warnTagged(TAG, "布局宽度：marginStart=" + marginStart + "," + DisplayUtil.dpToPxRounded(this, -60f));
            // The phone clamp keeps the negative gap at no less than -55 dp.
            marginStart = Math.max(marginStart, DisplayUtil.dpToPxRounded(this, -55f));
        }
        // 添加 item 间距
        final int itemMargin = marginStart;
        // The first item gets no offset. Every later item is shifted by itemMargin, and a negative
        // margin makes neighbouring items overlap. In right-to-left layouts the offset goes on the
        // right edge, matching the mirrored left background.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (AppGlobals.isRtl()) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.right = 0;
                    } else {
                        outRect.right = itemMargin;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = 0;
                    } else {
                        outRect.left = itemMargin;
                    }
                }
            }
        });

        guidAdapter = new BookGuidAdapter(guideList);
        guidAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(guidAdapter);
        // Clicks select a round only in mode 1. isCanClick blocks further picks until handIntent,
        // the onArrival callback of a navigation or a denied audio permission re-enables it. Any
        // pending navigation is disposed so the newly picked round replaces it.
        guidAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //二次闯关模式
            if (1 == modelType) {
                // The fast-click check runs before isCanClick is read, so a rejected double tap
                // does not consume the gate.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                RaccoonLog.debugTagged(TAG, "点击position =" + position + ",isCanClick=" + isCanClick);
                if (isCanClick) {
                    keyFeedBack();
                    isCanClick = false;
                    // A pending timer from an earlier animation is cancelled, so only the round
                    // picked now can navigate.
                    safeDispose(disposableToOtherPage);
                    mWantToPos = position;
                    //二次闯关点击哪个环节就播放哪个环节的动画
                    extractedFinishDate();
                    // A full refresh is used because extractedFinishDate clears the flags on every
                    // item, not just the picked one.
                    guidAdapter.notifyDataSetChanged();
                }
            }
        });

        guidAdapter.setAnimListener(this);
    }


    /**
     * Adapter callback. In mode 0 it switches the target item from the star phase to the composite
     * animation and redraws only that row. In mode 1 it changes nothing and waits for a click.
     */
    @Override
    public void curAnimFish() {
        //闯关模式
        if (modelType == 0) {
            RaccoonLog.warnTagged(TAG, "得星动画播放完成,播放其他动画");
            //播放完得星动画播放合成的复合动效
            extractedFinishDate();
            //然后刷新指定的item，复合动效
            if (mWantToPos > -1 && mWantToPos < guideList.size()) {
                guidAdapter.notifyItemChanged(mWantToPos);
            }
        } else if (1 == modelType) {
            RaccoonLog.warnTagged(TAG, "得星动画播放完成,等待点击才能进入环节");
            //然后等待点击环节，进入环节
        }
    }

    /**
     * Adapter callback that starts navigation. After 100 ms, on the main thread, it opens the
     * round at mWantToPos. The earlier timer is disposed first so that only the newest request
     * navigates, and RxLife ties the timer to this activity's destruction.
     */
    @Override
    public void nextOrSelectAnimFish() {
        RaccoonLog.warnTagged(TAG, "小5动画播放完成，modelType=" + modelType);
        //闯关模式
        if (modelType == 0 || 1 == modelType) {
            //进入环节先dispose
            safeDispose(disposableToOtherPage);
            // A mode-1 click within these 100 ms disposes this timer through safeDispose, so the
            // earlier round is not opened.
            disposableToOtherPage = io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.untilDestroy(this))
                    .subscribe(new ThrowingConsumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            RaccoonLog.warnTagged(TAG, "小5动画播放完成，进入其他页面");
                            safeDispose(disposableToOtherPage);
                            // The target is read when the timer fires, so it reflects the latest
                            // mWantToPos; the index must lie within guideList, because get throws
                            // otherwise.
                            GuideStudyObj obj = guideList.get(mWantToPos);
                            gotoOtherPage(obj);

                        }
                    });

        }
    }

    /**
     * Asks for the audio permissions before a STUDY or READ round opens. A denial sets isCanClick
     * back to true so another round can be picked. When all are granted and hasUserRights() is
     * true, a UserPermitDialog asks first: right continues to the round and left closes this page;
     * otherwise navigation follows at once. onGranted is left empty, so only onAllGranted
     * proceeds.
     */
    private void checkAudioPermission(GuideStudyObj obj, String jumpStr) {
        PermissionLauncher.requestPermissionsSimple(this, new PermissionLauncher.PermissionCallback2() {

            @Override
            public void onGranted(List<String> grantedList) {

            }

            @Override
            public void onDenied(List<String> deniedList, List<String> rejectedList) {
                isCanClick = true;

            }

            @Override
            public void onAllGranted() {
                if (UserRights.getInstance().hasUserRights()) {
                    new UserPermitDialog(GuidStudyActivity.this, new BaseDialog.LeftRightListener() {

                        @Override
                        public void onRight() {
                            gotoFinish(obj, jumpStr);
                        }

                        @Override
                        public void onLeft() {
                            finish();
                        }
                    }).show();
                } else {
                    gotoFinish(obj, jumpStr);
                }
            }
        }, PermissionNames.getAudioPermissions());
    }

    /**
     * Maps a round type to its route: GUIDE, AR_GUIDE, LISTEN and PRACTICE navigate directly,
     * while STUDY and READ pass through the permission check. Any other type, or a missing book
     * detail, navigates nowhere, and in mode 1 isCanClick then stays false until the next intent.
     */
    private void gotoOtherPage(GuideStudyObj obj) {
        // Re-read from the helper at navigation time instead of reusing the copy taken in
        // handIntent.
        bookDetailBean = DalteNixHelper.getInstance().getBookDetail();
        if (bookDetailBean == null) {
            return;
        }
        if (obj.round_type.equals("GUIDE")) {
            gotoFinish(obj, "/daltenix/IntroduceBookActivity");
        } else if (TextUtils.equals(obj.round_type, "AR_GUIDE")) {
            gotoFinish(obj, "/daltenix/GuideDalteNixActivity");
        } else if (obj.round_type.equals("LISTEN")) {
            gotoFinish(obj, "/daltenix/ListenDalteNixActivity");
        } else if (obj.round_type.equals("PRACTICE")) {
            gotoFinish(obj, "/daltenix/QuizDalteNixActivity");
        } else if (obj.round_type.equals("STUDY") || obj.round_type.equals("READ")) {
            if (obj.round_type.equals("STUDY")) {
                checkAudioPermission(obj, "/daltenix/WordDalteNixActivity");
            } else if (obj.round_type.equals("READ")) {
                checkAudioPermission(obj, "/daltenix/ReadDalteNixActivity");
            }
        }
    }


    /**
     * Opens jumpStr through ARouter with no transition, passing from and is_last_round; the listen
     * page also gets listen_play_type 0. For example, in mode 0 with three rounds, entering index
     * 2 closes this page on arrival, while entering index 1 leaves it in the back stack.
     */
    private void gotoFinish(GuideStudyObj obj, String jumpStr) {
        if (TextUtils.isEmpty(jumpStr)) {
            RaccoonLog.warnTagged(TAG, "jumpStr isEmpty");
            return;
        }
        Postcard postcard = ARouter.getInstance().build(jumpStr);
        if ("/daltenix/ListenDalteNixActivity".equals(jumpStr)) {
            postcard.withInt("listen_play_type", 0);
        }
        postcard.withString("from", curFrom).withBoolean("is_last_round", obj.isLastRound).withTransition(0, 0).navigation(this, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
                RaccoonLog.warnTagged(TAG, "onFound");
            }

            @Override
            public void onLost(Postcard postcard) {
                RaccoonLog.warnTagged(TAG, "onLost");
            }

            @Override
            public void onArrival(Postcard postcard) {
                RaccoonLog.warnTagged(TAG, "onArrival");
                // Only arrival re-enables clicks; onLost and onInterrupt just log, so after a
                // failed navigation isCanClick stays false.
                isCanClick = true;
                if (modelType == 0 && obj.isLastRound) {
                    finish();
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                RaccoonLog.warnTagged(TAG, "onInterrupt");
            }
        });

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Throttled clicks return early but still call the exit hook, so the instrumentation's
        // enter and exit calls stay paired.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        keyFeedBack();
        if (v.getId() == R.id.book_back_iv) {
            RaccoonLog.debugTagged(TAG, "点击back");
            handBackPress();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Click sound shared by the back button and the mode-1 round picks.
     */
    public void keyFeedBack() {
        SoundPlayer.playSound(this, R.raw.common_clickpop_new, 0);
    }

    /**
     * The callback carries no position, so the clip is chosen from mWantToPos, the round to be
     * entered; that index must lie within guideList.
     */
    @Override
    public void onAnimationStart() {
        GuideStudyObj obj = guideList.get(mWantToPos);
        playRoundAudio(obj);
    }

    /**
     * GUIDE and AR_GUIDE share one clip; a type with no branch here plays no sound.
     */
    private void playRoundAudio(GuideStudyObj obj) {
        if (obj.round_type.equals("GUIDE") || obj.round_type.equals("AR_GUIDE")) {
            SoundPlayer.playSound(this, R.raw.video_time, 0);
        } else if (obj.round_type.equals("LISTEN")) {
            SoundPlayer.playSound(this, R.raw.listening_time, 0);
        } else if (obj.round_type.equals("PRACTICE")) {
            SoundPlayer.playSound(this, R.raw.quiz_time, 0);
        } else if (obj.round_type.equals("STUDY")) {
            SoundPlayer.playSound(this, R.raw.word_time, 0);
        } else if (obj.round_type.equals("READ")) {
            SoundPlayer.playSound(this, R.raw.reading_time, 0);
        }
    }


    /**
     * Handles a return from a round. The new intent updates from, the target and the star flag,
     * then guideList is rebuilt in place from the helper's rounds and the adapter redraws
     * everything.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RaccoonLog.warnTagged(TAG, "onNewIntent");
        // Replaces the stored intent so later getIntent calls see these extras instead of the
        // launch ones.
        setIntent(intent);
        handIntent(intent);
        List<BookDetailBean.RoundsObj> list = DalteNixHelper.getInstance().getRounds();
        if (list == null || list.isEmpty() || mRecyclerView == null || guidAdapter == null) {
            finish();
        }
        RaccoonLog.warnTagged(TAG, "onNewIntent 是否显示得星动画 mIsShowStar=" + mIsShowStar);
        if (modelType == 0) {
            RaccoonLog.warnTagged(TAG, "闯关模式：学完某个环节需要亮完当前一个环节的星星再点亮需要进入的环节 ----【得星动画】-->得星动画完成后-->复合动效--》自动跳转");
            GuideStudyObj obj;
            // This runs before the rebuild, using the new mWantToPos against the existing list, so
            // the saved part index reset to 0 belongs to the round about to be entered.
            if (!guideList.isEmpty() && mWantToPos > -1 && mWantToPos < guideList.size()) {
                obj = guideList.get(mWantToPos);
                if (!TextUtils.isEmpty(obj.round_type)) {
                    DalteNixHelper.getInstance().saveCurrentPartIndex(obj.round_type, 0);
                }
            }
            // In mode 0 the stars play on the round just left; curAnimFish then adds the composite
            // animation on the target, and the adapter's next callback starts navigation.
            extractedDateForShowStar(list, false);
        } else if (1 == modelType) {
            if (mIsShowStar) {
                RaccoonLog.warnTagged(TAG, "二次闯关模式：学完某个环节需要亮完当前一个环节的星星 ----【得星动画】，点击后效果【1.静态星 +复合动效】");
                extractedDateForShowStar(list, true);
            } else {
                RaccoonLog.warnTagged(TAG, "二次闯关模式：从某个环节返回，不展示任何动画");
                extractedDateNoAnim(list, true);
            }
        }
        // Every item was recreated, so a full refresh is needed rather than a per-item change.
        guidAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The instrumentation hook sees each touch first; the normal dispatch result is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Routes the system back key into handBackPress without calling super, so the default finish
     * does not happen here.
     */
    @Override
    public void onBackPressed() {
        handBackPress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds the accumulated reading time first. In modes 0 and 1 it opens the book list page and
     * only on arrival releases the helper's shared state and finishes; if that navigation is lost
     * or interrupted, this page stays open and the helper keeps its data. Other modes release and
     * finish at once.
     */
    private void handBackPress() {
        RaccoonLog.warnTagged(TAG, "handBackPress");
        DalteNixHelper.getInstance().accumulateReadTime();
        if (modelType == 0 || 1 == modelType) {
            ARouter.getInstance().build("/daltenix/DalteNixListActivity").withTransition(0, 0).navigation(this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {
                    RaccoonLog.warnTagged(TAG, "onFound");
                }

                @Override
                public void onLost(Postcard postcard) {
                    RaccoonLog.warnTagged(TAG, "onLost");
                }

                @Override
                public void onArrival(Postcard postcard) {
                    RaccoonLog.warnTagged(TAG, "onArrival");
                    DalteNixHelper.getInstance().release();
                    finish();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    RaccoonLog.warnTagged(TAG, "onInterrupt");
                }
            });
        } else {
            DalteNixHelper.getInstance().release();
            finish();
        }
    }

    /**
     * Only logs the restart inside the instrumentation hooks; the list is not rebuilt here, since
     * onNewIntent does that.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        RaccoonLog.warnTagged(TAG, "环节列表页被重新启动 onRestart modelType=" + modelType);
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a timer that is still pending, so no navigation starts from a destroyed page.
        safeDispose(disposableToOtherPage);
    }

    /**
     * Skips null handles; calling dispose again on an already-disposed RxJava Disposable has no
     * effect.
     */
    private void safeDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Wraps super.onResume in the instrumentation begin and end hooks, as onStart and onStop do
     * with theirs.
     */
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
        // Reapplies light status-bar mode on each focus change, passing whether the window now has
        // focus.
        super.onWindowFocusChanged(hasFocus);
        ImmersiveStatusBarUtils.setLightMode(this, hasFocus);
    }

    /**
     * Logs only; coming to the foreground triggers no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFront(AppFrontEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本切换前台");
    }

    /**
     * Logs only; a timer that is still pending keeps running while the app is in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBack(AppBackEvent event) {
        RaccoonLog.warnTagged(TAG, "绘本退到后台");
    }
}
