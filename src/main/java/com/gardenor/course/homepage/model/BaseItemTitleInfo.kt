/*
 * Item contract exposing read-only title strings: name, icon, tag, more-text and more-url.
 */
package com.gardenor.course.homepage.model

interface BaseItemTitleInfo {

    val scheduleName: String

    val scheduleIcon: String

    val scheduleTag: String

    val scheduleMoreText: String

    val scheduleMoreUrl: String
}
