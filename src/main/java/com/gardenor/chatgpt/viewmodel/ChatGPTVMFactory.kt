/*
 * Supplies a ViewModelProvider factory that builds a ChatGPTViewModel from the context and
 * lifecycle owner it holds.
 */
package com.gardenor.chatgpt.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import java.lang.ref.WeakReference

class ChatGPTVMFactory(val mContext: Context, private val lifecycleOwner: LifecycleOwner) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The library's default two-argument create calls the one-argument create, so this path
        // ends in the override below.
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is never checked, so callers must ask for ChatGPTViewModel or one of
        // its supertypes.
        return ChatGPTViewModel(WeakReference(mContext),lifecycleOwner) as T
    }
}
