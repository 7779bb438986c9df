/*
 * Routes call audio into Azure speech recognizers and plays synthesized speech back through the
 * calling view model's audio engine. initSR builds the recognizers and synthesizers and registers
 * an AudioFrameObserver that copies engine frames into three push streams; startSR, stopSR and
 * changeConfig start, stop and rebuild them. Translated text is synthesized by textToTTS or by the
 * autoLocalTts→speakNext chain over pendingTexts, then appended to ttsQueue. The caller whose add
 * makes ttsQueue reach size 1 launches streamQueuedAudio on IO, which paces each entry's audio out
 * in real time and recurses until the queue is empty. Additions to and removals from ttsQueue
 * happen inside synchronized(ttsQueue) blocks.
 */
package app.callbacks2

import app.analytics.EventRouter
import app.logging2.Logger2
import app.util.GsonUtils

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.speech.ISpeechRecognize
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.CallInfo
import ai.braw.common.model.GptTransStreamRes
import android.media.AudioRecord
import androidx.lifecycle.viewModelScope
import com.microsoft.cognitiveservices.speech.AudioDataStream
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tts.SsmlBuilder as SpellSsml
import java.util.ArrayList

/**
 * Implements ISpeechRecognize for one call; initSR must run first with a CallingViewModel, because
 * the lateinit recognizers, callInfo, kRes and callingViewModel are assigned only there and any
 * other member touching them before that throws.
 */
class AzureSpeechRecognizer : ISpeechRecognize {
    
    // 识别器
    lateinit var localSpeechRecognizer: SpeechRecognizer  // 本地语音识别
    lateinit var remoteSpeechRecognizer: SpeechRecognizer  // 对方语音识别
    /**
     * Stays null unless the additional-languages config enables it; every start, stop and close
     * checks for null first.
     */
    var multiLangRecognizer: SpeechRecognizer? = null  // 多语言识别

    // TTS相关
    var localTTS: SpeechSynthesizer? = null  // 用于通话的语音合成
    /**
     * Created only when speechTranslation.autoRemoteTts is on; changeConfig closes it and resets
     * it to null so a rebuild without autoRemoteTts leaves it unset.
     */
    var localVoiceTts: SpeechSynthesizer? = null  // 用于通话的语音合成

    // 音频录制相关
    var audioRecord: AudioRecord? = null
    var lastActiveTime = 0L
    /**
     * Set to false when a final result is handled and posted to callingViewModel.speaking.
     */
    var speechActive = false

    // 配置
    lateinit var kRes: AzureKRes
    lateinit var callInfo: CallInfo

    // TTS队列
    val ttsQueue = ArrayList<TtsQueueInfo>()

    lateinit var callingViewModel: CallingViewModel

    /**
     * Receives local frames from audioFrameObserver's first callback and, when live transcription
     * records the microphone, from the AudioRecord started in startLocalRecording.
     */
    val localAudioInputStream: PushAudioInputStream = AudioInputStream.createPushStream()

    /**
     * Fed by the observer's second callback and read only by remoteSpeechRecognizer.
     */
    val remoteAudioInputStream = AudioInputStream.createPushStream()

    /**
     * Fed by the observer's third callback and read only through the AudioConfig of
     * multiLangRecognizer, so that recognizer has its own stream instead of sharing
     * remoteAudioInputStream.
     */
    val remoteAudioInputStreamForRecognition = AudioInputStream.createPushStream()

    /**
     * Written by the callbacks handed to both createRecognizer calls, so it holds whatever the
     * most recent callback from either recognizer set.
     */
    var ready = true

    /**
     * The three lambdas are in the order local, remote, remote-for-recognition; each one writes
     * the frame bytes into its matching push stream.
     */
    val audioFrameObserver = AudioFrameObserver(
        { data: ByteArray -> localAudioInputStream.write(data) },
        { data: ByteArray -> remoteAudioInputStream.write(data) },
        { data: ByteArray -> remoteAudioInputStreamForRecognition.write(data) }
    )

