/*
 * Static wrappers over AppLog that prefix every tag with "RaccoonLogger_" and then the caller's
 * tag. The untagged forms pass an empty tag, so their tag ends in a bare underscore. @JvmStatic
 * lets Java code call these as RaccoonLog.info(...) without going through Companion.
 */
package com.gardenor.raccoon.common.utils

import com.gardenor.basiclib.common.utils.log.AppLog

class RaccoonLog {
    companion object {
        private val TAG: String = "RaccoonLogger"

        @JvmStatic
        fun debug(msg: String?) {
            debugTagged("", msg);
        }

        @JvmStatic
        fun debugTagged(tag: String, msg: String?) {
            // Example: debugTagged("Net", m) logs under the tag "RaccoonLogger_Net".
            AppLog.debug(getTag() + "_" + tag, msg);
        }

        @JvmStatic
        fun info(msg: String?) {
            infoTagged("", msg);
        }

        @JvmStatic
        fun info(tag: String, msg: String?) {
            infoTagged(tag, msg)
        }

        @JvmStatic
        fun infoTagged(tag: String, msg: String?) {
            AppLog.info(getTag() + "_" + tag, msg);
        }

        fun getTag(): String {
            return TAG
        }

        @JvmStatic
        fun warn(msg: String?) {
            warnTagged("", msg);
        }

        @JvmStatic
        fun warnTagged(tag: String, msg: String?) {
            AppLog.warn(getTag() + "_" + tag, msg);
        }

        @JvmStatic
        fun errorTagged(tag: String, msg: String?) {
            AppLog.error(getTag() + "_" + tag, msg);
        }

        @JvmStatic
        fun logException(tag: String, e: Throwable?, msg: String) {
            // With a null e the safe call yields null and the text ends in ": null".
            errorTagged(tag, msg + ": " + e?.stackTraceToString());
        }

        @JvmStatic
        fun verbose(msg: String?) {
            verboseTagged("", msg);
        }

        @JvmStatic
        fun verboseTagged(tag: String, msg: String?) {
            AppLog.warn(getTag() + "_" + tag, msg);
        }
    }
}
