/*
 * Holds an area code, a name and a number TextView, passed in that order by a subclass, and
 * declares no observable fields to the parent.
 */
package app.binding;

import android.view.View;

public abstract class PhoneNumberBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView areaCodeView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView numberView;

    public PhoneNumberBaseBinding(Object _bindingComponent, View _root, android.widget.TextView areaCodeView, android.widget.TextView nameView, android.widget.TextView numberView) {
        super(_bindingComponent, _root, 0);
        this.areaCodeView = areaCodeView;
        this.nameView = nameView;
        this.numberView = numberView;
    }

}
