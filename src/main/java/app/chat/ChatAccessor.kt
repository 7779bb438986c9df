package app.chat

import app.db.ChatDatabaseOperations
import app.network3.ApiService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Both chat entry points of the app component in one: the chat repository and the API service. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatAccessor : ChatProvider, ChatEntryPoint
