package com.gardenor.basiclib.kotlinext

import android.view.View

/**
 * The view's id, e.g. for a `when` over R.id values.
 */
fun View.getViewId(): Int = id
