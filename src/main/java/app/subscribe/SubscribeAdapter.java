/*
 * Shows Google Play Billing ProductDetails as selectable plan rows on the subscription and credits
 * screen. getItemViewType picks a layout, and onBindViewHolder branches on the generated binding
 * class: PlanItemBindingBase shows a one-time credit pack or a subscription with call minutes,
 * PriceLineBinding shows a subscription price line with an optional per-period amount, and
 * SingleTextBaseBinding shows a one-line title and price. Extra per-row data is read from
 * activity.products at the same position, so that list must be index-aligned with items.
 * selectedPosition and defaultMealSet persist across binds, so the first bound default product
 * becomes the highlighted selection and is reported to the activity.
 */
package app.subscribe;

import ai.braw.common.base.adapter.BaseAdapter;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ProductInfo;
import ai.braw.common.model.SubscriptionConfig;
import ai.braw.common.model.UserInfo;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import app.billing.purchase.ProductType;
import kotlin.jvm.functions.Function1;
import app.ui.binding3.PlanItemBindingBase;
import app.ui.binding3.PriceLineBinding;
import app.ui.binding3.SingleTextBaseBinding;
import app.util.SubscriptionViewHelper;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Objects;

import subscribe.AISubAndCreditActivity;

import unnamed.StringHelper;

public final class SubscribeAdapter extends BaseAdapter {
    /**
     * ProductDetails rows, one per position; getItemCount and several lookups treat a null list as
     * empty.
     */
    public final ArrayList items;
    public final AISubAndCreditActivity activity;
    /**
     * The constructor fixes this to true, so getItemViewType returns the credits layout for every
     * row.
     */
    public final boolean showCreditItems;
    /**
     * Position of the highlighted row; -1 means none. Every bind compares its own position against
     * it to pick the background drawable.
     */
    public int selectedPosition;
    public final Function1 onSubscribeClick;
    public final Function1 onCreditClick;
    /**
     * True only when the subscription config exists and its flag equals 1; free-trial price lines
     * then show the store title instead of the fixed free-trial string.
     */
    public final boolean showFreeTrialName;
    /**
     * Latch that lets only the first default-flagged product seen during binding set the
     * selection. Once it is set, later binds never move selectedPosition again.
     */
    public boolean defaultMealSet;
    public final Function1 onCancelClick;
    /**
     * Per-period amount text built while binding a price line, without the currency symbol. It
     * starts empty and is shown only when non-empty.
     */
    public String priceSuffix;
    public final UserInfo user;
    /**
     * The constructor fixes this to false, so the low-price layout is not chosen even for users
     * whose package allows it.
     */
    public final boolean lowPriceEnabled;

    /**
     * Reads the current user and the subscription config once from the application singleton. A
     * null config leaves showFreeTrialName false.
     */
    public SubscribeAdapter(ArrayList items, AISubAndCreditActivity activity, Function1 onSubscribeClick, Function1 onCreditClick, Function1 onCancelClick) {
        this.items = items;
        this.activity = activity;
        this.showCreditItems = true;
        this.lowPriceEnabled = false;
        this.onSubscribeClick = onSubscribeClick;
        this.onCreditClick = onCreditClick;
        this.onCancelClick = onCancelClick;
        this.user = BaseApplication.Companion.getInstance().getUser();
        this.selectedPosition = -1;
        this.priceSuffix = "";
        SubscriptionConfig subscriptionConfig = BaseApplication.Companion.getInstance().getAppConfig().getSubscriptionConfig();
        this.showFreeTrialName = subscriptionConfig != null && subscriptionConfig.getShowFtGoogleBillingName() == 1;
    }

