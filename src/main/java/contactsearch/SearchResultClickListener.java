package contactsearch;

import ai.braw.common.model.ContactCommonInfo;
import ai.braw.contacts.ui.ContactInfoStarter;
import ai.braw.contacts.ui.search.SearchContactActivity;
import ai.braw.contacts.ui.search.SearchContactViewModel;

import android.content.Intent;
import android.view.View;

import app.search.SearchContactHolder;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row click of the contact search results (was mode 8 of the merged app.subscribe.ActionClickListener).
 * A maxSelectNumber below 1 means no picking mode: started for result, the activity selects this
 * contact and finishes at once, otherwise the contact's info screen opens. With maxSelectNumber 1 the
 * pick replaces the old one. Otherwise, at the limit, only an already selected number may be toggled
 * (else the limit toast shows).
 */
public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchContactAdapter adapter;
    public final ContactCommonInfo entity;
    public final int position;

    public SearchResultClickListener(SearchContactAdapter adapter, ContactCommonInfo entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String defaultText = "";
        int position = this.position;
        ContactCommonInfo entity = this.entity;
        SearchContactAdapter searchAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
        Intrinsics.checkNotNullParameter(entity, "$entity");
        SearchContactHolder searchContactHolder = searchAdapter.listener;
        searchContactHolder.getClass();
        SearchContactActivity searchContactActivity = searchContactHolder.activity;
        Intent intent = searchContactActivity.getIntent();
        Boolean startedForResult = intent != null ? Boolean.valueOf(intent.getBooleanExtra("isStartedForResult", false)) : null;
        if (!(searchContactActivity.getMViewModel().maxSelectNumber >= 1)) {
            if (Intrinsics.areEqual(startedForResult, Boolean.TRUE)) {
                // The lateinit getter throws when the adapter is not initialized yet.
                searchContactActivity.getSearchContactAdapter().toggleSelection(entity, position);
                searchContactActivity.finishWithSelectedContacts();
            } else {
                ContactInfoStarter.start(searchContactActivity, entity.getId(), "", 0);
            }
        } else if (searchContactActivity.getMViewModel().maxSelectNumber == 1) {
            searchContactActivity.getSearchContactAdapter().toggleSelection(entity, position);
        } else {
            SearchContactViewModel searchContactViewModel = searchContactActivity.getMViewModel();
            // commonInfoList: picked search results; hasSelectList: contacts passed in as selected.
            int size = searchContactViewModel.getCommonInfoList().size();
            if (searchContactViewModel.getHasSelectList().size() + size >= searchContactViewModel.maxSelectNumber) {
                String matchRawNumber = entity.getMatchRawNumber();
                if (matchRawNumber != null) {
                    defaultText = matchRawNumber;
                }
                ArrayList<ContactCommonInfo> selectedContacts = searchContactActivity.getMViewModel().getCommonInfoList();
                if (selectedContacts instanceof Collection && selectedContacts.isEmpty()) {
                    ViewUtilsKt.showToast(searchContactActivity, searchContactActivity.getString(R.string.select_contacts_sent_limit), 0, false);
                    return;
                }
                Iterator<ContactCommonInfo> iterator = selectedContacts.iterator();
                // Falls through to the toggle only when a selected contact has the same raw number.
                do {
                    if (!iterator.hasNext()) {
                        ViewUtilsKt.showToast(searchContactActivity, searchContactActivity.getString(R.string.select_contacts_sent_limit), 0, false);
                        return;
                    }
                } while (!Intrinsics.areEqual(defaultText, iterator.next().getMatchRawNumber()));
            }
            searchContactActivity.getSearchContactAdapter().toggleSelection(entity, position);
        }
    }
}
