/*
 * Holds build-time constants read as static finals: the debug switch, package name, build type,
 * flavor, and the numeric and text version.
 */
package app.build;

public final class BuildInfo {
    
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.huawei.secure.android.common.encrypt";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 10300301;
    public static final String VERSION_NAME = "1.3.0.301";
    @Deprecated 
    public static final String PACKAGE_NAME_LEGACY= "com.huawei.secure.android.common.encrypt";
}
