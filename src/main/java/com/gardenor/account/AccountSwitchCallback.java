/*
 * Receives the result of a family account switch for a TabAccountFragment. On either outcome it
 * clears the fragment's switching flag, closes the progress dialog, and records the switch with
 * the selected name and target userId. A failure message is passed only on error.
 */
package com.gardenor.account;

import com.gardenor.account.bean.FamilyAccountBean;
import com.gardenor.appstub.account.IAccountSwitchService;
import com.gardenor.basiclib.baseui.util.PromptManager;

class AccountSwitchCallback implements IAccountSwitchService.SwitchCallback {
    final TabAccountFragment mHostFragment;
    final String selectName;
    final FamilyAccountBean familyAccountBean;

    AccountSwitchCallback(TabAccountFragment host, String name, FamilyAccountBean bean) {
        this.mHostFragment = host;
        this.selectName = name;
        this.familyAccountBean = bean;
    }

    @Override
    public void onError(String errorMessage, IAccountSwitchService.SwitchFailureReason reason) {
        TabAccountFragment.setSwitchingAccount(this.mHostFragment, false);
        PromptManager.closeProgressDialog();
        // familyAccountBean must be non-null, since its userId is read on both paths; the failure
        // text is derived from the reason by the fragment.
        TabAccountFragment.trackFamilySwitch(this.mHostFragment,
                selectName,
                familyAccountBean.userId,
                false,
                TabAccountFragment.getSwitchFailureMessage(this.mHostFragment, reason));
    }

    @Override
    public void onSuccess() {
        TabAccountFragment.setSwitchingAccount(this.mHostFragment, false);
        PromptManager.closeProgressDialog();
        TabAccountFragment.trackFamilySwitch(this.mHostFragment, selectName, familyAccountBean.userId, true, null);
    }
}
