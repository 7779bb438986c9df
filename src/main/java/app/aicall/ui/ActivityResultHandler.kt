/*
 * Turns the results of activities started by CallActivity into updates on its callViewModel, using
 * the kind fixed at construction to pick the branch. Every branch does nothing unless the result
 * code is RESULT_OK and an Intent came back. A picked contact also starts AreaCodeCoroutine on the
 * IO dispatcher.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallActivity
import ai.braw.common.model.ContactItem
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.binding.CallDialBaseBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the results of the activities started from [CallActivity]:
 * 0 = contact picker, 1 = effect chooser, anything else = country code picker.
 */
class ActivityResultHandler(
    val activity: CallActivity,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activity = activity
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        val list =
                            it.getParcelableArrayListExtra<ContactItem>("selectContactList")
                                .orEmpty()
                        // A missing extra becomes an empty list through orEmpty, and only the
                        // first contact is read. A contact whose number is null or blank is
                        // skipped entirely, so no field is touched and autoDial keeps its value.
                        list.firstOrNull()?.let { contactItem ->
                            if (!contactItem.number.isNullOrBlank()) {
                                activity.callViewModel.statusText.i(contactItem.name)
                                activity.callViewModel.hintText.i(contactItem.avatarLocalPath)
                                activity.callViewModel.autoDial = true
                                val inputNumber = contactItem.number
                                // Falls back to "1" when the contact has no area code
                                val countryCode = Ref.ObjectRef<String?>()
                                countryCode.element =
                                    if (contactItem.areaCode.isNullOrBlank()) "1" else contactItem.areaCode
                                activity.callViewModel.numberInput.i(countryCode.element)
                                // The Ref holder is shared with AreaCodeCoroutine, so the
                                // coroutine sees the same element just passed to numberInput.
                                // launch returns at once, so ringText below gets the number
                                // without waiting for the coroutine.
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    AreaCodeCoroutine(activity, countryCode)()
                                }
                                activity.callViewModel.ringText.i(inputNumber)
                            }
                        }
                    }
                }
            }

            1 -> {
                val activity = activity
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        // A missing RESULT_CHOOSE_EFFECT extra falls back to position 0.
                        val name = it.getIntExtra("RESULT_CHOOSE_EFFECT", 0)
                        activity.callViewModel.selectedPosition.i(name)
                    }
                }
            }

            else -> {
                val activity = activity
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { intent ->
                        intent.getStringExtra("cc")?.let {
                            activity.callViewModel.numberInput.i(it)
                        }
                        // An avatar value of 0, whether sent or missing, leaves the area icon as
                        // it was. Any other value goes to setAreaIcon on the dial binding's
                        // numberInput.
                        intent.getIntExtra("avatar", 0)
                            .takeIf { it != 0 }
                            ?.let {
                                (activity.mBinding as CallDialBaseBinding).numberInput
                                    .setAreaIcon(it)
                            }
                        // Unlike cc above, which is skipped when null, shortCC is passed on even
                        // when it is absent.
                        activity.callViewModel.countryCode.i(intent.getStringExtra("shortCC"))
                    }
                }
            }
        }
    }
}
