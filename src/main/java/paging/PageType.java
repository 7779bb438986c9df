package paging;

/**
 * Subscription page display codes the server sends with a product (ProductInfo.displayCode, 0 by
 * default). DefaultPage is what ProductInfoHolder reports when no product is loaded.
 */
public enum PageType {
    DefaultPage(0);

    private final int value;

    PageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
