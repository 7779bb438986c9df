/*
 * Holds the views of a message-detail layout as public final fields set by the constructor: the
 * close, copy, share and text-to-speech controls and the message text. The current message lives
 * in a mutable field and is written through the abstract setMessage that a subclass supplies.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageDetailBindingBase extends ViewDataBinding {

	  public MessageDetailBindingBase(Object bindingComponent, View root
	            , ImageView closeButton, LinearLayout copyButton, TextView messageText
	            , ImageView playTtsButton, LinearLayout shareButton) {
	        super(bindingComponent, root, 0);
	        this.closeButton = closeButton;
	        this.copyButton = copyButton;
	        this.messageText = messageText;
	        this.playTtsButton = playTtsButton;
	        this.shareButton = shareButton;
	    }

	    public final ImageView closeButton;
public final LinearLayout copyButton;
public final TextView messageText;
public final ImageView playTtsButton;
public final LinearLayout shareButton;
public String message;

	    public abstract void setMessage(String message);

	    public abstract void setClick();
}
