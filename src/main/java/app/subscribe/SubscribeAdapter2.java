/*
 * Adapts a RecyclerView list of Play Billing ProductDetails into selectable plan rows for
 * subscriptions and one-time credit purchases. getItemViewType returns a layout resource id chosen
 * from offerType, showCredits, the user's low-price flag, lowPriceMode and whether the product has
 * an introductory price; getViewHolder passes that id to getDataBinding, and onBindViewHolder then
 * fills the row according to which binding class it received. selectedPosition is the shared
 * selection state: binding steps and setSelectedPosition write it, and each bound row compares its
 * own position against it. When the host is AINumberSubcriptionActivity, its products list of
 * ProductInfo is read at the same position as dataSet, and the row flagged as default is
 * preselected once, guarded by the activity's skuLoading flag. The onTrialStateCallback and
 * switchCreditUi callbacks report trial or credit state back to the caller.
 */
package app.subscribe;

import ai.braw.common.base.adapter.BaseAdapter;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ProductInfo;
import ai.braw.common.model.SubscriptionConfig;
import ai.braw.common.model.UserInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.purchase.ProductType;
import com.android.billingclient.api.ProductDetails;
import app.ui.binding3.PlanDetailBinding;
import app.ui.binding3.PlanItemBindingBase;
import app.ui.binding3.PlanPriceBinding2;
import app.ui.binding3.PriceLineBinding;
import app.ui.binding3.SingleTextBaseBinding;
import app.ui.binding3.TotalPriceBinding;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import subscribe.AINumberSubcriptionActivity;
import unnamed.CommonUtilsKt;
import kotlin.jvm.functions.Function1;

public final class SubscribeAdapter2 extends BaseAdapter {
    /**
     * Raw list of ProductDetails, one per row; it may be null, in which case getItemCount reports
     * zero rows and no bind runs.
     */
    public final ArrayList dataSet;
    /**
     * When true, every row uses the combined subscription-and-credits layout unless offerType is
     * 13.
     */
    public final boolean showCredits;
    public final Activity activity;

    /**
     * Index of the highlighted row; it starts at the int default of 0, and setSelectedPosition
     * treats -1 as no selection.
     */
    public int selectedPosition;
    /**
     * The low-price layout is used only when this and the user's useLowPricePackage() are both
     * true.
     */
    public final boolean lowPriceMode;
    public final Function1 onSelectCallback;
    /**
     * Invoked with TRUE or FALSE each time a total-price row is bound, so the last row bound
     * decides the reported trial state.
     */
    public final Function1 onTrialStateCallback;
    /**
     * Invoked with TRUE for an in-app (credit) product and FALSE otherwise when a default plan row
     * is preselected in the plan-item branch.
     */
    public final Function1 switchCreditUi;
    /**
     * Snapshot of the user taken at construction; later changes to the application's user are not
     * seen by getItemViewType.
     */
    public final UserInfo user;
    /**
     * Compared against 13 in getItemViewType, which takes priority over every other layout choice.
     */
    public final int offerType;
    /**
     * True only when the subscription config exists and its showFtGoogleBillingName value equals
     * 1; a null config gives false.
     */
    public final boolean showFtBillingName;
    /**
     * Per-unit price text kept between binds; it is only overwritten when a matching week or month
     * row is found, so an earlier value can carry over to a later bind.
     */
    public String perWeekText = "";

    /**
     * Only activity and switchCreditUI are checked for null, and the Kotlin intrinsic throws at
     * once if either is null; dataSet and the other two callbacks are stored without any check.
     */
    public SubscribeAdapter2(ArrayList dataSet, Activity activity, boolean showCredits, boolean lowPriceMode, Function1 onSelectCallback, Function1 onTrialStateCallback, Function1 switchCreditUI, int offerType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(switchCreditUI, "switchCreditUI");
        this.dataSet = dataSet;
        this.activity = activity;
        this.showCredits = showCredits;
        this.lowPriceMode = lowPriceMode;
        this.onSelectCallback = onSelectCallback;
        this.onTrialStateCallback = onTrialStateCallback;
        this.switchCreditUi = switchCreditUI;
        this.offerType = offerType;
        BaseApplication.Companion companion = BaseApplication.Companion;
        // Reads the user and app config from the BaseApplication singleton, so the application
        // instance must be initialised before the adapter is created.
        this.user = companion.getInstance().getUser();
        SubscriptionConfig subscriptionConfig = companion.getInstance().getAppConfig().getSubscriptionConfig();
        this.showFtBillingName = subscriptionConfig != null && subscriptionConfig.getShowFtGoogleBillingName() == 1;
    }

