/*
 * Keeps the improve icon and the reply bar items in one selection state, and enables the improve
 * icon only while input exists. selectItem marks either the improve icon or the bar items whose id
 * matches as selected, clears the rest, and refreshes mAdapter. onInputChanged sets the improve
 * icon's enabled state and image from the input flag and the view model's loading state. binding,
 * viewModel and mAdapter are lateinit, so they must be assigned before either method runs.
 */
package ai.braw.libchatinput.aireply.toolbar

import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.common.model.AiReplyBarBean
import android.widget.ImageView
import androidx.lifecycle.g
import callback.AIFunctionsCallback
import com.aiphone.secondphonenumber.R
import app.logging2.Logger2
import replybar.ReplyBarAdapter
import app.ui.binding2.RootBinding

class AiReplyToolbarView : g {

    lateinit var binding: RootBinding
    lateinit var viewModel: AiReplyViewModel
    var listener: AIFunctionsCallback? = null
    var barItems: ArrayList<AiReplyBarBean> = ArrayList()
    lateinit var mAdapter: ReplyBarAdapter

    fun selectItem(id: String) {
        // "Improve" is not looked up in barItems: choosing it deselects every bar item.
        if (id == "Improve") {
            (binding.improveIcon as ImageView).isSelected = true
            (binding.improveIcon as ImageView).setImageResource(R.drawable.icon_improve_selected)
            barItems.forEach { item -> item.isSelect = false }
        } else {
            (binding.improveIcon as ImageView).isSelected = false
            // Swaps the selected drawable back for the enabled or disabled one, unless lastContent
            // is "Improve".
            onInputChanged(viewModel.hasInputContent.value ?: false)
            // Every item with a matching id is selected, so duplicate ids each end up selected; an
            // unknown id leaves all items cleared.
            barItems.forEach { item ->
                if (item.id == id) {
                    item.isSelect = true
                } else {
                    item.isSelect = false
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    fun onInputChanged(it: Boolean) {
        Logger2.debug("AIChattagAIReplyToolbarView", "updateInputContent isUserHasInputContent:$it")
        // While lastContent is "Improve", the icon's state and image are left as they are.
        if ("Improve" != viewModel.lastContent) {
            // A null isLoading counts as not loading, so input true with isLoading null enables
            // the icon.
            if (it && viewModel.isLoading.value != true) {
                (binding.improveIcon as ImageView).isEnabled = true
                (binding.improveIcon as ImageView).isClickable = true
                (binding.improveIcon as ImageView).setImageResource(R.drawable.icon_improve_enable)
            } else {
                (binding.improveIcon as ImageView).isEnabled = false
                (binding.improveIcon as ImageView).isClickable = false
                (binding.improveIcon as ImageView).setImageResource(R.drawable.icon_improve_unenable)
            }
        }
    }
}
