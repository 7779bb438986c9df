package app.ui.tags;

import ai.braw.aichat.ui.createchat.CreateChatViewModel;
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import app.createchat.CreateChatListener;


/**
 * For kind 0, layout must be a TagEditFlowLayout; for any other kind it must be a SearchView.
 */
public final class ViewFocusListener implements View.OnFocusChangeListener {

    private final int kind;

    private final ViewGroup layout;

    public ViewFocusListener(ViewGroup view, int flag) {

        this.kind = flag;

        this.layout = view;


    }

    @Override
    public void onFocusChange(View v, boolean isHasFocus) {
        switch (kind) {
            case 0:
                TagEditFlowLayout element = (TagEditFlowLayout) layout;
                ContactAdapterListener listenerSearch = element.tagListener;
                if (listenerSearch != null) {
                    String search = element.inputView.getText().toString();
                    CreateChatListener createChatListener = (CreateChatListener) listenerSearch;
                    // Losing focus while text is still typed starts a conversation load for that
                    // text; gaining focus, or empty text, starts nothing.
                    if (!isHasFocus && search != null && search.length() != 0) {
                        CreateChatViewModel mViewModel = createChatListener.activity.getMViewModel();
                        TagSearchLoad.launchLoadConversation(mViewModel, search);
                    }
                }
                break;

                default:
            // Other kinds were androidx SearchView's own relay to its query focus listener (a
            // private field), merged in by the shrinker; the library keeps its own, and nothing
            // here builds one.

                break;
        }


    }




}
