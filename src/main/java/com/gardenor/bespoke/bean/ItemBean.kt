/*
 * Holds one mutable key/value text pair as public bindable fields.
 */
package com.gardenor.bespoke.bean

import androidx.databinding.Bindable

data class ItemBean(
        @JvmField @Bindable var key: String? = null,
        @JvmField @Bindable var value: String? = null
)
