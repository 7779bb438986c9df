/*
 * Binds subscription plan cards in a banner carousel from SubscribeSelectAdapterModel items, each
 * card a PlanViewHolder over layout_subscribe_select_plan_item. onBindView splits on
 * isBasicProduct. A basic card shows its own credits and its base-phase price. A pro card shows
 * the star and real-time row, a credits line comparing the first basic and first pro products in
 * dataList, and the first paid phase price when one exists. In both kinds, the price text inside
 * the formatted label is recolored with a span.
 */
package app.subscribe;

import ai.braw.common.model.SubscribeSelectAdapterModel;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtilsKt;

public final class PlanBannerAdapter extends BannerAdapter {
    /**
     * The same list handed to BannerAdapter, kept so that a pro card can search the other
     * products.
     */
    public final List dataList;

    public PlanBannerAdapter(ArrayList arrayList) {
        super(arrayList);
        this.dataList = arrayList;
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final void onBindView(Object obj, Object obj2, int i, int i2) {
        PlanViewHolder planViewHolder = (PlanViewHolder) obj;
        SubscribeSelectAdapterModel subscribeSelectAdapterModel = (SubscribeSelectAdapterModel) obj2;
        double basicCredits;
        // A null holder or a null model leaves the card unchanged.
        if (planViewHolder != null && subscribeSelectAdapterModel != null) {
            boolean isBasicProduct = subscribeSelectAdapterModel.isBasicProduct();
            TextView textView = planViewHolder.tvTitle;
            TextView textView2 = planViewHolder.tvSendCredit;
            LinearLayout linearLayout = planViewHolder.llSendCredit;
            TextView textView3 = planViewHolder.tvSubPrice;
            TextView textView4 = planViewHolder.tvPrice;
            LinearLayout linearLayout2 = planViewHolder.llRealTimeCallTrans;
            ImageView imageView = planViewHolder.imgProStar;
            ImageView imageView2 = planViewHolder.imgSendCredit;
            // Each branch sets the star, the real-time row, the gift icon, the credit text color
            // and the title, so a recycled card that switches between basic and pro carries
            // nothing over.
            if (!isBasicProduct) {
                imageView.setVisibility(0);
                linearLayout2.setVisibility(0);
                textView.setText(ViewUtilsKt.getStringRes(R.string.recommend_pro_product));
                imageView2.setImageResource(R.drawable.ic_gift_pro);
                textView2.setTextColor(Color.parseColor("#ffD9F190"));
                // Credits of the first basic product
                Iterator it = this.dataList.iterator();
                Object next = null;
                // Ends with the first basic model, or with null when none exists. next is reset on
                // exhaustion so that a miss is never mistaken for the last, non-matching element.
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (((SubscribeSelectAdapterModel) next).isBasicProduct()) {
                        break;
                    }
                }
                SubscribeSelectAdapterModel subscribeSelectAdapterModel2 = (SubscribeSelectAdapterModel) next;
                double proCredits = 0.0d;
                // With no basic product, basicCredits stays 0, which hides the credits line below.
                if (subscribeSelectAdapterModel2 != null) {
                    basicCredits = subscribeSelectAdapterModel2.getCredits();
                } else {
                    basicCredits = 0.0d;
                }
                // Credits of the first pro product
                Iterator it2 = this.dataList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it2.next();
                    if (!((SubscribeSelectAdapterModel) next).isBasicProduct()) {
                        break;
                    }
                }
                SubscribeSelectAdapterModel subscribeSelectAdapterModel3 = (SubscribeSelectAdapterModel) next;
                if (subscribeSelectAdapterModel3 != null) {
                    proCredits = subscribeSelectAdapterModel3.getCredits();
                }
                // Both credits must be positive. They are truncated to whole numbers, so 100.0 and
                // 300.9 read as "100" and "300".
                if (basicCredits > 0.0d && proCredits > 0.0d) {
                    linearLayout.setVisibility(0);
                    String format = String.format(ViewUtilsKt.getStringRes(R.string.ext_send_credit_pro), Arrays.copyOf(new Object[]{String.valueOf((int) basicCredits), String.valueOf((int) proCredits)}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    textView2.setText(format);
                } else {
                    linearLayout.setVisibility(8);
                }
                ProductDetails productDetail = subscribeSelectAdapterModel.getProductDetails();
                // When the chosen helper yields null, tvPrice and tvSubPrice keep whatever text
                // they held before.
                PricingPhase phase = SubscriptionViewHelper.hasPaidPhase(productDetail) ? SubscriptionViewHelper.firstPaidPhase(productDetail) : SubscriptionViewHelper.basePhase(productDetail);
                if (phase != null) {
                    String format2 = CommonUtilsKt.formatArgs(new Object[]{phase.getFormattedPrice(), SubscriptionViewHelper.periodLabel(phase.getBillingPeriod())}, 2, ViewUtilsKt.getStringRes(R.string.basic_pro_product_price), "format(...)");
                    String str = phase.getFormattedPrice();
                    Intrinsics.checkNotNullExpressionValue(str, "it.formattedPrice");
                    // Locates the price inside the formatted label so that only that part is
                    // colored. With a label "$9.99 / month" and a price "$9.99", the span covers 0
                    // to 5. A price that is not found gives -1, and the label is shown uncolored.
                    int priceStart = StringsKt.indexOf(format2, str, 0, false);
                    int length = str.length() + priceStart;
                    if (priceStart < 0 || length > format2.length()) {
                        textView4.setText(format2);
                    } else {
                        SpannableString spannableString = new SpannableString(format2);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffD9F190")), priceStart, length, 33);
                        textView4.setText(spannableString);
                    }
                    // A billing period that parses to a positive day count shows the subtitle
                    // string; a null or non-positive count shows the bare price instead.
                    Integer num = SubscriptionViewHelper.parsePeriodDays(phase.getBillingPeriod());
                    if (num == null || num.intValue() <= 0) {
                        textView3.setText(str);
                    } else {
                        textView3.setText(ViewUtilsKt.getStringRes(R.string.basic_sub_title_string));
                    }
                }
            } else {
                // Basic card: hides the pro-only star and real-time row, and resets the gift icon
                // and the credit text color that the pro branch changes.
                imageView.setVisibility(8);
                linearLayout2.setVisibility(8);
                imageView2.setImageResource(R.drawable.ic_gift);
                textView2.setTextColor(-1);
                textView.setText(ViewUtilsKt.getStringRes(R.string.sub_basic_and_pro_title));
                // Only this model's own credits count here, truncated like the pro figures; zero
                // or less hides the line.
                double credits = subscribeSelectAdapterModel.getCredits();
                if (credits > 0.0d) {
                    linearLayout.setVisibility(0);
                    String format3 = String.format(ViewUtilsKt.getStringRes(R.string.ext_send_credit), Arrays.copyOf(new Object[]{String.valueOf((int) credits)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
                    textView2.setText(format3);
                } else {
                    linearLayout.setVisibility(8);
                }
                // Basic cards always use the base phase, even when the product has a paid phase,
                // and they use the basic_price_string label.
                PricingPhase basicPhase = SubscriptionViewHelper.basePhase(subscribeSelectAdapterModel.getProductDetails());
                if (basicPhase != null) {
                    String format4 = CommonUtilsKt.formatArgs(new Object[]{basicPhase.getFormattedPrice(), SubscriptionViewHelper.periodLabel(basicPhase.getBillingPeriod())}, 2, ViewUtilsKt.getStringRes(R.string.basic_price_string), "format(...)");
                    String str2 = basicPhase.getFormattedPrice();
                    Intrinsics.checkNotNullExpressionValue(str2, "it.formattedPrice");
                    // Same coloring rule as the pro price: if there is no match, the label stays
                    // plain.
                    int priceStart2 = StringsKt.indexOf(format4, str2, 0, false);
                    int length2 = str2.length() + priceStart2;
                    if (priceStart2 < 0 || length2 > format4.length()) {
                        textView4.setText(format4);
                    } else {
                        SpannableString spannableString2 = new SpannableString(format4);
                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffD9F190")), priceStart2, length2, 33);
                        textView4.setText(spannableString2);
                    }
                }
                // Unlike the pro card, the sub-price here is always the subtitle string.
                textView3.setText(ViewUtilsKt.getStringRes(R.string.basic_sub_title_string));
            }
        }
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final Object onCreateHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is not read, so all cards share one layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_subscribe_select_plan_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PlanViewHolder(view);
    }
}
