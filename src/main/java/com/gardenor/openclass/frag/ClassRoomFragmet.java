/*
 * Runs the in-class screen, which holds a PDF child fragment inside pdf_layout, a floating
 * ClassLayerView bar, the teacher avatar, a message strip and optional H5 panels. The host
 * activity supplies ClassRoomCallback in onAttach, and mClassMgr is taken from it. initView
 * creates the PDF fragment and the layer, initParam adds the PDF fragment, and loadData brings the
 * UI in line with the current class state. After that, EventBus drives the screen: ClassEvent
 * carries video and PDF state, and TalkClassEvent carries paging, chat, member and microphone
 * changes. The PDF container size is cached and posted as ClassEvent type 4 when it changes, and
 * again with letterboxed content bounds once the PDF has loaded.
 */
package com.gardenor.openclass.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.ui.pdf.PdfFragmet;
import com.gardenor.baseclass.view.ClassLayerView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.ui.OpenClassActivity;

import event.ClassEvent;

import cache.ClassEventCache;
import callback.BottomBarCallback;

import syvotix.h5.SyvoTixPanel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Note:上课主界面 视频和PDF
 */

@NBSInstrumented
public final class ClassRoomFragmet extends BaseFragment implements View.OnClickListener {
    //pdf布局
    @BindView(R2.id.pdf_layout)
    RelativeLayout mLayoutPdf;
    /**
     * Teacher avatar. A click on it toggles video through onClick, and its ring animation follows
     * the teacher's voice level in onSdkEvent and member events in onSvcEvent.
     */
    @BindView(R2.id.layout_avatar)
    OpenClassAvatarView mLayoutAvatarView;
    //PDF默认
    private PdfFragmet mPdfFragmet;
    /**
     * Taken from the host in onAttach. loadData, openVideo, the bar actions and mic handling all
     * read it directly, so the host must implement ClassRoomCallback before those run.
     */
    private ClassRoomListener mClassMgr;
    /**
     * The host activity cast to ClassRoomCallback; it supplies mClassMgr and opens chat, and stays
     * null if the host does not implement the interface.
     */
    private ClassRoomCallback mCallBack;
    //上课界面布局
    private ClassLayerView mLayoutClassLayer;
    //横竖屏切换根布局
    @BindView(R2.id.class_root)
    ViewGroup mLayoutRoot;
    //消息条
    @BindView(R2.id.fragment_class_room_snack)
    SnackView mSnackView;
    /**
     * Container that addSyvoTixView adds the H5 panels to.
     */
    @BindView(R2.id.rl_qm_full)
    RelativeLayout mViewContainer;
    /**
     * Holds only the panel most recently inflated by addSyvoTixView, so removeSyvoTixView can remove
     * that one alone.
     */
    FrameLayout mSyvoTixH5Fragment;
    final String mChinesechessH5Tag = "chinesechess-h5-fragment";

    /**
     * 缓存PDF容器中的高度
     */
    private int mPDFContainerHeight = 0;
    /**
     * 缓存PDF容器中的宽度
     */
    private int mPDFContainerWidth = 0;

    /**
     * 是否已经通知过视频显示区域 - 横屏版本
     */
    private boolean mHasNotifiedVideoRange = false;

    /**
     * 老师说话判断
     */
    private boolean mTeaSpeaking = false;

