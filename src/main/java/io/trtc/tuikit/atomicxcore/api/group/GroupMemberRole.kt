/*
 * Maps member roles to integer codes, and parse turns any unknown code into MEMBER, so parse(100)
 * gives MEMBER.
 */
package io.trtc.tuikit.atomicxcore.api.group

enum class GroupMemberRole(val value: Int) {
    ALL(0),
    MEMBER(200),
    ADMIN(300),
    OWNER(400);
    
    companion object {
        private val valueMap = values().associateBy { it.value }
        
        @JvmStatic
        fun parse(value: Int): GroupMemberRole {
            return valueMap[value] ?: MEMBER
        }
    }
}
