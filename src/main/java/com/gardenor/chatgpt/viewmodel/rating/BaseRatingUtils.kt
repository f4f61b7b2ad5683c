/*
 * Base for rating helpers that subclasses fill with suspendable init, start, stop and teardown,
 * reporting through ratingListener.
 */
package com.gardenor.chatgpt.viewmodel.rating

import android.content.Context

abstract class BaseRatingUtils(val ratingListener: RatingListener) {

    var isStart = false

    abstract suspend fun doInit(context: Context)

    abstract fun startRating()

    abstract fun stopRatingRecord(type: Int)

    abstract fun onDestroy()

    /**
     * Restarts rating only while isStart is true.
     */
    open fun onResume() {
        if (isStart) {
            startRating()
        }
    }
}
