package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel
import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.lifecycle.viewModelScope
import app.logging2.Logger2
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Microphone capture for AzureSpeechRecognizer: 16 kHz mono 16-bit PCM (the push streams' default
 * format), written to the push stream on an IO coroutine of the view model while [isRecording]
 * holds and the recorder is the latest one started. Setting [isRecording] to false ends the loop.
 */
object AudioRecorder {
    private const val SAMPLE_RATE = 16000

    @Volatile
    @JvmStatic
    var isRecording = false

    @Volatile
    private var current: AudioRecord? = null

    /** Stops and releases [previous], starts a new recorder and returns it (null when it fails). */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun recordAudio(previous: AudioRecord?, stream: PushAudioInputStream, vm: CallingViewModel): AudioRecord? {
        isRecording = false
        current = null
        try {
            previous?.stop()
            previous?.release()
        } catch (_: Exception) {
        }
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        ).coerceAtLeast(3200)
        val record = try {
            AudioRecord(
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2
            )
        } catch (e: Exception) {
            Logger2.error(e)
            return null
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return null
        }
        record.startRecording()
        current = record
        isRecording = true
        vm.viewModelScope.launch(Dispatchers.IO) {
            val buffer = ByteArray(bufferSize)
            while (isRecording && current === record) {
                val n = record.read(buffer, 0, buffer.size)
                if (n > 0) stream.write(buffer.copyOf(n))
                else if (n < 0) break
            }
        }
        return record
    }
}
