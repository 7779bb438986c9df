package player

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer

/**
 * The one MediaPlayer the greeting screens (face voice greeting, voicemail greeting) play a
 * recorded greeting with; the screen that starts it stops and releases it.
 */
var mediaPlayer: MediaPlayer? = null

/**
 * Duration in milliseconds of the audio file at path; 0 when there is no such file or it can't be
 * read.
 */
fun getAudioDuration(context: Context, path: String?): Long {
    if (path.isNullOrEmpty()) return 0L
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        0L
    } finally {
        try {
            retriever.release()
        } catch (e: Exception) {
        }
    }
}
