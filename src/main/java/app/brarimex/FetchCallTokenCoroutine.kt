/*
 * Connects the owner's main room with the URL and token from getLiveKitConfig, then sets the
 * owner's micGain as the room's capture post-processor. FetchCallTokenCoroutine wraps this as a
 * launchable block. Because connect suspends, the gain is attached only after connect returns, and
 * not at all if connect throws.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import io.livekit.android.ConnectOptions
import kotlinx.coroutines.CoroutineScope

internal suspend fun fetchCallTokenCoroutine(owner: LiveKitRoomManager, viewModel: NewZalvoNiaViewModel) {
    val room = owner.mainRoom
    if (room != null) {
        val url = owner.getLiveKitConfig().url
        val token = owner.getLiveKitConfig().token
        val connectOptions = ConnectOptions()
        room.connect(url, token, connectOptions)
    }
    viewModel.speechRecognize
    // mainRoom is read again here, so a null room skips the gain step instead of failing.
    val mainRoom = owner.mainRoom
    val mainAudioSink = mainRoom?.audioProcessingController
    if (mainAudioSink != null) {
        mainAudioSink.capturePostProcessor = owner.micGain
    }
}

/**
 * The block CallerRoomConnect launches to connect the main room: runs fetchCallTokenCoroutine.
 */
class FetchCallTokenCoroutine(
    private val owner: LiveKitRoomManager,
    private val viewModel: NewZalvoNiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fetchCallTokenCoroutine(owner, viewModel)
    }
}
