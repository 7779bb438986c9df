/*
 * Top-level functions that check, price and start an outgoing call, plus a few dialog and binding
 * helpers for the call screen. The flow starts in handleCallClick, which checks the subscription,
 * number format, country rules, network state and self-calls before calling startCall. startCall
 * ignores repeated taps, then on the IO dispatcher reads the user's credit and calls
 * checkUserAssets. That call queries the call rate and writes the per-minute cost, free minutes
 * and affordable minutes back into the shared CallInfo. Back on the main thread, those fields
 * decide whether the user sees a hard low-balance dialog, a warning that still lets the call go
 * ahead, or goes straight to preCallFlowCoroutine. Because checkUserAssets mutates CallInfo, it
 * must finish before anything reads canCallTime or freeMinute.
 */
@file:JvmName("CallFlowUtils")

package aicall.callbacks

import ai.braw.aicall.db.CallDaoPoint
import ai.braw.aicall.ui.CallingActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.PhoneNums
import ai.braw.common.model.QueryCallAndSmsRateReq
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.getAiSpeechTransFee
import ai.braw.common.widget.DialogInfo
import android.graphics.Color
import app.callflow.NativeClientBridge as MembershipManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventRouter
import androidx.appcompat.app.AppCompatActivity
import app.binding.AiCallSettingBaseBinding
import app.binding.ListDialogBaseBinding
import app.welnovel.CallTranscriptAdapter
import aicall.callbacks.CallDialogHelper as DialogHelper
import app.info.ISubModule
import app.chat.ChatEntryPoint as ApiEntryPoint
import textutil.normalize as normalizeNumber
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import app.util.getDataStore2
import app.util.getPreference
import app.util.getScreenHeight
import app.util.getStringRes
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.ServiceLoader

/**
 * Holds the time of the last accepted startCall tap. It is a top-level var, so it is shared by
 * every caller in the process, not kept per activity.
 */
var lastClickTime = 0L

var dialogWidth = 380
var screenHeight = 0
/**
 * Used as the hint dialog root's height in pixels, applied each time the adapter reports a loading
 * change.
 */
var maxDialogHeight = 700


/**
 * Fills the footer with the per-minute cost, using formatAmount for display. When live
 * transcription is on, the speech translation fee is added to the text as HTML. If freeMinute is
 * above 100, the footer is hidden and no text is set.
 */
fun bindCreditText(
    speechTranslation: SpeechTranslationInfo,
    contentBinding: AiCallSettingBaseBinding,
    callInfo: CallInfo
) {
    val freeMin = callInfo.freeMinute
    if (freeMin > 100) {
        contentBinding.footerText.visibility = View.GONE
    } else {
        if (callInfo.liveTranscribe) {
            contentBinding.footerText.text = Html.fromHtml(
                String.format(
                    BaseApplication.instance.getString(
                        R.string.credit_min3,
                        callInfo.minute.formatAmount(),
                        speechTranslation.speechTransFee.formatAmount()
                    )
                )
            )
        } else {
            contentBinding.footerText.text = BaseApplication.instance.getString(
                R.string.credit_min2,
                callInfo.minute.formatAmount()
            )
        }
    }
}

/**
 * Shows either the switch container or the list container, never both, and sets both switches to
 * match liveTranscribe.
 */
fun bindLiveTranscribeSwitches(
    contentBinding: AiCallSettingBaseBinding,
    callInfo: CallInfo
) {
    val liveTranscribe = callInfo.liveTranscribe
    val secondSwitch = contentBinding.secondSwitch
    val firstSwitch = contentBinding.firstSwitch
    val switchContainer = contentBinding.switchContainer
    val listContainer = contentBinding.listContainer

    if (liveTranscribe) {
        listContainer.visibility = View.GONE
        switchContainer.visibility = View.VISIBLE
        firstSwitch.isChecked = true
        secondSwitch.isChecked = true
    } else {
        listContainer.visibility = View.VISIBLE
        switchContainer.visibility = View.GONE
        firstSwitch.isChecked = false
        secondSwitch.isChecked = false
    }
}

/**
 * Despite its name, this launches CallingActivity before it logs the CallInfo as JSON and sends
 * the call-start event. Callers that reach it are starting the call itself. The transVoice value
 * comes from isOPenSpeechTranslation, not from liveTranscribe, so the two flags are reported
 * independently.
 */
