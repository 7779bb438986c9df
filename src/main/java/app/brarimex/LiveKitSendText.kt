package app.brarimex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends text on the call's data channel (the main LiveKit room, reliable, to every participant),
 * as the speech handler sends its stream messages; streamId and signature name the channel and
 * signer of the RTC engine this replaced and are not used by LiveKit. The send runs on IO; the
 * result is 0 (queued), failures are logged by sendTextSuspend.
 */
fun LiveKitRoomManager.sendText(streamId: Int, text: String, signature: String?): Int {
    CoroutineScope(Dispatchers.IO).launch {
        sendTextSuspend(null, this@sendText, text)
    }
    return 0
}
