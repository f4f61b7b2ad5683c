// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) BuildConfig, which no registry serves.
package com.tencent.cloud.libqcloudtts;

public final class BuildConfig {
    /** The online-only build of the SDK: it has no offline engine. */
    public static final boolean IsOnline = true;
}
