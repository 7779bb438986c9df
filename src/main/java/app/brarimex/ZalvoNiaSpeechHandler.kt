/*
 * Connects a speech recognition and translation data stream to a face-to-face translation view
 * model. It turns recognized and translated text into message beans, drives TTS playback flags and
 * Bluetooth output, and reacts to control messages from the server. Each callback inherited from
 * BaseSpeechRecognize looks up a bean by result id, using getRemoteMessage when type is 2 and
 * getLocalMessage otherwise. It changes that bean and then posts messageRefresh so the screen
 * redraws. Outgoing commands such as mode changes, TTS stop, config and charge status all go
 * through sendMessage, which transmits only while connected and otherwise waits for the connection
 * to return.
 */
package app.brarimex

import app.util.findByLangName
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.helper.ChargeResultMsg
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.BaseSpeechRecognize
import ai.braw.common.base.speech.LocalStreamMessage
import ai.braw.common.base.speech.MessageCodeEnum
import ai.braw.common.base.speech.RemoteStreamMessage
import ai.braw.aicall.help.SpeechConfig
import ai.braw.aicall.help.TtsInfo
import ai.braw.common.widget.DialogInfo

import android.app.Activity

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import app.util.GsonUtils
import app.util.getStringRes
import app.util.logDebug
import app.util.logError
import app.util.logInfo

import app.dialog.DialogHelper
import ble.BleDeviceHelper

import com.aiphone.secondphonenumber.R

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.json.JSONObject

class ZalvoNiaSpeechHandler(val zalvoNiaViewModel: NewZalvoNiaViewModel) : BaseSpeechRecognize() {
    /**
     * The last mode sent by changeMode, used only to skip repeated sends. It is never set to STOP,
     * and server mode results in otherMessage do not update it.
     */
    var chatMode: ChatMode? = null

    override val speechConfig: SpeechConfig? = null

    companion object {
        /**
         * Speaker marker such as "(A)" put before a message, empty when the speaker is unknown.
         */
        fun speakerTag(info: RemoteStreamMessage?): String {
            // Uses only the first entry of speakerBy, so a null anywhere in the chain, or an empty
            // value, gives an empty tag.
            val str = info?.speaker?.speakerBy?.firstOrNull()
            return if (str != null) "($str)" else ""
        }

        /** The same as handler.sendChargeStatus(isPause), in the form the screens call it. */
        fun sendChargeStatus(handler: ZalvoNiaSpeechHandler, isPause: Boolean) {
            // This resolves to the companion extension below; the class itself has no member with
            // this name.
            handler.sendChargeStatus(isPause)
        }

        /**
         * 编写充值状态
         */
        @JvmName("sendChargeStatusExt")
        fun ZalvoNiaSpeechHandler.sendChargeStatus(isPause: Boolean) {
            // The paused flag is posted before sending, so the UI changes even if the send is
            // deferred or dropped. For example, isPause true sends
            // {"changeTo":"pauseCharge","changeReason":"asr time over"}, and the reason is always
            // that fixed text.
            zalvoNiaViewModel.chargePaused.postValue(isPause)
            sendMessage(
                message = LocalStreamMessage(
                    messageCode = MessageCodeEnum.FRONT_CHANGE_CHARGE_STATUS.code,
                    message = GsonUtils.toJson(
                        mapOf<String, String>(
                            Pair(
                                "changeTo",
                                if (isPause) "pauseCharge" else "restoreCharge"
                            ),
                            Pair("changeReason", "asr time over")
                        )
                    )
                )
            )
        }
    }

    /**
     * These overrides are deliberately empty, so the base class gets no behaviour from this
     * handler for language changes, stream creation, muting or joining.
     */
    override fun changeRemoteLang(langName: String) {
    }

    override suspend fun createDataStream() {
    }

    override fun setPgsMute(mute: Boolean) {
    }

    override fun joined() {
    }

