/*
 * Handles each streamed line of a GPT translation: the line is parsed as GptTransStreamRes JSON,
 * its translated text is added to the running translation on the shared transcript, and the
 * transcript is pushed back to the view model. Lines that cannot be parsed send an analytics error
 * event instead. The index argument is not read.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.GptTransStreamRes
import app.analytics.EventRouter
import app.util.GsonUtils
import app.logging2.Logger2
/**
 * GPT翻译流处理器
 * 负责处理GPT翻译流消息
 */
class GptTransStreamHandler(
    private val transcript: AICallTranscript,
    private val viewModel: CallingViewModel,
    private val variant: Int
) : (Int, String) -> Unit {

    override fun invoke(index: Int, line: String) {
        Logger2.log("gptTransStream==>$line")
        var gptTranStreamRes: GptTransStreamRes? = null
        try {
            // A parse exception leaves the result null, which sends control to the error event
            // below.
            gptTranStreamRes = GsonUtils.gson.fromJson(line, GptTransStreamRes::class.java) as GptTransStreamRes?
        } catch (e: Exception) {
        }

        if (gptTranStreamRes != null) {
            transcript.let { info ->
                if (variant == 0) {
                    info.translate = info.translate?.plus(gptTranStreamRes.translateText) ?: gptTranStreamRes.translateText
                    Logger2.log("info.translate==>" + info.translate)
                } else if (info.translate == null) {
                    info.translate = gptTranStreamRes.translateText
                } else {
                    info.translate = info.translate + gptTranStreamRes.translateText
                }
                info.gptTranLast = gptTranStreamRes.translateText
                info.gptTranLastAsr = gptTranStreamRes.originalText
                // The latency is stored only for the first chunk, and missing keys count as 0,
                // e.g. now 5000, asrRecognizing 1000 and asrRecognized 800 give (5000 - 1000) -
                // 800 = 3200.
                if (info.svrStreamMessageDuration["tranRecognizing"] == null) {
                    info.svrStreamMessageDuration["tranRecognizing"] =
                        (System.currentTimeMillis() - (info.svrStreamMessageDuration["asrRecognizing"]
                            ?: 0L)) - (info.svrStreamMessageDuration["asrRecognized"] ?: 0L)
                }
                viewModel.updateTranscript(info, info.gptTranLast, info.gptTranLastAsr, false)
            }
        } else {
            EventRouter.instance.trackSimpleEvent(
                "call_ai_gpt_tran_err", mapOf(
                    "errInfo" to "json err"
                )
            )
        }
    }
}
