/*
 * Binds a list of subscription products to one of three card layouts in a RecyclerView, building
 * the price text from Play Billing offer details. Each item takes one of three pricing paths: a
 * free trial first, an introductory paid offer shown against the base plan price, or the plain
 * price of the first offer. Items that carry remaining rights pick a different view type, and
 * bindBonusHint and bindRightViews then show the bonus hint and the headphone or English right
 * panels for them. The displayMode and selectedPosition fields are shared by view-type selection
 * and binding and drive layout choice and selection marks.
 */
package app.subscribe;

import ai.braw.common.model.RightItem;
import ai.braw.common.model.SubscribeRightListRes;
import ai.braw.common.model.SubscribeRightListResKt;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import com.aiphone.secondphonenumber.R;

import data.SubscribeItem;

import app.ui.binding3.ItemBindingBase;
import app.ui.binding3.ProductBindingBase;
import app.ui.binding3.ProductCardBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import com.android.billingclient.api.ProductDetails.PricingPhases;

import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;

import kotlin.text.StringsKt;

import unnamed.CommonUtilsKt;

import app.util.LanguageHelper;
import app.util.SubscriptionViewHelper;
import app.util.ViewUtilsKt;

/**
 * Adapter whose view type comes from each item's rights and displayMode; onCreateViewHolder turns
 * that type into one of three holder classes, and onBindViewHolder checks the holder class to
 * decide which binding's views to fill.
 */
public final class SubscribeOnSelectCallback extends BaseQuickAdapter {
    /**
     * Adapter position whose card is drawn as selected; onBindViewHolder compares each bound
     * position with it.
     */
    public int selectedPosition;
    public final Function2 itemCallback;
    public final Function1 dataSource;
    /**
     * View type for items with remaining rights when displayMode is not 0; onCreateViewHolder maps
     * it, and any other non-zero type except viewTypeEarphone, to SubscribeWithGiftViewHolder.
     */
    public final int viewTypeSingle = 1;
    /**
     * View type for items with remaining rights while displayMode is 0; it maps to
     * SubscribeWithGiftItem2ViewHolder.
     */
    public final int viewTypeEarphone = 2;
    /**
     * Layout mode: -1 shows the selection icons, 0 switches rights items to the earphone view
     * type, and any value other than -1 hides the icons and shows productLayout on free-trial
     * cards.
     */
    public int displayMode = -1;

    public SubscribeOnSelectCallback(Function1 dataSource, Function2 itemCallback) {
        this.itemCallback = itemCallback;
        this.dataSource = dataSource;
    }

    /**
     * Builds the text from the res template with my as its argument, then makes the first
     * occurrence of my bold and colored. The formatted text must contain my, because indexOf
     * returns -1 when it does not and the span range would then be invalid.
     */
    public static SpannableString highlight(String my, String res) {
        SpannableString spannable = new SpannableString(CommonUtilsKt.formatArgs(new Object[]{my}, 1, res, "format(...)"));
        int startIndex = StringsKt.indexOf(spannable, my, 0, false);
        int endIndex = my.length() + startIndex;
        // StyleSpan(1) is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
        // at either edge is not styled.
        spannable.setSpan(new StyleSpan(1), startIndex, endIndex, 33);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#38F9D7")), startIndex, endIndex, 33);
        return spannable;
    }