    /**
     * Builds every recognizer and synthesizer from callInfo and kRes, wires the audio observer,
     * and starts recognition right away when liveTranscribe is on; changeConfig calls it again to
     * rebuild.
     */
    override suspend fun initSR(viewModel: BaseViewModel) {
        // Any other view model type returns before anything is assigned, so the lateinit fields
        // stay uninitialized.
        if (viewModel !is CallingViewModel) return
        this.callingViewModel = viewModel
        callInfo = viewModel.callInfo
        kRes = BaseApplication.getInstance().getKMSRes()
        // 本地语音识别
        localSpeechRecognizer = AzureSpeech.createRecognizer(
            kRes,
            viewModel.callInfo,
            localAudioInputStream,
            2,
            { _, _, _ -> ready = true },
        ) { _, _, _ -> ready = false }


        // 对方语音识别
        remoteSpeechRecognizer = AzureSpeech.createRecognizer(
            kRes,
            callInfo,
            remoteAudioInputStream,
            1,
            { _, _, _ -> ready = true },
        ) { _, _, _ -> ready = false }

        // TTS配置
        localTTS = AzureSpeech.createSynthesizer(
            kRes,
            callInfo.speechTranslation.getVoiceTimbreRaw(callInfo.remoteLanguage, false),
            isJustTstPcm = true
        )

        // The voice comes from localLanguage: voiceFemale when voiceTemplate is exactly "Female",
        // otherwise voiceMale. A null localLanguage passes a null voice.
        if (callInfo.speechTranslation.autoRemoteTts) {
            val localLanguage = callInfo.localLanguage
            localVoiceTts = AzureSpeech.createSynthesizer(
                kRes,
                if (callInfo.speechTranslation.voiceTemplate == "Female") {
                    localLanguage?.voiceFemale
                } else {
                    localLanguage?.voiceMale
                },
                isJustTstPcm = false
            )
        }
        // From here the engine's frames start flowing into the three push streams created when the
        // object was constructed.
        viewModel.audioEngine?.setAudioFrameObserver(audioFrameObserver)

        val appConfig = BaseApplication.getInstance().getAppConfig()
        val additionalLanguagesConfig = appConfig.additionalLanguagesConfig
        // The multi-language recognizer is built only when additionalLanguagesConfig exists and
        // enableLang == 1.
        if (additionalLanguagesConfig != null) {
            if (additionalLanguagesConfig.enableLang == 1) {
                if (appConfig.additionalLanguagesConfig?.enableLang == 0) {
                    multiLangRecognizer = null
                } else {
                    Logger2.info("init SpeechConfig")
                    // The subscription key is helper.decodeKey(kRes.aiSK) with every occurrence of
                    // kRes.aiCF removed; the region comes from kRes.aiRegion.
                    val speechConfig: SpeechConfig =
                        SpeechConfig.fromSubscription(
                            helper.decodeKey(kRes.aiSK).replace(kRes.aiCF, ""),
                            kRes.aiRegion
                        )
                    val audioConfig: AudioConfig =
                        AudioConfig.fromStreamInput(remoteAudioInputStreamForRecognition)
                    // toMutableList copies defaultExtension, so the inserts and trims below leave
                    // the app config untouched; a null list becomes empty.
                    var supportLanguageList: MutableList<String> =
                        appConfig.additionalLanguagesConfig?.defaultExtension?.toMutableList()
                            ?: ArrayList()
                    val remoteLang = callInfo.remoteLang
                    val localLang = callInfo.localLang
                    // Example: defaults [en-US, ja-JP], remote fr-FR, local de-DE gives [fr-FR,
                    // de-DE, en-US, ja-JP]. If remote is already listed nothing is added, even
                    // when local is absent. If local is listed but remote is not, local appears
                    // twice.
                    if (supportLanguageList.isEmpty() || !supportLanguageList.contains(remoteLang)) {
                        supportLanguageList.add(0, localLang)
                        supportLanguageList.add(0, remoteLang)
                    }
                    // Entries are dropped from the end only, so the pair inserted at the front is
                    // always kept.
                    while (supportLanguageList.size > 10) {
                        // Example: a 12-entry list loses its last two entries and ends at 10.
                        supportLanguageList.removeLast()
                    }
                    val autoDetectSourceLanguageConfig: AutoDetectSourceLanguageConfig =
                        AutoDetectSourceLanguageConfig.fromLanguages(
                            supportLanguageList
                        )
                    // Continuous language identification lets the detected language change during
                    // the stream instead of being fixed at its start.
                    speechConfig.setProperty(
                        PropertyId.SpeechServiceConnection_LanguageIdMode,
                        "Continuous"
                    )
                    multiLangRecognizer = SpeechRecognizer(
                        speechConfig,
                        autoDetectSourceLanguageConfig,
                        audioConfig
                    )
                    multiLangRecognizer!!.recognized.addEventListener { _, _ -> }
                }
            }
        }
        // changeConfig depends on this call and only starts recognition itself when liveTranscribe
        // is off.
        if (callInfo.liveTranscribe) {
            startSR()
        }
    }

