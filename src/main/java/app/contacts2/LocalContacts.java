/*
 * Reads stored contacts through the contacts DAO and maps each row with
 * ContactMapper.toContactModel. getLocalContactItems returns every row from getAllLocalContacts.
 * findContactByPhone first narrows rows with getContactLikePhoneNumber, then requires an exact
 * match against one of each contact's '#'-separated numbers after ContactHelper normalises it.
 */
package app.contacts2;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.contacts.db.ContactsDatabase;
import ai.braw.contacts.db.TableAppContact;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.contacts.mapper.ContactMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class LocalContacts {
    public static ArrayList<TableAppContact> getLocalContactItems() {
        ContactsDatabase contactsDatabase = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance());
        // A null result from the DAO fails the not-null check below and throws; an empty result
        // gives an empty list.
        List<TableAppContact> allLocalContacts = contactsDatabase.appContactDao().getAllLocalContacts();
        Intrinsics.checkNotNullParameter(allLocalContacts, "list");
        ArrayList contacts = new ArrayList();
        for (TableAppContact localContact : allLocalContacts) {
            contacts.add(ContactMapper.toContactModel(localContact));
        }
        return contacts;
    }

    // Returns the contact having a number whose country code plus national part equals the given number.
    public static TableAppContact findContactByPhone(String phoneNumber) {
        // Example: with code "44", a stored "+4412345" becomes "44" + "12345" = "4412345", so it
        // matches only when phoneNumber is "4412345", without '+'. The first matching contact in
        // the DAO's order is returned, and no candidates or no match gives null.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        ContactsDatabase contactsDatabase = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance());
        List<TableAppContact> contactLikePhoneNumber = contactsDatabase.appContactDao().getContactLikePhoneNumber(phoneNumber);
        if (contactLikePhoneNumber != null && !((Collection) contactLikePhoneNumber).isEmpty()) {
            Intrinsics.checkNotNullParameter(contactLikePhoneNumber, "list");
            ArrayList contacts = new ArrayList();
            for (TableAppContact candidate : contactLikePhoneNumber) {
                contacts.add(ContactMapper.toContactModel(candidate));
            }
            for (TableAppContact contact : (List<TableAppContact>) contacts) {
                for (String number : StringsKt.split(contact.getNumbers(), new String[]{"#"}, false, 0)) {
                    if (!TextUtils.isEmpty(number) && Intrinsics.areEqual(ContactHelper.getCountryCode(number) + ContactHelper.stripCountryCode(number), phoneNumber)) {
                        return contact;
                    }
                }
            }
            return null;
        }
        return null;
    }
}
