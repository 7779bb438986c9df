package ai.braw.setting.ui.account

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch

/**
 * The rename screen's save button (title bar right action; kind 8 of the shrinker-merged
 * ai.braw.event.network.CallbackDispatcher, with its kind 9 as the rename-done step). The name is
 * trimmed before the length check; a blank name does nothing and shows no message.
 */
class RenameSaveAction(private val activity: RenameActivity) : () -> Any? {
    override fun invoke(): Any? {
        val name = activity.mBinding.nameEditText.text.toString().trim()
        if (name.length > 20) {
            Toast.makeText(activity, activity.getString(R.string.the_input_name_is_too_long), Toast.LENGTH_SHORT)
                .show()
        } else {
            val viewModel = activity.viewModel
            if (!TextUtils.isEmpty(name)) {
                viewModel.viewModelScope.launch {
                    viewModel.rename(name) { viewModel.renameSuccess.value = true }
                }
            }
        }
        return Unit
    }
}
