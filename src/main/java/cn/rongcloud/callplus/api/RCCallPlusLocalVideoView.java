/*
 * Local-stream video view that only forwards its context to the base view.
 */
package cn.rongcloud.callplus.api;

import android.content.Context;

public class RCCallPlusLocalVideoView extends RCCallPlusVideoView {

    public RCCallPlusLocalVideoView(Context context) {
        super(context);
    }

}
