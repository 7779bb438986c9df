/*
 * Shared static list of ProductInfo entries, with accessors that read the gray-scale type and the
 * display code from its first element.
 */
package app.billing;

import ai.braw.common.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import paging.PageType;

public abstract class ProductInfoHolder {

    public static String getGrayScaleType2() {
        // An empty list returns "-1" here, and the default page value below, instead of calling
        // first() on nothing.
        if (productList.size() == 0) {
            return "-1";
        } else {
            return ((ProductInfo) CollectionsKt.first(productList)).getGrayScaleType();
        }
    }

    public static int getDisplayCode2() {
        if (productList.size() == 0) {
            return PageType.DefaultPage.getValue();
        } else {
            return ((ProductInfo) CollectionsKt.first(productList)).getDisplayCode();
        }
    }

    public static List<ProductInfo> productList = new ArrayList<>();
}
