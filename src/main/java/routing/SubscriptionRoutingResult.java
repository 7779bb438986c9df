/*
 * Holds the outcome of a routing decision: the target type, an optional campaign page config, and
 * whether the page that asked should finish. It is an immutable value with equality, hashing and a
 * string form over all three fields.
 */
package routing;

import ai.braw.common.model.PageConfig;

import app.dialog.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRoutingResult {
    public final RoutingType routingType;

    /**
     * Only the three-argument constructor can set this; the mask constructor always passes null.
     */
    public final PageConfig pageConfig;
    public final boolean shouldFinishCurrentPage;

    public SubscriptionRoutingResult(RoutingType routingType, PageConfig pageConfig, boolean shouldFinishCurrentPage) {
        Intrinsics.checkNotNullParameter(routingType, "routingType");
        this.routingType = routingType;
        this.pageConfig = pageConfig;
        this.shouldFinishCurrentPage = shouldFinishCurrentPage;
    }

    // Bit 4 of defaultMask means shouldFinishCurrentPage takes its default, true
    public SubscriptionRoutingResult(RoutingType routingType, boolean shouldFinishCurrentPage, int defaultMask) {
        // Example: mask 6 gives 6 & 4 = 4, so the flag becomes true whatever was passed; mask 2
        // gives 2 & 4 = 0, so the passed flag is kept.
        this(routingType, null, (defaultMask & 4) != 0 ? true : shouldFinishCurrentPage);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionRoutingResult)) {
            return false;
        }
        SubscriptionRoutingResult that = (SubscriptionRoutingResult) other;

        // routingType is never null because the constructor checks it, so calling equals on it
        // cannot fail.
        boolean sameType = this.routingType.equals(that.routingType);
        if (!sameType) {
            return false;
        }
        boolean samePageConfig = Intrinsics.areEqual(this.pageConfig, that.pageConfig);
        if (!samePageConfig) {
            return false;
        }
        boolean sameFinish = this.shouldFinishCurrentPage == that.shouldFinishCurrentPage;
        return sameFinish;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier fold as RoutingContext: a null pageConfig contributes 0 and the flag
        // adds 1 or 0.
        int h = this.routingType.hashCode() * 31;
        PageConfig pageConfig = this.pageConfig;
        int h2 = pageConfig == null ? 0 : pageConfig.hashCode();
        int h3 = (h + h2) * 31;
        int h4 = this.shouldFinishCurrentPage ? 1 : 0;
        return h3 + h4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionRoutingResult(routingType=");
        sb.append(this.routingType);
        sb.append(", pageConfig=");
        sb.append(this.pageConfig);
        sb.append(", shouldFinishCurrentPage=");
        String s = TextUtils2.appendBoolAndString(sb, this.shouldFinishCurrentPage, ")");
        return s;
    }
}
