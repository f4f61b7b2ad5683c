package editor

import android.graphics.Bitmap

/** 贴图信息 */
data class PasterInfo(
    val bitmap: Bitmap,
    /** 中心点横坐标（归一化） */
    val centerXNorm: Float,
    /** 中心点纵坐标（归一化） */
    val centerYNorm: Float,
    /** 贴图宽度（归一化） */
    val widthNorm: Float,
    /** 贴图高度（归一化） */
    val heightNorm: Float,
    /** 旋转角度 */
    val rotation: Float
)
