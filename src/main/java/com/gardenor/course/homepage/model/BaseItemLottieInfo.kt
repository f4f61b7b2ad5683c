/*
 * Item contract holding a mutable flag for whether its animation has played.
 */
package com.gardenor.course.homepage.model

interface BaseItemLottieInfo {

    var hasAnimationPlayed: Boolean
}
