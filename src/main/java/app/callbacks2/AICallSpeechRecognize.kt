/*
 * Bridges a call's speech pipeline to the calling screen: it sends local messages (speech config,
 * DTMF keys, greetings) through the view model's ringPlayer and turns the server's recognition,
 * translation, TTS and DTMF callbacks into updates of the shared pendingTranscripts list, the
 * transcript adapter and the view model's live values. initSR must run first, because it fills the
 * lateinit fields that every callback reads. Transcripts are matched by type and resultId. Each
 * one's svrStreamMessageDuration map holds an absolute asrRecognizing start plus later durations
 * measured from it. TTS playback is tracked in ttsingItemIdMap, which start, finish and the
 * one-second timeout poll all add to or remove from. DTMF sends retry until setMeaasgeDtmfInfo
 * reports success through dtmfFinished.
 */
package app.callbacks2

import ai.braw.businesshours.CallRecognizeAdapter
import com.aiphone.secondphonenumber.R
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.speech.BaseSpeechRecognize
import ai.braw.common.base.speech.DTMFAsk
import ai.braw.common.base.speech.DTMFMessage
import ai.braw.common.base.speech.DtmfEnum
import ai.braw.common.base.speech.LocalStreamMessage
import ai.braw.common.base.speech.MessageCodeEnum
import ai.braw.common.base.speech.RemoteStreamMessage
import ai.braw.aicall.help.SpeechConfig
import ai.braw.aicall.help.TtsInfo
import ai.braw.common.base.speech.TtsPlayStartInfo
import ai.braw.common.base.speech.TtsStartIndex
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import androidx.lifecycle.viewModelScope
import crypto.CryptoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.findByLang

class AICallSpeechRecognize : BaseSpeechRecognize() {
    /**
     * Filled by initSR from the CallingViewModel; reading these before initSR has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var speechHub: CallRecognizeAdapter
    lateinit var callingViewModel: CallingViewModel
    lateinit var callInfo: CallInfo
    /**
     * Cleared at the start of each DTMF send and set by a status-1 DTMF info message;
     * sendDtmfWithRetry polls it to decide whether to resend.
     */
    var dtmfFinished = false

    override suspend fun createDataStream() {
        // The stream id comes from the player's getVersion, or 0 without a player, and is stamped
        // on every later sendMessage call.
        dataStreamId = callingViewModel.ringPlayer?.getVersion() ?: 0
        // checkTtsTimeout re-invokes itself after each pass, so this call keeps the caller
        // suspended while it polls.
        checkTtsTimeout()
    }

    /**
     * Sends a DTMF key and resends it while no success ack has arrived, for up to four sends in
     * all (retry 0 to 3). Example on a callTypeFinish == -1 call with no ack: wait 650 ms, send,
     * wait 500 ms, then three more sends 500 ms apart, about 2.65 s in total.
     */
    suspend fun sendDtmfWithRetry(
        code: String,
        retry: Int = 0,
        uid: String,
        uid2: String? = null,
    ) {
        dtmfFinished = false
        // The business type is the explicit uid2, otherwise the last server DTMF command on a -1
        // call, otherwise the TRY_CALL_DEF code.
        val u2 = uid2
            ?: if (callInfo.callTypeFinish == -1) {
                callingViewModel.dtmfCommand
            } else {
                null
            }
        val dtmfMessage = DTMFMessage(code, u2 ?: DtmfEnum.TRY_CALL_DEF.code.toString(), uid)
        val message = LocalStreamMessage(MessageCodeEnum.DTMF_KEY.code, GsonUtils.toJson(dtmfMessage))
        // The 650 ms lead-in applies only to the first attempt of a -1 call; retries go out
        // straight away.
        if (callInfo.callTypeFinish == -1 && retry == 0) {
            delay(650)
        }
        sendMessage(message)
        delay(500)
        // uid2 is passed on unchanged, so each retry resolves the business type again from the
        // current dtmfCommand.
        if (!dtmfFinished && retry < 3) {
            //重试
            sendDtmfWithRetry(code, retry + 1, uid, uid2)
        }
    }

    /**
     * Only a CallingViewModel is taken up; any other model leaves the fields unset and skips
     * super.initSR.
     */
    override suspend fun initSR(model: BaseViewModel) {
        if (model is CallingViewModel) {
            callingViewModel = model
            callInfo = model.callInfo
            speechHub = model.transcriptAdapter
            model.speechStartTime = System.currentTimeMillis()
            // The translation, ask and proxy flags are copied before super.initSR, so the base
            // setup already sees them.
            isOPenSpeechTranslation = callInfo.isOPenSpeechTranslation()
            openAsk = callingViewModel.aiCallConfig.openAsk
            remoteProxyUid = callInfo.agoraPacProxyUid
            super.initSR(model)
        }
    }

    /**
     * Re-reads callInfo, then pushes the freshly built speechConfig and reapplies the remote mute
     * rule with an unmute request.
     */
    override suspend fun changeConfig(config: Any?, index: Int) {
        callInfo = callingViewModel.callInfo
        sendMessage(
            LocalStreamMessage(MessageCodeEnum.SPEECH_CONFIG.code, GsonUtils.toJson(speechConfig)),
        )
        setPgsMute(false)
        isOPenSpeechTranslation = callInfo.isOPenSpeechTranslation()
        // With the remote original voice on, the remote volume goes back to 100;
        // setRemoteTtsVoiceFinish later lowers it to 50.
        if (callInfo.speechTranslation.isOpenRemoteOriginalVoice()) {
            callingViewModel.ringPlayer?.changeRemoteVolume(callingViewModel, 100, remoteUid)
        }

    }