    /**
     * Shared by the partial, final and ASR-corrected paths. The bean's source text is overwritten
     * each time rather than appended, so the latest hypothesis replaces the earlier one.
     */
    fun addRecognized(type: Int, id: String, content: String, info: RemoteStreamMessage?) {
        // Text that is blank after trimming returns before any refresh is posted, so an empty
        // result never clears an existing message.
        if (content.trim().isEmpty()) {
            return
        }
        zalvoNiaViewModel.messageRefresh.postValue(true)
        zalvoNiaViewModel.apply {
            (if (type == 2) {
                getRemoteMessage(id, content)
            } else {
                getLocalMessage(id, content)
            }).let { bean ->
                bean.messageTye = if (type == 2) 2 else 1
                // The speaker tag is prefixed to the raw text; speaker "A" and content "hello"
                // give "(A)hello".
                bean.message = speakerTag(info) + content
                "addRecogn==>${bean.message}".logDebug()
            }
        }
        zalvoNiaViewModel.messageRefresh.postValue(true)

    }

    override fun sendMessage(
        message: LocalStreamMessage, type: String, signature: String?
    ) {
        // Only CONNECTED and DIS_CONNECTED are handled. In any other state, including a null
        // value, the message is silently dropped.
        if (zalvoNiaViewModel.connectionState.value == ConnectionState.CONNECTED) {
            val userName = zalvoNiaViewModel.callApplyRes?.callerUserId.orEmpty()
            val localName = zalvoNiaViewModel.callApplyRes?.callerProxyUserId.orEmpty()
            // The counter advances only when a message is actually sent. With type "x",
            // callerUserId "u1" and a counter of 4, the id becomes "x#u1-5".
            localStreamMessageId++
            message.messageId = "$type#$userName-$localStreamMessageId"
            // The id is built from callerUserId, but the recipient is callerProxyUserId.
            message.toUserIdList = mutableListOf(localName)
            "sendMessage==>$dataStreamId-$message".logInfo()
            val result = zalvoNiaViewModel.liveKitRoomManager?.sendText(
                dataStreamId, GsonUtils.toJson(message) ?: "", signature
            )
            // A null result, which means there is no room manager, passes as success, and a
            // negative result is only logged and not retried.
            if (result != null && result < 0) {
                "sendMessageErr==>$result".logError()
            }
        } else if (zalvoNiaViewModel.connectionState.value == ConnectionState.DIS_CONNECTED) {
            // Each deferred send gets its own coroutine, which is cancelled with viewModelScope.
            // After first() resumes, the recursive call checks the state again, so it sends only
            // if the connection is still up.
            zalvoNiaViewModel.viewModelScope.launch {
                // resend once the connection is back
                zalvoNiaViewModel.connectionState.asFlow().first { it == ConnectionState.CONNECTED }
                sendMessage(message, type, signature)
            }
        }
    }

    override suspend fun changeConfig(config: Any?, tempConfigCount: Int) {
        // The flag is cleared before sending, so only a change made during the 500 ms wait counts
        // as success.
        changeConfig = false
        sendMessage(
            message = LocalStreamMessage(
                messageCode = MessageCodeEnum.FRONT_SEND_CONFIG_V2.code,
                message = GsonUtils.toJson(config)
            )
        )
        kotlinx.coroutines.delay(500)
        // Starting from count 0, retries run at counts 1, 2 and 3, and count 3 stops, so there are
        // at most four sends in total.
        if (changeConfig.not() && tempConfigCount < 3) changeConfig(
            config,
            tempConfigCount + 1
        )
    }

    override fun setRecognizing(
        type: Int,
        resultId: String,
        text: String,
        langTag: String?,
        isFinal: Boolean,
        isAfterAsrCorrection: Boolean,
        llmText: String?,
        llmLatencyTime: Long,
        localLatencyTime: Long?,
        info: RemoteStreamMessage,
        index: Int,
    ) {
        // isFinal, langTag, latencies and index are ignored, so every partial hypothesis simply
        // overwrites the bean text through addRecognized.
        addRecognized(type, resultId, text, info)
    }


