/*
 * Exercises the network service against the stub backend. Request headers depend on the chosen
 * church and on any stored token. HomeRepositoryImpl maps the starter and pro responses into Home,
 * and turns refusals and mapping failures into the generic error.
 */
package br.com.velrerix

import br.com.velrerix.common.model.Result
import br.com.velrerix.core.mapper.Mapper
import br.com.velrerix.data.mapper.HomeMapper
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.repository.HomeRepositoryImpl
import br.com.velrerix.preferences.AppPreferences
import br.com.velrerix.shared.model.home.Home
import br.com.velrerix.stub.AndroidLauncher
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class BackendTest : AppTest() {
    private val service get() = VelreRixApp.service(RuntimeEnvironment.getApplication())
    private val generic = Result.Error(Result.Error.Type.GENERIC)

    /**
     * Drains every request recorded so far, waiting up to 100 ms for each, and keeps the last one.
     * last throws if no request arrived.
     */
    private fun lastRequest() = generateSequence { AndroidLauncher.backend.server.takeRequest(100, TimeUnit.MILLISECONDS) }.last()

    private val headers = listOf("Channel", "AppId", "Version", "TertiaryGroup", "Authorization")

    @Test
    fun requestsCarryAppHeadersAndAuthorizationWinsOverTertiaryGroup() {
        chooseChurch("1")
        runBlocking { service.getNews() }
        // With only a church chosen, the church id goes in the TertiaryGroup header and there is
        // no Authorization header.
        assertEquals(listOf("android", "br.com.velrerix.igrejapresbiterianaapp", "24.0.0", "1", null), lastRequest().let { r -> headers.map { r.getHeader(it) } })

        prefs.saveString(AppPreferences.PREFERENCES_AUTHORIZATION_KEY, "token-joao")
        val news = runBlocking { service.getNews() }.body()!!
        // Once a token is stored, Authorization carries it and the TertiaryGroup header is no
        // longer sent.
        assertEquals(listOf(null, "token-joao"), lastRequest().let { r -> headers.drop(3).map { r.getHeader(it) } })
        assertEquals("Escola bíblica", news.single().title)
    }

    @Test
    fun homeRepositoryMapsStarterAndProAndTurnsRefusalsAndFailuresIntoGenericError() {
        val repository = HomeRepositoryImpl(service, HomeMapper())
        chooseChurch("1")
        assertEquals(Result.Success(Home(3)), runBlocking { repository.retrieveHomeStarter() })
        assertEquals("/home/starter", lastRequest().path)
        assertEquals(Result.Success(Home(2)), runBlocking { repository.retrieveHomePro(2) })
        assertEquals("/home/pro?limit=2", lastRequest().path)

        val failing = HomeRepositoryImpl(service, object : Mapper<HomeResponse, Home> {
            override fun map(input: HomeResponse): Home = throw IllegalStateException("unreadable")
        })
        assertEquals(generic, runBlocking { failing.retrieveHomeStarter() })
        // An empty church id gets refused by the backend, and that refusal also maps to the
        // generic error.
        chooseChurch("")
        assertEquals(generic, runBlocking { repository.retrieveHomeStarter() })
    }
}
