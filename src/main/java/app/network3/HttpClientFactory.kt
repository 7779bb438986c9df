package app.network3

import app.info.IAppModule
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Each call builds a new client. Redirects that switch between HTTP and HTTPS are not followed.
 */
fun HttpClientFactory() = OkHttpClient.Builder()
    .readTimeout(20, TimeUnit.SECONDS)
    .eventListener(LoggingEventListener())
    .followSslRedirects(false)
    .apply {
        val appModule = loadService(IAppModule::class.java) as AppFeatureBridge
        // Throws if SHOW_CONSOLE is missing or is not a Boolean.
        val showConsole = appModule.getFeatureFlags()["SHOW_CONSOLE"] as Boolean
        if (showConsole) {
            // logging interceptor set to its BODY level
            addInterceptor(v2.d_2().apply { c = v2.a_2.BODY })
        }
    }
