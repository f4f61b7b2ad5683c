package com.gardenor.basiclib.baseui.mvp;

import android.content.Context;

/**
 * 跟随 Activity 生命周期的对象：context 为 FragmentActivity 时回调 onCreate/onResume/onStop/onDestroy。
 * 与 raccoon 的 BaseLifecycle 是同一个东西。
 */
public class BaseLifecycle extends com.gardenor.raccoon.common.base.activity.BaseLifecycle {

    public BaseLifecycle(Context context) {
        super(context);
    }
}
