/*
 * Reacts to banner page changes on two screens, chosen by mode. Mode 0 shows the guide screen's
 * button only on one page, and any other mode reads the plan shown on the selected page and sets
 * it as the selected product. Only onPageSelected does any work; scroll events are ignored.
 */
package app.devicelist;

import ai.braw.aichat.ui.bluetooth.EarphoneBoundGuideActivity;
import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.model.SubscribeSelectAdapterModel;

import android.view.View;
import billing.BaseSubscribeActivity2;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import app.ui.binding2.BannerBinding;

import subscribe.SubscribeSelectPlanActivity;

import app.ui.binding3.SubscribeBottomBaseBinding;

public final class PageSelectedListener implements OnPageChangeListener {
    public final BaseDbActivity activity;
    /**
     * 0 means the earphone guide screen; any other value expects a SubscribeSelectPlanActivity,
     * and a different activity fails the cast.
     */
    public final int mode;

    public PageSelectedListener(BaseDbActivity baseDbActivity, int i10) {
        this.mode = i10;
        this.activity = baseDbActivity;
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageScrollStateChanged(int i10) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageScrolled(int i10, float f2, int i11) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageSelected(int i10) {
        BaseDbActivity baseDbActivity = this.activity;
        switch (this.mode) {
            case 0:
                EarphoneBoundGuideActivity earphoneBoundGuideActivity = (EarphoneBoundGuideActivity) baseDbActivity;
                // Only index 2, the third page, shows the button; every other page hides it with
                // GONE so it takes no space.
                if (i10 == 2) {
                    ((BannerBinding) earphoneBoundGuideActivity.getMBinding()).button.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((BannerBinding) earphoneBoundGuideActivity.getMBinding()).button.setVisibility(View.GONE);
                    return;
                }
            default: {
                BaseSubscribeActivity2 subscribeActivity = (SubscribeSelectPlanActivity) baseDbActivity;
                BannerAdapter adapter = ((SubscribeBottomBaseBinding) subscribeActivity.getSubscribeBinding()).banner.getAdapter();
                com.android.billingclient.api.ProductDetails noProduct = null;
                Object data;
                // A missing adapter, or an item that is not a SubscribeSelectAdapterModel, leads
                // to a null selected product instead of an error.
                if (adapter != null) {
                    data = adapter.getData(i10);
                } else {
                    data = null;
                }
                SubscribeSelectAdapterModel model;
                if (data instanceof SubscribeSelectAdapterModel) {
                    model = (SubscribeSelectAdapterModel) data;
                } else {
                    model = null;
                }
                subscribeActivity.setSelectProduct(model != null ? model.getProductDetails() : noProduct);
                return;
            }
        }
    }
}
