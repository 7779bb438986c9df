package ai.braw.aichat.ui.chat

import app.audio.ConvertCallback
import app.audio.ConvertRequest
import java.io.File

// Names ChatViewModel.convertAudioToWav gives the conversion request and its callback
// (app.audio's ConvertRequest.sourceFile and ConvertCallback.onError).

internal var ConvertRequest.audioFile: File?
    get() = sourceFile
    set(value) {
        sourceFile = value
    }

internal fun ConvertCallback.onFailure(e: Exception) = onError(e)
