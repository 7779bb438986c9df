/*
 * Implements the IAiCall contract for AI calling. It opens the settings, call, calling and video
 * screens, and it routes an incoming-call push either to a notification or to a video screen. It
 * reads and writes call records and transcripts through a DAO obtained from a Hilt entry point.
 * Each record-insert method that goes through CallRoom.insertCallRecordFix writes the returned row
 * id back onto the record before returning it. Translation delegates to the injected call AI
 * service, using keys from the application's KMS resource, and speech synthesis delegates to
 * AzureSpeech. The user id, open activities, config and data store are read from the
 * BaseApplication singleton each time a method runs.
 */
package aicall.calls

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.CallDaoPoint
import ai.braw.aicall.db.CallRoom
import ai.braw.aicall.model.CallVideoInfo
import ai.braw.aicall.ui.AICallSettingActivity
import ai.braw.aicall.ui.CallActivity
import ai.braw.aicall.ui.CallAiHistoryViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.video.LivekitVideoActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.CallInfo
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.TranslateReqItem
import ai.braw.common.utils.permission.PermissionInfo
import ai.braw.common.widget.DialogInfo
import aiservice.CallAiServiceEntryPoint
import android.Manifest
import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.aicall.ui.CallAiDialogFragment
import app.callbacks2.AzureSpeech
import app.info.IAiCall
import app.info.IAppModule
import app.notification2.NotificationSender
import app.logging2.Logger2
import app.util.dataStore
import app.util.findActivity
import app.util.findAppCompatActivity
import app.util.getPreference
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import dagger.hilt.EntryPoints
import java.io.File
import java.util.ServiceLoader
import helper.decodeKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import permissions.PermissionRequester
import permissions.PermissionResult
import unnamed.AppFeatureBridge

class AiCallManager : IAiCall {
    /**
     * The microphone is the only permission requested before startCallWithPermission opens a call.
     */
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * This is resolved when the manager is constructed, so BaseApplication must already be
     * initialised. Every DAO access in this class goes through it.
     */
    val callDaoPoint = EntryPoints.get(BaseApplication.getInstance(), CallDaoPoint::class.java)
    /**
     * This is the rationale dialog handed to PermissionRequester. Its strings are resolved once,
     * at construction.
     */
    private val permissionDialog = DialogInfo(
        BaseApplication.getInstance().getString(R.string.microphone_permission_required),
        R.drawable.img_permission_microphone,
        BaseApplication.getInstance().getString(R.string.to_make_a_phone_call_we_need_to_access_to_your_microphone)
    )

    override fun openAiCallSettings(context: Context) {
        val intent = Intent(context, AICallSettingActivity::class.java)
        // Passes false under FROM_TYPE. How the flag is read is up to AICallSettingActivity.
        intent.putExtra("FROM_TYPE", false)
        context.startActivity(intent)
    }

    override fun openCallScreen(context: Context, number: String) {
        CallActivity.start(context, number)
    }

