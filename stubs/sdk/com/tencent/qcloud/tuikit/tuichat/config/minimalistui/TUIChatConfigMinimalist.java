// Stand-in for Tencent TUIChat's minimalist UI settings: the recall window.
package com.tencent.qcloud.tuikit.tuichat.config.minimalistui;

public final class TUIChatConfigMinimalist {
    public static int timeIntervalForAllowedMessageRecall = 120;

    public static void setTimeIntervalForAllowedMessageRecall(int seconds) {
        timeIntervalForAllowedMessageRecall = seconds;
    }
}
