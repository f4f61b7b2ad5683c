// Stand-in for Tencent TUIChat's classic UI settings: recall window, audio input, read receipts, multi-device calls, hidden menu items and custom message types.
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TUIChatConfigClassic {
    public static int timeIntervalForAllowedMessageRecall = 120;
    public static boolean showAudioInput = true;
    public static boolean messageReadReceiptNeeded;
    public static boolean enableMultiDeviceForCall;
    public static final Set<Integer> hiddenMoreMenuItems = new HashSet<>();
    public static final Set<Integer> hiddenLongPressItems = new HashSet<>();
    /** businessID to {bean class, holder class}. */
    public static final Map<String, Class<?>[]> customMessages = new HashMap<>();

    public static void setTimeIntervalForAllowedMessageRecall(int seconds) {
        timeIntervalForAllowedMessageRecall = seconds;
    }

    public static void setShowAudioInput(boolean show) {
        showAudioInput = show;
    }

    public static void setMessageReadReceiptNeeded(boolean needed) {
        messageReadReceiptNeeded = needed;
    }

    public static void setEnableMultiDeviceForCall(boolean enable) {
        enableMultiDeviceForCall = enable;
    }

    public static void hideItemsInMoreMenu(int... items) {
        for (int item : items) {
            hiddenMoreMenuItems.add(item);
        }
    }

    public static void hideItemsWhenLongPressMessage(int... items) {
        for (int item : items) {
            hiddenLongPressItems.add(item);
        }
    }

    /**
     * In this stub emptyHolder is ignored; in TUIChat it decides whether the custom holder gets an
     * empty container instead of the usual bubble layout.
     */
    public static void registerCustomMessage(String businessID, Class<?> beanClass, Class<?> holderClass, boolean emptyHolder) {
        customMessages.put(businessID, new Class<?>[] {beanClass, holderClass});
    }
}
