package ai.braw.event.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import tracker.TrackerConfig
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the event uploads (NetworkHelper.httpClient; was CallbackDispatcher kind 0):
 * 30 s connect/read/write timeouts, retry on connection failure, full bodies logged only when the
 * tracker's debug logging is on. (The merged dispatcher also added an EventInterceptor, a class
 * that stands nowhere in the tree.)
 */
object EventHttpClient {
    @JvmStatic
    fun create(): OkHttpClient {
        val unit = TimeUnit.SECONDS
        val clientBuilder = OkHttpClient.Builder().connectTimeout(30L, unit).readTimeout(30L, unit)
            .writeTimeout(30L, unit).retryOnConnectionFailure(true)
        if (TrackerConfig.debugLogging) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(interceptor)
        }
        return clientBuilder.build()
    }
}
