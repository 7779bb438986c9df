package app.chat

import app.remote.AiPhoneApi

/**
 * Hilt entry point of the chat's AI phone API (app.di.AppComponent implements it; its
 * aiChatService binding is the AiPhoneApi).
 */
interface ChatAPIServiceEntryPoint {
    fun aiChatService(): AiPhoneApi
}
