/*
 * Creates and drives speech recognizers and synthesizers from the speech SDK for a call, reading
 * config, the current user and the cache directory from BaseApplication.instance. createRecognizer
 * decodes the key, picks either one fixed recognition language or a continuous auto-detect list
 * from the app's additional-language config, and attaches event handlers. startRecognition and
 * stopRecognition then block on the SDK's async start and stop. createSynthesizer builds a
 * synthesizer whose audio stays in its results, and synthesizeToFile speaks text with it and
 * writes the bytes to a cache file.
 */
package app.callbacks2

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.CallInfo
import app.analytics.EventRouter
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ProfanityOption
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream
import kotlin.jvm.internal.Ref
import helper.decodeKey
import app.logging2.Logger2
import app.core.SpeechEventHandler
import lambdas.Completion
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object AzureSpeech {
    /**
     * Evaluates to 160 * 2 = 320; CHUNK_DURATION below works out as 320 / 2 * 0.0625 = 10.
     */
    @JvmField
    val BUFFER_SIZE = (16.0f * 10).toInt() * 2
    val CHUNK_DURATION = ((BUFFER_SIZE / 2) * 0.0625f).toLong()

    /**
     * Returns a recognizer that is configured and has its listeners attached but is not yet
     * started, so it must go to startRecognition. voiceType 2 selects the local side (localLang,
     * localEnable, me); any other value selects the remote side.
     */
    fun createRecognizer(
        aiAsrRes: AzureKRes,
        data: CallInfo,
        audioStream: PushAudioInputStream,
        voiceType: Int,
        intermediateHandler: (String, String, String?) -> Unit,
        finalHandler: Completion
    ): SpeechRecognizer {
        Logger2.info("init SpeechConfig")
        // Every case-sensitive occurrence of aiCF is removed from the decoded key before it is
        // passed to fromSubscription; createSynthesizer repeats the same steps.
        val sk = decodeKey(aiAsrRes.aiSK).replace(aiAsrRes.aiCF, "", false)
        val appConfig = BaseApplication.instance.appConfig
        val audioConfig = AudioConfig.fromStreamInput(audioStream)

        val speechConfig = SpeechConfig.fromSubscription(sk, aiAsrRes.aiRegion).apply {
            // Uses "800" when the call config or its segmentation value is null.
            val silenceDuration = appConfig.aiCallConfig?.segmentationSilenceTimeoutMs ?: "800"
            setProperty(
                PropertyId.Speech_SegmentationSilenceTimeoutMs,
                silenceDuration
            )
            setProfanity(ProfanityOption.Raw)
            requestWordLevelTimestamps()
        }

        val originLang = data.remoteLang
        val value = data.localLang

        val additionalLang = appConfig.additionalLanguagesConfig
        val userToAdditionalLanguages = additionalLang?.let {
            if (voiceType == 2) it.localEnable else it.remoteEnable
        }

        val user = BaseApplication.instance.user
        // The fixed single-language path is taken unless this side's enable flag is 1 or ourList
        // holds the user's id. A null additionalLang also lands here, because the flag is then
        // null and the contains check yields null.
        var speechRecognizer = if (
            userToAdditionalLanguages != 1 && additionalLang?.ourList?.contains(user.userId) != true
        ) {
            speechConfig.setSpeechRecognitionLanguage(if (voiceType == 2) value else originLang)
            SpeechRecognizer(speechConfig, audioConfig)
        } else {
            val supportLanguages = mutableListOf<String>()
            val extension = additionalLang?.extensionInfo ?: mapOf()
            // The entry is always looked up by the remote language, even for voiceType 2. The
            // "common" entry is used when that key or its side is missing.
            var extensionInfo =
                if (voiceType == 2) {
                    extension[originLang]?.me
                } else {
                    extension[originLang]?.other

                }
            if (extensionInfo == null) {
                extensionInfo =
                    if (voiceType == 2) {
                        extension["common"]?.me
                    } else {
                        extension["common"]?.other
                    }
            }

            extensionInfo?.apply {
                supportLanguages.addAll(addLanguages ?: listOf())
            }

            // Falls back to one fixed language when onlyInterpretation is 1 and speech translation
            // is open. It also does so when the user is not gray for enableRatio and ourList
            // exists without the user; a null ourList makes that second test false.
            if ((extensionInfo?.onlyInterpretation == 1 && data.isOPenSpeechTranslation()) ||
                (additionalLang != null &&
                        !user.isGrayUser(extensionInfo?.enableRatio) &&
                        additionalLang.ourList?.contains(user.userId) == false)
            ) {
                speechConfig.setSpeechRecognitionLanguage(if (voiceType == 2) value else originLang)
                SpeechRecognizer(speechConfig, audioConfig)
            } else {
                // Worked case: addLanguages [fr, de], local zh, remote en and addOtherLanguage 1
                // give [zh, fr, de], then [en, zh, fr, de]. removeLanguages runs afterwards, so it
                // can still strip either party's language.
                if (!supportLanguages.contains(value) && extensionInfo?.addOtherLanguage == 1) {
                    supportLanguages.add(0, value)
                }
                if (!supportLanguages.contains(originLang)) { //必须包含双方语言
                    supportLanguages.add(0, originLang)
                }

                extensionInfo?.removeLanguages?.let {
                    supportLanguages.removeAll(it)
                }

                // Drops trailing entries until at most 10 remain.
                while (supportLanguages.size > 10) {
                    supportLanguages.removeLast()
                }
                Logger2.info("supportEnLanguages==>$supportLanguages")
                val autoDetectSourceLanguageConfig =
                    AutoDetectSourceLanguageConfig.fromLanguages(supportLanguages)

                // Continuous mode lets the detected language change during the session instead of
                // being fixed at the start.
                speechConfig.setProperty(
                    PropertyId.SpeechServiceConnection_LanguageIdMode,
                    "Continuous"
                )
                SpeechRecognizer(speechConfig, autoDetectSourceLanguageConfig, audioConfig)
            }
        }

        // The flag starts true and is passed only to the recognizing handler.
        val isFirstReceivedEvent = Ref.BooleanRef()
        isFirstReceivedEvent.element = true
        speechRecognizer.recognizing.addEventListener(
            RecognizingEventHandler(
                intermediateHandler,
                isFirstReceivedEvent
            )
        )
        // Final results reach finalHandler through SpeechEventHandler. Canceled and
        // session-stopped events share one handler class, told apart by 0 and 1.
        speechRecognizer.recognized.addEventListener(SpeechEventHandler(finalHandler, 2))
        speechRecognizer.canceled.addEventListener(SpeechRecognizerEventHandler(0))
        speechRecognizer.sessionStopped.addEventListener(SpeechRecognizerEventHandler(1))
        Logger2.info("init SpeechConfig END")

        return speechRecognizer
    }

    /**
     * Returns null when the decoded key is empty or when config setup throws. The voice defaults
     * to en-US-AvaNeural and the language is always en-US; isJustTstPcm switches output to raw 16
     * kHz 16-bit mono PCM. The null audio config keeps audio in the result's audioData instead of
     * playing it, which is where synthesizeToFile reads it.
     */
    fun createSynthesizer(
        kres: AzureKRes,
        desc: String?,
        isJustTstPcm: Boolean
    ): SpeechSynthesizer? {
        val sk = decodeKey(kres.aiSK).replace(kres.aiCF, "", false)
        if (sk.isEmpty()) {
            Logger2.error("sk is empty")
            return null
        }

        return try {
            val speechConfig: SpeechConfig
              = SpeechConfig.fromSubscription(sk, kres.aiRegion)
            speechConfig.setSpeechSynthesisVoiceName(desc ?: "en-US-AvaNeural")
            speechConfig.setSpeechSynthesisLanguage("en-US")
            if (isJustTstPcm) {
                speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm)
            }
            SpeechSynthesizer(speechConfig, null)
        } catch (ex: Exception) {
            Logger2.error(ex)
            null
        }
    }

    /**
     * 开始语音识别
     */
    fun startRecognition(speechRecognizer: SpeechRecognizer) {
        try {
            Logger2.info("init SpeechRecognizer")
            // Blocks the caller until the start completes. Failures are reported as the
            // call_ai_asr_err event and are not rethrown.
            speechRecognizer.startContinuousRecognitionAsync()?.get()
            Logger2.info("init SpeechRecognizer END")
        } catch (ex: Exception) {
            EventRouter.instance.trackSimpleEvent(
                "call_ai_asr_err", mapOf("errInfo" to ex.message)
            )
        }
    }

    fun stopRecognition(speechRecognizer: SpeechRecognizer) {
        try {
            // Blocks until recognition stops; errors are only logged.
            speechRecognizer.stopContinuousRecognitionAsync()?.get()
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * Returns null for empty content without calling the service, for any result that did not
     * complete, and when the write fails. Blocks on SpeakTextAsync until synthesis finishes.
     */
    fun synthesizeToFile(
        speechSynthesizer: SpeechSynthesizer,
        content: String,
        voiceFileList: List<*>,
        autoRemoteTts: Boolean = false,
        fileName: String = "",
        isSystem: Boolean = false
    ): File? {
        if (content.isEmpty()) return null
        val speechSynthesisResult = speechSynthesizer.SpeakTextAsync(content).get()
        if (speechSynthesisResult.reason == ResultReason.SynthesizingAudioCompleted) {
            Logger2.debug("Speech synthesized to speaker for text [$content]")
            val fileX =
                when {
                    autoRemoteTts -> {
                        val fileX = File(
                            BaseApplication.instance.cacheDir,
                            "autoRemoteTts${voiceFileList.size}.wav"
                        )
                        fileX
                    }

                    isSystem -> {
                        val file = File(
                            BaseApplication.instance.cacheDir,
                            if (fileName.isEmpty())
                                "speakerForText${voiceFileList.size}.wav"
                            else
                                "$fileName.wav"
                        )
                        file
                    }

                    else -> {
                        val file = File(
                            BaseApplication.instance.cacheDir,
                            "speakerForText${voiceFileList.size}.wav"
                        )
                        file
                    }
                }

            if (!fileX.exists()) {
                fileX.createNewFile()
            }

            // audioData is read into bytes before close, and only bytes is used after that.
            val bytes: ByteArray = speechSynthesisResult.audioData
            speechSynthesisResult.close()
            val outputStream = FileOutputStream(fileX)
            // A failed write is printed and null is returned.
            try {
                outputStream.write(bytes)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                outputStream.close()
            }
            return fileX
        } else if (speechSynthesisResult.reason == ResultReason.Canceled) {
            val cancellation = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult)
            Logger2.debug("CANCELED: Reason=" + cancellation.reason)
            // Error details are logged only for the Error reason. Every canceled result then
            // reaches the shared close and null below.
            if (cancellation.reason == CancellationReason.Error) {
                Logger2.debug("CANCELED: ErrorCode=" + cancellation.errorCode)
                Logger2.debug("CANCELED: ErrorDetails=" + cancellation.errorDetails)
                Logger2.debug("CANCELED: Did you set the speech resource key and region values?")
            }
        }

        // Reached for canceled results and for any other reason that is not
        // SynthesizingAudioCompleted.
        speechSynthesisResult.close()
        return null
    }
}
