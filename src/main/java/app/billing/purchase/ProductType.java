/*
 * Product kinds, each holding its billing type string, inapp or subs.
 */
package app.billing.purchase;

public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    public String type;

    ProductType(String type) {
        this.type = type;
    }

    /**
     * Returns null for any unmatched string, null included.
     */
    public static ProductType fromValue(String value) {
        for (ProductType type : ProductType.values()) {
            if (type.type.equals(value)) {
                return type;
            }
        }
        return null;
    }

}
