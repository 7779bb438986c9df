package recording

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.audio2.AudioFileUtils
import app.callbacks.PlayerStatus
import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import recorder.AudioRecorder
import java.io.File
import java.io.FileOutputStream

/**
 * Holds the shared PCM recorder (app.callbacks.SharedHolder.instance) while the face voice
 * greeting screen records, and starts it: 8 kHz mono 16-bit PCM into the recorder's fileName under
 * the audio folder, read on a worker thread while the status stays STATUS_START.
 */
object MainThreadHelper {
    const val SAMPLE_RATE = 8000
    const val DEFAULT_FILE_NAME = "face_voice_greeting"
    const val REQUEST_RECORD_AUDIO = 1001

    var audioRecorder: AudioRecorder? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Starts recording when the microphone permission is granted (asks for it otherwise), then runs
     * onStarted on the main thread.
     */
    @SuppressLint("MissingPermission")
    fun startRecording(activity: Activity, onStarted: () -> Unit) {
        val recorder = audioRecorder ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO
            )
            return
        }
        if (recorder.status == PlayerStatus.STATUS_START) return
        // The greeting screen finds its recording by the greeting's vmUrl: a new greeting gets one.
        if (activity is FaceVoiceGreetingActivity) {
            val bean = activity.vmBean
            if (bean != null && bean.vmUrl.isNullOrEmpty()) {
                bean.vmUrl = DEFAULT_FILE_NAME + "_" + System.currentTimeMillis()
            }
            recorder.fileName = bean?.vmUrl
        }
        if (recorder.fileName == null) recorder.fileName = DEFAULT_FILE_NAME
        recorder.bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        ).coerceAtLeast(2048)
        recorder.audioRecord?.release()
        recorder.audioRecord = null
        val record = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, recorder.bufferSize
            )
        } catch (e: Exception) {
            return
        }
        recorder.audioRecord = record
        try {
            record.startRecording()
        } catch (e: Exception) {
            record.release()
            recorder.audioRecord = null
            return
        }
        recorder.status = PlayerStatus.STATUS_START
        val pcmName = recorder.fileName!!
        recorder.pcmFiles.clear()
        recorder.pcmFiles.add(pcmName)
        writer = Thread {
            val pcmFile = File(AudioFileUtils.getPcmFilePath(pcmName))
            writePcm(recorder, record, pcmFile)
            saveForPlayback(pcmFile)
        }.also { it.start() }
        mainHandler.post { onStarted() }
    }

    /** The thread writing the current recording; stopRecord waits for it. */
    internal var writer: Thread? = null

    /**
     * Leaves the recording where the greeting screen looks for it (FaceVoiceGreetingActivity
     * prepareAudio): a WAV at getAudioFilePath(<pcm path with .wav>) and the PCM beside it.
     */
    internal fun saveForPlayback(pcmFile: File) {
        if (!pcmFile.exists()) return
        try {
            val wav = File(AudioFileUtils.getAudioFilePath(pcmFile.absolutePath.replace(".pcm", ".wav")))
            wav.parentFile?.mkdirs()
            val pcmCopy = File(wav.absolutePath.replace(".wav", ".pcm"))
            pcmFile.copyTo(pcmCopy, overwrite = true)
            val data = pcmFile.readBytes()
            FileOutputStream(wav).use { out ->
                out.write(wavHeader(data.size))
                out.write(data)
            }
        } catch (e: Exception) {
        }
    }

    /** The 44-byte header of 16-bit mono PCM at SAMPLE_RATE. */
    private fun wavHeader(dataSize: Int): ByteArray {
        val buffer = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray())
        buffer.putInt(36 + dataSize)
        buffer.put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray())
        buffer.putInt(16)
        buffer.putShort(1)
        buffer.putShort(1)
        buffer.putInt(SAMPLE_RATE)
        buffer.putInt(SAMPLE_RATE * 2)
        buffer.putShort(2)
        buffer.putShort(16)
        buffer.put("data".toByteArray())
        buffer.putInt(dataSize)
        return buffer.array()
    }

    private fun writePcm(recorder: AudioRecorder, record: AudioRecord, pcmFile: File) {
        if (pcmFile.exists()) pcmFile.delete()
        val buffer = ByteArray(recorder.bufferSize)
        try {
            FileOutputStream(pcmFile).use { out ->
                while (recorder.status == PlayerStatus.STATUS_START) {
                    val n = record.read(buffer, 0, buffer.size)
                    if (n > 0) out.write(buffer, 0, n)
                }
            }
        } catch (e: Exception) {
        }
    }
}

/** The PCM segment names of the current recording. */
val AudioRecorder.fileNames: ArrayList<String>
    get() = pcmFiles

/** The recorder's listener (its callback field). */
var AudioRecorder.listener: Any?
    get() = callback
    set(value) {
        callback = value
    }

/**
 * Stops recording: the read loop ends, the AudioRecord is stopped and the recording is saved for
 * playback (waits up to 2 s for the writer).
 */
fun AudioRecorder.stopRecord() {
    if (status != PlayerStatus.STATUS_START) return
    status = PlayerStatus.STATUS_STOP
    try {
        audioRecord?.stop()
    } catch (e: Exception) {
    }
    try {
        MainThreadHelper.writer?.join(2000)
    } catch (e: InterruptedException) {
    }
    MainThreadHelper.writer = null
    audioRecord?.release()
    audioRecord = null
}
