/*
 * Handles clicks on the video call introduction page: action 0 goes to the activity's handleClick,
 * and any other value buys the loaded product.
 */
package app.subscribe.flow;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails;

import subscribe.SubscribeVideoCallWithFTIntroduceActivity;

public final class SubscribeVideoCallWithFTIntroduceClickListener implements View.OnClickListener {
	public final SubscribeVideoCallWithFTIntroduceActivity activity;
	public final int action;

	public SubscribeVideoCallWithFTIntroduceClickListener(SubscribeVideoCallWithFTIntroduceActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		SubscribeVideoCallWithFTIntroduceActivity activity = this.activity;
		switch (action) {
			case 0: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.handleClick(activity);
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				ProductDetails productDetail = activity.productDetail;
				// Nothing happens until productDetail is loaded. Then its id and a new purchase
				// helper from createPurchaseHelper go to startPurchase.
				if (productDetail != null) {
					String productId = productDetail.getProductId();
					Intrinsics.checkNotNullExpressionValue(productId, "productDetails.productId");
					activity.startPurchase(
							productId,
							activity.createPurchaseHelper());
				}
			}
		}
	}
}
