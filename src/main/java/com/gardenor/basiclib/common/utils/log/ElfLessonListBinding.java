package com.gardenor.basiclib.common.utils.log;

/**
 * Build flags that AppLog reads: this is a release build.
 */
public final class ElfLessonListBinding {

    public static final boolean DEBUG = false;

    private ElfLessonListBinding() {
    }
}
