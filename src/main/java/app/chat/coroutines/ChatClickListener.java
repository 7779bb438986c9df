/*
 * Handles three kinds of click on the chat screen, chosen by the type given at construction. Type
 * 0 opens the chat settings screen for the current conversation and passes its id, target contacts
 * and from number as intent extras. Type 1 collects the text and image content of the selected
 * messages and stores it on the activity. When any was found, it also opens a contact picker. Any
 * other type gathers the selected message ids and hands them to a delete confirmation dialog.
 * Every branch reads the activity and its view model at click time rather than at construction.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.aichat.ui.chat.model.ContentType;
import ai.braw.aichat.ui.chat.model.MessageContentInfo;
import ai.braw.aichat.ui.chatsetting.ChatSettingActivity;
import ai.braw.libmessagelist.commons.models.ChatConversation;
import ai.braw.libmessagelist.commons.models.ChatMessage;
import ai.braw.libmessagelist.commons.models.MessageContent;
import ai.braw.libmessagelist.messages.MsgListAdapter;

import android.content.Intent;
import android.view.View;

import app.callbacks2.ActionLambda;
import app.callrecord.RecordComparator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ContactManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value other than 0 or 1 takes the delete path.
     */
    public final int type;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity chatActivity, int clickType) {
        type = clickType;
        activity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        int clickType = type;

        ChatActivity chatActivity = activity;

        switch (clickType) {
            case 0: {
                int defaultZero = ChatActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                ChatConversation conversation = ((ChatViewModel) chatActivity
                        .getMViewModel()).conversation;
                // With no conversation loaded the click does nothing.
                if (conversation != null) {
                    int settingDefault = ChatSettingActivity.DEFAULT_VALUE;
                    long conId = conversation.getConId();
                    List targetContact = ((ChatViewModel) chatActivity.getMViewModel()).targetContacts;
                    String fromNumber = ((ChatViewModel) chatActivity.getMViewModel()).fromPhoneNumber;
                    // Fails fast if the view model holds null for either value, before any intent
                    // is built.
                    Intrinsics.checkNotNullParameter(targetContact, "targetContact");
                    Intrinsics.checkNotNullParameter(fromNumber, "fromNumber");
                    Intent intent = new Intent(chatActivity, ChatSettingActivity.class);
                    intent.putExtra("conversation_id", conId);
                    // The contacts are copied into an ArrayList because the Parcelable-list extra
                    // takes one, so each entry must be Parcelable.
                    intent.putParcelableArrayListExtra("target_contact_list", new ArrayList<>(targetContact));
                    intent.putExtra("from_number", fromNumber);
                    chatActivity.startActivity(intent);
                }
                break;
            }

            case 1: {
                int defaultZero = ChatActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                MsgListAdapter msgListAdapter = chatActivity.adapter;
                // A null adapter is treated as an uninitialized property and throws, so the branch
                // never continues without one.
                if (msgListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                ArrayList<ChatMessage> selectedMessages = msgListAdapter.getSelectedMessages();
                Intrinsics.checkNotNullExpressionValue(selectedMessages, "adapter.selectedMessages");
                // The selection is sorted with the comparator first, so the stored content follows
                // that order rather than the order the adapter returns.
                Iterable<? extends ChatMessage> sortedMessages = (Iterable<? extends ChatMessage>) CollectionsKt.sortedWith(
                        selectedMessages, new RecordComparator(5)
                );
                Iterable<? extends ChatMessage> messages = sortedMessages;
                Collection contents = new ArrayList();
                // Only text and image contents are kept. Any other content type leaves info null
                // and is skipped, so the list can be shorter than the selection. Example: two
                // texts and one voicemail give two entries.
                for (ChatMessage message : messages) {
                    MessageContent msgContent = message.getMsgContent();
                    MessageContentInfo info = null;
                    if (msgContent instanceof MessageContent.Text) {
                        String text = ((MessageContent.Text) msgContent).getText();
                        info = new MessageContentInfo(ContentType.TEXT, text);
                    } else if (msgContent instanceof MessageContent.Image) {
                        String imageFilePath = ((MessageContent.Image) msgContent).getImageFilePath();
                        info = new MessageContentInfo(ContentType.IMAGE, imageFilePath);
                    }

                    MessageContentInfo contentInfo = info;
                    if (contentInfo != null) contents.add(contentInfo);
                }
                // Stored even when empty, which replaces any earlier selection.
                chatActivity.selectedMessages = (List<MessageContentInfo>) contents;
                // The picker opens only when at least one text or image was found. Its result
                // arrives through the activity's launcher.
                if (!contents.isEmpty()) {
                    String fromNumber2 = ((ChatViewModel) chatActivity.getMViewModel()).
                            fromPhoneNumber;
                    ((ContactManager) chatActivity.contactsModule).pickContact(
                            chatActivity, fromNumber2, chatActivity.activityResultLauncher
                    );
                }
                break;
            }

            default: {
                int defaultZero = ChatActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                MsgListAdapter msgListAdapter2 = chatActivity.adapter;
                if (msgListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                Iterable<? extends ChatMessage> selectedMessages2 = msgListAdapter2.getSelectedMessages();
                Intrinsics.checkNotNullExpressionValue(selectedMessages2, "adapter.selectedMessages");
                // Capacity is the selection size when it is a Collection, otherwise 10.
                Collection idList = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(selectedMessages2, 10));

                // Ids keep the adapter's order, and duplicates are not removed.
                for (ChatMessage message : selectedMessages2) {
                    long msgId = message.getMsgId();
                    Long boxedId = Long.valueOf(msgId);
                    idList.add(boxedId);
                }
                final ArrayList msgIds = (ArrayList) idList;
                // With nothing selected no dialog appears. Otherwise the id list travels inside
                // the action given to the confirmation dialog.
                if (!msgIds.isEmpty()) {
                    ActionLambda action = new ActionLambda(chatActivity, 5, msgIds);
                    chatActivity.showDeleteConfirmDialog(action);
                }
                break;
            }
        }
    }
}
