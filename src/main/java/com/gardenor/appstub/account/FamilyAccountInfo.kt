package com.gardenor.appstub.account

/**
 * Java sees plain fields; strings default empty but accept null. Built by the switch service from a
 * family member (named arguments nickName, avatar, isCurrent), read by the account tab as name,
 * avatarUrl, selected.
 */
class FamilyAccountInfo(userId: String? = "",
                        nickName: String? = "",
                        avatar: String? = "",
                        isCurrent: Boolean = false) {
    @JvmField var userId: String? = userId
    @JvmField var name: String? = nickName
    @JvmField var avatarUrl: String? = avatar
    @JvmField var selected: Boolean = isCurrent
}
