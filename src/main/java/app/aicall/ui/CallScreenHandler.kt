/*
 * Holds the call screen's callbacks as lambdas that act on the CallActivity's view binding and its
 * callViewModel. Keypad and toggle events change views or the dialed text in ringText, while user
 * info, country code, number, switch and refresh events reload data through loadData.
 * onRemoteNumber shows the number and, unless auto-dialing, looks up a contact name on the IO
 * dispatcher and posts it back to the history list on the UI thread. onKeyClick clears isAutoDial,
 * which is the flag that lets onRemoteNumber do that lookup.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallActivity
import ai.braw.common.model.UserInfo
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.aiphone.secondphonenumber.R
import coroutine.Coroutines
import app.callbacks2.KeypadResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.LogW

/**
 * 通话主界面各种操作回调
 */
class CallScreenHandler(private val activity: CallActivity) {

    /**
     * True hides the keypad and uses the recent button background; false shows the keypad and uses
     * the call background.
     */
    val onRadioGroupSwitch: (Boolean) -> Unit = {
        if (it) {
            activity.mBinding.keypadList.visibility = View.GONE
        } else {
            activity.mBinding.keypadList.visibility = View.VISIBLE
        }
        activity.mBinding.callButton.setBackgroundResource(if (it) R.drawable.bg_btn_recent else R.drawable.bg_btn_call)
    }

    val onVoiceChangeSelected: (Int) -> Unit = { activity.mBinding.voiceChange.setEffectName(it) }

    val showError: (String) -> Unit = { activity.mBinding.numberInput.setErrText(it) }

    val setConnecting: (Boolean) -> Unit = {
        if (!it) {
            activity.mBinding.connectingLayout.visibility = View.GONE
        } else {
            activity.mBinding.connectingLayout.visibility = View.VISIBLE
            // Shows the connecting string with ".." appended.
            activity.mBinding.connectingText.text = activity.getString(R.string.connecting) + ".."
        }
    }

    val onKeyPress = { resId: Int ->
        if (resId == R.drawable.key_delete) {
            // Clears the whole ring text, unlike the "del" symbol in onKeyClick, which drops only
            // the last character.
            activity.callViewModel.ringText.value = ""
        }
        if (resId == R.drawable.key_1) {
            activity.callViewModel.ringText.value = activity.callViewModel.ringText.value + "#"
        }
        Unit
    }

    val onKeyClick = { keyResId: Int ->
        if (KeypadResources.keyDrawableToSymbol(keyResId) == "recent") {
            activity.finish()
        } else {
            // Typing by hand ends auto-dial, so later onRemoteNumber calls may run the contact
            // lookup.
            activity.callViewModel.isAutoDial = false
            when (val symbol = KeypadResources.keyDrawableToSymbol(keyResId)) {
                "del" -> {
                    val currentText = activity.callViewModel.ringText.value
                    // Removes one character, so "12" becomes "1"; empty text stays empty, and null
                    // becomes "".
                    activity.callViewModel.ringText.value =
                        currentText?.let { if (it.isNotEmpty()) it.substring(0, it.length - 1) else it } ?: ""
                }
                else -> activity.callViewModel.ringText.value += symbol
            }
        }
        Unit
    }

    val onUserInfoChanged: (UserInfo) -> Unit = { info ->
        if (info.localNumber.isNotEmpty()) {
            // Only a non-empty localNumber replaces aiNumbers; loadData still runs either way.
            activity.callViewModel.aiNumbers = arrayOf(info.localNumber)
        }
        val phNum = info.currentNumberInfo?.phNum
        if (!phNum.isNullOrEmpty()) {
            // Clearing first leaves the list with exactly one entry, the current number.
            activity.callViewModel.phoneNumbers.clear()
            activity.callViewModel.phoneNumbers.add(info.currentNumberInfo!!.phNum!!)
        }
        activity.callViewModel.loadData()
    }

    val onPhoneNumSelected: (String) -> Unit = {
        activity.callViewModel.loadData(null)
    }

    val onCountryCodeSelected: (String) -> Unit = {
        activity.mBinding.numberInput.applyCountryCode(it, true)
        activity.callViewModel.loadData()
    }

    val onSwcStateChange: (String) -> Unit = {
        activity.callViewModel.loadData(null)
    }

    val onRefresh: (String) -> Unit = {
        activity.callViewModel.loadData(null)
    }

    val onRemoteNumber: (String) -> Unit = {
        activity.mBinding.numberInput.setText(it)
        if (it.isEmpty()) {
            // An empty number resets the status, empties the history list and ends loading.
            activity.callViewModel.statusText.value = ""
            activity.callViewModel.historyAdapter.submitList(ArrayList())
            activity.callViewModel.isLoading.value = false
        } else {
            LogW("CallActivity", "remoteNumber=$it")
            val formattedNum = Coroutines.normalizeNumber(it)
            // The lookup is skipped for "0", for an empty normalized number and while
            // auto-dialing.
            if (formattedNum != "0" && formattedNum.isNotEmpty() && !activity.callViewModel.isAutoDial) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val name = mobileContactDataSource.getContactName(
                        DEFAULT_COUNTRY_CODE,
                        formattedNum
                    )
                    if (name.isNotEmpty()) {
                        // The adapter is touched only on the UI thread; an empty name changes
                        // nothing.
                        activity.runOnUiThread {
                            activity.callViewModel.historyAdapter.updateSingle(DialHistory(phNum = formattedNum, name = name))
                        }
                    }
                }
            }
        }
    }
}
