// Stand-in for the Umeng share SDK's entry (com.umeng.socialize.UMShareAPI), which no registry serves:
// no platform signs in through Umeng here (sharing goes through WeChat's SDK and system intents), so
// no activity result is waited for.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Results are for a platform's sign-in page; none is opened through this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
