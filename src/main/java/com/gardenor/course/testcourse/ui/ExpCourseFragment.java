/*
 * Builds the trial-course home page from LiveData in two view models and fills three stacked
 * containers: a top area of banners and a shortcut row, a middle column of course cards, and a
 * bottom list of configurable modules. Loads chain through the observers. A banner emission
 * requests the modules and the elf info, a module emission calls queryData, and queryData requests
 * the course data that the pull-to-refresh waits for. Course card views are cached in fields and
 * added back on each emission. Several methods write the floating assistant image's visibility, so
 * the last one to run decides. EventBus carries the WeChat guide data, the red-dot flag and tab
 * config refreshes, and the fragment stays registered from initParam to onDestroy.
 */
package com.gardenor.course.testcourse.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.appstub.course.interfaces.Refreshable;
import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.bean.calendar.SystemCalendarEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.helper.WeChatAuthHelper;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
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
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.bean.NotifyModule;
import com.gardenor.course.schedule.guideview.AiClassGuide;
import com.gardenor.course.schedule.ui.CourseTabFragment;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialog;
import com.gardenor.course.testcourse.dialog.TMKWeChatGuideDialogFactory;
import com.gardenor.course.testcourse.view.BeforeNoticeView;
import com.gardenor.course.testcourse.view.ConfigModuleView;
import com.gardenor.course.testcourse.view.ExpCourseAfterView;
import com.gardenor.course.testcourse.view.ExpCourseInfoView;
import com.gardenor.course.testcourse.view.ExpLevelView;
import com.gardenor.course.testcourse.view.ExpYaSiView;
import com.gardenor.course.testcourse.view.UnAppointExtView;
import com.gardenor.course.testcourse.viewmodel.TestCourseViewModel;
import com.gardenor.course.testcourse.viewmodel.UserTryCourseViewModel;
import com.gardenor.course.view.ZenbeZaView;
import com.gardenor.course.view.SwiperLayout;
import com.gardenor.course.view.TitleLayout;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.analytics.MobclickAgent;

import app.navigation.AdRouter;
import app.navigation.StudyCenterRouter;
import app.notification.NotificationEnableDialog;
import app.recommend.StartDoneCallback;
import notification.NotificationSettings;
import showflag.ShowFlag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 说明: 体验课首页
 */
@NBSInstrumented
public class ExpCourseFragment extends AbsLifecycleFragment implements Refreshable {

    /**
     * Scroll container; its scroll offset decides whether the title bar is collapsed or expanded.
     */
    @BindView(R2.id.sc_content)
    NestedScrollView mScContent;

    /**
     * Top area for the ad banner and the shortcut row; each non-null banner emission empties it
     * and then refills it.
     */
    @BindView(R2.id.layout_top)
    LinearLayout mLayoutTop;

    /**
     * Column for the course cards; each non-null expClass emission empties it before
     * handleCourseInfo adds the cards back in list order.
     */
    @BindView(R2.id.layout_content)
    LinearLayout mLayoutContent;

    @BindView(R2.id.title)
    TitleLayout mTitleLayout;

    /**
     * Bottom area for the configurable modules; it is cleared only when a non-empty module list
     * arrives.
     */
    @BindView(R2.id.layout_bottom)
    LinearLayout mLayoutBottom;

    /**
     * Pull-to-refresh wrapper; the expClass observer calls refreshComplete on it, including when
     * the data is null.
     */
    @BindView(R2.id.fragment_exp_ptr_frame)
    PtrClassicFrameLayout mPtrLayout;

    /**
     * Floating assistant image. createFloatWindow, handleCourseInfo, createStudyCenterBanner and
     * the wxAssist observer all write its visibility.
     */
    @BindView(R2.id.iv_apply_for_we_chat_assistant)
    ImageView mApplyForWeChatAssistant;
    /**
     * Created once with fixed margins and a placeholder; later emissions only rebind its click
     * handler and image.
     */
    private ImageView mIvEventAppointView;

    private TextView mTvReport;

    private UnAppointExtView mUnAppointExtView;

    private ExpCourseInfoView mAppointInfoView;

    /**
     * Unlike the other card views, this one is built anew on every call, because the subclass
     * depends on the data.
     */
    private ExpLevelView mLevelView;

    private ExpCourseAfterView mAfterClassView;

    private ZenbeZaView mZenbeZaView;

    private BeforeNoticeView mBnView;

    /**
     * CourseBannerView instances are created per banner emission in createBannerView and added
     * straight to the top area.
     */
    private CourseBannerView mBannerView;
    private SwiperLayout mSwiperLayout;
    private View mVajraRecyclerView;
    /**
     * Both view models are created in initParam, before any observer is attached.
     */
    private UserTryCourseViewModel mTcvm;
    private TestCourseViewModel mEcvm;

    @BindView(R2.id.iv_elf_system)
    ImageView mIvElfSystem;

