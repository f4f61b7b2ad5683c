package com.gardenor.basiclib.common.utils.log;

/**
 * A log output that AppLog writes to, one method per level.
 */
public interface HybridRequestParams {

    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
}
