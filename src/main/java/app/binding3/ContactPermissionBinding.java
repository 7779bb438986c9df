package app.binding3;

import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.indexrv.IndexableLayout;
import ai.braw.contacts.view.AllowContactPermissionView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.ViewRootHolder;

/**
 * The CallingTarget and ViewRootHolder fields may be null. The subclass passes null when the
 * matching view is absent from the inflated layout.
 */
public abstract class ContactPermissionBinding extends ViewDataBinding {
    public final AllowContactPermissionView allowPermissionView;
    public final AITitleBar titleBar;
    public final CallingTarget noContactPermission;
    public final AnimationListener contactChoose;
    public final IndexableLayout indexableLayout;
    public final ViewRootHolder simpleEmptyPermission;
    public final LinearLayout searchBannerLayout;
    public final CallingTarget emptyPermission;

    /**
     * noContactPermission and emptyContactPermission are both CallingTarget, so swapping them
     * compiles silently and still binds.
     */
    public ContactPermissionBinding(Object bindingComponent, View root, AllowContactPermissionView allowPermissionView, 
        AITitleBar titleBar, CallingTarget noContactPermission, AnimationListener contactChoose,
        IndexableLayout indexableLayout, ViewRootHolder simpleEmptyPermission, 
        LinearLayout searchBannerLayout, CallingTarget emptyPermission) {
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
