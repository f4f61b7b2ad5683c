/*
 * Keeps one lazily created, process-wide list of activities in the order they were added, so any
 * caller can look them up, count them, finish them or clear them. The last entry counts as the
 * top, or current, activity. Finishing by instance or by class removes each entry from the stack
 * and calls finish on it. finishAllActivities finishes every entry and then empties the stack.
 * Name lookups compare simple class names only.
 */
package com.gardenor.raccoon.common.base;

import android.app.Activity;
import android.os.Process;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static ActivityStack instance;

    // Activity堆栈
    private Stack<Activity> activityStack = new Stack<Activity>();
    private boolean finishing = false;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 退出整个App
     */
    public void exitApp() {
        try {
            // Every tracked activity gets finish called before the process is ended.
            finishAllActivities();
            System.exit(0);
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭指定的activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing first means the activity no longer counts in getActivityCount or
            // currentActivity once finish is called.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // 遍历副本，避免遍历时移除元素
        for (Activity _activity : new ArrayList<>(activityStack)) {
            // Class equality matches the exact class only, so instances of subclasses of cls are
            // left running.
            if (_activity.getClass().equals(cls)) {
                // Removes the match from the live stack, not from the copy being iterated.
                finishActivity(_activity);
            }
        }
    }

    /**
     * 结束所有的activity
     */
    public void finishAllActivities() {
        try {
            // Reads by index without removing, calling finish on each non-null entry in insertion
            // order; the single clear afterwards empties the stack.
            for (int i = 0; i < activityStack.size(); i++) {
                if (null != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据Activity名字的, 获取Activity
     */
    public Activity getActivityByName(String activityName) {
        if (!activityStack.isEmpty()) {
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                Activity activity = activityStack.get(i);
                // Compares simple names without the package, so the earliest-added match is
                // returned; a null activityName never matches, because getSimpleName never returns
                // null.
                if (TextUtils.equals(activity.getClass().getSimpleName(), activityName)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     *  获取activity的个数
     */
    public int getActivityCount() {
        return activityStack != null ? activityStack.size() : 0;
    }

    /**
     * 获取当前最顶部activity
     */
    public Activity currentActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            // The most recently added activity.
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 判断activityStack中是否存在该Activity
     * @param activityName 要判断的Activity
     */
    public boolean hasActivity(String activityName) {
        if (!activityStack.isEmpty()) {
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                Activity activity = activityStack.get(i);
                // Same simple-name match as getActivityByName.
                if (TextUtils.equals(activity.getClass().getSimpleName(), activityName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 课程详情页是否开启
     */
    public boolean isCourseDetailsOpen() {
        // Matches by simple class name, so any activity class with this simple name counts.
        return hasActivity("CourseDetailsActivity");
    }

    public boolean isMainOpen() {
        return hasActivity("MainActivity");
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0 && activity != null) {
            // Same effect as finishActivity(Activity), but skipped when the stack is empty.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // There is no duplicate check, so adding the same activity twice leaves two entries, and a
        // later remove takes out only the first.
        activityStack.add(activity);
    }


}
