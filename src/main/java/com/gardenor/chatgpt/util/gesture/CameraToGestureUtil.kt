/*
 * Holds a nullable gesture recognizer helper, starting as null, and a log tag.
 */
package com.gardenor.chatgpt.util.gesture

class CameraToGestureUtil {
    private var gestureRecognizerHelper: GestureRecognizerHelper? = null
    companion object {
        private const val TAG = "Hand gesture recognizer"
    }
}
