package com.gardenor.appstub.account

/**
 * Java sees plain fields; strings default empty but accept null.
 */
data class FamilyAccountInfo(@JvmField var userId: String? = "",
                             @JvmField var name: String? = "",
                             @JvmField var avatarUrl: String? = "",
                             @JvmField var selected: Boolean = false)
