// Stand-in for Tencent TIMPush's entry: the one push entry of the process, set up with the application context.
package com.tencent.qcloud.tim.push;

import android.content.Context;

public class TIMPushEntry {
    private static TIMPushEntry instance;
    private Context context;

    public static TIMPushEntry getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        instance = this;
    }

    public Context getContext() {
        return context;
    }
}
