/*
 * Serves IAccountSwitchService under an ARouter path by handing requests to the login module. Each
 * call wraps the caller's callback in an adapter: family members come from
 * FamilyAccountRepository, and switching goes to AccountSwitchManager.
 */
package com.gardenor.international.util

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gardenor.appstub.account.IAccountSwitchService
import com.gardenor.login.repo.FamilyAccountRepository

/**
 * 账号切换服务实现
 */
@Route(path = "/switch/AccountSwitchService")
class AccountSwitchService : IAccountSwitchService {
    
    override fun init(context: Context?) {
        // 初始化时不需要做任何操作
    }

    override fun loadFamilyAccounts(callback: IAccountSwitchService.FamilyAccountsCallback) {
        // A new repository is made on each request, so no state is kept between calls.
        val repo = FamilyAccountRepository()
        repo.getFamilyMembers(FamilyAccountsCallbackAdapter(callback))
    }

    override fun switchToFamilyAccount(
        activity: Activity?,
        user51Id: String?,
        schoolId: String?,
        callback: IAccountSwitchService.SwitchCallback?
    ) {
        AccountSwitchManager.loginAndSwitchAccount(
            activity,
            user51Id,
            schoolId,
            SwitchCallbackAdapter(callback)
        )
    }
}
