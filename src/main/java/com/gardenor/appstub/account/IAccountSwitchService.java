/*
 * Router-provided service for switching between family accounts: a caller loads the candidate
 * accounts with loadFamilyAccounts, then switches by user id and token. Each operation answers
 * through its own callback, and a failed switch can carry a SwitchFailureReason.
 */
package com.gardenor.appstub.account;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface IAccountSwitchService extends IProvider {

    /**
     * 获取可切换的家庭账号
     */
    void loadFamilyAccounts(@NotNull FamilyAccountsCallback callback);

    /**
     * 切换当前登录账号到 {@code userId} 对应的账号
     */
    void switchToFamilyAccount(@Nullable Activity activity,
                               @Nullable String userId,
                               @Nullable String userToken,
                               @Nullable SwitchCallback callback);

    interface SwitchCallback {

        void onSuccess();

        void onError(@Nullable String message, @Nullable SwitchFailureReason reason);
    }

    enum SwitchFailureReason {
        CONNECTION_TIMED_OUT, SESSION_EXPIRED, OTHER;

        /**
         * Built once from values(), so each getEntries call returns the same list, in declaration
         * order.
         */
        private static final EnumEntries<SwitchFailureReason> ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<SwitchFailureReason> getEntries() {
            return ENTRIES;
        }
    }

    interface FamilyAccountsCallback {

        void onSuccess(@NotNull List<FamilyAccountInfo> accounts);

        void onError(@Nullable String message);
    }
}
