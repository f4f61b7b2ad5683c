package cn.rongcloud.callplus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.rongcloud.callplus";
  public static final String BUILD_TYPE = "release";
  public static final String GIT_COMMIT_ID = "000dcee3359aea07b7de1be6030886fc297820c8";
  public static final String VERSION_NAME = "2.1.8";
}
