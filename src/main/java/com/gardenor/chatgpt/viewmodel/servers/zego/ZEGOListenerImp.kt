/*
 * Declares the callbacks that report success or failure for creating, logging in, sending commands
 * and closing on the ZEGO side.
 */
package com.gardenor.chatgpt.viewmodel.servers.zego

import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.zego.ZEGOLoginBean

interface ZEGOListenerImp {
    fun onCreateSuccess(bean: ZEGOLoginBean)
    fun onCreateFailure()
    fun onLoginSuccess()
    fun onLoginFailure()
    fun onCommandSuccess(playBean: PlayBean?)
    fun onCommandFailure(code: Int, bean: PlayBean)
    fun onCloseSuccess()
    fun onCloseFailure()
}
