/*
 * Builds and shows the app's dialogs from DataBinding layouts wrapped in PaddedDialog, and holds
 * LiveData and flags that screens observe about them. Most show methods inflate a layout and add
 * any custom views. They then wrap the root in a PaddedDialog, attach a callback object, bind a
 * DialogInfo, and show and return the dialog. The confirm-style entry points all lead to
 * showHintDialog, and showDialogWithView leads to showCommonDialog, which supports several
 * DialogInfo steps with page dots. showTTDialog gates on a stored preference, remote config and
 * the app locale, then records a preference and an analytics event.
 */
package app.dialog

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.DialogInfo
import android.app.Activity
import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.aicall.ui.ActionDialogListener
import app.analytics.EventRouter
import app.binding2.BaseDialogBinding
import app.binding2.ConfirmDialogBaseBinding
import app.binding2.DialogBaseBinding
import app.binding2.DialogInfoBinding
import app.binding2.DialogBaseBinding2
import app.launch.ActionSupplier
import app.util.LanguageHelper
import app.util.getDataStore
import app.util.getPreference
import app.util.intDpToPx
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Ref
import unnamed.DialogDismissHandler

object DialogHelper {
    /**
     * Sent as the type of the TT_page_show event in showTTDialog.
     */
    var ttAction: String = ""
    /**
     * Reset to false each time showTTDialog gets past its preference check.
     */
    @JvmField
    val ttOpenedData = androidx.lifecycle.MutableLiveData(false)
    @JvmField
    val ttLoadingData = androidx.lifecycle.MutableLiveData(false)
    @JvmField
    var ttShown: Boolean = false

    /** Whether the mini TT dialog is showing; MainActivity observes it. */
    @JvmField
    val dialogVisible = androidx.lifecycle.MutableLiveData<Boolean>()

    /** Dialog events that MainActivity observes. */
    @JvmField
    val dialogEvent = androidx.lifecycle.MutableLiveData<Any?>()

    /** Where the TT dialog was opened from, for its analytics source. */
    @JvmField
    var dialogSource: String = ""

    /** The dialog currently shown over the calling screen; CallingActivity observes it. */
    @JvmField
    val currentDialogLive = androidx.lifecycle.MutableLiveData<android.app.Dialog?>()

