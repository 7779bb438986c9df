package app.countrycode;

import index.IndexEntity;

import app.livekit.h0_2;

/**
 * Country entry indexed by its nick. The index field is mutable while the rest are fixed, and
 * setFieldPinyinIndexBy ignores the pinyin value, so pinyin never changes the index.
 */
public final class ContactItem2 implements IndexEntity {
    public String indexField;
    public final String number;
    public final int countryCode;
    public final String shortCode;

    public ContactItem2(String nick, int countryCode, String number, String shortCC) {
        h0_2.k(nick, "nick");
        h0_2.k(number, "number");
        h0_2.k(shortCC, "shortCC");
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
        h0_2.k(indexField, "indexField");
        this.indexField = indexField;
    }

    @Override
    public final void setFieldPinyinIndexBy(String pinyin) {
        h0_2.k(pinyin, "pinyin");
    }
}
