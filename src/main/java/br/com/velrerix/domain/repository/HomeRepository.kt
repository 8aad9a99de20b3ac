/*
 * Loads home data for the starter or pro variant, returning each outcome as a Result.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.shared.model.home.Home

interface HomeRepository {
    suspend fun retrieveHomeStarter(): Result<Home>

    suspend fun retrieveHomePro(totalLatestPreaches: Int): Result<Home>
}
