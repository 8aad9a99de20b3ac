/*
 * Retrofit description of the backend endpoints, each path relative to the base URL given when the
 * service is built.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.login.LoginResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.Notification
import br.com.velrerix.models.TertiaryGroup
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GeneralService {
    @GET("home/{type}")
    suspend fun getHome(@Path("type") type: String, @Query("limit") limit: Int?): Response<HomeResponse>

    @GET("tertiary-groups")
    fun searchTertiaryGroups(@Query("name") name: String): Call<List<TertiaryGroup>>

    @GET("news")
    suspend fun getNews(): Response<List<News>>

    @GET("notifications")
    suspend fun getNotifications(): Response<List<Notification>>

    /**
     * Sends email and password as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("email") email: String, @Field("password") password: String): Response<LoginResponse>
}
