/*
 * Holds the four views of the credits plan screen that callers use, passed in already looked up by
 * a subclass. The zero given to ViewDataBinding means no observable local fields are tracked.
 */
package app.ui.binding3;

import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CreditsPlanBaseBinding extends ViewDataBinding {

    public final RecyclerView creditsPlanList;
    public final TextView generalCreditsValue;
    public final TextView creditsStr;
    public final AITitleBar titleBar;

    public CreditsPlanBaseBinding(Object component, View root, RecyclerView recyclerView, TextView textView3, TextView creditsStr, AITitleBar titleBar) {
        super(component, root, 0);
        this.creditsPlanList = recyclerView;
        this.generalCreditsValue = textView3;
        this.creditsStr = creditsStr;
        this.titleBar = titleBar;
    }
}