    /**
     * Chooses one of three paths for an incoming video call. If the main activity is not open and
     * overlays are not allowed, it posts a notification carrying the main intent. If the main
     * activity is open, it posts a plain notification, shows the video screen and cancels the
     * notification. If the main activity is not open but overlays are allowed, it posts a plain
     * notification and starts the main activity with the call bundle.
     */
    override fun showIncomingCall(context: Context, rand: String, shareType: String, code: String) {
        (ServiceLoader.load(IAppModule::class.java).first() as AppFeatureBridge).apply {
            // 创建包含 rand、shareType 和 code 的 Bundle
            val bundle = Bundle().apply {
                // The same bundle goes under CALL_INFO in both paths that target the main
                // activity, so the receiver reads these three keys.
                putString("rand", rand)
                putString("shareType", shareType)
                putString("code", code)
            }
            Logger2.log("AI_Push_FirebaseMessagingService2: $rand, $shareType, $code")

            // For this decision, a main activity that is not open counts as the app being
            // terminated.
            val isAppTerminated = !BaseApplication.getInstance().isOpenMainActivity
            val canDrawOverlays = Settings.canDrawOverlays(BaseApplication.getInstance())

            // Without overlay permission, no activity is started here. The user must tap the
            // notification, whose intent carries type 2 and the call bundle.
            if (isAppTerminated && !canDrawOverlays) {
                // 创建带跳转的通知
                val mainIntent = this.getMainIntent(context).apply {
                    putExtra("INTENT_EXTRA_TYPE", 2)
                    putExtra("CALL_INFO", bundle)
                }

                NotificationSender.sendNotification(
                    context = context,
                    intent = mainIntent,
                    title = context.getString(R.string.app_name),
                    content = context.getString(R.string.video_calling_you)
                )
            } else {
                // 发送不带跳转的通知
                NotificationSender.sendNotification(
                    context = context,
                    intent = null,
                    title = context.getString(R.string.app_name),
                    content = context.getString(R.string.video_calling_you)
                )

                // Re-reads the same flag as isAppTerminated. Here it picks between showing the
                // video screen directly and launching the main activity.
                if (BaseApplication.getInstance().isOpenMainActivity) {
                    // 直接显示视频通话界面，不需要启动 MainActivity
                    showVideoCall(context, rand, shareType, code)
                    // 取消通知
                    val notificationManager =
                        BaseApplication.getInstance()
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Cancels the notification whose id is NotificationSender.notificationCounter,
                    // read after the plain notification above was sent.
                    notificationManager.cancel(NotificationSender.notificationCounter)
                } else {
                    // MainActivity 未打开时，需要启动 MainActivity
                    val mainIntent = this.getMainIntent(context).apply {
                        putExtra("INTENT_EXTRA_TYPE", 2)
                        // The start goes through the application context, which has no task of its
                        // own, so this flag is needed.
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("CALL_INFO", bundle)
                    }
                    BaseApplication.getInstance().startActivity(mainIntent)
                }
            }
        }
    }

    override fun showVideoCall(
        context: Context,
        rand: String,
        shareType: String,
        code: String,
    ) {
        // If a video screen is already active, a repeated push is ignored.
        if (LivekitVideoActivity.isActive) {
            return
        }
        // The empty string and the four booleans are the same for every push-started video call.
        val videoInfo = CallVideoInfo(shareType, code, rand, "", false, false, true, true)
        // If the context does not resolve to an activity, nothing is started.
        context.findActivity()?.apply {
            LivekitVideoActivity.start(this, videoInfo)
        }

    }

    /**
     * The view model is scoped to the given owner, so repeated calls with the same owner share it.
     */
    override fun showCallAiHistory(vmso: ViewModelStoreOwner, fragmentManager: FragmentManager, recordId: String) {
        val viewModel = ViewModelProvider(vmso)[CallAiHistoryViewModel::class.java]
        val dialog = CallAiDialogFragment()
        dialog.viewModel = viewModel
        dialog.dismissAction = {}
        val showDialog: () -> Unit = {
            dialog.show(fragmentManager, null)
        }
        // Sets display mode 4 and refreshes every transcript row before loading, so the adapter
        // redraws under the new mode.
        viewModel.displayMode.value = 4
        viewModel.transcriptAdapter.notifyItemRangeChanged(0, viewModel.transcriptAdapter.items.size)
        // The dialog is shown only after loadHistoryWithTranscripts returns. Because it runs in
        // the view model's scope, it is not shown if that scope is cancelled first.
        viewModel.viewModelScope.launch {
            viewModel.loadHistoryWithTranscripts(recordId)
            showDialog()
        }
    }


    /**
     * A missing id does nothing. Otherwise only voicemailUri and duration change, and the row is
     * written back through insertCallRecordFix.
     */
    override suspend fun updateCallRecord(id: Long, voicemailUri: String, duration: Int) {
        val callRecord = callDaoPoint.callDao.getCallRecordById(id)
        if (callRecord != null) {
            callRecord.voicemailUri = voicemailUri
            callRecord.duration = duration
            CallRoom.insertCallRecordFix(callDaoPoint.callDao, callRecord)
        }
    }

