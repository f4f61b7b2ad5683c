/*
 * Builds the trial-course page from a chain of view-model loads and keeps its floating entries and
 * bottom strip in step with that data. A 2020 TalkClassEvent calls loadBanner. The banner observer
 * then calls loadExpClass, and the course observer calls loadExpClassModule, so each result starts
 * the next load; refresh and pull-to-refresh restart the chain at loadExpClass. Course items go
 * into mLayoutContent through handleCourseInfo, dispatched by classItemId, and most of their child
 * views are kept in fields and reused across rebuilds. Remote modules are rebuilt into
 * mLayoutBottom, and the first-view flags, reset on every refresh, decide the first title's
 * smaller top margin. The bottom guide strip is driven by course data, by the 2020/2021/2022
 * events and by scroll position.
 */
package com.gardenor.course.testcourse.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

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
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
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
import com.gardenor.course.testcourse.view.v2.UnAppointExtViewV2;
import com.gardenor.course.testcourse.viewmodel.TestCourseViewModel;
import com.gardenor.course.testcourse.viewmodel.UserTryCourseViewModel;
import com.gardenor.course.view.TitleLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import app.navigation.AdRouter;
import app.navigation.StudyCenterRouter;
import app.recommend.StartDoneCallback;
import showflag.ShowFlag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体验课B流程容器页面
 */
public class ExpBCourseFragment extends AbsLifecycleFragment implements Refreshable {


