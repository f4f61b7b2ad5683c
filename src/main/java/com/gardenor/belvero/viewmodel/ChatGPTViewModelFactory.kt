/*
 * Creates ChatGPTViewModel for ViewModelProvider and wraps the context in a WeakReference. It
 * ignores modelClass and casts without checking, so it fits only requests for ChatGPTViewModel.
 */
package com.gardenor.belvero.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.belvero.viewmodel.aiviewmodel.AiViewListener
import java.lang.ref.WeakReference

class ChatGPTViewModelFactory (private val mContext: Context,
                               private val lifecycleOwner: LifecycleOwner,private val gptListener: AiViewListener)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return ChatGPTViewModel(WeakReference(mContext),lifecycleOwner,gptListener) as T
    }
}