    override fun changeRemoteLang(langName: String) {
        // The language name is resolved by findByLang before the view model switches to it.
        val lan2 = findByLang(langName)
        callingViewModel.changeLanguage(lan2)
    }

    /**
     * Built again on every read, and each read resets needTimbreEmpty, so a request for an empty
     * remote timbre covers only the next config sent.
     */
    override val speechConfig: SpeechConfig?
        get() {
            // Without live transcription, only the local audio switch is sent.
            if (!callInfo.liveTranscribe) {
                return SpeechConfig(
                    audioTrueSwitch = localAudioEnable,
                )
            } else {
                // Either language missing yields a null config.
                val localLanguage = callInfo.localLanguage ?: return null
                val remotelanguage = callInfo.remoteLanguage ?: return null
                val voiceTemplate = callInfo.speechTranslation.voiceTemplate
                val localVoiceTimbre = callInfo.localVoiceTimbreRaw ?: ""
                val remoteVoiceTimbre =
                    if (!needTimbreEmpty)
                        callInfo.speechTranslation.getVoiceTimbreRaw(
                            remotelanguage,
                            false,
                        )!! else null
                // ttsType is 0 only when speech translation is off and transLanguage is "OFF";
                // every other case gives 1.
                val ttsType = if (!callInfo.isOPenSpeechTranslation()) {
                    if (callInfo.transLanguage == "OFF") 0 else 1
                } else {
                    1
                }
                val serverSpeak =
                    if (callInfo.speechTranslation.autoRemoteTts) 1 else 0
                // Equal local and remote languages force 0; otherwise it follows the autoRemoteTts
                // flag (1 or 0).
                val newVoiceTimbre =
                    if (callInfo.localLang == callInfo.remoteLang) 0 else serverSpeak
                // Local TTS autoplay is 0 only when translation is off on a call whose
                // callTypeFinish is not -1.
                val localTtsAutoPlay: Int =
                    if (!callInfo.isOPenSpeechTranslation()) {
                        if (callInfo.callTypeFinish != -1) {
                            0
                        } else {
                            1
                        }
                    } else {
                        1
                    }
                // sendcc is 0 only when the original voice is not transmitted and speech
                // translation is on.
                val sendcc = if ((!callInfo.speechTranslation.transmitOriginalVoice)) {
                    if (callInfo.isOPenSpeechTranslation()) {
                        0
                    } else {
                        1
                    }
                } else {
                    1
                }
                needTimbreEmpty = false
                val preSettingContents = callInfo.preSettingContents
                // Each preset entry is flattened to its inner value, with null becoming "", then
                // serialized to JSON and encrypted with CryptoUtil. Only the keys are logged. An
                // empty or absent map sends null.
                val encryptPreSettingContents =
                    if (!preSettingContents.isNullOrEmpty()) {
                        val encryptedContents = mutableMapOf<String, String>()
                        this.callInfo.preSettingContents?.forEach { (key, value) ->
                            val encryptedValue = value.value
                            encryptedContents[key] = encryptedValue ?: ""
                        }
                        Logger2.debug("sendMessage encryptPreSettingContents==>${encryptedContents.keys}")
                        val tmp =
                            GsonUtils.toJson(encryptedContents)
                        if (tmp != null && tmp.isNotEmpty()) {
                            CryptoUtil.encrypt(tmp)
                        } else null
                    } else {
                        null
                    }
                // The arguments are positional, so their order has to match
                // recognizerSpeechConfig's parameter list exactly.
                val speechConfig =
                    recognizerSpeechConfig(
                        localLanguage.name,
                        localVoiceTimbre,
                        remotelanguage.name,
                        remoteVoiceTimbre,
                        1,
                        1,
                        ttsType,
                        localTtsAutoPlay,
                        sendcc,
                        1,
                        1,
                        ttsType,
                        newVoiceTimbre,
                        1,
                        localAudioEnable,
                        voiceTemplate.lowercase(),
                        callInfo.speechTranslation.lastTimbreItem?.get(remotelanguage.name)?.title,
                        callInfo.transLanguageForSvr,
                        encryptPreSettingContents,
                        callInfo.preSettingBizCategoryCode,
                        callInfo.preSettingBizCategoryReason,
                    )
                return speechConfig
            }
        }

    override fun setLocalTtsVoiceFinish(resultId: String) {
        Logger2.info("play tts :  setLocalTtsVoiceFinish : $resultId")

        // showTtsDelay turns true 5 s after local TTS finishes, and nothing here resets it.
        callingViewModel.viewModelScope.launch {
            delay(5000)
            showTtsDelay = true
        }
        val item =
            callingViewModel.pendingTranscripts.firstOrNull { it.type == 2 && it.resultId == resultId }
        if (item == null) {
            Logger2.info("ttsVoiceFinish==>item is null--$resultId")
        }
    }

