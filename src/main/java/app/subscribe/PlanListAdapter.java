/*
 * Binds subscription products into a RecyclerView in two modes. Mode 0 renders PlanItem rows in
 * SubscribeViewHolder, with a section header whenever the number count differs from the previous
 * row. Mode 1 renders ProductDetails rows in UpgradeSubscribeViewHolder. Both modes show the price
 * and billing period of the first pricing phase of the first subscription offer, and highlight the
 * row at selectedPosition. In mode 0, binding the selected row also hands its PlanItem to
 * onSelect, so every rebind of that row repeats the callback.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.collections.CollectionsKt;
import unnamed.CommonUtilsKt;
import unnamed.SelectionCallback;
import app.common.util.AbstractEncoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.plan.PlanItem;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import kotlin.Pair;
import app.ui.binding3.ProductHeaderBinding;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plan list adapter; mode 0 shows plans grouped by number count, mode 1 shows upgrade products.
 */
public final class PlanListAdapter extends BaseQuickAdapter {
    /**
     * 0 for the PlanItem constructor, 1 for the list constructor; every non-zero value takes the
     * upgrade branch.
     */
    public final int mode;
    /**
     * A plain lambda in mode 0 or a SelectionCallback in mode 1. Only the mode 0 bind path invokes
     * it here.
     */
    public final Function1 onSelect;
    /**
     * Starts at 0, so the first row is highlighted and, in mode 0, reported through onSelect on
     * its first bind.
     */
    public int selectedPosition;

    /**
     * No initial list is passed to the superclass here, unlike the mode 1 constructor.
     */
    public PlanListAdapter(Function1 switchLambda) {
        this.mode = 0;
        this.onSelect = switchLambda;
    }

