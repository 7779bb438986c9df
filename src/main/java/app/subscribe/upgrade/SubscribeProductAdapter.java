/*
 * Binds each PlanItem of the upgrade product list to a row. It marks the selected row, shows the
 * product name with its number count, shows the first offer's first pricing phase as price per
 * period, and adds a per-number price line whose form depends on the billing period. Rows with no
 * pricing phase or no number in their price text stop early. selectedIndex is read on every bind;
 * the selected row reports its item to onItemClick, and each fully bound row gets an
 * UpgradeProductClickListener built from this adapter and its holder.
 */
package app.subscribe.upgrade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ProductItemBinding;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;


import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.android.billingclient.api.ProductDetails.PricingPhases;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.common.util.AbstractEncoder;
import app.plan.PlanItem;
import unnamed.CommonUtilsKt;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class SubscribeProductAdapter extends BaseQuickAdapter {

    public SubscribeProductAdapter(String period, Function1 onItemClick) {
        this.period = period;
        this.onItemClick = onItemClick;
    }

    /**
     * Position drawn as selected; changing it only shows on rows that are bound again.
     */
    public int selectedIndex;
    public final Function1 onItemClick;

    public final String period;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item_) {
        SubscribeItemViewHolder holder = (SubscribeItemViewHolder) viewHolder;
        PlanItem item = (PlanItem) item_;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the row as it was and attaches no click listener.
        if (item == null) return;

        ProductItemBinding binding = holder.binding;

        // 选中样式。
        binding.rootLayout.setSelected(position == selectedIndex);
        binding.iconImage.setSelected(position == selectedIndex);

        // 套餐名称显示。
        ProductDetails productDetail = item.detail;
        int numberCount = item.count;
        // Example: a product named Premium with count 2 reads "Premium (2 <numbers text>)"; a
        // count of 1 or less uses the singular string.
        String productTitle = productDetail.getName()
                + " (" + numberCount
                + " " + ViewUtilsKt.getStringRes(numberCount > 1 ? R.string.numbers : R.string.number) + ")";
        binding.pricePerWeekText.setText(productTitle);

        // 价格。 例如 US$16.99/week
        List offerList = productDetail.getSubscriptionOfferDetails();
        SubscriptionOfferDetails firstOffer;
        PricingPhases pricingPhases;
        List phaseList;
        PricingPhase pricingPhase;
        // Only the first offer and its first pricing phase are used; any null or empty link in
        // that chain gives a null phase.
        if (offerList != null && (firstOffer = (SubscriptionOfferDetails) CollectionsKt.firstOrNull(offerList)) != null
                && (pricingPhases = firstOffer.getPricingPhases()) != null && (phaseList = pricingPhases.getPricingPhaseList()) != null) {
            pricingPhase = (PricingPhase) CollectionsKt.firstOrNull(phaseList);
        } else {
            pricingPhase = null;
        }
        // Without a phase the row keeps its title but skips the price, the onItemClick call and
        // the click listener below.
        if (pricingPhase == null) return;
        String billingPeriod = pricingPhase.getBillingPeriod();
        // The pair's first value is used as a day count (7 and 0 are tested below) and its second
        // as the unit text after the slash.
        Pair unitPair = AbstractEncoder.parsePeriodDays(billingPeriod);

        String formattedPrice = pricingPhase.getFormattedPrice();
        String priceText = formattedPrice + "/" + unitPair.getSecond();
        binding.priceText.setText(priceText);


        // 提取数字部分。
        List<String> numberStrings = new ArrayList<>();
        // Matches an optional minus, digits with optional comma thousands groups and an optional
        // decimal part; commas are then dropped, so "US$1,299.99" yields "1299.99".
        Matcher matcher = Pattern.compile("-?\\d+(,\\d{3})*(\\.\\d+)?").matcher(formattedPrice);
        while (matcher.find()) {
            String group = matcher.group();
            group = group.replaceAll(",", "");
            numberStrings.add(group);
        }

        // Only the first number is used; price text with no digits stops binding here, again
        // without the click listener.
        String firstNumber = numberStrings.size() > 0 ? numberStrings.get(0) : null;
        Double numberPrice;
        if (firstNumber != null) {
            try {
                numberPrice = Double.parseDouble(firstNumber);
            } catch (Exception e) {
                e.printStackTrace();
                numberPrice = null;
            }
        } else {
            numberPrice = null;
        }
        if (numberPrice == null) return;   //如果Double转换失败则不即行下去
        // Price micros divided by the displayed number, truncated to int: US$5.00 gives 5,000,000
        // / 5.0 = 1,000,000. Below it is only tested for zero.
        int numberPerWeek = (int) (pricingPhase.getPriceAmountMicros() / numberPrice);

        // 每周/每月 per number 价格。
        Number periodDays = (Number) unitPair.getFirst();
        TextView perNumberText = binding.productNameText;
        // A 7-day period shows the first number of the price text as is, commas kept; find()
        // succeeds because the same pattern already matched this string to produce numberPrice.
        if (periodDays.intValue() == 7) {  // 每周
            Matcher weekMatcher = Pattern.compile("-?\\d+(,\\d{3})*(\\.\\d+)?").matcher(formattedPrice);
            weekMatcher.find();
            perNumberText.setText(getContext().getString(R.string.week_per_number, weekMatcher.group()));
        } else if (periodDays.intValue() == 0 || numberPerWeek == 0) {
            // 订阅内容不对走这里。
            perNumberText.setVisibility(View.GONE);
        } else {
            SubscriptionOfferDetails currentOffer;
            PricingPhases currentPhases;
            List currentPhaseList;
            PricingPhase currentPhase;
            String currentItemBillingPeriod;
            if (offerList != null && (currentOffer = (SubscriptionOfferDetails) CollectionsKt.firstOrNull(offerList)) != null
                    && (currentPhases = currentOffer.getPricingPhases()) != null && (currentPhaseList = currentPhases.getPricingPhaseList()) != null
                    && (currentPhase = (PricingPhase) CollectionsKt.firstOrNull(currentPhaseList)) != null) {
                currentItemBillingPeriod = currentPhase.getBillingPeriod();
            } else {
                currentItemBillingPeriod = null;
            }

            if (currentItemBillingPeriod == null) return;

            SubscriptionViewHelper shared = SubscriptionViewHelper.shared;
            // The per-number line appears only when the helper's period name matches neither the
            // week nor the month string; those two periods hide it.
            if (!shared.periodName(((PricingPhase) ((SubscriptionOfferDetails) offerList.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod()).equals(getContext().getString(R.string.notrans_time_week))
                    && !shared.periodName(((PricingPhase) ((SubscriptionOfferDetails) offerList.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod()).equals(getContext().getString(R.string.notrans_time_month))
                    ) {
                String priceLocalString;
                // The period field picks the unit: price micros divided by the helper's value for
                // the period name, then by the number count, formatted to two decimals. If the
                // helper gave 12,000,000, a 48,000,000-micro price for 2 numbers shows 2.00.
                // Currency.getInstance throws IllegalArgumentException for an unknown code.
                if (period.equals("week")) {
                    perNumberText.setVisibility(View.VISIBLE);
                    String currencyCode = ((PricingPhase) ((SubscriptionOfferDetails) offerList.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                    Currency currency = Currency.getInstance(currencyCode);
                    String currencySymbol = currency.getSymbol();
                    double priceMicros = ((PricingPhase) ((SubscriptionOfferDetails) offerList.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();
                    String phasePeriod = ((PricingPhase) ((SubscriptionOfferDetails) offerList.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                    String priceM = CommonUtilsKt.formatArgs(new Object[] { priceMicros / SubscriptionViewHelper.periodPriceMicros(shared.periodName(phasePeriod)) / numberCount, }, 1, "%.2f", "format(...)");
                    priceLocalString = CommonUtilsKt.joinThree(currencySymbol, priceM, getContext().getString(R.string.time_per_week));
                } else if (period.equals("month")) {
                    perNumberText.setVisibility(View.VISIBLE);
                    String currencyCode = ((PricingPhase) ((SubscriptionOfferDetails) offerList.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                    Currency currency = Currency.getInstance(currencyCode);
                    String currencySymbol = currency.getSymbol();
                    double priceMicros = ((PricingPhase) ((SubscriptionOfferDetails) offerList.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();
                    String phasePeriod = ((PricingPhase) ((SubscriptionOfferDetails) offerList.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                    String priceM = CommonUtilsKt.formatArgs(new Object[] { priceMicros / SubscriptionViewHelper.periodCostMicros(shared.periodName(phasePeriod)) / numberCount, }, 1, "%.2f", "format(...)");
                    priceLocalString = CommonUtilsKt.joinThree(currencySymbol, priceM, getContext().getString(R.string.time_per_month));
                } else {
                    // Any other period hides the line, yet the text below is still set with an
                    // empty price.
                    perNumberText.setVisibility(View.GONE);
                    priceLocalString = "";
                }
                perNumberText.setText(getContext().getString(R.string.per_number, priceLocalString));
            } else {
                perNumberText.setVisibility(View.GONE);
            }
        }

        // Runs on every bind of the selected position, so rebinding that row reports the same item
        // again.
        if (selectedIndex == position) onItemClick.invoke(item);

        UpgradeProductClickListener clickListener = new UpgradeProductClickListener(this, holder);
        binding.rootLayout.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context ctx, ViewGroup viewGroup, int viewType) {
        // viewType is ignored; every row uses the same holder and layout.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new SubscribeItemViewHolder(viewGroup);
    }
}