    /**
     * 计算PDF内容区域的实际位置和尺寸
     * 
     * @param containerWidth 容器宽度
     * @param containerHeight 容器高度
     * @param pdfPageWidth PDF页面宽度
     * @param pdfPageHeight PDF页面高度
     * @return 包含[实际宽度, 实际高度, X偏移, Y偏移]的数组
     */
    private int[] calculatePdfContentArea(int containerWidth, int containerHeight, int pdfPageWidth, int pdfPageHeight) {
        // 计算PDF的宽高比
        float pdfRatio = (float) pdfPageWidth / pdfPageHeight;
        // Both ratios use float division so integer sizes keep their fraction; sizes are expected
        // to be positive. Example: a 1920x1080 container (ratio about 1.78) with a 1000x1000 page
        // (ratio 1.0) takes the first branch and gives 1080x1080 at offset (420, 0); a 600x1000
        // container with the same page takes the second branch and gives 600x600 at offset (0,
        // 200).
        float containerRatio = (float) containerWidth / containerHeight;
        
        int actualWidth, actualHeight;
        int offsetX, offsetY;
        
        // 根据宽高比关系计算实际显示区域
        if (containerRatio > pdfRatio) {
            // 容器更宽，以高度为准
            actualHeight = containerHeight;
            // The int cast truncates, and the leftover space is halved with integer division, so
            // an odd gap puts the extra pixel on the right or bottom side.
            actualWidth = (int) (actualHeight * pdfRatio);
            offsetX = (containerWidth - actualWidth) / 2;
            offsetY = 0;
        } else {
            // 容器更高，以宽度为准
            actualWidth = containerWidth;
            actualHeight = (int) (actualWidth / pdfRatio);
            offsetX = 0;
            offsetY = (containerHeight - actualHeight) / 2;
        }
        
        // Order is [width, height, offsetX, offsetY]; onOpenEvent posts this array unchanged as
        // ClassEvent type 4.
        return new int[]{actualWidth, actualHeight, offsetX, offsetY};
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement ClassRoomCallback, both fields stay null and the later
        // calls on mClassMgr fail.
        if (context instanceof ClassRoomCallback) {
            mCallBack = (ClassRoomCallback) context;
            mClassMgr = mCallBack.getClassMgr();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_room;
    }

    @Override
    public void initParam(@NonNull Bundle bundle) {
        // The list is null if the key is absent and is passed unchanged into the PDF fragment's
        // arguments. putPdfFragment uses mPdfFragmet, which initView assigns, so this relies on
        // initView having run first.
        ArrayList<String> downloadUrls = bundle.getStringArrayList("downloadUrls");
        putPdfFragment(downloadUrls);
    }


    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Looks up the child by its class-name tag first, so that after the fragment manager
        // restores children the existing PDF fragment is reused instead of a second one being
        // created.
        mPdfFragmet = (PdfFragmet) getChildFragmentManager().findFragmentByTag(PdfFragmet.class.getSimpleName());
        if (mPdfFragmet == null) {
            mPdfFragmet = new PdfFragmet();
        }
        // The layer is created in code, not bound from XML, and is attached to the activity's
        // content view only when the PDF loads (onOpenEvent type 3).
        mLayoutClassLayer = new ClassLayerView(getContext());
        mLayoutClassLayer.setCallback(new BottomBarCallback() {
            @Override
            public void onAction(int action) {
            switch (action) {
                case 6://视频
                    openVideo();
                    break;
                case 0://上一页PDF
                    mPdfFragmet.moveToLast(true);
                    break;
                case 1://下一页PDF
                    mPdfFragmet.moveToNext(true);
                    break;
                case 5://返回教师原其PDF位置
                    // Jumps back to the page the class state reports as current, passing false
                    // where the arrow actions pass true.
                    mPdfFragmet.moveTo(mClassMgr.getClassState().getCurrentPage(), false);
                    break;
                case 8://开麦克风
                    // Mic state 0 requests the mic (needMic true), state 1 asks to release it
                    // (needMic false), and state 2 returns without any request.
                    int state = mClassMgr.getClassState().getMicState();
                    if (state == 2) {
                        //不响应请等待老师操作
                        return;
                    }
                    boolean needMic = state == 0;
                    mClassMgr.requestMic(needMic);
                    break;
                case 3://退出课堂
                    getActivity().onBackPressed();
                    break;
                case 10://消息
                    showChat();
                    break;
            }
            }
        });

        // 设置PDF容器布局监听器，监听容器尺寸变化
        setupPdfContainerLayoutListener(mLayoutPdf, "ClassRoomFragmet", "横屏");
    }

    @Override
    public void loadData() {
        // Applies class state that may have changed before this fragment existed.
        if (mClassMgr.getClassState().isTeacherOnline()) {
            mLayoutAvatarView.setCornerHidden(true);
        }
        int micState = mClassMgr.getClassState().getMicState();
        // Replays the current mic state through the 20012 handler. Because the value equals
        // getMicState(), none of its audio start or stop branches run, and only the layer's mic
        // display changes.
        onSvcEvent(new TalkClassEvent(20012, micState));
        ClassConf classConf = mClassMgr.getClassConf();
        if (classConf != null) {
            mLayoutClassLayer.setTitle(classConf.getCourseName());
            // Maps the video state to ClassEvent type 1 (showing) or type 2 (hidden) and calls the
            // handler directly, not through the bus, so only this fragment's layer updates.
            int vType = mClassMgr.getClassState().isVideoShowing() ? 1 : 2;
            onOpenEvent(new ClassEvent(vType));
            //显示老师头像
            if (classConf.isCanShowTeaVideo()) {
                mLayoutAvatarView.setVideoIconVisible(true);
            }
        }
    }


