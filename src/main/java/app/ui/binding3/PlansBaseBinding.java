/*
 * Holds a plan picker's button, image, list and two texts for subclasses, and offers static
 * inflate helpers for the upgrade-subscribe dialog layout. The helpers delegate to
 * ViewDataBinding.inflateInternal with no binding component, so the data binding mapper decides
 * which concrete binding is built.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlansBaseBinding extends ViewDataBinding {

    public final AIButton button;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView descText;

    public static final int defaultIndex = 0;

    public PlansBaseBinding(
            Object bindingComponent,
            View root,
            AIButton button,
            ImageView imageView,
            RecyclerView recyclerView,
            TextView titleText,
            TextView descText) {
        // The 0 is passed to ViewDataBinding unchanged.
        super(bindingComponent, root, 0);
        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descText = descText;
    }

    public static PlansBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static PlansBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Generic inference casts the result to PlansBaseBinding, so a mapper that returns another
        // binding type throws ClassCastException here.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_upgrade_subscribe_for_chat_dialog, root, attachToRoot, null);
    }
}
