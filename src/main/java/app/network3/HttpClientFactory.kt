/*
 * Builds a new OkHttpClient on every call, with a 20-second read timeout and an event listener. It
 * does not follow redirects that switch between HTTPS and HTTP, and it logs full bodies when the
 * SHOW_CONSOLE flag is set.
 */
package app.network3

import app.info.IAppModule
import java.util.ServiceLoader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

fun HttpClientFactory() = OkHttpClient.Builder()
    .readTimeout(20, TimeUnit.SECONDS)
    .eventListener(LoggingEventListener())
    .followSslRedirects(false)
    .apply {
        val appModule = ServiceLoader.load(IAppModule::class.java).first()
        // This throws if no IAppModule provider is registered, or if SHOW_CONSOLE is missing or
        // not a Boolean.
        val showConsole = appModule.getFeatureFlags()["SHOW_CONSOLE"] as Boolean
        if (showConsole) {
            // logging interceptor set to its BODY level
            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }
    }
