/*
 * Hosts a Cocos2d-x scene inside an activity that also serves as its own lifecycle owner and
 * ViewModel store. Most Android lifecycle callbacks are forwarded to the LifecycleRegistry, the
 * base Cocos activity and SDKWrapper, and most of them log failures instead of throwing.
 * groupViewAddCocosUI moves the Cocos frame layout into a caller-supplied container once it
 * exists, with padding and margins zeroed. onCreate sets the global in-class flag and creates the
 * registry and store. onDestroy tells the Cocos side to exit, tears everything down step by step
 * and clears the flag before the base destroy.
 */
package com.gardenor.cocosclass.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.cocosclass.cocos.CocosBridgeManager;
import com.gardenor.cocosclass.cocos.CocosH5Adapter;
import com.gardenor.cocosclass.util.cocosvideo.CocosVideoManager;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

@NBSInstrumented
public class CocosActivity extends Cocos2dxActivity implements LifecycleOwner, ViewModelStoreOwner {
    private static final String TAG = "CocosActivity";

    private final Handler mHandler = new Handler();

    protected static final String CALL_BACK_TO_ACTIVITY = "com.gardenor.coursedetail.ui.detail.CourseDetailActivity";
    /**
     * Created lazily by getLifecycleRegistry; the callbacks after onCreate dispatch to it only
     * when it is non-null.
     */
    private LifecycleRegistry mLifecycleRegistry;
    /**
     * Not assigned in this class; onDestroy releases it only when it is non-null.
     */
    protected CocosH5Adapter mCocosH5Adapter = null;

    /**
     * Re-read from getCocos2dFrameLayout on every groupViewAddCocosUI call.
     */
    private FrameLayout mCocos2dFrameLayout;

