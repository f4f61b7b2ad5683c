/*
 * Callbacks through which avatar setup results, instance start, remote user updates, named events
 * and errors reach a listener.
 */
package com.gardenor.chatgpt.viewmodel.digital

import com.gardenor.chatgpt.data.AvatarInstanceResponse
import com.gardenor.chatgpt.data.ChartUserBean

interface DigitalListener {
    fun onInitSuccess()
    fun onInitError(msg: String)
    fun onStartInstance(response: AvatarInstanceResponse)
    fun onUpdateRemote(chartUserBean: ChartUserBean)
    fun onUnknown(msg: String)
    fun onError(errorMsg: String)
    fun onNuiEventCallback(name: String)
}
