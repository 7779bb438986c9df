/*
 * Fetches the voice print through chatService.queryVoicePrint and posts the response's data field
 * to voicePrint.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import app.remote.AiPhoneApi

class ZalvoNiaDataLoader(
    private val i: ZalvoNiaActivityViewModel
) {
    private val commonService: AiPhoneApi
        get() = i.chatService

    suspend fun load()= i.run{
        val baseRes = chatService.queryVoicePrint()
        voicePrint.postValue(baseRes.data)
    }

}
