/*
 * Handles two clicks on the contact selection screen with one listener chosen by type. Type 0
 * opens SearchContactActivity. In multi-select mode it passes the contacts already selected, the
 * selection limit, and show_all_number set to false. Outside multi-select it only forwards whether
 * this screen was itself started for a result. Any other type asks the activity to request the
 * contacts permission.
 */
package app.contacts.add;

import ai.braw.contacts.ui.SelectContactActivity;
import ai.braw.contacts.ui.search.SearchContactActivity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SelectContactClickListener implements View.OnClickListener {
    public final int type;
    public final SelectContactActivity activity;

    public SelectContactClickListener(SelectContactActivity selectContactActivity, int i) {
        this.type = i;
        this.activity = selectContactActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SelectContactActivity selectContactActivity = this.activity;
        switch (i) {
            case 0:
                int defaultPosition = SelectContactActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectContactActivity, "this$0");
                Intent intent = selectContactActivity.getIntent();
                Intent intent2 = null;
                // valueOf is null when the activity has no Intent, and the areEqual check below
                // then treats it as not started for a result.
                Boolean valueOf = intent != null ? Boolean.valueOf(intent.getBooleanExtra("isStartedForResult", false)) : null;
                if (selectContactActivity.getContactVm().isMultiSelect()) {
                    androidx.activity.result.ActivityResultLauncher<Intent> activityResultLauncher = selectContactActivity.contactPickerLauncher;
                    List list = selectContactActivity.getContactVm().getHasSelectedContacts();
                    int maxSelectNumber = selectContactActivity.getContactVm().getMaxSelectNumber();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "hasSelect");
                    Intent intent3 = new Intent(selectContactActivity, SearchContactActivity.class);
                    // A new ArrayList is put into the extra, so later changes to the view model's
                    // selection list don't alter what this Intent carries.
                    intent3.putParcelableArrayListExtra("has_select_contact_list", new ArrayList<>((Collection) list));
                    intent3.putExtra("maxLimitSelectNumber", maxSelectNumber);
                    // isStartedForResult is true only when contactPickerLauncher exists, telling
                    // the search screen whether a launcher is waiting for its result.
                    intent3.putExtra("isStartedForResult", activityResultLauncher != null);
                    intent3.putExtra("show_all_number", false);
                    // With a launcher, the search opens for a result and intent2 is set, which
                    // skips the plain startActivity below. Without one, startActivity opens the
                    // search with isStartedForResult set to false.
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(intent3);
                        intent2 = intent3;
                    }
                    if (intent2 == null) {
                        selectContactActivity.startActivity(intent3);
                        return;
                    }
                    return;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                    androidx.activity.result.ActivityResultLauncher<Intent> activityResultLauncher2 = selectContactActivity.contactPickerLauncher;
                    Intent intent4 = new Intent(selectContactActivity, SearchContactActivity.class);
                    intent4.putExtra("isStartedForResult", activityResultLauncher2 != null);
                    if (activityResultLauncher2 != null) {
                        activityResultLauncher2.launch(intent4);
                        intent2 = intent4;
                    }
                    if (intent2 == null) {
                        selectContactActivity.startActivity(intent4);
                        return;
                    }
                    return;
                } else {
                    // Plain browsing: the search opens with startActivity and isStartedForResult
                    // false, whether or not contactPickerLauncher exists.
                    Intent intent5 = new Intent(selectContactActivity, SearchContactActivity.class);
                    intent5.putExtra("isStartedForResult", false);
                    selectContactActivity.startActivity(intent5);
                    return;
                }
            default:
                int defaultPosition2 = SelectContactActivity.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectContactActivity, "this$0");
                selectContactActivity.requestContactPermission();
                return;
        }
    }
}