    public PlanListAdapter(List listData, SelectionCallback selectionCallback) {
        super(listData);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(listData, "listData");
        this.onSelect = selectionCallback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        int i2 = this.mode;
        switch (i2) {
            case 0:
                SubscribeViewHolder subscribeViewHolder = (SubscribeViewHolder) viewHolder;
                PlanItem planItem2 = (PlanItem) obj;
                Intrinsics.checkNotNullParameter(subscribeViewHolder, "holder");
                // A null item skips all binding, so a recycled row keeps whatever it showed
                // before.
                if (planItem2 != null) {
                    int i4 = planItem2.count;
                    // The header shows on the first row, and on later rows only when the count
                    // changes. Counts [1, 1, 2] give headers at rows 0 and 2, so items must be
                    // grouped by count for one header per group.
                    if (i == 0) {
                        subscribeViewHolder.binding.titleText.setVisibility(0);
                    } else {
                        subscribeViewHolder.binding.titleText.setVisibility(
                                ViewUtilsKt.visibilityOf(i4 != ((PlanItem) getItems().get(i - 1)).count));
                    }
                    if (subscribeViewHolder.binding.titleText.getVisibility() == 0) {
                        // Items of kind callPlan get the call-plan title; others get a plural or
                        // singular number-plan title formatted with the count, for example count 3
                        // uses numbers_plan with "3".
                        String string = Intrinsics.areEqual(planItem2.kind, "callPlan") ? getContext().getString(R.string.aicall_plan) : getContext().getString(i4 > 1 ? R.string.numbers_plan : R.string.number_plan, String.valueOf(i4));
                        subscribeViewHolder.binding.titleText.setText(string);
                    }
                    View rootLayout = subscribeViewHolder.binding.rootLayout;
                    rootLayout.setSelected(i == this.selectedPosition);
                    subscribeViewHolder.binding.iconImage.setSelected(i == this.selectedPosition);
                    if (this.selectedPosition == i) {
                        this.onSelect.invoke(planItem2);
                    }
                    // A count of 2 gives "(2 " plus the plural word plus ")". A count of 0 gives
                    // an empty suffix.
                    String countText = i4 != 0
                            ? "(" + i4 + " " + ViewUtilsKt.getStringRes(i4 > 1 ? R.string.numbers : R.string.number) + ")"
                            : "";
                    ProductDetails productDetail = planItem2.detail;
                    subscribeViewHolder.binding.actionText.setText(CommonUtilsKt.joinTwo(productDetail.getName(), countText));
                    List offerDetails = productDetail.getSubscriptionOfferDetails();
                    // A product with no subscription offers throws here, and first() throws on an
                    // empty offer or phase list.
                    Intrinsics.checkNotNull(offerDetails);
                    List pricingPhaseList = ((SubscriptionOfferDetails) CollectionsKt.first(offerDetails)).getPricingPhases().getPricingPhaseList();
                    Intrinsics.checkNotNullExpressionValue(pricingPhaseList, "item.productDetail.subsc\u2026ngPhases.pricingPhaseList");
                    PricingPhase pricingPhase = (PricingPhase) CollectionsKt.first(pricingPhaseList);
                    String billingPeriod = pricingPhase.getBillingPeriod();
                    Intrinsics.checkNotNullExpressionValue(billingPeriod, "pricingPhase.billingPeriod");
                    // Only the second element of the parsed pair is shown, after the slash that
                    // follows the price.
                    Pair parsePeriodDays = AbstractEncoder.parsePeriodDays(billingPeriod);
                    subscribeViewHolder.binding.subtitleText.setText(pricingPhase.getFormattedPrice() + "/" + parsePeriodDays.getSecond());
                    rootLayout.setOnClickListener(new PlanRowClickListener(this, subscribeViewHolder));
                }
                return;
            default:
                UpgradeSubscribeViewHolder upgradeSubscribeViewHolder = (UpgradeSubscribeViewHolder) viewHolder;
                ProductDetails productDetail2 = (ProductDetails) obj;
                Intrinsics.checkNotNullParameter(upgradeSubscribeViewHolder, "holder");
                if (productDetail2 != null) {
                    ProductHeaderBinding productHeaderBinding = upgradeSubscribeViewHolder.binding;
                    productHeaderBinding.titleText.setText(productDetail2.getName());
                    // The first offer and its first phase are read twice, once for the price and
                    // once for the period. Both reads hit index 0 and throw if either list is
                    // empty.
                    List items = productDetail2.getSubscriptionOfferDetails();
                    Intrinsics.checkNotNull(items);
                    Object firstOption = items.get(0);
                    Intrinsics.checkNotNull(firstOption);
                    Object firstPhase = ((SubscriptionOfferDetails) firstOption).getPricingPhases().getPricingPhaseList().get(0);
                    Intrinsics.checkNotNull(firstPhase);
                    PricingPhase pricingPhase2 = (PricingPhase) firstPhase;
                    SubscriptionOfferDetails itemOption = (SubscriptionOfferDetails) items.get(0);
                    Intrinsics.checkNotNull(itemOption);
                    String billingPeriod = ((PricingPhase) itemOption.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                    Intrinsics.checkNotNullExpressionValue(billingPeriod, "item.subscriptionOfferDe\u2026haseList[0].billingPeriod");
                    String periodLabel = SubscriptionViewHelper.periodLabel(billingPeriod);
                    // Produces price, a slash, then the label derived from the billing period
                    // string.
                    productHeaderBinding.subtitleText.setText(CommonUtilsKt.appendThreeAndToString(new StringBuilder(), pricingPhase2.getFormattedPrice(), "/", periodLabel));
                    productHeaderBinding.rootLayout.setSelected(i == this.selectedPosition);
                    productHeaderBinding.iconView.setSelected(i == this.selectedPosition);
                    // The product is handed to the click listener along with the holder.
                    productHeaderBinding.getRoot().setOnClickListener(new UpgradePlanClickListener(this, upgradeSubscribeViewHolder, productDetail2));
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new SubscribeViewHolder(viewGroup);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new UpgradeSubscribeViewHolder(viewGroup);
        }
    }
}
