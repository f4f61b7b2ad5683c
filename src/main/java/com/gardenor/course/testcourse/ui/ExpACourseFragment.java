/*
 * Builds a scrolling trial-course home page from view-model data: a top banner and floating
 * button, a content column assembled from typed child beans, a bottom column of configurable
 * modules, and bottom overlays for booking and a study-center download. Loading runs as a chain of
 * LiveData observers: the banner result calls loadExpClass, the class result rebuilds
 * mLayoutContent and calls loadExpClassModule, and the module result rebuilds mLayoutBottom, ends
 * pull-to-refresh and notifies the host. EventBus events bring in WeChat guide data and red-dot
 * state. Scroll callbacks drive title alpha, status-bar mode, overlay fading and delayed exposure
 * logging. Booking clicks go to a WeChat mini program, a guide dialog, or a server switch that
 * picks a web page or an in-app flow.
 */
package com.gardenor.course.testcourse.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.helper.WeChatAuthHelper;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.basiclib.widget.ObservableNestedScrollView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.schedule.ui.CourseTabFragment;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialog;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialogFactory;
import com.gardenor.course.testcourse.view.BeforeNoticeView;
import com.gardenor.course.testcourse.view.ExpCourseAfterView;
import com.gardenor.course.testcourse.view.ExpCourseInfoView;
import com.gardenor.course.testcourse.view.v2.ConfigModuleViewV2;
import com.gardenor.course.testcourse.view.v2.CourseBannerView;
import com.gardenor.course.testcourse.view.v2.ExpCourseAfterViewV2;
import com.gardenor.course.testcourse.view.v2.ExpCourseUnStartViewV2;
import com.gardenor.course.testcourse.view.v2.ExpLevelViewV2;
import com.gardenor.course.testcourse.view.v2.TitleLayoutV2;
import com.gardenor.course.testcourse.view.v2.UnAppointExtViewV2;
import com.gardenor.course.testcourse.viewmodel.TestCourseViewModel;
import com.gardenor.course.testcourse.viewmodel.UserTryCourseViewModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import app.recommend.StartDoneCallback;
import app.navigation.AdRouter;
import app.navigation.StudyCenterRouter;
import showflag.ShowFlag;
import app.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试听课首页A
 */
