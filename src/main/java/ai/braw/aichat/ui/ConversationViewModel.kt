package ai.braw.aichat.ui

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import app.remote.AiPhoneApi

/**
 * View model of the conversation layout (layout_conversation_fragment, app.ui.binding2.TranslationBinding
 * reads it to show the language row when CalsaTo is open to the user). app.di.ViewModelSwitchingProvider
 * builds it with the chat API; it loads nothing itself.
 */
class ConversationViewModel(val aiChatService: AiPhoneApi) : BaseViewModel() {

    override fun loadData(bundle: Bundle?) {
    }
}
