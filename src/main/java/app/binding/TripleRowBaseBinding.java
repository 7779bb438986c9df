/*
 * Holds two LinearLayout boxes and three text views in final fields set once by the constructor,
 * with no observable fields and no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleRowBaseBinding extends ViewDataBinding {
    public final TextView firstText;
    public final LinearLayout leftBox;
    public final LinearLayout rightBox;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The boxes come before the texts in the argument list, so callers must pass views in this
     * order.
     */
    public TripleRowBaseBinding(Object bindingComponent, View root, LinearLayout leftBox, LinearLayout rightBox,
                                TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, 0);
        this.leftBox = leftBox;
        this.rightBox = rightBox;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
