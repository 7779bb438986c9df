package notification

import android.view.View
import app.ui.binding2.SettingsBinding
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

/**
 * The second option of the assistant header (AssistantHeaderDelegate): runs the adapter's add
 * action, only while the fourth option shows the "set" label.
 * Un-merged from app.subscribe.ClickDispatcher (kind 15, bindAction on SettingsBinding); target and
 * payload as it passed them (the payload is the AssistantAdapter, whose onAddClick is the add action).
 */
class AssistantAddClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = target as SettingsBinding
        val adapter = payload as AssistantAdapter
        // The add action runs only while the fourth option shows the "set" string, so it depends
        // on that label's current text.
        if (binding.fourthOptionBar.tvRightContent.text == R.string.set.getStringRes()) {
            adapter.onAddClick.invoke()
        }
    }
}
