/*
 * Runs the open class detail screen: a courseware area with a control overlay on top and three
 * tabs beneath it (description, discussion, recommendations). initParam subscribes to the
 * OpenClassViewModel results, and loadData starts the detail request. When the detail arrives,
 * fillData builds the tabs and the PDF fragment is added; later booking, cancel, collect and
 * recommendation results update the shared mData and the overlay layout. EventBus events from the
 * PDF fragment and the class session resize the container, update page labels and drive the
 * teacher avatar. Dialog confirmations all go through onOptionDlgBtn1Clicked, keyed by an action
 * id.
 */
package com.gardenor.openclass.frag;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.appstub.openclass.util.OrderUtil;
import com.gardenor.baseclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.ui.pdf.PdfFragmet;
import com.gardenor.baseclass.util.SessionTimeUtil;
import com.gardenor.baseclass.util.UpdateDialogUtil;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.RefreshCourseListEvent;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.bean.OpenClassRecBean;
import com.gardenor.openclass.frag.tab.OpenClassChatFragment;
import com.gardenor.openclass.frag.tab.OpenClassDescFragment;
import com.gardenor.openclass.frag.tab.OpenClassRecFragment;
import com.gardenor.openclass.frag.view.OpenClassReverseAfterView;
import com.gardenor.openclass.frag.view.OpenClasslayerView;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;
import event.ClassEvent;
import syvotix.h5.SyvoTixPanel;
import cache.ClassEventCache;
import callback.BottomBarCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public final class OpenClassFragment extends AbsLifecycleFragment implements View.OnClickListener {

    /**
     * Action id for the hotline dialog, handled in onOptionDlgBtn1Clicked. It must stay distinct
     * from 1001, 1002 and 2000, which share the same switch.
     */
    private static final int INTENT_CALL = 90001;
    private static final int MINUTE = 1000 * 60;

    @BindView(R2.id.layout_pdf)
    ViewGroup mLayoutPdf;
    @BindView(R2.id.layout_pdf_container)
    ViewGroup mLayoutPdfContainer;
    @BindView(R2.id.tab_layout)
    SlidingTabLayout mLayoutTab;
    @BindView(R2.id.vp_open_class)
    ViewPager mVpOpenClass;
    @BindView(R2.id.btn_ac_call)
    Button mBtnAcCall;

    /**
     * Cover over the courseware. It is made visible when the class is not booked (overlay layout
     * 1003) and hidden when it is booked (1002), and tapping it shows the overlay controls.
     */
    @BindView(R2.id.view_pdf_no_scroll)
    View mLayoutPdfNoScroll;

    /**
     * 視頻講話描邊
     */
    @BindView(R2.id.av_hv_tea)
    OpenClassAvatarView mAvatarView = null;
    @BindView(R2.id.v_container)
    RelativeLayout mViewContainer;

    /**
     * syvoTixH5App
     */
    FrameLayout mSyvoTixH5Fragment;

    /**
     * Created lazily on the first non-empty recommendation result and stays null until then, which
     * is why the follow observer checks it before calling markBooked.
     */
    OpenClassReverseAfterView mReverseAfterView;

    /**
     * 存儲PDF容器的實際尺寸
     */
    private int mPDFContainerHeight = 0;
    /**
     * Width and height are written only by the global layout listener, so both read 0 until the
     * container first lays out with a positive size.
     */
    private int mPDFContainerWidth = 0;

    /**
     * 是否已通知過視頻范圍
     */
    private boolean mHasNotifiedVideoRange = false;

    /**
     * Reused from the child FragmentManager by its class-name tag in initView, so a restored
     * instance is not added a second time by putPdfFragment.
     */
    private PdfFragmet mPdfFragmet; //课件显示页面
    private OpenClassDetailBean mData;

    /**
     * Both are set only in onAttach, and only when the host implements ClassRoomCallback. mCC is
     * read without a null check in shouldShowReservePop, onOpenEvent, onSvcEvent and overlay
     * action 6, so those paths need such a host.
     */
    private ClassRoomCallback mCallBack;
    private ClassRoomListener mCC;

    /**
     * Holds the most recently shown option dialog. Each showOptionDialog call replaces it, so
     * dismiss(mDialogBuilder) always targets the latest one.
     */
    private TalkAlertDialog mDialogBuilder;

    /**
     * Last speaking state applied to the avatar ring, so the ring is toggled only on a change.
     */
    private boolean mTeaSpeaking = false;

    /**
     * Placeholders that initVpFragments overwrites with localized strings. Their order must match
     * mVpFragments.
     */
    private String[] TITLES = new String[]{
            "介绍",
            "讨论",
            "推荐",
    };

    /**
     * Fixed tab order: 0 description, 1 discussion, 2 recommendations. The casts in
     * initVpFragments and the observers, and setChatNums writing title 1, depend on these indexes.
     */
    private final Fragment[] mVpFragments = new Fragment[]{
            new OpenClassDescFragment(),
            new OpenClassChatFragment(),
            new OpenClassRecFragment(),
    };

    private ShareDialog mShareDialog;
    private OpenClasslayerView mOpenClassLayer;
    /**
     * Read from the key_appointId argument and passed to loadDetail by both loadData and onRetry.
     */
    private String appointId;
    private String mFrom;
    private OpenClassViewModel mOcVm;

    /**
     * Short form with an empty title and no payload, used for the hotline and purchase dialogs.
     */
    private void showOptionDialog(String msg, String consBtn, String canBtn, int actionId) {
        showOptionDialog(msg, consBtn, canBtn, "", actionId, null);
    }


    /**
     * Builds a dialog that cannot be dismissed by touching outside. The first button dismisses it
     * and forwards actionId and payload to onOptionDlgBtn1Clicked. The second button, which only
     * dismisses, is added only when canBtn is non-empty.
     */
    private void showOptionDialog(String msg, String consBtn, String canBtn, String title, int actionId, Object payload) {
        mDialogBuilder = new TalkAlertDialog(getActivity(), R.style.dialog_untran);
        mDialogBuilder.withTitle(title)
                .withTitleColor("#020202")
                .withMessage(msg)
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(consBtn)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onOptionDlgBtn1Clicked(actionId, payload);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        if (!TextUtils.isEmpty(canBtn)) {
            mDialogBuilder.withButton2Text(canBtn)
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            dismiss(mDialogBuilder);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
        }
        mDialogBuilder.show();
    }

    /**
     * 根據容器尺寸和PDF原始尺寸計算實際內容區域
     * 保持寬高比，計算實際顯示尺寸和位置
     *
     * @param containerWidth  容器寬度
     * @param containerHeight 容器高度
     * @param pdfWidth        PDF原始寬度
     * @param pdfHeight       PDF原始高度
     * @return int數組[實際寬度, 實際高度, 水平白邊, 垂直白邊]
     */
    private int[] calculatePdfContentArea(int containerWidth, int containerHeight, int pdfWidth, int pdfHeight) {
        // Float ratios drive the fit. Example: a 1080x608 container has ratio about 1.78, and a
        // 1000x1000 page has ratio 1. The container is wider, so the content is 608x608 with a
        // horizontal margin of (1080-608)/2 = 236 and a vertical margin of 0.
        float containerRatio = (float) containerWidth / containerHeight;
        float pdfRatio = (float) pdfWidth / pdfHeight;
        int horizontalPadding = 0;
        int verticalPadding = 0;
        int contentWidth = containerWidth;
        int contentHeight = containerHeight;
        // 容器更寬，以容器高度為准
        if (containerRatio > pdfRatio) {
            contentHeight = containerHeight;
            contentWidth = (int) (contentHeight * pdfRatio);
            horizontalPadding = (containerWidth - contentWidth) / 2;
        }
        // 容器更高，以容器宽度为准
        else {
            contentWidth = containerWidth;
            // Example of the taller case: a 1080x810 container (ratio 1.33) with a 1600x900 page
            // (ratio 1.78) gives content height 1080/1.78, about 607, and a vertical margin of
            // about 101.
            contentHeight = (int) (contentWidth / pdfRatio);
            verticalPadding = (containerHeight - contentHeight) / 2;
        }
        // The order is width, height, horizontal margin, vertical margin. onOpenEvent posts this
        // array as-is in a type-4 ClassEvent.
        int area[] = new int[]{contentWidth, contentHeight, horizontalPadding, verticalPadding};
        return area;
    }

    /**
     * Accepts null and ignores any exception thrown by dismiss, so callers can dismiss without
     * checking the dialog's state first.
     */
    private void dismiss(Dialog dlg) {
        if (dlg != null) {
            try {
                dlg.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Booking entry point for the overlay, the description tab and the recommendation view. Null
     * or already-booked data does nothing. Free or zero-charge classes are followed at once. Other
     * classes show a confirmation (action 2000) or go straight to the order page.
     */
    private void doReserve(OpenClassDetailBean data) {
        if (data == null) {
            return;
        }
        if (data.isReserved()) {
            return;
        }
        // b is SessionTimeUtil's verdict on startTime against serviceTime. It chooses between
        // tips0 and tips1 for per-lesson billing, and between opening the order page directly and
        // showing tips2 for normal paid classes.
        boolean b = SessionTimeUtil.isSessionExpired(data.startTime, data.serviceTime);

        // 免费课，直接预约
        if (data.isFree() || OpenClassDetailBean.checkIfZeroCharge(data)) {
            mOcVm.follow(data.id);
            return;
        }
        String msg = null; // 为空时不进行弹窗，有值则必须弹出
        if (data.isUseNum()) { // 按课节数计费
            if (b) {
                msg = ResourceUtil.formatString("tab_square_item_subscribe_tips0", data.nowPriceNum, data.nowPriceUnit);
            } else {
                msg = ResourceUtil.formatString("tab_square_item_subscribe_tips1", data.nowPriceNum, data.nowPriceUnit);
            }
        } else if (data.isPay()) { // 按正常计费
            if (b) {
                OrderUtil.goToOrderPage(data.id, getActivity());
                return;
            } else {
                msg = ResourceUtil.getLocalizedString("tab_square_item_subscribe_tips2");
            }
        }
        // A class that is neither per-lesson nor paid leaves msg null and gets no dialog and no
        // booking.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Payload data travels with action 2000, and the confirm branch in onOptionDlgBtn1Clicked
        // follows the class or opens its order page based on the same billing flags.
        showOptionDialog(msg, ResourceUtil.getLocalizedString("common_dialog_confirm_btn"), ResourceUtil.getLocalizedString("common_dialog_cancel_btn"), getRString("common_title_reminder"), 2000, data);
    }

    /**
     * Free classes are unfollowed immediately. Any other class first asks for confirmation under
     * action 1001 (TYPE_CANCEL_RESERVE), whose confirm calls unfollow.
     */
    private void doUnReserve(OpenClassDetailBean data) {
        if (data.isFree()) {
            mOcVm.unfollow(data.id);
        } else {
            String msg = getRString("course_detail_cancel_btn");
            showOptionDialog(msg, getRString("common_dialog_confirm_btn"), getRString("common_dialog_cancel_btn"), getRString("common_title_reminder"), 1001, data);
        }
    }

    /**
     * Runs on every detail result. It sets title and video flag, enters the class through the host
     * when the class is already booked, rebuilds the tabs, and asks for recommendations once the
     * class has ended.
     */
    private void fillData(OpenClassDetailBean data) {
        mOpenClassLayer.setTitle(data.title);

        mOpenClassLayer.setVideoShowing(data.isAllowShowVideo());
        if (data.isReserved()) {
            if (mCallBack != null) {
                mCallBack.handleEnterClass(1, data);
            }
        }
        initVpFragments(data);

        // The recommendation result is shown by the recommendResult observer as an
        // OpenClassReverseAfterView over the courseware.
        if (shouldShowReservePop(data)) {
            mOcVm.loadRecommend(data.id, data.teaId); // 下课后请求推荐信息
        }
    }

    /**
     * Null data only shows a failure toast. The click event's class_id comes from mData rather
     * than the argument, falling back to an empty string.
     */
    private void handleSharePost(OpenClassDetailBean data) {
        if (data == null) {
            PromptManager.showToast(getContext(), getRString("common_share_fail"));
            return;
        }
        Map<String, String> params = new HashMap<>(1);
        params.put("class_id", mData == null? "" : mData.id);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_PUBLIC_CLASS_SHARE", params);
        // The dialog and its share parameters are built once, from the data passed on the first
        // share. Later calls only show it again.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(getActivity(), 0.3f);
            mShareDialog.setDownloadVisible(false);
            ShareBean shareBean = data.convert2Share();
            mShareDialog.setShareParams(shareBean);
            mShareDialog.setActionNameAndParams("CK_PUBLIC_CLASS_SHARE_TYPE", params);
        }
        mShareDialog.show();
    }

    /**
     * ViewPager初始化 + PagerSlide  Fragment更新逻辑
     */
    private void initVpFragments(OpenClassDetailBean openClassBean) {
        // Titles are localized on each call, so a rebuilt adapter always gets current strings.
        TITLES[0] = ResourceUtil.getLocalizedString("openclass_tab_introduce");
        TITLES[1] = ResourceUtil.getLocalizedString("openclass_tab_discuss");
        TITLES[2] = ResourceUtil.getLocalizedString("openclass_tab_recommend");

        OpenClassDescFragment descFrag = (OpenClassDescFragment) mVpFragments[0];
        Bundle bundle = new Bundle();
        bundle.putSerializable("openClassBean", openClassBean);
        // The description tab receives mResverListener, whose onCancelReserve, onBuy and onShare
        // lead back into doUnReserve, doReserve and handleSharePost.
        descFrag.setmReserveListener(mResverListener);
        descFrag.setArguments(bundle);

        OpenClassChatFragment chatFrag = (OpenClassChatFragment) mVpFragments[1];
        Bundle bundle2 = new Bundle();
        // The key stays spelled exactly as here, since it differs from the description tab's key.
        bundle2.putSerializable("opneClassBean", openClassBean);
        chatFrag.setArguments(bundle2);

        OpenClassRecFragment recFrag = (OpenClassRecFragment) mVpFragments[2];
        Bundle bundle3 = new Bundle();
        bundle3.putString("classId", openClassBean.id);
        bundle3.putString("teaId", openClassBean.teaId);
        recFrag.setArguments(bundle3);

        // A limit equal to the tab count keeps all three tab fragments alive, so the observers can
        // call checkBottomBarState on mVpFragments[0] directly.
        mVpOpenClass.setOffscreenPageLimit(mVpFragments.length);
        // The adapter always hands out the same three instances from mVpFragments. A new adapter
        // is set each time detail data arrives.
        mVpOpenClass.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mVpFragments.length;
            }

            @Override
            public Fragment getItem(int pos) {
                return mVpFragments == null ? null : mVpFragments[pos];
            }
        });
        // Binds the tab strip to the pager with the localized titles. setChatNums later rewrites
        // title view 1.
        mLayoutTab.setViewPager(mVpOpenClass, TITLES);
    }

    /**
     * Replaces the download URL arguments, then shows the fragment if it is already added or adds
     * it under the same tag initView looks up. commitAllowingStateLoss keeps a commit from a
     * LiveData callback from throwing after state has been saved.
     */
    private void putPdfFragment(OpenClassDetailBean data) {
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", data.mDownUrls);
        mPdfFragmet.setArguments(bundle);
        if (mPdfFragmet.isAdded()) {
            fm.show(mPdfFragmet);
        } else {
            fm.add(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        fm.commitAllowingStateLoss();
    }

    private void setChatNums(int nums) {
        // Example: 12 is passed as the string "12" into the openclass_item_talk_nums format, and
        // the result becomes the discussion tab's title.
        String result = ResourceUtil.formatString("openclass_item_talk_nums", "" + nums);
        mLayoutTab.getTitleView(1).setText(result);
    }

    /**
     * 设置PDF容器布局监听器
     * @param pdfContainer 需要监听的PDF容器
     * @param tag 日志标签
     * @param orientation 屏幕方向
     */
    private void setupPdfContainerLayoutListener(final View pdfContainer, final String tag, final String orientation) {
        // The listener is never removed and runs on every layout pass. Zero sizes are skipped. A
        // new size resets the flag, so each distinct size posts one type-4 ClassEvent with [width,
        // height]. For example, a change from 1080x607 to 1080x810 posts once more.
        pdfContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = pdfContainer.getWidth();
                int height = pdfContainer.getHeight();

                if (width > 0 && height > 0) {
                    boolean containerSizeChanged = (mPDFContainerWidth != width || mPDFContainerHeight != height);
                    
                    // 容器尺寸变化时更新并重置通知标记
                    if (containerSizeChanged) {
                        mPDFContainerWidth = width;
                        mPDFContainerHeight = height;
                        mHasNotifiedVideoRange = false; // 容器变化时重置标记
                        LevelLogger.logInfo(tag, orientation + "PDF容器尺寸变化: " + width + "x" + height);
                    }
                    
                    // 检查是否满足通知条件
                    if (!mHasNotifiedVideoRange) {
                        mHasNotifiedVideoRange = true;
                        // Two shapes are posted under type 4: this two-element size, and the
                        // four-element content area from onOpenEvent case 3.
                        int[] range = new int[]{mPDFContainerWidth, mPDFContainerHeight};
                        EventBus.getDefault().post(new ClassEvent(4, range));
                    }
                }
            }
        });
    }

    /**
     * 判断是否应该显示课程预约弹框
     * <p>
     * 显示条件：
     * 1. 课程数据不为空
     * 2. 当前不在课堂中
     * 3. 下课时间已过
     */
    private boolean shouldShowReservePop(OpenClassDetailBean mData) {
        // A null bean means no prompt.
        if (mData == null) {
            return false;
        }

        // endTime is in seconds and is multiplied to milliseconds. A missing or unparsable endTime
        // becomes 0, so outOfTime equals the current time and the class counts as ended.
        long outOfTime = System.currentTimeMillis() - ScoreUtils.parseLongOrDefault(mData.endTime, 0L) * 1000L;
        // Both conditions must hold: the teacher is not online and the end time has passed.
        // outOfTime of exactly 0 counts as ended.
        return !mCC.getClassState().isTeacherOnline() && outOfTime >= 0;
    }

    @Override
    public void initParam(@NonNull Bundle bundle) {
        // The ViewModel is created before the observers are registered, and all observers use this
        // fragment as lifecycle owner.
        mOcVm = super.createStateful(OpenClassViewModel.class);
        appointId = bundle.getString("key_appointId");
        mFrom = bundle.getString("key_from");
        // Detail observer. It stores mData, which every later handler reads, then fills the UI and
        // adds the PDF fragment.
        mOcVm.detailResult.observe(this, data -> {
            mData = data;
            // The update dialog is forced when blitz equals 1.
            UpdateDialogUtil.showUpdateDialog(getActivity(), mData.blitz == 1, mData.upgradeInfo, mData.apkDownLoadUrl);
            GlobalParams.networkType = mData.classTypeId;
            GlobalParams.versionCode = mData.id;

            fillData(mData);
            // PDF下载路径为空时, 不拉下载Fragment
            if (CollectionUtils.isEmpty(mData.mDownUrls)) {
                return;
            }
            putPdfFragment(mData);

            // The detail page event is sent only when a key_from argument was passed.
            if (!TextUtils.isEmpty(mFrom) && mData != null) {
                DataCollect.onPvEvent(getContext(), "PG_PUBLIC_CLASS_DETAIL",
                        Pair.create("class_id", mData.id),
                        Pair.create("from", mFrom),
                        Pair.create("is_appoint", mData.isReserved));
            }
        });
        // Follow observer. Codes 105 and 102 are treated as already booked, 101 opens the purchase
        // prompt, and any other code counts as success.
        mOcVm.followResult.observe(this, data -> {
            OpenClassFollowBean result = data;
            if (result == null) {
                return;
            }

            if (result.code.equals("105") || result.code.equals("102")) {
                if (mReverseAfterView != null) {
                    mReverseAfterView.markBooked();
                }
                // Falls back to the openclass_appointment_already string when the server sends no
                // remindMsg.
                PromptManager.showToast(getContext(),
                        TextUtils.isEmpty(result.remindMsg) ? ResourceUtil.getLocalizedString("openclass_appointment_already") : result.remindMsg);
            } else if (result.code.equals("101")) {
                // Confirming this dialog goes to the purchase page through TYPE_BUY, and the
                // second button only closes it.
                showOptionDialog(result.remindMsg, getRString("openclass_purchase_secondary_card"), getRString("course_no_appointment_for_the_time_being"), TYPE_BUY);
            } else {
                // A result for another class id comes from a booking started on the recommendation
                // view, so only that view is marked and the current class keeps its state.
                if (!TextUtils.equals(result.classId, mData.id)) {
                    if (mReverseAfterView != null) {
                        mReverseAfterView.markBooked();
                    }
                    PromptManager.showToast(getContext(), TextUtils.isEmpty(result.remindMsg) ? getRString("appointment_success_title") : result.remindMsg);
                    return;
                }

                // Success for this class switches local state to booked, refreshes the description
                // tab's bottom bar, switches the overlay to the booked layout, hides the no-scroll
                // cover and enters the class through the host.
                mData.setReserved("1");
                OpenClassDescFragment descFrag = (OpenClassDescFragment) mVpFragments[0];
                descFrag.checkBottomBarState(mData);

                mOpenClassLayer.setLayout(1002);
                mLayoutPdfNoScroll.setVisibility(View.GONE);
                if (mCallBack != null) {
                    mCallBack.handleEnterClass(1, mData);
                }
            }
        });
        // Unfollow observer, the reverse of the follow success path. Results for other class ids
        // are ignored.
        mOcVm.unfollowResult.observe(this, data -> {
            OpenClassFollowBean result = data;
            if (result == null) {
                return;
            }
            if (!TextUtils.equals(result.classId, mData.id)) {
                return;
            }
            mData.setReserved("0");
            OpenClassDescFragment descFrag = (OpenClassDescFragment) mVpFragments[0];
            descFrag.checkBottomBarState(mData);

            mOpenClassLayer.setLayout(1003);
            mLayoutPdfNoScroll.setVisibility(View.VISIBLE);
            if (mCallBack != null) {
                mCallBack.handleLogOutClass(1, mData);
            }
        });
        // Collect observer. It is triggered when the teacher joins (event 20005). Free classes
        // ignore the result, and a null result on a non-free class finishes the activity.
        mOcVm.collectResult.observe(this, data -> {
            if (mData != null && mData.isFree()) {
                return;
            }
            if (data == null) {
                // 非免费课时结束页面
                getActivity().finish();
            }
        });
        // Recommendation observer. Empty or null lists are ignored, and only the first course is
        // shown.
        mOcVm.recommendResult.observe(this, data -> {
            OpenClassRecBean result = data;
            if (result == null) {
                return;
            }
            int size = result.courseList == null ? 0 : result.courseList.size();
            if (size <= 0) {
                return;
            }

            OpenClassRecBean.Item data2 = result.courseList.get(0);
            // Created once. Later results reuse the same view and only replace its data.
            if (mReverseAfterView == null) {
                mReverseAfterView = new OpenClassReverseAfterView(getContext());
                mReverseAfterView.setCallback(data3 -> {
                    // Builds a minimal bean with the fields doReserve reads directly (id,
                    // nowPriceNum, nowPriceUnit, startTime), plus isMoney from the item's charge
                    // flag. Booking it sends a follow result for another class id, which the
                    // follow observer handles separately.
                    OpenClassDetailBean data4 = new OpenClassDetailBean();
                    data4.isMoney = String.valueOf(data3.is_charge);
                    data4.id = data3.id;
                    data4.nowPriceUnit = data3.nowPriceUnit;
                    data4.nowPriceNum = data3.nowPriceNum;
                    data4.startTime = String.valueOf(data3.startTimeStamp);
                    doReserve(data4);
                });
            }
            mReverseAfterView.setData(data2);
            // The view is shown inside the courseware container, over the PDF.
            mReverseAfterView.showIn(mLayoutPdfContainer);

        });
    }

    @Override
    public void initView(View inflate) {
        // Binding must come first, because every @BindView field used below is null until then.
        ButterKnife.bind(this, inflate);

        // The same tag is used by putPdfFragment when adding, so a fragment restored by the
        // FragmentManager is found here.
        mPdfFragmet = (PdfFragmet) getChildFragmentManager().findFragmentByTag(PdfFragmet.class.getSimpleName());
        if (mPdfFragmet == null) {
            mPdfFragmet = new PdfFragmet();
        }

        // 初始化PDF容器高度为16:9比例
        int initialHeight = (int) (AppDeviceInfo.screenShortSide * 0.5625f);
        // Example: a short side of 1080 gives 1080 * 0.5625 = 607.5, truncated to 607 px.
        // onOpenEvent case 3 later replaces this with the page's own ratio.
        ViewGroup.LayoutParams layoutParams = mLayoutPdfContainer.getLayoutParams();
        layoutParams.height = initialHeight;
        mLayoutPdfContainer.setLayoutParams(layoutParams);

        // A tap on the courseware toggles the overlay controls.
        mPdfFragmet.setPdfClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mOpenClassLayer.toggleControls();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 非全屏状态下零时的图层
        mOpenClassLayer = new OpenClasslayerView(getContext());
        // The overlay fills the container and is added to it at the end of this step, so it sits
        // above the PDF layout.
        mOpenClassLayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOpenClassLayer.setCallback(new BottomBarCallback() {
            @Override
            public void onAction(int action) {
                // Action codes: 0 previous page, 1 next page, 2 book, 3 back, 4 share, 5 jump to
                // current page, 6 toggle teacher video, 7 full screen.
                switch (action) {
                    case 0:
                        mPdfFragmet.moveToLast(true);
                        break;
                    case 1:
                        mPdfFragmet.moveToNext(true);
                        break;
                    case 2:
                        // Booking before the detail has loaded only shows an error toast.
                        if (mData == null) {
                            PromptManager.showToast(getContext(), getRString("openclass_course_info_error"));
                            return;
                        }
                        doReserve(mData);
                        break;
                    case 3:
                        getActivity().onBackPressed();
                        break;
                    case 4:
                        handleSharePost(mData);
                        break;
                    case 5:
                        mPdfFragmet.moveToCurrent();
                        break;
                    case 6:
                        // Type 2 is posted when the large video is showing and type 1 when it is
                        // not. This fragment's own onOpenEvent maps 1 to video shown and 2 to
                        // hidden, subject to isCanShowTeaVideo.
                        int strType;
                        boolean teaLargeVideo = mCC.getClassState().isVideoShowing();
                        if (teaLargeVideo) {
                            strType = 2;
                        } else {
                            strType = 1;
                        }
                        ClassConf config = mCC.getClassConf();
                        // Stays empty when there is no class config.
                        String strName = "";
                        if (config != null) {
                            strName = config.getTeacherId();
                        }
                        EventBus.getDefault().post(new ClassEvent(strType, strName));
                        break;
                    case 7:
                        // 回调activity 切换到全屏布局
                        mCallBack.fullScreen(true);
                        break;
                    default:
                        break;
                }
            }
        });
        mLayoutPdfContainer.addView(mOpenClassLayer);

        // 设置PDF容器布局监听
        setupPdfContainerLayoutListener(mLayoutPdfContainer, "OpenClassFragment", "竖屏");

        // Page view for the open class screen, sent once per view creation.
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_PUBLIC_CLASS");
        if (getActivity() != null) {
            // 状态栏使用浅色模式
            View decorView = getActivity().getWindow().getDecorView();
            // Setting the flag this way replaces any other system UI visibility flags on the decor
            // view.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_openclass;
    }

    @Override
    public void loadData() {
        // The result arrives asynchronously in the detailResult observer registered in initParam.
        mOcVm.loadDetail(appointId);
    }

    @Override
    public boolean needEventBus() {
        // Opts the fragment into EventBus, which onOpenEvent, onSdkEvent and onSvcEvent rely on.
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that do not implement ClassRoomCallback leave mCallBack and mCC null.
        if (context instanceof ClassRoomCallback) {
            mCallBack = (ClassRoomCallback) context;
            mCC = mCallBack.getClassMgr();
        }
    }

    @Override
    @OnClick({R2.id.btn_ac_call, R2.id.view_pdf_no_scroll})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewId = v.getId();

        if (viewId == R.id.btn_ac_call) {
            // 打电话
            Toast.makeText(getContext(), "打电话", Toast.LENGTH_SHORT).show();
            // Confirming dials UserPrefs' hotline number through INTENT_CALL.
            showOptionDialog(ResourceUtil.getLocalizedString("trunk_service_help"), ResourceUtil.getLocalizedString("common_dialog_confirm_btn"), ResourceUtil.getLocalizedString("common_dialog_cancel_btn"), INTENT_CALL);
        } else if (viewId == R.id.view_pdf_no_scroll) {
            // Tapping the no-scroll cover shows the overlay controls.
            mOpenClassLayer.setControlsVisible(true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any scheduled auto-hide so it does not run on the overlay after detach.
        mOpenClassLayer.cancelPendingHide();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the cached video and share events are
        // re-posted, just as in onResume.
        if (!hidden && ClassEventCache.videoEvent != null) {
            EventBus.getDefault().post(ClassEventCache.videoEvent);
        }
        if (!hidden && ClassEventCache.largeVideoEvent != null) {
            EventBus.getDefault().post(ClassEventCache.largeVideoEvent);
        }
        if (!hidden && ClassEventCache.shareEvent != null) {
            EventBus.getDefault().post(ClassEventCache.shareEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(ClassEvent Event) {
        // Type 3 carries page info from the PDF, and 1 and 2 show or hide the teacher video. Type
        // 4, which this fragment posts itself, falls to default here.
        switch (Event.type) {
            default:
                break;

            case 3: {
                PdfPageInfo data = (PdfPageInfo) Event.data;
                int pdfWidth = data.width;
                int pdfHeight = data.height;
                int nums = data.pageCount;

                // 按PDF宽高比调整容器高度
                int screenWidth = (int) AppDeviceInfo.screenShortSide;
                // The container height follows the page's aspect ratio across the short screen
                // side. Example: an 800x600 page on a 1080 short side gives 600/800 * 1080 = 810.
                int newHeight = (int) (pdfHeight * 1.0f / pdfWidth * screenWidth);
                ViewGroup.LayoutParams layoutParams = mLayoutPdfContainer.getLayoutParams();
                layoutParams.height = newHeight;
                mLayoutPdfContainer.setLayoutParams(layoutParams);
                
                // 获取容器的实际尺寸用于计算PDF内容区域
                mLayoutPdfContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        int containerWidth = mLayoutPdfContainer.getWidth();
                        int containerHeight = mLayoutPdfContainer.getHeight();
                        
                        // 根据容器尺寸和PDF尺寸计算实际显示区域
                        int[] pdfContentArea = calculatePdfContentArea(containerWidth, containerHeight, pdfWidth, pdfHeight);
                        
                        // 发送PDF实际显示区域
                        LevelLogger.logInfo("OpenClassFragment", "竖屏PDF内容区域: 容器=" + containerWidth + "x" + containerHeight + 
                                ", PDF实际=" + pdfContentArea[0] + "x" + pdfContentArea[1] + 
                                ", 白边=(" + pdfContentArea[2] + "," + pdfContentArea[3] + ")");
                        EventBus.getDefault().post(new ClassEvent(4, pdfContentArea));
                    }
                });

                // The overlay is shown with its controls once the courseware has page info.
                mOpenClassLayer.setVisibility(View.VISIBLE);
                mOpenClassLayer.setControlsVisible(true);
                // The label uses a one-based page number. Example: item 0 of 12 pages reads
                // "1/12".
                mOpenClassLayer.setPage(mPdfFragmet.getCurrentItem() + 1 + "/" + nums);
                if (mData != null && mData.isReserved()) {
                    mOpenClassLayer.setLayout(1002);
                    mLayoutPdfNoScroll.setVisibility(View.GONE);
                    // Prev/next arrows are hidden for a single-page deck. This is set only on the
                    // booked layout.
                    mOpenClassLayer.setArrowsHidden(nums > 1 ? false : true);
                } else {
                    mOpenClassLayer.setLayout(1003);
                    mLayoutPdfNoScroll.setVisibility(View.VISIBLE);
                }
            }
            break;

            case 1:
                // Classes whose config disallows teacher video ignore both toggles.
                if (!mCC.getClassConf().isCanShowTeaVideo()) {
                    return;
                }
                mOpenClassLayer.setVideoShowing(true);
                break;
            case 2:
                if (!mCC.getClassConf().isCanShowTeaVideo()) {
                    return;
                }
                mOpenClassLayer.setVideoShowing(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ClassEventCache.videoEvent != null) {
            EventBus.getDefault().post(ClassEventCache.videoEvent);
        }
        if (ClassEventCache.largeVideoEvent != null) {
            EventBus.getDefault().post(ClassEventCache.largeVideoEvent);
        }
        if (ClassEventCache.shareEvent != null) {
            EventBus.getDefault().post(ClassEventCache.shareEvent);
        }
    }

    /**
     * <p>模块：在线响应的全局事件处理</p>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent Event) {
        // Only the volume notification 10004 is handled here.
        switch (Event.cmd) {
            // 音量通知
            case 10004:
                int lout = (int) Event.data;
                // lout is an int, so lout * 10 >= 5 holds for any lout of 1 or more: 0 means
                // silent, and 1 already counts as speaking. Silence stops a ring that has started.
                // mTeaSpeaking keeps repeated events from restarting the animation.
                boolean bTeaSpeaking = lout * 10 >= 5;
                if (!bTeaSpeaking) {
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        mAvatarView.setRingAnimating(mTeaSpeaking);
                    }
                } else {
                    if (!mTeaSpeaking) {
                        mTeaSpeaking = true;
                        mAvatarView.setRingAnimating(true);
                    }
                }
                break;
        }
    }

    /**
     * <p>模块：在线响应的全局事件处理</p>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent Event) {
        // onSdkEvent also receives every TalkClassEvent. The two handlers switch on separate cmd
        // values, so each event is acted on by at most one of them.
        switch (Event.cmd) {
            case 20009:
            case 20019://课件翻页
                // The incoming page is zero-based and the total comes from the PDF fragment, so
                // page 4 of 10 reads "5/10".
                int page = (int) Event.data;
                mOpenClassLayer.setPage(page + 1 + "/" + mPdfFragmet.getTotalPageNum());
                break;

            case 20004://班级老师信息
                JoinClassResponseBean joinClassResp = (JoinClassResponseBean) Event.data;
                // When the join response shows the teacher present, the avatar corner is hidden.
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(joinClassResp.TeacherIn)) {
                    //老师在线
                    mAvatarView.setCornerHidden(true);
                }
                break;

            case 20006: //老师退出
                ClassNotifyBean rsp = (ClassNotifyBean) Event.data;
                // When the teacher leaves, the speaking ring stops and the corner returns,
                // whatever mTeaSpeaking holds.
                if (JoinClassResponseBean.MemberInfo.isTeacher(rsp.member)) {
                    mAvatarView.setRingAnimating(false);
                    mAvatarView.setCornerHidden(false);
                }
                break;

            case 20005://老师进入
                rsp = (ClassNotifyBean) Event.data;
                if (JoinClassResponseBean.MemberInfo.isTeacher(rsp.member)) {
                    mAvatarView.setCornerHidden(true);
                    // Teacher arrival triggers a collect request, whose result is handled by the
                    // collectResult observer.
                    mOcVm.collect(String.valueOf(mCC.getClassConf().getAppointId()));
                }
                break;

            case 20022:
                // The discussion tab count is taken from mCC.getClassState().getVolume().
                setChatNums(mCC.getClassState().getVolume());
                break;

            default:
                break;
        }
    }

    /**
     * Removes the panel only if it is currently a child, so repeated calls do nothing.
     */
    public void removeSyvoTixView() {
        if (mViewContainer != null && mViewContainer.indexOfChild(mSyvoTixH5Fragment) != -1) {
            mViewContainer.removeView(mSyvoTixH5Fragment);
        }
    }

    /**
     * Bridges the description tab's bottom bar to this fragment's booking and sharing logic,
     * always working on mData.
     */
    private final OpenClassDescFragment.ReserveListener mResverListener = new OpenClassDescFragment.ReserveListener() {

        @Override
        public void onCancelReserve() {
            if (mData != null) {
                DataCollect.onClickEvent(getContext(), "CK_PUBLIC_CLASS_APPOINT_CANCEL",
                        Pair.create("class_id", mData.id),
                        Pair.create("appoint_id", mData.appointId));
            }
            doUnReserve(mData);
            // The refresh event is posted as soon as a cancel is requested, before any
            // confirmation dialog is answered.
            EventBus.getDefault().post(new RefreshCourseListEvent(true));

        }

        @Override
        public void onBuy() {
            if (mData != null) {
                DataCollect.onClickEvent(getContext(), "CK_PUBLIC_CLASS_APPOINT",
                        Pair.create("class_id", mData.id));
            }
            doReserve(mData);
        }

        @Override
        public void onShare() {
            handleSharePost(mData);
        }
    };

    /**
     * Dialog action ids. TYPE_BUY shares its value with overlay layout 1002, but the two are
     * unrelated: these ids only route dialog confirmations.
     */
    private static final int TYPE_CANCEL_RESERVE = 1001;
    private static final int TYPE_BUY = 1002;

    /**
     * The dialog is dismissed first, then the action is routed with the payload given to
     * showOptionDialog.
     */
    private void onOptionDlgBtn1Clicked(int action, Object cookie) {
        dismiss(mDialogBuilder);
        switch (action) {
            case INTENT_CALL:
                FileUriUtils.callPhone(getActivity(), UserPrefs.getHotlineNumber());
                break;
            case TYPE_BUY: { // 购买
                PageRouterUtil.getClassService().goPurchase(getActivity());
            }
            break;
            case TYPE_CANCEL_RESERVE: {//取消预约
                OpenClassDetailBean data = (OpenClassDetailBean) cookie;
                // The confirm event includes appoint_id only when the bean has one.
                if (TextUtils.isEmpty(data.appointId)) {
                    DataCollect.onClickEvent(getContext(), "CK_PUBLIC_CLASS_APPOINT_CONFIRM_CANCEL",
                            Pair.create("class_id", data.id));
                } else {
                    DataCollect.onClickEvent(getContext(), "CK_PUBLIC_CLASS_APPOINT_CONFIRM_CANCEL",
                            Pair.create("class_id", data.id),
                            Pair.create("appoint_id", data.appointId));
                }
                mOcVm.unfollow(data.id);
            }
            break;
            // Confirmation raised by doReserve for a paid or per-lesson class.
            case 2000: {
                OpenClassDetailBean data = (OpenClassDetailBean) cookie;
                DataCollect.onClickEvent(getContext(), "CK_PUBLIC_CLASS_APPOINT_CONFIRM",
                        Pair.create("class_id", data.id));
                // Per-lesson classes are followed and paid classes go to the order page. If
                // neither flag holds, only the click event is recorded.
                if (data.isUseNum()) {
                    mOcVm.follow(data.id);
                } else if (data.isPay()) {
                    OrderUtil.goToOrderPage(data.id, getActivity());
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns 0 until the layout listener has seen a positive size.
     */
    public int getPDFContainerHeight() {
        return mPDFContainerHeight;
    }

    /**
     * 获取PDF容器宽度
     * @return PDF容器宽度，0表示未设置
     */
    public int getPDFContainerWidth() {
        return mPDFContainerWidth;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Re-requests the detail with the same appointId as loadData.
        mOcVm.loadDetail(appointId);
    }

    public ViewGroup getLayoutPdfContainer() {
        return mLayoutPdfContainer;
    }

    public ViewGroup getLayoutPdf(){
        return mLayoutPdf;
    }

    /**
     * Removes the view only if it is a direct child of the courseware container.
     */
    public void removeVideoView(View pView) {
        if (mLayoutPdfContainer != null && mLayoutPdfContainer.indexOfChild(pView) != -1) {
            mLayoutPdfContainer.removeView(pView);
        }
    }

    public void addVideoView(View pView) {
        // Index 1 places the video above the container's first child. The container already holds
        // at least the overlay by this point.
        mLayoutPdfContainer.addView(pView, 1);
    }

    public void whenLargeVideoHide() {
        // Forwards the large-video state to the overlay.
        mOpenClassLayer.setLargeVideoStatus(false);
    }

    public void whenLargeVideoShow() {
        mOpenClassLayer.setLargeVideoStatus(true);
    }

    public ViewGroup addSyvoTixView() {
        mSyvoTixH5Fragment = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.activity_class_big_syvotix, null, false);
        // Layout params come from SyvoTixPanel for this container, and the container itself is
        // returned to the caller.
        RelativeLayout.LayoutParams topicBarParam = SyvoTixPanel.createLayoutParams(mViewContainer);
        // Index 0 puts the panel beneath the container's other children. Each call inflates a new
        // view into mSyvoTixH5Fragment, so removeSyvoTixView only removes the latest one.
        mViewContainer.addView(mSyvoTixH5Fragment, 0,topicBarParam);
        return mViewContainer;
    }

}
