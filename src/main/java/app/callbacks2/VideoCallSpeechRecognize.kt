/*
 * Connects the shared speech-recognition base to a LiveKit video call, passing outgoing control
 * messages to the room and incoming recognition, translation and control messages to
 * `LivekitVideoViewModel`. `initSR` must run first, because it stores the view model that most
 * overrides read through the lateinit field. Outgoing messages get an incrementing id, are
 * serialized to JSON and are published from a coroutine in the view model's scope. Incoming
 * transcript updates find the entry in the view model's transcript list by type and result id,
 * change it in place and then post a UI update on the main dispatcher. `setRecognizing` and
 * `setRecognized` share `firstAsrDuration` to time each recognition round from its first partial
 * result.
 */
package app.callbacks2

import ai.braw.aicall.help.ChargeResultMsg
import ai.braw.aicall.model.CallVideoInfo
import ai.braw.aicall.ui.video.LivekitVideoViewModel
import ai.braw.common.base.speech.BaseSpeechRecognize
import ai.braw.common.base.speech.LocalStreamMessage
import ai.braw.common.base.speech.MessageCodeEnum
import ai.braw.common.base.speech.RemoteStreamMessage
import ai.braw.aicall.help.SpeechConfig
import ai.braw.aicall.help.TtsInfo
import ai.braw.common.base.vm.BaseViewModel
import app.livekit.ui.TranscriptAdapter
import app.util.GsonUtils
import app.logging2.Logger2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class VideoCallSpeechRecognize : BaseSpeechRecognize() {
    /**
     * Supplies the caller ids used in outgoing message ids and recipient lists.
     */
    var callInfo: CallVideoInfo? = null
    lateinit var videoViewModel: LivekitVideoViewModel
    /**
     * Set from the view model's `eventListener` during `initSR`.
     */
    var remoteSession: TranscriptAdapter? = null

    /** 获取配置 */
    override val speechConfig: SpeechConfig get() {
        return SpeechConfig()
    }

    /** 语音识别初始化 */
    override suspend fun initSR(model: BaseViewModel) {
        // Any other view model type is ignored, including the `super.initSR` call, so
        // `videoViewModel` stays unset.
        if (model is LivekitVideoViewModel) {
            videoViewModel = model
            isOPenSpeechTranslation = true
            openAsk = model.aiCallConfig.openAsk
            this.remoteSession = model.eventListener
            super.initSR(model)
        }
    }

    /** 加入房间 */
    override fun joined() {
        // Runs on the IO dispatcher inside the view model's scope, so the work is cancelled along
        // with the view model.
        videoViewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                // 创建数据流
                createDataStream()
            } catch (e: Exception) {
                Logger2.error("⚠️ DataStream创建失败: ${e.message}")
                // A value of 0 marks the data channel as unusable, the opposite of the 1 set in
                // `createDataStream`.
                dataStreamId = 0
            }
        }
    }

    /** 改变语言 */
    override fun changeRemoteLang(langName: String) {
    }

    /** 创建数据流 */
    override suspend fun createDataStream() {
        // 标记数据通道可用
        dataStreamId = 1
    }

    /** 发送消息回调 */
    override fun sendMessage(message: LocalStreamMessage, type: String, destUserId: String?) {
        // The counter increases before it is used. With type "msg", `callerUserId` "42" and a
        // counter of 0, the id becomes "msg#42-1". A null `callInfo` puts "null" into the id.
        localStreamMessageId++
        message.messageId = "$type#${callInfo?.callerUserId}-$localStreamMessageId"
        message.toUserIdList = mutableListOf(callInfo?.callerProxyUserId) as MutableList<String>
        Logger2.debug("sendMessage==>${dataStreamId}-${message}")
        // `pendingEvents` is the room manager whose room publishes the data.
        val manager = videoViewModel.pendingEvents
        // A null serialization result becomes an empty string, and that empty string is still
        // sent.
        val data = GsonUtils.toJson(message) ?: ""
        // The send is launched and not awaited, so this method returns before publishing finishes.
        // Publish failures are only logged inside `sendDataCoroutine`.
        videoViewModel.viewModelScope.launch {
            sendDataCoroutine(destUserId, manager, data)
        }
        val result: Int? = 1
        if (result != null && result < 0) {
            Logger2.error("sendMessageErr==>$result")
        }
    }

    /** 处理远端消息回调 */
    override fun otherMessage(info: RemoteStreamMessage) {
        // Dispatches on `messageCode`. Codes not matched below are ignored.
        if (info.messageCode == MessageCodeEnum.VIDEO_CHANGE_LANGE.code) {
            // 切换语言消息
            try {
                // The payload must be JSON with a `remoteLanguage` key. A null message or bad JSON
                // throws, the exception is logged below, and the language is left unchanged.
                val lang = JSONObject(info.message!!).getString("remoteLanguage")
                videoViewModel.callVideoInfo.calleeLang = lang
                // `postValue` lets this callback run on any thread.
                videoViewModel.translateLanguage.postValue(lang)
            } catch (e: Exception) {
                Logger2.error(e)
            }
        } else if (info.messageCode == MessageCodeEnum.VIDEO_BALANCE_NOT_ENOUGH.code) {
            // 余额不足
            val time = info.message?.let {
                (try {
                    // A parse failure becomes null, so malformed or missing payloads leave the
                    // timeout untouched.
                    GsonUtils.fromJson(ChargeResultMsg::class.java, it)
                } catch (e: Exception) {
                    null
                })?.usableTimeSecond
            }
            if (time != null) {
                videoViewModel.timeoutMillis.postValue(time)
            }
        } else if (info.messageCode == MessageCodeEnum.USER_CLICK_END.code) {
            // 用户点击挂断
            videoViewModel.reconnectCount.postValue(4)
        }
    }

    /** 当接收到推送消息时 */
    override fun onReceivePushIntentMessage(remoteMessage: RemoteStreamMessage) {
    }

    /** 打开文本输入（视频通话不支持） */
    override fun openTextInput(txtType: String, hint: String) {
        // 视频通话不需要打开文本输入界面
    }

    override fun setRecognizing(
        type: Int,
        resultId: String,
        text: String,
        traResult: String?,
        finish: Boolean,
        continueTran: Boolean,
        language: String?,
        duration: Long,
        asrTime: Long?,
        info: RemoteStreamMessage,
        index: Int
    ) {
        // Measures time from the first partial result of the current round. On the first call of a
        // round the baseline is 0, so the value equals `duration`. For example, durations of 1200
        // and then 1500 give 1200 and then 300.
        val asrDuration = duration - firstAsrDuration
        // Creates the transcript entry or updates the existing one. The translation is not passed
        // here, because it is filled in by `setTranRecognizing`.
        val item = videoViewModel.upsertTranscript(
            type = type,
            resultId = resultId,
            text = text,
            translate = null,
            transcriptCreateTime = asrTime
        )
        item.msAsrDuration = asrDuration

        // Only types 1 and 2 are marked unfinished and pushed to the conversation view. Other
        // types are stored without a UI update.
        if (type == 1 || type == 2) {
            item.isFinish = false
            videoViewModel.viewModelScope.launch(Dispatchers.Main) {
                videoViewModel.conversationUpdate(item)
            }
        }

        // The baseline is set after `asrDuration` is computed, so the first partial of a round is
        // measured against 0.
        if (firstAsrDuration == 0L) {
            firstAsrDuration = duration
            Logger2.info("time==>firstAsr:$text")
        }
        if (item.type == 1) {
            lastRemoteItem = item
        }
    }

    override fun setMeaasgeDtmfInfo(info: RemoteStreamMessage) {

    }

    /**
     * 本地tts播放开始上报
     *
     * @param resultId
     */
    override fun setLocalTtsVoiceStart(resultId: String) {

    }

    /**
     * 本地tts播放完成上报
     *
     * @param resultId
     */
    override fun setLocalTtsVoiceFinish(resultId: String) {

    }

    /**
     * 本地tts段落播放完成上报
     *
     * @param position 段落位置
     */
    override fun setLocalTtsVoiceParagraphFinish(position: Int, info: RemoteStreamMessage) {

    }

    override fun setRemoteTtsVoiceStart(resultId: String, extra: String?) {

    }

    /**
     * 远端tts播放结束
     *
     * @param resultId
     */
    override fun setRemoteTtsVoiceFinish(resultId: String) {

    }

    /**
     * 远端tts播放进度上报
     *
     * @param pos 第几段落
     */
    override fun setRemoteTtsVoiceParagraphFinish(pos: Int, info: RemoteStreamMessage) {

    }

    /**
     * Resetting the baseline here makes the next `setRecognizing` call start a new round, even
     * when no matching transcript is found.
     */
    override fun setRecognized(type: Int, resultId: String, duration: String?) {
        // 新的一轮识别，重置首段识别时间统计
        firstAsrDuration = 0L
        val transcript = videoViewModel.transcripts.find { i -> i.type == type && i.resultId == resultId }
        if (transcript != null) {
            transcript.isFinish = true
            Logger2.info("asrRecognized==>$duration")
            videoViewModel.viewModelScope.launch(Dispatchers.Main) {
                videoViewModel.conversationUpdate(transcript)
            }
        }
    }

    override fun setTranRecognized(type: Int, resultId: String, msStreamMessageId: String?) {
        val transcript = videoViewModel.transcripts.find { i -> i.type == type && i.resultId == resultId }
        if (transcript != null) {
            transcript.gptTranFinish = true

            val currentTimeMillis = System.currentTimeMillis()
            // Missing keys count as 0. For example, a current time of 10000, `asrRecognizing` 3000
            // and `asrRecognized` 2000 store 5000.
            transcript.svrStreamMessageDuration["tranRecognized"] = currentTimeMillis -
                    (transcript.svrStreamMessageDuration["asrRecognizing"] ?: 0L) -
                    (transcript.svrStreamMessageDuration["asrRecognized"] ?: 0L)

            videoViewModel.viewModelScope.launch(Dispatchers.Main) {
                videoViewModel.transcriptFormat(transcript)
            }
        }
    }

    /**
     * Parses `text` as a `TtsInfo` segment, merges it by `index` into the transcript's translation
     * lists and rebuilds `translate`. Unknown transcripts and unparsable text are dropped.
     */
    override fun setTranRecognizing(type: Int, resultId: String, text: String, info: RemoteStreamMessage) {
        val message = videoViewModel.transcripts.find { i ->
            i.type == type && i.resultId == resultId
        }

        if (message == null)
            return

        // 解析 content
        val msg = try {
            GsonUtils.fromJson(TtsInfo::class.java, text)
        } catch (e: Exception) {
            null
        }

        if (msg == null)
            return

        // 设置 resultId
        msg.resultId = resultId

        // 设置 content
        msg.content = msg.content.ifEmpty { message.text }

        // An empty content is replaced by the transcript's own text before `trans` is read.
        val trans = msg.transContent

        // Cleared before rebuilding by concatenation below, so repeated calls do not keep
        // appending the same segments.
        message.translate = ""

        // Type 1 keeps two lists. The display list always takes the newest text, while the temp
        // list, which builds `translate`, only accepts text at least as long as what it already
        // holds.
        if (type == 1) {
            var update = true

            // 设置显示
            message.svrGptTranList.find { it.index == msg.index }?.also {
                it.transContent = trans
            } ?: kotlin.run {
                update = false
            }

            // 设置显示(备份)
            message.svrGptTranListTemp.find { it.index == msg.index }?.also {
                // For example, stored "Hello wor" and incoming "Hello" keeps "Hello wor", while
                // incoming "Hello world" replaces it.
                if (trans.length >= it.transContent.length) {
                    it.transContent = trans
                }
            }

            // 追加新句子
            if (!update) {
                message.svrGptTranList.add(msg)
                // The temp list gets its own copy, so later edits to one list's segment do not
                // change the other list.
                message.svrGptTranListTemp.add(msg.copy())
            }

            // combine
            message.svrGptTranListTemp.forEach {
                message.translate += it.transContent
            }
        } else {
            // Other types keep a single list. A matching segment gets the new text, and if its
            // `duration` is 0 the whole segment is replaced by the newly parsed object.
            message.svrGptTranList.find { it.index == msg.index }?.also {
                it.transContent = trans

                if (it.duration == 0L) {
                    message.svrGptTranList[message.svrGptTranList.indexOf(it)] = msg
                }
            } ?: kotlin.run {
                message.svrGptTranList.add(msg)
            }

            message.svrGptTranList.forEach {
                message.translate += it.transContent
            }
        }

        // The refresh runs on the main dispatcher after both lists and `translate` are updated.
        videoViewModel.viewModelScope.launch(Dispatchers.Main) {
            videoViewModel.conversationRefresh(message)
        }
    }

    /**
     * A null config sends nothing. Otherwise it goes through `sendMessage` as JSON, so it gets the
     * same id and recipient tagging as other messages.
     */
    override suspend fun changeConfig(any: Any?, time: Int) {
        any ?: return
        sendMessage(
            LocalStreamMessage(
                messageCode = MessageCodeEnum.FRONT_SEND_CONFIG_V2.code,
                message = GsonUtils.toJson(any)
            )
        )
    }

    override fun setPgsMute(it: Boolean) {

    }

    /**
     * Finds the transcript by `info.sessionId` rather than by `resultId`. The text before
     * correction is saved in `asrText` first, so on a parse failure `text` stays the same and
     * `asrText` matches it.
     */
    override fun upASRCorrection(resultId: String, type: Int, info: RemoteStreamMessage) {
        val transcript = videoViewModel.transcripts.find { i ->
            i.type == type && i.resultId == info.sessionId
        } ?: return

        transcript.asrText = transcript.text
        try {
            val correct = JSONObject(info.message).getString("srcCorrectionTxt")
            transcript.text = correct

        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    override fun setMeaasgeDtmf(info: RemoteStreamMessage) {

    }

    /**
     * After the base cleanup, every remote audio track that is not null and not disposed is muted
     * by setting its volume to 0. Any exception during the loop is discarded.
     */
    override fun callEnd() {
        super.callEnd()
        // 关闭所有远端音频的播放
        val manager = videoViewModel.pendingEvents
        Logger2.debug("muteRemoteAllAudioStream_true")
        try {
            for ((_, track) in manager.remoteAudioTracks) {
                if (track != null && !track.isDisposed) {
                    track.setVolume(0.0)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun setMeaasgeTTSNoPlayTime(time: Int, info: RemoteStreamMessage) {
    }

    override fun setMeaasgeTTSTime(time: Int, info: RemoteStreamMessage) {
    }
}
