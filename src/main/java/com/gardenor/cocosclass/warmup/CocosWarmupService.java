/*
 * Android Service whose onCreate starts three independent background threads and returns without
 * waiting for them. One thread loads the cocos2djs native library and then loads a fixed list of
 * classes by name. Another runs FastJsonWarmer over two bean types. The third fetches the
 * translation map and stores it in the static ResUtils.translations. The threads share no state
 * with each other, and each catches every Throwable and only logs it, so a failed step never stops
 * the service.
 */
package com.gardenor.cocosclass.warmup;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.util.cocos.FastJsonWarmer;
import com.gardenor.basiclib.util.language.TranslationCache;
import com.gardenor.basiclib.util.ResUtils;

import java.util.Map;

/**
 * :cocos 进程预加载 Service：在后台线程中加载 cocos2djs.so、预加载 Cocos 相关类，
 * 并预热 Fastjson 与翻译表。
 */
public class CocosWarmupService extends Service {

    private static final String TAG = "预加载cocos进程";

    @Override
    public IBinder onBind(Intent intent) {
        // A bare Binder has no methods, so a bound client gets a connection but nothing it can
        // call.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "进入Cocos教室路径 -> CocosWarmupService_onCreate (process=:cocos warmed up)");
        // The three warmups start in this order but run concurrently, so they may finish in any
        // order.
        warmupNativeAndClasses();
        warmupFastjson();
        warmupTranslateMap();
    }

    /**
     * 后台线程：先 loadLibrary cocos2djs.so，再预加载 Cocos 相关类。
     */
    private void warmupNativeAndClasses() {
        new Thread(() -> {
            // Background priority keeps the warmup from competing with the main thread for CPU.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            long t = System.currentTimeMillis();
            // 1) cocos2djs.so loadLibrary
            try {
                // Catching Throwable covers UnsatisfiedLinkError, which is an Error rather than an
                // Exception, so the class preload below still runs when the library is missing.
                System.loadLibrary("cocos2djs");
                long dt = System.currentTimeMillis() - t;
                Log.i(TAG, "进入Cocos教室路径 -> libcocos2djs.so loaded: " + dt + "ms");
            } catch (Throwable e) {
                Log.w(TAG, "进入Cocos教室路径 -> libcocos2djs.so load failed: " + e.getMessage());
            }
            // 2) 预加载类，失败的类忽略
            long classStart = System.currentTimeMillis();
            // Class.forName loads and initializes each class, which runs its static initializers.
            // A class that is absent or throws is skipped and only lowers the logged count, for
            // example 9/10.
            String[] warmupClasses = new String[]{
                    "com.gardenor.cocosclass.ui.CocosClassActivity",
                    "com.gardenor.cocosclass.ui.base.CocosBaseClassActivity",
                    "com.gardenor.cocosclass.ui.base.CocosBaseActivity",
                    "com.gardenor.cocosclass.ui.base.CocosActivity",
                    "com.gardenor.cocosclass.cocos.CocosH5Adapter",
                    "org.cocos2dx.lib.Cocos2dxActivity",
                    "org.cocos2dx.lib.Cocos2dxHelper",
                    "org.cocos2dx.lib.Cocos2dxRenderer",
                    "org.cocos2dx.lib.Cocos2dxGLSurfaceView",
                    "org.cocos2dx.javascript.SDKWrapper",
            };
            int loaded = 0;
            for (String cls : warmupClasses) {
                try { Class.forName(cls); loaded++; } catch (Throwable ignore) {}
            }
            Log.i(TAG, "进入Cocos教室路径 -> cocos classes preloaded: " + (System.currentTimeMillis() - classStart)
                    + "ms, count=" + loaded + "/" + warmupClasses.length);
        }, "cocos-native-warmup").start();
    }

    /**
     * 后台 Fastjson warmup，失败只记录日志。
     */
    private void warmupFastjson() {
        new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            long t = System.currentTimeMillis();
            try {
                // Only the count returned here is used, and it is written to the log.
                int types = FastJsonWarmer.countDeserializers(ClassInfoItem.class, Course1v1DetailBean.class);
                long dt = System.currentTimeMillis() - t;
                Log.i(TAG, "进入Cocos教室路径 -> fastjson_warmup_done: " + dt + "ms, types=" + types);
            } catch (Throwable e) {
                Log.w(TAG, "进入Cocos教室路径 -> fastjson_warmup_failed: " + e.getMessage());
            }
        }, "fastjson-warmup").start();
    }

    /**
     * 后台加载翻译表，非空时写入 ResUtils。
     */
    private void warmupTranslateMap() {
        new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            long t = System.currentTimeMillis();
            try {
                Map<String, String> map = TranslationCache.getTranslations();
                // A null result leaves any existing ResUtils.translations unchanged, while a
                // non-null empty map still replaces it.
                if (map != null) {
                    ResUtils.translations = map;
                }
                long dt = System.currentTimeMillis() - t;
                // When the map is null, the logged size is 0.
                Log.i(TAG, "进入Cocos教室路径 -> translate_map_warmup_done: " + dt + "ms, size="
                        + (map != null ? map.size() : 0));
            } catch (Throwable e) {
                Log.w(TAG, "进入Cocos教室路径 -> translate_map_warmup_failed: " + e.getMessage());
            }
        }, "translate-warmup").start();
    }
}