fun trackCallStart(activity: AppCompatActivity, callInfo: CallInfo) {
    CallingActivity.start(activity, callInfo)
    val msg = "ChoseNumberDialog==>${GsonUtils.toJson(callInfo)}"
    Logger2.log(msg)
    val transAi = if (callInfo.liveTranscribe) "on" else "off"
    val transVoice = if (callInfo.isOPenSpeechTranslation()) "on" else "off"
    EventRouter.instance.trackSimpleEvent(
        "call_start_alert_call",
        mapOf(
            "trans_ai" to transAi,
            "transcribe_lan" to callInfo.remoteLanguage,
            "translate_lan" to callInfo.transLanguage,
            "translate_voice" to transVoice
        )
    )
}
/**
 * Returns how many minutes the credit covers. For example, 10 credits at 0.5 per minute gives
 * 20.0. Zero or negative credit gives 0.0. A per-minute cost of exactly 0.0 returns the credit
 * unchanged instead of dividing by zero.
 */
fun calcCanCallTime(credit: Double, costPerMin: Double): Double {
    val canCallTime = when {
        credit <= 0 -> 0.0
        costPerMin == 0.0 -> credit
        else -> credit / costPerMin
    }
    return canCallTime
}

/**
 * Suspend function that queries the rate for this destination and stores the results in callInfo.
 * It has no return value; callers read callInfo afterwards.
 */
suspend fun checkUserAssets(
    callInfo: CallInfo,
    creditNumTemp: Double
) {
    val numberList = BaseApplication.instance.user.numberList
    val first = numberList.firstOrNull()
    // Uses the pid of the user's first owned number, or "2000" when the list is empty.
    val pid = first?.pid ?: "2000"
    var localNum = callInfo.areaCode

    val queryCallAndSmsRateReq = QueryCallAndSmsRateReq(
        countryCode = PhoneNumberUtils2.getRegionForCallingCode(
            localNum
        ),
        rcode = callInfo.areaCode,
        targetNumber = callInfo.areaCode + callInfo.remoteNumber,
        pid = pid
    )

    // The rate query is a suspend call on the Hilt-provided service. Any exception it throws
    // propagates to the coroutine that called checkUserAssets.
    val commonService = EntryPoints.get(BaseApplication.instance, ApiEntryPoint::class.java).getCommonService()
    val rateObject = commonService.queryCallAndSmsRate(queryCallAndSmsRateReq)

    // If the response has no data, the speech translation fee defaults to 5.0. The fee info is
    // also persisted to the data store under "speechTranslationInfo".
    callInfo.speechTranslation.speechTransFee =
        rateObject.data?.getAiSpeechTransFee() ?: 5.0
    getDataStore2(BaseApplication.instance).putPreference(
        "speechTranslationInfo",
        callInfo.speechTranslation
    )

    // Every rate field defaults to 0.0 when missing. With a 0.0 cost and live transcription off,
    // calcCanCallTime returns the whole credit as minutes.
    val freeMinute = rateObject.data?.callRateInfo?.freeMinute ?: 0.0
    val cost       = rateObject.data?.callRateInfo?.minute     ?: 0.0
    val discount   = rateObject.data?.callRateInfo?.hcRateConfig ?: 0.0

    Logger2.logWithTag(
        "checkUserAssets",
        "creditNumTemp = $creditNumTemp, freeMinute = $freeMinute"
    )

    // With live transcription on, the speech fee is added to the minute cost. For example, 10
    // credits with cost 0.5 and fee 1.5 gives 10 / 2.0 = 5.0 minutes.
    callInfo.canCallTime =
        if (callInfo.liveTranscribe)
            calcCanCallTime(creditNumTemp, cost + callInfo.speechTranslation.speechTransFee)
        else
            calcCanCallTime(creditNumTemp, cost)
    callInfo.freeMinute      = freeMinute
    callInfo.minute          = cost
    callInfo.discountPercent = discount

    Logger2.logWithTag(
        "checkUserAssets",
        "callInfo.canCallTime = ${callInfo.canCallTime}"
    )
}
/**
 * Entry point once a number has passed handleCallClick. It reads the current credit, refreshes the
 * rates through checkUserAssets, then runs checker on the main thread. itemCheck is invoked with
 * null only when the call proceeds without a balance dialog.
 */
