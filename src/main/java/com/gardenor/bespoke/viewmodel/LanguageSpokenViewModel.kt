/*
 * Loads the list of spoken languages and submits the user's choice through a
 * LanguageSpokenRepository, publishing each outcome to LiveData. The list load also marks the page
 * as loading. A list failure clears the list and exposes the error text through errorMessage,
 * while a failed submission only posts null.
 */
package com.gardenor.bespoke.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.mvvm.state.PageState
import com.gardenor.bespoke.bean.LanguageSpokenListBean
import com.gardenor.bespoke.repo.LanguageSpokenRepository

class LanguageSpokenViewModel : AbsViewModel() {
    private val repo = LanguageSpokenRepository()

    var languageSpokenList: MutableLiveData<LanguageSpokenListBean?> = MutableLiveData()
    /**
     * Set only when the language list fails to load; it carries the repository's error text.
     */
    var errorMessage: MutableLiveData<String?> = MutableLiveData()
    var languageResult: MutableLiveData<String?> = MutableLiveData()

    /**
     * 提交语言
     */
    fun submitLanguage(languageSpoken: String?) {
        // A null languageSpoken is passed on to the repository as it is.
        repo.setLanguageSpoken(languageSpoken, object : DataCallBack<String> {
            override fun onSuc(bean: String) {
                languageResult.value = bean;
            }

            override fun onError(s: String) {
                languageResult.value = null;
            }
        })
    }

    fun loadLanguageSpokenList() {
        loadState.value = PageState.LOADING_STATE
        repo.getLanguageSpokenList(object : DataCallBack<LanguageSpokenListBean> {
            override fun onSuc(bean: LanguageSpokenListBean) {
                languageSpokenList.value = bean;
            }

            override fun onError(s: String) {
                languageSpokenList.value = null;
                // The list is cleared before the message is posted, so an observer reacting to
                // errorMessage already sees the empty list.
                errorMessage.value = s;
            }
        })
    }
}
