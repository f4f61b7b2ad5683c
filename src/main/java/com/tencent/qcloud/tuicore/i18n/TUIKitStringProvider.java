package com.tencent.qcloud.tuicore.i18n;

/**
 * Host-provided string resolver for TUIKit-scoped textual keys.
 */
public interface TUIKitStringProvider {
    /**
     * Return null or empty to use the local string. Exceptions are ignored.
     */
    String getString(String key, Object... formatArgs);
}
