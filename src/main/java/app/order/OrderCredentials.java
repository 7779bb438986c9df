/*
 * Mutable holder for four strings. Mode 1 leaves all four null; any other mode sets them to empty
 * strings, while the four-argument constructor stores the values given.
 */
package app.order;

public final class OrderCredentials {
    public String name;
    public String token;
    public String region;
    public String code;

    public OrderCredentials(int mode) {
        switch (mode) {
            case 1:
                break;
            default:
                this.name = "";
                this.token = "";
                this.region = "";
                this.code = "";
                break;
        }
    }

    public OrderCredentials(String name, String token, String region, String code) {
        this.name = name;
        this.token = token;
        this.region = region;
        this.code = code;
    }
}
