/*
 * Callbacks for rating start, result text and failure.
 */
package com.gardenor.chatgpt.viewmodel.rating

interface RatingListener {
    fun onResultRating(result: String)
    fun onRatingFailure()
    fun onStartRating()

}
