/*
 * Starts buying one product when its button on the subscription front page is clicked. Action 0 is
 * the top product and any other value the bottom one, and both paths do the same thing.
 */
package app.subscribe.flow;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails;

import subscribe.DefaultSubscribePageFrontActivity;

public final class SubscribeProductClickListener implements View.OnClickListener {
	public final DefaultSubscribePageFrontActivity activity;
	public final ProductDetails product;
	public final int action;

	public SubscribeProductClickListener(DefaultSubscribePageFrontActivity activity, ProductDetails product, int action) {
		this.action = action;
		this.activity = activity;
		this.product = product;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		ProductDetails product = this.product;
		DefaultSubscribePageFrontActivity activity = this.activity;
		switch (action) {
			case 0: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(product, "$topProduct");
				// Passes the product id and a new adapter from createAdapter to startPurchase; a
				// null product id fails the check before any purchase starts.
				String productId = product.getProductId();
				Intrinsics.checkNotNullExpressionValue(productId, "topProduct.productId");
				activity.startPurchase(productId, activity.createAdapter());
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				String productId = product.getProductId();
				Intrinsics.checkNotNullExpressionValue(productId, "bottomProduct.productId");
				activity.startPurchase(productId, activity.createAdapter());
			}
		}
	}
}
