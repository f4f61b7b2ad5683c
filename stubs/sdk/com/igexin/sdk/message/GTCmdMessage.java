/*
 * Stand-in for the Getui push SDK (com.igexin, not served by any registry): the outcome of a
 * command the app gave PushManager (such as setTag), reported to the GTIntentService.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {

    /** action: the tags of setTag were applied; code is setTag's result, sn its serial number. */
    public static final int SET_TAG_RESULT = 10009;

    private final int action;
    private final int code;
    private final String sn;

    public GTCmdMessage(int action, int code, String sn) {
        this.action = action;
        this.code = code;
        this.sn = sn;
    }

    public int getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    public String getSn() {
        return sn;
    }
}
