/*
 * Handles clicks in one of three ways, chosen by the type fixed at construction. Type 0 buys the
 * subscription product held in a shared reference. Type 1 runs the pre-call checks, then either
 * shows a blocking page or dialog or starts tracking the call. Any other value toggles the
 * settings hint panel. The seven ref fields are untyped slots that each branch casts back to what
 * its constructor received, so the slot order a caller uses must match the branch it picks. State
 * is shared with the creator through Ref holders: heights and the open hint dialog written here
 * are visible to the code that built the listener.
 */
package unnamed

import ai.braw.aicall.ui.CallingActivity
import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.UserInfo
import ai.braw.common.widget.DialogInfo
import android.app.Dialog
import android.view.View
import app.util.ConfigStoreKt
import app.util.ViewUtilsKt
import app.binding.AiCallSettingBaseBinding
import app.aicall.ui.ActionDispatcher
import app.callbacks2.UiActionLambda
import app.callbacks.CallButtonClickListenerRef
import aicall.callbacks.CallFlowUtils
import aicall.callbacks.SpeechCallbackHandler
import aicall.callbacks.ResetSelectionAction
import aicall.callbacks.PreferencesFileProvider
import app.analytics.EventRouter
import app.info.INumberModule
import app.info.ISubModule
import app.logging2.Logger2
import app.util.LogTags
import app.subscribe.ProductDetail
import app.order.CreateOrderParams
import com.aiphone.secondphonenumber.R
import app.dialog.DialogHelper
import app.dialog.PaddedDialog
import app.welnovel.CallTranscriptAdapter
import app.network3.ApiService
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.host.AppCompatActivityHost
import app.host.DialogHost
import app.sheet.SheetDialog
import app.nav.DialogFlags
import app.scope.ScopeUtils
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.ArrayList

/**
 * 按 type 分派的点击监听：
 * type=0: 购买所选订阅
 * type=1: 拨打前的检查与拨打
 * 其他: 设置提示的展开/收起
 */
