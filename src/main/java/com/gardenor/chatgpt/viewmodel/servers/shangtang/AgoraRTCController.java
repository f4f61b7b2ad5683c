/*
 * Singleton that builds SurfaceViews for the local student video and the remote teacher video and
 * announces each on EventBus. Each announcement is an AIClassEvent with code 21, tagged by userId
 * "0" for local and "1" for remote. setViewGroup stores weak references to the teacher and student
 * containers. setRemoteSurfaceView later attaches the remote view to the teacher container, so it
 * needs both setViewGroup and getRemoteSurfaceView to have run first. A headset listener is wired
 * through a BaseLifecycle that registers it on create and unregisters it on destroy.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.gardenor.baseclass.receiver.HeadSetHelper;
import com.gardenor.baseclass.view.YouthClassAIVideoView;
import com.gardenor.basiclib.baseui.mvp.BaseLifecycle;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.chatgpt.data.aigc.AIGCCreateBean;

import annotation.ApiMarker;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 声网RTC
 */
public class AgoraRTCController {

    private String TAG = AgoraRTCController.class.getSimpleName();
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private Context mCtx;

    /**
     * Shared instance; it keeps the Context passed to the first getInstance call for its whole
     * life.
     */
    private static AgoraRTCController mAgoraRTCController;
    // 耳机监听
    private HeadSetHelper mHeadSetHelper;
    private boolean isSnapshot = true;

    // 耳机监听生命周期
    private BaseLifecycle mLifecycle = null;

    // 老师容器
    private WeakReference<YouthClassAIVideoView> mTeaContainer = null;
    // 学生容器
    private WeakReference<YouthClassAIVideoView> mStuContainer = null;

    // 远端视频
    private SurfaceView mRemoteSurfaceView;
    // 本地视频
    private SurfaceView mLocalSurfaceView;

    private AgoraRTCController(Context context) {
        this.mCtx = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument. If the first
     * caller passed an Activity, that Activity stays referenced by the singleton.
     */
    public static synchronized AgoraRTCController getInstance(Context context) {
        if (mAgoraRTCController == null) {
            mAgoraRTCController = new AgoraRTCController(context);
        }
        return mAgoraRTCController;
    }


    public void initializeAndJoinChannel(Context context, AIGCCreateBean aiGCCreateBean) {

    }

    // 启动配置耳机
    private void handleHeadSet() {
        if (mCtx == null) {
            return;
        } else {
            if (mLifecycle == null) {
                // The lifecycle object is built only once. The helper is registered in onCreate,
                // and the cast of mCtx to Activity throws if the context is not an Activity; that
                // exception is caught and printed.
                mLifecycle = new BaseLifecycle(mCtx) {
                    @Override
                    public void onCreate() {
                        try {
                            if (mHeadSetHelper == null) {
                                mHeadSetHelper = new HeadSetHelper();
                            }
                            mHeadSetHelper.register((Activity) mCtx, mHeadSetListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDestroy() {
                        try {
                            if (mHeadSetHelper != null) {
                                mHeadSetHelper.unregister((Activity) mCtx, mHeadSetListener);
                            }
                            // Nulling the helper makes the next onCreate build a fresh
                            // HeadSetHelper rather than re-register the old one.
                            mHeadSetHelper = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

            }
        }
    }

    private final HeadSetHelper.OnHeadsetPlugListener mHeadSetListener = new HeadSetHelper.OnHeadsetPlugListener() {
        @Override
        public void onHeadsetPlugChange(int state) {

        }

    };

    /**
     * Only drops this controller's references; the views stay attached to any container they were
     * added to.
     */
    public void onDestroy() {
        mRemoteSurfaceView = null;
        mLocalSurfaceView = null;
    }


    /**
     * Weak references let the container views be collected with their screen. Callers of
     * setRemoteSurfaceView must keep them alive, because it dereferences the teacher container
     * directly.
     */
    public void setViewGroup(@ApiMarker WeakReference<YouthClassAIVideoView> teacherContainer, @ApiMarker WeakReference<YouthClassAIVideoView> studentContainer) {
        this.mTeaContainer = teacherContainer;
        this.mStuContainer = studentContainer;
    }


    /**
     * Places the remote view in the teacher container at a fixed 540x960 size, shifted 300 px
     * upward, and sets the container's video state to 1.
     */
    private void setRemoteSurfaceView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(540, 960);
        mRemoteSurfaceView.setTranslationY(-300);
        mTeaContainer.get().attachVideoView(mRemoteSurfaceView, layoutParams);
        mTeaContainer.get().setVideoState(1);
    }

    /**
     * 获取学生的Surface
     */
    public SurfaceView getLocalSurfaceView() {
        // Each call creates a new view and replaces the previous field value, so callers should
        // hold the returned view.
        mLocalSurfaceView = new SurfaceView(mCtx);
        // Marking the local view as a media overlay draws it above the remote view, which is
        // created without the overlay flag.
        mLocalSurfaceView.setZOrderMediaOverlay(true);

        // In blitz mode the local view is still created and returned, but no event announces it.
        if (!GptConstant.INSTANCE.isBlitz()) {
            // 发布自己本地视频事件
            AIClassEvent aiClassEvent = new AIClassEvent(21, mLocalSurfaceView);
            aiClassEvent.userId = "0";
            EventBus.getDefault().post(aiClassEvent);
        }
        return mLocalSurfaceView;
    }

    /**
     * 获取老师的Surface
     */
    public SurfaceView getRemoteSurfaceView() {
        mRemoteSurfaceView = new SurfaceView(mCtx);
        mRemoteSurfaceView.setZOrderMediaOverlay(false);
        // 发布对方端视频事件
        AIClassEvent aiClassEvent = new AIClassEvent(21, mRemoteSurfaceView);
        aiClassEvent.userId = "1";
        EventBus.getDefault().post(aiClassEvent);
        return mRemoteSurfaceView;
    }


}