    @Override
    @OnClick({R2.id.layout_avatar, R2.id.fragment_class_room_snack})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The case labels use R2 ids because those are constants, which a switch requires.
        switch (v.getId()) {
            case R2.id.layout_avatar:
                //打开关闭头像窗口
                openVideo();
                break;
            case R2.id.fragment_class_room_snack:
                showChat();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The layer is null until initView runs, so a hidden change before that leaves the layer
        // alone.
        if (mLayoutClassLayer != null) {
            mLayoutClassLayer.setLayerVisible(!hidden);
        }
        // When the fragment becomes visible again, re-posts the cached video, large-video and
        // share events in that order so subscribers restore that state; onResume does the same
        // without the hidden check.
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

    @Override
    public void onResume() {
        super.onResume();
        // Same replay as in onHiddenChanged, done on every resume whether or not the fragment is
        // hidden.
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

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(ClassEvent event) {
        // Types 1 and 2 come from loadData and from openVideo's own posts; type 3 carries a
        // PdfPageInfo in data.
        switch (event.type) {
            case 1://video open
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
                break;
            case 2://video close
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
                break;
            case 3://PDF loaded
                // Type 3 needs data to be a PdfPageInfo and the activity to be an
                // OpenClassActivity, otherwise the casts throw ClassCastException.
                PdfPageInfo pdfInfo = (PdfPageInfo) event.data;
                mPdfFragmet.setPagingEnabled(true);
                int totalCount = pdfInfo.pageCount;
                // The argument is true only for a one-page document.
                mLayoutClassLayer.setArrowsVisibleUnlessLarge(totalCount <= 1);
                // The page label is 1-based: current item 0 of 12 pages shows "1/12".
                mLayoutClassLayer.setPage(mPdfFragmet.getCurrentItem() + 1 + "/" + totalCount);
                mLayoutClassLayer.attachTo(((OpenClassActivity) (getActivity()))
                        .getContentView());
                mLayoutClassLayer.setLayout(1002);
                //默认跳转到老师当前打开的PDF页
                int currPage = mClassMgr.getClassState().getCurrentPage();
                mPdfFragmet.moveTo(currPage, false);
                
                // PDF加载完成后，计算并通知视频显示区域 - 横屏版本
                int pageWidth = pdfInfo.pageWidth;
                int pageHeight = pdfInfo.pageHeight;
                // Posted to the view so the container size is read after a layout pass. The same
                // event type 4 is also posted by the layout listener with a two-element [width,
                // height] array, so its receivers get both two- and four-element arrays.
                mLayoutPdf.post(() -> {
                    int containerWidth = mLayoutPdf.getWidth();
                    int containerHeight = mLayoutPdf.getHeight();
                    
                    // 使用提取的方法计算PDF内容区域
                    int[] contentArea = calculatePdfContentArea(containerWidth, containerHeight, pageWidth, pageHeight);
                    
                    LogUtil.logInfo("ClassRoomFragmet", "横屏PDF内容区域: " + 
                        "容器=" + containerWidth + "x" + containerHeight + 
                        ", PDF实际=" + contentArea[0] + "x" + contentArea[1] + 
                        ", 白边=(" + contentArea[2] + "," + contentArea[3] + ")");
                    
                    // 通知视频显示区域 - 横屏版本（传递PDF内容区域数据）
                    EventBus.getDefault().post(new ClassEvent(4, contentArea));
                });
                break;
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent event) {
        // Only cmd 10004 is handled. The cast unboxes data as an int before the multiplication, so
        // 0 gives 0 and stops the ring, while 1 gives 10 and starts it.
        if (event.cmd == 10004) {
            int value = (int) event.data * 10;
            if (value < 5) {
                // mTeaSpeaking ensures the avatar is called only when speaking changes, not on
                // every level report.
                if (mTeaSpeaking) {
                    mTeaSpeaking = false;
                    mLayoutAvatarView.setRingAnimating(mTeaSpeaking);
                }
            } else {
                if (!mTeaSpeaking) {
                    mTeaSpeaking = true;
                    mLayoutAvatarView.setRingAnimating(mTeaSpeaking);
                }

            }
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent event) {
        switch (event.cmd) {

            // 20009 and 20019 carry a 0-based page number: pno 4 with 20 pages shows "5/20".
            case 20009:
            case 20019://翻页
                int pno = (int) event.data;
                mLayoutClassLayer.setPage((pno + 1) + "/" + mPdfFragmet.getTotalPageNum());
                break;
            case 20007:
                TextChatBean tc = (TextChatBean) event.data;
                // Only teacher messages reach the strip; image messages (chatType 1) show the
                // sender with a placeholder instead of the content.
                if (tc.isTeacher) {
                    if (tc.chatType == 1) {
                        mSnackView.setText(tc.sender + ":  #image#");
                    } else {
                        mSnackView.setText(tc.content);
                    }
                    mSnackView.show(5000);
                }
                break;
            case 20004://有人加入课堂
                JoinClassResponseBean notify = (JoinClassResponseBean) event.data;
                // Tests the TeacherIn field of the join response, not a member entry.
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(notify.TeacherIn)) {
                    mLayoutAvatarView.setCornerHidden(true);
                }
                break;
            case 20005:
                // 20005 and 20006 both carry a ClassNotifyBean. A teacher member in 20005 hides
                // the corner; in 20006 it stops the ring and shows the corner again.
                ClassNotifyBean tn = (ClassNotifyBean) event.data;
                if (JoinClassResponseBean.MemberInfo.isTeacher(tn.member)) {
                    mLayoutAvatarView.setCornerHidden(true);
                }
                break;
            case 20006:
                ClassNotifyBean cn = (ClassNotifyBean) event.data;
                if (JoinClassResponseBean.MemberInfo.isTeacher(cn.member)) {
                    mLayoutAvatarView.setRingAnimating(false);
                    mLayoutAvatarView.setCornerHidden(false);
                }
                break;
            case 20012:
                //麦克风状态改变
                int micType = (int) event.data;
                switch (micType) {
                    case 0:
                        if (mClassMgr.getClassState().getMicState() != 0) {
                            mClassMgr.stopPublishAudio();
                            mClassMgr.muteAudio(true);
                        }
                        mLayoutClassLayer.stopMicAnimation();
                        break;
                    case 1:
                        if (mClassMgr.getClassState().getMicState() != 1) {
                            mClassMgr.stopPublishAudio();
                            mClassMgr.muteAudio(true);
                        }
                        mLayoutClassLayer.showMicAvatar();
                        break;
                    case 2:
                        if (mClassMgr.getClassState().getMicState() != 2) {
                            mClassMgr.startPublishAudio();
                            mClassMgr.muteAudio(false);
                        }
                        mLayoutClassLayer.startMicAnimation();
                        break;
                }

                break;
        }


    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses the layer, which onOpenEvent attached to the activity's content view and not
        // to this fragment's layout.
        mLayoutAvatarView.stopAnimation();
        mLayoutClassLayer.dismiss();
    }


    public void addVideoView(View v) {
        // There is no duplicate check here; addView throws if the view already has a parent.
        mLayoutPdf.addView(v);
    }

    public void removeVideoView(View v) {
        // Removes v only when it is a direct child of the PDF container, and does nothing before
        // binding.
        if (mLayoutPdf != null && mLayoutPdf.indexOfChild(v) != -1) {
            mLayoutPdf.removeView(v);
        }
    }

    public void whenLargeVideoHide() {
        // Forwards large-video visibility to the layer; whenLargeVideoShow passes true.
        mLayoutClassLayer.setLargeVideoStatus(false);
    }

    public void whenLargeVideoShow() {
        mLayoutClassLayer.setLargeVideoStatus(true);
    }

    /**
     * 设置PDF容器布局监听器，处理PDF尺寸变化和视频范围通知
     * @param targetView 要监听的目标View
     * @param tag 日志标签
     * @param logPrefix 日志前缀（如"横屏"）
     */
    private void setupPdfContainerLayoutListener(View targetView, String tag, String logPrefix) {
        // The listener is never removed, so it runs on every layout pass for the life of the view,
        // and the size and flag checks limit it to one post per distinct size. Example: a first
        // pass at 1280x720 caches that size and posts {1280, 720}, a repeat at 1280x720 posts
        // nothing, and a change to 720x1280 posts again.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newWidth = targetView.getWidth();
                int newHeight = targetView.getHeight();

                // 检查尺寸是否真的发生了变化
                if (newWidth > 0 && newHeight > 0) {
                    if (mPDFContainerWidth != newWidth || mPDFContainerHeight != newHeight) {
                        mPDFContainerWidth = newWidth;
                        mPDFContainerHeight = newHeight;
                        mHasNotifiedVideoRange = false; // 尺寸变化时重置标志
                        LogUtil.logInfo(tag, logPrefix + "PDF容器尺寸变化: " + newWidth + "x" + newHeight);
                    }

                    // 首次或尺寸变化时通知视频显示区域
                    if (!mHasNotifiedVideoRange) {
                        mHasNotifiedVideoRange = true;
                        // Posts the cached size as a two-element array, unlike the four-element
                        // content area that onOpenEvent posts for the same type.
                        int[] videoSize = new int[2];
                        videoSize[0] =mPDFContainerWidth;
                        videoSize[1] = mPDFContainerHeight;
                        EventBus.getDefault().post(new ClassEvent(4, videoSize));
                    }
                }
            }
        });
    }

