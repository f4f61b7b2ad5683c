/*
 * Holds the wonderful-dialog info for the UI. It fetches the info through the repository and
 * publishes the result, or null, to an observable field.
 */
package com.gardenor.coursedetail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.kotlinext.launchRequest
import com.gardenor.coursedetail.bean.referral.WonderfulDialogInfo
import com.gardenor.coursedetail.repo.ReferralRepository
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager

class ReferralViewModel : AbsViewModel() {

    private val repository = ReferralRepository()

    val wonderfulDialog = MutableLiveData<WonderfulDialogInfo?>()

    /**
     * 获取精彩弹窗信息，失败时置空
     */
    fun getWonderfulDialog(appointId: String, isVc: Int) {
        // Sends the last share and show times kept by the dialog manager with the request. Because
        // errors set the value to null, observers are always notified.
        viewModelScope.launchRequest(
            block = {
                wonderfulDialog.value = repository.getWonderfulDialog(
                    appointId,
                    isVc,
                    ReferralDialogManager.getLastShareTime(),
                    ReferralDialogManager.getLastShowTime()
                )
            },
            onError = { _, _ ->
                wonderfulDialog.value = null
            }
        )
    }

}
