/*
 * Fetches home content from the general service and maps the response body to the domain Home
 * model, wrapped in a Result. Both public methods run requestHome inside safeApiCall. The starter
 * variant sends no limit, and the pro variant limits the number of latest preaches.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.home.HomeType
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.core.mapper.Mapper
import br.com.velrerix.domain.repository.HomeRepository
import br.com.velrerix.shared.model.home.Home

class HomeRepositoryImpl(
    private val generalService: GeneralService,
    private val homeMapper: Mapper<HomeResponse, Home>
) : HomeRepository {

    private suspend fun requestHome(type: HomeType, limit: Int?): Result<Home> {
        // The enum name is lowercased to form the type argument, so STARTER is sent as "starter".
        val response = generalService.getHome(type.name.toLowerCase(), limit)
        // A successful response with a null body is reported as the same generic error as an
        // unsuccessful one.
        return if (response.isSuccessful && response.body() != null) {
            Result.Success(homeMapper.map(response.body()!!))
        } else {
            Result.Error(Result.Error.Type.GENERIC)
        }
    }

    override suspend fun retrieveHomeStarter(): Result<Home> {
        return safeApiCall { requestHome(type = HomeType.STARTER, limit = null) }
    }

    override suspend fun retrieveHomePro(totalLatestPreaches: Int): Result<Home> {
        // For example, totalLatestPreaches = 5 requests "pro" with limit 5.
        return safeApiCall { requestHome(type = HomeType.PRO, limit = totalLatestPreaches) }
    }
}
