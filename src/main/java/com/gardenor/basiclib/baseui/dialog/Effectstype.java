/*
 * Maps each dialog animation type to the BaseEffects subclass that implements it, and builds a
 * fresh instance of that class on request.
 */
package com.gardenor.basiclib.baseui.dialog;

import com.gardenor.raccoon.common.baseui.dialog.FadeInEffects;

/**
 * 弹窗动画类型
 */
public enum Effectstype {

    FadeIn(FadeInEffects.class);

    private final Class<? extends BaseEffects> effectsClazz;

    Effectstype(Class<? extends BaseEffects> mClass) {
        effectsClazz = mClass;
    }

    /**
     * @return 一个新的动画效果实例
     */
    public BaseEffects getAnimator() {
        try {
            // Each call reflectively creates a new instance, so dialogs never share an
            // AnimatorSet. If the no-argument constructor is missing or not accessible, the call
            // fails with IllegalStateException.
            return effectsClazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + effectsClazz.getName(), e);
        }
    }
}
