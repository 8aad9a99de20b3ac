/*
 * Outcome of a data call: the value on success, or a typed error.
 */
package br.com.velrerix.common.model

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val type: Type) : Result<Nothing>() {
        enum class Type { GENERIC }
    }
}
