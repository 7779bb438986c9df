/*
 * Turns streamed AI reply chunks into message updates: with lambda 0 each data chunk is appended
 * to aiContentBuilder and the full text so far goes to updateLastAiMessage with false; any other
 * lambda value ends the stream, logging code and data, calling _isGenerating.i(false) and sending
 * the final text with true.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import androidx.lifecycle.viewModelScope
import app.util.Logger
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class AiContentCallback(
    private val lambda: Int,
    private val viewModel: ChatBotViewModel,
) : Lambda<Unit>(2), Function2<Int, String, Unit> {
    override fun invoke(code: Int, data: String) {
        when (lambda) {
            0 -> {
                with(viewModel) {
                    aiContentBuilder.append(data)

                    // 更新 UI
                    val currentText = aiContentBuilder.toString()
                    // The text is read before launching, so each update holds the builder as it
                    // was after this chunk.
                    viewModelScope.launch {
                        updateLastAiMessage(currentText, false)
                    }
                }
            }

            else -> {
                with(viewModel) {
                    Logger.log("AiChat.ChatBotViewModel", "loadAiContent [finish] code=$code, data=$data")
                    _isGenerating.i(false)

                    // 最终更新 UI
                    val finalText = aiContentBuilder.toString()
                    viewModelScope.launch {
                        updateLastAiMessage(finalText, true)
                    }
                }
            }
        }
    }
}
