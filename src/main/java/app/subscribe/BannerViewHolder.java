/*
 * Caches the title, subtitle, description and image views of one gift banner card, looked up by id
 * once when the holder is built, so that GiftBannerAdapter's binding only sets their content.
 */
package app.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final TextView tvDesc;
    public final ImageView bannerImage;

    /**
     * Each lookup is checked for null before its cast. A layout missing one of these ids throws
     * here, and a view of another type fails the cast with ClassCastException.
     */
    public BannerViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvTitle)");
        this.tvTitle = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvSubTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvSubTitle)");
        this.tvSubTitle = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvDesc);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvDesc)");
        this.tvDesc = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.bannerImage);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.bannerImage)");
        this.bannerImage = (ImageView) findViewById4;
    }
}
