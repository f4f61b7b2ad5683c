package com.gardenor.baseclass.socket.openclass

import com.gardenor.baseclass.socket.core.BaseSocketBean
import app.line.LineUser

/**
 * 连线相关bean
 */
data class HandsBean(
    var clsId:Long,
    var opType:Byte=0,
    @JvmField var targetUID:Long=0L,
    @JvmField var allowSpeakNum:Short=0,
    var lineUserNum:Int=0,
    @JvmField var lineUsers:ArrayList<LineUser>?=null,
    @JvmField var micState:Int=0
):BaseSocketBean()
