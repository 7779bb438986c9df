/*
 * Fills gift banner cards from BannerItem values for a carousel built on BannerAdapter.
 * onCreateHolder inflates one card layout into a BannerViewHolder, and onBindView copies the
 * item's title, subtitle, description and image into it. The type given at construction decides,
 * for every card, whether the description is shown or squeezed away.
 */
package app.subscribe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.banner.BannerItem;
import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class GiftBannerAdapter extends BannerAdapter {
    // Type 3 collapses the description line instead of filling it
    public final int type;

    public GiftBannerAdapter(List listData, int i) {
        super(listData);
        Intrinsics.checkNotNullParameter(listData, "listData");
        this.type = i;
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final void onBindView(Object obj, Object obj2, int i, int i2) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) obj;
        BannerItem bannerItem = (BannerItem) obj2;
        // A null holder or a null item leaves the card untouched.
        if (bannerViewHolder != null && bannerItem != null) {
            bannerViewHolder.tvTitle.setText(bannerItem.title);
            bannerViewHolder.tvSubTitle.setText(bannerItem.subTitle);
            TextView textView = bannerViewHolder.tvDesc;
            // Since type is final, every card of one adapter takes the same branch, so the 1-pixel
            // height set here never has to be undone on a recycled card.
            if (this.type == 3) {
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.height = 1;
                textView.setLayoutParams(layoutParams);
            } else {
                textView.setText(bannerItem.desc);
            }
            bannerViewHolder.bannerImage.setImageResource(bannerItem.imageRes);
        }
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final Object onCreateHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type i is not read, so every card uses this one layout; the parent is used only
        // for layout params and the view is not attached to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_subscribe_gift_banner_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BannerViewHolder(view);
    }
}
