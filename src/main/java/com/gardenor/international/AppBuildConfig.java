/*
 * Compile-time constants describing this build: application id, build type, flavor and version.
 * Because DEBUG is the constant false, javac drops any code guarded by it.
 */
package com.gardenor.international;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardenor.international";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google_play";
  public static final int VERSION_CODE = 410;
  public static final String VERSION_NAME = "6.7.6";
}