    /**
     * Handles the end of one TTS paragraph. It records when the voice finished, links the
     * transcript to an on-site row and can release a pending DTMF intent.
     */
    override fun setLocalTtsVoiceParagraphFinish(
        type: Int,
        info: RemoteStreamMessage,
    ) {
        Logger2.info("play tts :  setLocalTtsVoiceParagraphFinish : ${info.sessionId}")
        val item =
            callingViewModel.pendingTranscripts.firstOrNull { it.type == type && it.resultId == info.sessionId }
        val pendingTranscripts = item ?: return
        // Recorded once, as the time since recognition ended. Example: asrRecognizing = 10 000,
        // asrRecognized = 800, now = 12 000 gives 12 000 − 10 000 − 800 = 1 200 ms.
        if (pendingTranscripts.svrStreamMessageDuration["ttsVoiceFinish"] == null) {
            pendingTranscripts.svrStreamMessageDuration["ttsVoiceFinish"] =
                System.currentTimeMillis() - (
                        pendingTranscripts.svrStreamMessageDuration["asrRecognizing"]
                            ?: 0
                        ) -
                        (pendingTranscripts.svrStreamMessageDuration["asrRecognized"] ?: 0)
        }

        callingViewModel.viewModelScope.launch(Dispatchers.Main) {
            val lastItem = lastRemoteItem
            var onSiteItem: AICallTranscript? = null

            // The on-site row is the last remote item when its numeric resultId is two below this
            // session's. For example, session "7" pairs with resultId "5", as long as that item is
            // still pending.
            if (lastItem != null && info.sessionId.toIntOrNull() != null && lastItem.resultId.toIntOrNull() == info.sessionId.toIntOrNull()?.minus(2)) {
                if (callingViewModel.pendingTranscripts.contains(lastItem)) {
                    onSiteItem = lastItem
                }
            }
            // When nothing pairs, a placeholder type-1 row labelled as an unknown speaker is
            // added. It shares the same duration map object, so later timing writes appear on
            // both.
            if (onSiteItem == null) {
                //ghost
                onSiteItem =
                    AICallTranscript(
                        callRecordId = callInfo.recordId ?: 0L,
                        type = 1,
                        text = BaseApplication.instance.getString(R.string.unknown_call_speaker),
                        data = info.timestamp + 1,
                        translateLanguage = callingViewModel.transLanguage,
                    ).also {
                        it.userName = callInfo.remoteLang
                        it.svrStreamMessageDuration = pendingTranscripts.svrStreamMessageDuration
                    }
                callingViewModel.pendingTranscripts.add(onSiteItem)
                speechHub.setOrAddItem(onSiteItem, false)
            }
            // After 200 ms the link is set and ttsIng cleared. The row is then redrawn and the
            // first-TTS time logged on the Default dispatcher.
            delay(200)
            onSiteItem.onSiteItem = pendingTranscripts
            //语音 合成结束
            Logger2.info("ttsStart", "ttsVoiceFinish==>" + pendingTranscripts.text)
            onSiteItem.ttsIng = false
            withContext(Dispatchers.Default) {
                spaceItemUpdate(callingViewModel, onSiteItem, false)
                callingViewModel.logFirstTtsTime(pendingTranscripts)
            }
        }

        //dtmf
        try {
            // For downstream messages, the number after the first "-" in each id is compared.
            // Example: pending "a-4" and finished "a-6" give 4 ≤ 6, so the intent fires and the
            // pending id is cleared. An unparsable number counts as 0. An id without "-" throws,
            // and the exception is logged.
            val dtmfSessionId1 = this.DTMFSessionId
            if (dtmfSessionId1 != null && info.isUpStream == 0) {
                val dtmfSessionId =
                    dtmfSessionId1.split("-")[1].toIntOrNull() ?: 0
                val sessionId = info.sessionId.split("-")[1].toIntOrNull()
                if (dtmfSessionId <= (sessionId ?: 0)) {
                    callingViewModel.onIntentRecognized(true, null)
                    this.DTMFSessionId = null
                }
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
        }
    }

    override fun setRemoteTtsVoiceFinish(resultId: String) {
        // With auto remote TTS and the original voice on, the remote volume drops to 50 three
        // seconds after remote TTS ends.
        if (callInfo.speechTranslation.autoRemoteTts) {
            if (callInfo.speechTranslation.isOpenRemoteOriginalVoice()) {
                callingViewModel.viewModelScope.launch {
                    delay(3000)
                    callingViewModel.ringPlayer?.changeRemoteVolume(callingViewModel, 50, remoteUid)
                }
            }
        }
        val item = callingViewModel.pendingTranscripts.find {
            it.type == 1 && it.resultId == resultId
        }
        if (item == null) {
            return
        }
        // Only type-1 transcripts are updated; an unknown resultId just ends the call.
        item.ttsIng = false
        callingViewModel.viewModelScope.launch(Dispatchers.Main) {
            ttsConversationUpdater(item)
        }
    }

    override fun setMeaasgeDtmf(info: RemoteStreamMessage) {
        // The session id stays pending until a paragraph finish with an equal or higher number, or
        // a DTMF success, clears it.
        this.DTMFSessionId = info.sessionId
        info.message?.let {
            val dtmfMessage: DTMFMessage? =
                try {
                    GsonUtils.gson.fromJson(it, DTMFMessage::class.java)
                } catch (e: Exception) {
                    null
                }
            // A message that fails to parse sets dtmfCommand to null.
            callingViewModel.dtmfCommand = dtmfMessage?.businessType
            //远端不播放tts  打断
            if (info.sessionId.length == 0) {
                callingViewModel.onIntentRecognized(true, null)
            }
        }
    }

    override fun setMeaasgeDtmfInfo(info: RemoteStreamMessage) {
        // Status 1 is the ack: it ends the sendDtmfWithRetry loop and drops any pending DTMF
        // session.
        if (info.status == 1) { //成功
            dtmfFinished = true
            DTMFSessionId = null
            // For TRY_CALL_A and TRY_CALL_B, the ack may carry a language, and the remote language
            // is switched to it.
            if (callingViewModel.dtmfCommand == DtmfEnum.TRY_CALL_A.code.toString() || callingViewModel.dtmfCommand == DtmfEnum.TRY_CALL_B.code.toString()) {
                info.message?.let {
                    val dtmfAsk: DTMFAsk? =
                        try {
                            GsonUtils.gson.fromJson(it, DTMFAsk::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    dtmfAsk?.lang?.let {
                        this@AICallSpeechRecognize.changeRemoteLang(it)
                    }
                }
            }
            // dtmfCommand is cleared only on success; other statuses leave it as it was.
            callingViewModel.dtmfCommand = null
        }
    }

    override fun upASRCorrection(resultId: String, type: Int, info: RemoteStreamMessage) {
        val item =
            callingViewModel.pendingTranscripts.find {
                it.type == type && it.resultId == info.sessionId
            }
                ?: return
        // The uncorrected text is kept in asrText before the replacement. A message without
        // srcCorrectionTxt throws inside the try, so text stays as it was.
        item.asrText = item.text
        try {
            val json = JSONObject(info.message)
            val string = json.getString("srcCorrectionTxt")
            item.text = string
        } catch (ex: Exception) {
            Logger2.error(ex)
        }
    }

    override fun setMeaasgeTTSNoPlayTime(type: Int, info: RemoteStreamMessage) {
        if (info.message == null) return
        // Only type 2 is handled. A non-numeric duration becomes 0 before it is posted as an Int.
        if (type == 2) {
            val j = JSONObject(info.message)
            val duration = j.getString("duration").toLongOrNull() ?: 0L
            callingViewModel.durationLive.value = duration.toInt()
        }
    }

    override fun setMeaasgeTTSTime(type: Int, info: RemoteStreamMessage) {
        // A suffixed session such as "123_index2" maps to resultId "123".
        val resultId = if (info.sessionId.contains("_index")) info.sessionId.split("_index")[0]
        else info.sessionId
        val item = callingViewModel.pendingTranscripts.find {
            it.type == type && it.resultId == resultId
        }

        if (item == null || info.message == null) return
        val j = JSONObject(info.message)
        if (!j.has("index")) {
            return
        }
        val innerIndex = j.getInt("index")
        // The key is resultId and index joined as text, e.g. "123" and 2 give "1232". A repeat of
        // the previous key is ignored.
        if (ttsCurrentTimeLast == resultId + innerIndex) {
            return
        }
        ttsCurrentTimeLast = resultId + innerIndex
        val duration = j.getString("duration").toLongOrNull() ?: 0L
        // A zero or unparsable duration is dropped before unreadCount is raised.
        if (duration == 0L) return
        Logger2.info("play tts :  setMeaasgeTTSTime : ${info.sessionId}")
        callingViewModel.unreadCount.value = 1
        val ttsInfo = item.svrGptTranList.find {
            it.index == innerIndex
        }
        // The first report for an index adds its TtsInfo. For type 2, a later report waits before
        // storing the new duration: the full duration if the stored one is 0, otherwise new − old
        // − 1000 clamped to 0. Example: old 3 000, new 5 000 waits 1 000 ms.
        if (ttsInfo == null || ttsInfo.index != innerIndex) {
            item.svrGptTranList.add(TtsInfo(index = innerIndex, duration = duration))
        } else {
            if (type == 2) {
                callingViewModel.viewModelScope.launch {
                    delay(if (ttsInfo.duration == 0L) duration else (duration - ttsInfo.duration - 1000).coerceAtLeast(0))
                    ttsInfo.duration = duration
                }
            }
        }
    }

    override fun sendMessage(message: LocalStreamMessage, type: String, userName: String?) {
        // Message ids follow the pattern type#channel-uid-counter, and the counter only grows over
        // the life of this object. A JSON result of null goes out as "", and a negative code from
        // the player is only logged.
        localStreamMessageId++
        message.messageId = "${type}#${callInfo.channelName}-${callInfo.uid}-${localStreamMessageId}"
        Logger2.debug("sendMessage==>${dataStreamId}-$message")
        val errorCode = callingViewModel.ringPlayer?.playAudioAsset(
            dataStreamId, GsonUtils.toJson(message) ?: "", userName,
        )
        if (errorCode != null && errorCode < 0) Logger2.error("sendMessageErr==>$errorCode")
    }

    /**
     * Ends one remote TTS segment: it clears the segment's ttsing flag, drops its play record and
     * passes the playing highlight to the most recent play record still open.
     */
    override fun setRemoteTtsVoiceParagraphFinish(
        type: Int,
        info: RemoteStreamMessage,
    ) {

        val item = callingViewModel.pendingTranscripts.find {
            it.type == type && it.resultId == info.sessionId
        }

        if (item == null || info.message == null) return
        val message = info.message!!
        val bean: TtsStartIndex? = try {
            GsonUtils.gson.fromJson(message, TtsStartIndex::class.java)
        } catch (e: Exception) {
            null
        }
        try {
            val ttsInfo = item.svrGptTranList.find {
                // A null index matches nothing here, while the removal below treats it as index 0.
                return@find it.index == (bean?.index ?: 0) && bean?.index != null
            }
            ttsInfo?.ttsing = false
            //删除ttsing为true状态数据
            ttsingItemIdMap.removeIf { it.resultId == item.resultId && it.index == (bean?.index ?: 0) }
            Logger2.info("ttsingText> $ttsInfo;index=" + bean?.index)
            // The remaining record added last gets ttsing = true and its row redrawn, so the
            // highlight moves to the latest segment that started.
            if (ttsingItemIdMap.isNotEmpty()) {
                val playStartInfo = ttsingItemIdMap.last()
                val resultId = playStartInfo.resultId
                val index = playStartInfo.index
                val item2 = callingViewModel.pendingTranscripts.find {
                    it.type == type && it.resultId == resultId
                }
                item2?.svrGptTranList?.find {
                    it.index == index
                }?.ttsing = true
                item2?.let {
                    callingViewModel.viewModelScope.launch(Dispatchers.Main) {
                        callTranscriptJob(it)
                    }
                }
            }
            callingViewModel.viewModelScope.launch(Dispatchers.Main) {
                callAiTranscriptJob(item)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun setRemoteTtsVoiceStart(resultId: String, message: String?) {
        // During TTS the remote volume is lowered. On -1 calls it targets uid + 2, the same offset
        // joined registers as a participant, and only when the configured level is ≥ 0. Otherwise
        // it targets remoteUid, when canCloseRemoteVol allows.
        if (callInfo.callTypeFinish == -1 && callingViewModel.aiCallConfig.tryCallRemoteVolumeWithTTSing >= 0) {
            callingViewModel.ringPlayer?.changeRemoteVolume(
                callingViewModel,
                callingViewModel.aiCallConfig.tryCallRemoteVolumeWithTTSing,
                (callInfo.uid + 2).toString(),
            )
        } else {
            if (callInfo.canCloseRemoteVol()) {
                callingViewModel.ringPlayer?.changeRemoteVolume(
                    callingViewModel,
                    callingViewModel.aiCallConfig.remoteCallRemoteVolumeWithTTSing,
                    remoteUid,
                )
            }
        }

        val item = callingViewModel.pendingTranscripts.find {
            it.type == 1 && it.resultId == resultId
        }
        if (item == null) {
            return
        }

        // A null message skips index tracking but still redraws the row; an unparsable one returns
        // without redrawing.
        if (message != null) {
            val bean: TtsStartIndex? = try {
                GsonUtils.gson.fromJson(message, TtsStartIndex::class.java)
            } catch (e: Exception) {
                null
            }
            if (bean == null) {
                return
            }
            // Only the first segment to start while nothing else is playing is marked ttsing right
            // away. Later starts are just recorded, once per resultId and index pair, and the
            // finish handler marks them in turn.
            if (ttsingItemIdMap.isEmpty() && bean.index != null) {
                try {
                    val ttsInfo = item.svrGptTranList.find { info ->
                        return@find info.index == (bean.index ?: 0) && bean.index != null
                    }
                    ttsInfo?.ttsing = true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                ttsingItemIdMap.add(
                    TtsPlayStartInfo(
                        resultId,
                        bean.index!!,
                        System.currentTimeMillis(),
                    ),
                )
            } else if (bean.index != null) {
                val receivedStartInfo =
                    ttsingItemIdMap.find { it.resultId == resultId && it.index == bean.index!! }
                if (receivedStartInfo == null) {
                    ttsingItemIdMap.add(
                        TtsPlayStartInfo(
                            resultId,
                            bean.index!!,
                            System.currentTimeMillis(),
                        ),
                    )
                }
            }
        }
        callingViewModel.viewModelScope.launch(Dispatchers.Main) {
            ttsConversationUpdater(item)
        }
    }


    /**
     * Once a second it drops play records older than 15 s. Example: started at 10 000, now 25 500
     * gives 15 500 > 15 000, so it times out; exactly 15 000 ms does not. A timed-out segment's
     * type-1 row gets ttsing cleared and is redrawn.
     */
    suspend fun checkTtsTimeout() {
        delay(1000)
        if (ttsingItemIdMap.isNotEmpty()) {
            val time = System.currentTimeMillis()
            val iterator = ttsingItemIdMap.iterator()
            while (iterator.hasNext()) {
                val playStartInfo = iterator.next()
                //一段tts 超时
                if ((time - playStartInfo.time) > 15 * 1000L) {
                    val item1 = callingViewModel.pendingTranscripts.find {
                        it.type == 1 && it.resultId == playStartInfo.resultId
                    }
                    item1?.let {
                        val ttsInfo = item1.svrGptTranList.find { info ->
                            return@find info.index == playStartInfo.index
                        }
                        ttsInfo?.ttsing = false
                        callingViewModel.viewModelScope.launch(Dispatchers.Main) {
                            callAiTranscriptJob(item1)
                        }
                    }
                    // Removal goes through the iterator, so the list can be changed while it is
                    // walked.
                    iterator.remove()
                }
            }
        }
        checkTtsTimeout()
    }

    suspend fun sendGreeting() {
        // The speech config goes out before the greeting request, which asks for greetingType 0.
        sendSpeechConfig()
        sendMessage(
            LocalStreamMessage(
                MessageCodeEnum.TRY_CALL_GREETING.code,
                GsonUtils.toJson(
                    mapOf("greetingType" to 0),
                ),
            ),
        )
    }

    override fun joined() {
        // On -1 calls the TTS show delay is zeroed and the participants are publicId + 2 and + 3,
        // parsed with toInt. Other calls use the proxy uid, or "" when there is none.
        if (callInfo.callTypeFinish == -1) {
            callingViewModel.aiCallConfig.svrTtsShowDelay = 0
            callingViewModel.ringPlayer?.setParticipants(
                (callingViewModel.userInfo.publicId.toInt() + 2).toString(),
                (callingViewModel.userInfo.publicId.toInt() + 3).toString(),
            )
        } else {
            callingViewModel.ringPlayer?.setParticipants((callInfo.agoraPacProxyUid ?: ""))
        }
        // Recognition is started on IO only after the player has been told it is ready.
        callingViewModel.ringPlayer?.onReady()

        callingViewModel.viewModelScope.launch(Dispatchers.IO) {
            startSpeechRecognition()
        }
    }

    override fun otherMessage(info: RemoteStreamMessage) {
        // Only these two message codes are acted on; every other code is ignored.
        if (info.messageCode == MessageCodeEnum.SPEAKER_CHANGE_TO_PERSONAL.code) {
            try {
                //说话人变更为个人
                callingViewModel.pendingTranscripts2.value = info
            } catch (ex: Exception) {
                Logger2.error(ex)
            }
        } else if (info.messageCode == MessageCodeEnum.INTENT_DOWN_RESULT.code) {
            //下意图恢复
            callingViewModel.isSpeakingLive.value = true
        }
    }

    override fun callEnd() {
        // The base teardown runs first. The player is then told the network changed, and remote
        // transcripts are saved on IO.
        super.callEnd()
        callingViewModel.ringPlayer?.onNetworkChanged(
            callingViewModel, true,
        )
        callingViewModel.viewModelScope.launch(Dispatchers.IO) {
            insertRemoteTranscriptAction()
        }
    }

    override fun openTextInput(txtType: String, hint: String) {
        callingViewModel.logHint(txtType, hint)
    }

    override fun onReceivePushIntentMessage(remoteMessage: RemoteStreamMessage) {
        Logger2.debug("jordan", "onReceivePushIntentMessage:" + remoteMessage)
        callingViewModel.viewState.value = remoteMessage
    }




    //************** 语音识别状态回调 *****************//
    override fun setRecognized(type: Int, resultId: String, text: String?) {
        // Resetting firstAsrDuration makes the next setRecognizing call start a new time base for
        // the next utterance.
        firstAsrDuration = 0L
        if (type == 2) {
            callingViewModel.summaryLive.value = false
        }
        val pendingTranscripts: AICallTranscript?
        pendingTranscripts =
            callingViewModel.pendingTranscripts.find {
                it.type == type && it.resultId == resultId
            }
        if (pendingTranscripts == null) return
        pendingTranscripts.isFinish = true
        pendingTranscripts.translateLanguage = callingViewModel.transLanguage

        Logger2.info("asrRecognized==>$text")
        // This stores a duration: the time since the absolute asrRecognizing stamp that
        // setRecognizing set.
        pendingTranscripts.svrStreamMessageDuration["asrRecognized"] =
            System.currentTimeMillis() - (pendingTranscripts.svrStreamMessageDuration["asrRecognizing"] ?: 0)

        callingViewModel.viewModelScope.launch(Dispatchers.Main) {
            spaceItemUpdate(callingViewModel, pendingTranscripts, false)
        }
    }

    override fun setTranRecognized(type: Int, resultId: String, translateText: String?) {
        val pendingTranscripts = callingViewModel.pendingTranscripts.find {
            it.type == type && it.resultId == resultId
        }
        if (pendingTranscripts == null) return
        pendingTranscripts.gptTranFinish = true
        // Measured from the end of recognition, as with ttsVoiceFinish. summaryData is set
        // directly for every type, while transcriptPost routes it on Main.
        pendingTranscripts.svrStreamMessageDuration["tranRecognized"] =
            System.currentTimeMillis() - (pendingTranscripts.svrStreamMessageDuration["asrRecognizing"] ?: 0) -
                    (pendingTranscripts.svrStreamMessageDuration["asrRecognized"] ?: 0)

        callingViewModel.viewModelScope.launch(Dispatchers.Main) {
            transcriptPost(pendingTranscripts)
        }
        callingViewModel.summaryData.value = pendingTranscripts
    }

    override fun setRecognizing(
        type: Int,
        resultId: String,
        text: String,
        translateText: String?,
        lockPrefix: Boolean,
        lockSuffix: Boolean,
        variablePart: String?,
        sendTs: Long,
        svrTs: Long?,
        info: RemoteStreamMessage,
        svrLatestSend: Int,
    ) {
        // summaryLive turns on only for type 2 on calls other than -1, when the server timestamp
        // is at or after tranRecognizedTimeLast; a null svrTs counts as 0.
        if ((svrTs
                ?: 0L) >= tranRecognizedTimeLast && type == 2 && callInfo.callTypeFinish != -1
        ) {
            callingViewModel.summaryLive.value = true
        }
        if (type == 1) {
            callingViewModel.lastIntentResult = null
        }
        //生成transcript
        val transcript = callingViewModel.create(
            type = type,
            resultId = resultId,
            text = text,
            sendTs = sendTs - firstAsrDuration,
            svrTs = svrTs,
            needAi = svrLatestSend == 1,
        )
        //如果是第一条
        if (firstAsrDuration == 0L) {
            firstAsrDuration = sendTs
            Logger2.info("time==>firstAsr:" + text)
        }
        callingViewModel.logFirstAsrTime()
        // The asrRecognizing start is stamped once per transcript, and a null transcript ends the
        // call.
        transcript?.apply {
            if (svrStreamMessageDuration["asrRecognizing"] == null) {
                svrStreamMessageDuration["asrRecognizing"] = System.currentTimeMillis()
            }
        } ?: return

        // On calls other than -1, only type-1 results go further.
        if (transcript.type != 1 && callInfo.callTypeFinish != -1) {
            return
        }
        if (callInfo.callTypeFinish != -1) {
            // The words-size table is looked up by the source audio language and falls back to the
            // "" key. If there is any entry, the row is updated on IO.
            if (callingViewModel.aiCallConfig.recognionWordsSize != null) {
                var wordsSize: Int? = callingViewModel.aiCallConfig.recognionWordsSize?.get(
                    callingViewModel.sourceAudioLang.value,
                )
                if (wordsSize == null) {
                    wordsSize = callingViewModel.aiCallConfig.recognionWordsSize?.get("")
                }
                if (wordsSize != null) {
                    callingViewModel.viewModelScope.launch(Dispatchers.IO) {
                        spaceItemUpdate(callingViewModel, transcript)
                    }
                }
            }
        }
        // lastRemoteItem is assigned only when it is null or already has this resultId. A
        // different resultId just updates the row and leaves lastRemoteItem unchanged.
        if (lastRemoteItem != null) {
            if (lastRemoteItem?.resultId != resultId) {
                callingViewModel.viewModelScope.launch(Dispatchers.IO) {
                    spaceItemUpdate(callingViewModel, transcript)
                }
                return
            }
        }
        lastRemoteItem = transcript
    }

    override fun setTranRecognizing(
        type: Int,
        resultId: String,
        text: String,
        info: RemoteStreamMessage,
    ) {
        val pendingTranscripts = callingViewModel.pendingTranscripts.find {
            it.type == type && it.resultId == resultId
        } ?: return
        // Partial translation arrives as TtsInfo JSON in text; an unparsable payload is ignored.
        val ttsInfo: TtsInfo = try {
            GsonUtils.gson.fromJson(text, TtsInfo::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        ttsInfo.resultId = resultId
        if (ttsInfo.content.length == 0) {
            ttsInfo.content = pendingTranscripts.text
        }
        val index = ttsInfo.index
        val content = ttsInfo.transContent
        // translate is rebuilt from the segment lists on every partial rather than appended to.
        pendingTranscripts.translate = ""
        pendingTranscripts.translateLanguage = callingViewModel.transLanguage
        if (type == 1) {
            val find = pendingTranscripts.svrGptTranList.find {
                return@find it.index == index
            }
            val isFind = find != null
            find?.transContent = content
            // The temp list only grows per index. Example: stored "Hello wor" and new "Hello"
            // keeps "Hello wor", so a shorter partial cannot replace a longer one. New indexes go
            // into the temp list as a copy, so later edits to the main list do not reach it.
            val temp = pendingTranscripts.svrGptTranListTemp.find { return@find it.index == index }
            //需要和上一次结果对比  不要顶掉
            if (temp != null && content.length >= temp.transContent.length) {
                temp.transContent = content
            }
            if (!isFind) {
                pendingTranscripts.svrGptTranList.add(ttsInfo)
                pendingTranscripts.svrGptTranListTemp.add(ttsInfo.copy())
            }
            pendingTranscripts.svrGptTranListTemp.forEach { item ->
                pendingTranscripts.translate += item.transContent
            }
        } else {
            val find = pendingTranscripts.svrGptTranList.find {
                return@find it.index == index
            }
            if (find != null) {
                find.transContent = content
                // A non-zero duration means setMeaasgeTTSTime already reported playback, so after
                // 500 ms the result is logged if the transcript is still pending; otherwise the
                // source content is updated.
                if (find.duration != 0L) {
                    callingViewModel.viewModelScope.launch {
                        delay(500)
                        if (callingViewModel.pendingTranscripts.contains(pendingTranscripts)) {
                            callingViewModel.logTtsResult(
                                ttsInfo.transContent,
                                ttsInfo.content,
                                pendingTranscripts.text,
                                enable = true,
                            )
                        }
                    }
                } else {
                    find.content = ttsInfo.content
                }
            } else {
                pendingTranscripts.svrGptTranList.add(ttsInfo)
            }
            pendingTranscripts.svrGptTranList.forEach { item ->
                pendingTranscripts.translate += item.transContent
            }
        }
        // tranRecognizing is recorded once, measured like ttsVoiceFinish from the end of
        // recognition.
        if (pendingTranscripts.svrStreamMessageDuration["tranRecognizing"] == null) {
            pendingTranscripts.svrStreamMessageDuration["tranRecognizing"] =
                System.currentTimeMillis() - (pendingTranscripts.svrStreamMessageDuration["asrRecognizing"] ?: 0) -
                        (pendingTranscripts.svrStreamMessageDuration["asrRecognized"] ?: 0)
        }
        callingViewModel.viewModelScope.launch(Dispatchers.Main) {
            val item: AICallTranscript? =
                callingViewModel.pendingTranscripts.find {
                    it.onSiteItem != null && it.onSiteItem!!.resultId == pendingTranscripts.resultId
                }
            // If a placeholder row links to this transcript as its on-site item, that row is
            // redrawn and this transcript's ttsIng is cleared; otherwise this transcript's own row
            // is redrawn.
            if (item != null) {
                pendingTranscripts.ttsIng = false
                callTranscriptJob(item)
            } else {
                callAiTranscriptJob(pendingTranscripts)
            }
        }
    }

    override fun setLocalTtsVoiceStart(resultId: String) {
        Logger2.info("play tts :  setLocalTtsVoiceStart : $resultId")
        val pendingTranscripts = callingViewModel.pendingTranscripts.find {
            it.type == 2 && it.resultId == resultId
        }
        // ttsVoiceStart is recorded once per type-2 transcript, measured from the end of
        // recognition.
        if (pendingTranscripts?.svrStreamMessageDuration?.get("ttsVoiceStart") == null && pendingTranscripts != null) {
            pendingTranscripts.svrStreamMessageDuration?.set(
                "ttsVoiceStart", System.currentTimeMillis() - (
                        pendingTranscripts.svrStreamMessageDuration["asrRecognizing"]
                            ?: 0
                        ) - (pendingTranscripts.svrStreamMessageDuration["asrRecognized"] ?: 0),
            )
        }
        if (callingViewModel.unreadCount.value == 0) {
            callingViewModel.unreadCount.value = 1
        }
    }

    override fun setPgsMute(mute: Boolean) {
        // Without a remote uid nothing is changed. An unmute request stays unmuted only when the
        // original voice is on or speech translation is off; every other case mutes. Example:
        // unmute with translation on and original voice off still mutes.
        val mute = if (remoteUid.isNullOrEmpty()) {
            return
        } else {
            if (!mute && (callInfo.speechTranslation.isOpenRemoteOriginalVoice() || !callInfo.isOPenSpeechTranslation())) {
                false
            } else {
                true
            }
        }

        callingViewModel.ringPlayer?.muteRemoteAudio(remoteUid, mute)
    }

    // Members the recognizer's callbacks use; their bodies are the split-out pieces beside this
    // file (CallTranscriptJob, ConversationUpdateCoroutine, TranscriptRouteCoroutine,
    // TranscriptDisplayAction, StartSpeechRecognitionAction, InsertRemoteTranscriptAction).

    /** Set 5 s after local TTS finishes (setLocalTtsVoiceFinish). */
    var showTtsDelay = false

    /** The transcript list adapter (speechHub), under the name the split-out pieces use. */
    val conversationAdapter: CallRecognizeAdapter get() = speechHub

    /** Shows the transcript (summary or list) and saves it: TranscriptDisplayAction. */
    suspend fun spaceItemUpdate(viewModel: CallingViewModel, transcript: AICallTranscript, isSearch: Boolean = false) {
        TranscriptDisplayAction(this, transcript)()
    }

    /** Refreshes the transcript's row while its TTS plays or ends (ConversationUpdateCoroutine). */
    suspend fun ttsConversationUpdater(transcript: AICallTranscript) {
        speechHub.setOrAddItem(transcript, true)
    }

    /** Refreshes the transcript in the view model's list (CallTranscriptJob). */
    suspend fun callTranscriptJob(transcript: AICallTranscript) {
        // initSR assigns this same adapter to speechHub, so this updates the same list speechHub
        // does, with false as the second argument.
        callingViewModel.transcriptAdapter.setOrAddItem(transcript, false)
    }

    /** Same update as callTranscriptJob (CallAiTranscriptJob). */
    suspend fun callAiTranscriptJob(transcript: AICallTranscript) {
        callingViewModel.transcriptAdapter.setOrAddItem(transcript, false)
    }

    /** A finished translation: type 1 goes to the list, other types to summaryData (TranscriptRouteCoroutine). */
    suspend fun transcriptPost(transcript: AICallTranscript) {
        if (transcript.type == 1) {
            speechHub.setOrAddItem(transcript, false)
        } else {
            callingViewModel.summaryData.postValue(transcript)
        }
    }

    /**
     * joined launches this on the IO dispatcher after the player reports ready.
     */
    suspend fun startSpeechRecognition() {
        StartSpeechRecognitionAction(this).execute()
    }

    /**
     * callEnd launches this on IO after the base teardown.
     */
    suspend fun insertRemoteTranscriptAction() {
        InsertRemoteTranscriptAction(this).execute()
    }
}
