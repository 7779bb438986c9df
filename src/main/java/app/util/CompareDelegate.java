/*
 * Adapts a Kotlin two-argument function into a java.util.Comparator: compare passes both objects
 * to the function and converts the returned Number to an int.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import subscribe.AINumberSubcriptionActivity;
import subscribe.AISubAndCreditActivity;
import subscribe.SubscribeVideoCallPageActivity;
import subscribe.SubscribeWithGiftPageActivity;

public final class CompareDelegate implements Comparator {
    /**
     * Selects a switch branch; every value, including any outside 0 to 4, ends in the same
     * delegation, so it does not change the ordering.
     */
    public final int type;
    public final kotlin.jvm.functions.Function2 comparator;

    public CompareDelegate(kotlin.jvm.functions.Function2 function2, int i) {
        this.type = i;
        this.comparator = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Example: if the function returns 3L for (a, b), intValue narrows it and compare returns
        // 3; a negative result orders a before b, zero ties and a positive one orders b first. A
        // result that is not a Number throws ClassCastException, and a null function fails the
        // checkNotNullParameter call.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.comparator, "$tmp0");
                return ((Number) this.comparator.invoke(obj, obj2)).intValue();
            case 1:
                Intrinsics.checkNotNullParameter(this.comparator, "$tmp0");
                return ((Number) this.comparator.invoke(obj, obj2)).intValue();
            case 2:
                int i = AINumberSubcriptionActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this.comparator, "$tmp0");
                return ((Number) this.comparator.invoke(obj, obj2)).intValue();
            case 3:
                Object companion = AISubAndCreditActivity.Companion;
                Intrinsics.checkNotNullParameter(this.comparator, "$tmp0");
                return ((Number) this.comparator.invoke(obj, obj2)).intValue();
            case 4:
                Object companion2 = SubscribeVideoCallPageActivity.Companion;
                Intrinsics.checkNotNullParameter(this.comparator, "$tmp0");
                return ((Number) this.comparator.invoke(obj, obj2)).intValue();
            default:
                int i4 = SubscribeWithGiftPageActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this.comparator, "$tmp0");
                return ((Number) this.comparator.invoke(obj, obj2)).intValue();
        }
    }
}
