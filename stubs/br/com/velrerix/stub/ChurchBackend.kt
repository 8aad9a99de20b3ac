// Stand-in for the church's backend, which cannot be had here: serves stubs/backend.json over MockWebServer.
package br.com.velrerix.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.net.InetAddress
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ChurchBackend : Dispatcher() {

    private class Church(val id: Long, val name: String, val addressFull: String, val logo: String?, val news: List<JsonObject>, val notifications: List<JsonObject>)

    private class User(val name: String, val email: String, val password: String, val token: String, val churchId: Long)

    private class Data(val churches: List<Church>, val users: List<User>)

    private val gson = Gson()
    private val data = gson.fromJson(File("stubs/backend.json").readText(), Data::class.java)
    val server = MockWebServer().also { it.setDispatcher(this) }

    // Starts on a free loopback port and returns the base URL.
    fun start(): String {
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/").toString()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        return when (url.encodedPath()) {
            "/tertiary-groups" -> json(data.churches.filter { it.name.contains(url.queryParameter("name").orEmpty(), true) }.map(::group))
            "/home/starter", "/home/pro" -> churchOf(request)?.let {
                json(mapOf("totalNotifications" to minOf(it.notifications.size, url.queryParameter("limit")?.toInt() ?: Int.MAX_VALUE)))
            } ?: refused()
            "/news" -> churchOf(request)?.let { json(it.news) } ?: refused()
            "/notifications" -> churchOf(request)?.let { json(it.notifications) } ?: refused()
            "/login" -> login(HttpUrl.get("http://form/?" + request.body.readUtf8()))
            "/logo.png" -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(File("stubs/logo.png").readBytes()))
            else -> MockResponse().setResponseCode(404)
        }
    }

    // The user whose token comes in Authorization names the church; else the TertiaryGroup header does.
    private fun churchOf(request: RecordedRequest): Church? {
        val token = request.getHeader("Authorization")
        val id = if (token != null) data.users.find { it.token == token }?.churchId else request.getHeader("TertiaryGroup")?.toLongOrNull()
        return data.churches.find { it.id == id }
    }

    private fun login(form: HttpUrl): MockResponse {
        val user = data.users.find { it.email == form.queryParameter("email") && it.password == form.queryParameter("password") }
            ?: return refused()
        val church = data.churches.first { it.id == user.churchId }
        return json(mapOf("token" to user.token, "user" to mapOf("name" to user.name, "email" to user.email, "tertiaryGroup" to group(church))))
    }

    private fun group(church: Church) =
        mapOf("id" to church.id, "name" to church.name, "addressFull" to church.addressFull, "logo" to church.logo?.let { server.url(it).toString() })

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun refused() = MockResponse().setResponseCode(401)
}
