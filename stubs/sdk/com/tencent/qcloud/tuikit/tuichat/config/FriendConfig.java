// Stand-in for Tencent TUIChat's FriendConfig: which items the contact page hides.
package com.tencent.qcloud.tuikit.tuichat.config;

import java.util.HashSet;
import java.util.Set;

public final class FriendConfig {
    private static final Set<Integer> hiddenContactItems = new HashSet<>();

    public static void hideItemsInContactConfig(int... items) {
        for (int item : items) {
            hiddenContactItems.add(item);
        }
    }

    public static boolean isContactItemHidden(int item) {
        return hiddenContactItems.contains(item);
    }
}
