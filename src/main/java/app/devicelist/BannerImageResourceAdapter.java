/*
 * Binds banner pages whose data items are Integer drawable resource ids, showing each id in the
 * page's ImageView. The mode passed to the constructor is kept, but every branch of both methods
 * does the same work, so the same adapter serves any banner of plain drawables.
 */
package app.devicelist;

import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public final class BannerImageResourceAdapter extends BannerImageAdapter {
    public final int mode;

    public BannerImageResourceAdapter(List list, int i10) {
        super(list);
        this.mode = i10;
    }

    /**
     * A null id, a null holder or a holder without an image view is skipped, leaving the page's
     * previous image unchanged.
     */
    public final void bindImage(BannerImageHolder bannerImageHolder, Integer num) {
        switch (this.mode) {
            case 0:
                if (num != null) {
                    num.intValue();
                    if (bannerImageHolder == null || bannerImageHolder.imageView == null) {
                        return;
                    }
                    bannerImageHolder.imageView.setImageResource(num.intValue());
                    return;
                }
                return;
            case 1:
                if (num != null) {
                    num.intValue();
                    if (bannerImageHolder == null || bannerImageHolder.imageView == null) {
                        return;
                    }
                    bannerImageHolder.imageView.setImageResource(num.intValue());
                    return;
                }
                return;
            default:
                if (num != null) {
                    num.intValue();
                    if (bannerImageHolder == null || bannerImageHolder.imageView == null) {
                        return;
                    }
                    bannerImageHolder.imageView.setImageResource(num.intValue());
                    return;
                }
                return;
        }
    }

    /**
     * The holder and the data item are cast without checks; the two position arguments are not
     * used.
     */
    @Override // com.youth.banner.adapter.BannerAdapter
    public final void onBindView(Object obj, Object obj2, int i10, int i11) {
        BannerImageHolder bannerImageHolder = (BannerImageHolder) obj;
        Integer num = (Integer) obj2;
        switch (this.mode) {
            case 0:
                bindImage(bannerImageHolder, num);
                return;
            case 1:
                bindImage(bannerImageHolder, num);
                return;
            default:
                bindImage(bannerImageHolder, num);
                return;
        }
    }
}
