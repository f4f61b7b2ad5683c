/*
 * Runs PicBookListRepo calls in viewModelScope coroutines and publishes the results through
 * read-only LiveData that wraps private MutableLiveData. A null response and a response that is
 * not successful both publish null, so observers cannot tell them apart.
 */
package com.gardenor.course.picbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.course.bean.RecPicBookRes
import com.gardenor.course.bean.UserPicBookDetailRes

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PicBookListViewModel : AbsViewModel() {

    private val repository = PicBookListRepo()
    private var _picBookList = MutableLiveData<List<RecPicBookRes.Picbook>?>()
    private var _userDetail = MutableLiveData<UserPicBookDetailRes?>()

    val picBookList: LiveData<List<RecPicBookRes.Picbook>?>
        get() = _picBookList

    val userDetail: LiveData<UserPicBookDetailRes?>
        get() = _userDetail

    /**
     * The returned Job lets callers cancel or wait for the load. viewModelScope runs on the main
     * dispatcher, so setValue here is legal even though the repository works on IO.
     */
    fun loadUserPicDetail(): Job = viewModelScope.launch {
        val res = repository.getUserPicBookDetail()
        _userDetail.setValue(if (res != null && res.isSuccessful) res.res else null)
    }

    fun loadUserPicList(page: Int): Job = viewModelScope.launch {
        val res = repository.getUserPicBookList(page)
        // Each call replaces the value with only the requested page; earlier pages are not kept.
        _picBookList.setValue(if (res != null && res.isSuccessful) res.res else null)
    }

}
