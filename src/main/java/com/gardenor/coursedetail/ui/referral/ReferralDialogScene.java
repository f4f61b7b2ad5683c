/*
 * Four fixed dialog scene values; their declaration order sets each ordinal.
 */
package com.gardenor.coursedetail.ui.referral;

public enum ReferralDialogScene {
    SHARE_PROMPT,
    BEAN_REWARD,
    REWARD_RESULT,
    RESERVATION_REMINDER
}
