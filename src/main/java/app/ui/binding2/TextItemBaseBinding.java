/*
 * Holds four TextViews of a text item (content, time, title, trans) as final public fields, with
 * no observed fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {

    public final TextView content;
    public final TextView time;
    public final TextView title;
    public final TextView trans;

    /**
     * Argument order is content, time, title, trans. All are TextView, so a wrong order still
     * compiles.
     */
    public TextItemBaseBinding(Object _bindingComponent, View _root, TextView content, TextView time, TextView title, TextView trans) {
        super(_bindingComponent, _root, 0);
        this.content = content;
        this.time = time;
        this.title = title;
        this.trans = trans;
    }
}
