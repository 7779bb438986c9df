/*
 * Holds direct references to the views of a chat-input layout as public final fields: the tag
 * flow, the chat input view, the bottom and mention panels, a list, and the hint and empty texts.
 * The constructor stores each view once, and a subclass supplies the instances.
 * getBottomPanelRlOpenContact returns the same bottom panel object under a second name.
 */
package app.ui.binding2;

import ai.braw.aichat.view.MoreContactTextView;
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;
import ai.braw.libchatinput.ChatInputView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatInputBindingBase extends ViewDataBinding {

	  public ChatInputBindingBase(Object bindingComponent, View root
	            , TagEditFlowLayout tagFlowLayout, ConstraintLayout contentLayout
	            , ChatInputView chatInputView, ImageView imageView, ConstraintLayout bottomPanel
	            , ConstraintLayout mentionPanel, RecyclerView recyclerView, MoreContactTextView moreContactText
	            , TextView hintText, TextView emptyText) {
	        // The trailing 0 tells ViewDataBinding that no observable local fields are tracked, so
	        // there are no local field ids to report changes for.
	        super(bindingComponent, root, 0);
	        this.tagFlowLayout = tagFlowLayout;
	        this.contentLayout = contentLayout;
	        this.chatInputView = chatInputView;
	        this.imageView = imageView;
	        this.bottomPanel = bottomPanel;
	        this.mentionPanel = mentionPanel;
	        this.recyclerView = recyclerView;
	        this.moreContactText = moreContactText;
	        this.hintText = hintText;
	        this.emptyText = emptyText;
	    }

	    /**
	     * These fields are set only in the constructor, so each reference stays the view passed in
	     * for the whole life of the binding.
	     */
	    public final TagEditFlowLayout tagFlowLayout;
	    public final ConstraintLayout contentLayout;
	    public final ChatInputView chatInputView;
	    public final ImageView imageView;
	    public final ConstraintLayout bottomPanel;
	    public final ConstraintLayout mentionPanel;
	    public final RecyclerView recyclerView;
	    public final MoreContactTextView moreContactText;
	    public final TextView hintText;
	    public final TextView emptyText;


    /** The bottom panel's open-contacts row as the create-chat screen reads it (the bottomPanel view). */
    public ConstraintLayout getBottomPanelRlOpenContact() {
        return bottomPanel;
    }
}
