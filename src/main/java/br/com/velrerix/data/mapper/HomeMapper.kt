/*
 * Turns a home response into a Home, counting a missing notification total as zero.
 */
package br.com.velrerix.data.mapper

import br.com.velrerix.core.mapper.Mapper
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.shared.model.home.Home

class HomeMapper : Mapper<HomeResponse, Home> {
    override fun map(input: HomeResponse) = Home(input.totalNotifications ?: 0)
}
