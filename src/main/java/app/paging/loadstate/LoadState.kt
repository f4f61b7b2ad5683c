/*
 * Pagination load status as a closed set of states, each carrying whether the end of pagination
 * was reached. Only NotLoading can set that flag; the other states always pass false. Every
 * subtype compares by type plus its fields, so states can be compared to spot real changes.
 */
package app.paging.loadstate

sealed class LoadState constructor(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) :
        LoadState(endOfPaginationReached) {
        override fun toString(): String {
            return "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
        }

        /**
         * Two NotLoading instances are equal when their end flag matches, so NotLoading(true)
         * equals Complete.
         */
        override fun equals(other: Any?): Boolean {
            return (other is NotLoading
                    && endOfPaginationReached == other.endOfPaginationReached)
        }

        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }

        companion object {
            @JvmStatic
            val Complete = NotLoading(true)

            @JvmStatic
            val Incomplete = NotLoading(false)
        }
    }

    object Loading : LoadState(false) {
        override fun equals(other: Any?): Boolean {
            return other is Loading
                    && endOfPaginationReached == other.endOfPaginationReached
        }

        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }

        override fun toString(): String {
            return "Loading(endOfPaginationReached=$endOfPaginationReached)"
        }
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun toString(): String {
            return "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
        }

        /**
         * Equal only when the wrapped throwables are equal too; Throwable keeps identity equality,
         * so two separate exceptions with the same message differ.
         */
        override fun equals(other: Any?): Boolean {
            return (other is Error && endOfPaginationReached == other.endOfPaginationReached
                    && error == other.error)
        }

        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode() + error.hashCode()
        }
    }

    object None : LoadState(false) {
        override fun equals(other: Any?): Boolean {
            return other is None && endOfPaginationReached == other.endOfPaginationReached
        }

        override fun hashCode(): Int {
            return endOfPaginationReached.hashCode()
        }

        override fun toString(): String {
            return "None(endOfPaginationReached=$endOfPaginationReached)"
        }
    }
}
