/*
 * Mutable holder for createTime, skuType, state, sku, developerPayload and originalJson, which
 * toString prints in that order.
 */
package app.billing.purchase;

public final class Order {
    public String createTime;
    public String developerPayload;
    public String originalJson;
    public String sku;
    public String skuType;
    public String state;

    public Order() {
        // Only createTime starts as an empty string, so a fresh Order prints createTime='' while
        // every other field prints as 'null', for example sku='null'.
        createTime = "";
        skuType = null;
        state = null;
        sku = null;
        developerPayload = null;
        originalJson = null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RCOrder{createTime='");
        sb.append(createTime);
        sb.append('\'');
        sb.append(", skuType='");
        sb.append(skuType);
        sb.append('\'');
        sb.append(", state='");
        sb.append(state);
        sb.append('\'');
        sb.append(", sku='");
        sb.append(sku);
        sb.append('\'');
        sb.append(", developerPayload='");
        sb.append(developerPayload);
        sb.append('\'');
        sb.append(", originalJson='");
        sb.append(originalJson);
        sb.append('\'');
        sb.append('}');

        return sb.toString();
    }
}
