package com.gardenor.international;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.google.firebase.FirebaseApp;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Begins a new app "process" for every test: Robolectric boots a new MainApplication for every
 * test in the same JVM, while the app installs its default EventBus (with the subscriber index)
 * once per process. Registered in META-INF/services, so it runs before each MainApplication boots.
 */
public final class AppProcess implements TestEnvironmentLifecyclePlugin {

    /**
     * System property: the privacy consent is stored on the "device" before MainApplication boots,
     * as an earlier run of the app leaves it (the agreement page's agree), so the start is a
     * consented one.
     */
    public static final String CONSENTED = "gardenor.start.consented";

    @Override
    public void onSetupApplicationState() {
        end();
    }

    public static void end() {
        setDefaultEventBus(null);
    }

    /** Makes bus the process's default EventBus (null: none yet). */
    static void setDefaultEventBus(EventBus bus) {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", bus);
    }

    /**
     * A new process has no class socket thread yet, while the socket singleton outlives the test
     * whose thread Robolectric ended. Call once the app has booted (the singleton needs it).
     */
    public static void newClassSocketThread() {
        ReflectionHelpers.setField(SocketManager2.getInstance(), "socketWorker", null);
    }

    /**
     * The bind of the app's process as Android does it (ActivityThread.handleBindApplication): once
     * the Application is attached, the manifest's providers are created, highest initOrder first,
     * and only then Application.onCreate runs. Robolectric creates no manifest provider at boot
     * (its issue 8461), so the SDKs that start from their own providers (Firebase, Facebook) were
     * never started. A new process holds nothing of an earlier test's boot, so what the earlier
     * process left in this JVM goes first: Firebase's default app, FileProvider's cached roots (the
     * earlier app's folders), ARouter's context (MainApplication's ARouter.init runs once per JVM)
     * and ActivityTracker's activities (it tracks the application it was first inited with), and
     * ButterKnife's tap switch (an earlier test's post that turns taps on again can stay queued past
     * that test, due at that test's clock time, later than this test's clock).
     * Registered in robolectric.properties, in place of Robolectric's own shadow of Instrumentation,
     * which it extends.
     */
    @Implements(Instrumentation.class)
    public static class Bind extends ShadowInstrumentation {

        @Implementation
        protected void callApplicationOnCreate(Application app) {
            if (Boolean.getBoolean(CONSENTED)) {
                app.getSharedPreferences("privacy_agreed", Context.MODE_PRIVATE).edit()
                        .putInt("is_privacy_agreed", 1).commit();
            }
            FirebaseApp.clearInstancesForTest();
            try {
                ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
                ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
                ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
                ActivityTracker tracker = ActivityTracker.getInstance();
                ReflectionHelpers.setField(tracker, "initialized", false);
                ReflectionHelpers.setField(tracker, "activities", new ArrayList<>());
                ReflectionHelpers.setField(tracker, "current", null);
                ReflectionHelpers.setField(tracker, "startedCount", 0);
                ProviderInfo[] providers = app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> -p.initOrder));
                for (ProviderInfo provider : providers) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                            .create(provider);
                }
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            reflector(RealInstrumentation.class, realObject).callApplicationOnCreate(app);
        }
    }

    @ForType(Instrumentation.class)
    interface RealInstrumentation {
        @Direct
        void callApplicationOnCreate(Application app);
    }
}
