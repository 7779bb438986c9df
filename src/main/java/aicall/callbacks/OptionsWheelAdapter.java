/*
 * Supplies a wheel picker with text from a fixed list of strings. Lookups are lenient. getPosition
 * falls back to 0 for an unknown value, and getValue returns an empty string for an index outside
 * the list. getTextWithMaximumLength scans for the longest entry.
 */
package aicall.callbacks;

import studio.clapp.wheelpicker.WheelAdapter;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class OptionsWheelAdapter extends WheelAdapter {
    public final List options;

    public OptionsWheelAdapter(List options) {
        super();
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
    }

    @Override
    public final int getPosition(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Integer index = Integer.valueOf(this.options.indexOf(value));
        // With options [A, B], "B" gives 1, while "Z" (indexOf -1) gives 0, which is the first
        // item.
        return index.intValue() >= 0 ? index.intValue() : 0;
    }

    public final int getCount() {
        return this.options.size();
    }

    @Override
    public final String getTextWithMaximumLength() {
        Iterator it = this.options.iterator();
        String longest = "";
        // An empty list yields the empty string. On ties the earlier entry wins, because only a
        // strictly longer item replaces the current one.
        if (it.hasNext()) {
            longest = (String) it.next();
            if (it.hasNext()) {
                int maxLength = longest.length();
                do {
                    String item = (String) it.next();
                    if (maxLength < item.length()) {
                        longest = item;
                        maxLength = item.length();
                    }
                } while (it.hasNext());
            }
        }
        return longest == null ? "" : longest;
    }

    @Override
    public final String getValue(final int idx) {
        // An index below 0, or at or past size, returns "" instead of throwing.
        return this.options.size() > idx && idx >= 0 ? (String) this.options.get(idx) : "";
    }
}
