/*
 * Connects speech-recognition callbacks from BaseSpeechRecognize to a face-to-face translation
 * view model. Recognized and translated text goes into message objects that the view model finds
 * or creates by result id: type 2 goes to a local message and any other type to a remote one.
 * Text-to-speech start and finish events switch the view model's voice-level, mic and speaker
 * flags, and can forward the translation to a Bluetooth device through BleDeviceHelper. Outgoing
 * stream messages go through viewModel.rtcEngine only while the connection is CONNECTED. A
 * low-balance server message opens a countdown dialog that is shown once per ZalvoNiaDialogs flag,
 * and a close-room message finishes the top activity.
 */
package app.core

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.helper.ChargeResultMsg
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.BaseSpeechRecognize
import ai.braw.common.base.speech.LocalStreamMessage
import ai.braw.common.base.speech.MessageCodeEnum
import ai.braw.common.base.speech.RemoteStreamMessage
import ai.braw.aicall.help.SpeechConfig
import ai.braw.aicall.help.TtsInfo
import ai.braw.common.widget.DialogInfo
import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.core.BalanceDialogCallback
import app.analytics.EventRouter
import app.core.FinishActivitySignal
import app.dialog.DialogHelper
import app.ext.toCountdownText
import app.util.GsonUtils
import app.logging2.Logger2
import ble.BleDeviceHelper
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class ZalvoNiaSpeechListener(val viewModel: ZalvoNiaActivityViewModel) :
    BaseSpeechRecognize() {
    /**
     * This listener supplies no speech configuration of its own.
     */
    override val speechConfig: SpeechConfig?
        get() = null

    override suspend fun createDataStream() {
    }

    /**
     * Builds a message id from the type, the caller's user id and the next value of
     * localStreamMessageId. For example, type "T", caller "42" and a counter at 6 give "T#42}-7".
     * The only recipient is the caller's proxy id, or an empty string when there is no call apply.
     */
    override fun sendMessage(message: LocalStreamMessage, type: String, toUserId: String?) {
        if(viewModel.connectionState.getValue() == ConnectionState.CONNECTED) {
            val faceToFaceCallApply = (viewModel.faceCallApply)

            var proxyUserId = type+ "#"+(faceToFaceCallApply?.callerUserId?:"") + "}"+ "-"+ (++localStreamMessageId)
            message.messageId = proxyUserId
            message.toUserIdList = mutableListOf<String>((faceToFaceCallApply?.callerProxyUserId?:""))
            Logger2.info("sendMessage==>$dataStreamId-$message")
            val messageId = viewModel.rtcEngine?.startSession(dataStreamId,GsonUtils.toJson(message)?:"", toUserId)
            // A negative session id from the engine is logged as an error. A null result, which
            // happens when rtcEngine is null, is ignored.
            if(messageId!=null&&messageId<0){
                Logger2.error("sendMessageErr==>$messageId")
            }
        }else if(viewModel.connectionState.getValue() == ConnectionState.DIS_CONNECTED){
            viewModel.viewModelScope.launch {
                sendMessage(message,type, toUserId)
            }
        }
    }

    /**
     * Local TTS start marks the remote-side message for this result as playing (displayType 2). It
     * clears the local voice-level flag and sends that message's translation to the Bluetooth
     * device.
     */
    override fun setLocalTtsVoiceStart(resultId: String) {
        val message = viewModel.findOrCreateRemoteMessage(resultId,"")
        message.displayType = 2
        viewModel.localVoiceLevel.setValue(false)
        viewModel.speakerEnabled.setValue(true)
        speakTranslation(message)
    }

    /**
     * Ends local playback by resetting displayType to 0, restoring the voice-level and speaker
     * flags, and showing the prompt for the current mode.
     */
    override fun setLocalTtsVoiceFinish(resultId: String) {
        viewModel.findOrCreateRemoteMessage(resultId,"").displayType = 0
        viewModel.localVoiceLevel.setValue(true)
        viewModel.speakerEnabled.setValue(true)
        showSpeakingPrompt()
    }

    /**
     * Does the same as the local finish, but finds the message by the paragraph's sessionId
     * instead of a result id.
     */
    override fun setLocalTtsVoiceParagraphFinish(index: Int, info: RemoteStreamMessage) {
        viewModel.findOrCreateRemoteMessage(info.sessionId,"").displayType = 0
        viewModel.localVoiceLevel.setValue(true)
        viewModel.speakerEnabled.setValue(true)
        showSpeakingPrompt()
    }
    /**
     * Mirror of local TTS start: marks the local-side message as playing, clears the remote
     * voice-level flag and forwards the translation.
     */
    override fun setRemoteTtsVoiceStart(resultId: String, text: String?) {
        val message = viewModel.findOrCreateLocalMessage(resultId,"")
        message.displayType = 2
        viewModel.remoteVoiceLevel.setValue(false)
        viewModel.micEnabled.setValue(true)
        speakTranslation(message)
    }

    /**
     * Acts only while translating and outside TYPE_FACE_PHONE mode. A supported target language
     * sends the translation to the device after turning its switch on. An unsupported one shows
     * the bluetooth_translating message. A null translation does nothing.
     */
    fun speakTranslation(message: TableFaceTranslationMessage) {
        if (viewModel.isTranslating == true && viewModel.transType !=  ZalvoNiaType.TYPE_FACE_PHONE) {
            if (BleDeviceHelper.supportedSpeakLangs.contains(
                    message.transLang
                )
            ) {
                val tran = message.messageTrans ?: return
                BleDeviceHelper.sendSwitchCommand(true)
                BleDeviceHelper.sendAsrText(tran, message.transLang)
            } else {
                viewModel.showLocalizedMessage(R.string.bluetooth_translating)
            }
        }
    }

    /**
     * Shows the free-talk prompt in TYPE_FREE_TALK, nothing in TYPE_FACE_PHONE, and the
     * ready-to-translate prompt in every other mode.
     */
    private fun showSpeakingPrompt() {
        when (viewModel.transType) {
            ZalvoNiaType.TYPE_FREE_TALK -> {
                viewModel.showLocalizedMessage(R.string.face_to_face_bluetooth_speaking)
            }
            ZalvoNiaType.TYPE_FACE_PHONE -> {
                // 不展示
            }
            else -> {
                viewModel.showLocalizedMessage(R.string.bluetooth_ready_to_translate)
            }
        }
    }

    /**
     * Paragraph finish for remote TTS: resets the message found by sessionId and restores the
     * remote voice-level and mic flags.
     */
    override fun setRemoteTtsVoiceParagraphFinish(index: Int, info: RemoteStreamMessage) {
        viewModel.findOrCreateLocalMessage(info.sessionId,"").displayType = 0
        viewModel.remoteVoiceLevel.setValue(true)
        viewModel.micEnabled.setValue(true)
        showSpeakingPrompt()
    }

    override fun setRemoteTtsVoiceFinish(resultId: String) {
        viewModel.findOrCreateLocalMessage(resultId,"").displayType = 0
        viewModel.remoteVoiceLevel.setValue(true)
        viewModel.micEnabled.setValue(true)
        showSpeakingPrompt()
    }

    /**
     * Writes recognized source text into the message for resultId, replacing earlier text each
     * time, so partial results overwrite one another. Blank or whitespace-only text is dropped
     * before audio is enabled. The stored text carries the speaker tag, so a speakerBy of "Xy"
     * with text "hi" becomes "(X)hi".
     */
    fun addRecognizedMessage(type:Int,resultId:String,text:String,speakInfo: RemoteStreamMessage?){
        val f=viewModel
        if(text.trim().isEmpty()) {
            return
        }
        f.setAudioEnabled()
        val message = if ( 2 == type) { //local
            f.findOrCreateLocalMessage(resultId, text)
        }else { //remote
            f.findOrCreateRemoteMessage(resultId, text)
        }
        // messageTye records the side again: 2 for local and 1 for everything else, matching the
        // lookup above.
        message.messageTye = if ( 2 == type) { //local
            2
        }else { //remote
            1
        }
        message.message = "${speakerTag(speakInfo)}${text}"
        Logger2.debug("addRecogn==>${message.message}")
        f.micEnabled.setValue(true)
        f.speakerEnabled.setValue(true)

    }

    /**
     * Final recognition arrives without speaker info, so no speaker tag is added. Null text is
     * ignored.
     */
    override fun setRecognized(type: Int, resultId: String, text: String?) {
        text?.let {
            addRecognizedMessage(type,resultId,it,null)
        }
    }

    override fun setRecognizing(
        type: Int,
        resultId: String,
        text: String,
        wordSeg: String?,
        b: Boolean,
        b2: Boolean,
        lang: String?,
        confidence: Long,
        index: Long?,
        info: RemoteStreamMessage,
        userName: Int
    ) {
        // Partial recognition passes its stream info along so that the speaker tag can be built.
        addRecognizedMessage(type,resultId,text,info)
    }

    // Speaker label such as "(A)" built from one character of speakerBy
    private fun speakerTag(message: RemoteStreamMessage?):String=message?.speaker?.speakerBy?.let {
        // A null or empty speakerBy makes firstOrNull return null, so the tag becomes an empty
        // string.
        it.firstOrNull()
    }?.let { "($it)" }?:""

    /**
     * Final translation for a result. It marks the message finished and resets its display state.
     */
    override fun setTranRecognized(type: Int, resultId: String, tranText: String?) {
        val message = if ( 2 == type) { //local
            viewModel.findOrCreateLocalMessage(resultId, "")
        }else { //remote
            viewModel.findOrCreateRemoteMessage(resultId, "")
        }
        message.messageTye = if ( 2 == type) { //local
            2
        }else { //remote
            1
        }
        message.isFinish = true
        // A null or empty final translation keeps whatever translation was built up while it was
        // streaming.
        tranText?.takeIf { it.isNotEmpty() }?.let {
            message.messageTrans=(it)
        }
        message.displayType=0
        viewModel.setAudioEnabled()
        // The finished message is handed to createGroupAndInsertMessage in a coroutine, so this
        // callback returns before that work completes.
        viewModel.viewModelScope.launch {
            createGroupAndInsertMessage(message)
        }
    }

    /**
     * Streaming translation: text is a JSON TtsInfo for one segment, keyed by its index. Text that
     * fails to parse, or parses to null, is ignored. The full translation and source text are
     * rebuilt by joining every stored segment in list order.
     */
    override fun setTranRecognizing(
        type: Int,
        resultId: String,
        text: String,
        info: RemoteStreamMessage
    ) {
        val ttsInfo = try{
            GsonUtils.gson.fromJson(text, TtsInfo::class.java)
        }catch (e:Exception){
           null
        }?:return
        ttsInfo.resultId=resultId
        val message = if ( 2 == type) { //local
            viewModel.findOrCreateLocalMessage(resultId, "")
        }else { //remote
            viewModel.findOrCreateRemoteMessage(resultId, "")
        }
        message.messageTye = if ( 2 == type) { //local
            2
        }else { //remote
            1
        }
        var tranText=""
        var recognizedText=""
        val transContent = ttsInfo.transContent
        // Appends one segment's translated and source content to the running totals declared
        // above.
        fun appendTranText(tts: TtsInfo) {
            val _tranText = tts.transContent
            tranText += _tranText
            val _text = tts.content
            recognizedText += _text
        }
        // Remote side (type 1) keeps two lists. svrGptTranList always takes the latest content for
        // each index. svrGptTranListTemp is the one displayed, and its segments only grow.
        if(type==1){
            // An index of -1 starts a new translation, so every stored segment is discarded.
            if(ttsInfo.index==-1){
                message.svrGptTranList.clear()
                message.svrGptTranListTemp.clear()
            }
            var repeat=message.svrGptTranList.firstOrNull {
                it.index==ttsInfo.index
            }?.also {
                it.transContent=(transContent)
            }

            var tempIt = message.svrGptTranListTemp.firstOrNull() {
                it.index==ttsInfo.index
            }
            tempIt?.also {
                // A shorter update does not replace a longer shown segment. If the temp list holds
                // "Hello wor" and "Hello" arrives, the display keeps "Hello wor" while
                // svrGptTranList takes "Hello".
                if(transContent.length>= it.transContent.length) {
                    it.transContent = (transContent)
                }
            }
            if(repeat==null){
               message.svrGptTranList.add(ttsInfo)
               // Once isIndexEnd has made both names point to one list, adding to it again would
               // store the segment twice, so the copy is added only while the lists are separate.
               if (message.svrGptTranListTemp !== message.svrGptTranList) {
                   message.svrGptTranListTemp.add(ttsInfo.copy())
               }
            }
            // At the end of the indices, the displayed list becomes the latest list itself, so
            // later updates replace text instead of only growing it.
            if(ttsInfo.isIndexEnd){
                message.svrGptTranListTemp=message.svrGptTranList
            }
            tranText=""
            recognizedText=""
            message.svrGptTranListTemp.forEach {
                appendTranText(it)
            }
        }else{
            // Local side uses a single list: matching indices are overwritten and new ones
            // appended. For example, segments 0 "Hi" and 1 " there" give tranText "Hi there".
            if(ttsInfo.index==-1){
                message.svrGptTranList.clear()
                message.svrGptTranListTemp.clear()
            }
            message.svrGptTranList.firstOrNull {
                it.index==ttsInfo.index
            }?.also {
                it.transContent=(transContent)
            }?:run{
                message.svrGptTranList.add(ttsInfo)
            }
            tranText=""
            recognizedText=""
            message.svrGptTranList.forEach {
                appendTranText(it)
            }
        }
        Logger2.info("svrGptTranList==>" + message.svrGptTranList.size+"--"+tranText+"--"+transContent)
        // The translation is written only when the joined text is non-empty. The source text is
        // replaced only when the joined recognized text is longer than the stored message, and the
        // stored message's length includes any speaker tag.
        if(!tranText.isNullOrEmpty()){
            message.messageTrans = "${speakerTag(info)}${tranText}"
            if(recognizedText.length> message.message.length) {
                message.message = "${speakerTag(info)}${recognizedText}"
            }
            viewModel.micEnabled.setValue(true)
            viewModel.speakerEnabled.setValue(true)
        }
    }
    override fun changeRemoteLang(langName:String) {

    }
    /**
     * Clears changeConfig, sends the configuration as FRONT_SEND_CONFIG_V2 JSON and waits 500 ms.
     * If changeConfig is still false, it resends. Called with retry 0, this sends up to four
     * times, at retry 0, 1, 2 and 3.
     */
    override suspend fun changeConfig(speechConfig: Any?, retry:Int) {
        changeConfig = false
        sendMessage(LocalStreamMessage(
            MessageCodeEnum.FRONT_SEND_CONFIG_V2.code,
            GsonUtils.toJson(speechConfig)
        ))
        delay(500)
        if (!changeConfig&&retry<3) {
            changeConfig(speechConfig,retry+1)
        }
    }

    override fun otherMessage(info: RemoteStreamMessage) {
        // Balance-warning path. A message body that is not valid ChargeResultMsg JSON is ignored.
        // The remaining seconds are stored in timeoutMillis as given.
        if (info.messageCode == MessageCodeEnum.VIDEO_BALANCE_NOT_ENOUGH.code) {
            info.message?.let {
                try {
                    GsonUtils.gson.fromJson(it, ChargeResultMsg::class.java)
                } catch (e: Exception) {
                    null
                }?.let {
                    val balance = it
                    var leftSeconds = balance.canUseTimeSecond
                    viewModel.timeoutMillis.setValue(leftSeconds)
                    // The dialog is hosted by the last activity on the application's activity
                    // stack.
                    val activity = BaseApplication.instance.activityStack.last() as Activity
                    val appInfo = viewModel.queryBalance
                    val carrierAppCompat = FinishActivitySignal(activity)
                    // This flag is set for every parsed balance message, whether or not a dialog
                    // follows.
                    ZalvoNiaDialogs.balanceNotEnoughReceived = true
                    val user = BaseApplication.instance.user
                    // Free-call branch: a dialog appears only with 60 seconds or less left, and
                    // only once while isReminderShown stays true.
                    if (balance.callBeFree == true) {
                        if (leftSeconds <= 60) {
                            if(!ZalvoNiaDialogs.isReminderShown) {
                                ZalvoNiaDialogs.isReminderShown = true //防抖
                                // The confirm button text has three cases. A positive
                                // balanceAfterLine, with null counted as 0, gives the continue
                                // text and a "free2paid" event. An empty apPls or an expired
                                // number gives the upgrade text. Anything else gives the buy text.
                                // The last two log "inuse".
                                var textLeft = if((balance.balanceAfterLine?:0.0)>0.0){
                                    EventRouter.instance.trackSimpleEvent(
                                        "balance_Insufficien_page_show", mapOf(
                                            "type" to "free2paid"
                                        )
                                    )
                                    activity.getString(R.string.tran_auto_goon_btn)

                                }else if(user.apPls.isEmpty()|| user.currentNumberExpired == true){
                                    EventRouter.instance.trackSimpleEvent(
                                        "balance_Insufficien_page_show",mapOf(
                                            "type" to "inuse"
                                        )
                                    )
                                    activity.getString(
                                        R.string.tran_auto_upgrade_btn
                                    )
                                }else{
                                    EventRouter.instance.trackSimpleEvent(
                                        "balance_Insufficien_page_show",mapOf(
                                            "type" to "inuse"
                                        )
                                    )
                                    activity.getString(
                                        R.string.tran_auto_buy_btn
                                    )
                                }
                                // The hint follows the same split as the button and fills in
                                // coinMinuteForTrans from the queried balance info.
                                var textHint = if((balance.balanceAfterLine?:0.0)>0.0) {
                                    activity.getString(
                                        R.string.face_tran_free_over,
                                        appInfo?.coinMinuteForTrans.toString()
                                    )
                                }else{
                                    if(user.apPls.isEmpty()|| user.currentNumberExpired == true){
                                        activity.getString(
                                            R.string.face_tran_free_over_5,
                                            appInfo?.coinMinuteForTrans.toString()
                                        )
                                    }else{
                                        activity.getString(
                                            R.string.face_tran_free_over_4,
                                            appInfo?.coinMinuteForTrans.toString()
                                        )
                                    }
                                }
                                val dialogInfo = DialogInfo().apply {
                                    title = activity.getString(
                                        R.string.face_tran_free_over_title,
                                        leftSeconds.toCountdownText()
                                    )
                                    hint = textHint
                                    confirmText = textLeft
                                    confirmSubText = activity.getString(
                                        R.string.tran_auto_close_btn
                                    )
                                }
                                // Builds the dialog with a BalanceInsufficientCallback, which
                                // receives the charge result, the user, the activity and a
                                // FinishActivitySignal for it.
                                val dialog = DialogHelper.showDialogWithView(
                                    activity,
                                    dialogInfo,
                                    null,
                                    BalanceInsufficientCallback(balance,
                                        user, activity, carrierAppCompat
                                    ),
                                )
                                val titleView = dialog.contentView.findViewById<TextView>(R.id.title)
                                // Ticks every 1000 ms, starting at once. shownTime is captured
                                // before the decrement because the UI update runs later. With 3
                                // seconds left, the title shows 3, 2, then 1, and the third tick
                                // cancels the timer and dismisses the dialog.
                                val timer = Timer()
                                var tempTime = leftSeconds
                                timer.schedule(object : TimerTask() {
                                    override fun run() {
                                        val shownTime = tempTime
                                        activity.runOnUiThread {
                                            titleView.text = activity.getString(
                                                R.string.face_tran_free_over_title,
                                                shownTime.toCountdownText(
                                                )
                                            )
                                        }
                                        tempTime--
                                        if (tempTime <= 0) {
                                            cancel()
                                            dialog.dismiss()
                                        }
                                    }
                                }, 0, 1000)
                                // The dialog cannot be cancelled by back or outside touch.
                                // Dismissing it any other way stops the timer through this
                                // listener.
                                dialog.setCancelable(false)
                                dialog.setOnDismissListener {
                                    timer.cancel()
                                }
                            }
                        }

                    }
                    else {
                        // Paid-call branch: guarded separately by isPaymentShown, it shows a close
                        // button and hands button actions to BalanceDialogCallback.
                        if (leftSeconds <= 60) {
                            if(!ZalvoNiaDialogs.isPaymentShown) {
                                ZalvoNiaDialogs.isPaymentShown = true
                                EventRouter.instance.trackSimpleEvent(
                                    "balance_Insufficien_page_show", mapOf(
                                        "type" to "inuse"
                                    )
                                )
                                // Upgrade text and hint when apPls is empty or the number has
                                // expired, and buy text otherwise.
                                val buyText = if (user.apPls.isEmpty() || user.currentNumberExpired == true) {
                                    activity.getString(
                                        R.string.tran_auto_upgrade_btn
                                    )
                                } else {
                                    activity.getString(
                                        R.string.tran_auto_buy_btn
                                    )
                                }
                                val textHint = if (user.apPls.isEmpty() || user.currentNumberExpired == true) {
                                    activity.getString(R.string.face_tran_free_over_3)
                                } else {
                                    activity.getString(R.string.face_tran_free_over_2)
                                }
                                val dialogInfo = DialogInfo().apply {
                                    title = activity.getString(
                                        R.string.face_tran_free_over_title,
                                        leftSeconds.toCountdownText()
                                    )
                                    hint = textHint
                                    confirmText = buyText
                                    isShowClose=true
                                }
                                val dialog =
                                    DialogHelper.showDialogWithView(
                                        activity,
                                        dialogInfo,
                                        null,
                                        BalanceDialogCallback(
                                            user,
                                            activity
                                        ),
                                    )
                                val titleView = dialog.contentView.findViewById<TextView>(R.id.title)
                                // Runs the same countdown as the free branch: the title updates on
                                // the UI thread each second, and the timer dismisses the dialog
                                // when it reaches zero.
                                val timer = Timer()
                                var tempTime = leftSeconds
                                timer.schedule(object : TimerTask() {
                                    override fun run() {
                                        val shownTime = tempTime
                                        activity.runOnUiThread {
                                            titleView.text = activity.getString(
                                                R.string.face_tran_free_over_title,
                                                shownTime.toCountdownText(),
                                            )
                                        }
                                        tempTime--
                                        if (tempTime <= 0) {
                                            cancel()
                                            dialog.dismiss()
                                        }
                                    }
                                }, 0, 1000)
                                dialog.setCancelable(false)
                                dialog.setOnDismissListener {
                                    timer.cancel()
                                }
                            }
                        }
                    }
                }
            }
        } else if(info.messageCode == MessageCodeEnum.CLOSE_ROOM.code){
            val activity = BaseApplication.instance.activityStack.last() as Activity
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    override fun joined() {

    }

    override fun openTextInput(txtType: String, hint: String) {


    }

    override fun onReceivePushIntentMessage(remoteMessage: RemoteStreamMessage) {
        TODO("Not yet implemented")
    }

    /**
     * A correction arrives as JSON with srcCorrectionTxt. That text replaces the recognized text
     * through the normal recognized-message path, with its speaker tag. A null message or a
     * missing key throws, and the exception is logged.
     */
    override fun upASRCorrection(resultId: String, type: Int, info: RemoteStreamMessage) {
        try {
            val json = JSONObject(info.message!!)
            val srcCorrectionTxt = json.getString("srcCorrectionTxt")
            addRecognizedMessage(type,resultId,srcCorrectionTxt,info)

        }catch (e:Exception){
            Logger2.error(e)
        }
    }

    override fun setMeaasgeDtmfInfo(info: RemoteStreamMessage) {
        
    }

    override fun setMeaasgeDtmf(info: RemoteStreamMessage) {
       
    }

    override fun setMeaasgeTTSTime(messageCodeEnum: Int, info: RemoteStreamMessage) {
       
    }

    override fun setMeaasgeTTSNoPlayTime(messageCodeEnum: Int, info: RemoteStreamMessage) {
       
    }

    override fun setPgsMute(streamId: Boolean) {
       
    }
}
