/*
 * Holds one mutable index, defaulting to zero, with data-class equality.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

data class OtherInfor(var index: Int = 0)
