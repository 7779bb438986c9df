/*
 * Mutable holder for order-creation fields; each defaults to the empty string, so no field is null
 * before it is set. toString builds a single-line summary that prints price, phoneNumber,
 * areaCode, countryCode and oldSku, while its other keys are written with empty values.
 */
package app.order;

import app.dialog.TextUtils2;

public final class CreateOrderParams {
    public String advertiseId = "";
    public String phoneNumber = "";
    public String areaCode = "";
    public String countryCode = "";
    public String price = "";
    public String oldSku = "";

    @Override
    public final String toString() {
        // The output starts with the name CreateOrderPara, so log searches must use that spelling.
        StringBuilder sb2 = new StringBuilder("CreateOrderPara{advertiseId=");
        sb2.append("'', latitude=");
        sb2.append("'', longitude=");
        sb2.append("'', geoCCs=");
        sb2.append("'', extParas=");
        sb2.append("'', gpsAdid=");
        sb2.append("'', androidId=");
        sb2.append("'', price='");
        sb2.append(this.price);
        sb2.append("', phoneNumber='");
        sb2.append(this.phoneNumber);
        sb2.append("', areaCode='");
        sb2.append(this.areaCode);
        sb2.append("', countryCode='");
        sb2.append(this.countryCode);
        sb2.append("', id='");
        sb2.append("', oldSKu='");
        return TextUtils2.appendTwo(sb2, this.oldSku, "'}");
    }
}
