package com.gardenor.basiclib.logsdk.mercury;

import android.content.Context;

import com.gardenor.basiclib.logsdk.userevent.delivery.DeliveryDiagnostics;
import com.gardenor.basiclib.logsdk.userevent.delivery.ReliableDelivery;

import java.util.List;
import java.util.Map;

/**
 * Mercury 埋点上报入口
 */
public final class MercuryReporter {

    /**
     * Written once under the class lock and read without it; volatile makes a fully built
     * dispatcher visible to other threads.
     */
    private static volatile EventDispatcher dispatcher;

    private MercuryReporter() {
    }

    /**
     * 获取事件分发器
     * @param context 上下文
     * @return 事件分发器
     */
    private static EventDispatcher getDispatcher(Context context) {
        // Null context, null application context or a failure while building all yield null, and
        // callers then drop the event silently.
        if (context == null) return null;
        try {
            EventDispatcher d = dispatcher;
            if (d != null) return d;
            // Only the application context is kept, so the long-lived dispatcher never holds an
            // activity.
            Context appCtx = context.getApplicationContext();
            if (appCtx == null) return null;
            synchronized (MercuryReporter.class) {
                // Checked again under the lock so two racing threads build only one dispatcher.
                if (dispatcher == null) {
                    dispatcher = new EventDispatcher(
                            new CommonParamsProvider(appCtx),
                            System::currentTimeMillis,
                            ExecutorFactory.createExecutor("mercury-report"),
                            new PayloadEnqueuer(appCtx));
                }
                return dispatcher;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Map<String, Long> diagnostics(Context context) {
        // Without a context only the in-memory snapshot is available, not the persisted delivery
        // counters.
        if (context == null) return DeliveryDiagnostics.mercury().volatileSnapshot();
        return ReliableDelivery.getMercury(context).diagnostics();
    }

    public static List<DeliveryDiagnostics.Failure> recentFailures() {
        return DeliveryDiagnostics.mercury().recentFailures();
    }

    public static void wake(Context context) {
        // Wakes delivery only if a dispatcher exists or can be built; a null context makes this a
        // no-op.
        if (getDispatcher(context) == null) return;
        try {
            ReliableDelivery.getMercury(context).wake(0L);
        } catch (RuntimeException ignored) {
        }
    }
    /**
     * app 类事件上报
     * @param context 上下文
     * @param action 行为
     */
    public static void reportAppAction(Context context, String action) {
        reportAppAction(context, action, null);
    }

    /**
     * app 类事件上报
     *
     * @param context 上下文
     * @param action  行为
     * @param value   附加信息
     */
    public static void reportAppAction(Context context, String action, Object value) {
        report(context, new ReportEvent("app", action, value));
    }

    /**
     * oc 类事件上报
     *
     * @param context 上下文
     * @param action  行为
     */
    public static void reportOcAction(Context context, String action) {
        reportOcAction(context, action, null);
    }

    /**
     * oc 类事件上报
     *
     * @param context 上下文
     * @param action  行为
     * @param value   附加信息
     */
    public static void reportOcAction(Context context, String action, Object value) {
        report(context, new ReportEvent("oc", action, value));
    }

    /**
     * pv 类事件上报
     *
     * @param context 上下文
     * @param action  行为
     */
    public static void reportPvAction(Context context, String action) {
        reportPvAction(context, action, null);
    }

    /**
     * pv 类事件上报
     *
     * @param context 上下文
     * @param action  行为
     * @param value   附加信息
     */
    public static void reportPvAction(Context context, String action, Object value) {
        report(context, new ReportEvent("pv", action, value));
    }

    /**
     * st 类事件上报
     *
     * @param context 上下文
     * @param action  行为
     */
    public static void reportStAction(Context context, String action) {
        reportStAction(context, action, null);
    }

    /**
     * st 类事件上报
     *
     * @param context 上下文
     * @param action  行为
     * @param value   附加信息
     */
    public static void reportStAction(Context context, String action, Object value) {
        report(context, new ReportEvent("st", action, value));
    }

    /**
     * 上报数据
     *
     * @param context 上下文
     * @param event   数据
     */
    public static void report(Context context, ReportEvent event) {
        // Events with a blank model or action are dropped here, before any dispatcher is created
        // for them.
        if (event == null || RequestFactory.isBlank(event.model) || RequestFactory.isBlank(event.action)) return;
        EventDispatcher d = getDispatcher(context);
        if (d != null) d.dispatch(event);
    }

    public static void setPaused(Context context, boolean paused) {
        // A null context is ignored, and failures from the delivery layer are swallowed.
        if (context == null) return;
        try {
            ReliableDelivery.getMercury(context).setPaused(paused);
        } catch (RuntimeException ignored) {
        }
    }

}