    /**
     * 打开视频
     */
    private void openVideo() {
        // Without a class configuration there is no teacher id, so nothing is posted.
        if (mClassMgr.getClassConf() == null) {
            return;
        }
        String teacherId = mClassMgr.getClassConf().getTeacherId();
        // Posts the opposite of the current state (showing gives type 2, hidden gives type 1) with
        // the teacher id as data; as a subscriber, this fragment's onOpenEvent also receives it
        // and updates the layer.
        int vType = mClassMgr.getClassState().isVideoShowing() ? 2 : 1;
        EventBus.getDefault().post(new ClassEvent(vType, teacherId));

    }

    /**
     * 显示聊天对话框
     */
    private void showChat() {
        // Does nothing when the host did not provide ClassRoomCallback.
        if (mCallBack != null) {
            mCallBack.enterChat();
        }
    }

    /**
     * 加载PDF
     */
    private void putPdfFragment(ArrayList<String> downloadList) {
        // The click listener and arguments are set before the commit; a tap on the PDF toggles the
        // layer that initView created.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        /**
         * 构造PdfFragment，并添加PDF列表地址的参数进去
         */
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("downloadUrls", downloadList);
        mPdfFragmet.setPdfClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            mLayoutClassLayer.toggleVisibility();
            NBSActionInstrumentation.onClickEventExit();
        });
        mPdfFragmet.setPageScoll(true); // 设置是否可以滑动翻页
        mPdfFragmet.setArguments(bundle);
        // A fragment restored under the tag is shown again instead of being added to pdf_layout a
        // second time.
        if (mPdfFragmet.isAdded()) {
            transaction.show(mPdfFragmet);
        } else {
            transaction.add(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        }
        // commitAllowingStateLoss lets this commit after state has been saved, at the cost that
        // the transaction can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void removeSyvoTixView() {
        // Does nothing before any panel has been added or after the latest one is removed.
        if (mViewContainer != null && mViewContainer.indexOfChild(mSyvoTixH5Fragment) != -1) {
            mViewContainer.removeView(mSyvoTixH5Fragment);
        }
    }

    /**
     * 加载H5模版视图
     */
    public ViewGroup addSyvoTixView() {
        // Inflated with a null parent, so the layout params come from
        // SyvoTixPanel.createLayoutParams rather than the XML root. Each call adds another panel.
        mSyvoTixH5Fragment = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.activity_class_full_syvotix, null, false);
        RelativeLayout.LayoutParams lp = SyvoTixPanel.createLayoutParams(mViewContainer);

        mViewContainer.addView(mSyvoTixH5Fragment, lp);
        // Returns the container, not the new panel.
        return mViewContainer;
    }

    public RelativeLayout getLayoutPdf() {
        return mLayoutPdf;
    }

    /**
     * 获取PDF容器高度
     * 
     * @return 容器高度
     */
    public int getPDFContainerHeight() {
        // 直接使用Application中的上下文获取屏幕高度
        if (mPDFContainerHeight == 0) {
            // Until a real layout size is cached, falls back to the display height and stores it
            // in the same cache. The layout listener overwrites it when the measured size differs,
            // and it still posts once because its flag starts false.
            mPDFContainerHeight = ScreenUtils.getDisplayHeight(AppDeviceInfo.getAppContext());
        }
        return mPDFContainerHeight;
    }

    /**
     * 获取PDF容器宽度
     * 
     * @return 容器宽度
     */
    public int getPDFContainerWidth() {
        // 直接使用Application中的上下文获取屏幕宽度
        if (mPDFContainerWidth == 0) {
            // Same fallback using the screen width; both getters use the application context, so
            // they also work before attach.
            mPDFContainerWidth = ScreenUtils.getScreenWidth(AppDeviceInfo.getAppContext());
        }
        return mPDFContainerWidth;
    }
}