    override fun onReceivePushIntentMessage(remoteMessage: RemoteStreamMessage) {
    }

    override fun openTextInput(txtType: String, hint: String) {


    }

    override fun setRecognized(type: Int, resultId: String, content: String?) {
        // A null content is skipped. Because info is null here, the final text carries no speaker
        // tag.
        content?.let { addRecognized(type, resultId, it, null) }
    }

    override fun setMeaasgeTTSNoPlayTime(responsed: Int, info: RemoteStreamMessage) {

    }

    override fun setMeaasgeTTSTime(responsed: Int, info: RemoteStreamMessage) {
    }

    override fun setLocalTtsVoiceStart(resultId: String) {
        zalvoNiaViewModel.apply {
            // displayType 2 marks the bean as being spoken, and the finish callbacks reset it to
            // 0.
            val bean = getLocalMessage(resultId, "").apply {
                displayType = 2
            }
            // Clearing localTtsFinished before speakTranslation lets observers know that local
            // playback is in progress.
            localTtsFinished.postValue(false)
            messageRefresh.postValue(true)
            speakTranslation(bean)
        }
    }

    override fun setLocalTtsVoiceFinish(resultId: String) {
        zalvoNiaViewModel.apply {
            getLocalMessage(resultId, "").displayType = 0
            localTtsFinished.postValue(true)
            messageRefresh.postValue(true)
            showReadyHint()
        }
    }

    /**
     * Paragraph finishes are keyed by info.sessionId, not by a result id, but they clear the same
     * display state as a full finish.
     */
    override fun setLocalTtsVoiceParagraphFinish(responsed: Int, info: RemoteStreamMessage) {
        zalvoNiaViewModel.apply {
            getLocalMessage(info.sessionId, "").displayType = 0
            localTtsFinished.postValue(true)
            messageRefresh.postValue(true)
            showReadyHint()
        }
    }

    /**
     * This mirrors the local TTS start, using the remote bean and remoteTtsFinished.
     */
    override fun setRemoteTtsVoiceStart(resultId: String, action: String?) {
        zalvoNiaViewModel.apply {
            val bean = getRemoteMessage(resultId, "").apply {
                displayType = 2
            }
            remoteTtsFinished.postValue(false)
            messageRefresh.postValue(true)
            speakTranslation(bean)
        }
    }

    override fun setRemoteTtsVoiceFinish(resultId: String) {
        zalvoNiaViewModel.apply {
            getRemoteMessage(resultId, "").displayType = 0
            remoteTtsFinished.postValue(true)
            messageRefresh.postValue(true)
            showReadyHint()
        }
    }

    /**
     * This mirrors the local paragraph finish for the remote side, again keyed by info.sessionId.
     */
    override fun setRemoteTtsVoiceParagraphFinish(responsed: Int, info: RemoteStreamMessage) {
        zalvoNiaViewModel.apply {
            getRemoteMessage(info.sessionId, "").displayType = 0
            remoteTtsFinished.postValue(true)
            messageRefresh.postValue(true)
            showReadyHint()
        }
    }

    fun showReadyHint() {
        zalvoNiaViewModel.apply {
            // Free talk shows the speaking tip, face-phone mode shows nothing, and every other
            // type shows the ready-to-translate tip.
            when (zalvoNiaType) {
                ZalvoNiaType.TYPE_FREE_TALK -> {
                    showTip(R.string.face_to_face_bluetooth_speaking)
                }

                ZalvoNiaType.TYPE_FACE_PHONE -> {

                }

                else -> {
                    showTip(R.string.bluetooth_ready_to_translate)
                }
            }
        }
    }


