/*
 * Saves a number's nickname. The save path shows the dialog from activity.lazyInit and launches
 * saveNumberName on the activity's lifecycle scope, passing a new instance with action 1 as the
 * completion callback. That callback dismisses the dialog, posts a SetNumberNickNameEvent, returns
 * the entered name as RESULT_NUM with result code 10, and finishes the activity.
 */
package app.number.settings

import ai.braw.common.model.SetNumberNickNameEvent
import ai.braw.number.setting.NumSettingNumNameActivity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import app.util.PhoneNumberUtils2
import kotlinx.coroutines.launch

// action 0 creates the loading dialog, 1 publishes the new name and closes, anything else starts saving
class NumNameActionLambda(
  private val activity: NumSettingNumNameActivity,
  private val action: Int,
) : () -> Any {
  /**
   * Action 0 yields the dialog and other actions yield Unit from runAction, so the return type is
   * Any.
   */
  override fun invoke(): Any =
    when (action) {
      0 -> LoadingDialog(activity)
      else -> runAction()
    }

  private fun runAction() {
    when (action) {
      1 -> {
        val dialog = activity.lazyInit.value
        dialog.dismiss()
        // A null phone number becomes an empty string before only its digits are kept.
        val number = activity.phoneNumber ?: ""
        jq.e_2.b().e(
          SetNumberNickNameEvent(
            activity.editNumberName.inputText,
            PhoneNumberUtils2.digitsOnly(number)
          )
        )
        val resultIntent = Intent()
        resultIntent.putExtra("RESULT_NUM", activity.editNumberName.inputText)
        activity.setResult(10, resultIntent)
        activity.finish()
      }
      else -> {
        val progressDialog = activity.lazyInit.value
        progressDialog.show()
        activity.lifecycleScope.launch(lp.m0_2.c) {
          activity.saveNumberName(
            NumNameActionLambda(
              activity,
              action = 1
            )
          )
        }
      }
    }
  }
}