    /**
     * Stops recognition and the local recorder but closes nothing, so startSR can restart the same
     * recognizers afterwards.
     */
    override fun stopSR() {
        AzureSpeech.stopRecognition(localSpeechRecognizer)
        AzureSpeech.stopRecognition(remoteSpeechRecognizer)
        try {
            // Exceptions from stopping or releasing the recorder, for example when it was already
            // released, are swallowed so the multi-language recognizer below is still stopped.
            AudioRecorder.isRecording = false
            audioRecord?.stop()
            audioRecord?.release()
        } catch (_: Exception) {

        }
        if (multiLangRecognizer != null) {
            AzureSpeech.stopRecognition(multiLangRecognizer!!)
        }
    }

    /**
     * Takes a fresh callInfo from the view model, stops everything before closing it, then
     * rebuilds through initSR. ctx and type are not read.
     */
    override suspend fun changeConfig(ctx: Any?, type: Int) {
        callInfo = callingViewModel.callInfo
        stopSR()
        localSpeechRecognizer.close()
        remoteSpeechRecognizer.close()
        multiLangRecognizer?.close()
        multiLangRecognizer = null
        // localTTS is closed but not set to null; initSR assigns a new synthesizer right after.
        localTTS?.close()
        localVoiceTts?.close()
        localVoiceTts = null
        initSR(callingViewModel)
        // initSR already starts recognition when liveTranscribe is on.
        if (!callInfo.liveTranscribe) {
            startSR()
        }
    }

    /**
     * Starts audio capture, advances the round counters, starts every recognizer, and then starts
     * or stops the local recorder according to liveTranscribe.
     */
    override suspend fun startSR(isCallBoot: Boolean) {
        callInfo = callingViewModel.callInfo
        if (callInfo.isOPenSpeechTranslation()) {
            // With speech translation on, capture receives the negation of canOriginVoice and
            // speech translation is started; otherwise capture receives false.
            callingViewModel.audioEngine?.startAudioCapture(
                callingViewModel,
                !callInfo.canOriginVoice()
            )
            callingViewModel.startSpeechTranslation()
        } else {
            callingViewModel.audioEngine?.startAudioCapture(callingViewModel, false)
        }
        // Both counters advance before recognition starts, so results from this round use a new
        // resultIndex, which is the id handleRecognizedText searches for.
        callingViewModel.resultIndex++
        callingViewModel.recognitionRound++
        // 启动持续识别
        AzureSpeech.startRecognition(localSpeechRecognizer)
        AzureSpeech.startRecognition(remoteSpeechRecognizer)
        if (multiLangRecognizer != null) {
            AzureSpeech.startRecognition(multiLangRecognizer!!)
        }
        // Only live transcription records the microphone into localAudioInputStream; otherwise any
        // existing recorder is stopped and released.
        if (callInfo.liveTranscribe) {
            startLocalRecording()
        } else {
            try {
                AudioRecorder.isRecording = false
                audioRecord?.stop()
                audioRecord?.release()
            } catch (_: Exception) {
            }
        }
    }

