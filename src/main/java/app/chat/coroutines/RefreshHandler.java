/*
 * Handles the pull-to-refresh gesture by asking a view model for the next page of history. Type 0
 * serves the chat screen and delegates to its view model's loadNextPage. Any other type serves the
 * chat-bot screen and checks whether more data exists. It posts the answer to noMoreData and
 * triggers a conversation refresh only when more remains.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.aichat.ui.chatbot.ChatBotActivity;
import ai.braw.aichat.ui.chatbot.ChatBotViewModel;
import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.libmessagelist.messages.ptr.PtrHandler;
import ai.braw.libmessagelist.messages.ptr.PullToRefreshLayout;

import androidx.lifecycle.MutableLiveData;

import app.chatbot.tasks.ConversationRefresh;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogTags;
import app.logging2.Logger2;
import androidx.lifecycle.ViewModelKt;

import unnamed.CommonUtilsKt;

public final class RefreshHandler implements PtrHandler {

    public final int type;
    public final BaseVmDbActivity activity;

    public RefreshHandler(BaseVmDbActivity baseVmDbActivity, int refreshType) {
        this.type = refreshType;
        this.activity = baseVmDbActivity;
    }

    @Override
    public final void onRefreshBegin(final PullToRefreshLayout ptr) {
        final int refreshType = type;

        final BaseVmDbActivity baseVmDbActivity = activity;

        // Type 0 needs an activity whose view model is a ChatViewModel. Other types need a
        // ChatBotViewModel, or the cast fails.
        switch (refreshType) {
            case 0: {
                int defaultZero = ChatActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(baseVmDbActivity, "this$0");
                ChatViewModel viewModel = ((ChatViewModel) baseVmDbActivity.getMViewModel());
                viewModel.loadNextPage();
                break;
            }

            default: {
                ChatBotActivity.Companion companion = ChatBotActivity.Companion;
                Intrinsics.checkNotNullParameter(baseVmDbActivity, "this$0");
                ChatBotViewModel viewModel2 = ((ChatBotViewModel) baseVmDbActivity.getMViewModel());
                viewModel2.getClass();
                char[] logChars = LogTags.CHARS;
                boolean hasMoreData = viewModel2.getHasMoreData();
                Logger2.log("AiChat.ChatBotViewModel",
                        CommonUtilsKt.concatBoolean("loadNextPage hasMoreData=", hasMoreData));
                // hasMoreData is read again after logging, and this second value decides the
                // branch.
                hasMoreData = viewModel2.getHasMoreData();
                MutableLiveData noMoreData = viewModel2.noMoreData;
                // Example: hasMoreData false posts true to noMoreData and starts nothing. When it
                // is true, false is posted and the refresh job is triggered.
                if (!hasMoreData) {
                    Boolean finished = Boolean.TRUE;
                    noMoreData.setValue(finished);
                } else {
                    Boolean finished = Boolean.FALSE;
                    noMoreData.setValue(finished);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel2);
                    ChatViewModelJobs.launchConversationRefresh(viewModel2);
                }
                break;
            }
        }
    }
}
