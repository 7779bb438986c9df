/*
 * Routes clicks to one of many screen-specific actions, chosen by the integer kind given at
 * construction, and casts the stored context to the type that branch expects. Each branch reads
 * state from that screen or from the application's global user, then starts an activity, opens a
 * module found through ServiceLoader, shows a dialog, updates a view, or records an analytics
 * event. The cast happens only inside onClick, so the creator must pair each kind with a context
 * of the matching type; a mismatch throws ClassCastException at click time, not at construction.
 * Any kind without its own branch treats the context as a no-argument function and calls it.
 */
package app.number.choose

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.DialogInfo
import ai.braw.number.choose.NumChooseAreaCodeActivity
import ai.braw.number.choose.NumChooseListActivity
import ai.braw.number.choose.StartNumChooseActivity
import ai.braw.number.setting.NumSettingCallForwardingActivity
import ai.braw.number.setting.NumSettingChangeNumActivity
import ai.braw.number.setting.NumSettingSaveForwardNumActivity
import ai.braw.setting.ui.account.RenameActivity
import ai.braw.setting.ui.feedback.AIFeedbackActivity
import ai.braw.setting.ui.notification.NotificationSetActivity
import ai.braw.setting.ui.register.NumberIntroduceActivity
import ai.braw.setting.ui.register.ScenesSelectActivity
import ai.braw.setting.ui.set.AutoTransActivity
import ai.braw.setting.ui.set.SettingListActivity
import ai.braw.setting.ui.set.TransMinuActivity
import android.content.Intent
import android.text.Html
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.analytics.EventRouter.instance as TrackingEventSubmitter
import app.util.getStringRes
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import app.util.getConfigStore
import app.util.getConfigValue
import app.core.DialogDismissListener
import app.databinding2.AbstractCallerBinding
import app.dialog.DialogHelper
import app.info.IAppModule
import app.info.INumberModule
import app.info.ISetting
import app.info.ISubModule
import app.ui.actions.TaskDispatcher
import app.setting.handlers.TransLanAdapter
import analytics.upload.AutoReplyEditLauncher
import register.RegisterFragment
import register.FocusRunnable
import gh.c_2
import gh.j_2
import gh.r_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscribe.AICallSubCompleteActivity
import subscribe.AINumberSubCompleteActivity
import subscribe.AISubAndCreditCompleteActivity
import subscribe.GetCreditsActivity
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import kotlin.jvm.internal.Ref

