package listener

import ai.braw.setting.ui.account.RenameActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Text watcher of an edit field, told apart by [kind] as its callers construct it. Kind 17: the
 * rename screen's name field, whose clear button shows only while the field holds text.
 */
class NoteTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (kind == 17) {
            val activity = target as RenameActivity
            activity.mBinding.deleteButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
