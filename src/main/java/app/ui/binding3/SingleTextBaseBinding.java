package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBaseBinding extends androidx.databinding.k_2 {
    public final TextView planText;

    /**
     * PlanTitleBinding fills planText from R.id.planTxt at index 1.
     */
    public SingleTextBaseBinding(Object component, View root, TextView planText) {
        super(component, 0, root);
        this.planText = planText;
    }
}
