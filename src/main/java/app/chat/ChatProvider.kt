package app.chat

import app.db.ChatDatabaseOperations
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point of the app component for code outside injection (ChatHelper): a new
 * ChatDatabaseOperations over the singleton chat database's DAOs.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatProvider {
    fun createChatRepository(): ChatDatabaseOperations
}
