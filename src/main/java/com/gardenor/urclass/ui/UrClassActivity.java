/*
 * Runs a live class screen for a few course types. initParam parses the course JSON from the
 * launch bundle, adds a PDF viewer fragment and calls handleEnterClass. handleEnterClass builds a
 * class configuration, binds it to the class manager mCC and starts the class. Service and media
 * events arrive over EventBus as TalkClassEvent and ClassEvent, and on the main thread they drive
 * the teacher video window, the mic, the avatar ring, the page counter and the chat snack bar.
 * Taps on the floating layer, the avatar and the video window turn into PDF paging, chat or video
 * toggles, and mCC's class state is the state all these handlers share.
 */
package com.gardenor.urclass.ui;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.baseclass.mgr.RealClassMgr;
import com.gardenor.baseclass.mgr.conf.BigClassConf;
import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.deprecated.ClassNotifyBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.ui.base.BaseClassActivity;
import com.gardenor.baseclass.ui.pdf.PdfFragmet;
import com.gardenor.baseclass.view.ClassLayerView;
import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.OpenClassMsgView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;
import com.gardenor.basiclib.pdfcore.PdfPageInfo;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.urclass.R;
import com.gardenor.urclass.R2;

import callback.ClassLayerCallback;
import event.ClassEvent;
import app.constants.LessonType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public final class UrClassActivity extends BaseClassActivity implements View.OnClickListener {

    /**
     * Created once with the activity and reused: putPdfFragment adds it the first time and only
     * updates and shows it on later calls, and layer actions and page events page through it.
     */
    private final PdfFragmet mPdfFragmet = new PdfFragmet();
    /**
     * Class manager built with this activity for both arguments; it holds the class configuration
     * and the class state (mic state, video showing, current page) that the handlers below read or
     * write.
     */
    private final ClassRoomListener mCC = new RealClassMgr(this, this);
    /**
     * Whether the teacher's avatar ring is animating as speaking; volume events flip it only on a
     * real change, and it is cleared when the teacher leaves.
     */
    private boolean mTeaSpeaking = false;
    /**
     * Built in initParam from the appoint id and passed to the chat view when that view is first
     * created; it stays null for course types initParam skips.
     */
    private CourseBean mCourseBean;
    // 互动区布局
    @BindView(R2.id.layout_avatar)
    OpenClassAvatarView mLayoutAvatarView;
    // 消息布局
    @BindView(R2.id.fragment_class_room_snack)
    SnackView mSnackView;
    // 视频：老师
    @BindView(R2.id.yy_tea_video)
    ClassVideoView mTeaVideoView;
    /**
     * Floating layer with title, page counter, arrows and mic controls; it is created in
     * initLayerView, so it is null until initView has run.
     */
    private ClassLayerView mLayoutClassLayer;
    // 聊天界面
    private OpenClassMsgView mOpenClassMsgView;
    /**
     * Root view handed to initView; the chat view is shown inside it, and its width sets where the
     * packed-up video window lands.
     */
    private ViewGroup mContentView;

    /**
     * Maps the launch course type to the type CourseBean.parseDataByKeyFilter expects: 7 gives 16,
     * and every other value, such as 2, 5 or 6, gives 0.
     */
    private int exchangeJavaCourseType(int courseDataType) {
        switch (courseDataType) {
            case 7:
                return 16;
            default:
                return 0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void enterChat() {
        // The chat view is built lazily once and then reused, so later calls only show the same
        // instance again.
        if (mOpenClassMsgView == null) {
            mOpenClassMsgView = new OpenClassMsgView(this, false, mCourseBean);
        }
        mOpenClassMsgView.showInGroup(mContentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ur;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initView(@Nullable View rootView) {
        super.initView(rootView);
        mContentView = (ViewGroup) rootView;
        // Binding runs before initLayerView, which then sets its own listener on mLayoutAvatarView
        // and so replaces the one the binding installed; both lead to openVideo.
        ButterKnife.bind(this, rootView);
        // 设置窗口透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 初始化教室层页面
        initLayerView(rootView);
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Without a bundle nothing is parsed, so mCourseBean stays null and no class is entered.
        if (bundle == null) {
            return;
        }
        String jsonStr = bundle.getString("data");
        int courseDataType = bundle.getInt("key_lesson_type");
        // 根据课程类型：课程数据、布局文件
        int lessonType = LessonType.LessonTypeMapper.toLessonType(courseDataType);
        // Only course types 2, 5, 6 and 7 are handled; any other type leaves the screen without a
        // PDF fragment and without a started class.
        switch (courseDataType) {
            case 2:
            case 5:
            case 6:
            case 7:
                ClassInfoItem classInfoItem = JsonHelper.parseBean(jsonStr, ClassInfoItem.class);
                // If the JSON does not parse, the method stops before any PDF or class setup is
                // done.
                if (classInfoItem == null) return;
                mCourseBean = CourseBean.parseDataByKeyFilter(classInfoItem.appointId, exchangeJavaCourseType(courseDataType));
                // When the item already has a pdfs list, pdfUrl is appended to that same list, so
                // the main PDF is always the last entry; with no list it becomes the only entry.
                ArrayList<String> pdfs = classInfoItem.pdfs == null ? new ArrayList<>() : classInfoItem.pdfs;
                pdfs.add(classInfoItem.pdfUrl);
                putPdfFragment(pdfs);
                // This uses mLayoutClassLayer, which exists only after initView has run
                // initLayerView, so initView must be called before initParam.
                mLayoutClassLayer.setUploadIssueVisible(false);
                mLayoutClassLayer.setMicLayoutVisible(true);
                handleEnterClass(lessonType, classInfoItem);
                break;
        }
    }

    private void initLayerView(View rootView) {
        // 老教室浮层
        mLayoutClassLayer = new ClassLayerView(this);
        // Action codes handled here: 0 calls moveToLast, 1 calls moveToNext, 3 goes back, 5 jumps
        // to the current page, 6 toggles the teacher video, 8 requests the mic and 10 opens chat.
        // Any other code does nothing.
        mLayoutClassLayer.setCallback(new ClassLayerCallback() {
            @Override
            public void onLayerAction(int action) {
                NBSRunnableInstrumentation.preRunMethod(this);
                switch (action) {
                    case 3: {
                        onBackPressed();
                    }
                    break;
                    case 1: {
                        mPdfFragmet.moveToNext(true);
                    }
                    break;
                    case 0: {
                        mPdfFragmet.moveToLast(true);
                    }
                    break;
                    case 10: {
                        enterChat();
                    }
                    break;
                    case 6: {
                        openVideo();
                    }
                    break;
                    case 8: {
                        // The mic request is exclusive only when the stored mic state is 0; with
                        // any other state it is sent as non-exclusive.
                        boolean exclusive = mCC.getClassState().getMicState() == 0;
                        mCC.requestMic(exclusive);
                    }
                    break;
                    case 5: {
                        mPdfFragmet.moveToCurrent();
                    }
                    break;
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
        mLayoutClassLayer.attachTo((ViewGroup) rootView);
        // 设置头像点击事件
        mLayoutAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                openVideo();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // 添加video,需要根据课程类型决定。
    private void initVideo(boolean bbsIsVideo) {
        // With video disabled the window is only hidden, and neither the close callback nor the
        // click listener is installed.
        if (!bbsIsVideo) {
            mTeaVideoView.setVisibility(View.GONE);
        } else {
            // The window starts at its normal size and not full screen; the pack-up and tap
            // handlers below then slide it between its normal spot and the top end corner.
            ViewGroup.LayoutParams layoutParams = mTeaVideoView.getLayoutParams();
            layoutParams.width = ClassConf.VIDEO_WINDOW_WIDTH;
            layoutParams.height = ClassConf.VIDEO_WINDOW_HEIGHT;
            mTeaVideoView.setLayoutParams(layoutParams);
            mTeaVideoView.setFullScreen(false);
            mTeaVideoView.setCallback(new ClassVideoView.ClassVideoListener() {
                @Override
                public void onClose() {
                    // Closing keeps the class state, the video view and the layer's video flag in
                    // step, so the next openVideo posts a show event rather than a hide event.
                    mCC.getClassState().setVideoShowing(false);
                    mTeaVideoView.setVisibility(View.GONE);
                    if (mLayoutClassLayer != null) {
                        mLayoutClassLayer.setVideoShowing(false);
                    }
                }

                @Override
                public void onPackUp() {
                    super.onPackUp();
                    float preX = mTeaVideoView.getX();
                    float preY = mTeaVideoView.getY();
                    // 已经在底部了
                    if (preX < 0 || preY < 0) {
                        return;
                    }

                    float x = mTeaVideoView.getX();
                    float y = mTeaVideoView.getY();

                    float parentWidth = mContentView.getWidth();
                    // Example: a parent 1000 wide and a window 300 wide give a start margin of
                    // 700, which pins the window to the top end. The animation then ends at x =
                    // 700 plus the zoom width and at y = minus the zoom height, past the top edge.
                    int endMarginStart = (int) (parentWidth - ClassConf.VIDEO_WINDOW_WIDTH);
                    float endY = 0;
                    float endX = endMarginStart + ClassConf.VIDEO_WINDOW_WIDTH_ZOOM;
                    // 收缩到底部
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTeaVideoView.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.topMargin = 0;
                    layoutParams.setMarginStart(endMarginStart);
                    mTeaVideoView.setLayoutParams(layoutParams);
                    endY = 0 - ClassConf.VIDEO_WINDOW_HEIGHT_ZOOM;

                    // 执行动画
                    ClassVideoView.animateMove(mTeaVideoView, x, endX, y, endY);
                }
            });
            mTeaVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    float x = mTeaVideoView.getX();
                    float y = mTeaVideoView.getY();
                    // 已经在顶部了，不必操作
                    if (y >= 0) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // 执行动画
                    float endX = x - ClassConf.VIDEO_WINDOW_WIDTH_ZOOM;
                    float endY = y + ClassConf.VIDEO_WINDOW_HEIGHT_ZOOM;
                    ClassVideoView.animateMove(mTeaVideoView, x, endX, y, endY);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes things in order: first a fragment on the back stack, then an open chat view,
        // and only then the activity itself.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (null != mOpenClassMsgView && mOpenClassMsgView.isAttached()) {
            mOpenClassMsgView.slideOutAndRemove();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSvcEvent(TalkClassEvent classEvent) {
        Log.e("Talk51ClassActivity", "onSvcEvent cmd" + classEvent.cmd);
        switch (classEvent.cmd) {
            case 20002:
                PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("net_error_reconnection"));
                break;
            // 20021 and 20090 end the class: data becomes the toast text and the activity
            // finishes. If it is already finishing, no second toast is shown.
            case 20021:
            case 20090:
                String toast = String.valueOf(classEvent.data);
                if (isFinishing()) {
                    return;
                }
                PromptManager.showToast(toast);
                finish();
                break;
            case 20012:
                // Mic state 2 starts publishing audio, while 1 and 0 stop it. Publishing changes
                // only when the stored state differs from the new one, and the mic animation runs
                // only for state 1.
                int micState = (int) classEvent.data;
                if (micState == 2) {
                    if (mCC.getClassState().getMicState() != 2) {
                        mCC.startPublishAudio();
                    }
                    mLayoutClassLayer.stopMicAnimation();
                } else if (micState == 1) {  //老师抱麦
                    if (mCC.getClassState().getMicState() != 1) {
                        mCC.stopPublishAudio();
                    }
                    mLayoutClassLayer.startMicAnimation();
                } else if (micState == 0) {  //老师下麦
                    if (mCC.getClassState().getMicState() != 0) {
                        mCC.stopPublishAudio();
                    }
                    mLayoutClassLayer.stopMicAnimation();
                }
                break;
            case 20009:
            case 20019:
                // Page data is zero-based, while the layer shows it one-based: page 0 of a 12-page
                // PDF reads "1/12".
                int currentPage = (int) classEvent.data;
                mLayoutClassLayer.setPage((currentPage + 1) + "/" + mPdfFragmet.getTotalPageNum());
                break;
            case 20004:
                // 20004 carries the join response. If the teacher is already in, the video shows a
                // loading text and the avatar corner is hidden, the same as when 20005 reports the
                // teacher entering.
                if (JoinClassResponseBean.MemberInfo.isTeacherRole(((JoinClassResponseBean) classEvent.data).TeacherIn)) {
                    mTeaVideoView.setLoading(ResourceUtil.getLocalizedString("common_loading"));
                    mLayoutAvatarView.setCornerHidden(true);
                }
                break;
            case 20005: // 老师进教室
                if (JoinClassResponseBean.MemberInfo.isTeacher(((ClassNotifyBean) classEvent.data).member)) {
                    mTeaVideoView.setLoading(ResourceUtil.getLocalizedString("common_loading"));
                    mLayoutAvatarView.setCornerHidden(true);
                }
                break;
            case 20006: // 老师离开教室
                if (JoinClassResponseBean.MemberInfo.isTeacher(((ClassNotifyBean) classEvent.data).member)) {
                    // Clearing mTeaSpeaking together with the ring lets the next loud volume event
                    // start the ring again.
                    mTeaSpeaking = false;
                    mLayoutAvatarView.setRingAnimating(false);
                    mLayoutAvatarView.setCornerHidden(false);
                    mTeaVideoView.setLoading(ResourceUtil.getLocalizedString("class_tch_not_enter"));
                    mTeaVideoView.clearContentView(null);
                }
                break;
            case 20007:
                TextChatBean bean = (TextChatBean) classEvent.data;
                // Only teacher messages reach the snack view. Chat type 1 shows the sender with an
                // image placeholder instead of the content.
                if (bean.isTeacher) {
                    if (bean.chatType == 1) {
                        mSnackView.setText(bean.sender + ":  #image#");
                    } else {
                        mSnackView.setText(bean.content);
                    }
                    mSnackView.show(5000);
                }
                break;
        }
    }

    @Override
    public ClassRoomListener getClassMgr() {
        return mCC;
    }

    @Override
    public void handleEnterClass(int lessonType, Object data) {
        // Only lesson types 1, 4, 13 and 14 set up a class. Other types bind no configuration, so
        // the video events in onClassEvent stay ignored.
        if (lessonType == 1
                || lessonType == 4
                || lessonType == 13
                || lessonType == 14) {
            // The mic state starts at 0, so the first mic request from the layer is exclusive.
            mCC.getClassState().setMicState(0);
            ClassInfoItem classInfoItem = (ClassInfoItem) data;
            // A missing or unparsable room id becomes 0 as the appoint id.
            long roomId = ScoreUtils.parseLongOrDefault(classInfoItem.roomId, 0L);
            boolean enableVideo = classInfoItem.bbsIsVideo;

            // 房间配置
            ClassConf classConf = new BigClassConf.Builder()
                .setAppointId(roomId)
                .setClassTypeId(lessonType)
                .setTeaVideoEnabled(enableVideo)
                .setStuVideoEnabled(false)
                .setTeacherId(String.valueOf(classInfoItem.teacherId))
                .setCourseName(classInfoItem.courseName)
                .setTeacherAvatar(classInfoItem.teaPic)
                .setStuAvatar(classInfoItem.stuAvatar)
                .build();
            // The configuration is bound before startClass, because openVideo, onClassEvent and
            // onDestroy all read it back from mCC.
            mCC.bindClassConf(classConf);
            // 初始化老师视频
            initVideo(enableVideo);
            // 设置课程名称和视频
            mLayoutClassLayer.setTitle(classConf.getCourseName());
            mLayoutClassLayer.setVideoShowing(enableVideo);
            mCC.getClassState().setVideoShowing(enableVideo);
            // 自定义事件上报
            mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "ain", classConf.getClassTypeId());
            mCC.startClass();
        }
    }

    @Override
    public void handleLogOutClass(int lessonType, Object data) {
        if (lessonType == 1
                || lessonType == 4
                || lessonType == 13
                || lessonType == 14) {
            // Releases the class only for the same lesson types that handleEnterClass starts.
            mCC.releaseClass();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(TalkClassEvent event) {
        Log.e("Talk51ClassActivity", "onSdkEvent, cmd" + event.cmd);
        switch (event.cmd) {
            case 10004: {
                // Volume events whose userId equals GlobalParams.lastMessage are dropped before
                // any ring change.
                if (TextUtils.equals(GlobalParams.lastMessage, event.userId)) return;
                int vol = (int) event.data;
                // Integer volume: 0 gives a product of 0, which is under 5 and counts as silent,
                // while 1 gives 10 and counts as speaking.
                if (vol * 10 < 5) {
                    // Speaking is switched off whenever it is on.
                    // It is switched on whenever it is off.
                    if (mTeaSpeaking) {
                        mTeaSpeaking = false;
                        mLayoutAvatarView.setRingAnimating(false);
                    }
                } else {
                    if (!mTeaSpeaking) {
                        mTeaSpeaking = true;
                        mLayoutAvatarView.setRingAnimating(true);
                    }
                }
            }
            break;
            // 视频Track渲染
            case 10005: {
                // 10005 hands over a rendering view to place in the teacher window; 10006 removes
                // that same view again.
                View surfaceView = (View) event.data;
                mTeaVideoView.setContentView(surfaceView);
            }
            break;
            case 10006: {
                View surfaceView = (View) event.data;
                mTeaVideoView.clearContentView(surfaceView);
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The leave report is sent only when handleEnterClass has bound a configuration.
        ClassConf classConf = mCC.getClassConf();
        if (classConf != null) {
            mCrvm.enterRoom(String.valueOf(classConf.buildSocketClassId()), "aout", classConf.getClassTypeId());
        }
        // Animation, layer, class, drawing and share state are released on every destroy, whether
        // or not onExitClass ran first.
        mLayoutAvatarView.stopAnimation();
        mLayoutClassLayer.dismiss();
        mCC.releaseClass();
        ShapeManager.getInstance().clearAll();
        ShareHelper.release(this);
    }

    @Override
    protected void onExitClass() {
        super.onExitClass();
        // 注销
        mCC.releaseClass();
        // 清理缓存:主动退出时
        PdfCacheHelper.clearCache(this);
        // 清除笔记本缓存
        ShapeManager.getInstance().clearAll();
        // 清理share
        ShareHelper.release(this);
        // finish leads on to onDestroy, which sends the leave report.
        finish();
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

    // 切换老师视频的显示
    private void openVideo() {
        ClassConf classConf = mCC.getClassConf();
        String teacherId = classConf != null ? classConf.getTeacherId() : "";
        // Toggles by state: when video is showing this posts event 2 (hide), otherwise event 1
        // (show). onClassEvent handles it, and it drops the event when no configuration allows
        // teacher video.
        int what = mCC.getClassState().isVideoShowing() ? 2 : 1;
        EventBus.getDefault().post(new ClassEvent(what, teacherId));
    }

    @Override
    @OnClick({R2.id.layout_avatar, R2.id.fragment_class_room_snack, R2.id.btn_ac_call})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();

        if (id == R.id.layout_avatar) {
            // 展开视频
            openVideo();
        } else if (id == R.id.fragment_class_room_snack) {
            // 进群聊
            enterChat();
        } else if (id == R.id.btn_ac_call) {
            showOptionDialog(ResourceUtil.getLocalizedString("trunk_service_help"),
                    ResourceUtil.getLocalizedString("common_dialog_confirm_btn"),
                    ResourceUtil.getLocalizedString("common_dialog_cancel_btn"), 90001);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void putPdfFragment(ArrayList<String> pdfList) {
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        Bundle arg = new Bundle();
        // The URL list is passed as the fragment's "downloadUrls" argument, and tapping the PDF
        // toggles the layer over it.
        arg.putStringArrayList("downloadUrls", pdfList);
        mPdfFragmet.setPdfClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mLayoutClassLayer.toggleVisibility();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mPdfFragmet.setPageScoll(true);
        mPdfFragmet.setArguments(arg);
        // The first call adds the fragment to pdf_layout under its class name. Later calls update
        // its PDF list and show it again instead of adding a second copy.
        if (!mPdfFragmet.isAdded()) {
            f.add(R.id.pdf_layout, mPdfFragmet, PdfFragmet.class.getSimpleName());
        } else {
            mPdfFragmet.updatePdfs(pdfList);
            f.show(mPdfFragmet);
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, with the risk that it is not restored.
        f.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassEvent(ClassEvent event) {
        switch (event.type) {
            case 1: {
                // Events 1 and 2 are ignored until handleEnterClass has set a configuration.
                // When the configuration forbids teacher video,
                // the request is ignored.
                if (this.mCC.getClassConf() == null || !this.mCC.getClassConf().isCanShowTeaVideo()) {
                    return;
                }
                mCC.getClassState().setVideoShowing(true);
                mTeaVideoView.setVisibility(View.VISIBLE);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(true);
                }
            }
            break;
            case 2: {
                if (this.mCC.getClassConf() == null || !this.mCC.getClassConf().isCanShowTeaVideo()) {
                    return;
                }
                mCC.getClassState().setVideoShowing(false);
                mTeaVideoView.setVisibility(View.GONE);
                if (mLayoutClassLayer != null) {
                    mLayoutClassLayer.setVideoShowing(false);
                }
            }
            break;
            case 3: {
                // Event 3 carries page info once a PDF is ready. Paging is enabled, the arrows
                // depend on whether there is at most one page, and the counter uses the current
                // page from the class state, so current 0 of 8 reads "1/8".
                PdfPageInfo pdfPageInfo = (PdfPageInfo) event.data;
                mPdfFragmet.setPagingEnabled(true);
                int total = pdfPageInfo.totalPage;
                mLayoutClassLayer.setArrowsVisibleUnlessLarge(total <= 1);
                int current = mCC.getClassState().getCurrentPage();
                mLayoutClassLayer.setPage((current + 1) + "/" + total);
                mLayoutClassLayer.setVisibility(View.VISIBLE);
                mLayoutClassLayer.setLayout(1002);
            }
            break;
        }
    }
}
