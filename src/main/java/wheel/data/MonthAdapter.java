package wheel.data;

import android.app.Activity;

import java.util.ArrayList;

import adapter.ContactMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Month data adapter
 */
public final class MonthAdapter extends ContactMapper {

    public final ArrayList months = new ArrayList();

    @Override
    public final Integer getLastIndex() {
        return months.size() - 1;
    }

    @Override
    public final Integer getFirstIndex() {
        return 0;
    }

    @Override
    public final int indexOfValue(String value) {
        Intrinsics.k(value, "value");
        // Values are unpadded, so "01" or any unknown value returns -1.
        return months.indexOf(value);
    }

    public MonthAdapter(Activity context) {
        super();
        Intrinsics.k(context, "context");
        // Fills "1".."12" at indexes 0..11.
        for (int i = 1; i < 13; i++) {
            months.add(String.valueOf(i));
        }
    }

    @Override
    public final String getSampleText() {
        return "3333";
    }

    @Override
    public final String getItem(int i) {
        // An index outside 0..11 yields "" rather than throwing.
        return i < months.size() && i >= 0 ? (String) months.get(i) : "";
    }
}
