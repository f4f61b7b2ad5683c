/*
 * Maps importance strings to one of two levels, with NORMAL as the fallback for unknown input.
 */
package cn.rongcloud.callplus.api;

import android.text.TextUtils;

public enum RCCallPlusImportanceHW {
    /**
     * 普通优先级，默认情况类型
     */
    NORMAL("NORMAL"),
    /**
     * 低级别，不会在通知栏中显示
     */
    LOW("LOW");

    RCCallPlusImportanceHW(String importance) {
        this.importance = importance;
    }

    private String importance;

    public String getImportance() {
        return importance;
    }

    public static RCCallPlusImportanceHW getImportanceHW(String importance) {
        for (RCCallPlusImportanceHW importanceHW : values()) {
            // The comparison is by content and case-sensitive, so "low" misses. Null matches no
            // constant because each stored string is non-null, so both cases fall through to
            // NORMAL.
            if (TextUtils.equals(importance, importanceHW.getImportance())) {
                return importanceHW;
            }
        }
        return NORMAL;
    }
}