fun startCall(
    activity: AppCompatActivity,
    callInfo: CallInfo,
    itemCheck: (Any?) -> Unit
) {
    // Ignore repeated taps within one second
    if (System.currentTimeMillis() - lastClickTime < 1000) return
    lastClickTime = System.currentTimeMillis()

    val user = BaseApplication.instance.user
    EventRouter.state = "start"
    val colorSpan = ForegroundColorSpan(BaseApplication.instance.getColor(R.color.main))
    val members = ArrayList<PhoneNums>().apply { addAll(user.numberList2) }

    EventRouter.instance.trackSimpleEvent("call_start_alert", null)

    // Runs on the main thread because it may show dialogs. The conditions are checked in order.
    // First, no credit, no affordable time, or credit below freeMinute shows the hard dialog with
    // no call option. Second, low credit shows the warning dialog, which can continue the call.
    // Only otherwise does the call proceed.
    val checker: (Double) -> Unit = checker@{ creditNum ->
        if (creditNum <= 0.0 || callInfo.canCallTime <= 0.0 || creditNum < callInfo.freeMinute) {
            showInsufficientBalanceDialog(activity, callInfo, creditNum)
            return@checker
        }

        // Requires the integer part of the credit to be 1 to 5 and the affordable time to be 0.01
        // to 4.99 minutes. For example, credit 3.4 at cost 1.0 gives canCallTime 3.4 and shows the
        // warning. Credit 8 at cost 2 gives 4 minutes, but 8 is outside 1..5, so the call goes
        // ahead directly.
        if (creditNum.toInt() in 1..5 && callInfo.canCallTime in 0.01..4.99 &&
            creditNum >= callInfo.freeMinute) {
            showInsufficientBalanceWithContinue(activity, callInfo, creditNum)
            return@checker
        }

        // preCallFlowCoroutine runs in the activity's lifecycleScope, so it is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch { preCallFlowCoroutine(activity, callInfo) }
        itemCheck.invoke(null)
    }
    val point: CallDaoPoint = EntryPoints.get(BaseApplication.instance, CallDaoPoint::class.java)
    val currentUser = BaseApplication.instance.user

    activity.lifecycleScope.launch(Dispatchers.IO) {
        Logger2.logWithTag("startCall", "creditNum = ${currentUser.creditNum}")
    }
    // A missing or non-numeric creditNum is treated as 0.0. That always ends in the hard
    // insufficient-balance dialog, because the first checker condition fails on zero credit.
    activity.lifecycleScope.launch(Dispatchers.IO) {
        val creditNum = currentUser.creditNum?.toDoubleOrNull() ?: 0.0
        checkUserAssets(callInfo, creditNum)
        withContext(Dispatchers.Main) {
            checker.invoke(creditNum)
        }
    }

}

/**
 * Returns true when the call must be blocked, which is only when isEdgeConnected's value is
 * exactly false. A null value counts as connected. In the blocked case it shows a dialog whose
 * confirm opens the wireless settings, records an event, and asks the bridge to reconnect.
 */
