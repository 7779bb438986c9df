package app.indexlist;

import java.util.Comparator;

/**
 * Orders the index letters of the list: "#" after every other letter (type 0 of the
 * shrinker-merged app.task.ItemComparator, moved here).
 */
public final class IndexLetterComparator implements Comparator<String> {

    @Override
    public int compare(String obj, String obj2) {
        String str = obj;
        String str2 = obj2;
        int result = -1;
        // "#" sorts after every other string, and two "#" compare equal. For example,
        // ["#", "B", "A"] sorts to A, B, #.
        if (str.equals("#")) { // 处理"#"特殊字符
            result = !str2.equals("#") ? 1 : 0; // "#"排在最后
        } else if (!str2.equals("#")) {
            result = str.compareTo(str2); // 正常字符串比较
        } // 其他字符排在"#"前面
        return result;
    }
}
