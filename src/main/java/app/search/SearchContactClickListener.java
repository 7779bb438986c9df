/*
 * Handles two click actions on the contact search screen, chosen by the action code given at
 * construction.
 */
package app.search;

import ai.braw.contacts.ui.search.SearchContactActivity;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SearchContactClickListener implements View.OnClickListener {

    public final int action;

    public final SearchContactActivity activity;

    public SearchContactClickListener(SearchContactActivity searchContactActivity, int i) {
        this.action = i;
        this.activity = searchContactActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // When selection is enabled, it compares the number of contacts passed in through
                // the "has_select_contact_list" extra (0 if absent) with the current hasSelectList
                // size. For example, 3 passed in and 3 now selected, with commonInfoList empty,
                // skip finishWithSelectedContacts. Either way, finish() runs afterwards.
                if (this.activity.getMViewModel().maxSelectNumber >= 1) {
                    ArrayList parcelableArrayListExtra = this.activity.getIntent().getParcelableArrayListExtra("has_select_contact_list");
                    if (parcelableArrayListExtra != null) {
                        i = parcelableArrayListExtra.size();
                    }
                    if (!this.activity.getMViewModel().getCommonInfoList().isEmpty() || i != this.activity.getMViewModel().getHasSelectList().size()) {
                        this.activity.finishWithSelectedContacts();
                    }
                }
                this.activity.finish();
                return;
            default:
                // Every code other than 0 clears the search input.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getMBinding().searchInput.setText((CharSequence) null);
                return;
        }
    }
}
