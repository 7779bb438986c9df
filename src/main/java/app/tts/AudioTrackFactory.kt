package app.tts

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

/**
 * Each invoke builds a new track. Its format must match the synthesizer output format, or playback
 * runs at the wrong speed or pitch.
 */
object AudioTrackFactory : () -> AudioTrack {
    override fun invoke(): AudioTrack {
        return AudioTrack(
            AudioManager.STREAM_MUSIC, // Use music stream type
            16000,                     // 16kHz sample rate, matching the `Raw16Khz16BitMonoPcm` synthesis output
            AudioFormat.CHANNEL_OUT_MONO, // Mono channel
            AudioFormat.ENCODING_PCM_16BIT, // 16-bit PCM format
            AudioTrack.getMinBufferSize(
                16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            ), // Buffer size based on minimum buffer size for 16kHz stream
            AudioTrack.MODE_STREAM     // Stream mode for continuous playback
        )
    }
}
