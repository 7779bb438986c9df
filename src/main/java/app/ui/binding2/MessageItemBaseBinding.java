/*
 * Base for a message row that keeps a message text and a translation text, both found by the
 * subclass, with no observed local fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class MessageItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView messageView;
    public final TextView transView;

    public MessageItemBaseBinding(Object bindingComponent, View root, TextView messageView, TextView transView) {
        super(bindingComponent, root, 0);
        this.messageView = messageView;
        this.transView = transView;
    }
}
