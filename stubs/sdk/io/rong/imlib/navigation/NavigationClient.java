/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the navigation cache, which remembers the user id of the last
 * connection in the app's preferences.
 */
package io.rong.imlib.navigation;

import android.content.Context;

public class NavigationClient {

    private static final NavigationClient INSTANCE = new NavigationClient();

    public static NavigationClient getInstance() {
        return INSTANCE;
    }

    public String getUserId(Context context) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences("rc_navigation", Context.MODE_PRIVATE).getString("user_id", "");
    }

    public void setUserId(Context context, String userId) {
        if (context != null) {
            context.getSharedPreferences("rc_navigation", Context.MODE_PRIVATE).edit().putString("user_id", userId).apply();
        }
    }
}
