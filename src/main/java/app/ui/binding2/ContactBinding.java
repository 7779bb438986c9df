package app.ui.binding2;

import ai.braw.common.widget.CircleImageView;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_broadcast_cantact (a broadcast member row), built by
 * app.chatsetting.broadcast.AutoReplyListAdapter from the views it looks up.
 */
public final class ContactBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircleImageView ivAvatar;
    public final TextView tvPhone;

    public ContactBinding(ConstraintLayout rootView, CircleImageView ivAvatar, TextView tvPhone) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvPhone = tvPhone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
