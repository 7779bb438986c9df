package app.aicall.ui

import android.text.Editable
import android.text.TextWatcher
import com.aiphone.secondphonenumber.R
import conversation.CallAiFragment

/**
 * The call's text input watcher (kind 0 of the shrinker-merged SearchTextWatcher, moved here; the
 * constructor keeps its (target, kind, extra) shape). When the field turns non-empty while no open
 * entry is in [histories] (an entry without "endTime"), a new entry {startTime: now, duration: the
 * view model's selected index} is appended. Then the send icon is selected exactly while the field
 * has text, with its background chosen from that state.
 */
class CallInputTextWatcher(
    private val fragment: CallAiFragment,
    private val kind: Int,
    private val histories: ArrayList<MutableMap<String, Any>>?,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val binding = fragment.binding
        // statusIcon is still unselected only when the field was empty before this edit, so this
        // runs on the empty-to-non-empty transition, not on every keystroke.
        if (!binding.statusIcon.isSelected && editable != null && editable.length > 0) {
            val open = histories?.filter { it["endTime"] == null }
            if (histories != null && (histories.isEmpty() || open.isNullOrEmpty())) {
                val duration = fragment.viewModel?.selectedIndex?.value
                @Suppress("UNCHECKED_CAST")
                histories.add(mutableMapOf("startTime" to System.currentTimeMillis(), "duration" to duration) as MutableMap<String, Any>)
            }
        }
        binding.statusIcon.isSelected = editable != null && editable.length > 0
        val view = binding.statusIcon
        view.setBackgroundResource(if (view.isSelected) R.drawable.btn_send_u else R.drawable.keypad_close)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
