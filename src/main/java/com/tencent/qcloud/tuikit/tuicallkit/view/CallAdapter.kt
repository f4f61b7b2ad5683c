/*
 * Base adapter with two view hooks that return null unless overridden.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view

import android.view.ViewGroup

abstract class CallAdapter {
    open fun onCreateMainView(view: ViewGroup): ViewGroup? = null

    open fun onCreateStreamView(view: ViewGroup): ViewGroup? = null
}
