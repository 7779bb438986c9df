/*
 * Measures an audio file's length with MediaPlayer, saves it to the call record in the background,
 * then reports the path and seconds to an optional callback.
 */
package app.callflow

import android.media.MediaPlayer
import app.logging2.Logger2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioDurationProbe(
	private val onDone: ((String?, Int) -> Unit)?,
	private val service: CallController,
	private val callId: Long
) : (File) -> Unit {

	override fun invoke(file: File) {
		var duration = 0
		val mediaPlayer = MediaPlayer()
		try {
			mediaPlayer.setDataSource(file.path)
			mediaPlayer.prepare()
			// MediaPlayer reports milliseconds and integer division truncates, so 2999 ms becomes
			// 2 seconds.
			duration = mediaPlayer.duration / 1000
			// Persist the duration asynchronously on the IO dispatcher
			CoroutineScope(Dispatchers.IO).launch {
				service.aiCallService.updateCallRecord(callId, file.path, duration)
			}
			mediaPlayer.stop()
			mediaPlayer.reset()
			mediaPlayer.release()
		} catch (e: Exception) {
			// On failure the record is not updated, and onDone still receives a duration of 0.
			Logger2.error(e)
			mediaPlayer.release()
		}
		// Notify caller that processing/metadata extraction is complete
		onDone?.invoke(file.path, duration)
	}
}
