package aicall.callbacks

import ai.braw.common.model.PhoneNums
import ai.braw.common.model.UserInfo
import ai.braw.common.widget.DialogInfo
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import app.binding.AiCallSettingBaseBinding
import app.binding.ListDialogBaseBinding
import app.callflow.NativeClientBridge
import app.dialog.DialogCallback
import app.dialog.PaddedDialog
import com.aiphone.secondphonenumber.R

/**
 * The call-start dialogs of CallFlowUtils (CallDetails.kt) name their listeners as plain
 * interfaces (OnHintActionListener: confirm only; OnBaseActionListener: cancel and confirm). This
 * wraps them into the app's app.dialog.DialogHelper, whose dialogs take a DialogCallback.
 */
object CallDialogHelper {

    interface OnHintActionListener {
        fun onConfirm()
    }

    interface OnBaseActionListener {
        fun onCancel()
        fun onConfirm()
    }

    fun showHintDialogWithoutView(activity: Activity, dialogInfo: DialogInfo, listener: OnHintActionListener? = null) {
        app.dialog.DialogHelper.showHintDialogWithoutView(activity, dialogInfo, listener?.let {
            object : DialogCallback() {
                override fun onResult(data: Int) {}
                override fun onConfirm() {
                    it.onConfirm()
                }
            }
        })
    }

    fun showDialogWithView(activity: Activity, dialogInfo: DialogInfo, innerView: View? = null, listener: OnBaseActionListener): PaddedDialog =
        app.dialog.DialogHelper.showDialogWithView(activity, dialogInfo, innerView, object : DialogCallback() {
            override fun onResult(data: Int) {
                listener.onConfirm()
            }
            override fun onCancel() {
                listener.onCancel()
            }
            override fun onConfirm() {
                listener.onConfirm()
            }
        })
}

/** The switch list of the call settings dialog that shows while live transcription is off (R.id.aiInfo). */
val AiCallSettingBaseBinding.listContainer: LinearLayout
    get() = optionsContainer

/** The user's numbers, as the call-start checks list them. */
val UserInfo.numberList2: ArrayList<PhoneNums>
    get() = numberList

/** The empty-list text of the call setting hint dialog (R.id.emptyTv in dialog_call_setting_hint). */
val ListDialogBaseBinding.emptyTv: View
    get() = root.findViewById(R.id.emptyTv)

/** Restarts the edge connection (connect() reports a network change once it is up). */
fun NativeClientBridge.reconnect() = connect()

/** The free minutes of the rate (CallRateInfo.getFreeMinute()). */
val ai.braw.common.model.CallRateInfo.freeMinute: Double
    get() = getFreeMinute()

/** The billed per-minute rate (CallRateInfo.getMinute()). */
val ai.braw.common.model.CallRateInfo.minute: Double
    get() = getMinute()

/** The call-id list of the call settings dialog (R.id.callIdLayout). */
val AiCallSettingBaseBinding.callIdLayout: LinearLayout
    get() = switchContainer

/** The dialog's scrolling content (R.id.clCallId), whose height the call-id list is fitted to. */
val AiCallSettingBaseBinding.contentLayout: androidx.core.widget.NestedScrollView
    get() = scrollView
