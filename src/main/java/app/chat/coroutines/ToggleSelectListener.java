/*
 * Flips the selected state of an item's icon on each click, so the icon works as a two-state
 * toggle. Every type performs the same flip on the binding's icon.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding2.ItemBaseBinding;

public final class ToggleSelectListener implements View.OnClickListener {

    public final int type;
    public final ItemBaseBinding owner;

    public ToggleSelectListener(ItemBaseBinding itemBaseBinding, int toggleType) {
        this.type = toggleType;
        this.owner = itemBaseBinding;
    }

    @Override
    public final void onClick(View view) {
        int toggleType = type;

        ItemBaseBinding itemBaseBinding = owner;

        // Type 0 and all other types behave the same way, so the type does not change the result.
        switch (toggleType) {
            case 0: {
                int defaultZero = ChatActivity.DEFAULT_ZERO;
                ImageView imageView = itemBaseBinding.icon;
                // Example: an unselected icon becomes selected on the first click and unselected
                // again on the second.
                boolean selected = imageView.isSelected();
                imageView.setSelected(!selected);
                break;
            }

            default: {
                int defaultState = NewZalvoNiaActivity.DEFAULT_STATE;
                ImageView mIconImage = itemBaseBinding.icon;
                boolean selected = mIconImage.isSelected();
                mIconImage.setSelected(!selected);
                break;
            }
        }
    }
}
