/*
 * One click listener class serves several controls of ChatSettingActivity, and the action code
 * given at construction picks what a click does. Code 0 opens conversation search and code 1 asks
 * before clearing history. Code 2 asks before blocking but unblocks without asking, and any other
 * code opens the broadcast contact list. Confirmed dialog actions are handed to
 * ChatSettingInitAction with their own code, wrapped in an ActionCallback. All state is read from
 * the activity's view model at click time, not when the listener is created.
 */
package app.chatsetting.broadcast;

import ai.braw.aichat.ui.chatsetting.ChatBroadCastListContactActivity;
import ai.braw.aichat.ui.chatsetting.ChatSettingActivity;
import ai.braw.aichat.ui.search.SearchConversationActivity;
import ai.braw.common.widget.DialogInfo;

import android.content.Intent;
import android.view.View;

import app.chat.coroutines.ActionCallback;
import app.dialog.DialogHelper;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatSettingClickListener implements View.OnClickListener {

    public final ChatSettingActivity activity;

    /**
     * Selects the branch in onClick. Any value other than 0, 1 or 2 runs the contact-list branch.
     */
    public final int action;

    public ChatSettingClickListener(
            ChatSettingActivity activity,
            int action
    ) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(
            View view
    ) {
        switch (action) {
            case 0: {
                ChatSettingActivity this_Calling_onCreate = activity;
                Intrinsics.checkNotNullParameter(this_Calling_onCreate, "this$0");
                SearchConversationActivity.Companion companion = SearchConversationActivity.Companion;
                // The current conversation id is passed under "conversation_id" so the search
                // screen can scope its results.
                long j = this_Calling_onCreate.getMViewModel().getConversationId();

                Intent intent = new Intent(this_Calling_onCreate, SearchConversationActivity.class);
                intent.putExtra("conversation_id", j);
                this_Calling_onCreate.startActivity(intent);

                break;
            }
            case 1: {
                ChatSettingActivity this_Calling_onCreate = activity;
                Intrinsics.checkNotNullParameter(this_Calling_onCreate, "this$0");


                // This callback runs only when the user confirms the dialog. The cancel path does
                // nothing here.
                ChatSettingInitAction confirmCallback = new ChatSettingInitAction(this_Calling_onCreate, 0);
                DialogInfo dialogInfo = new DialogInfo();
                dialogInfo.setTitle(this_Calling_onCreate.getString(R.string.aichat_clear_chat_history));
                dialogInfo.setHint(this_Calling_onCreate.getString(R.string.aichat_confirm_clear_history));
                dialogInfo.setCancelText(this_Calling_onCreate.getString(R.string.aichat_cancel_clear_history));
                dialogInfo.setConfirmText(this_Calling_onCreate.getString(R.string.aichat_confirm_clear));

                DialogHelper.showHintDialogWithCallback(this_Calling_onCreate, dialogInfo, new ActionCallback(2, confirmCallback), true);

                break;
            }
            case 2: {
                ChatSettingActivity this_Calling_onCreate = activity;
                Intrinsics.checkNotNullParameter(this_Calling_onCreate, "this$0");


                //判断是否拉黑
                if (Intrinsics.areEqual(this_Calling_onCreate.getMViewModel().getBlockedState().getValue(), Boolean.FALSE)) {

                    // Reached only when the blocked state is exactly Boolean.FALSE. A null value
                    // (not yet loaded) takes the else branch and toggles at once.
                    ChatSettingInitAction confirmCallback = new ChatSettingInitAction(this_Calling_onCreate, 1);
                    DialogInfo dialogInfo = new DialogInfo();
                    dialogInfo.setTitle(this_Calling_onCreate.getString(R.string.aichat_confirm_block_number));
                    dialogInfo.setHint(this_Calling_onCreate.getString(R.string.aichat_confirm_block_number_tip));
                    dialogInfo.setCancelText(this_Calling_onCreate.getString(R.string.aichat_cancel_clear_history));
                    dialogInfo.setConfirmText(this_Calling_onCreate.getString(R.string.aichat_confirm_block));

                    DialogHelper.showHintDialogWithCallback(this_Calling_onCreate, dialogInfo, new ActionCallback(1, confirmCallback), true);

                }else{

                    // Already blocked, or state unknown: toggleBlock runs with no confirmation
                    // dialog.
                    this_Calling_onCreate.getMViewModel().toggleBlock();

                }

                break;
            }
            default:
                ChatSettingActivity thisCallingOnCreate = activity;
                Intrinsics.checkNotNullParameter(thisCallingOnCreate, "this$0");

                // The click opens the list only when isBlocked() is true and the contact list has
                // loaded. Otherwise nothing happens.
                if (thisCallingOnCreate.getMViewModel().isBlocked() && ((List) thisCallingOnCreate.getMViewModel().getContactList().getValue()) != null) {

                    List list = (List) thisCallingOnCreate.getMViewModel().getContactList().getValue();
                    Intrinsics.checkNotNull(list);

                    Intent intent = new Intent(thisCallingOnCreate, ChatBroadCastListContactActivity.class);
                    // The contacts are copied into a new ArrayList because
                    // putParcelableArrayListExtra needs an ArrayList. Each element must be
                    // Parcelable.
                    intent.putParcelableArrayListExtra("target_contact_list", new ArrayList<>(list));
                    thisCallingOnCreate.startActivity(intent);
                }
                break;
        }

    }

}
