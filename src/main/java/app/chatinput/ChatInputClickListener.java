/*
 * Handles clicks in the chat input view, with the behaviour fixed by the action code given at
 * construction. Action 0 passes the click to ChatInputView's menu-item handler. Any other action
 * goes through the view's contact pick listener to the owning create-chat activity. When that
 * activity's view model holds a non-empty list, the click shows the list view, posts a
 * MoreContactTextUpdater with the list, and hides the placeholder.
 */
package app.chatinput;

import ai.braw.aichat.ui.createchat.CreateChatActivity;
import ai.braw.aichat.ui.createchat.CreateChatViewModel;
import ai.braw.libchatinput.ChatInputView;

import android.view.View;

import java.util.List;

import app.createchat.CreateChatListener;

import app.ui.binding2.ChatInputBindingBase;

import picker.ContactPickListener;


public final class ChatInputClickListener implements View.OnClickListener {
    public final ChatInputView inputview;
    public final int action;

    public ChatInputClickListener(final ChatInputView inputview, final int action) {
        this.action = action;
        this.inputview = inputview;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0:
                ChatInputView.onMenuItemClick(this.inputview, v);
                break;
            default: {
                // The listener is cast to CreateChatListener, so a contact pick listener of any
                // other type fails with a ClassCastException. A null listener ignores the click.
                ContactPickListener listener = this.inputview.contactPickListener;
                if (listener != null) {
                    CreateChatActivity activity = ((CreateChatListener) listener).activity;
                    List list = (List) ((CreateChatViewModel) activity.getMViewModel()).listLiveData.d();
                    // A null or empty list leaves every view unchanged. The visibility values 0
                    // and 8 below are View.VISIBLE and View.GONE. The text update is posted, so it
                    // runs from the view's message queue after this click handler returns.
                    if (list != null && !list.isEmpty()) {
                        ((ChatInputBindingBase) activity.getMBinding()).listView.setVisibility(0);
                        ((ChatInputBindingBase) activity.getMBinding()).listView
                                .post(new MoreContactTextUpdater(activity, list));
                        ((ChatInputBindingBase) activity.getMBinding()).placeholderView.setVisibility(8);
                    }
                }
                break;
            }
        }
    }
}
