/*
 * Maps CallLayoutTemplate ordinals to case numbers Float=1, Grid=2 and Pip=3 for switching on a
 * layout. A constant missing at run time is skipped through NoSuchFieldError, and its slot stays
 * 0.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.view.CallLayoutTemplate;

public abstract class CallLayoutTemplateSwitchMap {
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$view$CallLayoutTemplate;

    static {
        // One slot per constant, with a default of 0 for unlisted values.
        int[] switchMap = new int[CallLayoutTemplate.values().length];
        try {
            switchMap[CallLayoutTemplate.Float.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[CallLayoutTemplate.Grid.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[CallLayoutTemplate.Pip.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$view$CallLayoutTemplate = switchMap;
    }
}
