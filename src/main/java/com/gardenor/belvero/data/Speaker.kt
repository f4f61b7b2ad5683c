/*
 * Read-only pairing of a speaker's avatar and nickname with their role.
 */
package com.gardenor.belvero.data

data class Speaker(val avatar: String, val nickname: String, val role: String)