    override fun joined() {
    }

    override fun callEnd() {

    }

    /**
     * Does nothing once getFirstAsrTime is set. The previous recorder is passed in and the
     * returned one replaces it.
     */
    suspend fun startLocalRecording() {
        if (callingViewModel.callInfo.getFirstAsrTime) return
        audioRecord = AudioRecorder.recordAudio(audioRecord, localAudioInputStream, callingViewModel)
    }

    /**
     * Synthesizes message.translate, or message.text when there is no translation, with localTTS,
     * enqueues the audio, and starts playback if the queue was empty. Among the parameters only
     * message and onTranslateEnd are read.
     */
    override suspend fun textToTTS(
        message: AICallTranscript,
        ttsType: Int,
        translateOnly: Boolean?,
        reference: String?,
        onRecognizedEnd: ((String) -> Unit)?,
        onTranslateEnd: ((String) -> Unit)?,
        pausingVoice: Boolean,
        refVoice: String?,
        svrStreamMessageDuration: Map<String, String>?
    ) {
        if (localTTS == null) return

        val text = message.translate ?: message.text
        if (!callInfo.isOPenSpeechTranslation()) {
            // Without speech translation, onTranslateEnd receives "1000" at once, before synthesis
            // starts.
            onTranslateEnd?.invoke("1000")
        }
        val remoteLanguage = callInfo.remoteLanguage
        val voiceTimbreRaw = callInfo.speechTranslation.getVoiceTimbreRaw(remoteLanguage,
            false)
        // A null spellLanguages, or a remote language not in it, gives plain SpeakText. Otherwise
        // the regex matches and the flags pick the SSML builder: a text matching numberRegex but
        // not emailRegex with numberAutoSpell == 1 goes to toSsmlDigits, and so does a text
        // matching both when emailAutoSpell is 0.
        val synthesizerResult = callingViewModel.config.spellConfig?.spellLanguages
            ?.let {
                // remoteLanguage!! throws when spellLanguages is set and remoteLanguage is null.
                if (it.contains(remoteLanguage!!.name)) {
                    if (SpellSsml.numberRegex.containsMatchIn(text) && SpellSsml.emailRegex.containsMatchIn(
                            text
                        ) && callingViewModel.config.spellConfig?.emailAutoSpell == 1 && callingViewModel.config.spellConfig?.numberAutoSpell == 1
                    ) {
                        localTTS!!.SpeakSsml(
                            SpellSsml.toSsmlMixed(
                                remoteLanguage.name,
                                voiceTimbreRaw!!,
                                voiceTimbreRaw,
                                voiceTimbreRaw,
                                text
                            )
                        )
                    } else if (SpellSsml.numberRegex.containsMatchIn(text) && callingViewModel.config.spellConfig?.numberAutoSpell == 1) {
                        localTTS!!.SpeakSsml(
                            SpellSsml.toSsmlDigits(
                                remoteLanguage.name,
                                voiceTimbreRaw!!,
                                voiceTimbreRaw,
                                text
                            )
                        )
                    } else if (SpellSsml.emailRegex.containsMatchIn(text) && callingViewModel.config.spellConfig?.emailAutoSpell == 1) {
                        localTTS!!.SpeakSsml(
                            SpellSsml.toSsmlEmail(
                                remoteLanguage.name,
                                voiceTimbreRaw!!,
                                voiceTimbreRaw,
                                text
                            )
                        )
                    } else {
                        localTTS!!.SpeakText(text)
                    }
                } else {
                    localTTS!!.SpeakText(text)
                }
            } ?: localTTS!!.SpeakText(text)
        // On failure nothing is enqueued. The playing state resets only when ttsQueue is empty, so
        // audio already playing is not cut off, and a toast reports the reason and the
        // cancellation details.
        if (synthesizerResult.reason != ResultReason.SynthesizingAudioCompleted) {
            if (ttsQueue.isEmpty()) {
                callingViewModel.audioEngine?.setTtsPlaying(
                    callingViewModel,
                    false,
                    callInfo.canOriginVoice()
                )
                callingViewModel.ttsPlayState.postValue(0)
            }
            val cancellation = SpeechSynthesisCancellationDetails.fromResult(synthesizerResult)
            callingViewModel.toastTextDn.postValue("tts失败:${synthesizerResult.reason.name}-$cancellation")
            return
        }
        val audioDataStream = AudioDataStream.fromResult(synthesizerResult)
        // The add and the size check share one lock, so only the call that moves the queue from 0
        // to 1 starts a player; later entries are played by streamQueuedAudio's recursion.
        val isFirst = synchronized(ttsQueue) {
            ttsQueue.add(
                TtsQueueInfo(
                    message.resultId,
                    text,
                    message.text,
                    audioDataStream,
                    synthesizerResult.audioDuration
                )
            )
            ttsQueue.size == 1
        }

        if (isFirst) {
            callingViewModel.viewModelScope.launch(Dispatchers.IO) {
                streamQueuedAudio(callingViewModel, null, null)
            }
        }
    }