    /**
     * Built once, with a rounded grey background and a single WebImageView child at index 0 that
     * createVipEntrance looks up again.
     */
    private FrameLayout flVipEntrance;

    /**
     * Study-center download banner; it is shown only by createStudyCenterBanner and hidden by its
     * close button or by the show-count rules.
     */
    @BindView(R2.id.rl_study_center_download)
    RelativeLayout mRLStudyCenterDownload;

    @BindView(R2.id.btn_study_center_download_close)
    Button mBtnStudyCenterDownloadClose;

    @BindView(R2.id.iv_study_center_download)
    ImageView mIVStudyCenterDownload;

    /**
     * Bottom WeChat guide strip; showTMKBottomFloatFrame shows it and a TalkClassEvent with cmd
     * 2021 hides it.
     */
    @BindView(R2.id.rl_tmk_bottom_guide)
    RelativeLayout mRLTmkBottomGuide;

    @BindView(R2.id.iv_tmk_bottom_guide)
    ImageView mIVTmkBottomGuide;

    @BindView(R2.id.btn_tmk_bottom_guide_close)
    Button mBtnTmkBottomGuideClose;

    /**
     * Built from the first successful 2020 event and kept afterwards, even when later events
     * replace mTMKWeChatBean; onDestroy sets it to null.
     */
    private TMKWeChatGuideDialogFactory mTMKWeChatGuideHelper;
    /**
     * Null until a successful 2020 event arrives. While it is null, the unappoint card click takes
     * the plain trial-course switch path.
     */
    private TMKWeChatBean mTMKWeChatBean;

    /**
     * Host notified once per expClass emission, whether or not the data is null.
     */
    private StartDoneCallback mCallback;

    /**
     * Kept between resumes so an already visible dialog is not shown a second time.
     */
    private NotificationEnableDialog mEnableNotificationDialog;

    /**
     * The refresh hooks do no work here; the pull-to-refresh listener and the expClass observer
     * drive loading and the spinner.
     */
    @Override
    public void onStartRefresh() {

    }

    @Override
    public void onStopRefresh() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_exp;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // The view models must exist before the observers below subscribe to their LiveData.
        mTcvm = createStateful(UserTryCourseViewModel.class);
        mEcvm = createStateful(TestCourseViewModel.class);
        // Registered here and unregistered in onDestroy. Sticky ShowFlag and TalkClassEvent posts
        // made earlier are delivered at this point.
        EventBus.getDefault().register(this);

        // Module and elf loads are requested before the null check, so even a null banner keeps
        // the chain going toward the course data.
        mEcvm.banner.observe(this, bannerData -> {
            mEcvm.loadExpClassModule();
            mEcvm.loadElfInfo();
            if (bannerData == null) {
                return;
            }
            mTitleLayout.setTitle(bannerData.title);
            // Cleared first so repeated emissions do not stack banners; the banner view and then
            // the shortcut row are added in that order.
            mLayoutTop.removeAllViews();
            if (bannerData.topBannerList != null) {
                createBannerView(bannerData.topBannerList.banners);
            }
            if (bannerData.teaContactInfo != null) {
                // Stored in a global so code outside this fragment can read the teacher-contact
                // jump URL.
                GlobalParams.teaContactJumpUrl = bannerData.teaContactInfo.jumpUrl;
            }

            createFloatWindow(bannerData.floatWindow);
            createElfWindow(bannerData.homepageTopFloatWin);
            createVajraView(bannerData.moudleAdList);
        });

        mEcvm.expClass.observe(this, data -> {
            // Ends the pull-to-refresh and notifies the host before the null check, so a failed
            // load still stops the spinner.
            mPtrLayout.refreshComplete();
            if (mCallback != null) {
                mCallback.onDone();
            }
            if (data == null) {
                return;
            }

            // Course views are cached in fields and added back on every emission. The content
            // layout is emptied first, so the views appear in the order of data.childBeans and never
            // twice.
            mLayoutContent.removeAllViews();
            handleCourseInfo(data);

            // The guide is wanted only when the static extra bean exists and its firstTipsRead is
            // 0; for example, firstTipsRead 1 means no guide.
            boolean showAiGuide = ExpClassBean.mAiExtraBean != null && ExpClassBean.mAiExtraBean.firstTipsRead == 0;
            LogUtil.logFileOnly("ExpCourseFragment", "mExpClassData needAShowAiGuide:" + showAiGuide + ", extra data:" + ExpClassBean.mAiExtraBean);

            // mAppointInfoView is cached, so it may be left over from an earlier emission that had
            // an appointment card.
            if (showAiGuide && mAppointInfoView != null) {
                new AiClassGuide(mCtx).setAiExtraBean(ExpClassBean.mAiExtraBean);
                mAppointInfoView.post(() -> {
                    int lastError = GlobalParams.lastError;
                });
            }
        });

