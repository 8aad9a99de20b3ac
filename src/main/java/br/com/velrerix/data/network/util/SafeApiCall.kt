/*
 * Runs a call and turns any exception into a generic error Result, rethrowing cancellation so it
 * still propagates.
 */
package br.com.velrerix.data.network.util

import br.com.velrerix.common.model.Result
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> safeApiCall(call: suspend () -> Result<T>): Result<T> =
    try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(Result.Error.Type.GENERIC)
    }
