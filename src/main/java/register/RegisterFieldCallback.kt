/*
 * Routes one kind of event to RegisterFragment, with the kind fixed at construction and p1 cast to
 * the type that kind expects. Kinds 0 to 3 and 5 act and return in the first when: number
 * validation, next-button state, area code display and closing the loading dialog. Kinds 4, 6 and
 * 7 fall through to the second when for a toast, verify-code errors and a button refresh. Any
 * other kind treats p1 as a page index and prepares the fragment for that page. View updates for
 * kinds 1 to 3 are posted to the view's queue rather than done inline.
 */
package register

import android.view.View
import app.analytics.EventRouter
import app.util.PhoneNumberUtils2
import app.util.showKeyboard
import app.util.showToast
import com.aiphone.secondphonenumber.R
import phone.PhoneFormat

class RegisterFieldCallback( private val fragment: RegisterFragment, private val kind: Int): Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
    when(kind) {
        0 -> {
            val t2 = p1 as String
            // The typed text is normalized before the check, and the current phoneNumber value, or
            // an empty string when it is null, is passed alongside it; the result sets numberValid
            // either way.
            if (PhoneNumberUtils2.isValidNumber(
                    PhoneFormat.normalize(t2),
                    fragment.viewModel.phoneNumber.value ?: ""
                )
            ) {
                fragment.viewModel.numberValid.setValue(true)
            } else {
                fragment.viewModel.numberValid.setValue(false)
            }

            return
        }
        1 -> {
            // A null value counts as invalid and disables the button.
            val valid = p1 as Boolean?
            fragment.mBinding.nextButton.post {
                fragment.mBinding.nextButton.isEnabled = valid == true
            }
            return
        }
        2 -> {
            val t2 = p1 as String?
            fragment.mBinding.phoneEditText.post {
                // A null code throws inside the posted runnable, not at this point.
                fragment.mBinding.phoneEditText.setAreaIconByShortCC(t2!!)
            }
            return
        }
        3 -> {
            val t2 = p1 as String?
            fragment.mBinding.phoneEditText.post {
                fragment.mBinding.phoneEditText.setPhoneCode(t2!!, true)
            }
            return
        }
        4 -> {

        }
        5 -> {
            val dialog = fragment.loadingDialog
            // Only a dialog that exists and is showing is dismissed, so repeated events do
            // nothing.
            if (dialog != null && dialog.isShowing) {
                fragment.dismissLoading()
            }
            return
        }
        6 -> {

        }
        7 -> {

        }
      else -> {
            // Only the fragment whose position argument equals the offset index reacts, and a
            // missing argument reads as 0, so such a fragment handles step 0. For example, index 1
            // with pageOffset 1 is step 2, the verification code step.
            val position = (p1 as Int) + fragment.viewModel.pageOffset
            val arguments = fragment.arguments
            if (arguments != null && arguments.getInt("position") == position) {
                fragment.mBinding.titleText.setText(fragment.viewModel.pageTitles[position])
                val listener = fragment.editorActionListener
                // Each step focuses its own input and gives it the shared editor action listener;
                // steps other than 0, 1 and 2 only get their title.
                when (position) {
                    0 -> {
                        fragment.mBinding.codeEditText.post {
                            fragment.mBinding.codeEditText.requestFocus()
                        }
                        fragment.mBinding.codeEditText.binding?.inputText?.setOnEditorActionListener(listener)
                    }
                    1 -> {
                        fragment.mBinding.phoneEditText.post {
                            fragment.mBinding.phoneEditText.requestFocus()
                        }
                        fragment.mBinding.phoneEditText.binding?.inputText?.setOnEditorActionListener(listener)
                    }
                    2 -> {
                        // The two guide events are tracked each time step 2 is shown while a
                        // number still has to be bound.
                        if (fragment.viewModel.needBindNumber) {
                            EventRouter.instance.trackSimpleEvent("guide_n_verify_show", null)
                            EventRouter.instance.trackSimpleEvent("guide_n_set_link_btn_res", mapOf("res" to 1))
                        }
                        val editText = fragment.mBinding.verifyCodeView.editText
                        editText.requestFocus()
                        editText.showKeyboard()
                        fragment.mBinding.verifyCodeView.mEtInput.setOnEditorActionListener(listener)
                    }
                }
            }
            return
      }
    }
    when(kind) {
        4 -> {
            val t2 = p1 as String?
            t2.let {
                // The message is toasted only when it is non-empty and the phone field is hidden.
                if (t2 != null && t2.length != 0) {
                    if (fragment.mBinding.phoneEditText.visibility == View.GONE) {
                        fragment.requireActivity().showToast(t2)
                    }
                }
            }
            return
        }
        6 -> {
            val t2 = p1 as String?

            t2.let {
                // A non-empty message turns the code view red and shows the message below it; null
                // or empty only hides the text and does not reset the color.
                if (t2 != null && t2.length != 0) {
                    fragment.mBinding.verifyCodeView.setErrorColor(fragment.requireContext().getColor(R.color.red))
                    fragment.mBinding.errorText.visibility = View.VISIBLE
                    fragment.mBinding.errorText.setText(t2)
                } else {
                    fragment.mBinding.errorText.visibility = View.GONE
                }
            }
            return
        }
        7 -> {
            // The String cast only checks p1's type; its value is unused before the button state
            // is refreshed.
            val t2 = p1 as String?
            fragment.viewModel.updateButtonState()
            return
        }
        else -> {
            val t2 = p1 as String?
            fragment.viewModel.updateButtonState()
            return
        }
    }
    }
}
