package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_auto_reply_select (a row of the auto-reply template picker), built by
 * app.chatsetting.broadcast.AutoReplyListAdapter from the views it looks up.
 */
public final class AutoReplySelectItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View line;
    public final TextView tvCommTitle;

    public AutoReplySelectItemBinding(ConstraintLayout rootView, View line, TextView tvCommTitle) {
        this.rootView = rootView;
        this.line = line;
        this.tvCommTitle = tvCommTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
