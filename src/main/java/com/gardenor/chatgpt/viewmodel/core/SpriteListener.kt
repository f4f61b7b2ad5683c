/*
 * Single-method callback interface; implementers receive playEnd with no arguments or result.
 */
package com.gardenor.chatgpt.viewmodel.core

interface SpriteListener {

    fun playEnd()
}
