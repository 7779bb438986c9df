/*
 * Runs the main screen's startup requests and checks the state of a video call. loadData connects
 * the native bridge, then starts two coroutines that run side by side, each reading the shared
 * user from BaseApplication and assigning it back. checkVideoStatus posts its result to
 * BaseApplication.videoTypeInfo. When polling, it calls itself every three seconds until the room
 * ends or the code turns invalid, a request throws, or isActivityFinished is set.
 */
package ai.braw.aiphone.ui

import app.util.getAppKey

import ai.braw.aicall.model.CallVideoInfo
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.SubscribeRightListReq
import ai.braw.common.model.UserInfo
import ai.braw.common.model.VideoStatusReq
import ai.braw.common.model.showObtainEarphoneDialog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network3.ApiService
import app.callflow.NativeClientBridge
import app.remote.AiPhoneApi
import app.logging2.Logger2
import app.util.dataStore
import app.util.getPreference
import app.util.putPreference
class MainViewModel( val commonService: ApiService,val chatService: AiPhoneApi) : BaseHttpViewModel() {

    var needShowEarphoneDialog = false
    var retryCount = 0
    var launchIntent: Intent? = null

    /**
     * 页面已结束时不再处理视频状态
     */
    var isActivityFinished = false

    /**
     * The selected bottom tab.
     */
    var currentItem = 0

    /** Set on every start of the main screen: true when no video-call code is stored. */
    var videoCodeEmpty = false

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)

        NativeClientBridge.getInstance().connect()
        // Uses the IO dispatcher because it reads a whole response body as text.
        viewModelScope.launch(Dispatchers.IO) {
            loadUserIpAndKms()
        }
        viewModelScope.launch {
            refreshSubscriptionRights()
        }
    }


    suspend fun loadUserIpAndKms() {
        val user = BaseApplication.instance.user
        // The raw trace text becomes userIpInfo, and the IP sent to getAzureK below is read from
        // the user after this assignment.
        user.userIpInfo = commonService.getCloudflareTrace().charStream().use { it.readText() }
        BaseApplication.instance.user = user
        //upload user ip and get kms info
        val result = commonService.getAzureK(user.getUserIp() ?: "")
        // With no data, the earlier kMSRes is kept.
        result.data?.let {
            BaseApplication.instance.kMSRes = it
        }
    }

    // 刷新订阅权益
    suspend fun refreshSubscriptionRights() {
        val user:UserInfo = BaseApplication.instance.user
        val country:String = Locale.getDefault().country.uppercase()
        // A locale with no country gives an empty string, so the request falls back to US.
        val countryCode = country.ifEmpty {
            Locale.US.country.uppercase()
        }

        val result = commonService.getSubscribeRightList(
            SubscribeRightListReq(countryCode, user.aiToken ?: "", "", user.userId,BaseApplication.instance.getAppKey(),"")
        )
        // On a failed request or null data, the stored rights and the dialog preference are left
        // unchanged.
        if (result.isSuccess) {
            val listRes = result.data
            listRes?.let {
                user.rightsListInfo = it
                BaseApplication.instance.user = user

                //检查是否需要展示送耳机弹窗
                val inboxCount = BaseApplication.instance.dataStore.getPreference("show_obtain_earphone_dialog_inbox_count", 0)
                // Flagged only when the rights allow it and the stored count is below 3: count 2
                // gives true, count 3 gives false. This local hides the class field, which stays
                // unchanged here.
                val needShowEarphoneDialog = it.showObtainEarphoneDialog() && (inboxCount as Int) < 3
                Logger2.d("need show obtain earphone dialog next launch app: $needShowEarphoneDialog")
                BaseApplication.instance.dataStore.putPreference("need_show_obtain_earphone_dialog", needShowEarphoneDialog)

            }
        }
    }

    /**
     * 是否正在轮询查询视频状态
     */
    var isVideoStatusRequested = false

    /**
     * 查询视频状态
     * @param isDelay 是否需要轮询
     */
    suspend fun checkVideoStatus(videoCallInfo: CallVideoInfo, isDelay: Boolean) {
        // Returns early only when polling, a poll is marked running and the screen has finished; a
        // call with isDelay false always sends a request.
        if (isDelay && isVideoStatusRequested && isActivityFinished) {
            return
        }
        try {
            isVideoStatusRequested = true
            val result = commonService.getVideoStatus(VideoStatusReq(videoCallInfo.code))
            // Checked again because the screen may finish while the request is suspended.
            if (isActivityFinished) return
            // Null counts as ended: null data makes roomBeEnd null, null != false is true, so the
            // stored code is cleared and polling stops.
            if (result.data?.roomBeEnd != false || result.data?.codeBeValid != true) {
                //直播间已结束，清除本地缓存
                isVideoStatusRequested = false
                BaseApplication.instance.dataStore.putPreference("VIDEO_CREATE_CODE_v2", "")
                BaseApplication.instance.videoTypeInfo.postValue(null)
            } else if (result.data?.calleeInRoom == true) {
                result.data?.let {
                    it.shareType = videoCallInfo.shareType
                    it.isShareEd = videoCallInfo.isShareEd
                    BaseApplication.instance.videoTypeInfo.postValue(it)
                }
                if (isDelay) {
                    delay(3000)
                    checkVideoStatus(videoCallInfo, true)
                }
            } else {
                BaseApplication.instance.videoTypeInfo.postValue(null)
                if (isDelay) {
                    delay(3000)
                    checkVideoStatus(videoCallInfo, true)
                }
            }
        } catch (e: Exception) {
            // A failure clears the running flag and ends polling, since no further call is
            // scheduled.
            isVideoStatusRequested = false
        }
    }

    override fun httpError(error: Exception) {
    }

    override suspend fun httpRequest(bundle: Bundle?) {

    }


}
