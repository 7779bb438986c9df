/*
 * Keeps the profile row, the name row and the delete-account text of the app info screen as final
 * fields, which the subclass constructor assigns once.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_third_platform_app_info: the profile and name rows and the delete-account text.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {

    public final AINormalOptionBar profileOb;

    public final AINormalOptionBar nameOb;

    public final TextView deleteAccountTv;

    /**
     * The local field count of 0 means the base binding registers no observable fields for these
     * views.
     */
    public AbstractProfileBinding(Object bindingComponent, View root, AINormalOptionBar profileOb, AINormalOptionBar nameOb, TextView deleteAccountTv) {
        super(bindingComponent, root, 0);
        this.profileOb = profileOb;
        this.nameOb = nameOb;
        this.deleteAccountTv = deleteAccountTv;
    }
}
