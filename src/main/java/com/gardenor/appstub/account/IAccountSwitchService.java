package com.gardenor.appstub.account;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import fg.k_2;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Looked up through ARouter as an IProvider. Results come back only through the callbacks.
 */
public interface IAccountSwitchService extends IProvider {

    /**
     * 获取可切换的家庭账号
     */
    void loadFamilyAccounts(@NotNull FamilyAccountsCallback callback);

    /**
     * 切换当前登录账号到 {@code userId} 对应的账号
     */
    void switchToFamilyAccount(@k_2 Activity activity,
                               @k_2 String userId,
                               @k_2 String userToken,
                               @k_2 SwitchCallback callback);

    interface SwitchCallback {

        void onSuccess();

        /**
         * OTHER covers any failure that is neither a timeout nor an expired session.
         */
        void onError(@k_2 String message, @k_2 SwitchFailureReason reason);
    }

    enum SwitchFailureReason {
        CONNECTION_TIMED_OUT, SESSION_EXPIRED, OTHER;

        /**
         * Built once, so getEntries returns the same list instead of copying values() on each
         * call.
         */
        private static final EnumEntries<SwitchFailureReason> ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<SwitchFailureReason> getEntries() {
            return ENTRIES;
        }
    }

    interface FamilyAccountsCallback {

        void onSuccess(@NotNull List<FamilyAccountInfo> accounts);

        void onError(@k_2 String message);
    }
}
