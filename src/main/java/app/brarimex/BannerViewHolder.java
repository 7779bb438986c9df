/*
 * Holds the image view of one banner page, looked up once when the holder is built, so binding
 * only has to set its image.
 */
package app.brarimex;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bannerImage;

    public BannerViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.bannerImage);
        // If the inflated layout has no bannerImage view, this check throws here rather than at
        // bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.bannerImage)");
        this.bannerImage = (ImageView) findViewById;
    }
}
