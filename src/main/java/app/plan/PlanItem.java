package app.plan;

import com.android.billingclient.api.ProductDetails;

/**
 * One row of PlanListAdapter's plan list (mode 0): the store product, how many numbers the plan
 * holds (rows are grouped by it) and the plan kind ("callPlan" gets its own header).
 */
public final class PlanItem {
    public final ProductDetails detail;
    public final int count;
    public final String kind;

    public PlanItem(ProductDetails detail, int count, String kind) {
        this.detail = detail;
        this.count = count;
        this.kind = kind;
    }
}
