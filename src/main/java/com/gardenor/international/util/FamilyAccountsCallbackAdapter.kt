/*
 * Turns the repository's DataCallBack results into FamilyAccountInfo lists for
 * IAccountSwitchService callers and passes error messages through unchanged.
 */
package com.gardenor.international.util

import com.gardenor.appstub.account.FamilyAccountInfo
import com.gardenor.appstub.account.IAccountSwitchService
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.login.bean.FamilyMemberBean

/**
 * 数据回调适配器
 */
class FamilyAccountsCallbackAdapter(
    private val callback: IAccountSwitchService.FamilyAccountsCallback
) : DataCallBack<List<FamilyMemberBean>> {
    override fun onSuc(data: List<FamilyMemberBean>?) {
        // A null result is sent as an empty list, so onSuccess is still called.
        val familyMembers = data ?: emptyList()
        // isCurrent is true only when the member's flag equals 1; 0 or 2 gives false.
        val accountList = familyMembers.map { member ->
            FamilyAccountInfo(
                userId = member.userId,
                nickName = member.nickName,
                avatar = member.avatar,
                isCurrent = member.isCurrent == 1
            )
        }
        callback.onSuccess(accountList)
    }

    override fun onError(msg: String?) {
        callback.onError(msg)
    }
}
