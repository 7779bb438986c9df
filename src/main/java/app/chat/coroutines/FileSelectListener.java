/*
 * Receives the file a user picked and routes it by the type given at construction. Type 0 hands
 * the file to the chat view model's sendImage, and type 1 does nothing. Any other type works from
 * the create-chat screen. It opens a chat screen carrying the file, the selected contacts and the
 * current search keyword as the from number, then finishes the current screen. The activity must
 * match the type, since each branch casts it.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.aichat.ui.createchat.CreateChatActivity;
import ai.braw.aichat.ui.createchat.CreateChatViewModel;
import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.libchatinput.model.FileItem;

import android.content.Intent;
import android.os.Parcelable;

import app.filepick.OnFileChosenListener;
import kotlin.jvm.internal.Intrinsics;
import app.util.GsonUtils;
import app.util.LogTags;
import app.logging2.Logger2;
import java.util.ArrayList;
import java.util.Collection;

public final class FileSelectListener implements OnFileChosenListener {
    public final int type;
    public final BaseVmDbActivity activity;

    public FileSelectListener(BaseVmDbActivity baseVmDbActivity, int selectType) {
        this.type = selectType;
        this.activity = baseVmDbActivity;
    }

    public final void onFileChosen(FileItem item) {
        int selectType = type;
        BaseVmDbActivity baseVmDbActivity = activity;

        // Type 0 needs a ChatActivity and the default branch a CreateChatActivity. A different
        // activity causes a ClassCastException.
        switch (selectType) {
            case 0: {
                ChatViewModel viewModel = ((ChatActivity) baseVmDbActivity).getMViewModel();
                viewModel.sendImage(item);
                break;
            }

            case 1:
                break;

            default: {
                CreateChatViewModel viewModel2 = ((CreateChatActivity) baseVmDbActivity).
                        getMViewModel();
                Object result = viewModel2.getSelectedContacts().getValue();
                // A null or empty contact selection leaves the screen as it is and sends nothing.
                if (result != null && !((Collection)result).isEmpty()) {
                    int defaultZero = ChatActivity.DEFAULT_ZERO;
                    Object[] args = new Object[1];
                    Object fromNumberValue = ((CreateChatViewModel) baseVmDbActivity.getMViewModel()).
                            getSearchKeyword().getValue();
                    // The search keyword must be non-null here, otherwise this throws before any
                    // navigation.
                    Intrinsics.checkNotNull(fromNumberValue);
                    String fromNumber = (String) fromNumberValue;
                    char[] logChars = LogTags.CHARS;
                    args[0] = new StringBuilder("start file:").append(GsonUtils.toJson(item)).append(" fromNumber:").append(
                            fromNumber).append(", targetContact:"
                    ).append(GsonUtils.toJson(result)).toString();
                    Logger2.log("AiChat.ChatActivity", args);
                    Intent intent = new Intent(baseVmDbActivity, ai.braw.aichat.ui.chat.ChatActivity.class);
                    intent.putExtra("extra_send_file_item", item);
                    intent.putParcelableArrayListExtra(
                            "target_contact_list", new ArrayList<>((Collection<? extends Parcelable>) result)
                    );
                    intent.putExtra("from_number", fromNumber);
                    baseVmDbActivity.startActivity(intent);
                    // Finishing after starting the chat screen removes the create-chat screen from
                    // the back stack.
                    baseVmDbActivity.finish();
                }
                break;
            }
        }
    }
}
