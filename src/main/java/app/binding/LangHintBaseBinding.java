/*
 * Keeps a hint layout, its text and a change button in final fields set by the constructor, tracks
 * no observable fields and has no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LangHintBaseBinding extends ViewDataBinding {
    public final TextView changeLangHintButton;
    public final LinearLayout langHintLayout;
    public final TextView langHintText;

    public LangHintBaseBinding(Object bindingComponent, View root, LinearLayout langHintLayout, TextView langHintText, TextView changeLangHintButton) {
        super(bindingComponent, root, 0);
        this.langHintLayout = langHintLayout;
        this.langHintText = langHintText;
        this.changeLangHintButton = changeLangHintButton;
    }
}
