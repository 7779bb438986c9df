/*
 * Base binding that keeps the three option bars passed in by AboutBinding as final fields, in
 * constructor order: privacy policy, terms of use, version.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;

public abstract class AboutBindingBase extends androidx.databinding.ViewDataBinding {
    public final AINormalOptionBar privacyPolicyBar;
    public final AINormalOptionBar termsOfUseBar;
    public final AINormalOptionBar versionBar;

    public AboutBindingBase(Object obj, View view, AINormalOptionBar aINormalOptionBar,
                            AINormalOptionBar aINormalOptionBar2, AINormalOptionBar aINormalOptionBar3) {
        super(obj, view, 0);
        this.privacyPolicyBar = aINormalOptionBar;
        this.termsOfUseBar = aINormalOptionBar2;
        this.versionBar = aINormalOptionBar3;
    }

}