    /**
     * Shows the bonus hint only when the item has rights info with a remaining count above zero
     * and at least one active headphones right. The text is elementTitle formatted with the bonus
     * 60, and every other case hides the view.
     */
    public static void bindBonusHint(AppCompatTextView it, String elementTitle, SubscribeItem item) {
        SubscribeRightListRes rightInfo = item.rightInfo;
        Unit result;
        if (rightInfo != null) {
            if (rightInfo.getRemainNum() > 0) {
                int bonus = 0;
                it.setVisibility(View.VISIBLE);
                // the outcome of this lookup is not used
                for (RightItem right : rightInfo.getActiveTypes()) {
                    if (SubscribeRightListResKt.isEnglishRightType(right)) {
                        break;
                    }
                }
                // Only a headphones right sets the bonus; the English-right scan above does not
                // change it.
                for (RightItem right : rightInfo.getActiveTypes()) {
                    if (SubscribeRightListResKt.isHeadphonesRightType(right)) {
                        bonus = 60;
                        break;
                    }
                }
                // No headphones right leaves bonus at 0, so the hint is hidden instead of showing
                // a zero amount.
                if (bonus == 0) {
                    it.setVisibility(View.GONE);
                } else {
                    String text = String.format(elementTitle, Arrays.copyOf(new Object[]{Integer.valueOf(bonus)}, 1));
                    it.setText(text);
                }
            } else {
                it.setVisibility(View.GONE);
            }
            // result is only a marker for non-null rightInfo; when it stays null, the check below
            // hides the hint for items without rights info.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            it.setVisibility(View.GONE);
        }
    }

    /**
     * Counts items with distinct product ids. For example, items with ids a, b, a give a set of
     * {a, b} and a count of 2, so later duplicates are left out of the count.
     */
    @Override
    public final int getItemCount(List items) {
        HashSet<Object> set = new HashSet<>();
        ArrayList<Object> distinct = new ArrayList<>();
        // count items with distinct product ids
        for (Object element : items) {
            // HashSet.add returns false for an id already seen, so only the first item per product
            // id is kept.
            if (set.add(((SubscribeItem) element).skuDetail.getProductId())) {
                distinct.add(element);
            }
        }
        return distinct.size();
    }

    /**
     * Type 0 (the normal card) applies unless the item has rights and its rights info reports
     * remaining entries. In that case displayMode 0 gives viewTypeEarphone (2) and any other mode
     * gives viewTypeSingle (1).
     */
    @Override
    public final int getItemViewType(int pos, List list) {
        if (((SubscribeItem) list.get(pos)).hasRights) {
            SubscribeRightListRes rightInfo = ((SubscribeItem) list.get(pos)).rightInfo;
            if (rightInfo != null && rightInfo.isHaveRemain()) {
                if (displayMode == 0) {
                    return viewTypeEarphone;
                }
                return viewTypeSingle;
            }
        }
        return 0;
    }

