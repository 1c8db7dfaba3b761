/*
 * Success or Error, each holding non-null data, and only Success compares by value.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

sealed class Result<out T : Any>(open val data: T) {
    data class Success<T : Any>(override val data: T) : Result<T>(data)
    class Error<T : Any>(override val data: T) : Result<T>(data)
}
