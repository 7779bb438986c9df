package call

import app.network3.ApiService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point to the app's common ApiService for code outside injection (EntryPoints.get with the
 * application), e.g. the pre-call flow and the default voice timbre.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PreCallService {
    fun apiService(): ApiService

    /** The AI call API (the pre-call flow's pre-intent query). */
    val callService: api.CallService
}
