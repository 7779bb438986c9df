/*
 * Lifecycle states of a local order, each paired with the lowercase string stored in the order.
 */
package app.billing.purchase;

public enum OrderStatus {
    CREATED("created"),
    PURCHASED("purchased"),
    CONFIRMED("confirmed");

    private String value;

    OrderStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null when no state's string matches, including for a null argument.
     */
    public static OrderStatus fromValue(String value) {
        for (OrderStatus type : OrderStatus.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return null;
    }

    public static String stringValue(OrderStatus status) {
        return status.value;
    }

}
