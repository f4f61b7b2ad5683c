/*
 * A load state: Loading, Empty, Success carrying data, or Error with an optional message.
 */
package com.gardenor.ecstudy.bean

sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    data class Success<out T>(val data : T) : UiState<T>()

    data class Error(val message: String? = "") : UiState<Nothing>()

}