    /**
     * A null items list yields zero rows instead of throwing.
     */
    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Returns a layout resource id as the view type and ignores the position. The low-price layout
     * needs both the user's low-price flag and lowPriceEnabled; either one false falls back to the
     * standard call layout.
     */
    @Override
    public final int getItemViewType(int i) {
        if (this.showCreditItems) {
            return R.layout.subscribe_and_credits_item;
        }
        return (!this.user.useLowPricePackage() || !this.lowPriceEnabled) ? R.layout.subscribe_aicall_item : R.layout.subscribe_aicall_low_item;
    }

    /**
     * Hands the view-type int to getDataBinding and wraps the resulting binding, so the binding
     * class that onBindViewHolder tests comes from the layout chosen by getItemViewType.
     */
    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(getDataBinding(viewGroup, i));
    }

    /**
     * Fills a row according to its binding class. Visibility values follow Android's View
     * constants: 0 is VISIBLE and 8 is GONE.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        // Used only by the SingleTextBaseBinding branch, which also requires it to be non-null.
        ProductDetails productDetail = this.items != null ? (ProductDetails) this.items.get(i) : null;
        ViewDataBinding binding = baseViewHolder.getBinding();
        SubscriptionViewHelper subscriptionViewHelper = SubscriptionViewHelper.instance;
        AISubAndCreditActivity activity = this.activity;
        if (binding instanceof PlanItemBindingBase) {
            PlanItemBindingBase planItemBindingBase = (PlanItemBindingBase) binding;
            ProductDetails currentDetail = this.items != null ? (ProductDetails) this.items.get(i) : null;
            String productType = currentDetail != null ? currentDetail.getProductType() : null;
            // INAPP products are one-time credit packs, so the price comes from the one-time offer
            // instead of a pricing phase.
            if (Objects.equals(productType, ProductType.INAPP.type)) {
                OneTimePurchaseOfferDetails oneTimeOffer = currentDetail != null ? currentDetail.getOneTimePurchaseOfferDetails() : null;
                String formattedPrice = oneTimeOffer.getFormattedPrice();
                // first pricing phase of the first subscription offer, or null where any link is missing
                PricingPhase firstPhase = null;
                if (currentDetail != null && currentDetail.getSubscriptionOfferDetails() != null) {
                    SubscriptionOfferDetails offer = (SubscriptionOfferDetails) currentDetail.getSubscriptionOfferDetails().get(0);
                    if (offer != null && offer.getPricingPhases() != null && offer.getPricingPhases().getPricingPhaseList() != null) {
                        firstPhase = (PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0);
                    }
                }
                String billingPeriod = firstPhase != null ? firstPhase.getBillingPeriod() : null;
                subscriptionViewHelper.periodName(String.valueOf(billingPeriod));
                SubscriptionViewHelper.periodLabel(String.valueOf(billingPeriod));
                planItemBindingBase.planText.setText(currentDetail != null ? currentDetail.getTitle() : null);
                planItemBindingBase.totalPriceText.setText(formattedPrice);
                // Credit packs get no rate-discount tip.
                planItemBindingBase.rateDiscountTips.setVisibility(8);
                List products = activity.products;
                if (products != null) {
                    ProductInfo productInfo = (ProductInfo) products.get(i);
                    if (productInfo != null) {
                        productInfo.getCreditNum();
                    }
                }
                // Fills the credit-tip template with the credit count of the matching ProductInfo.
                // If products is null or its entry is null, String.valueOf turns the null Integer
                // into the text null.
                String string = activity.getString(R.string.sub_detail_credit_tips);
                Object[] objArr = new Object[1];
                ProductInfo creditInfo = activity.products != null ? (ProductInfo) activity.products.get(i) : null;
                Integer creditNum = creditInfo != null ? (int) creditInfo.getCreditNum() : null;
                objArr[0] = String.valueOf(creditNum);
                String strFormat = String.format(string, Arrays.copyOf(objArr, 1));
                // Html.fromHtml renders any markup contained in the resource string.
                planItemBindingBase.priceText.setText(Html.fromHtml(strFormat));
            } else {
                // Subscription plan: both price and period come from the first pricing phase of
                // the first offer.
                PricingPhase firstPhase = null;
                if (currentDetail != null && currentDetail.getSubscriptionOfferDetails() != null) {
                    SubscriptionOfferDetails offer = (SubscriptionOfferDetails) currentDetail.getSubscriptionOfferDetails().get(0);
                    if (offer != null && offer.getPricingPhases() != null && offer.getPricingPhases().getPricingPhaseList() != null) {
                        firstPhase = (PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0);
                    }
                }
                String formattedPrice = firstPhase != null ? firstPhase.getFormattedPrice() : null;
                String billingPeriod = firstPhase != null ? firstPhase.getBillingPeriod() : null;
                subscriptionViewHelper.periodName(String.valueOf(billingPeriod));
                SubscriptionViewHelper.periodLabel(String.valueOf(billingPeriod));
                planItemBindingBase.planText.setText(currentDetail != null ? currentDetail.getTitle() : null);
                planItemBindingBase.totalPriceText.setText(String.valueOf(formattedPrice));
                planItemBindingBase.rateDiscountTips.setVisibility(0);
                String string2 = activity.getString(R.string.ai_phone_rate_discount_tip);
                // Inserts the activity's discountText into the rate-discount template, which is
                // shown for subscription rows.
                String strFormat2 = String.format(string2, Arrays.copyOf(new Object[]{activity.discountText.toString()}, 1));
                planItemBindingBase.rateDiscountTips.setText(strFormat2);
                String string3 = activity.getString(R.string.sub_detail_sub_tips);
                Object[] objArr2 = new Object[1];
                // Call minutes come from the ProductInfo at the same position and are formatted
                // like the credit count above.
                ProductInfo minutesInfo = activity.products != null ? (ProductInfo) activity.products.get(i) : null;
                Integer callMinutes = minutesInfo != null ? (int) minutesInfo.getCallMinutes() : null;
                objArr2[0] = String.valueOf(callMinutes);
                String strFormat3 = String.format(string3, Arrays.copyOf(objArr2, 1));
                planItemBindingBase.priceText.setText(Html.fromHtml(strFormat3));
            }
            // Default selection. For example, with products flagged 0, 1, 1 and bound in order 0,
            // 1, 2, row 1 is selected and row 2 is ignored because the latch is already set. The
            // winner depends on which default row RecyclerView binds first.
            List products = activity.products;
            if (products != null) {
                ProductInfo productInfo = (ProductInfo) products.get(i);
                if (productInfo != null && productInfo.getDefaultMeal() == 1 && !this.defaultMealSet) {
                    this.defaultMealSet = true;
                    this.selectedPosition = i;
                    // Keeps the activity's selected product in step with the highlighted row.
                    activity.setSelectedProductValue(this.items != null ? (ProductDetails) this.items.get(i) : null);
                }
            }
            // The ternary reduces to i == selectedPosition: the selected row gets the stroked
            // "_select" drawable and every other row gets the plain one.
            planItemBindingBase.itemLayout.setBackgroundResource((i != this.selectedPosition ? 0 : 1) != 0 ? R.drawable.bg_color_202341_r12_strokew1_select : R.drawable.bg_color_202341_r12_strokew1);
            // Passes 0 as the last argument, where price-line rows pass 1.
            planItemBindingBase.getRoot().setOnClickListener(new ProductClickListener(this, i, 0));
        } else if (binding instanceof PriceLineBinding) {
            PriceLineBinding priceLineBinding = (PriceLineBinding) binding;
            ProductDetails currentDetail = this.items != null ? (ProductDetails) this.items.get(i) : null;
            List offers = currentDetail.getSubscriptionOfferDetails();
            SubscriptionOfferDetails offer = offers != null ? (SubscriptionOfferDetails) offers.get(0) : null;
            PricingPhase firstPhase = (PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0);
            Context context = activity;
            // A zero first phase marks a free trial, and the paid price is read from the phase
            // after it.
            if (firstPhase.getPriceAmountMicros() == 0L) {
                // free trial: the paid price is in the second phase
                PricingPhase secondPhase = (PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(1);
                String formattedPrice = secondPhase.getFormattedPrice();
                String strPeriodLabel = SubscriptionViewHelper.periodLabel(secondPhase.getBillingPeriod());
                priceLineBinding.planText.setText(this.showFreeTrialName ? currentDetail.getTitle() : context.getString(R.string._3_day_free_trial));
                // Both ft_then and ft_billed use the paid phase's period label, so the text
                // describes what is charged once the trial ends.
                priceLineBinding.priceText.setText(priceLineBinding.priceText.getContext().getString(R.string.ft_then, formattedPrice, strPeriodLabel));
                priceLineBinding.discountText.setText(priceLineBinding.priceText.getContext().getString(R.string.ft_billed, strPeriodLabel));
                priceLineBinding.discountText.setVisibility(0);
            } else {
                String formattedPrice = firstPhase.getFormattedPrice();
                // strPeriodName is kept because it feeds the per-period division further down.
                String strPeriodName = subscriptionViewHelper.periodName(firstPhase.getBillingPeriod());
                String strPeriodLabel = SubscriptionViewHelper.periodLabel(firstPhase.getBillingPeriod());
                priceLineBinding.planText.setText(currentDetail.getTitle());
                priceLineBinding.priceText.setText(formattedPrice + "/" + strPeriodLabel);
                PricingPhase pricingPhasesItem = firstPhase;
                // pricingPhasesItem is the paid phase: the first one, or the second if the first
                // is free and a second exists.
                if (pricingPhasesItem != null && pricingPhasesItem.getPriceAmountMicros() == 0L && offer.getPricingPhases().getPricingPhaseList().size() > 1) {
                    pricingPhasesItem = (PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(1);
                }
                // Discount-text visibility. With three or more products it is hidden. With one
                // product it is shown only for a year, quarter or six-month plan. With two
                // products it is hidden if both are short-period; otherwise the same long-period
                // rule applies.
                if (this.items.size() < 3) {
                    if (this.items.size() == 2) {
                        // count the products billed weekly or monthly
                        int shortPeriodCount = 0;
                        for (Object item : this.items) {
                            List itemOffers = ((ProductDetails) item).getSubscriptionOfferDetails();
                            SubscriptionOfferDetails itemOffer = itemOffers != null ? (SubscriptionOfferDetails) itemOffers.get(0) : null;
                            PricingPhase pricingPhase = (PricingPhase) itemOffer.getPricingPhases().getPricingPhaseList().get(0);
                            if (pricingPhase.getPriceAmountMicros() == 0L && itemOffer.getPricingPhases().getPricingPhaseList().size() > 1) {
                                pricingPhase = (PricingPhase) itemOffer.getPricingPhases().getPricingPhaseList().get(1);
                            }
                            String billingPeriod = pricingPhase.getBillingPeriod();
                            // Only a week or month period name reaches the increment. Any other
                            // name, including an empty one, hits continue, because the inner test
                            // is always true once week and month are ruled out.
                            if (!subscriptionViewHelper.periodName(billingPeriod).equals(context.getString(R.string.notrans_time_week))) {
                                if (!subscriptionViewHelper.periodName(billingPeriod).equals(context.getString(R.string.notrans_time_month))
                                        && (subscriptionViewHelper.periodName(billingPeriod).length() != 0
                                        || !subscriptionViewHelper.periodName(billingPeriod).equals(context.getString(R.string.notrans_time_week))
                                        && !subscriptionViewHelper.periodName(billingPeriod).equals(context.getString(R.string.notrans_time_month)))) {
                                    continue;
                                }
                            }
                            shortPeriodCount++;
                        }
                        // For example, weekly plus monthly gives a count of 2 and hides the text,
                        // while weekly plus yearly gives 1 and falls through to the long-period
                        // check.
                        if (shortPeriodCount >= 2) {
                            priceLineBinding.discountText.setVisibility(8);
                        } else if (pricingPhasesItem != null) {
                            String billingPeriod11 = pricingPhasesItem.getBillingPeriod();
                            priceLineBinding.discountText.setVisibility((Objects.equals(subscriptionViewHelper.periodName(billingPeriod11), context.getString(R.string.notrans_time_year)) || Objects.equals(subscriptionViewHelper.periodName(billingPeriod11), context.getString(R.string.notrans_time_quarter)) || Objects.equals(subscriptionViewHelper.periodName(billingPeriod11), context.getString(R.string.notrans_time_six_month))) ? 0 : 8);
                        }
                    } else if (pricingPhasesItem != null) {
                        String billingPeriod12 = pricingPhasesItem.getBillingPeriod();
                        priceLineBinding.discountText.setVisibility((Objects.equals(subscriptionViewHelper.periodName(billingPeriod12), context.getString(R.string.notrans_time_year)) || Objects.equals(subscriptionViewHelper.periodName(billingPeriod12), context.getString(R.string.notrans_time_quarter)) || Objects.equals(subscriptionViewHelper.periodName(billingPeriod12), context.getString(R.string.notrans_time_six_month))) ? 0 : 8);
                    }
                } else {
                    priceLineBinding.discountText.setVisibility(8);
                }
                // The per-period amount is computed only when the text ended up visible and there
                // are exactly two products.
                if (priceLineBinding.discountText.getVisibility() == 0 && this.items.size() == 2) {
                    // Looks at the partner periods in list order. A weekly one sets a per-week
                    // amount and stops the loop; a monthly one sets a per-month amount and keeps
                    // looping, so a later weekly product replaces it. Other names leave
                    // priceSuffix unchanged.
                    for (Object item : this.items) {
                        List itemOffers = ((ProductDetails) item).getSubscriptionOfferDetails();
                        SubscriptionOfferDetails itemOffer = itemOffers != null ? (SubscriptionOfferDetails) itemOffers.get(0) : null;
                        PricingPhase pricingPhase = (PricingPhase) itemOffer.getPricingPhases().getPricingPhaseList().get(0);
                        if (pricingPhase.getPriceAmountMicros() == 0L && itemOffer.getPricingPhases().getPricingPhaseList().size() > 1) {
                            pricingPhase = (PricingPhase) itemOffer.getPricingPhases().getPricingPhaseList().get(1);
                        }
                        String billingPeriod = pricingPhase.getBillingPeriod();
                        if (!Objects.equals(subscriptionViewHelper.periodName(billingPeriod), context.getString(R.string.notrans_time_week))) {
                            if (Objects.equals(subscriptionViewHelper.periodName(billingPeriod), context.getString(R.string.notrans_time_month))) {
                                if (pricingPhasesItem == null) {
                                    continue;
                                }
                                // Divides this row's paid amount in micros by a divisor that
                                // SubscriptionViewHelper derives from this row's own period name,
                                // formats the result to two decimals, and appends the per-month
                                // unit.
                                this.priceSuffix = StringHelper.joinTwo(StringHelper.formatArgs(new Object[]{(double) pricingPhasesItem.getPriceAmountMicros() / SubscriptionViewHelper.periodCostMicros(strPeriodName)}, 1, "%.2f", "format(...)"), context.getString(R.string.time_per_month));
                            } else {
                                // Non-empty names other than week and month are skipped. The
                                // checks below run only for an empty name, and they match neither
                                // week nor month.
                                if (subscriptionViewHelper.periodName(billingPeriod).length() != 0) {
                                    continue;
                                }
                                if (Objects.equals(subscriptionViewHelper.periodName(billingPeriod), context.getString(R.string.notrans_time_week))) {
                                    if (pricingPhasesItem != null) {
                                        this.priceSuffix = StringHelper.joinTwo(StringHelper.formatArgs(new Object[]{(double) pricingPhasesItem.getPriceAmountMicros() / SubscriptionViewHelper.periodPriceMicros(strPeriodName)}, 1, "%.2f", "format(...)"), context.getString(R.string.time_per_week));
                                    }
                                    break;
                                }
                                if (!Objects.equals(subscriptionViewHelper.periodName(billingPeriod), context.getString(R.string.notrans_time_month)) || pricingPhasesItem == null) {
                                    continue;
                                }
                                this.priceSuffix = StringHelper.joinTwo(StringHelper.formatArgs(new Object[]{(double) pricingPhasesItem.getPriceAmountMicros() / SubscriptionViewHelper.periodCostMicros(strPeriodName)}, 1, "%.2f", "format(...)"), context.getString(R.string.time_per_month));
                            }
                            continue;
                        }
                        if (pricingPhasesItem != null) {
                            // Same calculation as the monthly case, but the divisor comes from
                            // periodPriceMicros and the per-week unit is appended.
                            this.priceSuffix = StringHelper.joinTwo(StringHelper.formatArgs(new Object[]{(double) pricingPhasesItem.getPriceAmountMicros() / SubscriptionViewHelper.periodPriceMicros(strPeriodName)}, 1, "%.2f", "format(...)"), context.getString(R.string.time_per_week));
                        }
                        break;
                    }
                    // The currency symbol comes from the first phase's ISO currency code through
                    // java.util.Currency. Currency.getInstance throws IllegalArgumentException for
                    // a code it does not know.
                    if (this.priceSuffix.length() > 0) {
                        String currencyCode = ((PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                        Currency currency = Currency.getInstance(currencyCode);
                        String symbol = currency.getSymbol();
                        priceLineBinding.discountText.setText(symbol + this.priceSuffix);
                    }
                } else {
                    // Hidden when the visibility rules above left it off or there are not exactly
                    // two products.
                    priceLineBinding.discountText.setVisibility(8);
                }
            }
            // Same selected-versus-plain background rule as plan rows.
            priceLineBinding.containerLayout.setBackgroundResource((i != this.selectedPosition ? 0 : 1) != 0 ? R.drawable.bg_color_202341_r12_strokew1_select : R.drawable.bg_color_202341_r12_strokew1);
            priceLineBinding.getRoot().setOnClickListener(new ProductClickListener(this, i, 1));
        } else if ((binding instanceof SingleTextBaseBinding) && productDetail != null && this.items != null) {
            SingleTextBaseBinding singleTextBaseBinding = (SingleTextBaseBinding) binding;
            List offers = productDetail.getSubscriptionOfferDetails();
            SubscriptionOfferDetails offer = offers != null ? (SubscriptionOfferDetails) offers.get(0) : null;
            long priceAmount = ((PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();
            String title = productDetail.getTitle();
            // For example, a title of Plus with a paid phase of $4.99 shows as "Plus, $4.99/"
            // followed by the period label. When the first phase is free, the second phase
            // supplies both price and period.
            if (priceAmount == 0L) {
                String str6 = ((PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(1)).getFormattedPrice();
                String billingPeriod15 = ((PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(1)).getBillingPeriod();
                singleTextBaseBinding.planText.setText(title + ", " + str6 + "/" + SubscriptionViewHelper.periodLabel(billingPeriod15));
            } else {
                String str7 = ((PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                String billingPeriod16 = ((PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                singleTextBaseBinding.planText.setText(title + ", " + str7 + "/" + SubscriptionViewHelper.periodLabel(billingPeriod16));
            }
            // This listener receives the ProductDetails itself rather than a position.
            singleTextBaseBinding.getRoot().setOnClickListener(new ProductRowClickListener(this, productDetail));
        }
    }
}
