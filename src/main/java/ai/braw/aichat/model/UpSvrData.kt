/*
 * One timestamped entry tied to the first result id, which getSvrDataInfo serializes under the
 * "valus" key; the GPT stream fields default to null.
 */
package ai.braw.aichat.model

data class UpSvrData(
    //时间戳
    val date: Long,
    //最开始的Id
    val resultId: String,
    val type: Int,
    //流式的结果
    val translate: String?,
    val text: String,
    //GPT流式多个返回
    val svrGptTranList: List<Any>? = null,
    //GPT流式多个返回 时间
    val svrStreamMessageDuration: Map<String, Long>? = null
)