    override suspend fun getLastTranscriptText(sessionId: String): String? {
        val recordList = callDaoPoint.callDao.getCallTranscriptListBySessionId(sessionId)
        if (recordList.isNotEmpty()) {
            // Returns the first row in the order the DAO query yields.
            return recordList.first().text
        } else {
            return null
        }

    }

    /**
     * Returns true if transcripts exist under the session id itself. Failing that, it returns true
     * if they exist under the id of the call record that carries this session id. With no such
     * record, it returns false.
     */
    override suspend fun hasSessionRecords(sessionId: String): Boolean {
        val callDao = callDaoPoint.callDao

        // 按 sessionId 检查字幕
        if (callDao.getCallTranscriptListBySessionId(sessionId).isNotEmpty()) {
            return true
        }

        // 检查原始session的字幕，通过 callRecord 的 id 去找 transcript
        val record = callDao.getCallRecordBySessionId(sessionId)
        return record != null && callDao.getCallTranscriptList(record.id)
            .isNotEmpty()
    }

    override suspend fun translateText(
        context: Context,
        subtitle: String,
        targetLanguageCode: String,
    ): String? {
        // The KMS resource is fetched again on every translation.
        val kmsRes = BaseApplication.getInstance().getKMSRes()

        return subtitle.let { text ->
            val items = listOf(TranslateReqItem(text))

            val decKey = decodeKey(kmsRes.aiTK)
            // Every occurrence of the aiCF value is removed from the decoded key before it is used
            // as the subscription key.
            val decKey2 = decKey.replace(kmsRes.aiCF, "")

            val callAiService = EntryPoints.get(
                BaseApplication.getInstance(), CallAiServiceEntryPoint::class.java
            ).callAiService()
            // The body holds a single item, so only the first result is read below.
            val translations = callAiService.translateText(
                targetLanguageCode, subscriptionKey = decKey2, region = kmsRes.aiRegion, body = items
            )

            // Returns null if there is no result or the first result has no translations.
            // Otherwise it returns the text of the first translation.
            translations.firstOrNull().let {
                it?.translations.let {
                    it?.firstOrNull()?.text
                }
            }
        }

    }

    /**
     * 启动呼叫界面并处理已有的呼叫活动
     *
     * 1. 关闭任何已存在的呼叫界面
     * 2. 加载用户的语音翻译设置
     * 3. 启动新的呼叫界面
     */
    override fun startCallingScreen(context: Context, callInfo: CallInfo) {
        // Finishes only the first CallingActivity found in the activity stack, if any, before
        // starting a new one.
        BaseApplication.getInstance().activityStack.firstOrNull { it is CallingActivity }?.finish()
        // Loads the saved speech translation settings, falling back to a default
        // SpeechTranslationInfo when none is stored.
        callInfo.speechTranslation =
            BaseApplication.getInstance().dataStore.getPreference("speechTranslationInfo", SpeechTranslationInfo()) as SpeechTranslationInfo
        (context.findActivity() ?: context).apply {
            CallingActivity.start(this, callInfo)
        }
    }

    /**
     * An outgoing record is stored with mode 4 and remark 4. The sessionId argument goes into
     * callId, and callInfo's own session id goes into sessionId.
     */
    override suspend fun insertOutgoingRecord(callInfo: CallInfo, sessionId: String): Long {
        val record = AICallRecord(
            callerPhone = BaseApplication.getInstance().userId_2,
            receivePhone = callInfo.remoteNumber,
            areaCode = callInfo.areaCode,
            phoneNumber = callInfo.localNumber,
            time = System.currentTimeMillis(),
            direction = 0,
            mode = 4,
            remark = 4,
            callId = sessionId,
            sessionId = callInfo.sessionId.toString()
        )
        val id = CallRoom.insertCallRecordFix(callDaoPoint.callDao, record)
        // Copies the generated row id into the in-memory record, as every insert here does.
        record.id = id
        return id
    }

