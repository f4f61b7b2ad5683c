package com.gardenor.basiclib.kotlinext

import android.view.View

/**
 * Key of a view in the click-throttle tables: the view's identity hash, so two views with the same
 * id are counted apart.
 */
fun View.viewKey(): Int = System.identityHashCode(this)

fun getViewKey(view: View): Int = view.viewKey()

/**
 * The view's id, e.g. for a `when` over R.id values.
 */
fun getViewId(view: View): Int = view.id
