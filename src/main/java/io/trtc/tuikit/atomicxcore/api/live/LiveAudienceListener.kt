package io.trtc.tuikit.atomicxcore.api.live

/**
 * Live audience event callback
 */
abstract class LiveAudienceListener {
    /**
     * Audience joined event
     * @param audience Information of the joined audience
     */
    open fun onAudienceJoined(audience: LiveUserInfo) {}

    /**
     * Audience left event
     * @param audience Information of the left audience
     */
    open fun onAudienceLeft(audience: LiveUserInfo) {}

    /**
     * Owner joined event
     * @param owner Information of the joined owner
     */
    open fun onOwnerJoined(owner: LiveUserInfo) {}

    /**
     * Owner left event
     * @param owner Information of the left owner
     */
    open fun onOwnerLeft(owner: LiveUserInfo) {}

    /**
     * Administrator joined event
     * @param admin Information of the joined administrator
     */
    open fun onAdminJoined(admin: LiveUserInfo) {}

    /**
     * Administrator left event
     * @param admin Information of the left administrator
     */
    open fun onAdminLeft(admin: LiveUserInfo) {}

    /**
     * Audience message disabled status change event
     * @param audience Information of the audience
     * @param isDisabled Whether the messages are disabled
     */
    open fun onAudienceMessageDisabled(audience: LiveUserInfo, isDisabled: Boolean) {}
}
