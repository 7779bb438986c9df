/*
 * Holds the views of one chat row as public final fields: the root layout, an avatar that can show
 * a badge, the title, date and last-message texts, and an unread badge. The constructor stores
 * each view it is given and tracks no observable local fields. A subclass supplies the binding
 * behaviour.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.inbox.view.UnReadBadgeView;
import ai.braw.common.widget.CircleWithBadgeImageView;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemBindingBase extends ViewDataBinding {

	  public ChatItemBindingBase(Object bindingComponent, View root
	            , ConstraintLayout rootLayout, CircleWithBadgeImageView avatarView, TextView titleView
	            , TextView dateView, TextView lastMessageView, UnReadBadgeView unreadBadge) {
	        super(bindingComponent, root, 0);
	        this.rootLayout = rootLayout;
	        this.avatarView = avatarView;
	        this.titleView = titleView;
	        this.dateView = dateView;
	        this.lastMessageView = lastMessageView;
	        this.unreadBadge = unreadBadge;
	    }

	    public final ConstraintLayout rootLayout;
public final CircleWithBadgeImageView avatarView;
public final TextView titleView;
public final TextView dateView;
public final TextView lastMessageView;
public final UnReadBadgeView unreadBadge;
}
