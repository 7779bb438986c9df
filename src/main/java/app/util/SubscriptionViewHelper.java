/*
 * Static helpers for two jobs: animating views in (fade, slide, scale, zoom, height expand and
 * collapse, pulse), and reading Google Play Billing ProductDetails into trial days, base and paid
 * pricing phases, and period names. All the period helpers go through parsePeriodDays, which turns
 * an ISO-8601 period into a day count; only the exact counts 7, 30, 90, 180 and 365 map to a name,
 * and anything else gives "". Several animation methods take an int flags mask in which one bit
 * replaces the given duration with a fixed one and another drops the listener. The only shared
 * state is the static lastClickTime, which both instances reach through isFastClick.
 */
package app.util;

import ai.braw.common.widget.AIButton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.aicall.ui.FeedbackSubmitAction;
import app.brarimex.ZalvoNiaActivityAction;
import app.guide.GuideFirstLambda;
import app.transitions.ViewAnimUpdater;

import com.aiphone.secondphonenumber.R;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SubscriptionViewHelper {
    /**
     * The two instances hold no fields of their own; they exist so callers can reach the
     * synchronized instance methods periodKey and isFastClick, and both read and write the same
     * static lastClickTime.
     */
    public static final SubscriptionViewHelper instance = new SubscriptionViewHelper();
    public static final SubscriptionViewHelper shared = new SubscriptionViewHelper();
    /**
     * Time in milliseconds of the last click isFastClick accepted; it starts at 0, so the first
     * call is accepted.
     */
    public static long lastClickTime;

    /**
     * Bit 2 discards the duration argument and uses 800 ms, and bit 4 picks the direction. For
     * example, flags 6 (2|4) gives 800 ms from alpha 0 to 1, and flags 2 gives 800 ms from 1 to 0.
     */
    public static void fadeIn(View view, long duration, int flags) {
        if ((flags & 2) != 0) {
            duration = 800L;
        }

        // bit 4 set: fade from transparent to opaque, otherwise the other way round
        boolean fromTransparent = (flags & 4) != 0;

        // The view is made VISIBLE in both directions, so after a 1-to-0 fade it is transparent
        // but still VISIBLE and keeps its layout space.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA,
                new float[]{fromTransparent ? 0f : 1f, fromTransparent ? 1f : 0f});
        alphaAnim.setDuration(duration);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        alphaAnim.start();
    }

    /**
     * Fades in while sliding 50 px leftwards into place (translationX 50 to 0). Bit 2 forces 300
     * ms. No interpolator is set on the set, so the children keep their default one.
     */
    public static void fadeSlideIn(View view, long duration, int flags) {
        if ((flags & 2) != 0) {
            duration = 300L;
        }

        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0f, 1f});
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{50f, 0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{alpha, translationX});
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    // The forms Kotlin callers write with the defaults of the flags above: 800 ms, from
    // transparent to opaque; 300 ms for fadeSlideIn; 800 ms for fadeSlideUp and scaleIn.
    public static void fadeIn(View view) {
        fadeIn(view, 0L, 6);
    }

    public static void fadeIn(View view, long duration) {
        fadeIn(view, duration, 4);
    }

    public static void fadeSlideIn(View view) {
        fadeSlideIn(view, 0L, 2);
    }

    public static void fadeSlideIn(View view, long duration) {
        fadeSlideIn(view, duration, 0);
    }

    public static void fadeSlideUp(View view, GuideFirstLambda listener) {
        fadeSlideUp(view, 0L, listener, 2);
    }

    public static void scaleIn(AIButton view, GuideFirstLambda listener) {
        scaleIn(view, 0L, listener, 2);
    }

    /**
     * Same flag scheme as scaleIn: bit 2 forces 800 ms, and bit 4 drops the listener so none is
     * added. The view rises 50 px into place while fading from 0 to 1, at linear speed.
     */
    public static void fadeSlideUp(View view, long duration, GuideFirstLambda listener, int flags) {
        long animDuration;
        GuideFirstLambda endListener;
        if ((flags & 2) != 0) {
            animDuration = 800L;
        }
        else {
            animDuration = duration;
        }

        if ((flags & 4) != 0) {
            endListener = null;
        }
        else {
            endListener = listener;
        }

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0f, 1f});
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{50f, 0f});
        AnimatorSet animatorSet = new AnimatorSet();
        // The listener is registered before start() so it is in place for the whole run.
        SubscriptionViewHelper.addEndListener(endListener, animatorSet);
        animatorSet.playTogether(new Animator[]{alpha, translationY});
        animatorSet.setDuration(animDuration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Bit 2 ignores target and animates to the view's measured height; bit 4 gives 300 ms, and
     * without it the duration is 0, so the height jumps straight to its end value. Bit 8 drops
     * onComplete. For example, flags 4 with target 200 grows from 0 to 200 px over 300 ms.
     */
    public static void expand(ViewGroup view, int target, ZalvoNiaActivityAction onComplete, int flags) {
        int height;
        long animDuration;
        ZalvoNiaActivityAction listener;
        if ((flags & 2) != 0) {
            height = 0;
        }
        else {
            height = target;
        }

        if ((flags & 4) != 0) {
            animDuration = 300L;
        }
        else {
            animDuration = 0L;
        }

        if ((flags & 8) != 0) {
            listener = null;
        }
        else {
            listener = onComplete;
        }

        // no explicit height: measure the view to find its natural height
        if (height == 0) {
            // MeasureSpec value 0 is UNSPECIFIED with size 0, so the view reports the height it
            // wants with no limit from its parent.
            view.measure(0, 0);
        }

        // A negative target does not trigger the measure call above but still selects
        // getMeasuredHeight, so it reads whatever the view's last measure pass left.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, height <= 0 ? view.getMeasuredHeight() : height});
        valueAnimator.addUpdateListener(new ViewAnimUpdater(3, view));
        valueAnimator.setDuration(animDuration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addListener(new ClickListener(view, listener, 0));
        valueAnimator.start();
    }

    /**
     * Grows the button from scale 0 to 1 on both axes around its pivot. Bit 2 forces 800 ms, and
     * bit 4 drops the listener.
     */
    public static void scaleIn(AIButton view, long duration, GuideFirstLambda listener, int flags) {
        long animDuration = (flags & 2) != 0 ? 800L : duration;
        GuideFirstLambda endListener = (flags & 4) != 0 ? null : listener;

        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{0f, 1f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0f, 1f});
        AnimatorSet animatorSet = new AnimatorSet();
        SubscriptionViewHelper.addEndListener(endListener, animatorSet);
        animatorSet.playTogether(new Animator[]{scaleX, scaleY});
        animatorSet.setDuration(animDuration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Returns 0 unless isFreeTrial holds, that is, unless the first offer's first phase is free.
     * Otherwise it returns the day count of the first zero-price phase whose period parses,
     * searching offers in order. For example, P3D gives 3 and P1W gives 7; free phases with
     * unparsable periods are skipped.
     */
    public static int freeTrialDays(ProductDetails detail) {
        if(detail == null || !SubscriptionViewHelper.isFreeTrial(detail)) {
            return 0;
        }

        List list = detail.getSubscriptionOfferDetails();
        if(list == null) {
            return 0;
        }
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) {
            Object object = iterator.next();
            List phases = ((SubscriptionOfferDetails)object).getPricingPhases().getPricingPhaseList();
            for(Object object1 : phases) {
                if(((PricingPhase)object1).getPriceAmountMicros() == 0L) {
                    Integer intOrNull = SubscriptionViewHelper.parsePeriodDays(((PricingPhase)object1).getBillingPeriod());
                    if(intOrNull != null) {
                        return intOrNull.intValue();
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Only exact day counts get a label. P1M (30) gives the month string, but P4W (28) and P12M
     * (360) give "".
     */
    public static String periodLabel(String period) {
        Integer days = SubscriptionViewHelper.parsePeriodDays(period);
        if(days != null && days.intValue() == 7) {
            return ViewUtilsKt.getStringRes(R.string.time_week);
        }

        if(days != null && days.intValue() == 30) {
            return ViewUtilsKt.getStringRes(R.string.time_month);
        }

        if(days != null && days.intValue() == 90) {
            return ViewUtilsKt.getStringRes(R.string.time_quarter);
        }

        if(days != null && days.intValue() == 180) {
            return ViewUtilsKt.getStringRes(R.string.time_six_month);
        }

        if(days != null && days.intValue() == 365) {
            return ViewUtilsKt.getStringRes(R.string.time_year);
        }

        return "";
    }

    /**
     * Like periodLabel, with a "1 " prefix on every label except the 180-day one.
     */
    public static String periodLabelWithOne(String period) {
        Integer days = SubscriptionViewHelper.parsePeriodDays(period);
        if(days != null && days.intValue() == 7) {
            return "1 " + ViewUtilsKt.getStringRes(R.string.time_week);
        }

        if(days != null && days.intValue() == 30) {
            return "1 " + ViewUtilsKt.getStringRes(R.string.time_month);
        }

        if(days != null && days.intValue() == 90) {
            return "1 " + ViewUtilsKt.getStringRes(R.string.time_quarter);
        }

        if(days != null && days.intValue() == 180) {
            return ViewUtilsKt.getStringRes(R.string.time_six_month);
        }

        if(days != null && days.intValue() == 365) {
            return "1 " + ViewUtilsKt.getStringRes(R.string.time_year);
        }

        return "";
    }

    /**
     * Returns a Pair of the base plan's first phase and the first paid phase of the first
     * promotional offer; either side may be null, for example when offers is null.
     */
    public static Pair offerPair(ProductDetails info) {
        List offers = info.getSubscriptionOfferDetails();
        PricingPhase basePhase = null;
        Object paidPhase = null;
        if(offers != null) {
            // base plan: the first offer without an offer id
            SubscriptionOfferDetails baseOffer = null;
            for(Object item : offers) {
                String offerId = ((SubscriptionOfferDetails)item).getOfferId();
                if(offerId == null || offerId.length() == 0) {
                    baseOffer = (SubscriptionOfferDetails)item;
                    break;
                }
            }

            if(baseOffer != null && baseOffer.getPricingPhases() != null) {
                List phases = baseOffer.getPricingPhases().getPricingPhaseList();
                if(phases != null) {
                    basePhase = (PricingPhase)CollectionsKt.firstOrNull(phases);
                }
            }

            // promotional offer: the first offer with both an offer id and a base plan id
            SubscriptionOfferDetails promoOffer = null;
            for(Object item : offers) {
                SubscriptionOfferDetails offer = (SubscriptionOfferDetails)item;
                String offerId = offer.getOfferId();
                if(offerId == null || offerId.length() <= 0) {
                    continue;
                }

                // Only the first offer that has both ids is examined; if it has no matching phase,
                // paidPhase stays null even when a later offer has one, unlike firstPaidPhase.
                if(offer.getBasePlanId().length() > 0) {
                    promoOffer = offer;
                    break;
                }
            }

            if(promoOffer != null && promoOffer.getPricingPhases() != null) {
                List phases = promoOffer.getPricingPhases().getPricingPhaseList();
                if(phases != null) {
                    for(Object item : phases) {
                        PricingPhase phase = (PricingPhase)item;
                        // Phases with a billing cycle count of 0 and free phases are skipped; the
                        // first phase that is both counted and priced wins.
                        if(phase.getBillingCycleCount() > 0 && phase.getPriceAmountMicros() > 0L) {
                            paidPhase = phase;
                            break;
                        }
                    }
                }
            }
        }

        return new Pair(basePhase, paidPhase);
    }

    /** The plan name of an ISO-8601 billing period for analytics ("weekly", "monthly"...): periodName. */
    public static String formatBillingPeriod(String period) {
        return periodName(period);
    }

    /**
     * Maps the day count to a plan name: P1W gives "weekly", P3M (90) gives "quarterly", and any
     * unlisted count gives "".
     */
    public static String periodName(String period) {
        Integer days = SubscriptionViewHelper.parsePeriodDays(period);
        if(days != null && days.intValue() == 7) {
            return "weekly";
        }

        if(days != null && days.intValue() == 30) {
            return "monthly";
        }

        if(days != null && days.intValue() == 90) {
            return "quarterly";
        }

        if(days != null && days.intValue() == 180) {
            return "6-monthly";
        }

        if(days != null && days.intValue() == 365) {
            return "annual";
        }

        return "";
    }

    /**
     * Keys are the strings periodKey returns; "month", "week" and any other key fall to 1,000,000,
     * and the other three are 12, 3 and 6 times that. A null period throws NullPointerException
     * from the string switch.
     */
    public static long periodCostMicros(String period) {
        switch(period) {
            case "year": {
                return 12000000L;
            }
            case "quarter": {
                return 3000000L;
            }
            case "6-month": {
                return 6000000L;
            }
            default: {
                break;
            }
        }

        return 1000000L;
    }

    /**
     * Keys are periodKey strings, as in periodCostMicros; "week" and unknown keys get 1,000,000. A
     * null period throws NullPointerException.
     */
    public static long periodPriceMicros(String period) {
        switch(period) {
            case "year": {
                return 52000000L;
            }
            case "month": {
                return 4300000L;
            }
            case "quarter": {
                return 13000000L;
            }
            case "6-month": {
                return 26000000L;
            }
            default: {
                break;
            }
        }

        return 1000000L;
    }

    /**
     * Returns null early when hasPaidPhase is false, since both use the same test. Otherwise it
     * returns the first phase, with cycle count > 0 and price > 0, of any offer that has both a
     * base plan id and an offer id, searching past offers that have none.
     */
    public static PricingPhase firstPaidPhase(ProductDetails detail) {
        if(detail == null) {
            return null;
        }

        if(!SubscriptionViewHelper.hasPaidPhase(detail)) {
            return null;
        }

        List list = detail.getSubscriptionOfferDetails();
        if(list == null) {
            return null;
        }
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) {
            Object object = iterator.next();
            if(((SubscriptionOfferDetails)object).getBasePlanId().length() <= 0) {
                continue;
            }

            String offerId = ((SubscriptionOfferDetails)object).getOfferId();
            if(offerId == null || offerId.length() <= 0) {
                continue;
            }

            for(Object object1 : ((SubscriptionOfferDetails)object).getPricingPhases().getPricingPhaseList()) {
                if(((PricingPhase)object1).getBillingCycleCount() > 0 && ((PricingPhase)object1).getPriceAmountMicros() > 0L) {
                    return (PricingPhase)object1;
                }
            }
        }

        return null;
    }

    /**
     * Only the first offer with a null or empty offer id is examined, because the loop returns
     * inside it; its empty phase list gives null through firstOrNull.
     */
    public static PricingPhase basePhase(ProductDetails detail) {
        if(detail == null) {
            return null;
        }
        List list = detail.getSubscriptionOfferDetails();
        if(list == null) {
            return null;
        }

        for(Object item : list) {
            SubscriptionOfferDetails offer = (SubscriptionOfferDetails)item;
            String offerId = offer.getOfferId();
            if(offerId != null && offerId.length() != 0) {
                continue;
            }

            List phases = offer.getPricingPhases().getPricingPhaseList();
            return (PricingPhase)CollectionsKt.firstOrNull(phases);
        }

        return null;
    }

    /**
     * Expects a non-null detail whose first offer has the phases it indexes. For example, a trial
     * offer P3D then P1W returns "P1W", and a plain P1M offer returns "P1M".
     */
    public static String billingPeriod(ProductDetails detail) {
        boolean freeTrial = SubscriptionViewHelper.isFreeTrial(detail);
        SubscriptionOfferDetails offer = null;
        List offers = detail.getSubscriptionOfferDetails();
        String period;
        // with a free trial the paid phase follows the trial phase
        if(freeTrial) {
            if(offers != null) {
                offer = (SubscriptionOfferDetails)offers.get(0);
            }

            period = ((PricingPhase)offer.getPricingPhases().getPricingPhaseList().get(1)).getBillingPeriod();
        }
        else {
            if(offers != null) {
                offer = (SubscriptionOfferDetails)offers.get(0);
            }

            period = ((PricingPhase)offer.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
        }

        return period;
    }

    /**
     * Only the first offer's first phase is checked; a price of 0 micros counts as a free trial.
     * Offers must be non-null and non-empty.
     */
    public static boolean isFreeTrial(ProductDetails detail) {
        if(detail == null) {
            return false;
        }

        List offers = detail.getSubscriptionOfferDetails();
        SubscriptionOfferDetails offer = offers != null ? (SubscriptionOfferDetails)offers.get(0) : null;
        return ((PricingPhase)offer.getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros() == 0L;
    }

    /**
     * Returns the total in days, or null when period is null or does not match the whole pattern,
     * such as "PT1H" or "1M". A bare "P" matches with every group empty and gives 0.
     */
    public static Integer parsePeriodDays(String period) {
        if(period == null) {
            return null;
        }

        // ISO-8601 period such as P1M or P1Y2W; a month counts as 30 days, a year as 365
        Pattern pattern = Pattern.compile("P(\\d+Y)?(\\d+M)?(\\d+W)?(\\d+D)?");
        Matcher matcher = pattern.matcher(period);
        Matcher match;
        if(!matcher.matches()) {
            match = null;
        }
        else {
            match = matcher;
        }

        if(match != null) {
            // Index 0 is the whole match, so indexes 1 to 4 are the Y, M, W and D groups in
            // pattern order.
            List groupValues = groupValues(match);
            String yearGroup = (String)groupValues.get(1);
            String monthGroup = (String)groupValues.get(2);
            String weekGroup = (String)groupValues.get(3);
            String dayGroup = (String)groupValues.get(4);
            // dropLast strips the unit letter. An unmatched group is "", which toIntOrNull turns
            // into null and so counts as 0, and so does a number too large for an int.
            Integer years = StringsKt.toIntOrNull(StringsKt.dropLast(yearGroup, 1));
            int yearCount = years != null ? years.intValue() : 0;
            Integer months = StringsKt.toIntOrNull(StringsKt.dropLast(monthGroup, 1));
            int monthCount = months != null ? months.intValue() : 0;
            Integer weeks = StringsKt.toIntOrNull(StringsKt.dropLast(weekGroup, 1));
            int weekCount = weeks != null ? weeks.intValue() : 0;
            Integer days = StringsKt.toIntOrNull(StringsKt.dropLast(dayGroup, 1));
            // For example, P1Y2W gives 14 + 365 = 379, and P2M gives 60.
            return weekCount * 7 + (monthCount * 30 + yearCount * 365) + (days != null ? days.intValue() : 0);
        }

        return null;
    }

    /**
     * True when any offer with both a non-empty base plan id and an offer id has a phase with
     * cycle count > 0 and price > 0; null detail, null offers or empty offers give false.
     */
    public static boolean hasPaidPhase(ProductDetails detail) {
        if(detail == null) {
            return false;
        }

        List offers = detail.getSubscriptionOfferDetails();
        if(offers != null && !offers.isEmpty() && !offers.isEmpty()) {
            for(Object item : offers) {
                SubscriptionOfferDetails offer = (SubscriptionOfferDetails)item;
                if(offer.getBasePlanId().length() > 0) {
                    String offerId = offer.getOfferId();
                    if(offerId != null && offerId.length() != 0) {
                        List phases = offer.getPricingPhases().getPricingPhaseList();
                        for(Object phaseItem : phases) {
                            PricingPhase phase = (PricingPhase)phaseItem;
                            if(phase.getBillingCycleCount() > 0 && phase.getPriceAmountMicros() > 0L) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }

        return false;
    }

    /**
     * Grows from half size to full while fading in, all three together over the given duration,
     * which has no default.
     */
    public static void zoomIn(View view, long duration, Function0 callback) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator zoomXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{0.5f, 1f});
        ObjectAnimator zoomYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0.5f, 1f});
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0f, 1f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{zoomXAnim, zoomYAnim, alphaAnim});
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new CallbackAnimatorListener(0, callback));
        animatorSet.start();
    }

    /**
     * A null callback adds nothing. A non-null one is wrapped in CallbackAnimatorListener with
     * mode 1 and registered on the animator.
     */
    public static void addEndListener(Function0 callback, Animator animator) {
        if(callback != null) {
            animator.addListener(new CallbackAnimatorListener(1, callback));
        }
    }

    /**
     * Animates the height from startHeight down to 0 over 300 ms and passes no completion listener
     * to ClickListener.
     */
    public static void collapse(ViewGroup view, int startHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{startHeight, 0});
        valueAnimator.addUpdateListener(new ViewAnimUpdater(2, view));
        valueAnimator.setDuration(300L);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addListener(new ClickListener(view, null, 1));
        valueAnimator.start();
    }

    /**
     * Scales the image up to 110% over 200 ms; nothing here scales it back, so it stays enlarged
     * unless the action does so.
     */
    public static void pulse(ImageView view, FeedbackSubmitAction action) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1f, 1.1f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1f, 1.1f});
        AnimatorSet animatorSet = new AnimatorSet();
        SubscriptionViewHelper.addEndListener(action, animatorSet);
        animatorSet.playTogether(new Animator[]{scaleX, scaleY});
        animatorSet.setDuration(200L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Returns the keys used by periodCostMicros and periodPriceMicros. For example, P3M (90 days)
     * gives "quarter", and P13W (91 days) gives "".
     */
    public synchronized String periodKey(String period) {
        Integer days = SubscriptionViewHelper.parsePeriodDays(period);
        if(days != null && days.intValue() == 7) {
            return "week";
        }

        if(days != null && days.intValue() == 30) {
            return "month";
        }

        if(days != null && days.intValue() == 90) {
            return "quarter";
        }

        if(days != null && days.intValue() == 180) {
            return "6-month";
        }

        if(days != null && days.intValue() == 365) {
            return "year";
        }

        return "";
    }

    /**
     * For example, after a click accepted at t=1000, a call at 1400 returns true and leaves
     * lastClickTime alone, and a call at 1600 returns false and moves lastClickTime to 1600.
     */
    public synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // clicks within 500 ms of the last accepted one count as fast clicks
        if(now - SubscriptionViewHelper.lastClickTime < 500L) {
            Log.e("FastClick", "true");
            return true;
        }

        // Only accepted clicks move the timestamp, so a steady stream of rejected clicks never
        // extends the window.
        SubscriptionViewHelper.lastClickTime = now;
        Log.e("FastClick", "false===time1========" + now + "=========recentClickTime========" + now);
        return false;
    }
    /**
     * The match's groups 0..count as strings, an unmatched optional group as "" (as Kotlin's
     * MatchResult.groupValues gives them).
     */
    private static List groupValues(Matcher match) {
        ArrayList values = new ArrayList();
        // The loop runs to groupCount inclusive because group 0 is the whole match; for this
        // pattern that makes five entries.
        for (int i = 0; i <= match.groupCount(); i++) {
            String value = match.group(i);
            values.add(value != null ? value : "");
        }
        return values;
    }
}
