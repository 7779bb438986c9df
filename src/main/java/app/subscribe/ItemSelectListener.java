/*
 * Hands one product, fixed when the listener is built, to the adapter's onSelectCallback. Both
 * mode branches do the same thing and change no selection and redraw nothing.
 */
package app.subscribe;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProductDetails;

public final class ItemSelectListener implements View.OnClickListener {
    public final int mode;

    public final SubscribeAdapter2 adapter;
    /**
     * The product is captured at construction rather than looked up by position when the click
     * happens.
     */
    public final ProductDetails item;

    public ItemSelectListener(SubscribeAdapter2 adapter, ProductDetails productDetail, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = productDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ProductDetails productDetail = this.item;
        SubscribeAdapter2 adapter = this.adapter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Throws NullPointerException before the callback if the adapter is null.
                adapter.onSelectCallback.invoke(productDetail);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.onSelectCallback.invoke(productDetail);
                return;
        }
    }
}
