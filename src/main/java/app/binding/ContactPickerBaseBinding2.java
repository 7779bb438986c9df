/*
 * Holds the contact picker's five views, which a subclass supplies through the constructor;
 * passing 0 to the parent declares no observable fields to track.
 */
package app.binding;

import android.view.View;

public abstract class ContactPickerBaseBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView closeView;
    public final ai.braw.common.widget.AIButton confirmButton;
    public final ai.braw.common.widget.indexlayout.IndexLayout indexLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;

    /**
     * Parameter order is close, confirm, index, list, title, which differs from the slot order in
     * ContactPickerBinding, so callers must match by position here.
     */
    public ContactPickerBaseBinding2(Object _bindingComponent, View _root, android.widget.ImageView closeView, ai.braw.common.widget.AIButton confirmButton, ai.braw.common.widget.indexlayout.IndexLayout indexLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.closeView = closeView;
        this.confirmButton = confirmButton;
        this.indexLayout = indexLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