public class ExpACourseFragment extends AbsLifecycleFragment implements Refreshable {
    /**
     * SharedPreferences key prefix for the study-center banner show counter;
     * createStudyCenterBanner appends GlobalParams.userId, so each user has a separate count.
     */
    public static final String KEY_STUDY_CENTER_SHOW_TIMES = "key_study_center_show_times";
    @BindView(R2.id.fl_container)
    FrameLayout mFLContainer;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R2.id.ll_content)
    LinearLayout mLayoutContent;
    @BindView(R2.id.rl_study_center_download)
    RelativeLayout mRLStudyCenterDownload;
    @BindView(R2.id.iv_study_center_download)
    ImageView mIVStudyCenterDownload;
    @BindView(R2.id.iv_apply_for_wechat_assistant)
    ImageView mApplyForWeChatAssistant;
    /**
     * One bottom overlay shared by two sources: the unbooked bottom banner, which marks it with
     * tag true, and the WeChat guide frame from showTMKBottomFloatFrame. Every change to its
     * visibility is followed by resizeBottomTMKSize so the logo margin matches.
     */
    @BindView(R2.id.rl_tmk_bottom_guide)
    RelativeLayout mRLTmkBottomGuide;
    @BindView(R2.id.btn_tmk_bottom_guide_close)
    Button mBtnTmkBottomGuideClose;
    @BindView(R2.id.btn_study_center_download_close)
    Button mBtnStudyCenterDownloadClose;
    @BindView(R2.id.iv_tmk_bottom_guide)
    ImageView mIVTmkBottomGuide;
    @BindView(R2.id.tab_sv_content)
    ObservableNestedScrollView mScContent;
    @BindView(R2.id.ll_tab_top)
    LinearLayout mLayoutTop;
    /**
     * Supplies banner, class, module and assistant data; the observers registered in initParam
     * chain its loads one after another.
     */
    private TestCourseViewModel mEcvm;
    // 标题控制title
    @BindView(R2.id.tl_tab_home)
    TitleLayoutV2 mTitleLayout;
    private CourseBannerView mBannerView;
    @BindView(R2.id.iv_bottom_logo)
    ImageView mIVBottomLogo;
    private ExpCourseInfoView mAppointInfoView; // 已预约
    private ExpCourseAfterView mAfterClassView; // 课后-已预约
    @BindView(R2.id.ptr_layout)
    PtrClassicFrameLayout mPtrLayout;
    private BeforeNoticeView mBnView; // 试听课前须知
    private UnAppointExtViewV2 mUnAppointExtView;//未预约view
    private ExpCourseAfterViewV2 expCourseAfterView;
    private ExpCourseUnStartViewV2 expCourseUnStartView; // 未开始-已预约
    private WebImageView mIVNewUserDiscount;
    private LinearLayout mLLEventAppointView; // 活动报名

    /**
     * Runs the delayed exposure checks. Its pending posts are dropped when dragging starts and on
     * every refresh.
     */
    private Handler m51talkShowHandler;

    /**
     * Decide the top margin of the title view in the next view added to each column. Both are
     * reset to true by refresh() and by pull-to-refresh.
     */
    boolean mIsContentFirstView = true;// 放入mLayoutContent中的第一个View
    boolean mIsBottomFirstView = true;// 放入mLayoutBottom中的第一个View
    /**
     * Status-bar dark mode as last set by the scroll listener; read through isDarkMode.
     */
    private boolean mIsDarkMode = false;

    /**
     * Horizontal inset in pixels: 16dp by default, raised to 24dp in initView on pad. Content
     * widths are computed as screen width minus twice this value.
     */
    private int PADDING = ScreenUtils.dipToPx(16);
    /**
     * Host notified when the module load finishes, which ends the load chain; set through setHost.
     */
    private StartDoneCallback mCallback;
    private UserTryCourseViewModel mTcvm;
    private ExpLevelViewV2 mLevelView;
    /**
     * rcvCourseByWX为1时，点击预约试听课打开微信小程序
     */
    private TMKWeChatBean mTMKWeChatBean;

    /**
     * Built once, on the first cmd 2020 event, with the bean current at that moment; set to null
     * in onDestroy.
     */
    private TMKWeChatGuideDialogFactory mTMKWeChatGuideHelper;

    /**
     * Latest unbooked bean. The click handlers read this field, so a callback created once still
     * acts on the newest data.
     */
    private ExpClassBean.UnAppoint mUnAppointBean;

    /**
     * Views from template type "25" modules. They are checked for full visibility after scrolling
     * stops, and the list is rebuilt on each module update.
     */
    private List<View> mVToKnow51TalkModules;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_exp_a;
    }

    @Override
    public void initParam(@NonNull Bundle arguments) {
        // Registers this fragment directly for the two sticky subscriptions below. EventBus
        // delivers the latest sticky event of each subscribed type at registration. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mTcvm = createStateful(UserTryCourseViewModel.class);
        mEcvm = createStateful(TestCourseViewModel.class);
        // First link of the load chain: every banner emission, including null, calls loadExpClass
        // before the top banner and float window are built.
        mEcvm.banner.observe(this, bannerModule -> {
            mEcvm.loadExpClass();
            if (bannerModule != null) {
                createTopBannerView(bannerModule.topBannerList);
                createFloatWindow(bannerModule.floatWindow);
            }
        });
        // Second link: loadExpClassModule is requested before the null check, so the bottom
        // modules still load when class data is missing.
        mEcvm.expClass.observe(this, bean -> {
            mEcvm.loadExpClassModule();
            if (bean == null) {
                return;
            }
            // The content column is rebuilt from scratch on each update. Clearing
            // mLLEventAppointView makes createEventAppointView build a new container for the new
            // bean, while the other cached views are added again.
            mLayoutContent.removeAllViews();
            mLLEventAppointView = null; // 在内部会重新创建并添加
            handleCourseInfo(bean);
        });
        // Last link of the chain: it stops pull-to-refresh and calls the host callback even when
        // v2 is null, so the spinner stops whenever the chain gets this far.
        mEcvm.expClassModule.observe(this, v2 -> {
            if (mBannerView != null) {
                mBannerView.startScroll();
            }
            mPtrLayout.refreshComplete();
            if (mCallback != null) {
                mCallback.onDone();
            }

            if (v2 == null) {
                return;
            }
            mLayoutBottom.removeAllViews();
            createModuleView(v2);
        });
        mEcvm.wxAssist.observe(this, gotResp -> {
            // Guarded because the view may not be bound yet when a value arrives.
            if (mApplyForWeChatAssistant == null) return;
            int visibility = gotResp.canHideAssistant() ? View.GONE : View.VISIBLE;
            mApplyForWeChatAssistant.setVisibility(visibility);
        });
        // Result of trialCourseSwitch. Null means the request failed. Bypass logs state 2 and
        // opens btnUrl as a web page, with a toast if it is empty. Otherwise the click logs state
        // 1 and opens the in-app selection flow.
        mTcvm.userTryCourseSwitch.observe(this, trialCourseSwitchBean -> {
            if (trialCourseSwitchBean == null) {
                PromptManager.showToast(getRString("net_error_again"));
                return;
            }
            if (trialCourseSwitchBean.getBypass()) {//跳转老流程
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT_A",
                        new Pair<>("state", "2"));
                if (TextUtils.isEmpty(trialCourseSwitchBean.btnUrl)) {
                    PromptManager.showToast(getRString("net_error_again"));
                } else {
                    H5Params h5Params = new H5Params();
                    h5Params.url = trialCourseSwitchBean.btnUrl;
                    h5Params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(getActivity(), h5Params);
                }
            } else {//跳转试听选课流程
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT_A",
                        new Pair<>("state", "1"));
                PageRouterUtil.openTestCustom(getContext());
            }
        });

    }

    @Override
    public void initView(@NonNull View rootView) {
        // The no-argument Handler binds to the current thread's Looper, so the delayed exposure
        // runnables run on the UI thread that calls initView.
        m51talkShowHandler = new Handler();
        if (GlobalParams.isPad) {
            PADDING = ScreenUtils.dipToPx(24);
        }
        // The bottom overlay starts to fade in once the page scrolls past this share of the
        // display height. On a 2400px display topBannerHeight is 1000px.
        float expTimerRatio = 0.41666666f;
        float topBannerHeight = ScreenUtils.getDisplayHeight(getContext()) * expTimerRatio;

        DataCollect.onPvEvent(getContext(), "PG_FREEHOME_A");
        // Views must be bound before the listeners below are attached to them.
        ButterKnife.bind(this, rootView);
        StatusBarUtil.setStatusBarDarkModeByActivity(requireActivity(), false);
        // Scroll distance over which the title background fades in.
        final int mHeaderHeight = ScreenUtils.dipToPx(100);

        mScContent.setOnScrollListener(new ObservableNestedScrollView.ObservableScrollListener() {
            @Override
            public void onScrollStateChanged(ObservableNestedScrollView scrollView, int scrollState) {
                // 0：停止滚动，1：拖动中
                if (scrollState == 0) {
                    handle51TalkDataCollect();
                } else if (scrollState == 1) {
                    m51talkShowHandler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onScrolled(ObservableNestedScrollView scrollView, boolean isTouchScroll, int l, int scrollY, int oldLeft, int oldTop) {
                // At density 3, mHeaderHeight is 300px, so scrollY 150 gives alpha 0.5. Past the
                // header the value exceeds 1.
                float alpha = 1.0f * scrollY / mHeaderHeight;
                mTitleLayout.setParentAlpha(alpha);
                // Dark mode turns on at header height and turns off only at scrollY exactly 0.
                // Between the two, the previous mode is kept.
                if (scrollY >= mHeaderHeight) {
                    StatusBarUtil.setStatusBarDarkModeByActivity(requireActivity(), true);
                    mIsDarkMode = true;
                }
                if (scrollY == 0) {
                    StatusBarUtil.setStatusBarDarkModeByActivity(requireActivity(), false);
                    mIsDarkMode = false;
                }

                // Only the overlay shown from unbooked data (tag true) fades with scroll. With
                // topBannerHeight 1000px: scrollY 900 gives -1 and it is not clickable, 1000 gives
                // 0 and it becomes clickable, 1050 gives 0.5.
                if (mRLTmkBottomGuide != null) {
                    Object tag = mRLTmkBottomGuide.getTag();
                    if (tag != null && (boolean) tag) {
                        float a = (scrollY - topBannerHeight) / 100;
                        mRLTmkBottomGuide.setAlpha(a);
                        mRLTmkBottomGuide.setClickable(a >= 0);
                    }
                }

            }
        });

        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts the chain at loadExpClass and skips the banner, which
                // is built only once. It also cancels pending exposure checks and resets the
                // first-view margin flags.
                mEcvm.loadExpClass();
                m51talkShowHandler.removeCallbacksAndMessages(null);
                mIsContentFirstView = true;
                mIsBottomFirstView = true;
            }
        });
        mPtrLayout.setRefreshEnabled(true);
        mTitleLayout.setBackgroundShown(false);
    }

    private void handle51TalkDataCollect() {
        // An empty or missing list means no module of template type "25" was added.
        if (mVToKnow51TalkModules == null || mVToKnow51TalkModules.size() == 0) {
            return;
        }
        for (View content : mVToKnow51TalkModules) {
            if (content == null) {
                continue;
            }
            // One delayed post per view that is fully visible when scrolling stops. After 2
            // seconds the view is checked again and a page-view is logged only if it is still
            // fully visible.
            if (ViewUtils.isViewFullyVisible(content)) {
                m51talkShowHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (content == null) {
                            return;
                        }
                        if (ViewUtils.isViewFullyVisible(content)) {
                            DataCollect.onPvEvent(getContext(), "PG_FREEHOME_MODEL_TYPE_A", new Pair<>("name", "ABOUT_51TALK_A"));
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * mLayoutContent.addView
     */
    private void addContentView(View v) {
        // Sets the top margin of the view's HOME_TITLE_ID child: 30dp for the first view since the
        // last reset, 50dp after that. The flag is cleared even when there is no title view, so a
        // view without a title still uses up the first slot.
        View titleView = v.findViewById(R.id.HOME_TITLE_ID);
        if (titleView != null) {
            final ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = ScreenUtils.dipToPx(mIsContentFirstView ? 30 : 50);
            }
            titleView.setLayoutParams(layoutParams);
        }
        mIsContentFirstView = false;
        mLayoutContent.addView(v);
    }

    /**
     * mLayoutBottom.addView
     */
    private void addBottomView(View v) {
        // Same rule as addContentView for the bottom column, but the first title gets no margin
        // and later ones get 50dp.
        View titleView = v.findViewById(R.id.HOME_TITLE_ID);
        if (titleView != null) {
            final ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = ScreenUtils.dipToPx(mIsBottomFirstView ? 0 : 50);
            }
            titleView.setLayoutParams(layoutParams);
        }
        mIsBottomFirstView = false;
        mLayoutBottom.addView(v);
    }

    private void createFloatWindow(final ExpClassBanner.FloatingWindowModule floatWindowModule) {
        // The assistant button doubles as this float window. It is hidden unless swtich is 1 and a
        // picture URL is present.
        if (floatWindowModule == null || floatWindowModule.swtich != 1 || TextUtils.isEmpty(floatWindowModule.pic)) {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
            return;
        }
        ImageLoader2.loadImageWithPlaceholder(AppDeviceInfo.getAppContext(), floatWindowModule.pic, mApplyForWeChatAssistant, R.drawable.gif_down_task);
        Context context = AppDeviceInfo.getAppContext();
        // jumpType 2 opens jumpUrl as a web page and 3 opens a mini program. Any other value only
        // logs the click, and every click is logged with the template id.
        mApplyForWeChatAssistant.setOnClickListener(v -> {
            if (floatWindowModule.jumpType == 2) {
                PageRouterUtil.openWebPage(requireActivity(), floatWindowModule.jumpUrl, null);
            } else if (floatWindowModule.jumpType == 3) {
                AdRouter.openMiniProgram(floatWindowModule.miniAppId, floatWindowModule.miniAppPath);
            }
            DataCollect.onPvEvent(context, "CK_training_camp",
                    new Pair<>("template_id", floatWindowModule.templateId));
        });
    }

    /**
     * 顶部轮播区
     */
    private void createTopBannerView(ExpClassBanner.BannerModule bannerModule) {
        // The banner is built at most once: later emissions are ignored while mBannerView exists,
        // even if the list changed. A null module or empty list adds nothing.
        if (bannerModule == null) {
            return;
        }
        if (CollectionUtils.isEmpty(bannerModule.banners)) {
            return;
        }
        if (mBannerView != null) {
            return;
        }
        mBannerView = new CourseBannerView(getActivity());
        mBannerView.setBannerSize(375, 190);
        mBannerView.setBannerRadius(0);
        mBannerView.setIndicBottom(ScreenUtils.dipToPx(10));
        mBannerView.setmIsExp(true);
        // The banners are copied into a list typed as BannerItem2 because that is the type
        // setItemList takes.
        List<AutoScrollViewBanner.BannerItem2> list = new ArrayList<>(bannerModule.banners.size());
        list.addAll(bannerModule.banners);
        mBannerView.setItemList(list);
        mLayoutTop.addView(mBannerView);
    }

    /**
     * 课前-未预约
     */
    private void createUnAppointView(final ExpClassBean.UnAppoint bean) {
        // A null bean leaves the column without an unbooked view, but mUnAppointBean keeps its
        // previous value.
        if (bean == null) {
            return;
        }
        mUnAppointBean = bean;
        if (mUnAppointExtView == null) {
            mUnAppointExtView = new UnAppointExtViewV2(getActivity());
            // The callback is created once. A throttled click opens the mini program when the
            // WeChat bean has rcvCourseByWX 1. Otherwise it shows the home guide dialog, whose
            // content click posts cmd 2021 to hide the bottom overlay. With no WeChat bean, or no
            // dialog, it falls back to trialCourseSwitch.
            mUnAppointExtView.setCallback(bean1 -> {
                if (ClickThrottle.isFastClick()) return;
                if (mTMKWeChatBean != null) {
                    if (mTMKWeChatBean.rcvCourseByWX == 1) {
                        openWeChatMiniProgram();
                    } else {
                        TMKWeChatGuideDialog dialog =
                                mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP);
                        if (dialog == null) {
                            trialCourseSwitch(mUnAppointBean);
                            return;
                        }
                        DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT_A",
                                new Pair<>("state", "3"));
                        dialog.setOnContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                            @Override
                            public void onContentClick() {
                                EventBus.getDefault().post(new TalkClassEvent(2021));
                            }
                        });
                        dialog.show();
                    }
                } else {
                    trialCourseSwitch(mUnAppointBean);
                }
            });
        }
        addContentView(mUnAppointExtView);
        mUnAppointExtView.setData(bean);

        // The bottom banner is attempted after each unbooked update; createBottomBannerView
        // returns early if an overlay is already visible.
        createBottomBannerView();

    }

    /**
     * 底部浮层
     */
    private void createBottomBannerView() {
        // A WeChat guide bean with its own position keeps the overlay for that source.
        if (mTMKWeChatBean != null && mTMKWeChatBean.position != null) {
            // 不重复展示
            return;
        }
        if (mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mUnAppointBean == null) {
            return;
        }
        if (mUnAppointBean.unAppointBottomInfo == null || CollectionUtils.isEmpty(mUnAppointBean.unAppointBottomInfo.items)) {
            return;
        }

        // Only the first item is used. On pad, picIpad is preferred and pic is used when it is
        // empty; a null item leaves an empty URL.
        ExpClassBean.UnAppointBottomInfoItem unAppointBottomInfoItem = mUnAppointBean.unAppointBottomInfo.items.get(0);
        String imageUrl = "";
        if (unAppointBottomInfoItem == null) {
            imageUrl = "";
        } else if (GlobalParams.isPad) {
            if (TextUtils.isEmpty(unAppointBottomInfoItem.picIpad)) {
                imageUrl = unAppointBottomInfoItem.pic;
            } else {
                imageUrl = unAppointBottomInfoItem.picIpad;
            }
        } else {
            imageUrl = unAppointBottomInfoItem.pic;
        }

        mRLTmkBottomGuide.setVisibility(View.VISIBLE);
        resizeBottomTMKSize();
        // 设置tag，标记此浮层由未预约数据弹出
        mRLTmkBottomGuide.setTag(true);
        ImageLoader.getInstance().displayImage(imageUrl, mIVTmkBottomGuide, null, false);
        // The close button is made invisible but keeps its space. The user cannot dismiss this
        // overlay; only handleCourseInfo or a cmd 2021 event hides it.
        mBtnTmkBottomGuideClose.setVisibility(View.INVISIBLE);
        mRLTmkBottomGuide.setOnClickListener(v -> {
            if (mUnAppointBean == null) {
                return;
            }
            trialCourseSwitch(mUnAppointBean);
        });
        // Starts fully transparent; the scroll listener raises its alpha once scrollY passes
        // topBannerHeight.
        mRLTmkBottomGuide.setAlpha(0);
    }

    private void trialCourseSwitch(ExpClassBean.UnAppoint v2) {
        // The result arrives later in the userTryCourseSwitch observer set up in initParam.
        mTcvm.loadSwitch(v2.btnUrl);
    }

    /**
     * 课前-已预约
     */
    private void createAppointInfoView(ExpClassBean.AppointInfo bean, boolean canShowBadDeviceHint) {
        // The view is cached across updates and added again to the rebuilt column each time this
        // is called.
        if (mAppointInfoView == null) {
            mAppointInfoView = new ExpCourseInfoView(getContext());
        }
        ViewUtils.moveViewToGroup(mAppointInfoView, null, null);
        addContentView(mAppointInfoView);
        mAppointInfoView.bindData(bean, canShowBadDeviceHint);
    }

    /**
     * 课中-试听课前须知
     */
    private void createBeforeNoticeView(ExpClassBean.BeforeClassNotice bean) {
        // The appoint id comes from the unstarted view, so a notice item renders only after an
        // item of type 13 or 14 has created that view, in this update or an earlier one.
        if (expCourseUnStartView == null) return;
        if (mBnView == null) {
            mBnView = new BeforeNoticeView(getActivity(), true);
            mBnView.setCallback(item -> PageRouterUtil.openVideoActivity(getActivity(), item.videoUrl, item.name));
        }
        mBnView.setAppointId(expCourseUnStartView.getAppointId());
        ViewUtils.moveViewToGroup(mBnView, null, null);
        addContentView(mBnView);
        mBnView.setData(bean);
    }

    /**
     * 创建课后-已预约
     */
    private void handleAfterClass(ExpClassBean.AfterCourseInfo bean, boolean canShowBadDeviceHint) {
        if (bean == null) {
            return;
        }
        if (mAfterClassView == null) {
            mAfterClassView = new ExpCourseAfterView(getContext());
        }
        ViewUtils.moveViewToGroup(mAfterClassView, null, null);
        addContentView(mAfterClassView);
        mAfterClassView.bindData(bean, canShowBadDeviceHint);
    }

    private void createAfterCourseView(ExpClassBean.AfterCourseInfo bean) {
        // Needs at least one appoint info; otherwise nothing is added.
        if (bean == null || bean.appointInfos == null || bean.appointInfos.size() == 0) {
            return;
        }
        if (expCourseAfterView == null) {
            expCourseAfterView = new ExpCourseAfterViewV2(getContext());
        }
        ViewUtils.moveViewToGroup(expCourseAfterView, null, null);
        expCourseAfterView.setData(bean);
        addContentView(expCourseAfterView);
    }

    /**
     * 创建未正式开始课
     */
    private void createUnStartCourseView(ExpClassBean.AppointInfo bean) {
        if (bean == null) {
            return;
        }
        // Cached and reused. Its getAppointId later feeds createBeforeNoticeView, so it must be
        // built before a notice item is handled.
        if (expCourseUnStartView == null) {
            expCourseUnStartView = new ExpCourseUnStartViewV2(getContext());
        }
        expCourseUnStartView.setData(bean);
        ViewUtils.moveViewToGroup(expCourseUnStartView, null, null);
        addContentView(expCourseUnStartView);
    }

    /**
     * 活动报名
     */
    private void createEventAppointView(final ExpClassBean.EventAppoint bean) {
        // The container is built once per class update, because the observer sets the field to
        // null. It holds a 50dp spacer, then for a non-null bean a rounded image and a second 50dp
        // spacer that reuses the same layout params.
        if (mLLEventAppointView == null) {
            mLLEventAppointView = new LinearLayout(getContext());
            mLLEventAppointView.setOrientation(LinearLayout.VERTICAL);
            mLLEventAppointView.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLLEventAppointView.setLayoutParams(lllp);
            // create A element
            View emptyViewA = new View(getContext());
            emptyViewA.setBackgroundResource(R.drawable.bg_f4f_2_fff);
            int height = ScreenUtils.dipToPx(50);
            LinearLayout.LayoutParams llpEmpty = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            emptyViewA.setLayoutParams(llpEmpty);
            mLLEventAppointView.addView(emptyViewA);

            // With a null bean, which happens when no item 16 arrives, only the top spacer is
            // added and there is no click listener, so the column still gets a 50dp gap.
            if (bean != null) {
                // create B element
                int screenWidth = ScreenUtils.getScreenWidth(getContext());
                int contentWidth = screenWidth - PADDING * 2;
                WebImageView imageView = new WebImageView(getContext());
                imageView.setRadius(ScreenUtils.dipToPx(16));
                imageView.setShapeType(0);
                imageView.displayImageWithError(bean.img, R.drawable.bg_test_course_unappoint,
                        R.drawable.bg_test_course_unappoint);
                LinearLayout.LayoutParams llpWebView = new LinearLayout.LayoutParams(contentWidth,
                        (int) (contentWidth * 107f / 343f));
                llpWebView.gravity = Gravity.CENTER;
                imageView.setLayoutParams(llpWebView);
                mLLEventAppointView.addView(imageView);
                // The listener sits on the whole container, so taps on the spacers also open the
                // page.
                mLLEventAppointView.setOnClickListener(v -> {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_BOOKING_A",
                            new Pair<>("type", bean.CK_FREEHOME_BOOKING));
                    H5Params h5Params = new H5Params();
                    h5Params.url = bean.url;
                    h5Params.addShareParamOnEntry = false;
                    PageRouterUtil.openWebPage(getActivity(), h5Params);
                });

                // create C element
                View emptyViewB = new View(getContext());
                emptyViewB.setBackgroundColor(Color.parseColor("#ffffff"));
                emptyViewB.setLayoutParams(llpEmpty);
                mLLEventAppointView.addView(emptyViewB);
            }
        }
        ViewUtils.moveViewToGroup(mLLEventAppointView, null, null);
        addContentView(mLLEventAppointView);
    }

    private void createLevelView(ExpClassBean bean) {
        if (bean == null) {
            return;
        }
        // Used for item types 4 and 5; the whole child bean is passed as data.
        if (mLevelView == null) {
            mLevelView = new ExpLevelViewV2(getContext());
        }
        ViewUtils.moveViewToGroup(mLevelView, null, null);
        addContentView(mLevelView);
        mLevelView.setData(bean);
    }

    /**
     * 底部模块区
     */
    private void createModuleView(ExpClassModuleBean v2) {
        // Returns when the fragment is detached, because every module view needs a context.
        if (getContext() == null) {
            return;
        }
        if (v2 == null) {
            return;
        }
        // Order in the bottom column: discount image, open-class module, then the other modules.
        // The first one added gets no title margin.
        if (v2.moduleNewUserDiscountV2 != null) {
            createNewUserDiscountView(v2.moduleNewUserDiscountV2);
        }
        if (v2.moduleOpenClassV2 != null) {
            ConfigModuleViewV2 openClassModule = new ConfigModuleViewV2(getContext());
            openClassModule.setData(v2.moduleOpenClassV2);
            addBottomView(openClassModule);
        }
        if (v2.moduleElseModuleV2s == null || v2.moduleElseModuleV2s.size() == 0) {
            return;
        }
        // The list is cleared on each module update, matching the cleared bottom column.
        // findViewById can return null here, and handle51TalkDataCollect skips null entries.
        if (mVToKnow51TalkModules == null) {
            mVToKnow51TalkModules = new ArrayList<>();
        } else {
            mVToKnow51TalkModules.clear();
        }
        for (ExpClassModuleBean.ModuleElseModuleV2 item : v2.moduleElseModuleV2s) {
            if (item == null) {
                continue;
            }
            final ConfigModuleViewV2 freeClassModule = new ConfigModuleViewV2(getContext());
            freeClassModule.setData(item);
            addBottomView(freeClassModule);
            if ("25".equals(item.template_type)) { // 关于51talk
                mVToKnow51TalkModules.add(freeClassModule.findViewById(R.id.HOME_TO_KNOW_51TALK_ID));
            }
        }
    }

    private void createNewUserDiscountView(ExpClassModuleBean.ModuleNewUserDiscountV2 moduleNewUserDiscount) {
        if (moduleNewUserDiscount == null) {
            return;
        }
        if (CollectionUtils.isEmpty(moduleNewUserDiscount.moduleElseModuleSubV2s)) {
            return;
        }
        // Only the first sub item is shown. Its image uses the same 107:343 size as the event
        // image.
        final ExpClassModuleBean.ModuleElseModuleSubV2 newUserDiscount = moduleNewUserDiscount.moduleElseModuleSubV2s.get(0);
        if (newUserDiscount == null) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int contentWidth = screenWidth - PADDING * 2;
        int imageHeight = (int) (contentWidth * 107f / 343f);
        mIVNewUserDiscount = new WebImageView(getContext());
        mIVNewUserDiscount.setBackgroundResource(GlobalParams.isPad ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg);
        mIVNewUserDiscount.setRadius(ScreenUtils.dipToPx(16));
        mIVNewUserDiscount.setShapeType(0);
        String img = newUserDiscount.getImg(GlobalParams.isPad);
        mIVNewUserDiscount.displayImage2(img, 0);
        LinearLayout.LayoutParams llpWebView =
                new LinearLayout.LayoutParams(
                        contentWidth,
                        imageHeight);
        llpWebView.gravity = Gravity.CENTER;
        mIVNewUserDiscount.setLayoutParams(llpWebView);
        addBottomView(mIVNewUserDiscount);
        mIVNewUserDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SELLING_A");
                // Type "1" opens url with share params. Type "2" plays videoUrl, falling back to
                // url when it is empty. Other types only log the click.
                if ("1".equals(newUserDiscount.type)) {
                    H5Params h5Params = new H5Params();
                    h5Params.url = newUserDiscount.url;
                    h5Params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(getContext(), h5Params);
                } else if ("2".equals(newUserDiscount.type)) {
                    String url;
                    if (!TextUtils.isEmpty(newUserDiscount.videoUrl)) {
                        url = newUserDiscount.videoUrl;
                    } else {
                        url = newUserDiscount.url;
                    }
                    PageRouterUtil.openVideoActivity(getContext(), url, newUserDiscount.title);
                }
            }
        });
    }

    private void showTMKBottomFloatFrame(TMKWeChatBean tmkWeChatBean) {
        // Needs position, miniInfo, bottomImg and bottomUrl. Unlike createBottomBannerView, this
        // path does not set the overlay tag.
        if (tmkWeChatBean == null || tmkWeChatBean.position == null || tmkWeChatBean.miniInfo == null
                || TextUtils.isEmpty(tmkWeChatBean.position.bottomImg) || TextUtils.isEmpty(tmkWeChatBean.position.bottomUrl)) {
            return;
        }
        mRLTmkBottomGuide.setVisibility(View.VISIBLE);
        resizeBottomTMKSize();
        ImageLoader.getInstance().displayImage(tmkWeChatBean.position.bottomImg, mIVTmkBottomGuide, null, false);
        // Closing hides the overlay and recomputes the logo margin.
        mBtnTmkBottomGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
                resizeBottomTMKSize();
            }
        });
        // Throttled. It shows the bottom guide dialog and logs state 3 only when the factory
        // returns a dialog; the dialog's content click posts cmd 2021.
        mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                TMKWeChatGuideDialog dialog =
                        mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM);
                if (dialog == null) {
                    return;
                }
                dialog.setOnContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                    @Override
                    public void onContentClick() {
                        EventBus.getDefault().post(new TalkClassEvent(2021));
                    }
                });
                dialog.show();
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT_A",
                        new Pair<>("state", "3"));
            }
        });
    }

    /**
     * GONE gives the logo a fixed 53dp bottom margin. Visible or invisible sizes the overlay image
     * to contentWidth by contentWidth times 0.3148688, for example 984 by 309px, and sets the
     * logo's bottom margin to that height so the logo stays above the overlay.
     */
    private void resizeBottomTMKSize() {
        if (mRLTmkBottomGuide.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIVBottomLogo.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dipToPx(53);
            mIVBottomLogo.setLayoutParams(layoutParams);
        } else {
            int screenWidth = ScreenUtils.getScreenWidth(getContext());
            int contentWidth = screenWidth - PADDING * 2;
            int imageHeight = (int) (contentWidth * 0.3148688f);
            RelativeLayout.LayoutParams imageViewLayoutParams = (RelativeLayout.LayoutParams) mIVTmkBottomGuide.getLayoutParams();
            imageViewLayoutParams.setMarginStart(PADDING);
            imageViewLayoutParams.setMarginEnd(PADDING);
            imageViewLayoutParams.width = contentWidth;
            imageViewLayoutParams.height = imageHeight;
            mIVTmkBottomGuide.setLayoutParams(imageViewLayoutParams);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIVBottomLogo.getLayoutParams();
            layoutParams.bottomMargin = imageHeight;
            mIVBottomLogo.setLayoutParams(layoutParams);
        }
    }

    private void openWeChatMiniProgram() {
        // Shows a toast and stops when the WeChat app is not installed.
        if (!WeChatAuthHelper.getInstance().isInstalled()) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("share_wechat_install_tips"));
            return;
        }
        // Reads mTMKWeChatBean.miniInfo, so it is reached only from the booking callback after
        // mTMKWeChatBean has been set.
        Context context = getContext();
        // Registers with WeChat before the request is sent through ShareHelper.wxApi.
        ShareHelper.registerWeChat(context);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mTMKWeChatBean.miniInfo.wxMiniAppId; // 填小程序原始id
        req.path = mTMKWeChatBean.miniInfo.H5Url; // 路径
        req.miniprogramType = 0; // 正式版
        ShareHelper.wxApi.sendReq(req);
    }

    /**
     * Does nothing; loading is started by the banner chain, refresh and cmd 2020. onRetry calls
     * it, so a retry starts no request from here.
     */
    @Override
    public void loadData() {
    }

    private void handleCourseInfo(ExpClassBean bean) {
        // The order of childBeans sets the order of the content views. classItemId picks both the
        // builder and the cast type, and unknown ids are ignored.
        int childSize = bean.childBeans == null ? 0 : bean.childBeans.size();
        boolean isLoadStudyCenterBanner = false;
        boolean isCreateEventAppointView = false;
        boolean isCreateUnAppointView = false;
        for (int i = 0; i < childSize; i++) {
            ExpClassBean classBean = bean.childBeans.get(i);
            switch (classBean.classItemId) {
                case 65://vip入口
                    createVipEntrance((ExpClassBean.VipEntrance) classBean);
                    break;
                // Types 21 and 17 share the after-course view.
                case 21:
                case 17: //课后-已预约
                    createAfterCourseView((ExpClassBean.AfterCourseInfo) classBean);
                    break;
                case 1: //课前-未预约
                    isCreateUnAppointView = true;
                    createUnAppointView((ExpClassBean.UnAppoint) classBean);
                    break;
                // Types 13 and 14 share the unstarted view.
                case 13:
                case 14: //未开始-已预约
                    createUnStartCourseView((ExpClassBean.AppointInfo) classBean);
                    break;
                case 15: //课中-试听课前须知
                    createBeforeNoticeView((ExpClassBean.BeforeClassNotice) classBean);
                    break;
                case 16: //课中-体验课活动
                    isCreateEventAppointView = true;
                    createEventAppointView((ExpClassBean.EventAppoint) classBean);
                    break;
                case 4:
                case 5:
                    createLevelView(classBean);
                    break;
                case 66:
                    isLoadStudyCenterBanner = true;
                    createStudyCenterBanner((ExpClassBean.StudyCenterBanner) classBean);
                    break;
                default:
                    break;
            }
        }
        // Items that did not arrive are still handled: the study-center banner is hidden, and the
        // event container is added with only its spacer.
        if (!isLoadStudyCenterBanner) {
            createStudyCenterBanner(null);
        }
        if (!isCreateEventAppointView) {
            createEventAppointView(null);
        }
        // With no unbooked item, the overlay is hidden only if unbooked data showed it (tag true),
        // so a WeChat guide overlay stays. The assistant button is shown unless the study-center
        // banner is visible. With an unbooked item, the assistant button is hidden.
        if (!isCreateUnAppointView) {
            if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                Object tag = mRLTmkBottomGuide.getTag();
                if (tag != null && (boolean) tag) { // 由业务触发并弹出的
                    mRLTmkBottomGuide.setVisibility(View.GONE);
                    resizeBottomTMKSize();
                }
            }
            if (mRLStudyCenterDownload.getVisibility() != View.VISIBLE) {
                mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
            }
        } else {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }
    }

    /**
     * Cached after the first build and added with addView directly rather than addContentView, so
     * it does not use up the first-view margin flag. Its top padding is fixed at creation: twice
     * PADDING when the content column is still empty, PADDING otherwise.
     */
    private void createVipEntrance(final ExpClassBean.VipEntrance bean) {
        if (bean == null) return;

        if (this.mFlVipEntrance == null) {

            this.mFlVipEntrance = new FrameLayout(mCtx);

            // 在这里设置背景
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xfff4f4f4);
            background.setCornerRadius(PADDING);
            this.mFlVipEntrance.setBackground(background);

            // 作为第一个子View时顶部留双倍间距
            if (mLayoutContent.getChildCount() == 0) {
                this.mFlVipEntrance.setPaddingRelative(PADDING, PADDING * 2, PADDING, 0);
            } else {
                this.mFlVipEntrance.setPaddingRelative(PADDING, PADDING, PADDING, 0);
            }

            WebImageView wiv = new WebImageView(mCtx);
            wiv.displayImage2(bean.image, R.drawable.icon_vip_entrance);
            // Every tap is logged; the page opens only when bean.page is non-empty.
            wiv.setOnClickListener(view -> {
                DataCollect.onClickEvent(mCtx, "CK_HYK_shouye_rukou");
                if (!TextUtils.isEmpty(bean.page)) {
                    PageRouterUtil.openWebPage(mCtx, bean.page, null);
                }
            });

            this.mFlVipEntrance.addView(wiv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        mLayoutContent.addView(mFlVipEntrance, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private FrameLayout mFlVipEntrance;


    private void createStudyCenterBanner(ExpClassBean.StudyCenterBanner v2) {
        // Hidden for a null bean, after a close, or once this user's count reaches 5. For example,
        // a stored 4 shows the banner and writes 5, so the banner stays hidden from then on.
        int times = SpUtil.getInt(KEY_STUDY_CENTER_SHOW_TIMES + GlobalParams.userId);
        if (v2 == null || GlobalParams.studyCenterDownloadClosed || times >= 5) {
            mRLStudyCenterDownload.setVisibility(View.GONE);
        } else {
            // The count is written at most once while GlobalParams.studyCenterDownloadCounted
            // stays true, so rebuilding the page repeatedly does not add to it.
            if (!GlobalParams.studyCenterDownloadCounted) {
                SpUtil.putInt(KEY_STUDY_CENTER_SHOW_TIMES + GlobalParams.userId, times + 1);
                GlobalParams.studyCenterDownloadCounted = true;
            }
            mRLStudyCenterDownload.setVisibility(View.VISIBLE);
            // The assistant button is hidden while this banner shows; handleCourseInfo checks this
            // banner before showing the assistant again.
            if (mApplyForWeChatAssistant.getVisibility() == View.VISIBLE) {
                mApplyForWeChatAssistant.setVisibility(View.GONE);
            }
            // The image is chosen by screen size and by whether the user has bought.
            if (ScreenUtils.isLargeScreen(getContext())) {
                if (UserPrefs.isBuy()) {
                    mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_pad_buy);
                } else {
                    mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_pad_free);
                }
            } else {
                if (UserPrefs.isBuy()) {
                    mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_phone_buy);
                } else {
                    mIVStudyCenterDownload.setImageResource(R.drawable.icon_study_center_download_phone_free);
                }
            }
            // Closing hides the banner, reports it and sets the global closed flag, so later calls
            // keep it hidden.
            mBtnStudyCenterDownloadClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRLStudyCenterDownload.setVisibility(View.GONE);
                    StudyCenterRouter.reportDownloadClose();
                    GlobalParams.studyCenterDownloadClosed = true;
                }
            });
            mRLStudyCenterDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // subType 1 opens the study center at url; any other value opens the download.
                    // The click is reported either way.
                    if (v2.subType == 1) {
                        StudyCenterRouter.openStudyCenter(getActivity(), v2.url);
                    } else {
                        FileUriUtils.openStudyCenterDownload(getContext());
                    }
                    StudyCenterRouter.reportDownloadClick();
                }
            });
        }
    }

    public boolean isDarkMode() {
        return mIsDarkMode;
    }

    @Override
    public boolean needEventBus() {
        // Returns false; this fragment registers and unregisters with EventBus itself in initParam
        // and onDestroy.
        return false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void innerMsgEvent(ShowFlag event) {
        if (mBannerView != null) {
            mBannerView.setMsgDotVisible(event.show);
        }
        if (mTitleLayout == null) {
            return;
        }
        mTitleLayout.setRedDotVisible(event.show);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    public void refresh() {
        // Same steps as pull-to-refresh: the chain restarts at loadExpClass, pending exposure
        // checks are cancelled, and the margin flags are reset.
        mEcvm.loadExpClass();
        m51talkShowHandler.removeCallbacksAndMessages(null);
        mIsContentFirstView = true;
        mIsBottomFirstView = true;
    }

    public void setHost(CourseTabFragment host) {
        // A null host is ignored and the previous callback is kept; a CourseTabFragment is stored
        // as the StartDoneCallback.
        if (host == null) {
            return;
        }
        mCallback = host;
    }

    @Override
    public void onStartRefresh() {

    }

    @Override
    public void onStopRefresh() {
        // Unused
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the dialog factory, which was built with the activity, before unregistering from
        // EventBus.
        mTMKWeChatGuideHelper = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTMKWeChatEvent(TalkClassEvent event) {
        // cmd 2021, posted by guide dialog content clicks, hides the visible overlay. 2022 clicks
        // the visible overlay from code, running whichever listener is set. 2020 reloads the page
        // and applies new WeChat guide data.
        switch (event.cmd) {
            case 2021:
                if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                    mRLTmkBottomGuide.setVisibility(View.GONE);
                    resizeBottomTMKSize();
                }
                break;
            case 2022:
                if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                    mRLTmkBottomGuide.performClick();
                }
                break;
            case 2020:
                // The full chain restarts from loadBanner with a loading indicator, even when the
                // event data turns out to be missing or unsuccessful.
                showPageLoading();
                mEcvm.loadBanner();
                final Object data = event.data;
                if (data == null) {
                    return;
                }
                FastBaseResp resp = (FastBaseResp) data;
                if (resp == null || !resp.isSuccessful()) {
                    return;
                }
                mTMKWeChatBean = (TMKWeChatBean) resp.res;
                // The factory is created only once, so it keeps the first bean, while
                // mTMKWeChatBean follows the latest event.
                if (mTMKWeChatGuideHelper == null) {
                    mTMKWeChatGuideHelper = new TMKWeChatGuideDialogFactory(getActivity(), mTMKWeChatBean);
                }
                showTMKBottomFloatFrame(mTMKWeChatBean);
                break;
            default:
                break;
        }
    }
}
