/*
 * Tracks start-up dialog state in a single event object. Four request-finished flags gate whether
 * any dialog may be shown. The shouldShow flags and releaseResp record which dialogs apply.
 */
package com.gardenor.course.bean.event;

import com.gardenor.course.bean.CanaryReleaseResp;

public class DialogEvent {

    public boolean userInfoRequestFinished;

    public boolean updateRequestFinished;

    public boolean tmkWeChatInfoFinished;

    public boolean userAgreementConfigFinished;

    public boolean shouldShowUpdateDialog;

    public boolean shouldShowTestLevelDialog;

    public boolean shouldShowPurchaseHintDialog;

    public boolean shouldShowAchievementDialog;

    public boolean shouldShowUpgradeAgreementDialog;

    public boolean shouldShowEnableNotificationDialog;

    public CanaryReleaseResp releaseResp;

    public boolean canaryReleaseRequestFinished;

    public DialogEvent() {
    }

    /**
     * Used when only the achievement dialog needs to be signalled. All other flags keep their
     * false default.
     */
    public DialogEvent( boolean isAchieve ) {
        shouldShowAchievementDialog = isAchieve;
    }

    /**
     * This is true only when the user-info, update, tmkWeChatInfo and user-agreement flags are all
     * set. canaryReleaseRequestFinished and the shouldShow flags do not affect the result.
     */
    public boolean shouldShowDialog() {
        return userInfoRequestFinished && updateRequestFinished && tmkWeChatInfoFinished && userAgreementConfigFinished;
    }
}