    /**
     * 状态栏
     */
    @BindView(R2.id.TITLE_LAYOUT_ID)
    TitleLayout mTitleLayout;
    /**
     * 内容容器
     */
    @BindView(R2.id.LAYOUT_CONTENT_ID)
    LinearLayout mLayoutContent;
    /**
     * Holds the top banner, which createTopBannerView adds only once.
     */
    @BindView(R2.id.LAYOUT_TOP_ID)
    LinearLayout mLayoutTop;
    /**
     * 远程模块容器
     */
    @BindView(R2.id.LAYOUT_BOTTOM_ID)
    LinearLayout mLayoutBottom;
    /**
     * Its scroll position collapses or expands the title and fades in the bottom strip when the
     * strip is tagged.
     */
    @BindView(R2.id.SC_CONTENT_ID)
    NestedScrollView mScContent;
    /**
     * Pull-to-refresh container; the expClassModule observer ends its refresh state whenever
     * module data arrives, null or not.
     */
    @BindView(R2.id.PTR_LAYOUT_ID)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R2.id.LY_ROOT_FRAGMENT_ID)
    FrameLayout mFLContainer;

    /**
     * 申请微信助教入口
     */
    @BindView(R2.id.IV_SCHEDULE_ASSISTANT_ID)
    ImageView mApplyForWeChatAssistant;

    // 上提示
    @BindView(R2.id.RL_STUDY_CENTER_DOWNLOAD_ID)
    RelativeLayout mRLStudyCenterDownload;
    /**
     * Image inside the study-center strip, chosen from screen size and purchase state in
     * createStudyCenterBanner.
     */
    @BindView(R2.id.OPEN_ID)
    ImageView mIVStudyCenterDownload;
    /**
     * Hides the study-center strip and sets GlobalParams.isCameraOn, which makes later
     * createStudyCenterBanner calls hide it at once.
     */
    @BindView(R2.id.CLOSE_ID)
    Button mBtnStudyCenterDownloadClose;
    /**
     * 底部TMK入口
     */
    @BindView(R2.id.RL_TMK_GUIDE_ID)
    RelativeLayout mRLTmkBottomGuide;
    /**
     * Image of the bottom guide strip; resizeBottomTMKSize sets its size whenever the strip is
     * visible.
     */
    @BindView(R2.id.IV_TMK_GUIDE_ID)
    ImageView mIVTmkBottomGuide;
    /**
     * Wired to close the strip in the WeChat variant (showTMKBottomFloatFrame); made INVISIBLE,
     * not GONE, in the unappointed variant so the layout keeps its space.
     */
    @BindView(R2.id.CLOSE_TMK_GUIDE_ID)
    Button mBtnTmkBottomGuideClose;
    /**
     * Its bottom margin is moved up to clear the bottom strip while the strip is not GONE.
     */
    @BindView(R2.id.IV_BOTTOM_LOGO_ID)
    ImageView mIVBottomLogo;

    /**
     * Created once, from the first successful 2020 event, and cleared in onDestroy; later events
     * replace mTMKWeChatBean but keep this factory and the bean it was built with.
     */
    private TMKWeChatGuideDialogFactory mTMKWeChatGuideHelper;


    /**
     * Supplies banner, course, module and assistant data; its observers are chained in initParam.
     */
    private TestCourseViewModel mEcvm;
    /**
     * Resolves where the trial-course button leads; its result is handled by the
     * userTryCourseSwitch observer.
     */
    private UserTryCourseViewModel mTcvm;
    /**
     * Set through setHost and told onDone each time module data arrives, including when that data
     * is null.
     */
    private StartDoneCallback mCallback;
    /**
     * Built once and reused; its appoint id comes from expCourseUnStartView.
     */
    private BeforeNoticeView mBnView;
    /**
     * 顶部banner
     */
    private CourseBannerView mBannerView;
    /**
     * 等级信息
     */
    private ExpLevelViewV2 mLevelView;
    /**
     * 直播课程信息
     */
    private ExpCourseInfoView mAppointInfoView;
    /**
     * 未上课
     */
    private ExpCourseUnStartViewV2 expCourseUnStartView;

    /**
     * after module
     */
    private ExpCourseAfterView mAfterClassView;


    /**
     * V2 after-class view used by createAfterCourseView; mAfterClassView is the separate one used
     * by handleAfterClass.
     */
    private ExpCourseAfterViewV2 expCourseAfterView;
    /**
     * 未预约
     */
    private UnAppointExtViewV2 mUnAppointExtView;

    /**
     * Built once on the first VIP item and reused; later items only rebind its image and click
     * target.
     */
    private FrameLayout flVipEntrance;

    /**
     * Latest unappointed bean, read at click time by the bottom strip and the dialog fallback so
     * they use current data instead of what existed when the listener was set.
     */
    private ExpClassBean.UnAppoint mUnAppointBean;


    /**
     * 新用户优惠
     */
    private WebImageView mIVNewUserDiscount;

    /**
     * Set only from a successful 2020 event; it decides whether unappointed users go to the mini
     * program, whether a guide dialog is shown, and whether the unappointed bottom strip is
     * skipped.
     */
    private TMKWeChatBean mTMKWeChatBean;

    /**
     * Reset to null each time course data arrives, so createEventAppointView builds a fresh
     * container for the new bean.
     */
    private LinearLayout mLLEventAppointView; // 活动
    /**
     * Horizontal inset in pixels used for widths and paddings: 16dp, raised to 24dp in initView
     * when GlobalParams.isLocked is set.
     */
    private int PADDING = DensityUtil.dipToPx(16);

    /**
     * True until the first titled view is added to each container; both are reset on refresh so
     * the first title gets the smaller margin again.
     */
    boolean mIsContentFirstView = true;
    boolean mIsBottomFirstView = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_exp_b;
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy, because needEventBus returns
     * false; then creates both view models and wires their observers.
     */
    @Override
    public void initParam(@NonNull Bundle bundle) {
        EventBus.getDefault().register(this);
        mTcvm = createStateful(UserTryCourseViewModel.class);
        mEcvm = createStateful(TestCourseViewModel.class);

        // loadExpClass runs before the null check, so a failed banner load still lets the course
        // data load.
        mEcvm.banner.observe(this, banner -> {
            // 加载体验课程信息
            mEcvm.loadExpClass();
            if (banner == null) {
                return;
            }

            // 状态栏标题
            mTitleLayout.setTitle(banner.title);
            // banner
            createTopBannerView(banner.topBannerList);
            // 右侧悬浮窗
            createFloatWindow(banner.floatWindow);
        });

        // Modules are requested before the null check, so the chain and the end of pull-to-refresh
        // go on even when course data is null.
        mEcvm.expClass.observe(this, bean -> {
            // 加载模块信息，上课首次/刷新
            mEcvm.loadExpClassModule();

            if (bean == null) {
                return;
            }

            // courseInfo 信息
            mLayoutContent.removeAllViews();
            // Removing all content views drops the old event container, so the field is cleared
            // for createEventAppointView to rebuild it with the new bean.
            mLLEventAppointView = null;

            handleCourseInfo(bean);
        });

        // These steps run before the null check so banner scrolling resumes, the refresh indicator
        // stops and the host is told loading is done whatever the result.
        mEcvm.expClassModule.observe(this, bean -> {
            if (mBannerView != null) {
                mBannerView.startScroll();
            }
            mPtrLayout.refreshComplete();
            if (mCallback != null) {
                mCallback.onDone();
            }

            if (bean == null) {
                return;
            }

            // Bottom modules are fully rebuilt on every non-null result; none of their views are
            // kept in fields.
            mLayoutBottom.removeAllViews();
            createModuleView(bean);
        });

        // The view can still be unbound when this fires, hence the null check; canHideAssistant
        // decides between GONE and VISIBLE.
        mEcvm.wxAssist.observe(this, assist -> {
            if (mApplyForWeChatAssistant == null) {
                return;
            }

            int vis = assist.canHideAssistant() ? View.GONE : View.VISIBLE;
            mApplyForWeChatAssistant.setVisibility(vis);
        });

        // Null result toasts an error. A bypass result with a URL opens that web page with share
        // params, and a bypass without a URL toasts the same error. Any other result opens the
        // in-app test page.
        mTcvm.userTryCourseSwitch.observe(this, bean -> {
            if (bean == null) {
                PromptManager.showToast(getRString("net_error_again"));
                return;
            }

            if (bean.getBypass()) {

                if (TextUtils.isEmpty(bean.btnUrl)) {
                    PromptManager.showToast(getRString("net_error_again"));
                    return;
                }

                H5Params params = new H5Params();
                params.url = bean.btnUrl;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getActivity(), params);
            } else {
                PageRouterUtil.openTestCustom(getContext());
            }
        });

    }


    /**
     * Binds the views and sets up scroll and pull-to-refresh behaviour; PADDING is widened first
     * so later size calculations use the larger inset.
     */
    @Override
    public void initView(@NonNull View v) {

        if (GlobalParams.isLocked) {
            PADDING = DensityUtil.dipToPx(24);
        }

        // Scroll depth at which the bottom strip starts to appear, 5/12 of the display height; for
        // a 2400 px display that is 1000 px.
        float threshold = DensityUtil.getDisplayHeight(getContext()) * (5f / 12);
        ButterKnife.bind(this, v);
        mScContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title collapses at the top and expands only when scrolling down past the touch
                // slop, so small jitters near the top do not flip it.
                if (scrollY <= 0) {
                    mTitleLayout.collapse();
                } else if (scrollY >= ViewConfiguration.get(getContext()).getScaledTouchSlop() && scrollY > oldScrollY) {
                    mTitleLayout.expand();
                }
                // Only the strip tagged true by createBottomBannerView fades with scrolling.
                if (mRLTmkBottomGuide != null) {
                    Object tag = mRLTmkBottomGuide.getTag();
                    if (tag != null && (boolean) tag) {
                        // Fades in over 100 px past the threshold: with threshold 1000, scrollY
                        // 1050 gives 0.5 and 1100 gives 1. Above the threshold alpha is never
                        // negative, so the strip is clickable there; below the threshold it is
                        // not.
                        float alpha = (scrollY - threshold) / 100;
                        mRLTmkBottomGuide.setAlpha(alpha);
                        mRLTmkBottomGuide.setClickable(alpha >= 0);
                    }
                }
            }
        });
        // Pull-to-refresh restarts the chain at the course data, not at the banner, so the top
        // banner and float window are not reloaded.
        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mEcvm.loadExpClass();
                mIsContentFirstView = true;
                mIsBottomFirstView = true;
            }
        });
        mPtrLayout.setPullRefreshEnabled(true);

    }

    /**
     * Gives a view's HOME_TITLE_ID child a 30dp top margin if it is the first content view since
     * the last refresh and 50dp otherwise, then appends the view. The flag is cleared even when
     * the view has no title.
     */
    private void addContentView(View view) {
        View titleView = view.findViewById(R.id.HOME_TITLE_ID);
        if (titleView != null) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = DensityUtil.dipToPx(mIsContentFirstView ? 30f : 50f);
            }
            titleView.setLayoutParams(layoutParams);
        }
        mIsContentFirstView = false;
        mLayoutContent.addView(view);

    }

    /**
     * Same as addContentView for the bottom container, but the first title gets no top margin and
     * later ones get 50dp.
     */
    private void addBottomView(View view) {
        View titleView = view.findViewById(R.id.HOME_TITLE_ID);
        if (titleView != null) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = DensityUtil.dipToPx(mIsBottomFirstView ? 0f : 50f);
            }
            titleView.setLayoutParams(layoutParams);
        }
        mIsBottomFirstView = false;
        mLayoutBottom.addView(view);
    }

    /**
     * Dispatches each child item by classItemId to its builder, in list order, so the order of
     * items sets the order of views. Each id is cast to a fixed subclass, and ids not listed are
     * skipped. Afterwards it handles the entries that depend on which kinds were present.
     */
    private void handleCourseInfo(ExpClassBean bean) {

        boolean exsitStudy = false;
        boolean exsitEventActivity = false;
        boolean exsitUnApoint = false;

        // A null child list counts as empty, so only the fallback steps after the loop run.
        int size = (bean.childBeans == null) ? 0 : bean.childBeans.size();
        for (int i = 0; i < size; i++) {
            ExpClassBean item = bean.childBeans.get(i);

            // Ids 4/5 share the level view, 13/14 the unstarted view and 17/21 the after-class
            // view; id 15 needs an unstarted view built earlier for its appoint id.
            switch (item.classItemId) {
                case 4:
                case 5: // 等级
                    createLevelView(item);
                    break;
                case 13:
                case 14: // 未上课
                    createUnStartCourseView((ExpClassBean.AppointInfo) item);
                    break;
                case 15: // 上课前须知
                    createBeforeNoticeView((ExpClassBean.BeforeClassNotice) item);
                    break;
                case 17:
                case 21: // 已上
                    createAfterCourseView((ExpClassBean.AfterCourseInfo) item);
                    break;
                case 1: // 未预约
                    exsitUnApoint = true;
                    createUnAppointView((ExpClassBean.UnAppoint) item);
                    break;
                case 66:
                    exsitStudy = true;
                    createStudyCenterBanner((ExpClassBean.StudyCenterBanner) item);
                    break;
                case 16:
                    exsitEventActivity = true;
                    createEventAppointView((ExpClassBean.EventAppoint) item);
                    break;
                case 65:
                    createVipEntrance((ExpClassBean.VipEntrance) item);
                    break;
            }
        }

        // 没有学习中心入口的状态
        if (!exsitStudy) {
            // Passing null hides the study-center strip.
            createStudyCenterBanner(null);
        }

        if (!exsitEventActivity) {
            // With null the container holds only the 50dp top gap, which still separates the
            // sections.
            createEventAppointView(null);
        }

        // Without an unappointed item, the tagged unappointed strip is hidden and the logo margin
        // restored. The assistant icon is shown unless the study-center strip already occupies
        // that spot.
        if (!exsitUnApoint) {
            if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {

                Object tag = mRLTmkBottomGuide.getTag();
                if (tag != null && (boolean) tag) {
                    mRLTmkBottomGuide.setVisibility(View.GONE);
                    resizeBottomTMKSize();
                }
            }
            if (mRLStudyCenterDownload.getVisibility() != View.VISIBLE) {
                mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
            }
        } else {
            // With an unappointed item the assistant icon is always hidden.
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }
    }

    // 创建banner视图
    private void createTopBannerView(ExpClassBanner.BannerModule bannerModule) {

        // An absent or empty module leaves any existing banner as it is.
        if (bannerModule == null || CollectionUtils.isEmpty(bannerModule.banners)) {
            return;
        }

        // Only the first non-empty module builds the banner; later calls keep the existing view
        // and its items.
        if (mBannerView == null) {
            mBannerView = new CourseBannerView(getActivity());
            // Design size 375x190, passed to the banner so it can scale to that aspect ratio.
            mBannerView.setBannerSize(375, 190);
            mBannerView.setBannerRadius(0);
            mBannerView.setIndicBottom(DensityUtil.dipToPx(10));
            mBannerView.setmIsExp(true);
            List<AutoScrollViewBanner.BannerItem2> beanList = new ArrayList<>(bannerModule.banners.size());
            beanList.addAll(bannerModule.banners);
            mBannerView.setItemList(beanList);
            mLayoutTop.addView(mBannerView);
        }
    }


    // 右侧悬浮窗
    private void createFloatWindow(ExpClassBanner.FloatingWindowModule floatWindow) {


        // Shown only when swtich is 1 and a picture URL is present; otherwise the icon is hidden.
        if (floatWindow != null && floatWindow.swtich == 1 && !TextUtils.isEmpty(floatWindow.pic)) {

            ImageLoader2.loadImageWithPlaceholder(AppDeviceInfo.getAppContext(), floatWindow.pic, mApplyForWeChatAssistant, R.drawable.gif_down_task);

            final Context appContext = AppDeviceInfo.getAppContext();
            mApplyForWeChatAssistant.setOnClickListener(view -> {

                // jumpType 2 opens a web page and 3 a mini program; any other value only sends the
                // click report below.
                int jumpType = floatWindow.jumpType;
                if (jumpType == 2) {
                    PageRouterUtil.openWebPage(requireActivity(), floatWindow.jumpUrl, null);
                } else if (jumpType == 3) {
                    AdRouter.openMiniProgram(floatWindow.miniAppId, floatWindow.miniAppPath);
                }

                // 埋点上报
                DataCollect.onPvEvent(appContext, "CK_training_camp", new Pair<>("template_id", floatWindow.templateId));
            });
        } else {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }
    }


    // 体验课等级弹框
    private void createLevelView(ExpClassBean bean) {

        // The level view is built once and reused across rebuilds.
        if (bean == null) {
            return;
        }

        if (mLevelView == null) {
            mLevelView = new ExpLevelViewV2(getContext());
        }
        // The same instance is reused after removeAllViews, so it goes through
        // ViewUtils.moveViewToGroup before being added again.
        ViewUtils.moveViewToGroup(mLevelView, null, null);
        addContentView(mLevelView);
        mLevelView.setData(bean);
    }

    // 上课前须知
    private void createBeforeNoticeView(ExpClassBean.BeforeClassNotice bean) {

        // Skipped until an unstarted view exists. That view is kept across rebuilds, so on later
        // loads the appoint id can come from an earlier course item.
        if (expCourseUnStartView == null) {
            return;
        }

        if (mBnView == null) {
            mBnView = new BeforeNoticeView(getActivity());
            mBnView.setCallback(item -> {
                PageRouterUtil.openVideoActivity(getActivity(), item.videoUrl, item.name);
            });
        }
        mBnView.setAppointId(expCourseUnStartView.getAppointId());
        ViewUtils.moveViewToGroup(mBnView, null, null);
        addContentView(mBnView);
        mBnView.setData(bean);
    }


    /**
     * 未上课
     *
     * @param bean 课程信息
     */
    private void createUnStartCourseView(ExpClassBean.AppointInfo bean) {

        // Null is ignored and leaves the previously built view unattached.
        if (bean == null) {
            return;
        }

        // Built once; each call sets new data before the view is re-added.
        if (expCourseUnStartView == null) {
            expCourseUnStartView = new ExpCourseUnStartViewV2(getContext());
        }

        expCourseUnStartView.setData(bean);
        ViewUtils.moveViewToGroup(expCourseUnStartView, null, null);
        addContentView(expCourseUnStartView);
    }


    // 创建直播课程信息试图
    private void createAppointInfoView(ExpClassBean.AppointInfo bean, boolean canShowBadDeviceHint) {

        // Built once and reused; canShowBadDeviceHint is passed straight through to bindData.
        if (mAppointInfoView == null) {
            mAppointInfoView = new ExpCourseInfoView(getContext());
        }

        ViewUtils.moveViewToGroup(mAppointInfoView, null, null);
        addContentView(mAppointInfoView);
        mAppointInfoView.bindData(bean, canShowBadDeviceHint);
    }

    private void createAfterCourseView(ExpClassBean.AfterCourseInfo bean) {

        if (bean == null) {
            return;
        }

        // With no appointment entries nothing is added, and the view from an earlier load stays
        // detached.
        if (bean.appointInfos == null || bean.appointInfos.size() == 0) {
            return;
        }

        if (expCourseAfterView == null) {
            expCourseAfterView = new ExpCourseAfterViewV2(getContext());
        }
        ViewUtils.moveViewToGroup(expCourseAfterView, null, null);
        expCourseAfterView.setData(bean);
        addContentView(expCourseAfterView);
    }


    // after module
    private void handleAfterClass(ExpClassBean.AfterCourseInfo bean, boolean canShowBadDeviceHint) {

        // Same reuse pattern as the other child views, using the older ExpCourseAfterView.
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


    // 未约课
    private void createUnAppointView(ExpClassBean.UnAppoint bean) {


        if (bean == null) {
            return;
        }

        // Stored before any other step so click handlers and createBottomBannerView see the
        // current bean.
        mUnAppointBean = bean;
        // While no view exists and mTMKWeChatBean.rcvCourseByWX is 1, every rebuild opens the mini
        // program again instead of building the view. Once the view is built, later calls only
        // rebind it.
        if (mUnAppointExtView == null) {

            if (mTMKWeChatBean != null && mTMKWeChatBean.rcvCourseByWX == 1) {
                openWeChatMiniProgram();
            } else {
                mUnAppointExtView = new UnAppointExtViewV2(getActivity());
                mUnAppointExtView.setCallback(appoint -> {

                    // Ignores rapid repeated taps so only one dialog or switch request starts.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }

                    // With WeChat data a HOME_EXP guide dialog is tried first, falling back to the
                    // switch request when the factory returns null. A content click posts 2021,
                    // which hides the bottom strip.
                    if (mTMKWeChatBean != null) {
                        TMKWeChatGuideDialog tmkWeChatGuideDialog = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP);
                        if (tmkWeChatGuideDialog == null) {
                            // 如果弹框不可用，通过端内规则弹出
                            trialCourseSwitch(mUnAppointBean);
                        } else {
                            tmkWeChatGuideDialog.setOnContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                                @Override
                                public void onContentClick() {
                                    EventBus.getDefault().post(new TalkClassEvent(2021));
                                }
                            });
                            tmkWeChatGuideDialog.show();
                        }
                    } else {
                        trialCourseSwitch(mUnAppointBean);
                    }
                });
            }
        }

        // 通过小程序约课时没有未预约视图
        if (mUnAppointExtView != null) {
            // Only the in-app path has a view to add; the mini-program path has none.
            ViewUtils.moveViewToGroup(mUnAppointExtView, null, null);
            addContentView(mUnAppointExtView);
            mUnAppointExtView.setData(bean);
        }
        // Runs after the view step on every call; it does nothing if the strip is already visible
        // or owned by the WeChat variant.
        createBottomBannerView();
    }


    // 远程模块
    private void createModuleView(ExpClassModuleBean bean) {

        // Stops when the fragment has no context, since every module view is created from it.
        if (getContext() == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        // Discount comes first, then the configured open-class module, then the remaining modules
        // in list order.
        if (bean.moduleNewUserDiscountV2 != null) {
            createNewUserDiscountView(bean.moduleNewUserDiscountV2);
        }

        // 远程配置
        if (bean.moduleOpenClassV2 != null) {
            // A new ConfigModuleViewV2 is created per module on every load, because the bottom
            // container was cleared before this call.
            ConfigModuleViewV2 configView = new ConfigModuleViewV2(getContext());
            configView.setData(bean.moduleOpenClassV2);
            addBottomView(configView);
        }


        // Stops here when there are no extra modules; the discount and open-class views are
        // already added.
        List<ExpClassModuleBean.ModuleElseModuleV2> elseModules = bean.moduleElseModuleV2s;
        if (elseModules == null || elseModules.size() == 0) {
            return;
        }


        ConfigModuleViewV2 mCfmV2;
        for (ExpClassModuleBean.ModuleElseModuleV2 v2 : bean.moduleElseModuleV2s) {

            // Null entries are skipped without breaking the sequence.
            if (v2 == null) {
                continue;
            }

            mCfmV2 = new ConfigModuleViewV2(getContext());
            mCfmV2.setData(v2);
            addBottomView(mCfmV2);
        }
    }

    /**
     * Only the first sub-item is shown. Width is the screen minus both insets and height keeps a
     * 343:107 ratio; a 1080 px screen with PADDING 48 gives width 984 and height 306 (984*107/343
     * = 306.96, truncated).
     */
    private void createNewUserDiscountView(ExpClassModuleBean.ModuleNewUserDiscountV2 bean) {

        if (bean == null || CollectionUtils.isEmpty(bean.moduleElseModuleSubV2s)) {
            return;
        }

        final ExpClassModuleBean.ModuleElseModuleSubV2 discountBean = bean.moduleElseModuleSubV2s.get(0);

        if (discountBean == null) {
            return;
        }

        // 创建视图
        int width = DensityUtil.getScreenWidth(getContext()) - PADDING * 2;
        int height = (int) (width * 107f / 343);

        mIVNewUserDiscount = new WebImageView(getContext());
        // The placeholder background and the image variant from getImg both depend on
        // GlobalParams.isLocked.
        mIVNewUserDiscount.setBackgroundResource(GlobalParams.isLocked ? R.drawable.course_item_default_bg_pad : R.drawable.course_item_default_bg);
        mIVNewUserDiscount.setRadius(DensityUtil.dipToPx(16));
        mIVNewUserDiscount.setShapeType(0);
        mIVNewUserDiscount.displayImage2(discountBean.getImg(GlobalParams.isLocked), 0);

        LinearLayout.LayoutParams vipEntranceParams = new LinearLayout.LayoutParams(width, height);
        vipEntranceParams.gravity = Gravity.CENTER;
        mIVNewUserDiscount.setLayoutParams(vipEntranceParams);
        addBottomView(mIVNewUserDiscount);

        mIVNewUserDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens the URL as a web page with share params and type "2" plays a
                // video, using url when videoUrl is empty. Other types do nothing on click.
                if ("1".equals(discountBean.type)) {
                    H5Params h5Params = new H5Params();
                    h5Params.url = discountBean.url;
                    h5Params.addShareParamOnEntry = true;
                    PageRouterUtil.openWebPage(getContext(), h5Params);
                } else if ("2".equals(discountBean.type)) {
                    PageRouterUtil.openVideoActivity(getContext(), TextUtils.isEmpty(discountBean.videoUrl) ? discountBean.url : discountBean.videoUrl, discountBean.title);
                }
            }
        });
    }

    // VIP会员入口
    private void createVipEntrance(final ExpClassBean.VipEntrance vipEntrance) {

        // Null is ignored and nothing is added.
        if (vipEntrance == null) {
            return;
        }

        // The top padding is decided only when the container is first built: doubled if the
        // content list was empty then, single otherwise.
        if (flVipEntrance == null) {
            flVipEntrance = new FrameLayout(mCtx);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFF4F4F4);
            background.setCornerRadius(PADDING);
            flVipEntrance.setBackground(background);


            // 如果是第一个，顶部间距加倍
            if (mLayoutContent.getChildCount() == 0) {
                flVipEntrance.setPaddingRelative(PADDING, 2 * PADDING, PADDING, 0);
            } else {
                flVipEntrance.setPaddingRelative(PADDING, PADDING, PADDING, 0);
            }

            WebImageView vipEntranceView = new WebImageView(mCtx);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            flVipEntrance.addView(vipEntranceView, params);
        }
        // The image is always the container's first and only child, added when the container was
        // built.
        WebImageView vipEntranceView = (WebImageView) flVipEntrance.getChildAt(0);
        vipEntranceView.displayImage2(vipEntrance.image, R.drawable.icon_vip_entrance);
        vipEntranceView.setOnClickListener(v -> {

            // The click is reported every time; a page opens only when one is configured.
            DataCollect.onClickEvent(mCtx, "CK_HYK_shouye_rukou");

            if (!TextUtils.isEmpty(vipEntrance.page)) {
                PageRouterUtil.openWebPage(mCtx, vipEntrance.page, null);
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutContent.addView(flVipEntrance, params);
    }

    // 在线学中心banner
    private void createStudyCenterBanner(ExpClassBean.StudyCenterBanner bean) {

        // Show count is kept per GlobalParams.lastMessage and the strip stops appearing after 5
        // counted shows. For example, stored 4 shows it and stores 5, and the next launch hides
        // it. A null bean or a set isCameraOn hides it too.
        int showTimes = SpUtil.getInt("key_study_center_show_times" + GlobalParams.lastMessage);
        if (bean == null || GlobalParams.isCameraOn || showTimes >= 5) {
            mRLStudyCenterDownload.setVisibility(View.GONE);
            return;
        }

        // 本次启动首次展示时计数
        if (!GlobalParams.isMute) {
            // GlobalParams.isMute is set after counting, so later rebuilds do not add to the count
            // while it stays set.
            SpUtil.putInt("key_study_center_show_times" + GlobalParams.lastMessage, showTimes + 1);
            GlobalParams.isMute = true;
        }

        mRLStudyCenterDownload.setVisibility(View.VISIBLE);
        // The study-center strip and the assistant icon are not shown together; the strip wins.
        if (mApplyForWeChatAssistant.getVisibility() == View.VISIBLE) {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }
        // Picks one of four images from large screen vs phone and bought vs free.
        if (DensityUtil.isLargeScreen(getContext())) {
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
        // Closing also sets GlobalParams.isCameraOn, so later rebuilds keep the strip hidden.
        mBtnStudyCenterDownloadClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRLStudyCenterDownload.setVisibility(View.GONE);
                StudyCenterRouter.reportDownloadClose();
                GlobalParams.isCameraOn = true;
            }
        });

        mRLStudyCenterDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subType 1 opens the study center at the bean's URL; any other value opens the
                // download page. The click is reported either way.
                if (bean.subType == 1) {
                    StudyCenterRouter.openStudyCenter(getActivity(), bean.url);
                } else {
                    FileUriUtils.openDownloadPage(getContext());
                }

                StudyCenterRouter.reportDownloadClick();
            }
        });
    }

    //体验课底部内容
    private void createBottomBannerView() {

        // A WeChat bean with a position means showTMKBottomFloatFrame owns the strip, so this
        // variant is not built.
        if (mTMKWeChatBean != null) {

            if (mTMKWeChatBean.position != null) {
                return;
            }
        }

        // An already visible strip is left as it is, so neither variant replaces the other.
        if (mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
            return;
        }

        if (mUnAppointBean == null) {
            return;
        }
        // Needs at least one bottom item; only the first one is used.
        if (mUnAppointBean.unAppointBottomInfo == null || CollectionUtils.isEmpty(mUnAppointBean.unAppointBottomInfo.items)) {
            return;
        }
        String bottomImg = "";
        ExpClassBean.UnAppointBottomInfoItem unAppointBottomInfoItem = mUnAppointBean.unAppointBottomInfo.items.get(0);
        if (unAppointBottomInfoItem != null) {
            // When GlobalParams.isLocked is set the picIpad image is preferred, falling back to
            // pic when it is empty.
            if (GlobalParams.isLocked) {
                if (TextUtils.isEmpty(unAppointBottomInfoItem.picIpad)) {
                    bottomImg = unAppointBottomInfoItem.pic;
                } else {
                    bottomImg = unAppointBottomInfoItem.picIpad;
                }
            } else {
                bottomImg = unAppointBottomInfoItem.pic;
            }
        }
        // Size is fixed before the tag marks the strip as the scroll-faded variant that
        // handleCourseInfo and the scroll listener act on.
        mRLTmkBottomGuide.setVisibility(View.VISIBLE);
        resizeBottomTMKSize();
        mRLTmkBottomGuide.setTag(true);
        ImageLoader.getInstance().displayImage(bottomImg, mIVTmkBottomGuide, null, false);
        mBtnTmkBottomGuideClose.setVisibility(View.INVISIBLE);
        mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time so the latest unappointed bean is used.
                if (mUnAppointBean == null) {
                    return;
                }
                trialCourseSwitch(mUnAppointBean);
            }
        });

        // Starts fully transparent; the scroll listener raises alpha once the scroll passes the
        // threshold.
        mRLTmkBottomGuide.setAlpha(0);
    }

    /**
     * Builds the event container only when the field is null, which happens after each course-data
     * load. It always has a 50dp top gap; the ad image, its click and a matching bottom gap are
     * added only when a bean is given.
     */
    private void createEventAppointView(ExpClassBean.EventAppoint bean) {

        if (mLLEventAppointView == null) {

            mLLEventAppointView = new LinearLayout(getContext());
            mLLEventAppointView.setOrientation(LinearLayout.VERTICAL);

            mLLEventAppointView.setBackgroundColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mLLEventAppointView.setLayoutParams(llParams);

            // 上间距
            View topGap = new View(getContext());
            topGap.setBackgroundResource(R.drawable.bg_f4f_2_fff);
            LinearLayout.LayoutParams ghParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(50));
            topGap.setLayoutParams(ghParams);
            mLLEventAppointView.addView(topGap);

            if (bean != null) {
                // 广告
                int width = DensityUtil.getScreenWidth(getContext()) - PADDING * 2;
                int height = (int) (107f * width / 343);

                WebImageView wiv = new WebImageView(getContext());
                wiv.setRadius(DensityUtil.dipToPx(16));
                wiv.setShapeType(0);
                wiv.displayImageWithError(bean.img, R.drawable.bg_test_course_unappoint, R.drawable.bg_test_course_unappoint);

                LinearLayout.LayoutParams eaParams = new LinearLayout.LayoutParams(width, height);

                eaParams.gravity = Gravity.CENTER;
                wiv.setLayoutParams(eaParams);

                mLLEventAppointView.addView(wiv);

                mLLEventAppointView.setOnClickListener(v -> {
                    H5Params h5Params = new H5Params();
                    h5Params.url = bean.url;
                    // Unlike the discount page, this one opens without share params.
                    h5Params.addShareParamOnEntry = false;
                    PageRouterUtil.openWebPage(getActivity(), h5Params);
                });

                // 下间距
                View bottomGap = new View(getContext());
                bottomGap.setBackgroundColor(Color.parseColor("#ffffff"));
                // Reuses the top gap's 50dp layout params, so both gaps have the same height.
                bottomGap.setLayoutParams(ghParams);
                mLLEventAppointView.addView(bottomGap);
            }
        }

        // Re-added on each call with the same view treatment as the other reused views.
        ViewUtils.moveViewToGroup(mLLEventAppointView, null, null);
        addContentView(mLLEventAppointView);
    }

    /**
     * Shows the WeChat variant of the bottom strip. It needs position, miniInfo, bottomImg and
     * bottomUrl to be present, and returns with no change otherwise. It does not set the strip's
     * tag itself.
     */
    private void showTMKBottomFloatFrame(TMKWeChatBean wechatBean) {

        if (wechatBean == null || wechatBean.position == null || wechatBean.miniInfo == null ||
                TextUtils.isEmpty(wechatBean.position.bottomImg) || TextUtils.isEmpty(wechatBean.position.bottomUrl)) {
            return;
        }

        mRLTmkBottomGuide.setVisibility(View.VISIBLE);
        resizeBottomTMKSize();
        ImageLoader.getInstance().displayImage(wechatBean.position.bottomImg, mIVTmkBottomGuide, null, false);
        // Hiding the strip also restores the logo's default bottom margin.
        mBtnTmkBottomGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
                resizeBottomTMKSize();
            }
        });
        mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttled like the other dialog entry; when the factory returns null the tap
                // does nothing, with no fallback.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                TMKWeChatGuideDialog tmkWeChatGuideDialog = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM);
                if (tmkWeChatGuideDialog == null) {
                    return;
                }
                tmkWeChatGuideDialog.setOnContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                    @Override
                    public void onContentClick() {
                        EventBus.getDefault().post(new TalkClassEvent(2021));
                    }
                });
                tmkWeChatGuideDialog.show();
            }
        });
    }

    /**
     * The layout params must be LinearLayout params for the logo and RelativeLayout params for the
     * strip image, or the casts fail. When the strip is GONE the logo sits 53dp up. Otherwise the
     * image is sized to screen width minus both insets, with height at 0.3148688 of the width, and
     * the logo is lifted by that height. A 984 px width gives 309 px (309.83 truncated).
     */
    private void resizeBottomTMKSize() {
        if (mRLTmkBottomGuide.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIVBottomLogo.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dipToPx(53);
            mIVBottomLogo.setLayoutParams(layoutParams);
        } else {


            int width = DensityUtil.getScreenWidth(getContext()) - PADDING * 2;
            int height = (int) (width * 0.3148688f);

            RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) mIVTmkBottomGuide.getLayoutParams();
            ivParams.setMarginStart(PADDING);
            ivParams.setMarginEnd(PADDING);
            ivParams.width = width;
            ivParams.height = height;
            mIVTmkBottomGuide.setLayoutParams(ivParams);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIVBottomLogo.getLayoutParams();
            layoutParams.bottomMargin = height;

            mIVBottomLogo.setLayoutParams(layoutParams);
        }

    }


    //接收系统消息
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void innerMsgEvent(ShowFlag event) {
        // Sticky events can arrive as soon as the fragment registers, so the banner and title may
        // not exist yet; each is checked for null before use.
        if (mBannerView != null) {
            mBannerView.setMsgDotVisible(event.show);
        }
        if (mTitleLayout == null) {
            return;
        }

        mTitleLayout.setRedDotVisible(event.show);
    }


    /**
     * Intentionally empty; loading starts from the 2020 event and from refresh, so onRetry does
     * nothing beyond the base class.
     */
    @Override
    public void loadData() {
    }

    /**
     * Returns false because this class registers and unregisters EventBus itself in initParam and
     * onDestroy.
     */
    @Override
    public boolean needEventBus() {
        return false;
    }

    /**
     * Drops the dialog factory and unregisters, matching the registration in initParam.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mTMKWeChatGuideHelper = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    public void onStartRefresh() {

    }

    @Override
    public void onStopRefresh() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTMKWeChatEvent(TalkClassEvent event) {
        // 2020 shows loading and starts the chain at loadBanner even if the payload is missing or
        // failed. Only a successful FastBaseResp stores the WeChat bean, builds the dialog factory
        // once, and tries the WeChat bottom strip. Being sticky, the last 2020 event is replayed
        // on registration.
        if (event.cmd == 2020) {
            showPageLoading();
            mEcvm.loadBanner();
            if (event.data == null) {
                return;
            }
            FastBaseResp resp = (FastBaseResp) event.data;
            if (resp == null || !resp.isSuccessful()) {
                return;
            }
            mTMKWeChatBean = (TMKWeChatBean) resp.res;
            if (mTMKWeChatGuideHelper == null) {
                mTMKWeChatGuideHelper = new TMKWeChatGuideDialogFactory(getActivity(), mTMKWeChatBean);
            }
            showTMKBottomFloatFrame(mTMKWeChatBean);
        } else if (event.cmd == 2021) {
            // 2021, posted when a guide dialog's content is clicked, hides whichever strip variant
            // is visible and restores the logo margin.
            if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
                resizeBottomTMKSize();
            }
        } else if (event.cmd == 2022) {
            // 2022 taps the visible strip from outside, running its click handler.
            if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                mRLTmkBottomGuide.performClick();
            }
        }
    }

    /**
     * Same as pull-to-refresh: reloads from the course data and resets both first-view flags.
     */
    @Override
    public void refresh() {
        mEcvm.loadExpClass();
        mIsContentFirstView = true;
        mIsBottomFirstView = true;
    }

    /**
     * 设置主页面的接口
     */
    public void setHost(CourseTabFragment host) {
        // A null host is ignored, keeping any earlier callback.
        if (host != null) mCallback = host;
    }


    // 打开微信小程序体验课预约
    private void openWeChatMiniProgram() {
        // Without WeChat installed a toast is shown and nothing is sent. Callers only reach this
        // with mTMKWeChatBean set, and its miniInfo must also be present.
        if (!WeChatAuthHelper.getInstance().isInstalled()) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("share_wechat_install_tips"));
            return;
        }

        ShareHelper.registerWeChat(getContext());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mTMKWeChatBean.miniInfo.wxMiniAppId;
        req.path = mTMKWeChatBean.miniInfo.H5Url;
        // 0 is the WeChat SDK's release mini-program type.
        req.miniprogramType = 0;
        ShareHelper.wxApi.sendReq(req);
    }

    private void trialCourseSwitch(ExpClassBean.UnAppoint bean) {
        // Sends the unappointed bean's button URL to the view model; where to go is decided in the
        // userTryCourseSwitch observer.
        mTcvm.loadSwitch(bean.btnUrl);
    }
}
