/*
 * Takes two kinds of callback for the contact selection screen. onIndexSelected forwards a tapped
 * entity to the activity's onContactClick when the first index is non-negative, and only logs it
 * otherwise. onActivityResult reads the selectContactList extra returned by the search screen.
 * Outside multi-select it hands that list straight back to this screen's caller. With a limit of
 * one it replaces the current selection. With a higher limit it merges each returned contact whose
 * phone is not yet selected, finding its entity by id in contactsLiveData and messageLiveData, and
 * refreshes the title bar's Done text.
 */
package app.contacts.add;

import ai.braw.common.model.ContactItem;
import ai.braw.common.widget.AITitleBar;
import ai.braw.contacts.model.ContactEntity;
import ai.braw.contacts.ui.SelectContactActivity;
import app.binding3.ContactPermissionBinding;
import app.task.IndexCallback;
import app.task.IndexItem;
import app.util.LogTags;
import app.logging2.Logger2;
import android.content.Intent;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SelectContactResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, IndexCallback {
    public final SelectContactActivity activity;

    public SelectContactResultHandler(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override // app.task.IndexCallback
    public final void onIndexSelected(int i, int i2, app.task.IndexEntry item) {
        ContactEntity contactEntity = (ContactEntity) item;
        int defaultPosition = SelectContactActivity.DEFAULT_POSITION;
        SelectContactActivity selectContactActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectContactActivity, "this$0");
        if (i >= 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contactEntity, "entity");
            // Only i2 and the entity reach onContactClick, together with false; i is not
            // forwarded.
            selectContactActivity.onContactClick(false, i2, contactEntity);
            return;
        }
        char[] chars = LogTags.chars;
        Logger2.log("SelectContactActivity", "Select Header/Footer:" + contactEntity.nick + "  current :" + i2);
    }

    @Override // androidx.activity.result.b
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        int defaultPosition = SelectContactActivity.DEFAULT_POSITION;
        SelectContactActivity selectContactActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectContactActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        // Any result code other than -1, or a missing Intent, leaves the selection untouched and
        // the screen open.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent == null) {
                return;
            }
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("selectContactList");
            ArrayList arrayList;
            // A missing extra becomes an empty list, so the branches below never see null.
            if (parcelableArrayListExtra != null) {
                arrayList = new ArrayList(parcelableArrayListExtra);
            } else {
                arrayList = new ArrayList();
            }
            // Outside select mode, the returned list goes straight back to the caller with -1 and
            // the screen finishes. The exception is when firstOrNull gives null for the list; then
            // nothing happens.
            if (!selectContactActivity.getContactVm().isMultiSelect()) {
                // This covers an empty list, or one whose first element is null.
                if ((ContactItem) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) arrayList) == null) {
                    return;
                }
                Intent putParcelableArrayListExtra = new Intent().putParcelableArrayListExtra("selectContactList", new ArrayList(arrayList));
                selectContactActivity.setResult(-1, putParcelableArrayListExtra);
                selectContactActivity.finish();
                return;
            }
            // A limit of exactly one swaps the whole selection for the returned list; an empty
            // return keeps the old selection.
            if (selectContactActivity.getContactVm().getMaxSelectNumber() == 1) {
                if (!arrayList.isEmpty()) {
                    selectContactActivity.getContactVm().getHasSelectedContacts().clear();
                    selectContactActivity.getContactVm().getHasSelectedContacts().addAll(arrayList);
                }
            } else {
                // With a higher limit, each returned contact is checked by phone against the
                // current selection before anything is added.
                for (ContactItem contactItem : (ArrayList<ContactItem>) arrayList) {
                    Iterable iterable = (Iterable) selectContactActivity.getContactVm().getHasSelectedContacts();
                    boolean alreadySelected = false;
                    // When the selection is empty, the scan is skipped and the contact counts as
                    // new.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator selectedIterator = iterable.iterator();
                        while (true) {
                            if (!selectedIterator.hasNext()) {
                                break;
                            } else if (kotlin.jvm.internal.Intrinsics.areEqual(((ContactItem) selectedIterator.next()).getPhone(), contactItem.getPhone())) {
                                alreadySelected = true;
                                break;
                            }
                        }
                    }
                    // A returned contact whose phone is already selected is skipped entirely,
                    // including the title bar update.
                    if (!alreadySelected) {
                        // The contact is added once for every entity in this list whose id equals
                        // its contact id. A contact with no matching id is not added at all.
                        List list = (List) selectContactActivity.getContactVm().getContactsLiveData().getValue();
                        if (list != null) {
                            int index = 0;
                            for (Object element : list) {
                                int nextIndex = index + 1;
                                // index starts at 0 and only grows, so this branch can trip only
                                // after an int overflow.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ContactEntity contactEntity = (ContactEntity) element;
                                if (contactEntity.id == contactItem.getContactId()) {
                                    selectContactActivity.getContactVm().getHasSelectedContacts().add(contactItem);
                                    selectContactActivity.getContactVm().getSelectedEntities().add(contactEntity);
                                }
                                index = nextIndex;
                            }
                        }
                        // messageLiveData is searched the same way, and matches found there are
                        // added as well.
                        List list2 = (List) selectContactActivity.getContactVm().getMessageLiveData().getValue();
                        if (list2 != null) {
                            int index2 = 0;
                            for (Object element2 : list2) {
                                int nextIndex2 = index2 + 1;
                                if (index2 < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ContactEntity contactEntity2 = (ContactEntity) element2;
                                if (contactEntity2.id == contactItem.getContactId()) {
                                    selectContactActivity.getContactVm().getHasSelectedContacts().add(contactItem);
                                    selectContactActivity.getContactVm().getSelectedEntities().add(contactEntity2);
                                }
                                index2 = nextIndex2;
                            }
                        }
                        // Done is refreshed only while the right button is not clickable; once it
                        // is clickable, later merges leave the text as it is.
                        if (!((ContactPermissionBinding) selectContactActivity.getMBinding()).titleBar.getTvRight().isClickable()) {
                            AITitleBar aITitleBar = ((ContactPermissionBinding) selectContactActivity.getMBinding()).titleBar;
                            String string = selectContactActivity.getString(R.string.done);
                            boolean hasSelection = false;
                            // For example, after one contact is added the size is 1, so true is
                            // passed; with none selected, false is passed.
                            if (selectContactActivity.getContactVm().getHasSelectedContacts().size() > 0) {
                                hasSelection = true;
                            }
                            aITitleBar.setRightText(string, hasSelection);
                        }
                    }
                }
            }
            // Every multi-select path, including a limit of one with an empty return, ends by
            // sending the returned list back with -1 and finishing the screen.
            Intent putParcelableArrayListExtra2 = new Intent().putParcelableArrayListExtra("selectContactList", new ArrayList(arrayList));
            selectContactActivity.setResult(-1, putParcelableArrayListExtra2);
            selectContactActivity.finish();
        }
    }
}
