/*
 * OkHttp interceptor that rebuilds every outgoing request with fixed Channel and Version headers,
 * an AppId taken from the stored bundle id, and at most one identity header, then hands it on
 * through chain.proceed. header() replaces any earlier value with the same name, and the method
 * and body are carried over unchanged.
 */
package br.com.velrerix.network.interceptor

import br.com.velrerix.preferences.AppPreferences
import br.com.velrerix.preferences.StringUtils as AppStringUtils
import okhttp3.Interceptor
import okhttp3.Response
import org.apache.commons.lang.StringUtils

class HeaderInterceptor : Interceptor
{
    override fun intercept(chain: Interceptor.Chain): Response
    {
        var request = chain.request()
        
        run {
            val preferences = AppPreferences.getInstance()
            val requestBuilder = request.newBuilder()
                    .header("Channel", "android")
                    .header("AppId", preferences.bundleId)
                    .header("Version", "24.0.0")
                    .method(request.method(), request.body())
            val authorization = preferences.getString("PREFERENCES_AUTHORIZATION_KEY")
            val tertiaryGroupId = preferences.getString("PREFERENCES_TERTIARY_GROUP_ID")
            // Only one identity header is sent: a non-blank stored authorization wins, and
            // TertiaryGroup is added only when there is no authorization and the id is non-empty.
            if (StringUtils.isNotBlank(authorization)) {
                requestBuilder.header("Authorization", authorization)
            } else if (AppStringUtils.isNotEmpty(tertiaryGroupId)) {
                requestBuilder.header("TertiaryGroup", tertiaryGroupId)
            }
            request = requestBuilder.build()
        }
        
        return chain.proceed(request)
    }
}
