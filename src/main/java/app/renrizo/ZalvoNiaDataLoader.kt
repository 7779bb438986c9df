package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import service.CommonService

class ZalvoNiaDataLoader(
    private val i: ZalvoNiaActivityViewModel
) {
    private val commonService: CommonService
        get() = i.commonService

    /**
     * Queries the voice print and passes its data on; failures from the query reach the caller.
     */
    suspend fun load()= i.run{
        val baseRes = commonService.queryVoicePrint()
        voicePrintData.postValue(baseRes.data)
    }

}
