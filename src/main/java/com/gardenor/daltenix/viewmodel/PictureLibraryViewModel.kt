/*
 * Loads a picture library through LibraryRepository and exposes the request state as three
 * bindable LiveData fields: loading, loadFailed and library. Each call resets the flags first, and
 * the repository callback then settles them.
 */
package com.gardenor.daltenix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.daltenix.bean.library.PictureLibraryBean
import com.gardenor.daltenix.repo.LibraryRepository
import com.gardenor.raccoon.common.base.activity.AbsViewModel
import androidx.databinding.Bindable

class PictureLibraryViewModel:AbsViewModel() {

    private val repository:LibraryRepository = LibraryRepository()

    @JvmField
    @Bindable
    var loading = MutableLiveData<Boolean>()

    @JvmField
    @Bindable
    var loadFailed = MutableLiveData<Boolean>()

    @JvmField
    @Bindable
    var library = MutableLiveData<PictureLibraryBean>()

    /**
     * Setting .value is only allowed on the main thread, so this method and both callbacks are
     * expected to run there.
     */
    fun loadPictureLibrary(sourceId:Int, level: String, topic: String, pay: String){
        loading.value = true
        loadFailed.value = false
        repository.loadPictureLibrary(sourceId, level, topic, pay, object : DataCallBack<PictureLibraryBean> {
            override fun onSuc(bean: PictureLibraryBean) {
                AppLog.debug("获取绘本馆列表成功>>>>>")
                loading.value = false
                library.value = bean
                loadFailed.value = false
            }

            override fun onError(e: String) {
                AppLog.debug("获取绘本馆列表失败>>>>>$e")
                loading.value = false
                // Observers see a null library together with loadFailed true rather than the
                // previous result.
                library.value = null
                loadFailed.value = true
            }

        })
    }
}
