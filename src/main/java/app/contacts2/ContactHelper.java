/*
 * Turns device contacts and stored contact rows into the models the app shows. loadDeviceContacts
 * reads the device contacts provider and uses getJoinedPhoneNumbers to pack each contact's numbers
 * into one '#'-separated string. syncContacts stores those as new rows when the DAO's
 * getFirstLocalContacts returns null and READ_CONTACTS is granted, then builds ContactCommonInfo
 * entries from the stored rows and keeps them in cachedContacts. getCountryCode, stripCountryCode
 * and splitChinaNumber split a number into a country code and a national part for
 * buildContactItems and buildContactChanges. Every method runs its database and provider calls
 * synchronously on the calling thread.
 */
package app.contacts2;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ContactCommonInfo;
import ai.braw.common.model.ContactItem;
import ai.braw.contacts.db.ContactsDatabase;
import ai.braw.contacts.db.TableAppContact;
import ai.braw.contacts.model.Contact;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.util.AvatarUtils;
import app.util.ImageSaver;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.PhoneNumberUtils2;

import androidx.core.content.ContextCompat;

import kotlin.io.CloseableKt;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import app.contacts.mapper.ContactMapper;

import kotlin.jvm.internal.Intrinsics;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import kotlin.text.StringsKt;

import unnamed.CommonUtilsKt;

public abstract class ContactHelper {
    /**
     * Holds the list last returned by syncContacts. It is null until syncContacts first completes,
     * and each call replaces it with a new list rather than changing the old one.
     */
    public static ArrayList<ContactCommonInfo> cachedContacts;

