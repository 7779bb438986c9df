/*
 * Reacts to values emitted by the chat view model's flows, with the constructor type choosing
 * which flow an instance serves. Type 0 takes a pair of strings from the contact update flow, logs
 * the second one and triggers a contact refresh. Type 1 takes a conversation id and sets
 * contentState to true when it matches the open conversation. Type 2 and every other type pass a
 * chat message to handleMessage, which splits on the type again. There, type 2 handles a received
 * message and the rest handle message updates. All paths return Unit except the group update,
 * which returns what the job returns.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.libmessagelist.commons.models.ChatConversation;
import ai.braw.libmessagelist.commons.models.ChatMessage;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.Pair;
import app.util.LogTags;
import app.logging2.Logger2;
import androidx.lifecycle.ViewModelKt;

import unnamed.CommonUtilsKt;

public final class ChatViewModelFlowCollector implements FlowCollector {

    /**
     * Values 0 and 1 are handled in emit. Value 2 and anything else go to handleMessage.
     */
    public final int type;
    public final ChatViewModel viewModel;

    public ChatViewModelFlowCollector(ChatViewModel chatViewModel, int collectorType) {
        type = collectorType;
        viewModel = chatViewModel;
    }

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation) {

        int collectorType = type;

        ChatViewModel chatViewModel = viewModel;
        Object result = null;

        switch (collectorType) {
            case 0: {
                Pair pair = (Pair) object;
                String display = (String) pair.getFirst();
                String displayName4 = (String) pair.getSecond();
                char[] logChars = LogTags.CHARS;
                String message = CommonUtilsKt.concatTwo("contactUpdateSharedFlow collect displayName=", displayName4);
                Logger2.log("AiChat.ChatViewModel", message);
                CoroutineScope scope = ViewModelKt.getViewModelScope(chatViewModel);
                // The refresh goes through ChatViewModelJobs, and emit then returns Unit.
                ChatViewModelJobs.launchRefreshContacts(chatViewModel);
                result = Unit.INSTANCE;
                break;
            }

            case 1: {
                long longValue = ((Number) object).longValue();
                char[] logChars = LogTags.CHARS;
                String message = CommonUtilsKt.concatLong("clearConversationMessageSharedFlow collect conversationId=", longValue);
                Logger2.log("AiChat.ChatViewModel", message);
                ChatConversation conversation = chatViewModel.conversation;
                if (conversation != null) {
                    long conId = conversation.getConId();
                    // Ids for other conversations are only logged. Example: an emitted 42 while
                    // conversation 7 is open changes nothing.
                    if (longValue == conId) {
                        Boolean cleared = Boolean.TRUE;
                        chatViewModel.contentState.setValue(cleared);
                    }
                }
                result = Unit.INSTANCE;
                break;
            }

            case 2: {
                result = handleMessage((ChatMessage) object, continuation);
                break;
            }

            default: {
                result = handleMessage((ChatMessage) object, continuation);
                break;
            }
        }

        return result;
    }

    public final Object handleMessage(ChatMessage chatMessage, Continuation continuation) {
        Object result;
        int collectorType = type;
        ChatViewModel chatViewModel = viewModel;

        switch (collectorType) {
            case 2: {
                // A message for another conversation, or one arriving before any conversation is
                // loaded, is ignored.
                ChatConversation conversation = chatViewModel.conversation;
                if (conversation != null) {
                    long currentConId = conversation.getConId();
                    long messageConId = chatMessage.getConId();
                    boolean sameConversation = currentConId == messageConId;

                    if (sameConversation) {
                        char[] logChars = LogTags.CHARS;
                        Logger2.log("AiChat.ChatViewModel", "messageReceivedFlow collect message " + chatMessage);
                        // The message is posted to pageState before the conversation reload is
                        // triggered.
                        chatViewModel.pageState.setValue(chatMessage);
                        CoroutineScope scope = ViewModelKt.getViewModelScope(chatViewModel);
                        ChatViewModelJobs.launchLoadAndEmitConversation(chatViewModel);
                    }
                }
                result = Unit.INSTANCE;
                break;
            }
            default: {
                // Here the match is decided by the view model helper, unlike the direct id
                // comparison used for type 2.
                boolean sameConversation2 = ChatViewModel.isSameConversation(chatViewModel, chatMessage.getConId());
                if (sameConversation2) {
                    char[] logChars = LogTags.CHARS;
                    String name = Thread.currentThread().getName();
                    Logger2.log(
                            "AiChat.ChatViewModel", "messageUpdateFlow collect message=" + chatMessage + " threadName:" + name
                    );
                    boolean group2 = chatMessage.isGroup();
                    // Non-group updates go straight to errorState. Group messages take the
                    // suspending update path instead.
                    if (!group2) {
                        chatViewModel.errorState.setValue(chatMessage);
                        result = Unit.INSTANCE;
                    } else {
                        // The value returned may be the coroutine suspension marker. It travels
                        // back out through emit so the collection can resume later.
                        result = ChatViewModelJobs.updateGroupMessage(chatViewModel, chatMessage, continuation);
                    }
                } else {
                    result = Unit.INSTANCE;
                }
                break;
            }
        }

        return result;
    }
}
