package aiservice

import api.CallAiService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Entry point of the app component for the AI call API (summary, translation, keywords). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CallAiServiceEntryPoint {
    fun callAiService(): CallAiService
}
