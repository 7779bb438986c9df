@file:JvmName("TagSearchLoad")

package app.ui.tags

import ai.braw.aichat.ui.createchat.CreateChatViewModel
import androidx.lifecycle.viewModelScope
import app.createchat.loadConversation
import kotlinx.coroutines.launch

/**
 * Starts the conversation load for the typed number on the view model's scope (the tag input's
 * focus listener, Java, calls it when the input loses focus with text in it).
 */
fun launchLoadConversation(viewModel: CreateChatViewModel, search: String) =
    viewModel.viewModelScope.launch { loadConversation(search, viewModel) }