    /**
     * Created lazily or in onCreate, then cleared and nulled in onDestroy; a later
     * getViewModelStore call would return a new, empty store.
     */
    private ViewModelStore mViewModelStore;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to instrumentation first; the result comes only from the normal
        // dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    /**
     * Lazy creation lets getLifecycle work even if it is called before onCreate reaches its setup.
     */
    public LifecycleRegistry getLifecycleRegistry() {
        if (mLifecycleRegistry == null) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
        return mLifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    /**
     * v is the container that will host the Cocos layout; a null container is ignored and never
     * retried.
     */
    public void groupViewAddCocosUI(final ViewGroup v) {
        if (v == null) {
            return;
        }
        mCocos2dFrameLayout = getCocos2dFrameLayout();
        // Cocos2d-x 的 FrameLayout 未就绪时，100ms 后重试
        if (mCocos2dFrameLayout == null) {
            AppLogger.logClass("[CocosActivity - groupViewAddCocosUI] Cocos2d-x FrameLayout not ready, retrying in 100ms");
            // The retry posts to the main looper and repeats every 100 ms, reusing the same v,
            // until the layout exists.
            new Handler(Looper.getMainLooper()).postDelayed(() -> groupViewAddCocosUI(v), 100);
            return;
        }

        // 强制重置 FrameLayout 布局参数，清除所有 margin 和 padding
        try {
            // The posted runnable runs later on the UI thread, so when this method runs on the UI
            // thread it logs the padding and margins after the reset below.
            mCocos2dFrameLayout.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    // The pre and suf hooks bracket the run body for instrumentation.
                    NBSRunnableInstrumentation.preRunMethod(this);
                    // 打印当前布局参数用于调试
                    AppLog.info(TAG, "DEBUG_UI: mCocos2dFrameLayout Padding -> L:" + mCocos2dFrameLayout.getPaddingLeft()
                            + ", T:" + mCocos2dFrameLayout.getPaddingTop()
                            + ", R:" + mCocos2dFrameLayout.getPaddingRight()
                            + ", B:" + mCocos2dFrameLayout.getPaddingBottom());

                    ViewGroup.LayoutParams lp = mCocos2dFrameLayout.getLayoutParams();
                    // Only MarginLayoutParams carry margins; other types are logged by class name,
                    // or as null if the view has no params yet.
                    if (lp instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                        AppLog.info(TAG, "DEBUG_UI: mCocos2dFrameLayout Margin -> L:" + mlp.leftMargin
                                + ", T:" + mlp.topMargin
                                + ", R:" + mlp.rightMargin
                                + ", B:" + mlp.bottomMargin);
                    } else {
                        AppLog.info(TAG, "DEBUG_UI: mCocos2dFrameLayout LayoutParams is not MarginLayoutParams: "
                                + (lp != null ? lp.getClass().getName() : "null"));
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

            mCocos2dFrameLayout.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = mCocos2dFrameLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.rightMargin = 0;
                marginLayoutParams.bottomMargin = 0;
                // Setting the params again makes the view request a layout, so the zeroed margins
                // take effect.
                mCocos2dFrameLayout.setLayoutParams(marginLayoutParams);
            }
        } catch (Exception e) {
            // A failed reset is only logged, and the layout is still moved into v.
            AppLogger.logClass("[CocosActivity - groupViewAddCocosUI] layout reset failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
        }

        // Keeps system window insets from being applied as padding, which would undo the zero
        // padding set above.
        mCocos2dFrameLayout.setFitsSystemWindows(false);

        // A view can have only one parent, and addView throws while the layout is still attached
        // to its old container.
        final ViewParent parent = mCocos2dFrameLayout.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mCocos2dFrameLayout);
        }

        // Init cocos video manager
        CocosVideoManager.getInstance().init(this, mCocos2dFrameLayout);

        // Added last, so the layout is already reset and known to the video manager when it
        // appears in v.
        v.addView(mCocos2dFrameLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base class handles the result.
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        AppLogger.logClass("[CocosActivity - onBackPressed]");
        // SDKWrapper is told before the base class handles back.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppLogger.logClass("[CocosActivity - onConfigurationChanged] newConfig=" + (newConfig == null ? "null" : newConfig.toString()));
        // SDKWrapper receives the new configuration before the base activity does.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Marks that a Cocos class is running; onDestroy resets it to false.
        GlobalParams.isInCocosClass = true;
        AppLogger.logClass("[CocosActivity - onCreate] super.onCreate 完成 pid=" + android.os.Process.myPid());

        try
        {
            LifecycleRegistry lifecycleRegistry = getLifecycleRegistry();
            AppLogger.logClass("[CocosActivity - onCreate] getLifecycleRegistry() completed, state=" + lifecycleRegistry.getCurrentState());
            
            // ON_CREATE is dispatched only after super.onCreate has returned, so observers see it
            // after the base Cocos setup.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            AppLogger.logClass("[CocosActivity - onCreate] handleLifecycleEvent(ON_CREATE) completed, state=" + lifecycleRegistry.getCurrentState());

            // getViewModelStore may already have created the store; this only fills the gap if it
            // has not.
            if (mViewModelStore == null)
            {
                mViewModelStore = new ViewModelStore();
            }

            SDKWrapper.getInstance().init(this);
            AppLogger.logClass("[CocosActivity - onCreate] SDKWrapper.init completed");
        } catch (Throwable e) {
            AppLogger.logClass("[CocosActivity - onCreate] failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
        // The end hook pairs with the begin hook above and runs even when setup failed.
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        try
        {
            Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
            // TestCpp should create stencil buffer
            glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
            // The config chosen just above is RGB 5-6-5 with no alpha, a 16-bit depth buffer and
            // an 8-bit stencil buffer. SDKWrapper then receives the view together with this
            // activity.
            SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
            AppLogger.logClass("[CocosActivity - onCreateView] glSurfaceView 创建成功");
            return glSurfaceView;
        } catch (Throwable throwable) {
            // Any failure returns null instead of passing an exception up to the base class.
            AppLogger.logClass("[CocosActivity - onCreateView] failed: " + throwable.getMessage() + " stack=" + Log.getStackTraceString(throwable));
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        AppLogger.release();
        AppLogger.logClass("[CocosActivity - onDestroy] === 开始，PID=" + android.os.Process.myPid() + " ===");

        // Each numbered step has its own try, so one failure does not skip the later ones. The
        // outer catch makes sure super.onDestroy is always reached.
        try
        {
            // 1. 发送 EXIT_COCOS 消息结束 Cocos 场景
            try
            {
                // The Cocos scene is told to exit first, while the lifecycle, store and SDK are
                // still alive.
                CocosBridgeManager.nativeToCocos("native2cocosExitCocos", "");
                AppLogger.logClass("[CocosActivity - onDestroy] 1. EXIT_COCOS 消息发送完成");
            }
            catch (Exception e)
            {
                AppLogger.logClass("[CocosActivity - onDestroy] CocosBridgeManager.nativeToCocos failed: " + e.getMessage());
            }

            // 2. 触发 ON_DESTROY 生命周期事件
            if (mLifecycleRegistry != null)
            {
                try
                {
                    // Observers get ON_DESTROY before their ViewModels are cleared in step 3.
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    AppLogger.logClass("[CocosActivity - onDestroy] 2. ON_DESTROY 事件处理完成");
                }
                catch (Exception e)
                {
                    AppLogger.logClass("[CocosActivity - onDestroy] LifecycleRegistry.handleLifecycleEvent failed: " + e.getMessage());
                }
            }

            // 3. 清理 ViewModelStore
            if (mViewModelStore != null)
            {
                try
                {
                    // clear calls onCleared on every stored ViewModel. The field is nulled only
                    // when clear succeeds, so a failed clear leaves the store in place.
                    mViewModelStore.clear();
                    mViewModelStore = null;
                    AppLogger.logClass("[CocosActivity - onDestroy] 3. ViewModelStore 清理完成");
                }
                catch (Exception e)
                {
                    AppLogger.logClass("[CocosActivity - onDestroy] ViewModelStore.clear failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
                }
            }

            // 4. 检查 Task 状态（用于诊断）
            try
            {
                // Only logged; the result does not change the teardown.
                boolean isTaskRoot = isTaskRoot();
                AppLogger.logClass("[CocosActivity - onDestroy] 4. isTaskRoot = " + isTaskRoot);
            }
            catch (Exception e)
            {
                AppLogger.logClass("[CocosActivity - onDestroy] isTaskRoot check failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
            }

            // 5. 清理 SDKWrapper
            try
            {
                // SDKWrapper is torn down after the scene exit, the lifecycle event and the store
                // cleanup.
                SDKWrapper.getInstance().onDestroy();
                AppLogger.logClass("[CocosActivity - onDestroy] 5. SDKWrapper.onDestroy 清理完成");
            }
            catch (Exception e)
            {
                AppLogger.logClass("[CocosActivity - onDestroy] SDKWrapper.onDestroy failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
            }

            // 6. 清理 H5 适配器
            if (mCocosH5Adapter != null)
            {
                try
                {
                    mCocosH5Adapter.onDestroy();
                    AppLogger.logClass("[CocosActivity - onDestroy] 6. mCocosH5Adapter.onDestroy 清理完成");
                }
                catch (Exception e)
                {
                    AppLogger.logClass("[CocosActivity - onDestroy] mCocosH5Adapter.onDestroy failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
                }
            }

            // 7. 清理 Glide 缓存
            try
            {
                // Frees Glide's in-memory cache; the disk cache is left alone.
                Glide.get(this).clearMemory();
                AppLogger.logClass("[CocosActivity - onDestroy] 7. Glide.clearMemory 清理完成");
            }
            catch (Exception e)
            {
                AppLogger.logClass("[CocosActivity - onDestroy] Glide.clearMemory failed: " + e.getMessage());
            }

            // 8. 重置课堂标记
            GlobalParams.isInCocosClass = false;

            AppLogger.logClass("[CocosActivity - onDestroy] ✓ 所有清理工作完成，即将调用 super.onDestroy()");
        }
        catch (Throwable e)
        {
            AppLogger.logClass("[CocosActivity - onDestroy] cleanup failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
        }

        // 调用父类的 onDestroy
        AppLogger.logClass("[CocosActivity - onDestroy] 即将调用 Cocos2dxActivity.onDestroy()，进程将被杀死");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key for instrumentation and leaves the handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.logClass("[CocosActivity - onNewIntent] intent=" + (intent == null ? "null" : intent.toString()));
        // SDKWrapper receives the intent after the base class has processed it.
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Any Throwable, including one from super.onPause, is logged here instead of rethrown.
        try {
            AppLogger.logClass("[CocosActivity - onPause] started");
            
            if (mLifecycleRegistry != null) {
                // ON_PAUSE reaches observers before super.onPause and SDKWrapper.onPause run.
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            super.onPause();

            try {
                SDKWrapper.getInstance().onPause();
            } catch (Exception e) {
                AppLogger.logClass("[CocosActivity - onPause] SDKWrapper.onPause failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
            }

            // 清理 Glide 缓存
            try {
                // The memory cache is cleared on every pause as well as on destroy, so images
                // shown again after returning must be decoded again.
                Glide.get(this).clearMemory();
                AppLogger.logClass("[CocosActivity - onPause] Glide.clearMemory completed");
            } catch (Exception e) {
                AppLogger.logClass("[CocosActivity - onPause] Glide.clearMemory failed: " + e.getMessage());
            }
            
            AppLogger.logClass("[CocosActivity - onPause] completed");
        } catch (Throwable e) {
            AppLogger.logClass("[CocosActivity - onPause] failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onRestart() {
        // Only forwards to SDKWrapper; the registry has no restart event, and ON_START follows in
        // onStart.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        AppLogger.logClass("[CocosActivity - onRestart]");
        SDKWrapper.getInstance().onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // SDKWrapper restores its state before the base class does.
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // The begin and end hooks wrap the whole method, and the outer catch keeps the end hook
        // reachable.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        try
        {
            if (mLifecycleRegistry != null)
            {
                // ON_RESUME is dispatched before super.onResume and SDKWrapper.onResume.
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
            super.onResume();
            try
            {
                SDKWrapper.getInstance().onResume();
            } catch (Exception e) {
                AppLogger.logClass("[CocosActivity - onResume] SDKWrapper.onResume failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
            }
            AppLogger.logClass("[CocosActivity - onResume] completed");
        }
        catch (Throwable e)
        {
            AppLogger.logClass("[CocosActivity - onResume] failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // SDKWrapper writes to outState before the base class saves its own state.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);

        try {
            // The registry is null only if onCreate never created it, and then observers get no
            // ON_START.
            if (mLifecycleRegistry != null) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }
            super.onStart();

            try {
                SDKWrapper.getInstance().onStart();
            } catch (Exception e) {
                AppLogger.logClass("[CocosActivity - onStart] SDKWrapper.onStart failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
            }
            AppLogger.logClass("[CocosActivity - onStart] completed");
        } catch (Throwable e) {
            AppLogger.logClass("[CocosActivity - onStart] failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        try {
            // ON_STOP comes before super.onStop and SDKWrapper.onStop, and failures in either are
            // logged, not rethrown.
            if (mLifecycleRegistry != null) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
            super.onStop();

            try {
                SDKWrapper.getInstance().onStop();
            } catch (Exception e) {
                AppLogger.logClass("[CocosActivity - onStop] SDKWrapper.onStop failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
            }
            AppLogger.logClass("[CocosActivity - onStop] completed");
        } catch (Throwable e) {
            AppLogger.logClass("[CocosActivity - onStop] failed: " + e.getMessage() + " stack=" + Log.getStackTraceString(e));
        }
    }
}
