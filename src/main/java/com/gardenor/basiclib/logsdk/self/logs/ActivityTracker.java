/*
 * Tracks activities through the application's lifecycle callbacks once init has registered it.
 * Created activities are kept as weak references in creation order for getTopActivity, and the
 * resumed one is held separately for getCurrentActivity. A count of started activities decides
 * whether the app is in the foreground. Listeners get onFront when the count goes from 0 to 1 and
 * onBack when it returns to 0.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities: the one on top, and whether the app is in the foreground.
 * Listeners hear when the app goes to the background (onBack) and comes back (onFront).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public interface AppStateListener {
        void onBack();

        void onFront();
    }

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Weak references, so the list never keeps a destroyed activity alive; onActivityDestroyed
     * prunes cleared entries. Guarded by this object's lock.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> current;
    /**
     * Number of activities between onActivityStarted and onActivityStopped. When one activity in
     * the app opens another, the new one starts before the old one stops, so the count stays above
     * 0.
     */
    private int startedCount;
    private boolean initialized;

    private ActivityTracker() {
    }

    /**
     * Registers only once; later calls, and a null application, return without effect.
     */
    public synchronized void init(Application application) {
        if (initialized || application == null) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void register(AppStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerAppStateListener(AppStateListener listener) {
        register(listener);
    }

    public void unregister(AppStateListener listener) {
        listeners.remove(listener);
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }

    /**
     * The resumed activity, or null when none is.
     */
    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    /**
     * The most recently created activity that is still alive.
     */
    public synchronized Activity getTopActivity() {
        // Searches from the newest entry, skipping cleared references and activities that are
        // finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the step from 0 to 1 reports onFront, so the starts of further activities stay
        // silent.
        if (startedCount == 1) {
            for (AppStateListener listener : listeners) {
                listener.onFront();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only if the pausing activity is still the current one, so a newer resume is not
        // undone.
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a matching
        // start, e.g. for an activity that started before init.
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0) {
            for (AppStateListener listener : listeners) {
                listener.onBack();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Iterates backwards so that removing an index does not skip the next entry; references
        // that are already cleared are dropped too.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }
}
