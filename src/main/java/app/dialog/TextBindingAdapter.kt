package app.dialog

import ai.braw.common.model.vmList
import android.app.Activity
import android.media.MediaPlayer
import player.mediaPlayer

/**
 * Plays a recorded voicemail greeting (the voicemail greeting screen's play button), on the shared
 * player.mediaPlayer: [onStarted] runs once playback starts, [onFinished] when it ends; a greeting
 * with no local file, or one that can't be played, runs [onFailed] instead.
 */
object TextBindingAdapter {
    @JvmStatic
    fun showDialog(
        activity: Activity,
        greeting: vmList,
        onFailed: () -> Unit,
        onStarted: () -> Unit,
        onFinished: () -> Unit,
    ) {
        val path = greeting.localAudioUrl
        if (path.isNullOrEmpty()) {
            onFailed()
            return
        }
        val player = MediaPlayer()
        try {
            mediaPlayer = player.apply {
                setDataSource(path)
                setOnCompletionListener { activity.runOnUiThread { onFinished() } }
                prepare()
                mediaPlayer?.release()
                mediaPlayer = null
                start()
            }
            onStarted()
        } catch (e: Exception) {
            player.release()
            if (mediaPlayer === player) mediaPlayer = null
            onFailed()
        }
    }
}
