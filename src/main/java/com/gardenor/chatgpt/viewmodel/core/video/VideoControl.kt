/*
 * Contract for showing a video view at a numbered position or hiding it.
 */
package com.gardenor.chatgpt.viewmodel.core.video

interface VideoControl {

    fun showVideo(position : Int)

    fun hideVideo()

}
