/*
 * Handles a tap on an entry of the country picker's index list. A negative first index only shows
 * a short toast; any other tap hands the entry, as a ContactItem2, to the activity's
 * finishWithCountry.
 */
package ai.braw.common.pickcc;

import android.widget.Toast;

import app.countrycode.ContactItem2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The country picker's index click (mode 3 of the shrinker-merged
 * app.devicelist.ActivityResultDispatcher, moved here).
 */
public final class CountryIndexCallback implements app.task.IndexCallback {
    public final Object target;

    public CountryIndexCallback(CountryCodePickerActivity activity) {
        this.target = activity;
    }

    @Override
    public final void onIndexSelected(int i10, int i11, app.task.IndexEntry indexEntity) {
        CountryCodePickerActivity this$0 = (CountryCodePickerActivity) this.target;
        ContactItem2 indexCountry = (ContactItem2) indexEntity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A negative i10 shows the entry's index field and i11 in the toast, then returns without
        // picking a country or closing the picker.
        if (i10 < 0) {
            Toast.makeText(this$0, "Header/Footer:" + indexCountry.indexField + "  :" + i11, Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(indexCountry, "entity");
        this$0.finishWithCountry(indexCountry);
    }
}
