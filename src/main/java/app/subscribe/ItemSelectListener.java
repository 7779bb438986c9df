package app.subscribe;

import android.view.View;

import app.livekit.Intrinsics;

import product.ProductDetail;

/**
 * Both modes do the same thing: they hand the bound item to onSelectCallback. Unlike
 * ItemClickListener, this does not change selectedPosition or redraw rows.
 */
public final class ItemSelectListener implements View.OnClickListener {
    public final int mode;

    public final SubscribeAdapter2 adapter;
    public final ProductDetail item;

    public ItemSelectListener(SubscribeAdapter2 adapter, ProductDetail productDetail, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = productDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ProductDetail productDetail = this.item;
        SubscribeAdapter2 adapter = this.adapter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.onSelectCallback.invoke(productDetail);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.onSelectCallback.invoke(productDetail);
                return;
        }
    }
}
