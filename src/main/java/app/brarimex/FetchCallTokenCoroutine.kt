package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel

internal suspend fun fetchCallTokenCoroutine(owner: LiveKitRoomManager, viewModel: NewZalvoNiaViewModel) {
    val room = owner.mainRoom
    if (room != null) {
        // getLiveKitConfig is read twice, once for the url and once for the token.
        val url = owner.getLiveKitConfig().url
        val token = owner.getLiveKitConfig().token
        val connectOptions = hl.c_2(62)
        room.c(url, token, connectOptions)
    }
    viewModel.callHelper
    // mainRoom is read again, so the gain is applied only when a room and its i exist.
    val mainRoom = owner.mainRoom
    val mainAudioSink = mainRoom?.i
    if (mainAudioSink != null) {
        (mainAudioSink as bm.e_2).a(owner.mMicGain)
    }
}