    /**
     * Finalizes the current round's type-2 transcript with the recognized text, advances
     * resultIndex when not in hold-to-speak mode, and records the timing for the s2s statistic.
     */
    fun handleRecognizedText(text: String?, spellType: String?) {

        speechActive = false
        callingViewModel.speaking.postValue(speechActive)

        // With no type-2 transcript for the current resultIndex, the method returns early and
        // lastRecognizedTime is left unchanged as well.
        val translateText = callingViewModel.transcripts.find {
            it.type == 2 && it.resultId == callingViewModel.resultIndex.toString()
        } ?: return
        // A null or empty text falls back to the transcript's existing text.
        val recognizedText = if (text.orEmpty().isNotEmpty()) text!! else translateText.text
        translateText.translateLanguage = callingViewModel.translateLanguage
        if (callingViewModel.checkText(recognizedText)) {
            // Hold-to-speak adds a message and keeps resultIndex; the other path adds recognized
            // text and then advances resultIndex.
            if (callInfo.isOpenHoldToSpeak()) {
                callingViewModel.addMessage(
                    2,
                    callingViewModel.resultIndex.toString(),
                    recognizedText,
                    null,
                    false,
                    true
                )
            } else {
                callingViewModel.addRecognizedText(
                    callingViewModel.resultIndex.toString(),
                    recognizedText,
                    true,
                    2,
                    spellType
                )
                // The lookup is repeated after addRecognizedText, and before resultIndex advances,
                // so it still targets this round's transcript.
                val translateText = callingViewModel.transcripts.find {
                    it.type == 2 && it.resultId == callingViewModel.resultIndex.toString()
                }
                if (translateText != null) {
                    val svrStreamMessageDuration = translateText.svrStreamMessageDuration
                    // asrRecognized = now − asrRecognizing. Example: asrRecognizing 1000 and now
                    // 1800 store 800; a missing asrRecognizing counts as 0, which stores now
                    // itself.
                    svrStreamMessageDuration["asrRecognized"] =
                        System.currentTimeMillis() - (translateText.svrStreamMessageDuration["asrRecognizing"] as Long?
                                ?: 0L)
                }
                // The next recognition round then writes to a new transcript id.
                callingViewModel.resultIndex += 1
            }

        }

        // The statistic is sent only with speech translation on and callState equal to 3.
        if (callInfo.isOPenSpeechTranslation() && callingViewModel.callState.value == 3) {
            // The first recognition is skipped because lastRecognizedTime is still 0; after that
            // the duration is the time between successive handled results.
            if (callingViewModel.s2sStatEnabled && callingViewModel.lastRecognizedTime != 0L) {
                val currentTime = System.currentTimeMillis()
                callingViewModel.trackEvent(
                    "call_s2s_rev", mapOf(
                        "type" to "recognized",
                        "duration" to (currentTime - callingViewModel.lastRecognizedTime)
                    )
                )
            }
        }
        // Updated even when checkText rejected the text, so the next interval is measured from
        // this call.
        callingViewModel.lastRecognizedTime = System.currentTimeMillis()

    }

