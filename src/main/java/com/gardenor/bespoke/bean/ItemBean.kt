package com.gardenor.bespoke.bean

import binding.Bindable

data class ItemBean(
        @JvmField @Bindable var key: String? = null,
        @JvmField @Bindable var value: String? = null
)
