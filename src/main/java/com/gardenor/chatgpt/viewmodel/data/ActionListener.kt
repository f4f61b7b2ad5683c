/*
 * Declares a one-method listener whose implementers react to action updates.
 */
package com.gardenor.chatgpt.viewmodel.data

interface ActionListener {

    fun onUpdateAction()
}
