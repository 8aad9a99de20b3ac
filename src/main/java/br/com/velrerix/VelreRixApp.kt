/*
 * Application class: onCreate initializes Paper and AppPreferences, and a Retrofit GeneralService
 * is built lazily on first access. That service takes its base URL from preferences or, when the
 * stored value is empty, from a string resource. The companion hands out the service from any
 * Context and clears the stored session.
 */
package br.com.velrerix

import android.app.Application
import android.content.Context
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.network.interceptor.HeaderInterceptor
import br.com.velrerix.preferences.AppPreferences
import io.paperdb.Paper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VelreRixApp : Application() {

    // Built on first use, so a base URL stored before then is the one taken.
    val generalService: GeneralService by lazy {
        val baseUrl = AppPreferences.getInstance().getString(PREFERENCES_BASE_URL).ifEmpty { getString(R.string.backend_base_url) }
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GeneralService::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
        AppPreferences.init(this)
    }

    companion object {
        const val PREFERENCES_BASE_URL = "PREFERENCES_BASE_URL"

        @JvmStatic
        fun clearSession() = AppPreferences.getInstance().clear()

        @JvmStatic
        fun service(context: Context) = (context.applicationContext as VelreRixApp).generalService
    }
}
