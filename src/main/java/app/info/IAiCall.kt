/*
 * Exposes the AI call module to callers as one interface, so they depend on these signatures
 * rather than on its implementation. Screen and dialing entry points are plain calls that take a
 * Context or a number and return nothing. Record storage, transcript lookup and translation are
 * suspend functions that must be called from a coroutine. Speech output takes two steps in order:
 * createSpeechSynthesizer builds a SpeechSynthesizer from an AzureKRes, and synthesizeVoiceFile
 * needs that synthesizer back to produce a File.
 */
package app.info

import ai.braw.common.model.AzureKRes
import ai.braw.common.model.CallInfo
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import java.io.File

/**
 * The AI call module, loaded with ServiceLoader (also named AiCallService by callers); implemented by aicall.calls.AiCallManager.
 */
interface IAiCall {
    fun openAiCallSettings(context: Context)
    fun openCallScreen(context: Context, number: String)
    fun showIncomingCall(context: Context, rand: String, shareType: String, code: String)
    fun showVideoCall(
        context: Context,
        rand: String,
        shareType: String,
        code: String,
    )
    fun showCallAiHistory(vmso: ViewModelStoreOwner, fragmentManager: FragmentManager, recordId: String)
    suspend fun updateCallRecord(id: Long, voicemailUri: String, duration: Int)
    /**
     * The result is nullable, so callers must handle a missing text.
     */
    suspend fun getLastTranscriptText(sessionId: String): String?
    suspend fun hasSessionRecords(sessionId: String): Boolean
    suspend fun translateText(
        context: Context,
        subtitle: String,
        targetLanguageCode: String,
    ): String?
    fun startCallingScreen(context: Context, callInfo: CallInfo)
    suspend fun insertOutgoingRecord(callInfo: CallInfo, sessionId: String): Long
    suspend fun insertIncomingRecord(callInfo: CallInfo): Long
    suspend fun insertRecordWithTimestamp(callInfo: CallInfo, sessionId: String, timestamp: Long): Long
    fun startCallWithPermission(
        context: Context,
        callInfo: CallInfo
    )
    fun initTryCallCount()
    /**
     * The callback is nullable, so a caller may pass no completion action.
     */
    fun dialNumber(
        number: String,
        phoneNumber: String,
        callback: (() -> Unit)?
    )
    fun createSpeechSynthesizer(
        kRes: AzureKRes,
        voiceName: String?,
        isHighQuality: Boolean,
    ): SpeechSynthesizer
    fun synthesizeVoiceFile(
        speechSynthesizer: SpeechSynthesizer,
        text: String,
        voiceFileList: List<String>,
        fileName: String,
        includeSubtitle: Boolean,
        useLabAudio: Boolean,
    ): File
}

