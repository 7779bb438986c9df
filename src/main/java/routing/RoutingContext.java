/*
 * Carries the seven inputs SubscriptionRouter uses to pick a routing target, as an immutable value
 * with field-by-field equality, hashing and a readable string form. The constructor rejects a null
 * context, adCampaign or userId; guideConfig alone may be null.
 */
package routing;

import ai.braw.common.model.GuideConfig;

import android.content.Context;

import app.dialog.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class RoutingContext {
    public final Context context;
    /**
     * May be null, but resolveRouting reads it without a check when isOpenMainActivity is false
     * and redeemType is not 2, so it must be set in that case.
     */
    public final GuideConfig guideConfig;
    /**
     * Looked up by resolveCampaignRouting to find a campaign-specific page config.
     */
    public final String adCampaign;
    public final String userId;
    public final boolean isOpenMainActivity;
    /**
     * A value of 2 sends resolveRouting to the AI call subscription, unless the main activity is
     * open.
     */
    public final int redeemType;
    /**
     * Used only when no campaign page config exists: 9 or 10 gives the number dialog, 7 gives
     * credit, 5 gives gift, and anything else gives the default page.
     */
    public final int showClientType;

    public RoutingContext(Context context, GuideConfig guideConfig, String adCampaign, String userId, boolean isOpenMainActivity, int redeemType, int showClientType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adCampaign, "adCampaign");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.context = context;
        this.guideConfig = guideConfig;
        this.adCampaign = adCampaign;
        this.userId = userId;
        this.isOpenMainActivity = isOpenMainActivity;
        this.redeemType = redeemType;
        this.showClientType = showClientType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoutingContext)) {
            return false;
        }
        RoutingContext that = (RoutingContext) other;

        // Contexts are compared by equals, so otherwise identical instances built from different
        // contexts are unequal.
        if (!Intrinsics.areEqual(this.context, that.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guideConfig, that.guideConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adCampaign, that.adCampaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        if (this.isOpenMainActivity != that.isOpenMainActivity) {
            return false;
        }
        if (this.redeemType != that.redeemType) {
            return false;
        }

        boolean same = this.showClientType == that.showClientType;
        return same;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field's hash, so
        // context ends up weighted by 31 to the sixth power. Overflow wraps, a null guideConfig
        // adds 0, and booleans add 1 or 0.
        int h = this.context.hashCode() * 31;
        int h2 = this.guideConfig == null ? 0 : this.guideConfig.hashCode();
        int h3 = (h + h2) * 31;
        int h4 = this.adCampaign.hashCode();
        int h5 = (h3 + h4) * 31;
        int h6 = this.userId.hashCode();
        int h7 = (h5 + h6) * 31;
        int h8 = this.isOpenMainActivity ? 1 : 0;
        int h9 = (h7 + h8) * 31;
        int h10 = Integer.hashCode(this.redeemType);
        int h11 = (h9 + h10) * 31;
        int h12 = Integer.hashCode(this.showClientType);
        return h11 + h12;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RoutingContext(context=");
        sb.append(this.context);
        sb.append(", guideConfig=");
        sb.append(this.guideConfig);
        sb.append(", adCampaign=");
        sb.append(this.adCampaign);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", isOpenMainActivity=");
        sb.append(this.isOpenMainActivity);
        sb.append(", redeemType=");
        sb.append(this.redeemType);
        sb.append(", showClientType=");
        int intValue = this.showClientType;
        String valStr = TextUtils2.appendIntAndString(sb, intValue, ")");
        return valStr;
    }
}
