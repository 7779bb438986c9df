package aireply.remote

import ai.braw.common.model.BaseRes
import ai.braw.libchatinput.aireply.common.model.PromptData
import ai.braw.libchatinput.aireply.common.model.SmartReplyData
import ai.braw.libchatinput.remote.model.PromptListReq
import ai.braw.libchatinput.remote.model.SmartReplyReq
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API接口
 */
interface PromptApi {
    /**
     * 获取快捷回复列表
     */
    @POST("/phone/ai/sms/v1/smartReply")
    suspend fun smartReply(@Body req: SmartReplyReq): BaseRes<List<SmartReplyData>>

    /**
     * 获取快捷提问和鼓励语列表
     */
    @POST("/phone/ai/prompt/v1/list")
    suspend fun listPrompts(@Body req: PromptListReq): BaseRes<List<PromptData>>
}
