package com.gardenor.daltenix;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** MMKV's native library does not load on the JVM: initialize only names its folder here. */
@Implements(MMKV.class)
public class ShadowMMKV {

    @Implementation
    public static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
