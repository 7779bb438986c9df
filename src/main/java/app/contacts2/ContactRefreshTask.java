/*
 * Coroutine body that brings one stored contact in line with its device contact. invokeSuspend
 * finds the stored row by localContactId and reads the device contact with that _id. When the
 * numbers, the trimmed name or the photo path differ, it writes the update, posts
 * RefreshContactEvent and hands the changed items and removed numbers to the IAiChat service.
 * create copies the constructor arguments into a fresh instance and stores the launch value as
 * scope. invoke runs the body straight through, since the body never suspends.
 */
package app.contacts2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.RefreshContactEvent;
import ai.braw.contacts.db.ContactsDatabase;
import ai.braw.contacts.db.TableAppContact;
import ai.braw.contacts.model.Contact;
import ai.braw.contacts.model.DeleteContactEvent;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import app.info.IAiChat;

import app.util.ImageSaver;
import app.util.LogTags;
import app.logging2.Logger2;
import app.chat.ChatHelper;
import kotlin.io.CloseableKt;


import java.io.Closeable;
import java.io.InputStream;
import java.util.List;



import app.contacts.mapper.ContactMapper;


import kotlin.jvm.internal.Intrinsics;


import kotlin.text.StringsKt;

import unnamed.CommonUtilsKt;


// Re-reads one device contact and updates the stored copy; posts DeleteContactEvent when either is missing.
public final class ContactRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Device contact id: the stored row is looked up by it and the provider is queried for the row
     * whose _id equals it.
     */
    public final long localContactId;
    /**
     * Set only by create, from the value passed at launch.
     */
    public Object scope;
    public final Context context;

    public ContactRefreshTask(long localContactId, Context context, Continuation continuation) {
        super(2, continuation);
        this.localContactId = localContactId;
        this.context = context;
    }

    // For Kotlin callers that pass the task as a launch block: the coroutine machinery calls create() with its own completion.
    public ContactRefreshTask(long localContactId, Context context) {
        this(localContactId, context, null);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ContactRefreshTask contactRefreshTask = new ContactRefreshTask(this.localContactId, this.context, continuation);
        contactRefreshTask.scope = value;
        return contactRefreshTask;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ContactRefreshTask contactRefreshTask = (ContactRefreshTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        contactRefreshTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ContactsDatabase contactsDatabase = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance());
        long contactId = this.localContactId;
        TableAppContact contactByLocalContactID = contactsDatabase.appContactDao().getContactByLocalContactID(contactId);
        // found stays null to mean that DeleteContactEvent must be posted. It is set when a device
        // contact is read or when reading a row throws.
        Unit found = null;
        TableAppContact contactModel = contactByLocalContactID != null ? ContactMapper.toContactModel(contactByLocalContactID) : null;
        Unit unit = Unit.INSTANCE;
        if (contactModel != null) {
            Contact contact = null;
            String contactIdString = String.valueOf(contactId);
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(contactIdString, "contactId");
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
            // Only the row whose _id equals the id is requested, so the loop sees at most one
            // matching contact.
            Cursor query = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, "_id = ?", new String[]{contactIdString}, null);
            ImageSaver imageSaver = new ImageSaver(context);
            if (query != null) {
                Closeable closeable = (Closeable) query;
                try {
                    Cursor cursor = (Cursor) closeable;
                    while (true) {
                        if (cursor.moveToNext()) {
                            try {
                                Cursor row = (Cursor) closeable;
                                int idIndex = row.getColumnIndex("_id");
                                long deviceContactId = idIndex != -1 ? row.getLong(idIndex) : 0L;
                                int nameIndex = row.getColumnIndex("display_name");
                                String name = nameIndex != -1 ? row.getString(nameIndex) : "";
                                Intrinsics.checkNotNullExpressionValue(name, "it.getString(tmpName)");
                                String phoneNumbers = ContactHelper.getJoinedPhoneNumbers(contentResolver, deviceContactId);
                                Uri photoUri = ContactsContract.Contacts.CONTENT_URI.buildUpon().appendPath(String.valueOf(deviceContactId)).build();
                                InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, photoUri);
                                Bitmap photo;
                                // Closing the stream in finally keeps it from staying open when
                                // decoding throws.
                                try {
                                    photo = photoStream != null ? BitmapFactory.decodeStream(photoStream) : null;
                                } finally {
                                    if (photoStream != null) {
                                        photoStream.close();
                                    }
                                }
                                if (deviceContactId != 0 && name.length() > 0) {
                                    // The photo is saved as avatar__<id>.jpg, and break stops at
                                    // the first row with a non-zero id and a non-empty name.
                                    contact = new Contact(deviceContactId, name, phoneNumbers, photo != null ? imageSaver.saveBitmap(photo, "avatar__" + deviceContactId + ".jpg") : null);
                                    break;
                                }
                            } catch (Exception e) {
                                // A failing row still marks found, so a read error does not post
                                // DeleteContactEvent.
                                found = unit;
                                Object[] args = {e};
                                char[] tags = LogTags.tags;
                                Logger2.log(args);
                            }
                        } else {
                            break;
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
            // Only the no-match path closes the cursor a second time.
            if (contact == null && query != null) {
                query.close();
            }
            if (contact != null) {
                // The old numbers must be captured before setNumbers overwrites them, because
                // buildContactChanges compares them with the new ones to find the removed numbers.
                String oldNumbers = contactModel.getNumbers();
                // Names are compared after trimming, so whitespace alone never triggers an update;
                // numbers and photo path must match exactly. Example: stored "A B " against device
                // "A B", with the same numbers and path, leaves the row untouched.
                if (!Intrinsics.areEqual(contactModel.getNumbers(), contact.getPhoneNumber()) || !Intrinsics.areEqual(StringsKt.trim(contactModel.getFullName()).toString(), StringsKt.trim(contact.getName()).toString()) || !Intrinsics.areEqual(contactModel.getAvatarUrl(), contact.getPhotoPath())) {
                    contactModel.setNumbers(contact.getPhoneNumber());
                    // The whole display name goes into setFirstName, while the comparison above
                    // used getFullName.
                    contactModel.setFirstName(contact.getName());
                    contactModel.setAvatarUrl(contact.getPhotoPath());
                    TableAppContact contactEntity = ContactMapper.toContactEntity(contactModel);
                    ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance()).appContactDao().updateContact(contactEntity);
                    // RefreshContactEvent(false) is posted right after the database write and
                    // before the chat service is told of the change.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshContactEvent(false));
                    kotlin.Pair changes = ContactHelper.buildContactChanges(contactModel, oldNumbers);
                    // The IAiChat implementation is looked up through CommonUtilsKt.loadService on
                    // each update.
                    IAiChat aiChat = (IAiChat) CommonUtilsKt.loadService(IAiChat.class, "load(IAiChat::class.java)");
                    List newItems = (List) changes.getFirst();
                    List removedNumbers = (List) changes.getSecond();
                    aiChat.updateContactInfo(newItems, removedNumbers);
                }
                // found is set even when nothing changed, so an unchanged contact posts no event
                // at all.
                found = unit;
            }
        }
        // Reached when either the stored copy or the device contact is missing.
        if (found == null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteContactEvent());
        }
        return unit;
    }
}
