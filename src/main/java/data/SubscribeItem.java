package data;

import ai.braw.common.model.SubscribeRightListRes;

import com.android.billingclient.api.ProductDetails;

/**
 * One row of the gift subscription page's product list (SubscribeOnSelectCallback): the store
 * product, whether the row carries the subscription rights (yearly plans while rights remain) and
 * those rights.
 *
 * The page builds these rows (SubscribeWithGiftPageActivity.wrapProduct, under the short name
 * display.PopupDialog; the merged click listener read them as app.plan.ProductEntry): one class
 * for all three names. The page reads the product as {@code product}.
 */
public final class SubscribeItem {
    public final ProductDetails skuDetail;
    public final boolean hasRights;
    public final SubscribeRightListRes rightInfo;

    public SubscribeItem(ProductDetails skuDetail, boolean hasRights, SubscribeRightListRes rightInfo) {
        this.skuDetail = skuDetail;
        this.hasRights = hasRights;
        this.rightInfo = rightInfo;
    }

    /** The store product, under the name the page reads it. */
    public ProductDetails getProduct() {
        return skuDetail;
    }
}