    /** Hint dialog with confirm and cancel; [onConfirm] runs when the user confirms. */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, dialogInfo: DialogInfo, onConfirm: () -> Unit): PaddedDialog =
        showHintDialog(activity, dialogInfo, null, object : DialogCallback() {
            // The hint dialog's confirm button reports through onResult; its cancel and close
            // buttons through onConfirm.
            override fun onResult(data: Int) {
                onConfirm.invoke()
            }

            override fun onConfirm() {}
        })

    /** The same confirm dialog, under the name the chat screen uses. */
    @JvmStatic
    fun showTipDialog(activity: Activity, dialogInfo: DialogInfo, onConfirm: () -> Unit): PaddedDialog =
        showConfirmDialog(activity, dialogInfo, onConfirm)

    /** The same confirm dialog, under the name the face translation screen uses. */
    @JvmStatic
    fun showDialogView(activity: Activity, dialogInfo: DialogInfo, confirmListener: () -> Unit): PaddedDialog =
        showConfirmDialog(activity, dialogInfo, confirmListener)

    /** The same confirm dialog, under the name the settings screen uses. */
    @JvmStatic
    fun showTwoButtonDialog(activity: Activity, dialogInfo: DialogInfo, onConfirm: () -> Unit): PaddedDialog =
        showConfirmDialog(activity, dialogInfo, onConfirm)

    /**
     * Shows the first entry of dialogInfoList, and DialogStepper, which shares the index, dialog
     * and binding, moves through the rest. The list must be non-empty, since first() and [0] throw
     * otherwise. titleView goes into the icon frame and bottomView into the close frame, when the
     * layout has them.
     */
    @JvmStatic
    fun showCommonDialog(
        activity: Activity,
        dialogInfoList: ArrayList<DialogInfo>,
        titleView: View?,
        bottomView: View?,
        presenter: DialogCallback?,
    ): PaddedDialog {
        // Starts at 0. It is shared with DialogStepper, so both see the same current step.
        val index = Ref.IntRef()
        val inflater = LayoutInflater.from(activity)
        val binding = DataBindingUtil.inflate<DialogBaseBinding2>(inflater, R.layout.common_dialog, null, false)
        titleView?.let {
            binding.iconFrame?.addView(it)
        }
        bottomView?.let {
            binding.closeFrame?.addView(it)
        }
        binding.hintCheckView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.hintView?.apply {
            // Only the first step's hintCenter is checked. When it is false, the hint is
            // start-aligned; otherwise the layout's gravity stays.
            if (!dialogInfoList.first().hintCenter) {
                gravity = Gravity.START
            }
        }

        val dialog = PaddedDialog(activity, binding.root)

        val stepper = DialogStepper(presenter, index, dialogInfoList, dialog, activity, binding)

        // Connects the stepper to the layout before the first step is bound.
        binding.setViewModel(stepper)
        // Page indicator only when there is more than one step
        if (dialogInfoList.size > 1) addPageDots(activity, binding, dialogInfoList, index.element)
        binding.setDialogInfo(dialogInfoList[index.element])

        // Dismissal on outside touch follows the first step's setting only.
        dialog.setCanceledOnTouchOutside(dialogInfoList[index.element].dismissClickOutside)

        // Links in the hint respond only with LinkMovementMethod. It is set when the first hint is
        // a SpannableString holding at least one ClickableSpan.
        dialogInfoList[index.element].hint?.let { hint ->
            if (hint is SpannableString) {
                val spans = hint.getSpans(0, hint.length, ClickableSpan::class.java)
                if (spans.isNotEmpty()) {
                    binding.hintView?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        dialog.show()
        return dialog
    }

    /**
     * A single-step showCommonDialog, with innerView as the bottom view and no title view.
     */
    @JvmStatic
    fun showDialogWithView(activity: Activity, dialogInfo: DialogInfo, innerView: View? = null, presenter: DialogCallback?): PaddedDialog {
        return showCommonDialog(activity, arrayListOf(dialogInfo), null, innerView, presenter)
    }

    /**
     * Picks the layout and binding type by type. DialogButtonHandler gets the same index, list,
     * dialog and holder, so it can bind later steps into the same binding.
     */
    @JvmStatic
    fun showCongratulationOrReplacementDialog(
        activity: BaseActivity, dialogInfoList: ArrayList<DialogInfo>,
        presenter: DialogCallback,
        type: String,
    ) {
        val index = Ref.IntRef()
        if (type == "CONGRATULATION_SELECTNUM") {
            val holder = Ref.ObjectRef<Any?>()
            // The binding is inflated before the dialog because PaddedDialog wraps its root view.
            holder.element = DataBindingUtil.inflate<DialogInfoBinding>(LayoutInflater.from(activity), R.layout.congratulation_dialog, null, false)
            val dialog = PaddedDialog(activity, (holder.element as DialogInfoBinding).root)
            (holder.element as DialogInfoBinding).eventHandler = DialogButtonHandler(presenter, index, dialogInfoList, dialog, holder, mode = 0)
            (holder.element as DialogInfoBinding).dialogInfo = dialogInfoList[index.element]
            dialog.show()
        } else if (type == "NOT_ENOUGH_REPLACEMENT") {
            val holder = Ref.ObjectRef<Any?>()
            holder.element = DataBindingUtil.inflate<ConfirmDialogBaseBinding>(LayoutInflater.from(activity), R.layout.not_enough_replacement_dialog, null, false)
            val dialog = PaddedDialog(activity, (holder.element as ConfirmDialogBaseBinding).root)
            (holder.element as ConfirmDialogBaseBinding).setPresenter(
                DialogButtonHandler(presenter, index, dialogInfoList, dialog, holder, mode = 1))
            (holder.element as ConfirmDialogBaseBinding).setDialogInfo(dialogInfoList[index.element])
            dialog.show()
        } else {
            // Any other dialog type is not supported
            null!!
        }
    }

    /**
     * A null presenter is replaced by one that ignores both callbacks, so DialogDismissCallback
     * always gets a non-null target.
     */
    @JvmStatic
    fun showOneButtonDialog(activity: Activity, dialogInfo: DialogInfo, customView: View?, presenter: DialogCallback?): PaddedDialog {
        val binding = DataBindingUtil.inflate<DialogBaseBinding>(LayoutInflater.from(activity), R.layout.common_one_btn, null, false)
        customView?.let {
            binding.customContainer.addView(it)
        }
        val dialog = PaddedDialog(activity, binding.root)

        binding.setPresenter(DialogDismissCallback(dialog, presenter ?: object : DialogCallback() {
            override fun onResult(data: Int) {}

            override fun onConfirm() {}
        }, 0))
        binding.setDialogInfo(dialogInfo)
        dialog.show()
        return dialog
    }

    /** The one-button dialog with a plain callback for its button. */
    @JvmStatic
    fun showOneButtonDialog(activity: Activity, dialogInfo: DialogInfo, customView: View?, onConfirm: () -> Unit): PaddedDialog =
        showOneButtonDialog(activity, dialogInfo, customView, object : DialogCallback() {
            // The one-button dialog's button reports through onResult.
            override fun onResult(data: Int) {
                onConfirm.invoke()
            }

            override fun onConfirm() {}
        })

    /**
     * innerView goes into the content frame, and the confirm text is coloured with R.color.main. A
     * null presenter is passed to DialogDismissCallback as it is.
     */
    @JvmStatic
    fun showHintDialog(activity: Activity, dialogInfo: DialogInfo, innerView: View?, presenter: DialogCallback?): PaddedDialog {
        val binding = DataBindingUtil.inflate<BaseDialogBinding>(LayoutInflater.from(activity), R.layout.common_hint_dialog, null, false)
        innerView?.let {
            binding.contentFrame.addView(it)
        }
        binding.confirmView.setTextColor(activity.getColor(R.color.main))
        val dialog = PaddedDialog(activity, binding.root)

        binding.presenter = DialogDismissCallback(dialog, presenter, 1)
        binding.dialogInfo = dialogInfo
        dialog.show()
        return dialog
    }

    @JvmStatic
    @JvmOverloads
    fun showHintDialogWithCallback(activity: Activity, dialogInfo: DialogInfo, presenter: DialogCallback?, note: Boolean = true): PaddedDialog {
        val binding = DataBindingUtil.inflate<BaseDialogBinding>(LayoutInflater.from(activity), R.layout.common_hint_dialog, null, false)
        val dialog = PaddedDialog(activity, binding.root)

        binding.presenter = DialogDismissFlagCallback(note, dialog, presenter ?: object : DialogCallback() {
            override fun onResult(data: Int) {}

            override fun onConfirm() {}
        })
        binding.dialogInfo = dialogInfo
        dialog.show()
        return dialog
    }

    /**
     * Returns nothing, unlike showHintDialog, and defaults to no presenter.
     */
    @JvmStatic
    fun showHintDialogWithoutView(activity: Activity, dialogInfo: DialogInfo, presenter: DialogCallback? = null) {
        showHintDialog(activity, dialogInfo, null, presenter)
    }

    /**
     * Rebuilds the indicator row with one dot per step: the dot at index is 12 by 6 dp with the
     * selected background, and the others are 6 by 6 dp. Example with 3 steps and index 1: plain,
     * selected, plain.
     */
    @JvmStatic
    fun addPageDots(activity: Activity, binding: DialogBaseBinding2, dialogInfoList: List<DialogInfo>, index: Int) {
        val params = LinearLayout.LayoutParams(activity.intDpToPx(6), activity.intDpToPx(6))
        val currentParams = LinearLayout.LayoutParams(activity.intDpToPx(12), activity.intDpToPx(6))
        binding.indicatorLayout?.apply {
            visibility = View.VISIBLE
            // Clearing first stops repeated calls from adding a second row of dots.
            removeAllViews()
            repeat(dialogInfoList.size) {
                val dot = View(activity).apply {
                    // params is a single object shared by every plain dot and gets 2 dp side
                    // margins. currentParams gets no margins.
                    params.apply {
                        leftMargin = activity.intDpToPx(2)
                        rightMargin = activity.intDpToPx(2)
                    }
                    if (it == index) {
                        layoutParams = currentParams
                        setBackgroundResource(R.drawable.bg_dot_select)
                    } else {
                        layoutParams = params
                        setBackgroundResource(R.drawable.bg_dot)
                    }
                }
                addView(dot)
            }
        }
    }

    /**
     * Returns without showing when the openTTend preference is true, when the config is missing or
     * not enabled, or when no profile id exists for the locale. A null title, content or btnText
     * falls back to a default string.
     */
    @JvmOverloads
    @JvmStatic
    fun showTTDialog(
        activity: Activity,
        @StringRes title: Int? = null,
        @StringRes content: Int? = null,
        @StringRes btnText: Int? = null,
        afterShow: (() -> Any)? = null,
    ) {

        if (getPreference(getDataStore(activity), "openTTend", false)) return
        ttOpenedData.value = false

        val dialogConfig = BaseApplication.getInstance().appConfig.ttDialogConfig ?: return

        if (dialogConfig.enable != 1) return
        // Example: en_US becomes en, zh_CN stays whole, and a locale without an underscore is kept
        // as it is.
        var lang = LanguageHelper.getAppLocale(activity).toString()
        // "zh_CN" is looked up as a whole, other locales by their language part only
        if (lang != "zh_CN") {
            if (lang.contains("_")){
                lang = lang.split("_").toTypedArray().get(0)
            }
        }

        // Falls back to the entry under the empty key when the language has none.
        val langProfileId = dialogConfig.langProfileId?.get(lang) ?: dialogConfig.langProfileId?.get("")
        // A null or empty id stops here, before any dialog is built.
        if (langProfileId.isNullOrEmpty()) return

        val dialog = DialogHelper.showDialogWithView(
            activity,
            DialogInfo(
                title = activity.getString(title ?: R.string.tt_dialog_free_call),
                icon = R.drawable.icon_tt_dialog,
                isShowClose = true,
                hint = activity.getString(content ?: R.string.tt_dialog_hint),
                confirmText = activity.getString(btnText ?: R.string.tt_dialog_btn)
            ),
            presenter = ActionDialogListener(activity, 6)
        )

        // Set after showDialogWithView has already shown the dialog, so it takes effect for the
        // later dismissal.
        dialog.setOnDismissListener(DialogDismissHandler(dialogConfig, 4))
        // Any non-zero miniDialogEnable stores showMiniTTDialog as true.
        if (dialogConfig.miniDialogEnable != 0) {
            activity.getDataStore().putPreference("showMiniTTDialog", true)
        }

        dialog.show()
        // Logged only once every gate has passed; afterShow runs after that.
        EventRouter.instance.trackSimpleEvent("TT_page_show", mapOf("type" to ttAction))
        afterShow?.invoke()
    }

    /**
     * Shows the TT dialog with its default texts, and callback runs after it is shown.
     */
    @JvmStatic
    fun showTTDialogDefault(activity: Activity, uploadAction: Boolean = false, callback: ActionSupplier? = null) {
        showTTDialog(activity, null, null, null, callback)
    }
}
