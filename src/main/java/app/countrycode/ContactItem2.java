/*
 * Index-list entry holding a display label, a number, a numeric country code and a short country
 * code. The list indexes by the label, which setFieldIndexBy can replace. The pinyin setter only
 * null-checks its argument and stores nothing.
 */
package app.countrycode;

import app.task.IndexEntry;

import kotlin.jvm.internal.Intrinsics;

public final class ContactItem2 implements IndexEntry {
    /**
     * The only mutable field, because the index setter overwrites it. It starts as the nick passed
     * in.
     */
    public String indexField;
    public final String number;
    public final int countryCode;
    public final String shortCode;

    public ContactItem2(String nick, int countryCode, String number, String shortCC) {
        Intrinsics.checkNotNullParameter(nick, "nick");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(shortCC, "shortCC");
        this.indexField = nick;
        this.number = number;
        this.countryCode = countryCode;
        this.shortCode = shortCC;
    }

    @Override
    public final String getFieldIndexBy() {
        return this.indexField;
    }

    @Override
    public final void setFieldIndexBy(String indexField) {
        Intrinsics.checkNotNullParameter(indexField, "indexField");
        this.indexField = indexField;
    }

    @Override
    public final void setFieldPinyinIndexBy(String pinyin) {
        Intrinsics.checkNotNullParameter(pinyin, "pinyin");
    }
}
