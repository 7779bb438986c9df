/*
 * Binds an add-device screen: a NestedScrollView root wraps a ConstraintLayout that includes four
 * layouts, plus a title bar. The private constructor casts the mapped slots into the four child
 * bindings held by BluetoothAddDeviceBaseBinding and registers each non-null one as contained.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each handle this
 * binding's own mDirtyFlags or owner first. They then pass to the guide, scan, success and rights
 * includes in that order. Changes reported by the children arrive through onFieldChange and set
 * one bit per child.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;



import com.aiphone.secondphonenumber.R;

public final class AddBluetoothDeviceFragmentBinding extends BluetoothAddDeviceBaseBinding {

    /**
     * Records that the view in slot 1 includes four layouts, whose bindings land in slots 2 to 5.
     * The size 7 covers the root, that container, the four includes and the title bar.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"include_bluetooth_add_device_guide", "include_bluetooth_add_device_scan", "include_add_ble_earphone_success", "include_ble_box_add_success_rights"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.include_bluetooth_add_device_guide, R.layout.include_bluetooth_add_device_scan, R.layout.include_add_ble_earphone_success, R.layout.include_ble_box_add_success_rights});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
    }

    public AddBluetoothDeviceFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, includedLayouts, sViewsWithIds));
    }

    private AddBluetoothDeviceFragmentBinding(View root, Object[] bindings) {
        // Argument order must follow the base constructor: slot 2 is the guide include, 3 the
        // scan, 4 the success and 5 the rights include. A different layout type in any of these
        // slots throws ClassCastException.
        super(null, root, (ButtonTextBinding) bindings[2], (AddDeviceBaseBinding) bindings[3], (SingleButtonBindingBase) bindings[4], (SingleButtonBinding) bindings[5], (AITitleBar) bindings[6]);
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        // setContainedBinding links each child to this binding, so a rebind the child requests is
        // passed up here.
        if (guideInclude != null) {
            setContainedBinding(guideInclude);
        }
        if (scanInclude != null) {
            setContainedBinding(scanInclude);
        }
        if (successInclude != null) {
            setContainedBinding(successInclude);
        }
        if (rightsInclude != null) {
            setContainedBinding(rightsInclude);
        }
        (((NestedScrollView) bindings[0])).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        (constraintLayout).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // After its own flags are cleared, each include runs its pending bindings in guide, scan,
        // success, rights order.
        executeBindingsOn(guideInclude);
        executeBindingsOn(scanInclude);
        executeBindingsOn(successInclude);
        executeBindingsOn(rightsInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Stops at the first include with pending work. With own flags at 0 and only the rights
        // include dirty, all four checks run and the last one returns true.
        if (guideInclude.hasPendingBindings()) {
            return true;
        } else if (scanInclude.hasPendingBindings()) {
            return true;
        } else if (successInclude.hasPendingBindings()) {
            return true;
        } else {
            return rightsInclude.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 32 lies outside the per-child bits 1, 2, 4 and 8 that the onChange methods set.
            this.mDirtyFlags = 32L;
        }

        guideInclude.invalidateAll();
        scanInclude.invalidateAll();
        successInclude.invalidateAll();
        rightsInclude.invalidateAll();
        requestRebind();
    }

    /**
     * A field-0 change in the include typed SingleButtonBinding sets bit 1 and returns true. Other
     * field ids return false and leave the flags unchanged.
     */
    private boolean onChangeBoxSuccessInclude(final SingleButtonBinding BoxSuccessIncludeBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeGuideInclude(final ButtonTextBinding GuideIncludeBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSuccessInclude(final SingleButtonBindingBase SuccessIncludeBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeScanInclude(final AddDeviceBaseBinding ScanIncludeBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Routes by local field id: 0 to the SingleButtonBinding include (bit 1), 1 to guide (bit 2),
     * 2 to success (bit 4) and 3 to scan (bit 8). For example, a field-0 change from id 2 turns
     * flags 0 into 4. Other ids return false, and an object of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBoxSuccessInclude((SingleButtonBinding) object, fieldId);
            case 1:
                return onChangeGuideInclude((ButtonTextBinding) object, fieldId);
            case 2:
                return onChangeSuccessInclude((SingleButtonBindingBase) object, fieldId);
            case 3:
                return onChangeScanInclude((AddDeviceBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The includes get the same owner as this binding, so LiveData in their layouts is
        // observed against one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.guideInclude.setLifecycleOwner(lifecycleOwner);
        this.scanInclude.setLifecycleOwner(lifecycleOwner);
        this.successInclude.setLifecycleOwner(lifecycleOwner);
        this.rightsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 23 returns true; every other id reports false.
        if (23 == variableId) {
            // only type-checked, the view model is not kept
            AddBluetoothDeviceViewModel viewModel = (AddBluetoothDeviceViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