class CallButtonClickListener : View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value, including the 2 set by the binding
     * constructor, falls through to the settings-hint toggle.
     */
    val type: Int
    /**
     * Always a Serializable: a Ref.ObjectRef in type 0 and the settings branch, and the ArrayList
     * of current numbers in type 1.
     */
    val ref0: Serializable
    /**
     * ref1 through ref5 and refD carry no type of their own; onClick casts each one, and a value
     * of the wrong kind throws ClassCastException only when the view is clicked.
     */
    val ref1: Any?
    val ref2: Any?
    val ref3: Any?
    val ref4: Any?
    val ref5: Any?
    val refD: Any?

    // type=2: 设置提示
    constructor(binding: AiCallSettingBaseBinding, recycleViewHeight: Ref.IntRef,
                dialogScrollViewHeight: Ref.IntRef, settingHintDialog: Ref.ObjectRef<Dialog?>,
                activity: AppCompatActivityHost, adapter: CallTranscriptAdapter, callInfo: CallInfo) {
        // The settings-hint constructor fixes type to 2 so that onClick takes the else branch.
        type = 2
        ref1 = binding
        ref2 = recycleViewHeight
        ref3 = dialogScrollViewHeight
        // The dialog holder goes into ref0, not ref1, because the else branch reads the holder
        // from ref0 and the binding from ref1.
        ref0 = settingHintDialog
        ref4 = activity
        ref5 = adapter
        refD = callInfo
    }

    // type=0: 购买回调；type=1: 拨打回调
    constructor(ref0: Serializable, ref1: Any?, ref2: Any?, ref3: Any?, ref4: Any?, ref5: Any?,
                dialog: DialogHost, type: Int) {
        // type is stored unchecked, so the caller alone decides which branch the untyped slots are
        // read by.
        this.type = type
        this.ref0 = ref0
        this.ref1 = ref1
        this.ref2 = ref2
        this.ref3 = ref3
        this.ref4 = ref4
        this.ref5 = ref5
        // refD is read as a PaddedDialog in type 0 and as a SheetDialog in type 1, so the
        // DialogHost passed in must be the matching subclass.
        this.refD = dialog
    }

    override fun onClick(it: View) {
        when (type) {
            0 -> {
                // Type 0 slots: ref0 is the selected-product holder, ref2 the current subscription
                // id, ref3 the API service, ref4 the activity, ref5 the result callback and refD
                // the dialog; ref1 is unused.
                val selectedProduct = ref0 as Ref.ObjectRef<*>
                val currentSubscribeId = ref2 as String
                val commonService = ref3 as ApiService
                val activity = ref4 as BaseActivity
                @Suppress("UNCHECKED_CAST")
                val callback = ref5 as (Any?) -> Any?
                val dialog = refD as PaddedDialog
                // With no product selected the click does nothing; a non-null element that is not
                // a ProductDetail throws instead.
                val product = selectedProduct.element as ProductDetail? ?: return

                // Starts a SUBS purchase with an order whose id, remark and payload are all empty
                // strings. The result is routed through PurchaseResultCallback, which receives the
                // product, activity, callback, service and dialog.
                PlayBillingClient.purchaseProduct(currentSubscribeId, commonService, activity, ProductType.SUBS, product.productId,
                    CreateOrderParams().apply { orderId = ""; remark = ""; payload = "" },
                    ResultCallback(PurchaseResultCallback(product, activity, callback, commonService, dialog)),
                    MultiServiceCallbacks(0)
                )
            }
            1 -> {
                // Type 1 slots: numbers, user, activity, call info, binding, an optional credit
                // balance and the sheet dialog.
                val currentNumbers = ref0 as ArrayList<*>
                val userInfo = ref1 as UserInfo
                val activity = ref2 as AppCompatActivityHost
                val autoReplyCallInfo = ref3 as CallInfo
                val binding = ref4 as AiCallSettingBaseBinding
                val creditNum = ref5 as Double?
                val dialogRef = refD as SheetDialog

                // The last clause already requires no effective subscription, so this reduces to
                // "no local number and no effective subscription". For example, a non-empty number
                // list with an empty local number and no subscription still opens the subscribe
                // page.
                if ((currentNumbers.isEmpty() || !userInfo.hasEffectiveSubscribe()) &&
                    userInfo.getLocalNumber().isEmpty() && !userInfo.hasEffectiveSubscribe()
                ) {
                    // The ISubModule service is loaded and handed to the subscribe page together
                    // with the activity and the label "ChooseNumberDialog".
                    DialogFlags.showSubscribePage(
                        CommonUtilsKt.loadServiceChecked(
                            ISubModule::class.java,
                            "load(ISubModule::class.java)",
                            "load(ISubModule::class.java).first()"
                        ), activity, "ChooseNumberDialog"
                    )
                    // This return leaves onClick itself, so the call_start_alert_btn event at the
                    // end is not tracked.
                    return
                }

                // When live transcription is on and either language is empty, the missing
                // languages are filled in and the click ends without calling. The user has to tap
                // again.
                if (autoReplyCallInfo.getLiveTranscribe() &&
                    (autoReplyCallInfo.getRemoteLang().isEmpty() || autoReplyCallInfo.getLocalLang().isEmpty())
                ) {
                    // 实时转写缺少语言时，异步补全设置面板中的语言
                    val settingView = binding.settingView
                    // This checks the setting view's own callInfo, which may be a different object
                    // from autoReplyCallInfo. A null callInfo skips the load.
                    val remoteLang = settingView.callInfo?.getRemoteLang()
                    if (remoteLang != null && remoteLang.isEmpty()) {
                        // The load needs an activity found from the view's context to give it a
                        // coroutine scope; with none, nothing is loaded.
                        val host = ViewUtilsKt.findActivity(settingView.context)
                        if (host != null) {
                            ScopeUtils.scopeOf(host).launch { settingView.loadRemoteLanguage() }
                        }
                    }
                    val localLang = settingView.callInfo?.getLocalLang()
                    if (localLang != null && localLang.isEmpty()) {
                        val host = ViewUtilsKt.findActivity(settingView.context)
                        if (host != null) {
                            ScopeUtils.scopeOf(host).launch { settingView.loadLocalLanguage() }
                        }
                    }
                    // The loads are launched and not awaited, so this returns before any language
                    // arrives; the final alert event is skipped here too.
                    return
                }

                // reportCallInit is called directly on most exits below, or handed to a dialog's
                // handler instead. The in-progress and same-number exits skip it.
                val reportCallInit = UiActionLambda(dialogRef, 10)
                // Each return@callFlow leaves only this block, so the alert event after it is
                // tracked whether a call started or a dialog was shown.
                run callFlow@{
                    // A real call attempted while another is in progress ends silently, without
                    // reportCallInit; test calls skip this check.
                    if (!autoReplyCallInfo.getTest() && CallFlowUtils.isCallInProgress(activity)) return@callFlow
                    // Compares the joined remote area code and number with the plain concatenation
                    // of the local area code and number; equality means the user is calling their
                    // own number.
                    if (CommonUtilsKt.joinPhoneNumber(autoReplyCallInfo.getAreaCode(), autoReplyCallInfo.getRemoteNumber())
                        == (autoReplyCallInfo.getLocalAreaCode() + autoReplyCallInfo.getLocalNumber())
                    ) {
                        DialogHelper.showHint(
                            activity,
                            DialogInfo(content = ViewUtilsKt.getStringRes(R.string.call_same_number_hint), buttonRight = ViewUtilsKt.getStringRes(R.string.i_got_it)),
                            null, 20
                        )
                        return@callFlow
                    }

                    // The application's user model is used below for the verify flag and the
                    // balance checks, separately from the userInfo cast from ref1.
                    val userInfoModel =
                        BaseApplication.getInstance().getUser()

                    // With no local number, the number chooser opens through INumberModule, which
                    // is cast to NumberModuleImpl; a different implementation would throw.
                    if (autoReplyCallInfo.getLocalNumber().isEmpty()) {
                        (CommonUtilsKt.loadService(
                            INumberModule::class.java,
                            "load(INumberModule::class.java)"
                        ) as NumberModuleImpl)
                            .chooseNumber(activity)
                        LogTags.chars
                        Logger2.log(
                            "ChoseNumberDialog==>localNumber.isEmpty",
                        )
                        // isVerifyNumber compares the empty local number with the account's
                        // number, so it is true only when the account has no local number either.
                        EventRouter.instance.trackSimpleEvent(
                            "call_before_no_subscribe",
                            mapOf(
                                "isVerifyNumber" to
                                    (autoReplyCallInfo.getLocalNumber() == userInfoModel.getLocalNumber())
                            )
                        )
                        reportCallInit.invoke()
                        return@callFlow
                    }

                    // The record id is cleared on every path from here on, including the paths
                    // that only show a dialog.
                    autoReplyCallInfo.setRecordId(null)

                    // Test calls go straight to the calling screen and skip the balance and
                    // language checks.
                    if (autoReplyCallInfo.getTest()) {
                        CallingActivity.nTestCall(activity, autoReplyCallInfo)
                        reportCallInit.invoke()
                        return@callFlow
                    }

                    // With a positive balance, call time is checked only if credit_switch is off,
                    // the user has an effective subscription, or getApPls() is non-empty.
                    // Otherwise the flow falls through to the speech check.
                    if (creditNum != null && creditNum > 0.0) {
                        // The preference defaults to false, so a missing credit_switch key makes
                        // this first clause true.
                        if (!(ConfigStoreKt.getPreference(
                                ConfigStoreKt.getDataStore2(
                                    BaseApplication.getInstance()
                                ), "credit_switch", false
                            ) as Boolean) ||
                            BaseApplication.getInstance().getUser()
                                .hasEffectiveSubscribe() ||
                            BaseApplication.getInstance().getUser().getApPls().size > 0
                        ) {
                            // Under 1.0 of call time shows the insufficient-balance dialog; from
                            // 1.0 up to 5.0 shows the continue variant. For example, 3.0 gives the
                            // continue dialog, and 5.0 or more passes on to the speech check.
                            when {
                                autoReplyCallInfo.getCanCallTime() < 1.0 -> {
                                    CallFlowUtils.showInsufficientBalanceDialog(
                                        activity, autoReplyCallInfo, creditNum
                                    )
                                    reportCallInit.invoke()
                                    LogTags.chars
                                    Logger2.log(
                                        "ChoseNumberDialog==>creditNum none",
                                    )
                                    return@callFlow
                                }
                                1.0 <= autoReplyCallInfo.getCanCallTime() && autoReplyCallInfo.getCanCallTime() < 5.0 -> {
                                    CallFlowUtils.showInsufficientBalanceWithContinue(
                                        activity, autoReplyCallInfo, creditNum
                                    )
                                    reportCallInit.invoke()
                                    return@callFlow
                                }
                            }
                        }
                    } else if (userInfoModel.getApPls().isNotEmpty() && !userInfoModel.getCurrentNumberExpired()) {
                        // Reached with a null or non-positive balance when getApPls() is non-empty
                        // and the current number has not expired. reportCallInit is passed into
                        // the dialog's handler rather than called here.
                        DialogHelper.showConfirm(
                            activity,
                            DialogInfo(
                                title = activity.getString(R.string.insufficient_balance),
                                content = activity.getString(R.string.insufficient_balance_hint),
                                buttonRight = activity.getString(R.string.add_credit_now),
                                buttonLeft = activity.getString(R.string.cancel)
                            ),
                            null,
                            ActionDispatcher(
                                activity, 2, PreferencesFileProvider(0, reportCallInit)
                            ),
                            12
                        )
                        return@callFlow
                    } else if (creditNum != null) {
                        // A non-null balance of zero or less, with no usable getApPls() entry,
                        // shows the insufficient-balance dialog. A null balance in that case falls
                        // through to the speech check.
                        CallFlowUtils.showInsufficientBalanceDialog(
                            activity, autoReplyCallInfo, creditNum
                        )
                        reportCallInit.invoke()
                        return@callFlow
                    }

                    // Speech translation between identical languages is stopped with a dialog that
                    // cannot be cancelled; its handler receives reportCallInit.
                    if (autoReplyCallInfo.isOPenSpeechTranslation() &&
                        autoReplyCallInfo.getLocalLang() == autoReplyCallInfo.getRemoteLang()
                    ) {
                        DialogHelper.showChoice(
                            activity,
                            DialogInfo(
                                content = activity.getString(R.string.call_speech_hint),
                                buttonRight = activity.getString(R.string.go_to_switch_language),
                                cancelText = activity.getString(R.string.cancel),
                                cancelable = false
                            ),
                            null,
                            SpeechCallbackHandler(
                                0, autoReplyCallInfo, activity, reportCallInit
                            )
                        )
                        return@callFlow
                    }

                    // Only this path reaches the call start. It records the start, reports init,
                    // and tracks the languages and whether speech translation is on or off.
                    CallFlowUtils.trackCallStart(activity, autoReplyCallInfo)
                    reportCallInit.invoke()
                    EventRouter.instance.trackSimpleEvent(
                        "call_now_btn",
                        mapOf(
                            "source" to EventRouter.state,
                            "language1" to autoReplyCallInfo.getLocalLanguage(),
                            "language2" to autoReplyCallInfo.getRemoteLanguage(),
                            "call_speech_to_text_trans_lan" to autoReplyCallInfo.getTransLanguage(),
                            "call_speech_to_speech_trans" to
                                if (!autoReplyCallInfo.isOPenSpeechTranslation()) "off" else "on"
                        )
                    )
                }
                // Tracked after every path through callFlow, but not after the two early returns
                // from onClick above.
                EventRouter.instance.trackSimpleEvent("call_start_alert_btn", null)
            }
            else -> {
                // Settings branch: the binding is in ref1, the two height holders in ref2 and
                // ref3, the hint dialog holder in ref0, the activity in ref4, the adapter in ref5
                // and the call info in refD.
                val fullscreenContainer = ref1 as AiCallSettingBaseBinding
                val containerRef = ref2 as Ref.IntRef
                val heightRef = ref3 as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val listenerHolder = ref0 as Ref.ObjectRef<Dialog?>
                val activity = ref4 as AppCompatActivityHost
                val listener = ref5 as CallTranscriptAdapter
                val callInfo = refD as CallInfo

                val viewToHide = fullscreenContainer.iconImage
                // Flipping the icon's selected state makes selected mean "panel open" and
                // unselected mean "panel closed".
                viewToHide.setSelected(!viewToHide.isSelected())

                if (fullscreenContainer.iconImage.isSelected) {
                    val optionsContainer = fullscreenContainer.optionsContainer
                    // Both heights are measured before the hint opens and written into the shared
                    // refs, where the listener's creator can read them.
                    containerRef.element = optionsContainer.height
                    heightRef.element = fullscreenContainer.scrollView.height
                    // The dialog returned by setClickListeners is kept so that the next click,
                    // which deselects the icon, can dismiss it.
                    listenerHolder.element = CallFlowUtils.setClickListeners(
                        fullscreenContainer.root, activity, listener,
                        CallButtonClickListenerRef(fullscreenContainer, callInfo, 0)
                    )
                    // post queues ResetSelectionAction to run after the current UI work instead of
                    // immediately.
                    optionsContainer.post(
                        ResetSelectionAction(
                            null, fullscreenContainer, true, 0
                        )
                    )
                } else {
                    // With no dialog opened yet, the safe call skips the dismiss. The holder is
                    // not cleared, so it keeps the last dialog.
                    listenerHolder.element?.dismiss()
                }
            }
        }
    }
}
