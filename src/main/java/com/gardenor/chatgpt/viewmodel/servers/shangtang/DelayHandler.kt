/*
 * Handler whose handleMessage does nothing, so only posted Runnables have any effect.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

import android.os.Handler
import android.os.Looper
import android.os.Message

class DelayHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {

    }
}
