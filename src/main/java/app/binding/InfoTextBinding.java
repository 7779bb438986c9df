/*
 * Holds a LinearLayout container and title and subtitle text views in final fields, and binds
 * nothing itself; subclasses such as TranslateLanguageBinding supply the binding hooks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class InfoTextBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public final TextView subtitleText;

    public final TextView titleText;

    public InfoTextBinding(Object obj, View view, LinearLayout container, TextView titleText, TextView subtitleText) {
        super(obj, view, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