/** Shared click handler for several screens; [kind] selects the action run on [context]. */
class ActionClickListener(val context: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                val activity = context as NumChooseListActivity
                TrackingEventSubmitter.trackSimpleEvent("num_list_change_btn", null)
                AutoReplyEditLauncher.startAreaCodeChoose(activity, activity.fromGuide)
            }
            1 -> {
                val activity = context as StartNumChooseActivity
                val fromStart = activity.isFromStart
                val oldNumber = activity.oldNumber
                Logger2.log(
                    "tagNumberChooseAreaCodeActivity",
                    "start changeNum: $fromStart  oldNumber:$oldNumber"
                )
                val intent = Intent(activity, NumChooseAreaCodeActivity::class.java)
                intent.putExtra("NumChooseAreaCodeActivity", fromStart)
                intent.putExtra("change_old_number", oldNumber)
                // The intent's extra key for the start flag is the target class's simple name, and
                // it must match what NumChooseAreaCodeActivity reads.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                // Finishing right after starting the chooser takes this screen off the back stack,
                // so Back from the chooser does not come back here.
                activity.finish()
            }
            3 -> {
                val activity = context as NumSettingChangeNumActivity
                val freeChance = activity.freeChance
                // A freeChance of zero shows the not-enough-replacements dialog with the credit
                // balance; any other value, including a negative one, goes straight to number
                // selection.
                if (freeChance == 0) {
                    val mList = mutableListOf<DialogInfo>()
                    // A Ref.DoubleRef lets the forEach lambda write the balance and lets the
                    // dialog callback share the same holder. If several credit entries have type
                    // 0, the last one wins; with none the value stays 0.0, and a null
                    // remainCredits also counts as 0.0.
                    val credit = Ref.DoubleRef()
                    BaseApplication.instance.user.apCrds.forEach {
                        if (it.type == 0) credit.element = it.remainCredits ?: 0.0
                    }
                    val title = activity.getString(R.string.not_enough) + activity.getString(R.string.replacements)
                    val subTitle = activity.getString(R.string._2_way_to_get_times_of_replacements)
                    val hint = activity.getString(R.string.not_enough_replacements_tips, activity.expireTime)
                    // Html.fromHtml followed by toString keeps only the visible text, so any
                    // markup in the resource is dropped before it goes into the dialog.
                    val hintExtra = Html.fromHtml(String.format(hint)).toString()
                    val memoText = activity.getString(R.string.numberSelectMemoText, activity.chargeAmount)
                    val confirmText = activity.getString(R.string.confirmText, activity.chargeAmount)
                    val yourBalance =
                        activity.getString(R.string.your_banlance).format(String.format("%.2f", credit.element))
                    val info = DialogInfo(
                        title, subTitle = subTitle, hint = yourBalance,
                        hintExtra = hintExtra, memoText = memoText,
                        confirmText = confirmText
                    )
                    mList.add(info)
                    // The callback gets the same credit holder and activity, so it works with the
                    // balance shown in the dialog.
                    DialogHelper.showCongratulationOrReplacementDialog(activity, mList, ChangeNumberBalanceDialogCallback(credit, activity), "NOT_ENOUGH_REPLACEMENT")
                } else {
                    // Reaching this branch requires changeNumber to be set; the !! throws
                    // NullPointerException if it is null.
                    val changeNumber = activity.changeNumber!!
                    AutoReplyEditLauncher.startNumChoose(activity, changeNumber)
                }
            }
            4 -> {
                val activity = context as NumSettingSaveForwardNumActivity
                // The save runs on the main thread and is tied to the activity's lifecycle, so
                // it is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.saveForwardNumber()
                }
            }
            5 -> {
                val fragment = context as AbstractCallerBinding
                fragment.searchEditText.setText(null)
            }
            //6---更改昵称----
            6 -> {
                val activity = context as RenameActivity
                activity.mBinding.nameEditText.setText("")
            }
            7 -> {
                val activity = context as AIFeedbackActivity
                // The flag is flipped first and the checkbox icon then follows the new value, so
                // the image always matches isAgreed after a click.
                activity.isAgreed = !activity.isAgreed
                if (activity.isAgreed) {
                    activity.mBinding.checkedIv.setImageResource(R.drawable.icon_checkbox_s_l)
                } else {
                    activity.mBinding.checkedIv.setImageResource(R.drawable.icon_checkbox_u)
                }
            }
            8 -> {
                val activity = context as NotificationSetActivity
                // Opens the system notification settings for this app's channel
                // "ai_default_channel", using the platform's action string and extra keys.
                val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", "ai_default_channel")
                activity.startActivity(intent)
            }
            9 -> {
                val activity = context as NumberIntroduceActivity
                // ServiceLoader.first() throws NoSuchElementException if no INumberModule provider
                // is registered; the same holds for every ServiceLoader lookup below.
                ServiceLoader.load(INumberModule::class.java).first().openAreaCodeChooser(activity)
            }
            10 -> {
                val fragment = context as RegisterFragment
                val vm = fragment.getVm()
                // The countdown is taken to start at 60, and a null value counts as 60, which
                // means zero seconds elapsed. Example: a value of 45 gives elapsed 15, and the
                // resend dialog appears only if 15 exceeds the configured time, the verify flag is
                // set and skipping is enabled (equal to 1).
                val number = vm.codeCountdown.value ?: 60
                val elapsed = 60 - number
                if (elapsed > vm.config.bingNumberVerificationCodeSetTime
                    && vm.isVerifyFlag && vm.config.bindNumberskipEnable == 1
                ) {
                    val phoneNumber =
                        PhoneNumberUtils2.removeAreaCode(vm.countryCode.value ?: "", vm.phoneNumber.value ?: "1")
                    val hint = fragment.getString(R.string.resend_code_hint, phoneNumber)
                    val hintExtra = Html.fromHtml(String.format(hint))
                    val info = DialogInfo(
                        getStringRes(R.string.resend_code_title),
                        subTitle = hintExtra,
                        confirmText = " ",
                        cancelText = getStringRes(R.string.verify_later)
                    )
                    // The returned binding is kept on the fragment so that the runnable and the
                    // dispatcher can reach the dialog's views later.
                    fragment.resendBinding = DialogHelper.showHintDialogWithCallback(
                        fragment.requireActivity(), info, TaskDispatcher(fragment, 10), 4
                    )
                    // Posting to the dialog's root view runs FocusRunnable on the UI thread after
                    // the dialog has been attached, not during this click.
                    fragment.resendBinding?.rootView?.post(FocusRunnable(fragment, 1))
                    TrackingEventSubmitter.trackSimpleEvent("guide_n_verify_not_rec_btn", null)
                } else if (!vm.isVerifyFlag) {
                    if (vm.codeCountdown.value == 0) {
                        vm.startCountdown()
                    }
                }
            }
            11 -> {
                val activity = context as ScenesSelectActivity
                // The config value decides the path: 5 and 7 both open phone binding from "Guide"
                // and differ only in the tracked type, 6 opens the number introduction, and any
                // other value, including the default 0, does nothing.
                when (getConfigValue(getConfigStore(BaseApplication.instance), "showclienttypt", 0)) {
                    5 -> {
                        TrackingEventSubmitter.trackSimpleEvent(
                            "guide_n_choice_btn",
                            mapOf("type" to "daily")
                        )
                        ServiceLoader.load(ISetting::class.java).first().openBindPhone(activity, "Guide")
                    }
                    7 -> {
                        TrackingEventSubmitter.trackSimpleEvent(
                            "guide_n_choice_btn",
                            mapOf("type" to "travel")
                        )
                        ServiceLoader.load(ISetting::class.java).first().openBindPhone(activity, "Guide")
                    }
                    6 -> {
                        TrackingEventSubmitter.trackSimpleEvent(
                            "guide_n_choice_btn",
                            mapOf("type" to "customer")
                        )
                        ServiceLoader.load(ISetting::class.java).first().openNumberIntroduce(activity)
                    }
                }
            }
            12 -> {
                val activity = context as AutoTransActivity
                val language = activity.viewModel.selectedLanguage
                AutoReplyEditLauncher.startSearchTrans(activity, language, activity.launcher, 0)
            }
            13 -> {
                val activity = context as SettingListActivity
                val minutes = BaseApplication.instance.user.numberList
                // A user with no numbers is sent to the number chooser; otherwise the message
                // signature screen opens with an empty argument.
                if (minutes.isEmpty()) {
                    ServiceLoader.load(INumberModule::class.java).first().openNumberChooserIfAllowed(activity)
                } else {
                    ServiceLoader.load(INumberModule::class.java).first().openMessageSignature(activity, "")
                }
            }
            14 -> {
                val adapter = context as TransLanAdapter
                // The callback is optional; when it is null the click has no effect.
                adapter.onItemClick?.invoke()
            }
            15 -> {
                val fragment = context as TransMinuActivity
                // Reads only the first plan; an empty apPls or a null apProdId throws here, before
                // any check.
                val language = BaseApplication.instance.user.apPls[0].apProdId!!
                // When both checks on the first plan pass, the user goes to the credits page; in
                // every other case a two-option add-minutes dialog is shown.
                if (jp.o_2.W0(language, "year", false) &&
                    jp.o_2.Z0(BaseApplication.instance.user.apPls[0].apTp, "3", false)
                ) {
                    ServiceLoader.load(ISubModule::class.java).first().toGetCreditsPage(fragment, "TransMinute")
                } else {
                    val info = DialogInfo().apply {
                        title = fragment.getString(R.string.str_add_minutes)
                        hint = fragment.getString(R.string.str_2_way_to_add_min)
                        confirmText = fragment.getString(R.string.str_upgrade_annual_plan)
                        confirmSubText = fragment.getString(R.string.str_purchase_min)
                        showClose = true
                    }
                    DialogHelper.showDialogWithView(
                        fragment, info, null, TaskDispatcher(fragment, 13), 12
                    ).setOnDismissListener(DialogDismissListener(1))
                }
            }
            16 -> {
                Navigation.b(context as NavDirections, it)
            }
            17 -> {
                val chatInputPresenter = context as c_2
                val editText = chatInputPresenter.i
                // If the field is null, nothing is cleared and q() is not called.
                if (editText != null) {
                    editText.text?.clear()
                    chatInputPresenter.q()
                }
            }
            18 -> {
                val alphaPaintHolder = context as j_2
                alphaPaintHolder.u()
            }
            19 -> {
                val holder = context as r_2
                // Without a target view the click is ignored.
                val view = holder.f ?: return
                // Swapping the transformation method can move the cursor, so the selection end is
                // saved first and restored after; a value of -1 means there is no selection and
                // skips the restore.
                val pos = view.selectionEnd
                // Switches between masked text and plain text based on the current method, so each
                // tap reverses the previous one.
                if (view.transformationMethod is PasswordTransformationMethod) {
                    view.transformationMethod = null
                } else {
                    view.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (pos >= 0) {
                    view.setSelection(pos)
                }
                holder.q()
            }
            20 -> {
                val activity = context as AICallSubCompleteActivity
                // Only an explicit false opens the main screen; any other value takes the else
                // branch, where registration opens if the user has no local number.
                if (BaseApplication.instance.isOpenMainActivity == false) {
                    ServiceLoader.load(IAppModule::class.java).first().openMain(activity)
                } else {
                    val user = BaseApplication.instance.user
                    if (user.localNumber.isEmpty()) {
                        ServiceLoader.load(ISetting::class.java).first().openRegister(activity)
                    }
                }
                // The activity is finished on every path, and the event is recorded after that.
                activity.finish()
                TrackingEventSubmitter.trackSimpleEvent("sub_call_succ_btn_set", null)
            }
            21 -> {
                val activity = context as AINumberSubCompleteActivity
                TrackingEventSubmitter.trackSimpleEvent("sub_num_succ_btn_set", null)
                if (BaseApplication.instance.isOpenMainActivity == false) {
                    ServiceLoader.load(IAppModule::class.java).first().openMain(activity)
                }
                activity.finish()
            }
            22 -> {
                val activity = context as AISubAndCreditCompleteActivity
                TrackingEventSubmitter.trackSimpleEvent("sub_num_succ_btn_set", null)
                if (BaseApplication.instance.isOpenMainActivity == false) {
                    // A number longer than three characters opens main tab 3, otherwise tab 0; for
                    // example "12345" gives tab 3 and "123" gives tab 0. Nothing opens if the main
                    // screen is already open.
                    if (activity.num.isNotEmpty() && activity.num.length > 3) {
                        ServiceLoader.load(IAppModule::class.java).first()
                            .openMainTab(activity.baseContext, 3)
                    } else {
                        ServiceLoader.load(IAppModule::class.java).first()
                            .openMainTab(activity.baseContext, 0)
                    }
                }
                activity.finish()
            }
            23 -> {
                val activity = context as GetCreditsActivity
                ServiceLoader.load(IAppModule::class.java).first().openBalance(activity)
            }
            else -> {
                // Fallback for any other kind: the context must be a no-argument function, or the
                // cast throws ClassCastException.
                val action = context as () -> Unit
                action()
            }
        }
    }
}