    /**
     *
     * 设置ASR校正
     * */
    override fun upASRCorrection(
        resultId: String, type: Int, info: RemoteStreamMessage
    ) {
        try {
            // The corrected text comes from the srcCorrectionTxt field of the JSON in
            // info.message. Malformed JSON or a missing key is logged, and the bean stays as it
            // was.
            val obj = JSONObject(info.message)
            addRecognized(type, resultId, obj.getString("srcCorrectionTxt"), info)
        } catch (e: Exception) {
            arrayOf(e).logError()
        }
    }

    override fun setMeaasgeDtmfInfo(info: RemoteStreamMessage) {
    }

    override fun setMeaasgeDtmf(info: RemoteStreamMessage) {
    }

    override fun otherMessage(info: RemoteStreamMessage) {
        // Codes that match none of these branches are ignored.
        if (info.messageCode == MessageCodeEnum.VIDEO_BALANCE_NOT_ENOUGH.code) {
            info.message?.let {
                try {
                    // A payload that cannot be parsed becomes null, so remainingSeconds is left
                    // unchanged.
                    GsonUtils.gson.fromJson(it, ChargeResultMsg::class.java)
                } catch (_: Exception) {
                    null
                }?.apply {
                    zalvoNiaViewModel.remainingSeconds.postValue(canUseTimeSecond)
                }
            }
        } else if (info.messageCode == MessageCodeEnum.CLOSE_ROOM.code) {
            "FACE_TO_FACE_CLOSE_ROOM:${info.message}".logInfo()
            try {
                // If parsing fails, the exception is swallowed and neither the STOP state nor the
                // dialog happens. A reason missing from closeRoomReasonString falls back to the
                // unknown-reason text.
                val reasonStr = JSONObject(info.message!!).getString("closeRoomReason")
                zalvoNiaViewModel.chatModeState.postValue(ChatMode.STOP)
                showErrorDialog(closeRoomReasonString[reasonStr] ?: R.string.close_room_reason_unknown)
            } catch (_: Exception) {
            }
        } else if (info.messageCode == MessageCodeEnum.FIND_NEW_LANG.code) {
            val lang = JSONObject(info.message!!).getString("langNew")
            zalvoNiaViewModel.let {
                // The dialog appears only when the detected language name differs from the current
                // aiTransLanguage, and only confirming it changes the language.
                if (it.aiTransLanguage.value?.name != lang) {
                    // The dialog is attached to the last activity on the application's activity
                    // stack.
                    with(BaseApplication.getInstance().activityStack.last()) {
                        val newLanModel = findByLangName(lang)
                        DialogHelper.showDialogView(
                            this,
                            DialogInfo(
                                hint = getString(
                                    R.string.face_change_lange,
                                    getStringRes(newLanModel.i18nName),
                                    getStringRes(newLanModel.i18nName)
                                ),
                                cancelText = getStringRes(R.string.cancel),
                                confirmText = getStringRes(R.string.change)
                            ),
                            confirmListener = {
                                zalvoNiaViewModel.changeAiTransLanguage(newLanModel)
                            }
                        )
                    }
                }
            }

        } else if (info.messageCode == MessageCodeEnum.BACK_CHANGE_CHARGE_STATUS.code) {
            try {
                val action = JSONObject(info.message!!).getString("changeTo")
                // Any value other than "pauseCharge" resumes charging. Unlike sendChargeStatus,
                // this only updates the local flag and sends nothing back.
                zalvoNiaViewModel.chargePaused.postValue(action == "pauseCharge")
            } catch (_: Exception) {
            }
        } else if (info.messageCode == MessageCodeEnum.BACK_FACE_MODE_RESULT.code) {
            val mode = JSONObject(info.message!!).getString("toMode")
            // Only "freedom" gives CHAT_FREELY; every other value, including "listen", gives
            // CHAT_BTN.
            if (mode == "freedom") {
                zalvoNiaViewModel.chatModeState.postValue(ChatMode.CHAT_FREELY)
            } else {
                zalvoNiaViewModel.chatModeState.postValue(ChatMode.CHAT_BTN)
            }

        } else if (info.messageCode == MessageCodeEnum.DELETE_SENTENCE.code) {
            val sessionId = JSONObject(info.message!!).getString("sessionId")
            zalvoNiaViewModel.apply {
                // Only the most recent bean with that resultId is flagged. Actual removal is left
                // to whatever consumes messageList after the refresh.
                messageList.findLast {
                    it.resultId == sessionId
                }?.run {
                    needDel = true
                }
            }
            zalvoNiaViewModel.messageRefresh.postValue(true)
        }
    }

