/*
 * Comparator whose type picks one of several orderings and whose array field holds what that
 * ordering needs. That can be another comparator, a FileSorter, a toggle group, a class order
 * list, a function or a key selector. Casts throw ClassCastException when the constructed type
 * does not match the compared objects or the array.
 */
package app.task;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import entries.SelectableEntry;

import files.FileSorter;

import keys.KeyedItem;

import kotlin.jvm.internal.Intrinsics;

import ordering.OrderedItem;

import positions.PositionedItem;

import ranking.RankedEntry;

import scopes.ViewModelScopes;

import sortcontext.SortContext;

import sorting.SortDefaults;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ItemComparator implements Comparator {
    public final int type;

    /**
     * Its meaning depends on type: a Comparator for 1, a FileSorter for 5, a
     * MaterialButtonToggleGroup for 6, a list of classes for 9, a Function2 for 10, and a
     * Function1 for 0, 4 and other unlisted types.
     */
    public final Object array;

    public ItemComparator(Object obj, int type) {
        this.type = type;
        this.array = obj;
    }

    // 重载构造函数
    public ItemComparator(List<Class> order) {
        this.type = 9; // 类型常量
        Intrinsics.checkNotNullParameter(order, "order");
        this.array = order; // 初始化类顺序列表
    }

    /**
     * Sorts map entries by descending Integer value whatever the type: values 5 and 3 give -(1) =
     * -1, so 5 comes first. A null value throws NullPointerException.
     */
    public final int compareEntries(Map.Entry<?, Integer> entry, Map.Entry<?, Integer> entry2) {
        int type = this.type;
        if (type != 7 && type != 8) {
            return -entry.getValue().compareTo(entry2.getValue());
        }
        return -entry.getValue().compareTo(entry2.getValue());
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Object array = this.array;
        switch (this.type) {
            case 1: {
                // The wrapped comparator decides first; only ties fall back to ascending rank.
                int compare = ((Comparator) array).compare(obj, obj2);
                return compare == 0
                        ? ViewModelScopes.compareValues(Integer.valueOf(((RankedEntry) obj).rank), Integer.valueOf(((RankedEntry) obj2).rank))
                        : compare;
            }
            case 2: {
                PositionedItem item = (PositionedItem) obj;
                PositionedItem item2 = (PositionedItem) obj2;
                // Sorts by ascending position and returns the difference, e.g. 7 against 3 gives
                // 4.
                return item.position - item2.position;
            }
            case 3: {
                KeyedItem item = (KeyedItem) obj;
                KeyedItem item2 = (KeyedItem) obj2;
                return Integer.compare(item.key, item2.key);
            }
            case 5: {
                File file = (File) obj;
                FileSorter sorter = (FileSorter) array;
                Intrinsics.checkNotNullExpressionValue(file, "it");
                String key = FileSorter.sortKey(sorter, file);
                File file2 = (File) obj2;
                Intrinsics.checkNotNullExpressionValue(file2, "it");
                return ViewModelScopes.compareValues(key, FileSorter.sortKey(sorter, file2));
            }
            case 6: {
                MaterialButton button = (MaterialButton) obj;
                MaterialButton button2 = (MaterialButton) obj2;
                // false sorts before true, so unchecked buttons come first, then unpressed ones;
                // remaining ties go by child index in the group.
                int compareTo = Boolean.valueOf(button.isChecked()).compareTo(Boolean.valueOf(button2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
                    if (compareTo == 0) {
                        ViewGroup group = (MaterialButtonToggleGroup) array;
                        compareTo = Integer.valueOf(group.indexOfChild(button))
                                .compareTo(Integer.valueOf(group.indexOfChild(button2)));
                    }
                }
                return compareTo;
            }
            case 7:
                return compareEntries((Map.Entry) obj, (Map.Entry) obj2);
            case 8:
                return compareEntries((Map.Entry) obj, (Map.Entry) obj2);
            case 9: {
                OrderedItem first = (OrderedItem) obj;
                OrderedItem second = (OrderedItem) obj2;
                if (first == null && second == null) {
                    return 0; // 两个都是null时相等
                }
                if (first == null) {
                    return -1; // 第一个为null时排前面
                }
                if (second == null) {
                    return 1; // 第二个为null时排后面
                }
                Class<?> aClass = first.getClass(); // 获取第一个对象的类
                Class<?> aClass2 = second.getClass(); // 获取第二个对象的类
                if (Intrinsics.areEqual(aClass, aClass2)) {
                    return 0; // 同类时相等
                }
                // 在顺序列表中查找优先级
                Iterator iterator = ((Iterable) array).iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    Class cls = (Class) found;
                    // 查找第一个匹配的类型
                    if (Intrinsics.areEqual(cls, aClass) || Intrinsics.areEqual(cls, aClass2)) {
                        break;
                    }
                }
                // 按查找到的优先级排序
                return !Intrinsics.areEqual((Class) found, aClass) ? 1 : -1;
            }
            case 10: {
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) array;
                SortContext context = SortDefaults.shared;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                // The function's result must be a Number; its int value becomes the result.
                return ((Number) function2.invoke(obj, obj2)).intValue();
            }
            // Handles type 0, 4 and any unlisted type: both entries are mapped by the selector,
            // turned to strings and compared.
            default: {
                SelectableEntry entry = (SelectableEntry) obj;
                kotlin.jvm.functions.Function1 selector = (kotlin.jvm.functions.Function1) array;
                Intrinsics.checkNotNullExpressionValue(entry, "it");
                String key = selector.invoke(entry).toString();
                SelectableEntry entry2 = (SelectableEntry) obj2;
                Intrinsics.checkNotNullExpressionValue(entry2, "it");
                return ViewModelScopes.compareValues(key, selector.invoke(entry2).toString());
            }
        }
    }
}