    /**
     * Builds one item per phone number. A non-empty phoneNumber gives a single item that keeps the
     * number as given. A null or empty phoneNumber gives one item for each non-empty '#'-separated
     * entry of entity.getNumbers(). Every item carries the entity's whole numbers string, and a
     * null avatar URL becomes "". Example: numbers "+4412345#" gives one item, because the empty
     * segment after the trailing '#' is skipped.
     */
    public static ArrayList<ContactItem> buildContactItems(TableAppContact entity, String phoneNumber) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        ArrayList items = new ArrayList();
        if (phoneNumber != null && phoneNumber.length() != 0) {
            String countryCode = getCountryCode(phoneNumber);
            String nationalNumber = stripCountryCode(phoneNumber);
            String fullName = entity.getFullName();
            long id = entity.getId();
            String avatarUrl = entity.getAvatarUrl();
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            items.add(new ContactItem(fullName, phoneNumber, id, avatarUrl, entity.getAvatarColor(), nationalNumber, countryCode, entity.getNumbers(), entity.isLocalContact(), entity.getLocalContactId()));
        } else {
            ArrayList numbers = new ArrayList();
            for (String number : StringsKt.split(entity.getNumbers(), new String[]{"#"}, false, 0)) {
                if (!TextUtils.isEmpty(number)) {
                    numbers.add(number);
                }
            }
            for (String number : (ArrayList<String>) numbers) {
                String countryCode2 = getCountryCode(number);
                String nationalNumber2 = stripCountryCode(number);
                String fullName2 = entity.getFullName();
                // In this branch the item's number is rebuilt by CommonUtilsKt.joinTwo from the
                // parsed code and national part, instead of being kept as stored.
                String fullNumber = CommonUtilsKt.joinTwo(countryCode2, nationalNumber2);
                long id2 = entity.getId();
                String avatarUrl2 = entity.getAvatarUrl();
                if (avatarUrl2 == null) {
                    avatarUrl2 = "";
                }
                items.add(new ContactItem(fullName2, fullNumber, id2, avatarUrl2, entity.getAvatarColor(), nationalNumber2, countryCode2, entity.getNumbers(), entity.isLocalContact(), entity.getLocalContactId()));
            }
        }
        return items;
    }

    /**
     * Any exception thrown while parsing falls back to PhoneNumberUtils2.getDefaultCountryCode().
     * stripCountryCode, syncContacts and LocalContacts.findContactByPhone therefore get a code
     * back instead of an exception, even for the "" that syncContacts passes for a contact with no
     * numbers.
     */
    public static String getCountryCode(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        try {
            PhoneNumberUtil formatter = PhoneNumberUtils2.phoneUtil;
            return PhoneNumberUtils2.getCountryCode(phoneNumber);
        } catch (Exception unused) {
            PhoneNumberUtil formatter2 = PhoneNumberUtils2.phoneUtil;
            return PhoneNumberUtils2.getDefaultCountryCode();
        }
    }

    /**
     * Returns one Contact for each provider row that has a non-zero id and a non-empty display
     * name; a null cursor gives an empty list. Each row is handled in its own try, so a failing
     * row is logged and skipped while later rows are still read. The caller needs READ_CONTACTS;
     * syncContacts checks hasContactsPermission before calling.
     */
    public static ArrayList<Contact> loadDeviceContacts(BaseApplication context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList contacts = new ArrayList();
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Cursor query = contentResolver.query(uri, null, null, null, null);
        ImageSaver imageSaver = new ImageSaver(context);
        if (query != null) {
            Closeable closeable = (Closeable) query;
            try {
                Cursor cursor = (Cursor) closeable;
                while (cursor.moveToNext()) {
                    try {
                        Cursor row = (Cursor) closeable;
                        int idIndex = row.getColumnIndex("_id");
                        // A missing _id column yields 0, and the id check further down then drops
                        // the row.
                        long contactId = idIndex != -1 ? row.getLong(idIndex) : 0L;
                        int nameIndex = row.getColumnIndex("display_name");
                        String name = nameIndex != -1 ? row.getString(nameIndex) : "";
                        // A null display name fails this check and throws, and the per-row catch
                        // logs it, so that contact is skipped.
                        Intrinsics.checkNotNullExpressionValue(name, "it.getString(tmpName)");
                        String phoneNumbers = getJoinedPhoneNumbers(contentResolver, contactId);
                        // The photo is looked up through the contact's own URI, made by appending
                        // its id to Contacts.CONTENT_URI, which is the form
                        // openContactPhotoInputStream takes.
                        Uri photoUri = uri.buildUpon().appendPath(String.valueOf(contactId)).build();
                        InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, photoUri);
                        Bitmap photo = photoStream != null ? BitmapFactory.decodeStream(photoStream) : null;
                        if (photoStream != null) {
                            photoStream.close();
                        }
                        if (contactId != 0 && name.length() > 0) {
                            // A decoded photo is written through ImageSaver as avatar_<id>.jpg and
                            // the returned path is kept. Without a photo the path is null.
                            contacts.add(new Contact(contactId, name, phoneNumbers, photo != null ? imageSaver.saveBitmap(photo, "avatar_" + contactId + ".jpg") : null));
                        }
                    } catch (Exception e) {
                        // Errors are printed and logged only, so one bad contact does not abort
                        // the import.
                        Object[] args = {e};
                        e.printStackTrace();
                        char[] tags = LogTags.tags;
                        Logger2.log(args);
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(closeable, th);
                }
            }
            CloseableKt.closeFinally(closeable, null);
        }
        if (query != null) {
            query.close();
        }
        return contacts;
    }

    // Returns all phone numbers of a device contact, spaces removed, joined with '#'.
    public static String getJoinedPhoneNumbers(ContentResolver contentResolver, long contactId) {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Asks only for the number column (data1) of the phone rows belonging to this contact id.
        Cursor query = contentResolver.query(uri, new String[]{"data1"}, "contact_id = ?", new String[]{String.valueOf(contactId)}, null);
        ArrayList numbers = new ArrayList();
        if (query != null) {
            Closeable closeable = (Closeable) query;
            try {
                Cursor cursor = (Cursor) closeable;
                while (cursor.moveToNext()) {
                    Cursor row = (Cursor) closeable;
                    int numberIndex = row.getColumnIndex("data1");
                    if (numberIndex != -1) {
                        String number = row.getString(numberIndex);
                        // A null number throws here. The cursor is closed before the exception
                        // leaves, and in loadDeviceContacts the per-row catch then skips that
                        // contact.
                        Intrinsics.checkNotNullExpressionValue(number, "it.getString(tmpNumber)");
                        numbers.add(StringsKt.replace(number, " ", "", false));
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(closeable, th);
                }
            }
            CloseableKt.closeFinally(closeable, null);
        }
        if (query != null) {
            query.close();
        }
        // Example: rows "+44 123" and "555 1" give "+44123#5551", and no rows gives "". The -1
        // limit means the "..." truncation is never applied.
        return !numbers.isEmpty() ? CollectionsKt.joinToString(numbers, "#", "", "", -1, "...", null) : "";
    }

    // Removes a leading country code, written with or without '+', from the number.
    public static String stripCountryCode(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        String countryCode;
        try {
            PhoneNumberUtil formatter = PhoneNumberUtils2.phoneUtil;
            countryCode = PhoneNumberUtils2.getCountryCode(phoneNumber);
        } catch (Exception unused) {
            PhoneNumberUtil formatter2 = PhoneNumberUtils2.phoneUtil;
            countryCode = PhoneNumberUtils2.getDefaultCountryCode();
        }
        // Example with code "44": "+4412345" becomes "12345"; "+112345" does not start with +44,
        // so only its '+' signs are removed, giving "112345"; "4412345" becomes "12345". A number
        // starting with neither '+' nor the code is returned unchanged.
        if (StringsKt.startsWith(phoneNumber, "+", false)) {
            if (StringsKt.startsWith(phoneNumber, "+" + countryCode, false)) {
                phoneNumber = StringsKt.replaceFirst(phoneNumber, "+" + countryCode, "", false);
            } else {
                phoneNumber = StringsKt.replace(phoneNumber, "+", "", false);
            }
        } else if (StringsKt.startsWith(phoneNumber, countryCode, false)) {
            phoneNumber = StringsKt.replaceFirst(phoneNumber, countryCode, "", false);
        }
        return phoneNumber;
    }

    public static boolean hasContactsPermission() {
        // Checks READ_CONTACTS against the application context, so it can be called without an
        // Activity.
        return ContextCompat.checkSelfPermission(BaseApplication.Companion.getInstance(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    // Splits a number written with the 86 or +86 prefix into country code and national part.
    public static Pair<String, String> splitChinaNumber(String phoneNumber) {
        // Example: "8610000000000" (13 characters) gives ("86", "10000000000"), and
        // "+8610000000000" (14 characters) gives the same pair. Any other length or prefix returns
        // null, and callers then keep their own parse.
        if (phoneNumber.length() == 13 && StringsKt.startsWith(phoneNumber, "86", false)) {
            String nationalNumber = phoneNumber.substring(2);
            Intrinsics.checkNotNullExpressionValue(nationalNumber, "substring(...)");
            return new Pair<>("86", nationalNumber);
        }
        if (phoneNumber.length() == 14 && StringsKt.startsWith(phoneNumber, "+86", false)) {
            String nationalNumber2 = phoneNumber.substring(3);
            Intrinsics.checkNotNullExpressionValue(nationalNumber2, "substring(...)");
            return new Pair<>("86", nationalNumber2);
        }
        return null;
    }

    // Imports device contacts when none are stored yet, then returns and caches the contacts to show.
    public static ArrayList<ContactCommonInfo> syncContacts() {
        ArrayList infos = new ArrayList();
        ContactsDatabase contactsDatabase = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance());
        // The import runs only when the DAO's getFirstLocalContacts returns null and READ_CONTACTS
        // is granted. Otherwise the method goes straight to reading the stored rows.
        if (contactsDatabase.appContactDao().getFirstLocalContacts() == null && hasContactsPermission()) {
            ArrayList deviceContacts = loadDeviceContacts(BaseApplication.Companion.getInstance());
            ArrayList newContacts = new ArrayList();
            Iterator it = deviceContacts.iterator();
            while (it.hasNext()) {
                Contact contact = (Contact) it.next();
                // Each new row gets id 0, the saved photo path, the display name, the numbers with
                // spaces removed, the device contact id as a Long, and a colour from
                // AvatarUtils.randomAvatarColor().
                newContacts.add(new TableAppContact(0, contact.getPhotoPath(), contact.getName(), "", StringsKt.replace(contact.getPhoneNumber(), " ", "", false), false, true, Long.valueOf(contact.getId()), null, null, "", AvatarUtils.randomAvatarColor()));
            }
            ArrayList entities = new ArrayList();
            Iterator it2 = newContacts.iterator();
            while (it2.hasNext()) {
                entities.add(ContactMapper.toContactEntity((TableAppContact) it2.next()));
            }
            ContactsDatabase contactsDatabase2 = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance());
            contactsDatabase2.appContactDao().insertContacts(entities);
        }
        // Permission is read again here because it also decides below whether local contacts are
        // listed, even when the import branch was skipped.
        boolean hasPermission = ContextCompat.checkSelfPermission(BaseApplication.Companion.getInstance(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
        ContactsDatabase contactsDatabase3 = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance());
        List<TableAppContact> allContacts = contactsDatabase3.appContactDao().getAllContacts();
        Intrinsics.checkNotNullParameter(allContacts, "list");
        ArrayList contacts = new ArrayList();
        for (TableAppContact stored : allContacts) {
            contacts.add(ContactMapper.toContactModel(stored));
        }
        for (TableAppContact contact : (ArrayList<TableAppContact>) contacts) {
            // Only local contacts and contacts whose upload flag is exactly TRUE are listed; a
            // null flag counts as not uploaded. Local contacts are left out when READ_CONTACTS is
            // not granted, while uploaded non-local ones stay.
            if (contact.isLocalContact() || Intrinsics.areEqual(contact.isUploadServerSuccess(), Boolean.TRUE)) {
                if (contact.isLocalContact() && !hasPermission) {
                    continue;
                } else {
                    ArrayList phoneNumbers = new ArrayList();
                    for (String number : StringsKt.split(contact.getNumbers(), new String[]{"#"}, false, 0)) {
                        if (!TextUtils.isEmpty(number)) {
                            phoneNumbers.add(number);
                        }
                    }
                    // The first non-empty number becomes the display number, or "" when there is
                    // none. The full list of numbers is still passed on as phoneNumbers.
                    String phoneNumber = !phoneNumbers.isEmpty() ? (String) phoneNumbers.get(0) : "";
                    Intrinsics.checkNotNullExpressionValue(phoneNumber, "if (phoneNumbers.isNotEm\u2026) phoneNumbers[0] else \"\"");
                    String countryCode = getCountryCode(phoneNumber);
                    // Only numbers in the 86 or +86 forms are cut down to their national part
                    // here. Other numbers keep their full stored text, including any '+' and code,
                    // beside the code from getCountryCode.
                    Pair chinaNumber = splitChinaNumber(phoneNumber);
                    if (chinaNumber != null) {
                        String chinaCode = (String) chinaNumber.getFirst();
                        phoneNumber = (String) chinaNumber.getSecond();
                        countryCode = chinaCode;
                    }
                    infos.add(new ContactCommonInfo(contact.getFullName(), phoneNumber, countryCode, contact.getAvatarUrl(), contact.getId(), contact.isLocalContact(), contact.getLocalContactId(), contact.getAvatarColor(), phoneNumbers, ""));
                }
            }
        }
        // The cache is refreshed on every call, including when the list is empty.
        cachedContacts = infos;
        return infos;
    }

    // Returns the items for the contact's current numbers and the old numbers that were removed.
    public static Pair<List<ContactItem>, List<String>> buildContactChanges(TableAppContact contact, String oldPhoneNumbers) {
        // Numbers are compared as exact text. Example: old "111#222" and current "222#333" give
        // removed ["111"] and items for "222" and "333". "+44 1" and "+441" count as different
        // numbers.
        Intrinsics.checkNotNullParameter(oldPhoneNumbers, "oldPhoneNumbers");
        ArrayList removedNumbers = new ArrayList();
        ArrayList currentNumbers = new ArrayList();
        Iterable numbers = (Iterable) StringsKt.split(contact.getNumbers(), new String[]{"#"}, false, 0);
        for (String number : (Iterable<String>) numbers) {
            if (!TextUtils.isEmpty(number)) {
                currentNumbers.add(number);
            }
        }
        for (String oldNumber : StringsKt.split(oldPhoneNumbers, new String[]{"#"}, false, 0)) {
            if (oldNumber != null && oldNumber.length() != 0) {
                if (!currentNumbers.contains(oldNumber)) {
                    removedNumbers.add(oldNumber);
                }
            }
        }
        ArrayList items = new ArrayList();
        Iterator it = numbers.iterator();
        while (it.hasNext()) {
            String number = (String) it.next();
            String countryCode = getCountryCode(number);
            Pair chinaNumber = splitChinaNumber(number);
            String code = countryCode;
            String nationalNumber = chinaNumber != null ? (String) chinaNumber.getSecond() : null;
            if (chinaNumber != null) {
                code = (String) chinaNumber.getFirst();
            }
            if (nationalNumber == null) {
                nationalNumber = stripCountryCode(number);
            }
            String fullName = contact.getFullName();
            long id = contact.getId();
            String avatarUrl = contact.getAvatarUrl();
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            int avatarColor = contact.getAvatarColor();
            // Each item carries only its own number in the numbers field and is marked non-local
            // with local id 0. Its code and national part come from splitChinaNumber when that
            // matches, and otherwise from getCountryCode and stripCountryCode.
            items.add(new ContactItem(fullName, number, id, avatarUrl, avatarColor, nationalNumber, code, number, false, 0L));
        }
        return new Pair(items, removedNumbers);
    }
}
