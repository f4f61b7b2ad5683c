/*
 * Routes deep links whose parsed action type selects a square screen, opening SquareActivity or
 * SquareCardActivity from the current activity. The first such link registers lifecycle callbacks
 * and installs handleSquareLink as the UriInterceptors fallback. Those callbacks keep a shared
 * blocked flag: it is set when an auth screen is created or resumed and cleared only when
 * HomeActivity resumes. canShowSquare refuses to open anything while the flag is set.
 */
package com.gardenor.international.square;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.UriInterceptors;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.BindEmailActivity;
import com.gardenor.login.InputOptActivity;
import com.gardenor.login.LoginCodeOrAccountActivityNew;
import com.gardenor.openclass.ui.SquareActivity;
import com.gardenor.openclass.ui.SquareCardActivity;

public final class SquareLinkRouter {

    private static volatile boolean registered;
    /**
     * Written by the lifecycle callbacks through setBlocked and read by canShowSquare.
     */
    private static volatile boolean blocked;

    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
                    if (isBlockingActivity(activity)) {
                        setBlocked(true);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Resuming HomeActivity is the only thing that lifts the block. Resuming an
                    // auth screen sets it again, so going back to one after home blocks again.
                    if (activity instanceof HomeActivity) {
                        setBlocked(false);
                    } else if (isBlockingActivity(activity)) {
                        setBlocked(true);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };

    private SquareLinkRouter() {
    }

    /**
     * Every condition must hold: new UI on, sync active, a user id present, no block, and a live
     * activity that is not an auth screen. A non-Activity context falls back to the tracker's top
     * activity, which may be null, and a null activity yields false.
     */
    public static boolean canShowSquare(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = resolveActivity(context);
        return GlobalParams.useNewUi
                && GlobalParams.isSyncing
                && !TextUtils.isEmpty(GlobalParams.userId)
                && !blocked
                && !isAuthActivity(activity)
                && activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    public static boolean handleSquareLink(@Nullable Context context, @Nullable Uri uri) {
        // Returning false here, or for another action type, leaves the link unclaimed.
        if (context == null || uri == null || TextUtils.isEmpty(uri.getHost())) {
            return false;
        }

        SchemeUrlParser parser = new SchemeUrlParser(uri.toString());
        int type = parser.getActionType();
        // 56: 广场页, 57: 广场卡片页
        if (type != 56 && type != 57) {
            return false;
        }

        // Registration is lazy. The first square link installs the callbacks and the fallback
        // handler, even if that link is then dropped.
        registerLifecycleCallbacks(context);
        if (!canShowSquare(context)) {
            // Still returns true: the link counts as consumed even though nothing opens.
            return true;
        }

        Activity activity = resolveActivity(context);
        // Type 57 picks SquareCardActivity and 56 picks SquareActivity. The check above lets no
        // other value reach this point.
        Class<?> targetActivity = type == 57
                ? SquareCardActivity.class : SquareActivity.class;
        // Skips the start when the current screen already has the target class, so repeated links
        // don't stack copies of it.
        if (activity.getClass() == targetActivity) {
            return true;
        }

        activity.startActivity(new Intent(activity, targetActivity));
        return true;
    }

    /**
     * Synchronized together with the registered check, so two concurrent first links cannot
     * register the callbacks twice.
     */
    public static synchronized void registerLifecycleCallbacks(@Nullable Context context) {
        if (registered || context == null) {
            return;
        }
        UriInterceptors.setFallbackHandler(SquareLinkRouter::handleSquareLink);
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        registered = true;
    }

    private static Activity resolveActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return ActivityTracker.getInstance().getTopActivity();
    }

    static boolean isBlockingActivity(Activity activity) {
        return isAuthActivity(activity);
    }

    /**
     * BindEmailActivity always counts. LoginCodeOrAccountActivityNew and InputOptActivity count
     * only while sync is off, and null matches none.
     */
    private static boolean isAuthActivity(Activity activity) {
        return activity instanceof BindEmailActivity
                || (!GlobalParams.isSyncing
                && (activity instanceof LoginCodeOrAccountActivityNew
                || activity instanceof InputOptActivity));
    }

    static void setBlocked(boolean isBlocked) {
        blocked = isBlocked;
    }
}
