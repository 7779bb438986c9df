/*
 * Abstract holder for a reply-editing screen: a title bar, an EditText, a confirm AIButton and
 * three TextViews. Subclasses pass the views in the constructor's order, edit field first and
 * title bar second. The base stores each one in a final field and registers no observable fields,
 * so ViewDataBinding tracks nothing for it.
 */
package app.databinding;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReplyEditBaseBinding extends ViewDataBinding {
    public final AITitleBar titleBar;
    public final TextView switchLabel;
    public final EditText editText;
    public final TextView replyTitle;
    public final TextView recoverText;
    public final AIButton confirmButton;

    public ReplyEditBaseBinding(Object component, View root, EditText editText,
                                AITitleBar titleBar, AIButton confirmButton, TextView recoverText,
                                TextView replyTitle, TextView switchLabel) {
        super(component, root, 0);
        this.editText = editText;
        this.titleBar = titleBar;
        this.confirmButton = confirmButton;
        this.recoverText = recoverText;
        this.replyTitle = replyTitle;
        this.switchLabel = switchLabel;
    }
}
