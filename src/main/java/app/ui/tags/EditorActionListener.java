/*
 * Handles editor actions for two kinds of view. Kind 0 commits the text typed into a
 * TagEditFlowLayout when Done or Next is pressed. Any other kind casts the layout to a SearchView,
 * calls its r() and consumes the action.
 */
package app.ui.tags;

import ai.braw.aichat.ui.createchat.CreateChatViewModel;
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.createchat.CreateChatListener;
import app.createchat.LoadConversationCoroutine;

import jm.j_2;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    private final int kind;

    private final ViewGroup layout;

    public EditorActionListener(ViewGroup view, int flag) {

        this.kind = flag;

        this.layout = view;


    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                // Any other action id skips straight to return false and is left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT) {

                    TagEditFlowLayout element = (TagEditFlowLayout) layout;

                    ContactAdapterListener adapterListener;
                    if ((adapterListener = element.tagListener) != null) {

                        // The text is read and the field cleared before any load starts, so the
                        // input ends up empty even when the load is skipped.
                        String tagStr = element.inputView.getText().toString();
                        element.inputView.setText("");
                        CreateChatListener contactEditBean = (CreateChatListener) adapterListener;
                        // Only non-empty text hands a LoadConversationCoroutine for the view model
                        // and that text to j_2.t0; empty input still schedules the commit task
                        // below.
                        if (tagStr != null && tagStr.length() != 0) {
                            CreateChatViewModel mViewModel = contactEditBean.activity.getMViewModel();
                            j_2.t0(hf.a_2.W0(mViewModel), null, null, new LoadConversationCoroutine(mViewModel, tagStr, null), 3);
                        }
                        
                        TagCommitInputTask runnable = new TagCommitInputTask(element);

                        // TagCommitInputTask runs 100 ms later through the view's message queue,
                        // and it is posted only when a tagListener is set.
                        element.postDelayed(runnable, 100);
                    }
                }

                break;


            default:

                SearchView searchLayout = (SearchView) layout;
                searchLayout.r();

               // Returning true marks the action consumed, while kind 0 returns false after its
               // work.
               return true;
        }
        return false;
    }


}
