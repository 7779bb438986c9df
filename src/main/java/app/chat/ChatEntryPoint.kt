package app.chat

import app.network3.ApiService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Entry point of the app component for the app's common API service. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatEntryPoint {
    fun getCommonService(): ApiService
}
