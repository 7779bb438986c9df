/*
 * Turns text into 16 kHz mono 16-bit PCM with Azure speech synthesis and plays it in order through
 * one AudioTrack. setVoice must run first, because it sets the language and voice and builds the
 * synthesizer, and speak throws if any of these is still uninitialized. speak synthesizes
 * synchronously, queues the audio, and starts a playback chain on Dispatchers.IO only when none is
 * running. playNext then takes items off the queue one at a time and reports each through onStart
 * and onEnd. speak and playNext change the queue and playbackStarted only under the queue's lock.
 */
package app.tts

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AiCallConfig
import ai.braw.common.model.AzureKRes
import android.media.AudioTrack
import com.microsoft.cognitiveservices.speech.AudioDataStream
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.tts.SsmlBuilder.numberRegex as digitRegex
import app.tts.SsmlBuilder.emailRegex
import app.tts.SsmlBuilder.toSsmlMixed
import app.tts.SsmlBuilder.toSsmlDigits
import app.tts.SsmlBuilder.toSsmlEmail

class SpeechSynthesizerHelper(
    private val scope: CoroutineScope,
    private val config: AzureKRes,
    private val onStart: ((TtsData) -> Unit)?,
    private val onEnd: ((TtsData) -> Unit)?
) {

    private lateinit var localTTS: SpeechSynthesizer
    @JvmField val queue = mutableListOf<TtsQueueInfo>()
    /**
     * Built on first use, either by playback or by outputAudioTrack.
     */
    private val audioTrack by lazy<AudioTrack> {
        AudioTrackFactory.invoke()
    }
    @JvmField var playbackStarted = false
    private lateinit var voiceName: String
    private lateinit var language: String
    /**
     * Checked between 320-byte chunks; once it is set, the current item stops mid-stream.
     */
    var stopRequested = false

    fun speak(data: TtsData) {
        val ttsConfig = (BaseApplication.instance.appConfig.aiCallConfig ?: AiCallConfig()).spellConfig
        // use SSML spelling only for languages listed in the spell config
        val text = data.text
        // SSML spelling is used only when a spell config exists and its spellLanguages contains
        // the current language; a null list counts as no match.
        val result: SpeechSynthesisResult = if (ttsConfig != null && ttsConfig.spellLanguages?.contains(this.language) == true) {
            when {
                // Text matching both the number and email patterns is checked first, so it gets
                // the mixed builder rather than either single-pattern one.
                digitRegex.containsMatchIn(text) && emailRegex.containsMatchIn(text) -> {
                    localTTS.SpeakSsml(toSsmlMixed(this.language, getVoiceName(), getVoiceName(), getVoiceName(), text))
                }
                digitRegex.containsMatchIn(text) -> {
                    localTTS.SpeakSsml(toSsmlDigits(this.language, getVoiceName(), getVoiceName(), text))
                }
                emailRegex.containsMatchIn(text) -> {
                    localTTS.SpeakSsml(toSsmlEmail(this.language, getVoiceName(), getVoiceName(), text))
                }
                else -> {
                    localTTS.SpeakText(text)
                }
            }
        } else {
            localTTS.SpeakText(text)
        }

        val qInfo = TtsQueueInfo(data)

        // Only completed synthesis is queued; any other reason drops the text, so onStart and
        // onEnd never fire for it.
        when (result.getReason()) {
            ResultReason.SynthesizingAudioCompleted -> {
                qInfo.audioDataStream = AudioDataStream.fromResult(result)
                qInfo.audioDuration = result.audioDuration
                // Adding the item and testing the flag under one lock means that either the
                // running chain picks up the item or a new chain is launched for it.
                synchronized(queue) {
                    queue.add(qInfo)
                    if (!playbackStarted) {
                        playbackStarted = true
                        scope.launch(Dispatchers.IO) {
                            playNext()
                        }
                    }
                }
            }

            else -> {
            }
        }
        result.close()
    }

    @JvmName("getAudioTrackPrivate")
    private fun getAudioTrack(): AudioTrack {
        return audioTrack
    }

    private fun getVoiceName(): String {
        return voiceName
    }

    /**
     * Each finished item, including one with no stream or an empty stream, calls playNext again,
     * so one chain drains the queue until it finds it empty and clears playbackStarted.
     */
    fun playNext() {
        val qInfo = synchronized(queue) {
            if (queue.isEmpty()) {
                playbackStarted = false  // Reset playbackStarted when queue is empty
                return
            }
            queue.removeFirst()
        }
        onStart?.invoke(qInfo.ttsData)
        var qAudioStream = qInfo.audioDataStream
        var currentData = qInfo.ttsData
        if (qAudioStream == null) {
            onEnd?.invoke(currentData)
            playNext()
            return
        }
        // 320 bytes is 160 samples of 16-bit audio, which is 10 ms at 16 kHz.
        val bufferSize = 320  // Adjust this value based on your needs
        var filledSize = qAudioStream.canReadData(bufferSize.toLong())
        if (!filledSize) {
            qAudioStream.close()
            onEnd?.invoke(currentData)
            playNext()
            return
        }
        // play is called for every item; write in stream mode then feeds the track chunk by chunk.
        getAudioTrack().play()

        while (filledSize && !stopRequested) {
            val audioBuffer = ByteArray(bufferSize)
            val bytesRead = qAudioStream.readData(audioBuffer)
            getAudioTrack().write(audioBuffer, 0, bytesRead.toInt())
            filledSize = qAudioStream.canReadData(bufferSize.toLong())
            if (!filledSize) {
                qAudioStream.close()
                onEnd?.invoke(currentData)
                playNext()
            }
        }
        // Data is left here only when stopRequested broke the loop; the stream is closed, but
        // onEnd is not called and the queue is not advanced.
        if (filledSize) {
            qAudioStream.close()
        }
    }

    fun setVoice(language: String, voiceName: String) {
        this.language = language
        this.voiceName = voiceName

        val subscriptionKey = config.aiSK.toString().replace(config.aiCF, "")

        val speechConfig = SpeechConfig.fromSubscription(subscriptionKey, config.aiRegion)
        speechConfig.speechSynthesisVoiceName = voiceName
        // Raw 16 kHz mono 16-bit PCM matches the format AudioTrackFactory sets up, so the bytes
        // are written to the track unchanged.
        speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm)
        if (::localTTS.isInitialized) localTTS.close()
        // A null audio config keeps the SDK from playing the audio itself; the audio comes back
        // only in the result that speak reads.
        localTTS = SpeechSynthesizer(speechConfig, null)
    }

    /** The AudioTrack the speech plays through (callers set its channel volumes). */
    fun outputAudioTrack(): AudioTrack = audioTrack
}
