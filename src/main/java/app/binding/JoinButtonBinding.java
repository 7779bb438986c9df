/*
 * Holds a join button and the LinearLayout around it in final fields; it binds nothing itself and
 * leaves the hooks to subclasses such as VideoJoinBinding.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.LinearLayout;

public abstract class JoinButtonBinding extends androidx.databinding.ViewDataBinding {

    public final AIButton button;
    public final LinearLayout container;

    public JoinButtonBinding(Object obj, View view, LinearLayout container, AIButton button) {
        super(obj, view, 0);
        this.container = container;
        this.button = button;
    }
}
