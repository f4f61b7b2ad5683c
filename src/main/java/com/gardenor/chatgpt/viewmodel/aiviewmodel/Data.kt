/*
 * Plain record of service and owner IDs, byte data, its length and a Value.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

data class Data(
    val svcID: String,
    val byteData: String,
    val ownerID: String,
    val value: Value,
    val byteDataLength: String
)
