package app.indexlist;

import app.task.IndexItem;
import drarevio.PinyinHelper;

import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Orders the rows of one index section by their names, character by character through their
 * pinyin keys (the list's sortMode 1; kind 10 of the shrinker-merged
 * app.callrecord.RecordComparator, moved here).
 */
public final class IndexNameComparator implements Comparator<IndexItem> {

    // Key of the character at index i, skipping a leading "#tag#" prefix
    public static String initialAt(int i, String str) {
        // An index past the end yields "", and compare treats "" as the end of the string.
        if (str.length() < i + 1) {
            return "";
        }
        // The match needs '#', at least one letter, '#', then at least one character. For
        // "#vip#Anna" the split gives ["", "vip", "Anna"], so split[2] is the text after the tag.
        if (!Pattern.matches("^#[a-zA-Z]+#.+", str)) {
            String substring = str.substring(i, i + 1);
            return PinyinHelper.getInitial(substring);
        }
        // Only the text up to any later '#' is used: "#a#b#c" reads "b".
        String[] split = str.split("#");
        // The index is checked against the text after the tag, not the whole string.
        if (split[2].length() < i + 1) {
            return "";
        }
        String substring3 = split[2].substring(i, i + 1);
        return PinyinHelper.getInitial(substring3);
    }

    @Override // java.util.Comparator
    public final int compare(IndexItem indexItem, IndexItem indexItem2) {
                // The row's name is its label (its name field holds the section letter). A null name
                // counts as empty, and both names are trimmed before comparing.
                String str = indexItem.label;
                String str2 = indexItem2.label;
                String other = str2 == null ? "" : str2;
                String trim = (str == null ? "" : str).trim();
                String trim2 = other.trim();
                int i = 0;
                String initial = initialAt(0, trim);
                String initial2 = initialAt(0, trim2);
                // Walks key by key while the keys match. The loop stops at the first difference or
                // when both names run out. "Li" vs "Lin" stops at index 2 with "" against a key,
                // so the shorter name sorts first. Equal names give 0.
                while (initial.equals(initial2) && !initial.equals("")) {
                    i++;
                    initial = initialAt(i, trim);
                    initial2 = initialAt(i, trim2);
                }
                return initial.compareTo(initial2);
    }
}
