/*
 * Feeds FaceGuideInfo items to a banner carousel. Each page is a BannerViewHolder inflated from
 * layout_face_guide_item, and binding sets only the item's icon as the page image.
 */
package app.brarimex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class FaceGuideBannerAdapter extends BannerAdapter {
    @Override
    public final void onBindView(Object obj, Object obj2, int i, int i2) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) obj;
        FaceGuideInfo faceGuideInfo = (FaceGuideInfo) obj2;
        // A missing holder or item leaves the page as it is instead of throwing.
        if (bannerViewHolder == null || faceGuideInfo == null) {
            return;
        }
        bannerViewHolder.bannerImage.setImageResource(faceGuideInfo.icon);
    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because the recycler attaches holder views itself; the
        // parent is still passed so layout params are resolved against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_face_guide_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new BannerViewHolder(inflate);
    }

    public FaceGuideBannerAdapter(List list) {
        super(list);
    }
}