    override fun setTranRecognizing(
        type: Int, resultId: String, text: String, info: RemoteStreamMessage
    ) {
        // The text argument carries a JSON TtsInfo segment. A parse failure or a null result ends
        // the method without touching any bean.
        val ttsInfo = try {
            GsonUtils.gson.fromJson(text, TtsInfo::class.java)
        } catch (_: Exception) {
            null
        } ?: return
        ttsInfo.resultId = resultId
        zalvoNiaViewModel.apply {
            val bean = if (type == 2) {
                getRemoteMessage(resultId, "")
            } else {
                getLocalMessage(resultId, "")
            }
            bean.messageTye = if (type == 2) 2 else 1
            val content2 = ttsInfo.transContent
            var str1 = ""
            var str2 = ""
            if (type == 1) {
                // Index -1 starts a new translation by clearing both segment lists. Once they are
                // aliased, they are one list.
                if (ttsInfo.index == -1) {
                    bean.svrGptTranList.clear()
                    bean.svrGptTranListTemp.clear()
                }
                var isExsit = false
                // A segment whose index already exists takes the newest transContent in the main
                // list; a new index is appended further down.
                bean.svrGptTranList.find {
                    it.index == ttsInfo.index
                }?.apply {
                    this.transContent = content2
                }.let {
                    isExsit = it != null
                }
                bean.svrGptTranListTemp.find {
                    it.index == ttsInfo.index
                }?.apply {
                    // The display copy never shrinks. If it holds "Hello" and "Hell" arrives, the
                    // main list stores "Hell" but the display keeps "Hello".
                    if (content2.count() >= this.transContent.count()) {
                        this.transContent = content2
                    }
                }
                if (!isExsit) {
                    bean.svrGptTranList.add(ttsInfo)
                    // After the aliasing below, both names point to one list, so adding a copy
                    // would duplicate the segment.
                    if (bean.svrGptTranListTemp !== bean.svrGptTranList) {
                        bean.svrGptTranListTemp.add(ttsInfo.copy())
                    }
                }
                if (ttsInfo.isIndexEnd) {
                    // From the end segment on, the display list is the main list itself, so the
                    // text shown switches to the latest values, even shorter ones.
                    bean.svrGptTranListTemp = bean.svrGptTranList
                }
                // Segments are joined in list order. Index 0 "Hello" followed by index 1 " world"
                // gives "Hello world".
                bean.svrGptTranListTemp.forEach {
                    str1 += it.transContent
                    str2 += it.content
                }
            } else {
                // Segments of type 2 skip the display copy and build the text straight from the
                // main list.
                if (ttsInfo.index == -1) {
                    bean.svrGptTranList.clear()
                    bean.svrGptTranListTemp.clear()
                }
                var isExsit = false
                bean.svrGptTranList.find {
                    it.index == ttsInfo.index
                }?.apply {
                    this.transContent = content2
                }.let {
                    isExsit = it != null
                }
                if (!isExsit) bean.svrGptTranList.add(ttsInfo)
                bean.svrGptTranList.forEach {
                    str1 += it.transContent
                    str2 += it.content
                }
            }
            "svrGptTranList==>${bean.svrGptTranList.size}--${str1}--${content2}".logInfo()
            // An empty concatenation leaves the bean unchanged and posts no refresh.
            if (str1.isNotEmpty()) {
                bean.messageTrans = speakerTag(info) + str1
                // The comparison uses the stored message including its tag. For example, "(A)hi"
                // has length 5, and a str2 of "hi there" (length 8) replaces it with "(A)hi
                // there".
                if (str2.count() > bean.message.count()) {
                    bean.message = speakerTag(info) + str2
                }
                messageRefresh.postValue(true)
            }
        }
    }

