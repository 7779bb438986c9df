package ai.braw.aichat.ui.chat

import ai.braw.aichat.ui.chatsetting.ChatSettingActivity
import android.content.Intent
import android.view.View
import java.util.ArrayList

/**
 * The chat screen's settings entry (the title): opens ChatSettingActivity for the loaded conversation
 * (kind 0 of the shrinker-merged app.chat.coroutines.ChatClickListener, moved here). With no conversation
 * loaded yet, the tap does nothing.
 */
class ChatSettingOpenListener(private val chatActivity: ChatActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = chatActivity.mViewModel
        val conversation = viewModel.conversation ?: return
        val intent = Intent(chatActivity, ChatSettingActivity::class.java)
        intent.putExtra("conversation_id", conversation.conId)
        // The contacts are copied into a new ArrayList because the extra takes an ArrayList.
        intent.putParcelableArrayListExtra("target_contact_list", ArrayList(viewModel.targetContacts))
        intent.putExtra("from_number", viewModel.fromPhoneNumber)
        chatActivity.startActivity(intent)
    }
}