fun checkNetworkConnected(activity: Activity): Boolean {
    val isConnected = BaseApplication.instance.isEdgeConnected
    if (isConnected.value == false) {
        val dialogInfo = DialogInfo(
            hintDesc = getStringRes(R.string.network_err_hint),
            cancel = getStringRes(R.string.check_network),
            confirm = getStringRes(R.string.ok)
        )
        DialogHelper.showHintDialogWithoutView(activity, dialogInfo, object : DialogHelper.OnHintActionListener {
            override fun onConfirm() {
                activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        })
        EventRouter.instance.trackSimpleEvent("call_before_connected_login_failed", null)
        MembershipManager.getInstance().reconnect()
        return true
    }
    return false
}


/**
 * Warning dialog for low but non-zero balance. Confirm goes straight to trackCallStart, which
 * opens CallingActivity, when canCallTime is positive, and otherwise opens the credits page. This
 * path skips preCallFlowCoroutine and itemCheck. The negative balance shows as "0"; any other
 * balance shows with two decimals, such as 3.4 shown as "3.40".
 */
fun showInsufficientBalanceWithContinue(
    activity: AppCompatActivity,
    callInfo: CallInfo,
    currentCredit: Double
) {
    val displayBalance = if (currentCredit < 0) "0" else "%.2f".format(currentCredit)
    // ServiceLoader.first() throws if no ISubModule implementation is registered. The module is
    // loaded before the dialog opens and captured by the listener.
    val subModule = ServiceLoader.load(ISubModule::class.java).first()
    val dialogInfo = DialogInfo(
        title = activity.getString(R.string.insufficient_balance),
        hintDesc = activity.getString(R.string.your_account_balance_is_insufficient_to_make_a_phone_call),
        confirm = activity.getString(R.string.add_credit_now),
        confirmSubText = activity.getString(R.string.continue_to_call),
        description = activity.getString(R.string.your_balance_credits, displayBalance),
        showRightIcon = true,

        )
    if (callInfo.canCallTime > 0) {
        dialogInfo.confirmSubText = activity.getString(R.string.continue_to_call)
        dialogInfo.hint = activity.getString(R.string.your_account_balance_is_insufficient_to_make_a_5_minute_phone_call_if_the_balance_becomes_0_the_call_will_be_automatically_disconnected)
    }
    // For an expired current number, a plan offer is added with the discount as a whole percent.
    // For example, hcRateConfig 0.2 becomes "20".
    if (BaseApplication.instance.user.currentNumberExpired == true) {
        dialogInfo.confirmSolidText = activity.getString(R.string.ai_phone_plan)
        dialogInfo.confirmSolidTips = activity.getString(R.string.ai_phone_rate_discount_tips, (callInfo.discountPercent*100).toInt().toString() + "")
    }
    DialogHelper.showDialogWithView(
        activity,
        dialogInfo,
        listener = object : DialogHelper.OnBaseActionListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                if (callInfo.canCallTime > 0.0) {
                    trackCallStart(activity, callInfo)
                }else {
                    subModule.toGetCreditsPage(activity, "call_start_alert")
                }
            }
        }
    )
    EventRouter.instance.trackSimpleEvent("balance_credit_alert_call", null)
}

/**
 * Hard insufficient-balance dialog. Its only action leads to the credits page; it never starts a
 * call.
 */
fun showInsufficientBalanceDialog(
    activity: AppCompatActivity,
    callInfo: CallInfo,
    currentCredit: Double
) {
    BaseApplication.instance.user.currentNumberExpired
    val displayBalance = if (currentCredit < 0) "0" else "%.2f".format(currentCredit)
    val subModule = ServiceLoader.load(ISubModule::class.java).first()
    val dialogInfo = DialogInfo(
        title = activity.getString(R.string.insufficient_balance),
        hintDesc = activity.getString(R.string.your_account_balance_is_insufficient_to_make_a_phone_call),
        description = activity.getString(R.string.your_balance_credits, displayBalance),
        confirm = activity.getString(R.string.add_credit_now),
        showRightIcon = true,

        )
    DialogHelper.showDialogWithView(
        activity,
        dialogInfo,
        listener = object : DialogHelper.OnBaseActionListener {
            override fun onCancel() { }
            override fun onConfirm() {
                subModule.toGetCreditsPage(activity, "call_start_alert")
            }
        }
    )
    EventRouter.instance.trackSimpleEvent("balance_credit_alert_call", null)
}

/**
 * Runs the pre-call checks in a fixed order, and each failing check returns early. The order is:
 * subscription, first-time basic-plan upgrade, number validity, the leading-zero strip for "60",
 * network, the user's own numbers, then country rules for "52", "54" and "86". Only when all pass
 * does it set callType to 2 and call startCall.
 */
