// Part of the Play Billing stand-in (see BillingClient): the products (id and type) whose details are asked for.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public static final class Product {
        public static final class Builder {
            private String productId;
            private String productType;

            private Builder() {
            }

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                return new Product(productId, productType);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }

    public static final class Builder {
        private List<Product> products;

        private Builder() {
        }

        /**
         * Keeps the list as given, even an empty one or one mixing product types, unlike Play
         * Billing, which refuses both.
         */
        public Builder setProductList(List<Product> products) {
            this.products = products;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }
}
