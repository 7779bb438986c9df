/*
 * Holds the add-device screen's four included child bindings and its title bar as final public
 * fields, each set once by the constructor.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BluetoothAddDeviceBaseBinding extends ViewDataBinding {

    public final ButtonTextBinding guideInclude;
    public final AddDeviceBaseBinding scanInclude;
    public final SingleButtonBindingBase successInclude;
    public final SingleButtonBinding rightsInclude;
    public final AITitleBar titleBar;

    public BluetoothAddDeviceBaseBinding(Object _bindingComponent, View _root, ButtonTextBinding guideInclude, AddDeviceBaseBinding scanInclude, SingleButtonBindingBase successInclude, SingleButtonBinding rightsInclude, AITitleBar titleBar) {
        // The 4 is the number of local field ids, matching ids 0 to 3 routed by the subclass's
        // onFieldChange.
        super(_bindingComponent, _root, 4);
        this.guideInclude = guideInclude;
        this.scanInclude = scanInclude;
        this.successInclude = successInclude;
        this.rightsInclude = rightsInclude;
        this.titleBar = titleBar;
    }
}
