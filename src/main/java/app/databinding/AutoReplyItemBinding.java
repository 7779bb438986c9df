package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_auto_reply_text (a row of the auto-reply settings list: the "add" row or a saved reply),
 * built by app.chatsetting.broadcast.AutoReplyListAdapter from the views it looks up.
 */
public final class AutoReplyItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout constantAdd;
    public final ConstraintLayout constantText;
    public final View line;
    public final TextView tvCommTitle;

    public AutoReplyItemBinding(ConstraintLayout rootView, ConstraintLayout constantAdd,
            ConstraintLayout constantText, View line, TextView tvCommTitle) {
        this.rootView = rootView;
        this.constantAdd = constantAdd;
        this.constantText = constantText;
        this.line = line;
        this.tvCommTitle = tvCommTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
