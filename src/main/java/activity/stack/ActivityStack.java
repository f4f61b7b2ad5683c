/*
 * Keeps one process-wide record of activities in the order they were pushed, reached through a
 * lazily created single instance. pushActivity adds entries, and finishActivity,
 * finishActivitiesByClass, removeActivity and finishAll take them out and call finish on them.
 * Lookups compare simple class names, and the top activity is the last one pushed. exitApp
 * finishes every tracked activity before ending the process.
 */
package activity.stack;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {

    private static ActivityStack manager;
    private Stack<Activity> activities = new Stack<>();
    private boolean exiting = false;

    public static ActivityStack getInstance() {
        if (manager == null) {
            manager = new ActivityStack();
        }
        return manager;
    }

    /**
     * 退出程序
     * */
    public void exitApp() {
        try {
            // Tracked activities are told to finish before System.exit ends the process.
            finishAll();
            System.exit(0);
             android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */

    public void finishActivitiesByClass(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the stack, and removing during
        // a direct for-each over it would throw ConcurrentModificationException. The class test is
        // exact, so subclasses of cls are not matched.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        try {
            // Entries are only finished inside the loop and removed all at once by clear
            // afterwards, so indexes stay valid while iterating.
            for (int i = 0; i < activities.size(); i++) {
                if (null != activities.get(i)) {
                    activities.get(i).finish();
                }
            }
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定Activity
     */
    public Activity getActivityBySimpleName(String simpleName) {
        if (!activities.isEmpty()) {
            int size = activities.size();
            // Scans from the bottom, so with two matches the earliest pushed is returned; null
            // comes back when none match.
            for (int i = 0; i < size; i++) {
                Activity activity = activities.get(i);
                if (TextUtils.equals(activity.getClass().getSimpleName(), simpleName)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 获取活动列表的大小
     */
    public int size() {
        return activities != null ? activities.size() : 0;
    }

    /**
     * 获取顶部的activity
     */
    public Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            return activities.lastElement();
        }
        return null;
    }

    /**
     * 判断指定类名的Activity已存在
     */
    public boolean hasActivityNamed(String simpleName) {
        if (!activities.isEmpty()) {
            int size = activities.size();
            for (int i = 0; i < size; i++) {
                Activity activity = activities.get(i);
                if (TextUtils.equals(activity.getClass().getSimpleName(), simpleName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断CourseDetailsActivity是否存在
     */
    public boolean hasCourseDetailsActivity() {
        return hasActivityNamed("CourseDetailsActivity");
    }

    /**
     * 判断MainActivity是否存在
     */
    public boolean hasMainActivity() {
        return hasActivityNamed("MainActivity");
    }

    /**
     * Same as finishActivity except that when the stack is empty, finish is not called on the
     * given activity.
     */
    public void removeActivity(Activity activity) {
        if (activities != null && activities.size() > 0) {
            if (activity != null) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void pushActivity(Activity activity) {
        // No duplicate check: pushing the same activity twice stores two entries, and Stack.remove
        // drops only the first of them.
        activities.add(activity);
    }
}