    override fun setTranRecognized(
        type: Int, resultId: String, content: String?
    ) {
        zalvoNiaViewModel.let { vm ->
            (if (type == 2) {
                vm.getRemoteMessage(resultId, "")
            } else {
                vm.getLocalMessage(resultId, "")
            }).also { bean ->
                bean.messageTye = if (type == 2) 2 else 1

                // Marks the bean finished even when content is null or empty. In that case the
                // streamed translation stays in place.
                bean.isFinish = true

                if (content?.isNotEmpty() == true) {
                    bean.messageTrans = content
                }
                // Resetting displayType here also ends any playing highlight for this bean.
                bean.displayType = 0
                vm.messageRefresh.postValue(true)
                // Persistence runs asynchronously after the refresh is posted and is tied to
                // viewModelScope.
                vm.viewModelScope.launch {
                    zalvoNiaViewModel.insertTranslation(bean)
                }
            }
        }
    }

    fun changeMode(mode: ChatMode) {
        // Repeats and STOP are ignored, so stopping is never sent through this method.
        if (chatMode == mode) return
        if (mode == ChatMode.STOP) return
        // chatMode is set before sending, so if sendMessage drops the message, calling again with
        // the same mode will not resend it.
        chatMode = mode
        // CHAT_FREELY maps to "freedom", CHAT_BTN maps to "button", and any other mode maps to
        // "listen".
        sendMessage(
            LocalStreamMessage(
                messageCode = MessageCodeEnum.FRONT_BIZ_OP.code,
                message = GsonUtils.toJson(
                    mapOf(
                        "opType" to "changeMode", "newMode" to if (mode == ChatMode.CHAT_FREELY) {
                            "freedom"
                        } else if (mode == ChatMode.CHAT_BTN) {
                            "button"
                        } else {
                            "listen"
                        }
                    )
                )
            )
        )
    }

    fun stopTts() {
        // Sent like any other command, so it is deferred while disconnected and dropped in other
        // non-connected states.
        sendMessage(
            LocalStreamMessage(
                messageCode = MessageCodeEnum.FRONT_BIZ_OP.code,
                message = GsonUtils.toJson(
                    mapOf(
                        Pair(
                            "opType",
                            "stopTTS"
                        )
                    )
                )
            )
        )
    }

    /**
     * 播报翻译后的内容
     * */
    fun speakTranslation(bean: TableFaceTranslationMessage) {
        zalvoNiaViewModel.apply {
            // Nothing happens without a Bluetooth connection or in face-phone mode.
            if (isBleConnected && zalvoNiaType != ZalvoNiaType.TYPE_FACE_PHONE) {
                if (BleDeviceHelper.supportedLanguages.contains(bean.transLang)) {
                    // A null translation sends nothing, not even the switch command.
                    bean.messageTrans?.let { trans ->
                        BleDeviceHelper.sendSwitchCommand(true)
                        BleDeviceHelper.sendAsrText(trans, bean.transLang)
                    }
                } else {
                    // For a language the device does not support, only a tip is shown and no text
                    // is sent.
                    showTip(R.string.bluetooth_translating)
                }
            }
        }
    }

    fun showErrorDialog(reasonStringRes: Int) {
        (BaseApplication.getInstance().activityStack.last() as Activity).apply {
            DialogHelper.showOneButtonDialog(
                this,
                DialogInfo(
                    hint = getStringRes(reasonStringRes),
                    confirmText = getStringRes(R.string.ok)
                ), null, onConfirm = { zalvoNiaViewModel.finishCall() }
            ).apply {
                // The dialog cannot be dismissed, so the only way out is OK, which calls
                // finishCall.
                setCancelable(false)
            }
        }
    }
}
