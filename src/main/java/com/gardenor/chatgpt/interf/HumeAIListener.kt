/*
 * Single-method callback interface that hands its implementer an AIGCLoginBean.
 */
package com.gardenor.chatgpt.interf

import com.gardenor.chatgpt.data.aigc.AIGCLoginBean

interface HumeAIListener {
    fun onTokenSuccess(t: AIGCLoginBean)
}