    /**
     * Fills the card for one item in three stages. It first picks one pricing path inside the
     * labeled bind block, then applies the selection state, and finally attaches a click listener
     * carrying this position. Each pricing path writes to different views per holder class, and
     * holders with rights also get the bonus hint and right panels.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object element) {
        SubscribeItem item = (SubscribeItem) element;
        if (item != null) {
            ProductDetails skuDetail = item.skuDetail;
            List offers = skuDetail.getSubscriptionOfferDetails();
            SubscriptionOfferDetails firstOption;
            if (offers != null) {
                // The first offer is the reference for both the free-trial test and the
                // plain-price fallback.
                firstOption = (SubscriptionOfferDetails) offers.get(0);
            } else {
                firstOption = null;
            }
            // Price of the first pricing phase in micros; a value of 0 means the first offer opens
            // with a free phase.
            long firstPrice = ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();
            SubscriptionViewHelper helper = SubscriptionViewHelper.shared;
            bind: {
                // The free-trial path needs a second pricing phase on the first offer, because it
                // reads the price and period charged after the trial from index 1.
                if (firstPrice == 0L) {
                    // free trial first: show the trial end date and the price after it
                    String formattedPrice = ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(1)).getFormattedPrice();
                    // A trial period that parsePeriodDays cannot turn into days counts as 0 days,
                    // which shows today's date as the end of the trial.
                    Integer trialDays = SubscriptionViewHelper.parsePeriodDays(
                            ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod());
                    int days;
                    if (trialDays != null) {
                        days = trialDays;
                    } else {
                        days = 0;
                    }
                    String period = ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(1)).getBillingPeriod();
                    String periodName = SubscriptionViewHelper.periodLabel(period);
                    Context context = getContext();
                    Object[] args = new Object[2];
                    args[0] = String.valueOf(days);
                    // The trial end date is today plus the trial days. For example, if
                    // parsePeriodDays yields 7, a card bound on the 3rd of a month shows the 10th,
                    // formatted as "MMMdd" in the user's locale.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_YEAR, days);
                    Date futureDate = calendar.getTime();
                    Locale locale = LanguageHelper.getUserLocale();
                    args[1] = new SimpleDateFormat("MMMdd", locale).format(futureDate);
                    // The gift_sub_ft_title template receives the day count as a string and the
                    // end date, in that order.
                    String title = context.getString(R.string.gift_sub_ft_title, args);
                    // The subtitle is the post-trial price, a slash and the period label.
                    String subtitle = formattedPrice + "/" + periodName;
                    if (holder instanceof SubscribeWithGiftNormalViewHolder) {
                        ProductCardBinding binding = ((SubscribeWithGiftNormalViewHolder) holder).binding;
                        binding.oldPriceText.setVisibility(View.GONE);
                        binding.priceText.setTextSize(13f);
                        binding.priceText.setText(title);
                        binding.titleText.setText(subtitle);
                        binding.titleText.setVisibility(View.VISIBLE);
                        // productLayout is shown only outside the default mode -1; in mode -1 its
                        // visibility is left as it is.
                        if (displayMode != -1) {
                            binding.productLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (holder instanceof SubscribeWithGiftViewHolder) {
                        ProductBindingBase binding = ((SubscribeWithGiftViewHolder) holder).binding;
                        binding.badgeText.setVisibility(View.GONE);
                        binding.periodText.setTextSize(13f);
                        binding.periodText.setText(title);
                        binding.secondaryText.setText(subtitle);
                        binding.secondaryText.setVisibility(View.VISIBLE);
                        // bindRightViews runs after bindBonusHint, so when the item has no
                        // remaining or matching rights, its hiding of the hint view takes effect
                        // last.
                        bindBonusHint(binding.titleView, ViewUtilsKt.getStringRes(R.string.bonus_worth_money), item);
                        bindRightViews(item, binding.closeIcon, binding.headerLayout, binding.bodyLayout,
                                binding.priceText, binding.primaryText, binding.titleView);
                    } else if (holder instanceof SubscribeWithGiftItem2ViewHolder) {
                        ItemBindingBase binding = ((SubscribeWithGiftItem2ViewHolder) holder).binding;
                        binding.labelFive.setVisibility(View.GONE);
                        binding.labelFour.setTextSize(13f);
                        binding.labelFour.setText(title);
                        binding.labelTwo.setText(subtitle);
                        binding.labelTwo.setVisibility(View.VISIBLE);
                        bindBonusHint(binding.titleText, ViewUtilsKt.getStringRes(R.string.bonus_worth_money_2), item);
                        bindRightViews(item, binding.iconImage, binding.contentLayout, binding.footerLayout,
                                binding.labelOne, binding.labelThree, binding.titleText);
                    }
                } else {
                    // Read here so the earphone card can swap its headline for the gift text when
                    // rights remain.
                    SubscribeRightListRes rightInfo = item.rightInfo;
                    // The product title is the default headline in both the introductory and plain
                    // paths.
                    String subtitle = skuDetail.getTitle();
                    if (offers != null && !offers.isEmpty() && !offers.isEmpty()) {
                        for (Object offerElement : offers) {
                            SubscriptionOfferDetails offer = (SubscriptionOfferDetails) offerElement;
                            // An introductory offer is one with a non-empty base plan id and a
                            // non-empty offer id that has a paid phase with a finite cycle count.
                            // The first such match ends the whole search through the labeled
                            // break.
                            if (offer.getBasePlanId().length() > 0) {
                                String offerId = offer.getOfferId();
                                if (offerId != null && offerId.length() != 0) {
                                    for (Object phaseElement : offer.getPricingPhases().getPricingPhaseList()) {
                                        PricingPhase phase = (PricingPhase) phaseElement;
                                        // A billing cycle count above 0 marks a phase limited to a
                                        // set number of cycles, and a price above 0 excludes free
                                        // trial phases.
                                        if (phase.getBillingCycleCount() > 0 && phase.getPriceAmountMicros() > 0L) {
                                            // an introductory offer exists: show it against the base plan price
                                            SubscriptionOfferDetails findNormalPrice = null;
                                            // The base plan price comes from the first offer with
                                            // no offer id, which is the offer without any discount
                                            // attached.
                                            for (Object candidate : offers) {
                                                SubscriptionOfferDetails it = (SubscriptionOfferDetails) candidate;
                                                String offerToken = it.getOfferId();
                                                if (offerToken == null || offerToken.length() == 0) {
                                                    findNormalPrice = it;
                                                    break;
                                                }
                                            }
                                            PricingPhases normalPhases;
                                            List normalPhaseList;
                                            PricingPhase normalPriceInfo;
                                            // Each step of the chain may be null, and any null
                                            // leaves normalPriceInfo null, which later suppresses
                                            // the introductory display.
                                            if (findNormalPrice != null && (normalPhases = findNormalPrice.getPricingPhases()) != null
                                                    && (normalPhaseList = normalPhases.getPricingPhaseList()) != null) {
                                                normalPriceInfo = (PricingPhase) CollectionsKt.firstOrNull(normalPhaseList);
                                            } else {
                                                normalPriceInfo = null;
                                            }
                                            String normalPrice;
                                            if (normalPriceInfo != null) {
                                                normalPrice = normalPriceInfo.getFormattedPrice();
                                            } else {
                                                normalPrice = null;
                                            }
                                            // The discount offer is the first one with both a base
                                            // plan id and an offer id. It may differ from the
                                            // offer that triggered this branch.
                                            SubscriptionOfferDetails discountOption = null;
                                            for (Object candidate : offers) {
                                                SubscriptionOfferDetails it = (SubscriptionOfferDetails) candidate;
                                                String offerToken = it.getOfferId();
                                                if (offerToken != null && offerToken.length() > 0 && it.getBasePlanId().length() > 0) {
                                                    discountOption = it;
                                                    break;
                                                }
                                            }
                                            PricingPhases discountPhases;
                                            List discountPhaseList;
                                            PricingPhase discountPriceInfo = null;
                                            if (discountOption != null && (discountPhases = discountOption.getPricingPhases()) != null
                                                    && (discountPhaseList = discountPhases.getPricingPhaseList()) != null) {
                                                // Takes the first paid finite phase of the discount
                                                // offer, skipping free phases, so a trial followed
                                                // by an intro price still shows the intro price.
                                                for (Object candidate : discountPhaseList) {
                                                    PricingPhase itx = (PricingPhase) candidate;
                                                    if (itx.getBillingCycleCount() > 0 && itx.getPriceAmountMicros() > 0L) {
                                                        discountPriceInfo = itx;
                                                        break;
                                                    }
                                                }
                                            }
                                            String discountPrice;
                                            if (discountPriceInfo != null) {
                                                discountPrice = discountPriceInfo.getFormattedPrice();
                                            } else {
                                                discountPrice = null;
                                            }
                                            // A non-empty normalPrice implies that normalPriceInfo
                                            // is non-null, so reading its billing period below is
                                            // guarded by this check. If either price is missing,
                                            // no price view is set on this path.
                                            if (normalPrice != null && normalPrice.length() != 0
                                                    && discountPrice != null && discountPrice.length() != 0) {
                                                if (holder instanceof SubscribeWithGiftNormalViewHolder) {
                                                    ProductCardBinding binding = ((SubscribeWithGiftNormalViewHolder) holder).binding;
                                                    // The introductory layout replaces the old-price
                                                    // strike and the product layout with one combined
                                                    // price line.
                                                    binding.productLayout.setVisibility(View.GONE);
                                                    binding.oldPriceText.setVisibility(View.GONE);
                                                    binding.priceText.setText(subtitle);
                                                    binding.priceText.setTextSize(16f);
                                                    String elementTitle = ViewUtilsKt.getStringRes(R.string.subscribe_introduce_price);
                                                    // subscribe_introduce_price gets three arguments:
                                                    // the discount price, the base plan period label,
                                                    // and the normal price joined with a slash and the
                                                    // same label.
                                                    Object[] args = new Object[3];
                                                    args[0] = discountPrice;
                                                    String normalPeriod = normalPriceInfo.getBillingPeriod();
                                                    args[1] = SubscriptionViewHelper.periodLabel(normalPeriod);
                                                    args[2] = CommonUtilsKt.joinThree(normalPrice, "/", SubscriptionViewHelper.periodLabel(normalPeriod));
                                                    String priceLabel = CommonUtilsKt.formatArgs(args, 3, elementTitle, "format(...)");
                                                    binding.titleText.setText(priceLabel);
                                                    binding.titleText.setVisibility(View.VISIBLE);
                                                } else if (holder instanceof SubscribeWithGiftViewHolder) {
                                                    ProductBindingBase binding = ((SubscribeWithGiftViewHolder) holder).binding;
                                                    binding.badgeText.setVisibility(View.GONE);
                                                    // Same combined price line as the normal card,
                                                    // placed in secondaryText, with the badge hidden.
                                                    binding.periodText.setText(subtitle);
                                                    binding.periodText.setTextSize(16f);
                                                    String elementTitle = ViewUtilsKt.getStringRes(R.string.subscribe_introduce_price);
                                                    Object[] args = new Object[3];
                                                    args[0] = discountPrice;
                                                    String normalPeriod = normalPriceInfo.getBillingPeriod();
                                                    args[1] = SubscriptionViewHelper.periodLabel(normalPeriod);
                                                    args[2] = CommonUtilsKt.joinThree(normalPrice, "/", SubscriptionViewHelper.periodLabel(normalPeriod));
                                                    String priceLabel = CommonUtilsKt.formatArgs(args, 3, elementTitle, "format(...)");
                                                    binding.secondaryText.setText(priceLabel);
                                                    binding.secondaryText.setVisibility(View.VISIBLE);
                                                    bindBonusHint(binding.titleView, ViewUtilsKt.getStringRes(R.string.bonus_worth_money), item);
                                                    bindRightViews(item, binding.closeIcon, binding.headerLayout, binding.bodyLayout,
                                                            binding.priceText, binding.primaryText, binding.titleView);
                                                } else if (holder instanceof SubscribeWithGiftItem2ViewHolder) {
                                                    ItemBindingBase binding = ((SubscribeWithGiftItem2ViewHolder) holder).binding;
                                                    binding.labelFive.setVisibility(View.GONE);
                                                    binding.labelFour.setTextSize(16f);
                                                    // With remaining rights, the earphone card uses the
                                                    // gift string as its headline instead of the product
                                                    // title.
                                                    if (rightInfo != null && rightInfo.isHaveRemain()) {
                                                        binding.labelFour.setText(ViewUtilsKt.getStringRes(R.string.subscribe_earphone_gift));
                                                    } else {
                                                        binding.labelFour.setText(subtitle);
                                                    }
                                                    bindBonusHint(binding.titleText, ViewUtilsKt.getStringRes(R.string.bonus_worth_money_2), item);
                                                    String elementTitle = ViewUtilsKt.getStringRes(R.string.subscribe_introduce_price);
                                                    Object[] args = new Object[3];
                                                    args[0] = discountPrice;
                                                    String normalPeriod = normalPriceInfo.getBillingPeriod();
                                                    args[1] = SubscriptionViewHelper.periodLabel(normalPeriod);
                                                    args[2] = CommonUtilsKt.joinThree(normalPrice, "/", SubscriptionViewHelper.periodLabel(normalPeriod));
                                                    String priceLabel = CommonUtilsKt.formatArgs(args, 3, elementTitle, "format(...)");
                                                    binding.labelTwo.setText(priceLabel);
                                                    binding.labelTwo.setVisibility(View.VISIBLE);
                                                    bindRightViews(item, binding.iconImage, binding.contentLayout, binding.footerLayout,
                                                            binding.labelOne, binding.labelThree, binding.titleText);
                                                }
                                            }
                                            // Leaves the bind block once an introductory offer was
                                            // found, so the plain-price fallback below never
                                            // overwrites these views, even when the price check
                                            // above failed.
                                            break bind;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // no introductory offer: show the plain price of the first offer
                    String formattedPrice = ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                    // The fallback uses phase 0 of the first offer, giving for example
                    // "price/label" from that phase's formatted price and billing period label.
                    String period = ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                    helper.periodName(period);
                    String periodName = SubscriptionViewHelper.periodLabel(period);
                    if (holder instanceof SubscribeWithGiftNormalViewHolder) {
                        ProductCardBinding binding = ((SubscribeWithGiftNormalViewHolder) holder).binding;
                        // The normal card shows the plain price in oldPriceText and hides the
                        // introductory title line and the product layout.
                        binding.oldPriceText.setVisibility(View.VISIBLE);
                        binding.priceText.setText(subtitle);
                        binding.priceText.setTextSize(16f);
                        String elementTitle = formattedPrice + '/' + periodName;
                        binding.oldPriceText.setText(elementTitle);
                        binding.titleText.setVisibility(View.GONE);
                        binding.productLayout.setVisibility(View.GONE);
                    } else if (holder instanceof SubscribeWithGiftViewHolder) {
                        // Here the plain price goes in badgeText, and secondaryText, used by the
                        // other two paths, is hidden.
                        ProductBindingBase binding = ((SubscribeWithGiftViewHolder) holder).binding;
                        binding.periodText.setText(subtitle);
                        String elementTitle = formattedPrice + '/' + periodName;
                        binding.badgeText.setText(elementTitle);
                        binding.badgeText.setVisibility(View.VISIBLE);
                        binding.periodText.setTextSize(16f);
                        binding.secondaryText.setVisibility(View.GONE);
                        bindBonusHint(binding.titleView, ViewUtilsKt.getStringRes(R.string.bonus_worth_money), item);
                        bindRightViews(item, binding.closeIcon, binding.headerLayout, binding.bodyLayout,
                                binding.priceText, binding.primaryText, binding.titleView);
                    } else if (holder instanceof SubscribeWithGiftItem2ViewHolder) {
                        // As in the introductory path, remaining rights turn the headline into the
                        // gift string.
                        if (rightInfo != null && rightInfo.isHaveRemain()) {
                            ((SubscribeWithGiftItem2ViewHolder) holder).binding.labelFour.setText(ViewUtilsKt.getStringRes(R.string.subscribe_earphone_gift));
                        } else {
                            ((SubscribeWithGiftItem2ViewHolder) holder).binding.labelFour.setText(subtitle);
                        }
                        ItemBindingBase binding = ((SubscribeWithGiftItem2ViewHolder) holder).binding;
                        bindBonusHint(binding.titleText, ViewUtilsKt.getStringRes(R.string.bonus_worth_money_2), item);
                        binding.labelFour.setTextSize(16f);
                        String elementTitle = formattedPrice + '/' + periodName;
                        // The plain price goes in labelFive, while labelTwo, which holds the trial
                        // and introductory text, is hidden.
                        binding.labelFive.setText(elementTitle);
                        binding.labelFive.setVisibility(View.VISIBLE);
                        binding.labelTwo.setVisibility(View.GONE);
                        bindRightViews(item, binding.iconImage, binding.contentLayout, binding.footerLayout,
                                binding.labelOne, binding.labelThree, binding.titleText);
                    }
                }
            }

            // Selection is recomputed on every bind, so a recycled view never keeps the state from
            // its previous position.
            boolean selected = position == selectedPosition;
            // The root view's selected state lets selector drawables on the card follow the
            // selection.
            holder.itemView.getRootView().setSelected(selected);
            if (holder instanceof SubscribeWithGiftNormalViewHolder) {
                // The normal card shows its selection icon only in mode -1. The earphone card has
                // no branch here, so it gets no icon handling.
                if (displayMode == -1) {
                    ProductCardBinding binding = ((SubscribeWithGiftNormalViewHolder) holder).binding;
                    binding.selectIcon.setVisibility(View.VISIBLE);
                    binding.selectIcon.setSelected(selected);
                } else {
                    ((SubscribeWithGiftNormalViewHolder) holder).binding.selectIcon.setVisibility(View.GONE);
                }
            } else if (holder instanceof SubscribeWithGiftViewHolder) {
                if (displayMode == -1) {
                    ProductBindingBase binding = ((SubscribeWithGiftViewHolder) holder).binding;
                    binding.iconView.setVisibility(View.VISIBLE);
                    binding.iconView.setSelected(selected);
                } else {
                    ((SubscribeWithGiftViewHolder) holder).binding.iconView.setVisibility(View.GONE);
                }
            }
            // A new listener is made on every bind, capturing the current position and this
            // adapter.
            holder.itemView.setOnClickListener(new SubscribeItemSelectClickListener(position, this));
        }
    }

    /**
     * Type 0 maps to the normal card and viewTypeEarphone to the earphone card; every other type,
     * including viewTypeSingle, maps to SubscribeWithGiftViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return viewType == 0
            ? new SubscribeWithGiftNormalViewHolder(parent)
            : (viewType == viewTypeEarphone ? new SubscribeWithGiftItem2ViewHolder(parent) : new SubscribeWithGiftViewHolder(parent));
    }

    /**
     * Shows the headphone and English right panels that match the item's active rights and fills
     * their highlighted price lines. With null rights info, nothing is changed and no listeners
     * are attached. Listeners for both panels are attached whenever rights info exists, even while
     * the panels are hidden.
     */
    public final void bindRightViews(
        SubscribeItem item,
        ImageView dashLine,
        ConstraintLayout earphoneLayout,
        ConstraintLayout englishLayout,
        TextView priceText,
        TextView englishPriceText,
        AppCompatTextView bonusHint
    ) {
        SubscribeRightListRes rightInfo = item.rightInfo;
        if (rightInfo != null) {
            // A remaining count of 0 or less hides both panels and the hint, whatever rights are
            // active.
            if (rightInfo.getRemainNum() > 0) {
                boolean showEarphone = false;
                for (RightItem right : rightInfo.getActiveTypes()) {
                    if (SubscribeRightListResKt.isHeadphonesRightType(right)) {
                        showEarphone = true;
                        break;
                    }
                }
                boolean showEnglish = false;
                for (RightItem right : rightInfo.getActiveTypes()) {
                    if (SubscribeRightListResKt.isEnglishRightType(right)) {
                        showEnglish = true;
                        break;
                    }
                }
                // No matching right: the panels and hint are hidden, and the separator keeps its
                // space so the card height stays the same.
                if (!showEnglish && !showEarphone) {
                    earphoneLayout.setVisibility(View.GONE);
                    englishLayout.setVisibility(View.GONE);
                    bonusHint.setVisibility(View.GONE);
                    dashLine.setVisibility(View.INVISIBLE);
                } else {
                    dashLine.setVisibility(View.VISIBLE);
                    // Panels are only switched on here. A panel whose right is absent keeps
                    // whatever visibility it already had.
                    if (showEarphone) {
                        earphoneLayout.setVisibility(View.VISIBLE);
                    }
                    if (showEnglish) {
                        englishLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                earphoneLayout.setVisibility(View.GONE);
                englishLayout.setVisibility(View.GONE);
                bonusHint.setVisibility(View.GONE);
                dashLine.setVisibility(View.INVISIBLE);
            }

            // The price texts follow the final panel visibility, so they are filled only for
            // panels on screen.
            if (earphoneLayout.getVisibility() == View.VISIBLE) {
                priceText.setText(highlight("$0.99", ViewUtilsKt.getStringRes(R.string.subscribe_earphone_right_price)));
            }

            if (englishLayout.getVisibility() == View.VISIBLE) {
                englishPriceText.setText(highlight("FREE", ViewUtilsKt.getStringRes(R.string.subscribe_english_right_price)));
            }

            // SelectClickListener receives this adapter with 0 for the headphone panel and 1 for
            // the English panel.
            earphoneLayout.setOnClickListener(new SelectClickListener(this, 0));
            englishLayout.setOnClickListener(new SelectClickListener(this, 1));
        }
    }
}
