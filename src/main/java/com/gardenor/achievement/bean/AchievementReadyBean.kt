package com.gardenor.achievement.bean

/**
 * Immutable achievement record combining ids, share data and media paths; posterLocalPath defaults
 * to an empty string when not supplied.
 */
data class AchievementReadyBean(
    val activationId: String,
    val achievementType: Int,
    val dimName: String,
    val posterUrl: String,
    val shareText: String,
    val pageUrl: String,
    val primaryAnimPath: String,
    val secondaryAnimPath: String,
    val audioPath: String,
    val posterLocalPath: String = "",
)
