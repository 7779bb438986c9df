/*
 * Handles backspace in a TagEditFlowLayout's input. When a deletion is pending, it removes the tag
 * at the checked index and removes the entry at the same index from the view model's selected
 * contacts. Otherwise, if the input is empty, it checks the tag just before the layout's last
 * child.
 */
package app.ui.tags;

import ai.braw.aichat.ui.createchat.CreateChatViewModel;
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;
import ai.braw.aichat.view.flowlayout.TagView;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.createchat.CreateChatListener;

import java.util.ArrayList;
import java.util.List;

public final class TagBackspaceListener implements View.OnKeyListener{

    private final TagEditFlowLayout layout;

    public TagBackspaceListener(TagEditFlowLayout flow) {
        this.layout = flow;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Only ACTION_UP of DEL is handled, so each press acts once rather than on both down and
        // up.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_UP) {
            // The child count includes the leading view when there is one, so 2 or fewer children
            // (1 or fewer without it) leaves nothing to check or delete, and false lets the key
            // through.
            if (layout.hasLeadingView && layout.getChildCount() <= 2)
                return false;
            if (!layout.hasLeadingView && layout.getChildCount() <= 1)
                return false;

            if (layout.deletePending) {
                //删除pos对应的值
                int pos = layout.checkedIndex;
                // The leading view shifts child indexes by one: checkedIndex 3 maps to list index
                // 2.
                if (layout.hasLeadingView)
                    --pos;
                CreateChatViewModel mViewModel = ((CreateChatListener)layout.tagListener).activity.getMViewModel();
                MutableLiveData selectedContacts = mViewModel.getSelectedContacts();
                List tempContacList = (List) selectedContacts.getValue();
                // A null value is replaced with an empty list, which is posted so that observers
                // receive a list instead of null.
                if (tempContacList == null) {
                    tempContacList = new ArrayList<>();
                }

                if (tempContacList.isEmpty()) {
                    selectedContacts.postValue(tempContacList);
                } else {
                    int listSz = tempContacList.size();
                    // The entry is removed and the list posted only when pos is in range.
                    if (listSz > pos) {
                        tempContacList.remove(pos);
                        selectedContacts.postValue(tempContacList);
                    }
                }

                TagEditBase editBase = layout.tagAdapter;
                // getClass() throws NullPointerException here if tagAdapter is null, outside the
                // try below.
                editBase.getClass();
                // An out-of-range pos is printed and ignored instead of ending the key handling.
                try {
                    editBase.tags.remove(pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Checked marks are cleared before refreshTags redraws, and deletePending is reset
                // afterwards, ready for the next press.
                layout.checkedTags.clear();

                layout.refreshTags();
                layout.deletePending = false;
                layout.afterTagDeleted();

                layout.inputView.setCursorVisible(false);
            } else if (layout.inputView.length() == 0) {
                // With empty input, the child at count minus 2, the one before the last child, is
                // checked.
                TagView tag = (TagView) layout.getChildAt(layout.getChildCount() - 2);
                TagEditFlowLayout.checkTag(layout, tag, layout.getChildCount() - 2);
            }
        }
        // Always false, so the view still handles the key itself, including deleting text in the
        // input.
        return false;
    }
}
