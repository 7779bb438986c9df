package app.binding3;

import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.indexrv.IndexableLayout;
import ai.braw.contacts.view.AllowContactPermissionView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.ViewRootHolder;

/**
 * The RootBinding and ViewRootHolder fields may be null. The subclass passes null when the
 * matching view is absent from the inflated layout.
 */
public abstract class ContactPermissionBinding extends ViewDataBinding {
    public final AllowContactPermissionView allowPermissionView;
    public final AITitleBar titleBar;
    public final RootBinding noContactPermission;
    public final CallTransferBindingBase contactChoose;
    public final IndexableLayout indexableLayout;
    public final ViewRootHolder simpleEmptyPermission;
    public final LinearLayout searchBannerLayout;
    public final RootBinding emptyPermission;

    /**
     * noContactPermission and emptyContactPermission are both RootBinding, so swapping them
     * compiles silently and still binds.
     */
    public ContactPermissionBinding(Object bindingComponent, View root, AllowContactPermissionView allowPermissionView, 
        AITitleBar titleBar, RootBinding noContactPermission, CallTransferBindingBase contactChoose,
        IndexableLayout indexableLayout, ViewRootHolder simpleEmptyPermission, 
        LinearLayout searchBannerLayout, RootBinding emptyPermission) {
        super(bindingComponent, root, 1);
        this.allowPermissionView = allowPermissionView;
        this.titleBar = titleBar;
        this.noContactPermission = noContactPermission;
        this.contactChoose = contactChoose;
        this.indexableLayout = indexableLayout;
        this.simpleEmptyPermission = simpleEmptyPermission;
        this.searchBannerLayout = searchBannerLayout;
        this.emptyPermission = emptyPermission;
    }
}
