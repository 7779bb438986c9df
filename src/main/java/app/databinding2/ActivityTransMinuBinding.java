/*
 * Holds the five views of the translation-minutes screen, each set once by the constructor from
 * the views the binding layer passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_trans_minu: the translation-minutes plan, its usage and the add-minutes action.
 */
public abstract class ActivityTransMinuBinding extends ViewDataBinding {

    public final TextView currentPlanTv;

    public final TextView resetXDaysTv;

    public final TextView usedTv;

    public final ProgressBar usedProgresser;

    public final TextView addMinuteTv;

    public ActivityTransMinuBinding(Object bindingComponent, View root, TextView currentPlanTv, TextView resetXDaysTv, TextView usedTv, ProgressBar usedProgresser, TextView addMinuteTv) {
        // The last argument is ViewDataBinding's count of observed local fields; 0 means this
        // layout observes none.
        super(bindingComponent, root, 0);
        this.currentPlanTv = currentPlanTv;
        this.resetXDaysTv = resetXDaysTv;
        this.usedTv = usedTv;
        this.usedProgresser = usedProgresser;
        this.addMinuteTv = addMinuteTv;
    }
}
