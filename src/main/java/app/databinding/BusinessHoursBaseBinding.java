/*
 * Holds typed references to four views of a screen with a switch bar, a list and two option bars,
 * so callers reach them as fields instead of looking them up. The concrete subclass supplies the
 * views, and the constructor tells ViewDataBinding there are 0 observed fields.
 */
package app.databinding;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AISwitchOptionBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BusinessHoursBaseBinding extends ViewDataBinding {
    public final AISwitchOptionBar businessHours;
    public final RecyclerView businessHoursInfo;
    public final AINormalOptionBar timeZone;
    public final AINormalOptionBar voicemail;

    public BusinessHoursBaseBinding(Object obj, View view, AISwitchOptionBar aISwitchOptionBar, RecyclerView recyclerView, AINormalOptionBar aINormalOptionBar, AINormalOptionBar aINormalOptionBar2) {
        super(obj, view, 0);
        this.businessHours = aISwitchOptionBar;
        this.businessHoursInfo = recyclerView;
        this.timeZone = aINormalOptionBar;
        this.voicemail = aINormalOptionBar2;
    }
}