        mEcvm.expClassModule.observe(this, data -> {
            // Calling queryData here makes every module emission request the course data again,
            // after banner → module.
            queryData();
            if (data == null) {
                return;
            }

            createModuleView(data.mModules);
        });

        mEcvm.wxAssist.observe(this, data -> {
            if (mApplyForWeChatAssistant == null) {
                return;
            }
            // A true canHideAssistant hides the assistant image and a false one shows it,
            // overriding earlier writers until one of them runs again.
            boolean canHideAssistant = data.canHideAssistant();
            int visibility = canHideAssistant ? View.GONE : View.VISIBLE;
            mApplyForWeChatAssistant.setVisibility(visibility);
        });
        mEcvm.elfInfo.observe(this, data -> mTitleLayout.setElfInfo(data));

        // Answer to trialCourseSwitch. Null shows a retry toast. Bypass opens the H5 at btnUrl and
        // reports state "2". Otherwise the native custom booking page opens and state "1" is
        // reported.
        mTcvm.userTryCourseSwitch.observe(this, data -> {
            if (data == null) {
                PromptManager.showToast(getRString("net_error_again"));
                return;
            }
            if (data.getBypass()) {
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT",
                        new Pair<>("state", "2"));
                // An empty btnUrl on the bypass path counts as a failure, shown with the same
                // retry toast as a null response.
                if (TextUtils.isEmpty(data.btnUrl)) {
                    PromptManager.showToast(getRString("net_error_again"));
                    return;
                }

                H5Params params = new H5Params();
                params.url = data.btnUrl;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getActivity(), params);
                DataCollect.onPvEvent(getContext(), "PG_FREECLASS_BOOK _POP");
            } else {
                MobclickAgent.onEvent(getActivity(), "bookFT");
                MobclickAgent.onEvent(getActivity(), "V13bookFT");
                PageRouterUtil.openTestCustom(getContext());
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_APPOINTMENT",
                        new Pair<>("state", "1"));
            }
        });
    }

    @Override
    public void initView(@Nullable View v) {
        // Page view event that also reports the screen density as a string.
        DataCollect.onPvEvent(getContext(), "PG_FREEHOME", Pair.create("physics_size", "" + AppDeviceInfo.density));
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, v);
        mScContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top the title collapses. It expands only after the offset reaches the
                // touch slop while moving down. With a slop of 24 px, going from 10 to 30 expands,
                // while 10 to 20 changes nothing.
                if (scrollY <= 0) {
                    mTitleLayout.collapse();
                } else if (scrollY >= ViewConfiguration.get(getContext()).getScaledTouchSlop() && scrollY > oldScrollY) {
                    mTitleLayout.expand();
                }
            }
        });

        mPtrLayout.setOnRefreshListener(new OnPtrRefreshListener() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads only the course data and the calendar request, not the banner or
                // the modules.
                queryData();
            }
        });

        // Puts the page into the refreshing state on first view so it loads through the listener
        // above.
        mPtrLayout.autoRefresh(true);
    }

    /**
     * 体验课主页广告位
     */
    private void createBannerView(List<AdExtendBean> list) {
        // With an empty list no banner view is added; the top area was already cleared by the
        // caller.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        CourseBannerView bannerView = new CourseBannerView(getActivity());
        // The list is copied into a BannerItem2 list; addAll compiles only because AdExtendBean is
        // a BannerItem2.
        List<AutoScrollViewBanner.BannerItem2> bannerItemList = new ArrayList<>(list.size());
        bannerItemList.addAll(list);
        bannerView.setItemList(bannerItemList);
        mLayoutTop.addView(bannerView);
    }

    /**
     * 按 classItemId 创建体验课各个模块
     */
    private void handleCourseInfo(ExpClassBean data) {
        // A null child list counts as empty, which leads to hiding the study-center banner and
        // evaluating the assistant rules below.
        int size = data.childBeans == null ? 0 : data.childBeans.size();
        boolean hasStudyCenterBanner = false;
        boolean hasUnAppoint = false;
        for (int i = 0; i < size; i++) {
            ExpClassBean item = data.childBeans.get(i);
            // Each id expects its matching ExpClassBean subclass for the cast. Only id 24 checks
            // with instanceof and skips a mismatch.
            switch (item.classItemId) {
                case 1:
                    createUnAppointView((ExpClassBean.UnAppoint) item);
                    hasUnAppoint = true;
                    break;
                case 4:
                    createLevelView((ExpClassBean.Level) item);
                    break;
                case 5:
                    createReport((ExpClassBean.CreateReport) item);
                    break;
                case 13:
                // Ids 13 and 14 share the same cached appointment info view, with the bad-device
                // hint on.
                case 14:
                    createAppointInfoView((ExpClassBean.AppointInfo) item, true);
                    break;
                case 15:
                    createBeforeNoticeView((ExpClassBean.BeforeClassNotice) item);
                    break;
                case 16:
                    createEventAppointView((ExpClassBean.EventAppoint) item);
                    break;
                case 17:
                // Ids 17 and 21 share the after-class view, with the bad-device hint off.
                case 21:
                    handleAfterClass((ExpClassBean.AfterCourseInfo) item, false);
                    break;
                case 24:
                    if (item instanceof ExpClassBean.NotifyBannerBean) {
                        createMsgItemView((ExpClassBean.NotifyBannerBean) item);
                    }
                    break;
                case 31:
                    createAIView((ExpClassBean.AIParadiseBean) item);
                    break;
                case 65:
                    createVipEntrance((ExpClassBean.VipEntrance) item);
                    break;
                case 66:
                    createStudyCenterBanner((ExpClassBean.StudyCenterBanner) item);
                    hasStudyCenterBanner = true;
                    break;
                // Unknown ids add nothing, so new server types are ignored without error.
                default:
                    break;
            }
        }
        // Passing null makes createStudyCenterBanner hide the download banner when no id 66 item
        // came in.
        if (!hasStudyCenterBanner) {
            createStudyCenterBanner(null);
        }
        // Runs after the loop, so it sees the download banner visibility just set. Without an
        // unappoint card the assistant shows unless that banner is visible; with one it is hidden.
        if (!hasUnAppoint) {
            if (mRLStudyCenterDownload.getVisibility() != View.VISIBLE) {
                mApplyForWeChatAssistant.setVisibility(View.VISIBLE);
            }
        } else {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }
    }

    /**
     * 体验课信息
     */
    private void createAppointInfoView(ExpClassBean.AppointInfo data, boolean needShowBadDeviceHint) {
        // Created once and reused. moveViewToGroup runs before addView, as in the other card
        // builders.
        if (mAppointInfoView == null) {
            mAppointInfoView = new ExpCourseInfoView(getContext());
        }
        ViewUtils.moveViewToGroup(mAppointInfoView, null, null);
        mLayoutContent.addView(mAppointInfoView);
        mAppointInfoView.bindData(data, needShowBadDeviceHint);
    }

    private void createLevelView(ExpClassBean.Level data) {
        if (TextUtils.isEmpty(data.levelText)) {
            // An empty levelText picks ExpYaSiView. Both types fit the field because the
            // assignment compiles against ExpLevelView.
            mLevelView = new ExpYaSiView(getContext());
        } else {
            mLevelView = new ExpLevelView(getContext());
        }
        ViewUtils.moveViewToGroup(mLevelView, null, null);
        mLayoutContent.addView(mLevelView);
        mLevelView.setData(data);
    }

    private void createAIView(ExpClassBean.AIParadiseBean data) {
        if (mZenbeZaView == null) {
            mZenbeZaView = new ZenbeZaView(getContext());
        }
        ViewUtils.moveViewToGroup(mZenbeZaView, null, null);
        mLayoutContent.addView(mZenbeZaView);
        // The icon comes from the nested data object of the item.
        mZenbeZaView.setContent(data.name, data.data.icon);
    }

    private void createReport(ExpClassBean.CreateReport data) {
        // Styled once: centred orange text on a pale yellow background, 14sp, 8dp top and bottom
        // padding, full width. Later calls only change the text.
        if (mTvReport == null) {
            mTvReport = new BaseTextView(getContext());
            mTvReport.setGravity(Gravity.CENTER);
            mTvReport.setTextColor(0xFFFF9C29);
            mTvReport.setBackgroundColor(0xFFFFFBDE);
            mTvReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int top_bottom_padding_dp = ScreenUtils.dipToPx(8);
            mTvReport.setPadding(0, top_bottom_padding_dp, 0, top_bottom_padding_dp);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTvReport.setLayoutParams(params);
        }
        ViewUtils.moveViewToGroup(mTvReport, null, null);
        mLayoutContent.addView(mTvReport);
        mTvReport.setText(data.name);
    }

    private void createUnAppointView(final ExpClassBean.UnAppoint data) {
        if (mUnAppointExtView == null) {
            mUnAppointExtView = new UnAppointExtView(getActivity());
        }
        // The callback is reset on each call so the lambda captures the current item rather than
        // the one from the first emission.
        mUnAppointExtView.setCallback(data1 -> {
            // Fast repeated taps are ignored so the switch request or dialog is not triggered
            // twice.
            if (ClickThrottle.isFastClick()) {
                return;
            }
            // With WeChat guide data, rcvCourseByWX 1 launches the mini program, any other value
            // shows the guide dialog, and no guide data falls back to the trial-course switch.
            if (mTMKWeChatBean != null) {
                if (mTMKWeChatBean.rcvCourseByWX == 1) { // 微信灯泡可上课
                    openWeChatMiniProgram();
                } else { // 微信灯泡不可上课
                    TMKWeChatGuideDialog dialog = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP);
                    if (dialog == null) { // 弹窗为空时，走原来的体验课流程
                        trialCourseSwitch(data);
                    } else {
                        dialog.setOnContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                            @Override
                            public void onContentClick() {
                                // Posted sticky; onTMKWeChatEvent handles cmd 2021 by hiding the
                                // bottom guide strip, so a content click dismisses it.
                                EventBus.getDefault().postSticky(new TalkClassEvent(2021));
                            }
                        });
                        dialog.show();
                    }
                }
            } else { // 微信灯泡信息不存在，还是传统流程
                trialCourseSwitch(data);
            }
        });
        ViewUtils.moveViewToGroup(mUnAppointExtView, null, null);
        mLayoutContent.addView(mUnAppointExtView);
        mUnAppointExtView.setData(data);
    }

    private void createEventAppointView(final ExpClassBean.EventAppoint data) {
        if (mIvEventAppointView == null) {
            mIvEventAppointView = new ImageView(getContext());
            // The local drawable shows until the remote image loads and stays if it fails, since
            // it is the placeholder and error image alike.
            mIvEventAppointView.setImageResource(R.drawable.bg_test_course_unappoint);
            int margin = ScreenUtils.dipToPx(16);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = margin;
            params.setMarginStart(margin);
            params.setMarginEnd(margin);
            mIvEventAppointView.setLayoutParams(params);
        }
        // The click reports the item's CK_FREEHOME_BOOKING value as the type and opens data.url
        // without the share parameter.
        mIvEventAppointView.setOnClickListener(v -> {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_BOOKING", Pair.create("type", data.CK_FREEHOME_BOOKING));
            H5Params params1 = new H5Params();
            params1.url = data.url;
            params1.addShareParamOnEntry = false;
            PageRouterUtil.openWebPage(getActivity(), params1);
        });
        ViewUtils.moveViewToGroup(mIvEventAppointView, null, null);
        mLayoutContent.addView(mIvEventAppointView);
        ImageLoader.getInstance().displayImage(data.img, mIvEventAppointView, PromptManager.
                getCustomImageOptions(R.drawable.bg_test_course_unappoint, R.drawable.bg_test_course_unappoint, 0));
    }

    private void handleAfterClass(ExpClassBean.AfterCourseInfo data, boolean needShowBadDeviceHint) {
        // A null item adds nothing.
        if (data == null) {
            return;
        }
        if (mAfterClassView == null) {
            mAfterClassView = new ExpCourseAfterView(getContext());
        }
        ViewUtils.moveViewToGroup(mAfterClassView, null, null);
        mLayoutContent.addView(mAfterClassView);
        mAfterClassView.bindData(data, needShowBadDeviceHint);
    }

    private void createBeforeNoticeView(ExpClassBean.BeforeClassNotice data) {
        if (mBnView == null) {
            mBnView = new BeforeNoticeView(getActivity());
            // The video callback is set only when the view is first created, because it does not
            // depend on the item.
            mBnView.setCallback(item -> PageRouterUtil.openVideoActivity(getActivity(), item.videoUrl, item.name));
        }
        // Reads the appointment id from mAppointInfoView, so an appointment card (id 13 or 14)
        // must have been built before, in this list or an earlier emission.
        mBnView.setAppointId(mAppointInfoView.getAppointId());
        ViewUtils.moveViewToGroup(mBnView, null, null);
        mLayoutContent.addView(mBnView);
        mBnView.setData(data);
    }

    private void createMsgItemView(ExpClassBean.NotifyBannerBean data) {
        // A null item leaves the swiper out of the column for this emission.
        if (data == null) {
            return;
        }
        // Full width, with 16dp top, start and end margins taken from the same value.
        ViewGroup.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mSwiperLayout == null) {
            mSwiperLayout = new SwiperLayout(getContext());
        }
        int paddingLeft = ScreenUtils.dipToPx(16);
        int paddingTop = paddingLeft;
        ((LinearLayout.LayoutParams) parms).topMargin = paddingTop;
        ((LinearLayout.LayoutParams) parms).setMarginStart(paddingLeft);
        ((LinearLayout.LayoutParams) parms).setMarginEnd(paddingLeft);
        NotifyModule notifyModule = new NotifyModule();
        notifyModule.list = data.list;
        mSwiperLayout.setNotifyModule(notifyModule);
        // The target group and params go straight to moveViewToGroup here, with no separate
        // addView as in the other builders.
        ViewUtils.moveViewToGroup(mSwiperLayout, mLayoutContent, parms);
    }

    private void createModuleView(List<ExpClassModuleBean.Module> moudules) {
        // No context means the fragment is detached, so no module views are built.
        if (getContext() == null) {
            return;
        }

        // An empty or null list returns before clearing, so the previous modules stay on screen.
        if (CollectionUtils.isEmpty(moudules)) {
            return;
        }

        if (mLayoutBottom.getChildCount() > 0) {
            mLayoutBottom.removeAllViews();
        }

        for (ExpClassModuleBean.Module item : moudules) {
            if (item == null) {
                continue;
            }
            ConfigModuleView view = new ConfigModuleView(getContext());
            // Type 23 modules render as a banner and get no click callback; all others get a
            // callback and their data.
            if (item.type == 23) {
                view.setBannerView(item);
            } else {
                view.setCallback(data -> {
                    // Sub-item type 1 opens a web page with the share parameter; any other type
                    // plays a video, using url when videoUrl is empty.
                    if (data.type == 1) {
                        H5Params params = new H5Params();
                        params.url = data.url;
                        params.addShareParamOnEntry = true;
                        PageRouterUtil.openWebPage(getActivity(), params);
                    } else {
                        PageRouterUtil.openVideoActivity(getActivity(), TextUtils.isEmpty(data.videoUrl) ? data.url : data.videoUrl, data.title);
                    }
                });
                view.setData(item);
            }
            mLayoutBottom.addView(view);
        }
    }

    /**
     * 跟随体验课《小灯泡内容》展示控制
     */
    private void createElfWindow(ExpClassBanner.HomePageTopFloatWin homePageTopFloatWin) {
        // A null float window hides the elf icon; otherwise its image loads with a placeholder and
        // the click reports and opens jumpUrl.
        if (homePageTopFloatWin != null) {
            mIvElfSystem.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(AppDeviceInfo.getAppContext(), homePageTopFloatWin.img, mIvElfSystem, R.drawable.gif_down_task);
            mIvElfSystem.setOnClickListener(v -> {
                // Exceptions are caught and printed, so a null type or a failing open only loses
                // this click.
                try {
                    DataCollect.onClickEvent(getContext(), "CK_" + homePageTopFloatWin.type.toUpperCase());
                    WebViewSetting.openUrl(mCtx, homePageTopFloatWin.jumpUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            mIvElfSystem.setVisibility(View.GONE);
        }

    }

    /**
     * 跟随体验课《浮窗内容》展示控制
     */
    private void createFloatWindow(ExpClassBanner.FloatingWindowModule floatingWindow) {
        // Hidden unless swtich is 1 and pic is non-empty. This branch never sets VISIBLE; other
        // writers decide that.
        if (floatingWindow == null || floatingWindow.swtich != 1 || TextUtils.isEmpty(floatingWindow.pic)) {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadImageWithPlaceholder(AppDeviceInfo.getAppContext(), floatingWindow.pic, mApplyForWeChatAssistant, R.drawable.gif_down_task);
            Context context = AppDeviceInfo.getAppContext();
            mApplyForWeChatAssistant.setOnClickListener(v -> {
                // jumpType 2 opens a web page and 3 launches a mini program. Any other value opens
                // nothing but still sends the event with the template id.
                int jumpType = floatingWindow.jumpType;
                if (jumpType == 2) {
                    PageRouterUtil.openWebPage(requireActivity(), floatingWindow.jumpUrl, null);
                } else if (jumpType == 3) {
                    AdRouter.openMiniProgram(floatingWindow.miniAppId, floatingWindow.miniAppPath);
                }
                DataCollect.onPvEvent(context, "CK_training_camp",
                        new Pair<>("template_id", floatingWindow.templateId));
            });
        }
    }

    private void createVipEntrance(final ExpClassBean.VipEntrance vipEntrance) {
        if (vipEntrance == null) {
            return;
        }
        // 16dp serves as both the corner radius and the top and side padding; the bottom padding
        // is 0.
        int padding = ScreenUtils.dipToPx(16);
        if (flVipEntrance == null) {
            flVipEntrance = new FrameLayout(mCtx);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xFFF4F4F4);
            drawable.setCornerRadius(padding);
            flVipEntrance.setBackground(drawable);
            flVipEntrance.setPadding(padding, padding, padding, 0);
            WebImageView webImageView = new WebImageView(mCtx);
            flVipEntrance.addView(webImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // The child at index 0 is the WebImageView added when the frame was built.
        WebImageView webImageView = (WebImageView) flVipEntrance.getChildAt(0);
        webImageView.displayImage2(vipEntrance.image, R.drawable.icon_vip_entrance);
        webImageView.setOnClickListener(v -> {
            DataCollect.onClickEvent(mCtx, "CK_HYK_shouye_rukou");
            // The click is always reported; a web page opens only when the page URL is non-empty.
            if (!TextUtils.isEmpty(vipEntrance.page)) {
                PageRouterUtil.openWebPage(mCtx, vipEntrance.page, null);
            }
        });
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutContent.addView(flVipEntrance, parms);
    }

    /**
     * 金刚位，使用底部位的样式
     */
    private void createVajraView(List<ExpClassBanner.Navigation> moulduAdList) {
        // A null or empty list adds no shortcut row.
        if ((moulduAdList == null ? 0 : moulduAdList.size()) == 0) {
            return;
        }

        ExpClassModuleBean.Module module = new ExpClassModuleBean.Module();
        module.subModules = new ArrayList<>();
        for (int i = 0; i < moulduAdList.size(); i++) {
            ExpClassBanner.Navigation item = moulduAdList.get(i);
            if (item == null) {
                continue;
            }
            ExpClassModuleBean.ModuleSub moduleSub = new ExpClassModuleBean.ModuleSub();
            // One try covers both parses, so a bad id such as "abc" skips the type parse as well.
            // Both fields keep their defaults and the item is still added.
            try {
                moduleSub.id = Integer.parseInt(item.id);
                moduleSub.type = Integer.parseInt(item.type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            moduleSub.title = item.title;
            moduleSub.subTitle = item.sub_title;
            moduleSub.thumbImg = item.thumbImg;
            moduleSub.ipadThumbImg = item.iPadThumbImg;
            moduleSub.url = item.url;
            module.subModules.add(moduleSub);
        }

        // Converted into a single module so it reuses the bottom-module layout, then added to the
        // top area after the banner.
        View recyclerView = ConfigModuleView.createVajraModuleView(getContext(), module, true);
        mLayoutTop.addView(recyclerView);
    }

    private void createStudyCenterBanner(ExpClassBean.StudyCenterBanner banner) {
        // The show count is stored under a key suffixed with GlobalParams.lastMessage, so each
        // suffix keeps its own count.
        int showTimes = SpUtil.getInt("key_study_center_show_times" + GlobalParams.lastMessage);
        // Hidden when the item is missing, when it was closed while
        // GlobalParams.studyCenterBannerClosed stays set, or after 5 counted shows.
        if (banner == null || GlobalParams.studyCenterBannerClosed || showTimes >= 5) {
            mRLStudyCenterDownload.setVisibility(View.GONE);
            return;
        }

        // Counted at most once while the global flag stays set. A stored 4 becomes 5 and the
        // banner shows; once the flag is cleared, 5 hides it.
        if (!GlobalParams.studyCenterShowCounted) {
            SpUtil.putInt("key_study_center_show_times" + GlobalParams.lastMessage, showTimes + 1);
            GlobalParams.studyCenterShowCounted = true;
        }

        mRLStudyCenterDownload.setVisibility(View.VISIBLE);
        // The download banner and the assistant image are not shown together.
        if (mApplyForWeChatAssistant.getVisibility() == View.VISIBLE) {
            mApplyForWeChatAssistant.setVisibility(View.GONE);
        }

        // Picks one of four images from two tests: large screen or phone, and paying or free user.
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

        mBtnStudyCenterDownloadClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRLStudyCenterDownload.setVisibility(View.GONE);
                StudyCenterRouter.reportDownloadClose();
                // The global flag keeps the banner hidden on later emissions, because the check
                // above reads it first.
                GlobalParams.studyCenterBannerClosed = true;
            }
        });

        mRLStudyCenterDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subType 1 opens the study center page at banner.url; any other value opens the
                // download page.
                if (banner.subType == 1) { // H5 弹窗
                    StudyCenterRouter.openStudyCenter(getActivity(), banner.url);
                } else { // 应用市场
                    FileUriUtils.openDownloadPage(getContext());
                }
                StudyCenterRouter.reportDownloadClick();
            }
        });
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void innerMsgEvent(ShowFlag flag) {
        if (mTitleLayout == null) {
            return;
        }
        mTitleLayout.setRedDotVisible(flag.show);
    }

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

    /**
     * Only the tab config refresh string is handled; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (mTitleLayout == null) {
            return;
        }
        if (TextUtils.equals(event, "home_config_data")) { // Tab 配置数据刷新
            mTitleLayout.updateMessageVisibility();
        }
    }

    @Override
    public void onResume() {
        // Re-checks the notification prompt on every resume, since the user may have changed
        // settings elsewhere.
        super.onResume();
        tryShowEnableNotificationDialog();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTMKWeChatEvent(final TalkClassEvent event) {

        switch (event.cmd) {
            // 体验课微课客信息 update，需要刷新小灯泡信息
            case 2020:
                showPageLoading();
                // Reloading the banner restarts the banner → module → course chain, even when the
                // event carries no data.
                mEcvm.loadBanner();
                if (event.data == null) {
                    return;
                }

                // The event data is cast to FastBaseResp and its res to TMKWeChatBean; a failed
                // response leaves the previous bean in place.
                FastBaseResp responseData = (FastBaseResp) event.data;
                if (responseData == null || !responseData.isSuccessful()) {
                    return;
                }
                mTMKWeChatBean = (TMKWeChatBean) responseData.res;
                // Only the first successful event builds the factory; later beans are stored but
                // the factory keeps the first one.
                if (mTMKWeChatGuideHelper == null) {
                    mTMKWeChatGuideHelper = new TMKWeChatGuideDialogFactory(getActivity(), mTMKWeChatBean);
                }
                showTMKBottomFloatFrame(mTMKWeChatBean);
                break;
            case 2021:
                if (mRLTmkBottomGuide != null && mRLTmkBottomGuide.getVisibility() == View.VISIBLE) {
                    mRLTmkBottomGuide.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void refresh() {
        queryData();
        EventBus.getDefault().post(new TalkEvent(2026));
    }

    public void setHost(CourseTabFragment fragment) {
        // A null host is ignored and the previous callback stays.
        if (fragment != null) {
            mCallback = fragment;
        }
    }

    private void trialCourseSwitch(ExpClassBean.UnAppoint item) {
        // Reports the click and requests the switch; the answer arrives in the userTryCourseSwitch
        // observer in initParam.
        DataCollect.onClickEvent(getContext(), "CK_FREECLASS_BOOK");
        mTcvm.loadSwitch(item.btnUrl);
    }

    private void openWeChatMiniProgram() {
        // Without WeChat installed, only a toast is shown.
        if (!WeChatAuthHelper.getInstance().isInstalled()) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("share_wechat_install_tips"));
            return;
        }
        ShareHelper.registerWeChat(getContext());
        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        // Reads miniInfo from the stored bean; the only caller checks that the bean is set and
        // that rcvCourseByWX is 1.
        launchMiniProgramReq.userName = mTMKWeChatBean.miniInfo.wxMiniAppId; // 填小程序原始id
        launchMiniProgramReq.path = mTMKWeChatBean.miniInfo.H5Url;    // 拉起小程序页面的路径
        launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        ShareHelper.wxApi.sendReq(launchMiniProgramReq);
    }

    private void queryData() {
        // 请求体验课内容
        mEcvm.loadExpClass();
        // 请求 日历数据
        EventBus.getDefault().post(new SystemCalendarEvent(10003, null));
    }

    private void showTMKBottomFloatFrame(final TMKWeChatBean tmkWeChatBean) {
        // The strip stays in its current state unless the bean, its position, miniInfo, bottomImg
        // and bottomUrl are all present.
        if (tmkWeChatBean == null || tmkWeChatBean.position == null || tmkWeChatBean.miniInfo == null ||
                TextUtils.isEmpty(tmkWeChatBean.position.bottomImg) || TextUtils.isEmpty(tmkWeChatBean.position.bottomUrl)) {
            return;
        }
        mRLTmkBottomGuide.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(tmkWeChatBean.position.bottomImg, mIVTmkBottomGuide, null, false);
        mBtnTmkBottomGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRLTmkBottomGuide.setVisibility(View.GONE);
            }
        });
        mRLTmkBottomGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttled like the unappoint card. A null dialog from the factory makes the tap
                // do nothing.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                TMKWeChatGuideDialog dialog = mTMKWeChatGuideHelper.createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM);
                if (dialog == null) {
                    return;
                }

                dialog.setOnContentClickListener(new TMKWeChatGuideDialog.OnWebViewContentClickListener() {
                    @Override
                    public void onContentClick() {
                        // Same sticky 2021 post as the unappoint dialog, which hides this strip
                        // once the content is clicked.
                        EventBus.getDefault().postSticky(new TalkClassEvent(2021));
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 尝试显示弹窗
     */
    private void tryShowEnableNotificationDialog() {
        // Skipped when notifications are on, when the monthly rule says not yet, or when the
        // dialog is already showing.
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            return;
        }
        if (!NotificationEnableDialog.shouldShowMonthly()) {
            return;
        }
        if (mEnableNotificationDialog != null && mEnableNotificationDialog.isShown()) {
            return;
        }
        try {
            if (mEnableNotificationDialog == null) {
                mEnableNotificationDialog = new NotificationEnableDialog();

            }
            mEnableNotificationDialog.counted = true;
            mEnableNotificationDialog.setOnClickListener(v -> {
                DataCollect.onClickEvent(requireContext(), "CK_WINDOW_PUSHOPEN");
                boolean reqPermission = SpUtil.getBoolean("KEY_SP_REQUEST_NOTIFICATION_PERMISSION");
                // On Android 13 and later the runtime permission is requested only once, as the
                // stored flag records. Later taps, and older versions, open the notification
                // settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !reqPermission) {
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10095);
                    SpUtil.putBoolean("KEY_SP_REQUEST_NOTIFICATION_PERMISSION", true);
                } else {
                    NotificationSettings.open(requireContext());
                }
                if (null != mEnableNotificationDialog) {
                    mEnableNotificationDialog.dismiss();
                }

                DataCollect.onClickEvent(requireContext(), "CK_APP_MESSAGEPOPUP", new JSONObject());
            });

            mEnableNotificationDialog.show(getParentFragmentManager(), "notification");
            DataCollect.onPvEvent(requireContext(), "PG_WINDOW_PUSHOPEN");
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

}
