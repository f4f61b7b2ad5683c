package app.viewer

/**
 * Loading and Error are typed with Nothing, so through out-variance they fit any LoadResult<T>.
 */
sealed class LoadResult<out T> {
    object Loading : LoadResult<Nothing>()
    data class Success<T>(val payload: T) : LoadResult<T>()
    data class Error(val errorCode: Int, val detail: String) : LoadResult<Nothing>()
}
