/*
 * Sends one observed value to the audio translation screen, with the constructor's type code
 * deciding how the value is read and which views, adapter prompts or dialogs react. invoke
 * switches on type: codes 0, 1 and any code outside 0–7 go to invokeBooleanVal, 2 and 3 go to
 * invokeTransLanModel, and 4 to 7 are handled inline. Every handler works directly on the
 * activity's binding, adapter, speaking flags and view model.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.AudioTransActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.model.TransLanModel
import android.content.res.Configuration
import app.core.ConnectionState
import app.core.ZalvoNiaDialogs
import app.util.LanguageHelper
import ble.ConnectionState as BleConnectionState
import ble.ConnectStatus
import com.aiphone.secondphonenumber.R
import java.lang.ref.WeakReference
import java.util.Locale
import app.util.scrollToBottom

class AudioTransObserver(
    val activity: AudioTransActivity,
    val type: Int
) : (Any?) -> Unit {

    /**
     * Each cast lets null through as null, but it throws ClassCastException when the value is a
     * non-null object of another type. So a type code paired with the wrong kind of value fails at
     * the first read.
     */
    private val Any?.asBoolean: Boolean? get() = this as Boolean?
    private val Any?.asLong: Long? get() = this as Long?
    private val Any?.asInt: Int? get() = this as Int?
    private val Any?.asConnectionState: ConnectionState? get() = this as ConnectionState?
    private val Any?.asTransLanModel: TransLanModel? get() = this as TransLanModel?
    private val Any?.asConnectStatus: ConnectStatus? get() = this as ConnectStatus?

    override fun invoke(value: Any?) {
        when (type) {
            0 -> invokeBooleanVal(value)
            1 -> invokeBooleanVal(value)
            2 -> invokeTransLanModel(value)
            3 -> invokeTransLanModel(value)
            4 -> {
                // The !! throws on a null value. Only a value of zero or below resets the arrow
                // icon and disables the button; a positive value leaves it unchanged.
                if (value.asLong!! <= 0) {
                    activity.mBinding.imgArrow.setImageResource(R.drawable.icon_local_voice_input_normal)
                    activity.mBinding.imgArrow.isEnabled = false
                }
            }
            5 -> {
                val state = value.asConnectionState
                when {
                    // States are compared by identity. Any other state, or null, changes nothing.
                    state === ConnectionState.DIS_CONNECTED -> {
                        activity.mBinding.imgArrow.isEnabled = false
                        activity.mViewModel.showLoading.postValue(true)
                        activity.mViewModel.toastTextDn.postValue("CONNECTING")
                    }
                    state === ConnectionState.CONNECTED -> {
                        activity.mBinding.imgArrow.isEnabled = true
                        activity.mViewModel.showLoading.postValue(false)
                        activity.mViewModel.toastTextDn.postValue("CONNECTED")
                    }
                    // On END the engine is destroyed and both speaking flags are cleared before
                    // the error dialog appears. The cast throws if the view model is of another
                    // class.
                    state === ConnectionState.END -> {
                        activity.mBinding.imgArrow.setImageResource(R.drawable.icon_local_voice_input_normal)
                        activity.mViewModel.rtcEngine?.destroy()
                        activity.mViewModel.syncMessages()
                        activity.isRemoteSpeaking = false
                        activity.isLocalSpeaking = false
                        val viewModel =
                            activity.mViewModel as ZalvoNiaActivityViewModel
                        val ctx = activity
                        ZalvoNiaDialogs.showServerErrorDialog(ctx, viewModel)
                    }
                }
            }
            6 -> {
                val ctx = activity
                val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
                // A null value throws here, because the nullable result is forced to a non-null
                // Int.
                val showType = value.asInt as Int
                val lastDialogModel = viewModel.queryBalance
                ZalvoNiaDialogs.showTimeOverDialog(ctx, lastDialogModel, showType)
            }
            7 -> {
                val state = value.asConnectStatus as ConnectStatus
                if (state.connectStatus !== BleConnectionState.CONNECTED) {
                    activity.showBluetoothDisconnectDialog()
                    return
                }
            }
            else -> invokeBooleanVal(value)
        }
    }

    private fun invokeBooleanVal(value: Any?) {
        when (type) {
            0, 1 -> {
                // Any non-null Boolean, true or false, triggers the reset: the pending count goes
                // to 0, every row is rebound and the list scrolls to its end. Null is ignored.
                if (value.asBoolean != null) {
                    activity.mViewModel.pendingCount = 0
                    activity.adapter.notifyDataSetChanged()
                    val binding = activity.mBinding
                    val listView =
                        binding.listView
                    listView.scrollToBottom()
                }
            }
            else -> {
                // This branch is reached by type codes outside 0–7. Only false shows the dialog;
                // true and null do nothing.
                if (value.asBoolean == false) {
                    activity.showBluetoothDisconnectDialog()
                }
            }
        }
    }

    private fun invokeTransLanModel(value: Any?) {
        when (type) {
            2 -> {
                val model = value.asTransLanModel as TransLanModel
                activity.mBinding.tvTitle.setText(model.localName)
                val content = model.name
                // The copy keeps the activity's own resource configuration unchanged. The derived
                // context resolves strings in the selected language, and the view model holds it
                // only through a weak reference.
                val config = Configuration(activity.resources.configuration)
                val bean = LanguageHelper.getLanguageFromAsrTag(content)
                config.setLocale(Locale(bean.language, bean.countryCode))
                activity.context = activity.createConfigurationContext(config)
                (activity.mViewModel as ZalvoNiaActivityViewModel).contextRef = WeakReference<android.content.Context>(activity.context)
                // While local speech runs, the listening prompt is redrawn in the new language.
                // During remote speech the prompt is left as it is. Otherwise the start prompt is
                // shown.
                when {
                    activity.isLocalSpeaking -> {
                        activity.adapter.showVoiceListen(activity.context)
                        return
                    }
                    activity.isRemoteSpeaking -> { return }
                    else -> activity.adapter.showVoiceStart(activity.context)
                }
            }
            else -> {
                // Type 3 only updates the subtitle. Unlike type 2, it builds no language context
                // and leaves the prompt untouched.
                val model = value.asTransLanModel as TransLanModel
                activity.mBinding.tvSubtitle.setText(model.localName)
            }
        }
    }
}