fun handleCallClick(act: AppCompatActivity, callInfo: CallInfo, itemCheck: (Any?) -> Unit) {
    val user = BaseApplication.instance.user

    if (!user.isSubOld(act) && !user.hasEffectiveSubscribe()) {
        val subModule = ServiceLoader.load(ISubModule::class.java).first()
        subModule.openSubscribeFlow(act, "ChooseNumberDialog", false)
        return
    }

    // The upgrade page is shown only once. The flag is saved as false, so the next click moves on
    // to the number checks.
    if (user.isBaseSubscribe() && getDataStore2(act).getPreference("isFirstBaseSubscribeUpgrade", true) as Boolean) {
        ServiceLoader.load(ISubModule::class.java).first().toBasicUpgradeProPage(act)
        getDataStore2(act).putPreference("isFirstBaseSubscribeUpgrade", false)
        return
    }

    // Numbers containing "#" keep their typed form; only the part before the first "#" is
    // validated below.
    if (!callInfo.remoteNumber.contains("#")) {
        callInfo.remoteNumber = callInfo.remoteNumber.normalizeNumber()
    }


    // An invalid number only stops the flow in two cases. Under 4 characters, it returns silently.
    // With area code "1", a normalized length above 6 but not 10 shows a dialog. For example,
    // "5551234" (7 digits) is rejected. Other invalid numbers are logged and tracked, then
    // continue.
    if (!PhoneNumberUtils2.isValidNumber(callInfo.remoteNumber.split("#")[0], callInfo.areaCode)) {
        if (callInfo.remoteNumber.length < 4) return
        Logger2.log("ChoseNumberDialog==>invalid_number:${callInfo.areaCode}|${callInfo.remoteNumber}")
        EventRouter.instance.trackSimpleEvent("pre_call_failed_number_invalid",
            mapOf(
                "areaCode" to callInfo.areaCode,
                "remoteNumber" to callInfo.remoteNumber))
        if (callInfo.areaCode == "1" && callInfo.remoteNumber.normalizeNumber().length > 6 && callInfo.remoteNumber.normalizeNumber().length != 10) {
            val dialogInfo = DialogInfo(
                hintDesc = getStringRes(R.string.phone_number_invalid_hint),
                cancel = getStringRes(R.string.i_got_it)
            )
            DialogHelper.showHintDialogWithoutView(act, dialogInfo)
            return
        }
    }

    // For area code "60", one leading zero is removed. For example, "0123456789" becomes
    // "123456789".
    if (callInfo.areaCode == "60" && callInfo.remoteNumber.startsWith("0")) {
        callInfo.remoteNumber = callInfo.remoteNumber.substring(1)
    }

    // Test calls skip the network check.
    if (!callInfo.test && checkNetworkConnected(act)) return
    val userNums = BaseApplication.instance.user.numberList
    // Blocks calls to any number the user owns, comparing areaCode plus remoteNumber against each
    // phNum. The next check blocks calls to the user's bound local number the same way.
    if (userNums.any { (callInfo.areaCode + callInfo.remoteNumber) == it.phNum }) {
        val dialogInfo = DialogInfo(
            hintDesc = getStringRes(R.string.phone_number_invalid_call_purchasenum_hint),
            cancel = getStringRes(R.string.i_got_it)
        )
        DialogHelper.showHintDialogWithoutView(act, dialogInfo)
        return
    }

    if ( callInfo.areaCode + callInfo.remoteNumber == BaseApplication.instance.user.getLocalAreaCode() + BaseApplication.instance.user.getLocalNumber()) {
        val dialogInfo = DialogInfo(
            hintDesc = getStringRes(R.string.phone_number_invalid_call_bindnum_hint),
            cancel = getStringRes(R.string.i_got_it)
        )
        DialogHelper.showHintDialogWithoutView(act, dialogInfo)
        return
    }

    when {
        // For "52" numbers without a leading "1", the dialog's confirm adds the "1" and calls
        // startCall directly, without rerunning the checks above. Cancel just closes the dialog.
        // The "54" branch below does the same with "9".
        callInfo.areaCode == "52" && !callInfo.remoteNumber.startsWith("1") -> {
            val hintDesc = getStringRes(R.string.phone_number_invalid_call_mexico_tips_hint)
            val cancel = getStringRes(R.string.i_got_it)
            val confirm = getStringRes(R.string.ok)
            val dialogInfo = DialogInfo(
                hintDesc = hintDesc,
                confirm = confirm,
                cancel = cancel
            )
            DialogHelper.showHintDialogWithoutView(act, dialogInfo, object : DialogHelper.OnHintActionListener {
                override fun onConfirm() {
                    callInfo.remoteNumber = "1${callInfo.remoteNumber}"
                    callInfo.callType = 2
                    callInfo.callTypeFinish = 2
                    startCall(act, callInfo, itemCheck)
                }
            })
            return
        }

        callInfo.areaCode == "54" && !callInfo.remoteNumber.startsWith("9") -> {
            val hintDesc = getStringRes(R.string.phone_number_invalid_call_argentina_tips_hint)
            val cancel = getStringRes(R.string.i_got_it)
            val confirm = getStringRes(R.string.ok)
            val dialogInfo = DialogInfo(
                hintDesc = hintDesc,
                confirm = confirm,
                cancel = cancel
            )
            DialogHelper.showHintDialogWithoutView(act, dialogInfo, object : DialogHelper.OnHintActionListener {
                override fun onConfirm() {
                    callInfo.remoteNumber = "9${callInfo.remoteNumber}"
                    callInfo.callType = 2
                    callInfo.callTypeFinish = 2
                    startCall(act, callInfo, itemCheck)
                }
            })
            return
        }

        // Calls with area code "86" are always refused here, with a dialog and a tracking event.
        callInfo.areaCode == "86" -> {
            val hintDesc = getStringRes(R.string.phone_number_invalid_86_num)
            val cancel = getStringRes(R.string.i_got_it)
            val dialogInfo = DialogInfo(
                hintDesc = hintDesc,
                cancel = cancel
            )
            DialogHelper.showHintDialogWithoutView(act, dialogInfo, null)
            EventRouter.instance.trackSimpleEvent("pre_call_failed_from_china",
                mapOf(
                    "areaCode" to callInfo.areaCode,
                    "remoteNumber" to callInfo.remoteNumber))
            return
        }
    }

    callInfo.callType = 2
    callInfo.callTypeFinish = 2
    startCall(act, callInfo, itemCheck)
}


