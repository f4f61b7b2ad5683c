/*
 * Maps importance strings to NORMAL or LOW for the Honor type, with NORMAL as the fallback for
 * unknown input.
 */
package cn.rongcloud.callplus.api;

import android.text.TextUtils;

public enum RCCallPlusImportanceHonor {
    /**
     * 普通优先级，默认情况类型
     */
    NORMAL("NORMAL"),
    /**
     * 低级别，不会在通知栏中显示
     */
    LOW("LOW");

    RCCallPlusImportanceHonor(String importance) {
        this.importance = importance;
    }

    private String importance;

    public String getImportance() {
        return importance;
    }

    /**
     * The lookup is case-sensitive, so "low", an empty string or null all miss every constant and
     * return NORMAL.
     */
    public static RCCallPlusImportanceHonor getImportanceHW(String importance) {
        for (RCCallPlusImportanceHonor importanceHW : values()) {
            if (TextUtils.equals(importance, importanceHW.getImportance())) {
                return importanceHW;
            }
        }
        return NORMAL;
    }
}
