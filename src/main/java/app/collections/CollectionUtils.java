package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The short name MultiModeAdapter calls Kotlin's Iterable.toList() under (kotlin.collections
 * CollectionsKt.toList): a new list holding the elements in iteration order.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
