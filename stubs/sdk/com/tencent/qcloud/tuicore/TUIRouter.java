// Stand-in for Tencent TUICore's TUIRouter: finds the Activity behind a (wrapped) context.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class TUIRouter {
    private TUIRouter() {
    }

    public static Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