    /**
     * Accepts type-2 messages only: it marks TTS as playing and appends the text pair to
     * pendingTexts. isFinal is not read.
     */
    override suspend fun autoLocalTts(
        message: AICallTranscript,
        text: String,
        translateText: String,
        isFinal: Boolean
    ) {
        if (message == null) return
        if (message.type == 2 && text != null) {
            // The playing state and the engine flag switch only on the transition from 0, so
            // repeated calls do not signal the engine again.
            if (callingViewModel.ttsPlayState.value == 0) {
                callingViewModel.ttsPlayState.postValue(1)
                callingViewModel.audioEngine?.setTtsPlaying(
                    callingViewModel,
                    true,
                    callInfo.canOriginVoice()
                )
            }
            pendingTexts.add(
                GptTransStreamRes(
                    text,
                    translateText ?: "",
                )
            )
            // Only the call that makes the list size 1 starts speakNext; speakNext then drains the
            // rest itself.
            if (pendingTexts.size == 1) {
                speakNext(message)
            }
        }
    }

    /**
     * Its head is the text currently being synthesized and is removed only once synthesis finishes
     * or fails.
     */
    val pendingTexts = ArrayList<GptTransStreamRes>()

    /**
     * Synthesizes pendingTexts[0], removes it, enqueues the audio, and calls itself until the list
     * is empty. Every entry it enqueues takes the resultId of the message passed in.
     */
    suspend fun speakNext(message: AICallTranscript) {
        if (pendingTexts.isEmpty() || localTTS == null) return
        val gptResult = pendingTexts[0]
        // Start time for diffTir, the synthesis duration checked against 5000 below.
        var currentTimeMillis = System.currentTimeMillis()
        val remoteLanguage = callInfo.remoteLanguage
        val voiceTimbreRaw = callInfo.speechTranslation.getVoiceTimbreRaw(remoteLanguage,
            false)
        // Picks SSML or plain speech by the same rules as textToTTS, applied to translateText.
        val synthesizerResult = callingViewModel.config.spellConfig?.spellLanguages
            ?.let {
                if (it.contains(remoteLanguage!!.name)
                ) {
                    if (SpellSsml.numberRegex.containsMatchIn(gptResult.translateText) && SpellSsml.emailRegex.containsMatchIn(
                            gptResult.translateText
                        ) && callingViewModel.config.spellConfig?.emailAutoSpell == 1 && callingViewModel.config.spellConfig?.numberAutoSpell == 1
                    ) {
                        localTTS!!.SpeakSsml(
                            SpellSsml.toSsmlMixed(
                                remoteLanguage.name,
                                voiceTimbreRaw!!,
                                voiceTimbreRaw,
                                voiceTimbreRaw,
                                gptResult.translateText
                            )
                        )
                    } else if (SpellSsml.numberRegex.containsMatchIn(gptResult.translateText) && callingViewModel.config.spellConfig?.numberAutoSpell == 1) {
                        localTTS!!.SpeakSsml(
                            SpellSsml.toSsmlDigits(
                                remoteLanguage.name,
                                voiceTimbreRaw!!,
                                voiceTimbreRaw,
                                gptResult.translateText
                            )
                        )
                    } else if (SpellSsml.emailRegex.containsMatchIn(gptResult.translateText) && callingViewModel.config.spellConfig?.emailAutoSpell == 1) {
                        localTTS!!.SpeakSsml(
                            SpellSsml.toSsmlEmail(
                                remoteLanguage.name,
                                voiceTimbreRaw!!,
                                voiceTimbreRaw,
                                gptResult.translateText
                            )
                        )
                    } else {
                        localTTS!!.SpeakText(gptResult.translateText)
                    }
                } else {
                    localTTS!!.SpeakText(gptResult.translateText)
                }
            } ?: localTTS!!.SpeakText(gptResult.translateText)
        // On failure the error is tracked and toasted, the head is dropped, and the next text is
        // tried, so one failed text does not stall the rest.
        if (synthesizerResult.reason != ResultReason.SynthesizingAudioCompleted) {
            if (ttsQueue.isEmpty()) {
                callingViewModel.audioEngine?.setTtsPlaying(
                    callingViewModel,
                    false,
                    callInfo.canOriginVoice()
                )
                callingViewModel.ttsPlayState.postValue(0)
            }
            val cancellation = SpeechSynthesisCancellationDetails.fromResult(synthesizerResult)
            EventRouter.instance.trackSimpleEvent(
                "call_ai_tts_err", mapOf(
                    "type" to synthesizerResult.reason.name + "-" + cancellation,
                    "info" to GsonUtils.toJson(message)
                )
            )
            callingViewModel.toastTextDn.postValue("tts失败:${synthesizerResult.reason.name}-$cancellation")
            if (pendingTexts.isNotEmpty()) {
                pendingTexts.removeAt(0)
            }
            speakNext(message)
            return
        }
        Logger2.debug("ttsText==>" + gptResult.translateText + ",audioDuration:" + synthesizerResult.audioDuration)
        val audioDataStream = AudioDataStream.fromResult(synthesizerResult)
        var currentTimeMillis1 = System.currentTimeMillis()
        var diffTir = currentTimeMillis1 - currentTimeMillis
        // Recorded only once per message: now − asrRecognizing − asrRecognized. Example: now 5000,
        // asrRecognizing 1000 and asrRecognized 800 give 3200.
        if(message.svrStreamMessageDuration["ttsVoiceStart"] == null) {
            message.svrStreamMessageDuration["ttsVoiceStart"] = System.currentTimeMillis() - (message.svrStreamMessageDuration["asrRecognizing"] as Long? ?: 0L) - (message.svrStreamMessageDuration["asrRecognized"] as Long? ?: 0L)
        }
        if (pendingTexts.isNotEmpty()) {
            // On success the head text is removed only after synthesis, so pendingTexts[0] stays
            // the text being synthesized.
            pendingTexts.removeAt(0)
        }
        // A synthesis that takes more than 5000 is reported as an error event.
        if (diffTir > 5000) {
            EventRouter.instance.trackSimpleEvent(
                "call_ai_tts_err", mapOf(
                    "type" to "TTS耗时异常",
                    "info" to diffTir
                )
            )
        }

        // 队列中除正在播放的第一段外的剩余时长
        var duration = 0L
        // duration adds up every entry after index 0. Example: queued durations 20, 30 and 10 give
        // 40.
        val isFirst = synchronized(ttsQueue) {
            ttsQueue.add(
                TtsQueueInfo(message.resultId ,gptResult.translateText, gptResult.originalText, audioDataStream, synthesizerResult.audioDuration)
            )
            ttsQueue.forEachIndexed { i, info ->
                if(i > 0) {
                    duration+=info.audioDuration
                }
            }
            ttsQueue.size == 1
        }
        callingViewModel.ttsRemainingDuration.postValue(duration)

        if (isFirst) {
            callingViewModel.viewModelScope.launch(Dispatchers.IO) {
                streamQueuedAudio(
                    callingViewModel,
                    null,
                    null
                )
            }

        }
        // Recursion continues with the new head; it ends through the isEmpty check at the top.
        speakNext(message)

    }
    /**
     * Plays the head of m's ttsQueue by pushing fixed-size chunks to callingViewModel's audio
     * engine, fires the start and end callbacks, removes the entry, and recurses. onRecognizedEnd
     * is not called.
     */
    suspend fun streamQueuedAudio(
        m: CallingViewModel,
        onRecognizedEnd: ((startTime: Long) -> Unit?)?,
        onPlayEnd: (() -> Unit)?
    ) {
        val speechRecognize = m.speechRecognize
        // Returns unless m's recognizer is an AzureSpeechRecognizer with a non-empty queue.
        if (speechRecognize !is AzureSpeechRecognizer || speechRecognize.ttsQueue.isEmpty()) return

        val ttsQueue = speechRecognize.ttsQueue
        // With a single entry, nothing remains queued behind the one about to play.
        if (ttsQueue.size == 1) {
            callingViewModel.ttsRemainingDuration.postValue(0L)
        }

        // The head is read but left in the queue while it plays, so the size stays at least 1 and
        // concurrent adders do not start a second player.
        val ttsInfo = synchronized(ttsQueue) { ttsQueue[0] }
        val audioDataStream = ttsInfo.audioDataStream
        var canReadData = audioDataStream.canReadData(AzureSpeech.BUFFER_SIZE.toLong())

        // When a stream cannot supply even one buffer, it is closed and dropped, onPlayEnd runs,
        // and the next entry is played.
        if (!canReadData) {
            audioDataStream.close()
            val hasNext = synchronized(ttsQueue) {
                ttsQueue.removeAt(0)
                ttsQueue.isNotEmpty()
            }
            onPlayEnd?.invoke()
            if (hasNext) {
                streamQueuedAudio(
                    m,
                    onRecognizedEnd,
                    onPlayEnd
                )
            }
            return
        }

        // The start callback runs on viewModelScope's main dispatcher and is skipped for an empty
        // resultId.
        if (ttsInfo.resultId.isNotEmpty()) {
            callingViewModel.viewModelScope.launch {
                m.onAudioAssistantStart?.invoke(ttsInfo.resultId)
            }

        }

        // Pacing: after the n-th chunk the loop waits until startTime + n × CHUNK_DURATION. If
        // CHUNK_DURATION were 20 and the third push finished at startTime + 45, it would wait 15.
        // When the loop falls behind it does not wait, so it catches up instead of drifting.
        val startTime = System.currentTimeMillis()

        // 按实时速度逐块推送音频
        var index = 0
        while (canReadData) {
            val buffer = ByteArray(AzureSpeech.BUFFER_SIZE)
            audioDataStream.readData(buffer)
            val currentTime = System.currentTimeMillis()
            callingViewModel.audioEngine?.pushTtsAudio(callingViewModel, buffer, currentTime)
            index++
            val target = startTime + index * (AzureSpeech.CHUNK_DURATION)
            if (target > currentTime) {
                delay(target - currentTime)
            }
            canReadData = audioDataStream.canReadData(AzureSpeech.BUFFER_SIZE.toLong())
        }

        // The end callback fires only when this is the last entry or the next one has a different
        // resultId, so consecutive segments with one resultId from speakNext give a single end
        // callback.
        val firstResultId = ttsQueue[0].resultId
        val secondResultId = if (ttsQueue.size > 1) ttsQueue[1].resultId else null

        if ((ttsQueue.size > 1 && firstResultId != secondResultId) || ttsQueue.size == 1) {
            callingViewModel.viewModelScope.launch(Dispatchers.Main) {
                callingViewModel.onAudioAssistantEnd?.invoke(firstResultId)
            }
        }

        audioDataStream.close()
        // The entry is removed only after it has played, under the same lock that adders use.
        val hasNext = synchronized(ttsQueue) {
            ttsQueue.removeFirst()
            ttsQueue.isNotEmpty()
        }
        // Resets the remaining-duration display and calls onPlayEnd on viewModelScope, without
        // waiting for the next entry.
        callingViewModel.viewModelScope.launch {
            callingViewModel.ttsRemainingDuration.postValue(0L)
            onPlayEnd?.invoke()
        }
        // Recursion plays the next entry on the same coroutine until the queue is empty.
        if (hasNext) {
            streamQueuedAudio(
                m,
                onRecognizedEnd,
                onPlayEnd
            )
        }
    }
}
