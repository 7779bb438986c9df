/*
 * Handles taps on the face-translation screen: each listener instance carries a fixed action
 * number, and onClick branches on it to act on the activity's view model and binding. The branches
 * switch chat mode, toggle voice playback, swap the stored local and remote language preferences,
 * open pickers, text translation, legal pages or Bluetooth settings, and start, resume or
 * reconnect the voice session. Action 1 builds a popup menu whose items get their own listeners
 * tied to that popup. Actions 2 and 3 drop taps that the subscription helper flags as too fast.
 * Any action number without its own branch falls through to the Bluetooth settings branch.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.LocalStreamMessage
import ai.braw.common.base.speech.MessageCodeEnum
import ai.braw.common.widget.TopFadingEdgeRecyclerView
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.billing.purchase.PlayBillingClient
import app.info.ISetting
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.intDpToPx
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import app.util.scrollToBottom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.getPrefValue

/**
 * action never changes for an instance and is the only value onClick switches on; 0 to 20 each
 * have a branch, and every other value opens Bluetooth settings.
 */
class ZalvoNiaClickListener(
    val activity: NewZalvoNiaActivity,
    val action: Int
) : View.OnClickListener {


    /**
     * The tapped view v is never read; the result depends only on action and the current state of
     * the activity and its view model.
     */
    override fun onClick(v: View) {
        // Fetched once per tap but only used by the fast-click checks in actions 2 and 3.
        val subscribeViewHelper = SubscriptionViewHelper.instance

       when(action) {
           // Actions 0 and 10 open the same picker and differ only in the argument: 2 here for the
           // right-hand list, 1 for the left.
           0 -> {
               //查看右侧语言列表
               activity.showLocalLangPicker(2)
           }

            1 -> {
                //机翻参数设置

                EventRouter.instance.trackSimpleEvent("local_trans_setting", null)

                // Inflated with a null parent, so the layout root's own size params are not
                // applied; the explicit popup width and WRAP_CONTENT height size it instead.
                val popContent = LayoutInflater.from(activity)
                    .inflate(R.layout.pop_face_trans_menu, null)

                // 198 dp converted to pixels for the device density, e.g. 594 px at density 3.0.
                val width: Int = BaseApplication.getInstance().intDpToPx(198)
                // The final true makes the popup focusable, so it takes touches and the back key
                // while it is shown.
                val popupWindow = PopupWindow(
                    popContent,
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                // Lets a tap outside the popup dismiss it.
                popupWindow.isOutsideTouchable = true
                popupWindow.showAsDropDown(activity.mBinding.more)


                val detectLangItem = popContent.findViewById<View>(R.id.detcctLang)
                val detectLangChoose = popContent.findViewById<View>(R.id.detcctLangChoose)
                val autoTranItem = popContent.findViewById<View>(R.id.autoTran)
                val autoTranImgChoose = popContent.findViewById<View>(R.id.autoTranImgChoose)
                val autoTranText = popContent.findViewById<View>(R.id.autoTranText)
                val autoTranImg = popContent.findViewById<View>(R.id.autoTranImg)


                // In listen mode the whole moreOpt group is hidden; the items inside it still get
                // listeners below.
                if (activity.mViewModel.chatMode.value == ChatMode.LISTEN) {
                    popContent.findViewById<View>(R.id.moreOpt).visibility = View.GONE
                }

                // Auto-translate can only be used in button chat mode; in any other mode its four
                // views are disabled and the check mark keeps whatever visibility the layout gives
                // it.
                if (activity.mViewModel.chatMode.value != ChatMode.CHAT_BTN) {
                    autoTranImgChoose.isEnabled = false
                    autoTranText.isEnabled = false
                    autoTranItem.isEnabled = false
                    autoTranImg.isEnabled = false
                }else{
                    // In button mode the check mark mirrors autoTranEnabled at the moment the
                    // popup opens.
                    autoTranImgChoose.visibility = if (activity.mViewModel.autoTranEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                // The detect-language check mark is shown only in free chat mode, so it reflects
                // the mode rather than a separate setting.
                if (activity.mViewModel.chatMode.value == ChatMode.CHAT_FREELY) {
                    detectLangChoose.visibility = View.VISIBLE
                } else {
                    detectLangChoose.visibility = View.GONE
                }

                //检测语言
                detectLangItem.setOnClickListener(PopupItemClickListener(
                    activity, popupWindow
                ))

                //自动翻译
                autoTranItem.setOnClickListener(AutoTranToggleClickListener(
                    activity, autoTranImgChoose, popupWindow))

                //切换耳机模式
                val earbuds = popContent.findViewById<View>(R.id.earbuds)
                // Items built with (popupWindow, activity, n) share one listener type and are told
                // apart by n: 1 earbuds, 2 history, 3 rate; the detect-language item uses the
                // two-argument (activity, popupWindow) constructor instead.
                earbuds.setOnClickListener(PopupItemClickListener(
                   popupWindow, activity, 1
                ))

                //历史记录
                val history = popContent.findViewById<View>(R.id.history)
                history.setOnClickListener(PopupItemClickListener(
                  popupWindow,  activity, 2))

                //复制
                val clone = popContent.findViewById<View>(R.id.clone)
                // The clone item only dismisses the popup.
                clone.setOnClickListener(PopupDismissClickListener(popupWindow))

                //评分
                val rate = popContent.findViewById<View>(R.id.rate)
                rate.setOnClickListener(PopupItemClickListener(
                    popupWindow, activity,
                    3
                ))
            }

           //交换左右语言
            2 -> {
                // Repeated fast taps are ignored so one gesture does not swap the languages twice
                // and put them back.
                if (subscribeViewHelper.isFastClick) {
                    return
                }

                // Both stored language strings are read, each defaulting to an empty string,
                // before either key is written, so the swap keeps the first value.
                val tmpLoc: String? = BaseApplication.getPrefValue(
                    "zalvoNiaLocalLangs", ""
                ) as String?
                val tmpRemote: String? = BaseApplication.getPrefValue(
                    "zalvoNiaRemoteLangs", ""
                ) as String?
                Pair<String?, String?>(tmpLoc,tmpRemote).let { (local, remote) ->
                    //交换语言配置
                    putPreference(
                        getDataStore2(BaseApplication.getInstance()), "zalvoNiaLocalLangs",
                        remote
                    )
                    // After these two writes each key holds the other's old value, e.g. local "en"
                    // and remote "fr" become local "fr" and remote "en".
                    putPreference(
                        getDataStore2(BaseApplication.getInstance()), "zalvoNiaRemoteLangs", local
                    )
                    //触发语言更新处理
                    val viewModel = activity.mViewModel
                    // The swapped values are read back, local through getPreference and remote
                    // through getPrefValue, and written to the same two keys again.
                    val savedLocal: String? = getPreference(
                        getDataStore2(BaseApplication.getInstance()), "zalvoNiaLocalLangs", ""
                    )
                    val savedRemote: String? = BaseApplication.getPrefValue(
                        "zalvoNiaRemoteLangs", ""
                    ) as String?
                    putPreference(
                        getDataStore2(BaseApplication.getInstance()), "zalvoNiaLocalLangs", savedLocal
                    )
                    putPreference(
                        getDataStore2(BaseApplication.getInstance()), "zalvoNiaRemoteLangs", savedRemote
                    )
                    //只启动一次语言更新任务
                    if (!viewModel.languageSwapStarted) {
                        // The flag is set before the launch and is not cleared in this branch, so
                        // only the first swap starts swapLanguagesCoroutine; later swaps only
                        // rewrite the preferences.
                        viewModel.languageSwapStarted = true
                        // Runs on the IO dispatcher inside the view model's scope, so the work is
                        // cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.swapLanguagesCoroutine()
                        }
                    }
                }
            }

            //播放
            3 -> {
                // Fast repeat taps are dropped so one gesture does not toggle playback on and off
                // again.
                if(subscribeViewHelper.isFastClick){
                    return
                }

                EventRouter.instance.trackSimpleEvent("local_trans_voice_play_click", null)

                // Set before the toggle, so playRequested is already true when the change to
                // voicePlayState is seen.
                activity.mViewModel.playRequested = true
                // Toggles playback: false becomes true, while true or null becomes false.
                activity.mViewModel.voicePlayState.value = activity.mViewModel.voicePlayState.value == false
            }

            //滚动到底部
            4 -> {
                // Scrolls the local list to its end, then hides the new-message marker and clears
                // localListShown, so the indicator goes away together with the scroll.
                val recyclerView: TopFadingEdgeRecyclerView = activity.mBinding.localRecycle
                recyclerView.scrollToBottom()
                activity.mBinding.hasNew.visibility= View.GONE
                activity.mViewModel.localListShown = false
            }


            //相机翻译-说
            5 -> {
                // Actions 5 and 6 run the same camera entry and differ only in the tracked type,
                // speak or listen.
                activity.onCalsaToClick()
                EventRouter.instance.trackSimpleEvent("local_trans_photo_click", mapOf("type" to "speak"))

            }

            //相机翻译-听
            6 -> {
                activity.onCalsaToClick()
                EventRouter.instance.trackSimpleEvent("local_trans_photo_click", mapOf("type" to "listen"))

            }

            //文本翻译-听
            7 -> {
                // An unset target language sends an empty name to the text translation screen
                // rather than leaving the extra out.
                val targetLanguageName = activity.mViewModel.targetLanguage.value?.name ?: ""
                val intent = Intent(activity, TxtTransActivity::class.java)
                //传递目标语言
                intent.putExtra("param_trans_language_name", targetLanguageName)
                activity.startActivity(intent)
                EventRouter.instance.trackSimpleEvent("local_trans_text_click", mapOf("type" to "listen"))

            }

            //文本翻译-说
            8 -> {
                // Same as action 7, with only the tracked type changed to speak.
                val targetLanguageName = activity.mViewModel.targetLanguage.value?.name ?: ""
                val intent = Intent(activity, TxtTransActivity::class.java)
                intent.putExtra("param_trans_language_name", targetLanguageName)
                activity.startActivity(intent)
                EventRouter.instance.trackSimpleEvent("local_trans_text_click", mapOf("type" to "speak"))

            }


            //取消静音并切换为收听模式
            9 -> {
                    // Mute is cleared first and listen mode set second, so anything watching both
                    // values sees them change in that order.
                    activity.mViewModel.muteRecording.value = false
                    activity.mViewModel.chatMode.value = ChatMode.LISTEN
            }

            //语言列表
            10 -> {
                //查看左侧语言列表
                activity.showLocalLangPicker(1)
            }

            // Dismisses the permission prompt by resetting permissionsDenied to false.
            11 -> {
                // 关闭提示
                activity.mViewModel.permissionsDenied.value = false
            }

            //点击重连或继续
            12 -> {
                // The two checks are independent: a session that is both muted and in RESTART is
                // unmuted through the speech handler and also reconnected.
                if (activity.mViewModel.muteRecording.value == true) {
                    //静音状态，设置为继续录音
                    ZalvoNiaSpeechHandler.sendChargeStatus(
                        activity.mViewModel.speechHandler,
                        false
                    )
                }

                // Reconnecting reuses the talkTrans button's own click handling through
                // performClick instead of repeating that logic here.
                if (activity.mViewModel.connectionState.value == ConnectionState.RESTART) {
                    //需要重连时，触发重连按钮
                    activity.mBinding.talkTrans.performClick()
                }
            }

            //听模式继续或sub
            13 -> {

                // When muted, the calling target, if any, gets changeCallUser with 2 and recording
                // resumes; a null callingTarget skips that step. When not muted, the tap only
                // switches to listen mode.
                if (activity.mViewModel.muteRecording.value == true) {
                    activity.mViewModel.callingTarget?.changeCallUser(activity.mViewModel, 2)
                    ZalvoNiaSpeechHandler.sendChargeStatus(
                        activity.mViewModel.speechHandler,
                        false
                    )
                } else {
                    //切换为听模式
                    activity.mViewModel.chatMode.value = ChatMode.LISTEN
                }
            }

            // Without an effective subscription the tap only asks for the subscribe screen and
            // nothing else runs.
            14 -> {
                //点击按钮
                if (!BaseApplication.getInstance().user.hasEffectiveSubscribe()) {
                    //未订阅时展示订阅
                    activity.mViewModel.showSubscribe.value = true
                } else {
                    EventRouter.instance.trackSimpleEvent("local_trans_start_listen_btn", null)

                    // A null connectionState means no session yet: the first tap shows the start
                    // hint, sets loading, clears listening and joins the room; in DIS_CONNECTED
                    // the tap does nothing.
                    if (activity.mViewModel.connectionState.value == null) {
                        //第一次点击，开始连接
                        activity.mViewModel.hint.displayType = 3
                        activity.mViewModel.hint.message = R.string.face_trans_voice_start.getStringRes()
                        activity.mViewModel.loading.value = true
                        activity.mViewModel.setListening(false)
                        // Launched without a dispatcher, so joinRoom starts on the main thread of
                        // the view model's scope.
                        activity.mViewModel.viewModelScope.launch { activity.mViewModel.joinRoom(false) }
                    } else if (activity.mViewModel.connectionState.value == ConnectionState.DIS_CONNECTED) {
                        //断开状态下点击不处理
                    } else if (activity.mViewModel.connectionState.value == ConnectionState.RESTART) {
                        //重新连接
                        activity.mBinding.restartView.visibility = View.INVISIBLE
                        // In RESTART the restart view is hidden, mute cleared, the hint and
                        // adapter reset and viewModelFlagCoroutine launched.
                        activity.mViewModel.muteRecording.value = false
                        activity.mViewModel.hint.displayType = 3
                        activity.mViewModel.hint.message = R.string.face_trans_voice_start.getStringRes()

                        activity.adapter.reset(activity)
                        activity.mViewModel.viewModelScope.launch {
                            activity.mViewModel.viewModelFlagCoroutine()
                        }

                    } else {
                        //根据当前状态切换
                        when (activity.mViewModel.chatMode.value) {
                            ChatMode.CHAT_BTN -> {
                                // silenceCount goes back to 0 on every button-mode tap, whether or
                                // not the session is connected.
                                activity.mViewModel.silenceCount = 0
                                if (activity.mViewModel.connectionState.value == ConnectionState.CONNECTED) {
                                    if (activity.mViewModel.muteRecording.value == true) {
                                        //静音状态，设置为继续录音
                                        ZalvoNiaSpeechHandler.sendChargeStatus(
                                            activity.mViewModel.speechHandler,
                                            false
                                        )
                                    }
                                    // Sends a FRONT_BIZ_OP message carrying the JSON
                                    // {"opType":"canChangeFreedom"} to the speech handler;
                                    // chatMode itself is not changed in this branch.
                                    activity.mViewModel.speechHandler.sendMessage(
                                        LocalStreamMessage(
                                            MessageCodeEnum.FRONT_BIZ_OP.code,
                                            GsonUtils.toJson(mapOf("opType" to "canChangeFreedom"))
                                        )
                                    )
                                }
                            }

                            // Free chat and stopped both end in STOP, so repeated taps keep the
                            // session stopped.
                            ChatMode.CHAT_FREELY, ChatMode.STOP -> {
                                activity.mViewModel.chatMode.value = ChatMode.STOP
                            }

                            // Listen mode resets the hint and adapter, assigns LISTEN again
                            // although it is already set, and clears listening.
                            ChatMode.LISTEN -> {
                                activity.mViewModel.hint.displayType = 3
                                activity.mViewModel.hint.message = R.string.face_trans_voice_start.getStringRes()
                                activity.adapter.reset(activity)
                                activity.mViewModel.chatMode.value = ChatMode.LISTEN
                                activity.mViewModel.setListening(false)
                            }
                            // A null chatMode with an existing connection does nothing.
                            null -> {
                            }
                        }
                    }
                }
            }

            15 -> {
                // In listen mode the tap only flips the view: false becomes true, and true or null
                // becomes false.
                if(activity.mViewModel.chatMode.value == ChatMode.LISTEN){
                    //切换为对方页面
                    activity.mViewModel.flip.value = activity.mViewModel.flip.value == false
                }else{
                    // The split-screen dialog is created once and kept in pendingTask; later taps
                    // rebuild its views and adapters on that same instance.
                    if((activity.pendingTask) == null){
                        activity.pendingTask = ZalvoNiaSplitScreenDialog(
                            activity, activity.mViewModel, activity)
                    }else{
                        activity.pendingTask?.apply {
                            setupViews();setupAdapters()
                        }
                    }
                    // Shown only when not already showing; both lists are then refreshed through
                    // posted runnables, 0 for the remote list and 1 for the local one, so they run
                    // after the show call returns.
                    activity.pendingTask?.takeIf {
                        !it.isShowing
                    }?.apply {
                        this.show()
                        //切换到底部
                        this.binding.remoteList.post(
                            RecyclerRefreshRunnable(this, 0))
                        this.binding.localList.post(
                            RecyclerRefreshRunnable(this, 1))
                    }
                }
                // Tracked on every tap, in listen mode and in the other modes alike.
                EventRouter.instance.trackSimpleEvent("local_trans_other_flip", null)
            }

            //对方-说模式
            16 -> {
                // Actions 16 and 17 animate the remote or local talk button with no extra
                // callbacks and track the page show with role other or me.
                val talkTransRemote = activity.mBinding.talkTransRemote
                // The remote button animates as pressed.
                activity.animateButtonPress(talkTransRemote, null, null)

                EventRouter.instance.trackSimpleEvent("local_trans_page_show", mapOf("type" to "speak",
                    "role" to "other", "style" to "normal"))
            }

            //自己-说模式
            17 -> {
                val talkTransLocal = activity.mBinding.talkTransLocal
                activity.animateButtonPress(talkTransLocal, null, null)

                EventRouter.instance.trackSimpleEvent("local_trans_page_show", mapOf("type" to "speak",
                    "role" to "me", "style" to "normal"))
            }

            //服务条款
            18 -> {
                // Uses the first ISetting implementation found by ServiceLoader; first() throws
                // NoSuchElementException when none is registered.
                val settingService = ServiceLoader.load(ISetting::class.java).first()
                settingService.openTermsOfService(activity)
            }

            //隐私协议
            19 -> {
                // Same lookup as action 18; the same exception applies when no implementation is
                // registered.
                val settingService = ServiceLoader.load(ISetting::class.java).first()
                settingService.openPrivacyPolicy(activity)
            }

            20 -> {
                // Starts a purchase restore with activity.helper, passing a PurchaseRestoreHandler
                // built with 0 and a RestoreResultLogger; this branch does not wait for the
                // outcome.
                PlayBillingClient.restorePurchases(
                    activity.helper, activity,
                    PurchaseRestoreHandler(activity, 0), RestoreResultLogger()
                )
            }

            //蓝牙设置
            else -> {
                // Any unmatched action lands here; resolveActivity confirms some app can handle
                // the settings intent before starting it, otherwise the failure is logged and a
                // toast text is posted.
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Logger2.info("can not open bluetooth setting page")
                    activity.mViewModel.toastTextDn.value = "无法打开蓝牙设置页面"
                }
            }
        }
    }

}