    /**
     * Returns true when any offer has a non-empty base plan id, a non-empty offer id, and at least
     * one pricing phase that both runs a finite number of cycles and costs more than zero. A null
     * product or a null or empty offer list gives false.
     */
    public static boolean hasIntroducePrice(ProductDetails productDetail) {
        List offers;
        if (productDetail != null && (offers = productDetail.getSubscriptionOfferDetails()) != null && !offers.isEmpty() && !offers.isEmpty()) {
            Iterator it = offers.iterator();
            while (it.hasNext()) {
                ProductDetails.SubscriptionOfferDetails itemOption = (ProductDetails.SubscriptionOfferDetails) it.next();
                // An empty base plan id skips the offer without checking its phases.
                if (itemOption.getBasePlanId().length() > 0) {
                    String offerToken = itemOption.getOfferId();
                    // A null or empty offer id marks the plain base plan, which never counts as an
                    // introductory price.
                    if (offerToken != null && offerToken.length() != 0) {
                        Iterable iterable = itemOption.getPricingPhases().getPricingPhaseList();
                        // An empty phase list moves on to the next offer rather than ending the
                        // search.
                        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                            continue;
                        }
                        for (Object phase : iterable) {
                            ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) phase;
                            // A free-trial phase has zero micros and an endlessly recurring phase
                            // reports zero cycles, so neither qualifies; for example, a phase of
                            // 1,990,000 micros billed for 3 cycles returns true.
                            if (pricingPhase.getBillingCycleCount() > 0 && pricingPhase.getPriceAmountMicros() > 0L) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.dataSet;
        // A null dataSet yields zero rows, which is why the bind code can index the list without
        // checking it for null.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // The layout id itself serves as the view type, so getViewHolder receives the resource id
        // to inflate.
        if (this.offerType == 13) {
            return R.layout.subscribe_special_offer_item;
        }
        if (this.showCredits) {
            return R.layout.subscribe_and_credits_item;
        }
        // Unless both the user flag and lowPriceMode are true, the choice falls through to the
        // introductory-price check below.
        if (!this.user.useLowPricePackage() || !this.lowPriceMode) {
            ArrayList arrayList = this.dataSet;
            // A product with an introductory price gets the introductory layout, and its "_new"
            // variant when the host is AINumberSubcriptionActivity; any other product, or a null
            // dataSet, gets the plain item layout.
            return hasIntroducePrice(arrayList != null ? (ProductDetails) arrayList.get(position) : null) ? (this.activity instanceof AINumberSubcriptionActivity) ? R.layout.subscribe_aicall_introduce_price_item_new : R.layout.subscribe_aicall_introduce_price_item : R.layout.subscribe_aicall_item;
        }
        return R.layout.subscribe_aicall_low_item;
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // getDataBinding comes from the base class and is given the layout id returned by
        // getItemViewType.
        return new BaseViewHolder(getDataBinding(viewGroup, viewType));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        ArrayList arrayList = this.dataSet;
        // Product for this row, or null when dataSet is null; the branches below read it or
        // re-read the list at the same position.
        ProductDetails info = arrayList != null ? (ProductDetails) arrayList.get(position) : null;
        ViewDataBinding dataBinding = baseViewHolder.getBinding();
        SubscriptionViewHelper companion = SubscriptionViewHelper.shared;
        Activity activity = this.activity;
        // Which binding class arrives depends on the layout chosen in getItemViewType; each branch
        // below fills only the views of its own binding.
        if (dataBinding instanceof PlanItemBindingBase) {
            PlanItemBindingBase planItemBinding = (PlanItemBindingBase) dataBinding;
            Intrinsics.checkNotNullParameter(planItemBinding, "binding");
            // Plan-item rows are filled only under AINumberSubcriptionActivity; under any other
            // host, this binding is left as inflated.
            if (activity instanceof AINumberSubcriptionActivity) {
                ProductDetails typeItem;
                // The product counts as in-app when its product type equals
                // ProductType.INAPP.type; a null row compares as not in-app.
                boolean isInApp = Intrinsics.areEqual(arrayList != null && (typeItem = (ProductDetails) arrayList.get(position)) != null ? typeItem.getProductType() : null, ProductType.INAPP.type);
                TextView tvPrice = planItemBinding.priceText;
                TextView tvTotalPrice = planItemBinding.totalPriceText;
                TextView tvPlan = planItemBinding.planText;
                TextView tvNewTag = planItemBinding.rateDiscountTips;
                ProductDetails phaseItem;
                List phaseOffers;
                ProductDetails.SubscriptionOfferDetails phaseOffer;
                ProductDetails.PricingPhases phaseGroup;
                List phaseList;
                if (isInApp) {
                    ProductDetails inAppItem;
                    ProductDetails.OneTimePurchaseOfferDetails oneTimeDetails = arrayList != null && (inAppItem = (ProductDetails) arrayList.get(position)) != null ? inAppItem.getOneTimePurchaseOfferDetails() : null;
                    // An in-app product must carry one-time purchase details; if it has none, the
                    // intrinsic throws before anything is drawn.
                    Intrinsics.checkNotNull(oneTimeDetails);
                    String formattedPrice = oneTimeDetails.getFormattedPrice();
                    // Takes the first phase of the first subscription offer; a null at any step
                    // gives null, but an empty offer or phase list makes get(0) throw.
                    ProductDetails.PricingPhase firstPhase = arrayList != null && (phaseItem = (ProductDetails) arrayList.get(position)) != null
                            && (phaseOffers = phaseItem.getSubscriptionOfferDetails()) != null && (phaseOffer = (ProductDetails.SubscriptionOfferDetails) phaseOffers.get(0)) != null
                            && (phaseGroup = phaseOffer.getPricingPhases()) != null && (phaseList = phaseGroup.getPricingPhaseList()) != null
                            ? (ProductDetails.PricingPhase) phaseList.get(0) : null;
                    String billingPeriod = firstPhase != null ? firstPhase.getBillingPeriod() : null;
                    // String.valueOf turns a null billing period into the four-letter text "null"
                    // before it reaches the helper.
                    companion.periodName(String.valueOf(billingPeriod));
                    SubscriptionViewHelper.periodLabel(String.valueOf(billingPeriod));
                    ProductDetails titleItem;
                    String title = arrayList != null && (titleItem = (ProductDetails) arrayList.get(position)) != null ? titleItem.getName() : null;
                    tvPlan.setText(title);
                    tvTotalPrice.setText(formattedPrice);
                    tvNewTag.setVisibility(View.GONE);
                    // The activity's products list is indexed by the same position as dataSet, so
                    // the two lists must be in the same order; an index outside products is caught
                    // below and only printed.
                    List products = ((AINumberSubcriptionActivity) activity).products;
                    if (products != null && !products.isEmpty()) {
                        try {
                            AINumberSubcriptionActivity subscriptionActivity = (AINumberSubcriptionActivity) activity;
                            List list = ((AINumberSubcriptionActivity) activity).products;
                            ProductInfo productInfo;
                            // The credit count is truncated to int before it is stored and shown.
                            Integer creditNum = list != null && (productInfo = (ProductInfo) list.get(position)) != null ? Integer.valueOf((int) productInfo.getCreditNum()) : null;
                            // Each bind of an in-app row overwrites the activity's
                            // lastSelectedNumber, so it holds the credit count of the last in-app
                            // row bound.
                            subscriptionActivity.lastSelectedNumber = String.valueOf(creditNum);
                            String string = activity.getString(R.string.sub_detail_credit_tips);
                            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(\n    …g.sub_detail_credit_tips)");
                            List minutesList = ((AINumberSubcriptionActivity) activity).products;
                            ProductInfo minutesInfo;
                            Integer callMinutes = minutesList != null && (minutesInfo = (ProductInfo) minutesList.get(position)) != null ? Integer.valueOf((int) minutesInfo.getCallMinutes()) : null;
                            // Fills the single placeholder of the credit-tips string with the call
                            // minutes; a null ProductInfo gives the text "null".
                            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(callMinutes)}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                            // Html.fromHtml renders any markup in the resource string as styled
                            // text.
                            tvPrice.setText(Html.fromHtml(format));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Subscriptions show the first phase of the first offer, which is the trial or
                    // intro phase when one exists.
                    ProductDetails.PricingPhase firstPhase = arrayList != null && (phaseItem = (ProductDetails) arrayList.get(position)) != null
                            && (phaseOffers = phaseItem.getSubscriptionOfferDetails()) != null && (phaseOffer = (ProductDetails.SubscriptionOfferDetails) phaseOffers.get(0)) != null
                            && (phaseGroup = phaseOffer.getPricingPhases()) != null && (phaseList = phaseGroup.getPricingPhaseList()) != null
                            ? (ProductDetails.PricingPhase) phaseList.get(0) : null;
                    String formattedPrice = firstPhase != null ? firstPhase.getFormattedPrice() : null;
                    String billingPeriod = firstPhase != null ? firstPhase.getBillingPeriod() : null;
                    companion.periodName(String.valueOf(billingPeriod));
                    SubscriptionViewHelper.periodLabel(String.valueOf(billingPeriod));
                    ProductDetails titleItem;
                    String title = arrayList != null && (titleItem = (ProductDetails) arrayList.get(position)) != null ? titleItem.getName() : null;
                    tvPlan.setText(title);
                    // String.valueOf shows "null" as the total when no phase was found.
                    tvTotalPrice.setText(String.valueOf(formattedPrice));
                    // The discount tag is shown for subscriptions and hidden for in-app rows,
                    // filled from the activity's discountText.
                    tvNewTag.setVisibility(View.VISIBLE);
                    String string2 = activity.getString(R.string.ai_phone_rate_discount_tip);
                    Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(ai.br…_phone_rate_discount_tip)");
                    String discountTip = String.format(string2, Arrays.copyOf(new Object[]{((AINumberSubcriptionActivity) activity).discountText.toString()}, 1));
                    Intrinsics.checkNotNullExpressionValue(discountTip, "format(...)");
                    tvNewTag.setText(discountTip);
                    // Failures while reading products, such as a shorter list, are printed and
                    // leave the price text unset.
                    try {
                        List products = ((AINumberSubcriptionActivity) activity).products;
                        if (products != null && !products.isEmpty()) {
                            String string3 = activity.getString(R.string.sub_detail_sub_tips);
                            Intrinsics.checkNotNullExpressionValue(string3, "activity.getString(\n    …                        )");
                            List list = ((AINumberSubcriptionActivity) activity).products;
                            ProductInfo productInfo;
                            Integer creditNum = list != null && (productInfo = (ProductInfo) list.get(position)) != null ? Integer.valueOf((int) productInfo.getCreditNum()) : null;
                            String format = String.format(string3, Arrays.copyOf(new Object[]{String.valueOf(creditNum)}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                            tvPrice.setText(Html.fromHtml(format));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Preselects the row whose ProductInfo is marked as default (defaultMeal == 1).
                // The activity's skuLoading flag is set before anything else, so while it stays
                // true no later bind repeats this step.
                try {
                    List products = ((AINumberSubcriptionActivity) activity).products;
                    if (products != null && !products.isEmpty()) {
                        ProductInfo productInfo = (ProductInfo) products.get(position);
                        if (productInfo != null && productInfo.getDefaultMeal() == 1 && !((AINumberSubcriptionActivity) activity).isSkuLoading()) {
                            ((AINumberSubcriptionActivity) activity).setSkuLoading(true);
                            this.selectedPosition = position;
                            ((AINumberSubcriptionActivity) activity).setSelectedProduct(arrayList != null ? (ProductDetails) arrayList.get(position) : null);
                            ProductDetails selectedItem;
                            // Tells the caller whether the preselected plan is a credit (in-app)
                            // product so it can switch its UI.
                            if (Intrinsics.areEqual(arrayList != null && (selectedItem = (ProductDetails) arrayList.get(position)) != null ? selectedItem.getProductType() : null, ProductType.INAPP.type)) {
                                this.switchCreditUi.invoke(Boolean.TRUE);
                            } else {
                                this.switchCreditUi.invoke(Boolean.FALSE);
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // Highlights this row only if its position matches selectedPosition at bind time;
                // other rows change state only after they are rebound.
                planItemBinding.itemLayout.setSelected(position == this.selectedPosition);
                // A new listener is built on every bind and captures this adapter and the row
                // position.
                planItemBinding.getRoot().setOnClickListener(new ItemClickListener(this, position, 1));
            }
        } else if (dataBinding instanceof PriceLineBinding) {
            // Price-line rows need a product with at least one subscription offer; either check
            // throws if it is missing.
            PriceLineBinding priceLinePlanItemBinding = (PriceLineBinding) dataBinding;
            Intrinsics.checkNotNullParameter(priceLinePlanItemBinding, "binding");
            ProductDetails selectedInfo = arrayList != null ? (ProductDetails) arrayList.get(position) : null;
            Intrinsics.checkNotNull(selectedInfo);
            List offers = selectedInfo.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails firstOffer = offers != null ? (ProductDetails.SubscriptionOfferDetails) offers.get(0) : null;
            Intrinsics.checkNotNull(firstOffer);

            // A zero-priced first phase is treated as a free trial, and the paid price and period
            // are then read from the second phase, which must exist.
            if (((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros() == 0L) {
                String price = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(1)).getFormattedPrice();
                String billingPeriod = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(1)).getBillingPeriod();
                String periodLabel = SubscriptionViewHelper.periodLabel(billingPeriod);

                // Shows the product name when the config flag is on, otherwise the fixed trial
                // title string.
                priceLinePlanItemBinding.planText.setText(this.showFtBillingName ? selectedInfo.getName() : activity.getString(R.string._3_day_free_trial));
                priceLinePlanItemBinding.priceText.setText(priceLinePlanItemBinding.priceText.getContext().getString(R.string.ft_then, price, periodLabel));

                // The billed-period line is always shown for trial rows.
                priceLinePlanItemBinding.discountText.setText(priceLinePlanItemBinding.priceText.getContext().getString(R.string.ft_billed, periodLabel));
                priceLinePlanItemBinding.discountText.setVisibility(View.VISIBLE);
            } else {
                // A paid first phase is shown directly as price followed by "/" and the period
                // label.
                String price = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                String billingPeriod = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();

                // The period name is kept for the per-unit division further down.
                String periodName = companion.periodName(billingPeriod);

                String periodLabel = SubscriptionViewHelper.periodLabel(billingPeriod);
                priceLinePlanItemBinding.planText.setText(selectedInfo.getName());

                priceLinePlanItemBinding.priceText.setText(price + "/" + periodLabel);

                // Effective phase for the discount logic: the first phase, or the second when the
                // first is free and a second exists.
                ProductDetails.PricingPhase pricingPhasesItem = (ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0);
                if (pricingPhasesItem.getPriceAmountMicros() == 0L && firstOffer.getPricingPhases().getPricingPhaseList().size() > 1) {
                    pricingPhasesItem = (ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(1);
                }

                PriceLineBinding priceLineBinding = priceLinePlanItemBinding;
                // Discount visibility depends on row count: three or more rows hide it; two rows
                // depend on both periods; one row depends only on its own period.
                if (arrayList.size() < 3) {
                    if (arrayList.size() == 2) {
                        int index = 0;
                        // Counts how many of the two rows have a week or month period, using the
                        // second phase when the first is free.
                        for (Object next : arrayList) {
                            Intrinsics.checkNotNullExpressionValue(next, "dataSet");
                            List nextOffers = ((ProductDetails) next).getSubscriptionOfferDetails();
                            ProductDetails.SubscriptionOfferDetails nextOffer = nextOffers != null ? (ProductDetails.SubscriptionOfferDetails) nextOffers.get(0) : null;
                            Intrinsics.checkNotNull(nextOffer);
                            ProductDetails.PricingPhase pricingPhases = (ProductDetails.PricingPhase) nextOffer.getPricingPhases().getPricingPhaseList().get(0);
                            if (pricingPhases.getPriceAmountMicros() == 0L && nextOffer.getPricingPhases().getPricingPhaseList().size() > 1) {
                                pricingPhases = (ProductDetails.PricingPhase) nextOffer.getPricingPhases().getPricingPhaseList().get(1);
                            }
                            String nextPeriod = pricingPhases.getBillingPeriod();
                            // This reduces to skipping any row whose period name is neither week
                            // nor month; the empty-name clause cannot change the result.
                            if (!companion.periodName(nextPeriod).equals(activity.getString(R.string.notrans_time_week))
                                    && !companion.periodName(nextPeriod).equals(activity.getString(R.string.notrans_time_month))
                                    && (companion.periodName(nextPeriod).length() != 0
                                    || !companion.periodName(nextPeriod).equals(activity.getString(R.string.notrans_time_week))
                                    && !companion.periodName(nextPeriod).equals(activity.getString(R.string.notrans_time_month)))) {
                                continue;
                            }
                            index++;
                        }
                        // When both rows are weekly or monthly there is no longer plan to compare,
                        // so the discount line is hidden.
                        if (index >= 2) {
                            priceLineBinding.discountText.setVisibility(View.GONE);
                        } else {
                            String itemPeriod = pricingPhasesItem.getBillingPeriod();
                            // Otherwise the line is shown only on a row billed yearly, quarterly
                            // or every six months; for a weekly plan next to a yearly plan, only
                            // the yearly row shows it.
                            if (!Intrinsics.areEqual(companion.periodName(itemPeriod), activity.getString(R.string.notrans_time_year)) && !Intrinsics.areEqual(companion.periodName(itemPeriod), activity.getString(R.string.notrans_time_quarter)) && !Intrinsics.areEqual(companion.periodName(itemPeriod), activity.getString(R.string.notrans_time_six_month))) {
                                priceLineBinding.discountText.setVisibility(View.GONE);
                            } else {
                                priceLineBinding.discountText.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A single row uses the same rule as above without any count.
                        String itemPeriod = pricingPhasesItem.getBillingPeriod();
                        if (!Intrinsics.areEqual(companion.periodName(itemPeriod), activity.getString(R.string.notrans_time_year)) && !Intrinsics.areEqual(companion.periodName(itemPeriod), activity.getString(R.string.notrans_time_quarter)) && !Intrinsics.areEqual(companion.periodName(itemPeriod), activity.getString(R.string.notrans_time_six_month))) {
                            priceLineBinding.discountText.setVisibility(View.GONE);
                        } else {
                            priceLineBinding.discountText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Three or more rows never show the discount line.
                    priceLineBinding.discountText.setVisibility(View.GONE);
                }

                // With the line visible and exactly two rows, the other plan's period decides the
                // unit: a week plan gives a per-week price and a month plan a per-month price.
                if (priceLineBinding.discountText.getVisibility() == View.VISIBLE && arrayList.size() == 2) {
                    for (Object next2 : arrayList) {
                        Intrinsics.checkNotNullExpressionValue(next2, "dataSet");
                        List nextOffers = ((ProductDetails) next2).getSubscriptionOfferDetails();
                        ProductDetails.SubscriptionOfferDetails nextOffer = nextOffers != null ? (ProductDetails.SubscriptionOfferDetails) nextOffers.get(0) : null;
                        Intrinsics.checkNotNull(nextOffer);
                        ProductDetails.PricingPhase pricingPhases = (ProductDetails.PricingPhase) nextOffer.getPricingPhases().getPricingPhaseList().get(0);
                        if (pricingPhases.getPriceAmountMicros() == 0L && nextOffer.getPricingPhases().getPricingPhaseList().size() > 1) {
                            pricingPhases = (ProductDetails.PricingPhase) nextOffer.getPricingPhases().getPricingPhaseList().get(1);
                        }
                        String nextPeriod = pricingPhases.getBillingPeriod();
                        // The first week row found sets a per-week price and ends the loop; this
                        // row's micros are divided by the helper's value for its own period name.
                        if (Intrinsics.areEqual(companion.periodName(nextPeriod), activity.getString(R.string.notrans_time_week))) {
                            this.perWeekText = CommonUtilsKt.joinTwo(CommonUtilsKt.formatArgs(new Object[]{(double) pricingPhasesItem.getPriceAmountMicros() / SubscriptionViewHelper.periodPriceMicros(periodName)}, 1, "%.2f", "format(...)"), activity.getString(R.string.time_per_week));
                            break;
                        }
                        if (Intrinsics.areEqual(companion.periodName(nextPeriod), activity.getString(R.string.notrans_time_month))) {
                            // A month match does not break, so a later week row in the list can
                            // still replace this text with a per-week price.
                            this.perWeekText = CommonUtilsKt.joinTwo(CommonUtilsKt.formatArgs(new Object[]{(double) pricingPhasesItem.getPriceAmountMicros() / SubscriptionViewHelper.periodCostMicros(periodName)}, 1, "%.2f", "format(...)"), activity.getString(R.string.time_per_month));
                        } else if (companion.periodName(nextPeriod).length() == 0) {
                            if (Intrinsics.areEqual(companion.periodName(nextPeriod), activity.getString(R.string.notrans_time_week))) {
                                this.perWeekText = CommonUtilsKt.joinTwo(CommonUtilsKt.formatArgs(new Object[]{(double) pricingPhasesItem.getPriceAmountMicros() / SubscriptionViewHelper.periodPriceMicros(periodName)}, 1, "%.2f", "format(...)"), activity.getString(R.string.time_per_week));
                                break;
                            }
                            if (Intrinsics.areEqual(companion.periodName(nextPeriod), activity.getString(R.string.notrans_time_month))) {
                                this.perWeekText = CommonUtilsKt.joinTwo(CommonUtilsKt.formatArgs(new Object[]{(double) pricingPhasesItem.getPriceAmountMicros() / SubscriptionViewHelper.periodCostMicros(periodName)}, 1, "%.2f", "format(...)"), activity.getString(R.string.time_per_month));
                            }
                        }
                    }
                    // %.2f keeps two decimals, so a quotient of 1.1536 shows as 1.15.
                    if (this.perWeekText.length() > 0) {
                        String currencyCode = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                        // The currency comes from the first phase's code; Currency.getInstance
                        // throws for an unknown code, and getSymbol depends on the default locale.
                        Currency currency = Currency.getInstance(currencyCode);
                        String symbol = currency.getSymbol();
                        Intrinsics.checkNotNullExpressionValue(symbol, "currency.getSymbol()");
                        // The symbol is placed before the number, for example "$" plus "1.15" plus
                        // the per-week suffix.
                        priceLineBinding.discountText.setText(symbol + this.perWeekText);
                    }
                } else {
                    priceLineBinding.discountText.setVisibility(View.GONE);
                }
            }
            // Same default-plan preselection as in the plan-item branch, but with no
            // switchCreditUi call; it is guarded by the same skuLoading flag.
            if (activity instanceof AINumberSubcriptionActivity) {
                try {
                    List products = ((AINumberSubcriptionActivity) activity).products;
                    if (products != null && !products.isEmpty()) {
                        ProductInfo productInfo = (ProductInfo) products.get(position);
                        if (productInfo != null && productInfo.getDefaultMeal() == 1 && !((AINumberSubcriptionActivity) activity).isSkuLoading()) {
                            ((AINumberSubcriptionActivity) activity).setSkuLoading(true);
                            this.selectedPosition = position;
                            ((AINumberSubcriptionActivity) activity).setSelectedProduct(arrayList != null ? (ProductDetails) arrayList.get(position) : null);
                            AINumberSubcriptionActivity subscriptionActivity = (AINumberSubcriptionActivity) activity;
                            ProductDetails selectedItem = arrayList != null ? (ProductDetails) arrayList.get(position) : null;
                            Intrinsics.checkNotNull(selectedItem);
                            subscriptionActivity.setSelectedProduct(selectedItem);
                        }
                    }
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
            // Row highlight follows selectedPosition, which the step above may just have changed
            // to this position.
            priceLinePlanItemBinding.containerLayout.setSelected(position == this.selectedPosition);
            // A new listener is built on every bind; it differs from the plan-item branch only in
            // its last argument.
            priceLinePlanItemBinding.getRoot().setOnClickListener(new ItemClickListener(this, position, 0));
        } else if (dataBinding instanceof SingleTextBaseBinding) {
            // Single-text rows are drawn only when both the product and the list are non-null, and
            // need a first offer to exist.
            SingleTextBaseBinding planItemBinding2 = (SingleTextBaseBinding) dataBinding;
            if (info != null && arrayList != null) {
                List offers = info.getSubscriptionOfferDetails();
                ProductDetails.SubscriptionOfferDetails firstOffer = offers != null ? (ProductDetails.SubscriptionOfferDetails) offers.get(0) : null;
                Intrinsics.checkNotNull(firstOffer);

                long firstPrice = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();

                String title = info.getName();
                // A free first phase means a trial, so the recurring price and period come from
                // the second phase, which must exist.
                if (firstPrice == 0L) {
                    String price = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(1)).getFormattedPrice();
                    String billingPeriod = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(1)).getBillingPeriod();
                    String periodLabel = SubscriptionViewHelper.periodLabel(billingPeriod);
                    // Gives text such as "Pro, $4.99/" followed by the period label of the phase
                    // used.
                    planItemBinding2.planText.setText(title + ", " + price + "/" + periodLabel);
                } else {
                    String price = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                    String billingPeriod = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                    String periodLabel = SubscriptionViewHelper.periodLabel(billingPeriod);
                    planItemBinding2.planText.setText(title + ", " + price + "/" + periodLabel);
                }
                // The tapped row becomes the selected one and shows so.
                planItemBinding2.getRoot().setSelected(position == this.selectedPosition);
                // The listener receives the product itself as well as its position.
                planItemBinding2.getRoot().setOnClickListener(new PlanOptionClickListener(this, info, position));
            }
        } else if (dataBinding instanceof TotalPriceBinding) {
            // Total-price rows require a first offer; the intrinsic throws if it is missing.
            TotalPriceBinding planItemBinding3 = (TotalPriceBinding) dataBinding;
            if (info != null && arrayList != null) {
                List offers = info.getSubscriptionOfferDetails();
                ProductDetails.SubscriptionOfferDetails firstOffer = offers != null ? (ProductDetails.SubscriptionOfferDetails) offers.get(0) : null;
                Intrinsics.checkNotNull(firstOffer);
                // Recurrence mode 2 is Play Billing's FINITE_RECURRING, meaning the first phase is
                // a limited intro phase followed by a second, regular phase.
                if (((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getRecurrenceMode() == 2) {

                    planItemBinding3.totalPriceText.setVisibility(View.VISIBLE);
                    String billingPeriod = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(1)).getBillingPeriod();

                    String periodLabel = SubscriptionViewHelper.periodLabel(billingPeriod);
                    String title = String.valueOf(info.getName());
                    TextView planTextView = planItemBinding3.planText;
                    planTextView.setText(title);
                    TextView priceTextView = planItemBinding3.priceText;
                    Context context = priceTextView.getContext();

                    StringBuilder firstPriceBuilder = new StringBuilder();
                    firstPriceBuilder.append(((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice());
                    firstPriceBuilder.append("/");
                    String firstPrice = firstPriceBuilder.toString();

                    // The intro price is shown with a trailing "/" and, after it, the label of the
                    // regular phase's period.
                    priceTextView.setText(context.getString(R.string.period_first, firstPrice, periodLabel));
                    String thenPrice = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(1)).getFormattedPrice();
                    planItemBinding3.totalPriceText.setText(planItemBinding3.totalPriceText.getContext().getString(R.string.ft_then, thenPrice, periodLabel));
                    // Reports a trial or intro state to the caller on each bind of such a row.
                    this.onTrialStateCallback.invoke(Boolean.TRUE);
                } else {
                    // Any other recurrence mode shows only the first phase's price, hides the
                    // total line and reports no trial.
                    this.onTrialStateCallback.invoke(Boolean.FALSE);
                    planItemBinding3.planText.setText(String.valueOf(info.getName()));

                    String formattedPrice = ((ProductDetails.PricingPhase) firstOffer.getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                    planItemBinding3.priceText.setText(formattedPrice);
                    planItemBinding3.totalPriceText.setVisibility(View.GONE);
                }
                // Total-price rows set no selected state on bind; they only attach a listener that
                // carries the product.
                planItemBinding3.getRoot().setOnClickListener(new ItemSelectListener(this, info, 1));
            }
        } else {
            // Introductory and strike-through layouts are filled by the helpers below; any other
            // binding class is left untouched.
            if (dataBinding instanceof PlanPriceBinding2) {
                PlanPriceBinding2 planItemBinding4 = (PlanPriceBinding2) dataBinding;
                bindIntroPriceItem(planItemBinding4, info, position);
            } else if (dataBinding instanceof PlanDetailBinding) {
                PlanDetailBinding planItemBinding5 = (PlanDetailBinding) dataBinding;
                bindStrikePriceItem(planItemBinding5, info, position);
            }
        }
    }

    /**
     * Fills an introductory-price row, but only when hasIntroducePrice is true for the product. If
     * either formatted price is missing or empty, it returns without drawing anything, including
     * the selection state.
     */
    public final void bindIntroPriceItem(PlanPriceBinding2 itemPlanBinding, ProductDetails dataSet, int position) {
        if (dataSet != null && hasIntroducePrice(dataSet)) {
            // The helper returns the regular phase first and the introductory phase second.
            Pair normalAndIntroducePriceInfo = SubscriptionViewHelper.offerPair(dataSet);
            ProductDetails.PricingPhase normalPriceInfo = (ProductDetails.PricingPhase) normalAndIntroducePriceInfo.getFirst();
            ProductDetails.PricingPhase introducePriceInfo = (ProductDetails.PricingPhase) normalAndIntroducePriceInfo.getSecond();

            String normalPrice = normalPriceInfo != null ? normalPriceInfo.getFormattedPrice() : null;

            String introducePrice = introducePriceInfo != null ? introducePriceInfo.getFormattedPrice() : null;

            // A non-empty normal price also implies normalPriceInfo is non-null, which the calls
            // below rely on.
            if (!(normalPrice == null || normalPrice.length() == 0)) {
                if (!(introducePrice == null || introducePrice.length() == 0)) {
                    itemPlanBinding.titleText.setText(dataSet.getName());

                    // Fills three placeholders: the intro price, the regular period label, and the
                    // regular price joined as "price/label".
                    String formatArgs = CommonUtilsKt.formatArgs(new Object[]{introducePrice, SubscriptionViewHelper.periodLabel(
                            normalPriceInfo.getBillingPeriod()), CommonUtilsKt.joinThree(normalPrice, "/", SubscriptionViewHelper.periodLabel(normalPriceInfo.getBillingPeriod()))}, 3, ViewUtilsKt.getStringRes(R.string.subscribe_introduce_price), "format(...)");

                    itemPlanBinding.priceText.setText(formatArgs);
                    try {
                        TextView textView = itemPlanBinding.descText;

                        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDiscount");
                        // Errors while computing the saving are printed and leave the text unset,
                        // so selection binding still runs.
                        showSavePercent(introducePriceInfo, normalPriceInfo, textView);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LinearLayout linearLayout = itemPlanBinding.containerLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.itemCl");
                    // Selection and the click listener are wired only when both prices were
                    // present.
                    bindSelection(this.activity, position, linearLayout, dataSet);
                }
            }
        }
    }

    /**
     * Fills a strike-through row: the regular price crossed out, the intro price in bold, and the
     * regular price that follows. It returns early if either phase is null or either formatted
     * price is empty.
     */
    public final void bindStrikePriceItem(PlanDetailBinding itemPlanBinding, ProductDetails dataSet, int position) {
        if (dataSet != null && hasIntroducePrice(dataSet)) {
            Pair normalAndIntroducePriceInfo = SubscriptionViewHelper.offerPair(dataSet);
            ProductDetails.PricingPhase normalPriceInfo = (ProductDetails.PricingPhase) normalAndIntroducePriceInfo.getFirst();
            ProductDetails.PricingPhase introducePriceInfo = (ProductDetails.PricingPhase) normalAndIntroducePriceInfo.getSecond();

            if (normalPriceInfo != null && introducePriceInfo != null) {
                String normalPrice = normalPriceInfo.getFormattedPrice();

                String introducePrice = introducePriceInfo.getFormattedPrice();
                if ((normalPrice.length() == 0) || (introducePrice.length() == 0))
                    return;

                // discountText holds the product name in this layout.
                itemPlanBinding.discountText.setText(dataSet.getName());

                itemPlanBinding.oriPriceText.setText(normalPrice);
                // OR-ing the flag adds the strike-through without clearing the other paint flags
                // already set on the view.
                itemPlanBinding.oriPriceText.setPaintFlags(itemPlanBinding.oriPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                String price_discount_string = ViewUtilsKt.getStringRes(R.string.price_discount_string_new);

                // Fills the discount string with the intro price and the regular period label from
                // periodLabelWithOne.
                String format = CommonUtilsKt.formatArgs(new Object[]{introducePrice, SubscriptionViewHelper.periodLabelWithOne(
                        normalPriceInfo.getBillingPeriod())}, 2, price_discount_string, "format(...)");

                SpannableStringBuilder spannableString = new SpannableStringBuilder(format);
                // Finds where the intro price first appears in the formatted text; for "$1.99 for
                // first week" the span runs from 0 to 5. The text must contain the price verbatim,
                // because indexOf gives -1 otherwise.
                int startIndex = kotlin.text.StringsKt.indexOf(format, introducePrice, 0, false);
                int endIndex = introducePrice.length() + startIndex;
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Size 17 uses density-independent units because of the true flag, and 33 is the
                // value of SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(new AbsoluteSizeSpan(17, true), startIndex, endIndex, 33);
                itemPlanBinding.priceLineText.setText(spannableString);

                String price = ViewUtilsKt.getStringRes(R.string.ft_then);

                String periodLabel = SubscriptionViewHelper.periodLabel(normalPriceInfo.getBillingPeriod());
                // Describes the regular price that applies after the intro phase, using the
                // regular phase's period label.
                String ftThen = CommonUtilsKt.formatArgs(new Object[]{normalPrice, periodLabel}, 2, price, "format(...)");

                itemPlanBinding.planText.setText(ftThen);

                try {
                    TextView discountView = itemPlanBinding.priceText;

                    Intrinsics.checkNotNullExpressionValue(discountView, "binding.tvDiscount");
                    // In this layout, the saving percentage goes into priceText.
                    showSavePercent(introducePriceInfo, normalPriceInfo, discountView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinearLayout itemCl2 = itemPlanBinding.containerLayout;

                Intrinsics.checkNotNullExpressionValue(itemCl2, "binding.itemCl");
                // Selection is wired only after every text has been set.
                bindSelection(this.activity, position, itemCl2, dataSet);
            }
        }
    }

    /**
     * Shared by the intro and strike-through rows: it may preselect the default plan, then sets
     * the highlight and attaches the click listener. The products list must line up with dataSet
     * by position; an index error is caught and printed.
     */
    public final void bindSelection(Activity activity, int position, LinearLayout layout, ProductDetails dataSet) {
        if (activity instanceof AINumberSubcriptionActivity) {
            try {
                List products = ((AINumberSubcriptionActivity) activity).products;
                if (products != null && !products.isEmpty()) {
                    ProductInfo product = (ProductInfo) products.get(position);
                    // Only the first default row bound while skuLoading is false becomes the
                    // selection.
                    if (product != null && product.getDefaultMeal() == 1 && !((AINumberSubcriptionActivity) activity).isSkuLoading()) {
                        ((AINumberSubcriptionActivity) activity).setSkuLoading(true);
                        this.selectedPosition = position;
                        AINumberSubcriptionActivity subscriptionActivity = (AINumberSubcriptionActivity) activity;
                        subscriptionActivity.setSelectedProduct((this.dataSet != null) ? (ProductDetails) this.dataSet.get(position) : null);
                        ProductDetails selectedItem = (this.dataSet != null) ? (ProductDetails) this.dataSet.get(position) : null;
                        Intrinsics.checkNotNull(selectedItem);
                        ((AINumberSubcriptionActivity) activity).setSelectedProduct(selectedItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The highlight reflects selectedPosition at bind time, so a change elsewhere needs a
        // rebind, which setSelectedPosition triggers.
        layout.setSelected(position == this.selectedPosition);

        // The listener captures both the product and its position.
        layout.setOnClickListener(new PlanOptionClickListener(this, dataSet, position));
    }

    /**
     * Computes the integer percentage saved by the intro price over the regular price and shows it
     * only when the host is AINumberSubcriptionActivity. Under other hosts the view is not
     * touched.
     */
    public final void showSavePercent(ProductDetails.PricingPhase introduce, ProductDetails.PricingPhase normal, TextView descTextView) {
        // Uses long arithmetic and integer division, then casts to int; for regular 9,990,000 and
        // intro 4,990,000 micros, 500,000,000 / 9,990,000 gives 50. A null intro phase or a zero
        // regular price gives null, which avoids dividing by zero; the regular phase itself must
        // be non-null.
        Integer saveInt = (introduce == null || normal.getPriceAmountMicros() == 0)
                ? null
                : Integer.valueOf((int) (((normal.getPriceAmountMicros() - introduce.getPriceAmountMicros()) * 100) / normal.getPriceAmountMicros()));

        if (this.activity instanceof AINumberSubcriptionActivity) {

            // Only values strictly between 0 and 100 are shown; an intro price equal to or higher
            // than the regular price, or a free intro, hides the view.
            if (saveInt != null && saveInt.intValue() < 100 && saveInt.intValue() > 0) {
                descTextView.setVisibility(View.VISIBLE);
                String format = String.format(ViewUtilsKt.getStringRes(R.string.dialog_sub_save), Arrays.copyOf(new Object[]{saveInt + "%"}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");

                descTextView.setText(format);

            } else {
                descTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the selection and asks RecyclerView to rebind both the old and the new row, so both
     * update their highlight.
     */
    public final void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // -1 means no row was selected, so there is nothing to notify; selecting the same row
        // again notifies it twice.
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
        int currentPosition = this.selectedPosition;
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition);
        }
    }
}
