/*
 * Constants naming the SDK release string and the platform label it builds for.
 */
package cn.rongcloud.calllib.utils;

public class CallLibBuildVar {

    public static final String SDK_VERSION = "0.0.4";
    public static final String SDK_PLATFORM = "Android";
}
