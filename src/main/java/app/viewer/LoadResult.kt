package app.viewer

/**
 * Loading and Error are typed with Nothing, so through out-variance they fit any Result2<T>.
 */
sealed class Result2<out T> {
    object Loading : Result2<Nothing>()
    data class Success<T>(val payload: T) : Result2<T>()
    data class Error(val errorCode: Int, val detail: String) : Result2<Nothing>()
}
