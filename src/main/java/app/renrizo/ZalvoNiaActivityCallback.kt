/*
 * Sends one observed value to the translator screen, and the constructor index decides how the
 * value is read and what it changes. Indexes 0 to 4 handle Bluetooth connection status, earphone
 * mode changes, a seconds countdown and an error type. Indexes 5 to 10 pass a Boolean to
 * handleBoolean, and 11 and 12 pass a language to updateLanguage. Any other index reads the value
 * as a session connection state. Every branch casts the activity's mViewModel and mBinding to the
 * translator types, and each branch casts data to its own type, so a value of the wrong type makes
 * the call throw.
 */
package app.renrizo

import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.model.TransLanModel
import ai.braw.common.widget.TopFadingEdgeRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.core.ZalvoNiaDialogs
import app.core.ConnectionState as SessionState
import app.ui.binding2.TranslatorBinding
import ble.BleDeviceHelper
import ble.ConnectStatus
import ble.ConnectionState
import ble.TranslateModeChangeData
import app.util.scrollToBottom
import java.lang.ref.WeakReference

/**
 * Each instance keeps one index for its whole life. handleBoolean and updateLanguage test the same
 * index again, so they only see the indexes routed to them from invoke.
 */
class ZalvoNiaActivityCallback(
    private val activity: ZalvoNiaActivity,
    private val index: Int
) : (Any?) -> Unit {

    override operator fun invoke(data: Any?) {
        when (index) {
            0 -> {
                // The non-null cast throws on a null value. Any status other than CONNECTED opens
                // the disconnect dialog.
                val isConnected = (data as ConnectStatus).connectStatus
                if (isConnected != ConnectionState.CONNECTED) {
                    activity.showBluetoothDisconnectDialog()
                }
            }

            1 -> {
                // Index 1 passes a nullable Boolean. handleBoolean shows the dialog only for an
                // explicit false, so null is ignored.
                handleBoolean(data as Boolean?)
            }

            2 -> {
                // Null mode data is ignored. An earphoneModel of 1 counts as left and 2 as right;
                // any other value clicks nothing in the headphones-to-headphones case.
                val modeChangeData = data as TranslateModeChangeData?
                if (modeChangeData != null) {
                    val earphoneModel = modeChangeData.earphoneModel
                    val isEarphoneModeLeft = (earphoneModel == 1)
                    val isEarphoneModeRight = earphoneModel == 2
                    // The shared scanResultData is cleared on every non-null mode change, whatever
                    // the translation type.
                    BleDeviceHelper.scanResultData.setValue(null)
                    val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
                    val binding = activity.mBinding as TranslatorBinding
                    // Phone-to-headphones always clicks the local input, whichever side was
                    // reported. In headphones-to-headphones, earphoneModel 1 clicks remote and 2
                    // clicks local.
                    if (viewModel.transType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES) {
                        binding.localInput.performClick()
                    } else if (viewModel.transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES) {
                        if (isEarphoneModeLeft) {
                            binding.remoteInput.performClick()
                        } else if (isEarphoneModeRight) {
                            binding.localInput.performClick()
                        }
                    }
                }
            }

            3 -> {
                val seconds = data as Long
                // A zero or negative count disables both inputs and resets the session and
                // languages. For example, 0 triggers the reset and 1 does nothing.
                if (seconds <= 0L) {
                    val binding = activity.mBinding as TranslatorBinding
                    binding.remoteInput.setEnabled(false)
                    binding.localInput.setEnabled(false)
                    activity.resetSession()
                    activity.resetLanguages()
                }
            }

            4 -> {
                val errorType = data as Int
                val faceQueryBalance =
                    (activity.mViewModel as ZalvoNiaActivityViewModel).queryBalance
                // Passes the view model's queryBalance and the raw Int error type on to the
                // time-over dialog.
                ZalvoNiaDialogs.showTimeOverDialog(activity, faceQueryBalance, errorType)
            }

            5, 6, 7, 8, 9, 10 -> {
                // Indexes 5 to 10 use the same entry point as index 1, and handleBoolean's own
                // when picks the action.
                handleBoolean(data as Boolean?)
            }

            11, 12 -> {
                // The non-null cast means a null language throws before updateLanguage runs.
                updateLanguage(data as TransLanModel)
            }

            else -> {
                // Null, and any state other than DIS_CONNECTED, CONNECTED and END, falls through
                // with no effect.
                val connectionState = data as SessionState?
                if (connectionState == SessionState.DIS_CONNECTED) {
                    // While disconnected, both inputs are disabled and loading is shown. The
                    // CONNECTED branch reverses exactly these changes.
                    val binding = activity.mBinding as TranslatorBinding
                    binding.remoteInput.setEnabled(false)
                    binding.localInput.setEnabled(false)
                    activity.mViewModel.showLoading.postValue(true)
                    activity.mViewModel.toastTextDn.postValue("CONNECTING")
                } else if (connectionState == SessionState.CONNECTED) {
                    val binding = activity.mBinding as TranslatorBinding
                    binding.remoteInput.setEnabled(true)
                    binding.localInput.setEnabled(true)
                    activity.mViewModel.showLoading.postValue(false)
                    activity.mViewModel.toastTextDn.postValue("CONNECTED")
                }
                else if (connectionState == SessionState.END) {
                    val engine =
                        (activity.mViewModel as ZalvoNiaActivityViewModel).rtcEngine
                    // A null rtcEngine skips destroy only; the rest of the END teardown still
                    // runs.
                    if (engine != null) {
                        engine.destroy()
                    }

                    activity.mViewModel.syncMessages()
                    // updateLanguage reads these flags. Clearing them before the resets means a
                    // later language update adds an item instead of replacing one.
                    activity.isRemoteSpeaking = false
                    activity.isLocalSpeaking = false
                    activity.resetSession()
                    activity.resetLanguages()
                    ZalvoNiaDialogs.showServerErrorDialog(
                        activity, activity.mViewModel
                    )
                }
            }
        }
    }

    /**
     * Reads the Boolean by the same index. Index 1 acts only on false. Indexes 5 and 6 need a
     * non-null value and act on true. Indexes 7 and 8 act on true and ignore null. Index 9 and
     * every other index act on any non-null value.
     */
    private fun handleBoolean(isRecording: Boolean?) {
        when (index) {
            1 -> {
                if (isRecording == false) {
                    activity.showBluetoothDisconnectDialog()
                }
            }

            5 -> {
                val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
                val binding = activity.mBinding as TranslatorBinding
                // The !! makes a null value throw here. Only the phone-to-headphones and
                // headphones-to-headphones types react.
                if (isRecording!! && (viewModel.transType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES || viewModel.transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES
                            )) {
                    // The local speaking flag is cleared before the click. Both inputs are then
                    // dimmed to half alpha and disabled until index 7 or 8 restores them.
                    viewModel.isLocalSpeaking.setValue(false)
                    binding.localInput.performClick()
                    binding.localInput.alpha = 0.5f
                    binding.localInput.isEnabled = false
                    binding.remoteInput.alpha = 0.5f
                    binding.remoteInput.isEnabled = false
                }
            }

            6 -> {
                val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
                val binding = activity.mBinding as TranslatorBinding
                if (isRecording!! && (viewModel.transType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES || viewModel.transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES
                            )) {
                    // Mirrors index 5 for the remote side: the remote flag is cleared and the
                    // remote input clicked before both are dimmed.
                    viewModel.isRemoteSpeaking.setValue(false)
                    binding.remoteInput.performClick()
                    binding.remoteInput.alpha = 0.5f
                    binding.remoteInput.isEnabled = false
                    binding.localInput.alpha = 0.5f
                    binding.localInput.isEnabled = false
                }
            }

            7 -> {
                val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
                val binding = activity.mBinding as TranslatorBinding
                if (isRecording == true && (viewModel.transType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES || viewModel.transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES
                            )) {
                    // Restores full alpha and enables both inputs, undoing the dimming from index
                    // 5 or 6. Indexes 7 and 8 differ only in the order the two views are set.
                    binding.remoteInput.alpha = 1f
                    binding.remoteInput.isEnabled = true
                    binding.localInput.alpha = 1f
                    binding.localInput.isEnabled = true
                }
            }

            8 -> {
                val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
                val binding = activity.mBinding as TranslatorBinding
                if (isRecording == true && (viewModel.transType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES || viewModel.transType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES
                            )) {
                    binding.localInput.alpha = 1f
                    binding.localInput.isEnabled = true
                    binding.remoteInput.alpha = 1f
                    binding.remoteInput.isEnabled = true
                }
            }

            9 -> {
                if (isRecording != null) {
                    val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
                    val binding = activity.mBinding as TranslatorBinding
                    // Only the fact that the value is non-null matters here; its value is not
                    // read. pendingCount is reset, the whole local list is redrawn, and the list
                    // scrolls to its last item.
                    viewModel.pendingCount = 0
                    activity.localAdapter().notifyDataSetChanged()
                    val recyclerView: TopFadingEdgeRecyclerView = binding.localRecycle
                    recyclerView.scrollToBottom()
                }
            }

            else -> {
                if (isRecording != null) {
                    val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
                    val binding = activity.mBinding as TranslatorBinding
                    // Does the same as index 9 for the remote list, for index 10 and any other
                    // index that reaches this branch.
                    viewModel.pendingCount = 0
                    activity.remoteAdapter().notifyDataSetChanged()
                    val recyclerView: RecyclerView = binding.remoteRecycle
                    recyclerView.scrollToBottom()
                }
            }
        }
    }

    /**
     * Index 11 updates the bottom label and the local item; any other index updates the top label
     * and the remote item. Both show language.localName and build the item from language.name.
     */
    private fun updateLanguage(language: TransLanModel) {
        val binding = activity.mBinding as TranslatorBinding
        when (index) {
            11 -> {
                val textView = binding.bottomLangName
                val text = language.localName
                textView.text = text
                activity.localLang =
                    ZalvoNiaActivity.Companion.createLanguageItem(activity, language.name)
                (activity.mViewModel as ZalvoNiaActivityViewModel).localLangRef =
                    WeakReference(activity.localLang)
                // The local item is replaced while local speech is active, added only when neither
                // side is speaking, and left alone while only the remote side speaks.
                if (activity.isLocalSpeaking) {
                    activity.localAdapter().replaceItem(activity.localLang)
                } else {
                    if (!activity.isRemoteSpeaking) {
                        activity.localAdapter().addItem(activity.localLang)
                    }
                }
            }

            else -> {
                val textView = binding.topLangName
                val text = language.localName
                textView.text = text
                activity.remoteLang =
                    ZalvoNiaActivity.Companion.createLanguageItem(activity, language.name)
                // While local speech is active the remote list is left alone, even if the remote
                // side is also speaking. Otherwise the item is replaced during remote speech or
                // added when idle.
                if (!activity.isLocalSpeaking) {
                    if (activity.isRemoteSpeaking) {
                        activity.remoteAdapter().replaceItem(activity.remoteLang)
                    } else {
                        activity.remoteAdapter().addItem(activity.remoteLang)
                    }
                }
            }
        }
    }
}
