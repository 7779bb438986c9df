package drarevio;

import com.hankcs.hanlp.HanLP;

/**
 * Pinyin keys for sorting names character by character (the contact index lists).
 */
public final class PinyinHelper {

    private PinyinHelper() {
    }

    /**
     * The sort key of one character: a Chinese character gives the first letter of its pinyin
     * ("张" gives "Z"), any other character itself; both in upper case. "" stays "".
     */
    public static String getInitial(String ch) {
        if (ch == null || ch.isEmpty()) {
            return "";
        }
        if (Character.UnicodeScript.of(ch.codePointAt(0)) == Character.UnicodeScript.HAN) {
            String initial = HanLP.convertToPinyinFirstCharString(ch, "", false);
            if (initial != null && !initial.isEmpty()) {
                return initial.toUpperCase();
            }
        }
        return ch.toUpperCase();
    }
}
