/*
 * Offers two ways to ask for a rating: opening a comment page in one of two app-market packages
 * via an oaps URI, or the Play in-app review flow. openCommentInStore compares each market's
 * installed version code with MIN_VERSION_CODE, trying the first package before the second. The
 * in-app path goes through the singleton: requestInAppReview asks for ReviewInfo and
 * launchReviewFlow starts the flow on success. The optional Runnable runs after the flow
 * completes, or when the request fails or throws.
 */
package com.gardenor.basiclib.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.gardenor.basiclib.common.utils.log.AppLog;

public class StoreReviewHelper {
    public static final String LOG_TAG ="ReViewStoreHelper";

    private static final String HEYTAP_MARKET_PKG = "com.heytap.market";
    private static final String OPPO_MARKET_PKG = "com.oppo.market";
    private static final String COMMENT_URI_PREFIX = "oaps://mk/developer/comment?pkg=";
    private static final int MIN_VERSION_CODE = 84000;

    private StoreReviewHelper() {

    }

    /**
     * The holder class delays creating INSTANCE until first use, and class initialization
     * guarantees it is created once.
     */
    public static StoreReviewHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    private static class SingletonHolder {
        private static final StoreReviewHelper INSTANCE = new StoreReviewHelper();

        static StoreReviewHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取某包最新版本号
     *
     * @param context 上下文
     * @param pkgName 包名
     * @return 若没有安装应用商店，返回-1
     */
    private static long getVersionCode(final Activity context, String pkgName) {
        // -1 stands for not installed; it is below the positive MIN_VERSION_CODE, so a missing
        // market fails the check.
        long ret = -1;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_META_DATA);
            if (info != null) {
                // From API 28 getLongVersionCode also carries the major version in its high bits;
                // earlier releases only expose the int versionCode.
                ret = Build.VERSION.SDK_INT>=Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        return ret;
    }

    /**
     * 启动指定应用商店
     *
     * @param context    上下文
     * @param uri        市场URI
     * @param PkgName    应用商店包名
     * @return 是否启动成功
     */
    private static boolean launchMarket(final Activity context, Uri uri, String PkgName) {
        try {
            Intent marketIntent = new Intent();
            marketIntent.setAction(Intent.ACTION_VIEW);
            marketIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // setPackage limits resolution to that market. If no activity handles the intent,
            // startActivityForResult throws, and the catch returns false.
            marketIntent.setPackage(PkgName);
            marketIntent.setData(uri);
            context.startActivityForResult(marketIntent, 100);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 在应用商店中评论应用
     *
     * @param activity 上下文
     * @return 是否启动了应用商店
     */
    public static boolean openCommentInStore(Activity activity) {
        String uri = COMMENT_URI_PREFIX + activity.getPackageName();
        // Example: if the first market reports 90000 and the second 85000, only the first is
        // launched; if the first reports 80000, the second is tried.
        if (getVersionCode(activity, HEYTAP_MARKET_PKG) >= MIN_VERSION_CODE) {
            return launchMarket(activity, Uri.parse(uri), HEYTAP_MARKET_PKG);
        }

        if (getVersionCode(activity, OPPO_MARKET_PKG) >= MIN_VERSION_CODE) {
            return launchMarket(activity, Uri.parse(uri), OPPO_MARKET_PKG);
        }

        // Reached only when neither package qualifies; a failed launch has already returned false.
        return false;
    }


    /**
     * Runs action whatever the outcome of the flow task.
     */
    private static void runCallback(Runnable action, Task<Void> task) {
        if (action != null) {
            action.run();
        }
    }

    private static  void launchReviewFlow(ReviewManager manager, Activity activity,
                                      Runnable action,
                                      Task<ReviewInfo> task) {
        // The callback is tied to the flow's completion, not its success.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(task1 -> runCallback(action, task1));
        } else {
            // The failure is logged with its stack trace and the callback still runs, so callers
            // can carry on.
            AppLog.error(LOG_TAG, "调起GooglePlay应用内评价 requestTask 失败\n" + Log.getStackTraceString(task.getException()));
            if (action != null) {
                action.run();
            }
        }
    }

    /**
     * The try covers only synchronous exceptions from create and requestReviewFlow; later failures
     * arrive through the task.
     */
    private void requestInAppReview(Activity activity, Runnable callback) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().addOnCompleteListener(task -> launchReviewFlow(manager, activity, callback, task));
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "调起GooglePlay应用内评价失败\n" + Log.getStackTraceString(e));
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * 请求应用内评论功能
     */
    public void requestReview(Activity activity) {
        requestReviewWithCallback(activity, null);
    }

    /**
     * A null activity returns without running action.
     */
    public void requestReviewWithCallback(Activity activity, Runnable action) {
        if (activity == null) {
            return;
        }
        requestInAppReview(activity, action);
    }
}
