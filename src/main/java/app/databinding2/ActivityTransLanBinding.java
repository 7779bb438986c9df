/*
 * Exposes the language list and its index bar as final fields, which ActivityTransLanBindingImpl
 * fills from the views it maps.
 */
package app.databinding2;

import ai.braw.common.widget.indexlayout.IndexLayout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of activity_trans_lan: the language list and its index bar.
 */
public abstract class ActivityTransLanBinding extends ViewDataBinding {

    public final RecyclerView countrysRv;

    public final IndexLayout indexLayout;

    /**
     * Registers no observable fields (count 0) and stores the two views as given.
     */
    public ActivityTransLanBinding(Object bindingComponent, View root, RecyclerView countrysRv, IndexLayout indexLayout) {
        super(bindingComponent, root, 0);
        this.countrysRv = countrysRv;
        this.indexLayout = indexLayout;
    }
}