/**
 * Shows a non-dimmed, full-width dialog at the top of the screen listing items from the given
 * adapter. It returns the Dialog so the caller can dismiss it, and onHintDismiss runs on any
 * dismissal.
 */
fun showCallSettingHintDialog(view: View,act: AppCompatActivity,callSettingHintAdapter: CallTranscriptAdapter,
    onHintDismiss: () -> Unit): Dialog {
    val dialog = Dialog(act)
    val binding: ListDialogBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(act),
        R.layout.dialog_call_setting_hint,
        null,
        false
    )

    screenHeight = act.getScreenHeight()

    binding.recyclerView.layoutManager = LinearLayoutManager(act)
    binding.recyclerView.adapter = callSettingHintAdapter

    // Each loading change resets the root height to maxDialogHeight. When loading ends with zero
    // items, the list is replaced by the empty text. When loading ends with items, visibility is
    // left as it was.
    callSettingHintAdapter.onLoadingChanged = { isLoading ->
        val layoutParams = binding.root.layoutParams
        layoutParams.height = maxDialogHeight
        binding.root.layoutParams = layoutParams

        if (isLoading) {
            binding.emptyTv.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            if (binding.recyclerView.adapter?.itemCount == 0) {
                binding.emptyTv.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }
    }

    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)

    val window = dialog.window
    if (window != null) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds reach the windows behind
        // it. Clearing FLAG_NOT_FOCUSABLE keeps the dialog able to take focus.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // The current attributes are copied first, so changing gravity and width keeps the
        // window's other settings.
        val attributes = WindowManager.LayoutParams()
        attributes.copyFrom(window.attributes)
        attributes.gravity = Gravity.TOP
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        window.setWindowAnimations(R.style.DialogRightBottomAnimation)

    }

    dialog.show()

    dialog.setOnDismissListener {
        onHintDismiss()
    }

    return dialog
}
/**
 * Rounds up to two decimals, then drops trailing zeros. For example, 0.121 gives "0.13", 1.50
 * gives "1.5" and 2.0 gives "2". Building from toString() uses the Double's shortest decimal form,
 * so 0.1 stays "0.1" instead of its binary expansion.
 */
fun Double.formatAmount(): String =
    BigDecimal(this.toString())
        .setScale(2, BigDecimal.ROUND_CEILING)
        .stripTrailingZeros()
        .toPlainString()
/**
 * Re-queries the rates for callInfo in the activity's lifecycleScope without showing any dialog.
 * Credit is parsed the same way as in startCall, with 0.0 when missing.
 */
fun refreshCallRate(activity: AppCompatActivity, callInfo: CallInfo) {
    activity.lifecycleScope.launch {
        checkUserAssets(callInfo, BaseApplication.instance.user.creditNum?.toDoubleOrNull() ?: 0.0)
    }
}