    /**
     * Same shape as the outgoing record, but with mode 1 and neither callId nor remark set.
     */
    override suspend fun insertIncomingRecord(callInfo: CallInfo): Long {
        val record = AICallRecord(
            callerPhone = BaseApplication.getInstance().userId_2,
            receivePhone = callInfo.remoteNumber,
            areaCode = callInfo.areaCode,
            phoneNumber = callInfo.localNumber,
            time = System.currentTimeMillis(),
            direction = 0,
            mode = 1,
            sessionId = callInfo.sessionId.toString()
        )
        val id = CallRoom.insertCallRecordFix(callDaoPoint.callDao, record)
        record.id = id
        return id
    }

    /**
     * Uses the caller-supplied timestamp instead of the current time, sets mode 3 and stores the
     * sessionId argument in callerId.
     */
    override suspend fun insertRecordWithTimestamp(callInfo: CallInfo, sessionId: String, timestamp: Long): Long {
        val record = AICallRecord(
            callerPhone = BaseApplication.getInstance().userId_2,
            receivePhone = callInfo.remoteNumber,
            areaCode = callInfo.areaCode,
            phoneNumber = callInfo.localNumber,
            time = timestamp,
            mode = 3,
            sessionId = callInfo.sessionId.toString(),
            callerId = sessionId
        )
        val id = CallRoom.insertCallRecordFix(callDaoPoint.callDao, record)
        record.id = id
        return id
    }

    override fun startCallWithPermission(
        context: Context,
        callInfo: CallInfo
    ) {
        // Returns silently when there is no AppCompatActivity. The activity is captured so the
        // permission callback can start the screen from it.
        val activity = context.findAppCompatActivity() ?: return
        // Any result other than ALL_GRANTED ends here without opening the call screen.
        PermissionRequester.request(context, PermissionInfo(permissions, permissionDialog)) { result, _ -> if (result != PermissionResult.ALL_GRANTED) return@request
            // 权限通过后打开通话界面
            CallingActivity.start(activity, callInfo)
        }
    }

    /**
     * Blocks the calling thread until the current user's records are deleted. It then sets
     * TRY_CALL_COUNT1 to 0, but only when the user is on the whitelist.
     */
    override fun initTryCallCount() {
        runBlocking {
            callDaoPoint.callDao.deleteByUserId(BaseApplication.getInstance().userId_2)
        }

        // findLast is non-null when any whitelist entry equals the user id. A null config or a
        // null whitelist makes b false.
        val b = BaseApplication.getInstance().appConfig.aiCallConfig?.tryCallWhitelist?.findLast {
            it == BaseApplication.getInstance().userId_2
        } != null
        val whiteList: Boolean = b
        if (whiteList) {
            BaseApplication.getInstance().dataStore.putPreference("TRY_CALL_COUNT1", 0)
        }
    }

    override fun dialNumber(
        number: String,
        phoneNumber: String,
        callback: (() -> Unit)?
    ) {
        // Runs on a new IO-dispatcher scope without waiting, so the callback is invoked on that
        // background thread after the insert.
        CoroutineScope(Dispatchers.IO).launch {
            val record = AICallRecord(
                callerPhone = BaseApplication.getInstance().userId_2,
                receivePhone = phoneNumber,
                phoneNumber = number,
                time = System.currentTimeMillis()
            )
            // Inserts through the DAO directly rather than through CallRoom.insertCallRecordFix,
            // and the generated id is not kept.
            callDaoPoint.callDao.insertCallRecord(record)
            callback?.invoke()
        }
    }

    override fun createSpeechSynthesizer(
        kRes: AzureKRes,
        voiceName: String?,
        isHighQuality: Boolean,
    ): SpeechSynthesizer {
        // The result is non-null asserted, so a null from AzureSpeech throws NullPointerException
        // here.
        return AzureSpeech.createSynthesizer(
            kRes, voiceName, isHighQuality
        )!!
    }

    override fun synthesizeVoiceFile(
        speechSynthesizer: SpeechSynthesizer,
        text: String,
        voiceFileList: List<String>,
        fileName: String,
        includeSubtitle: Boolean,
        useLabAudio: Boolean,
    ): File {
        return AzureSpeech.synthesizeToFile(
            speechSynthesizer,
            text.replace("小晓晓", "晓晓"),
            voiceFileList,
            fileName = fileName,
            isSystem = useLabAudio
        )!!
    }

}
