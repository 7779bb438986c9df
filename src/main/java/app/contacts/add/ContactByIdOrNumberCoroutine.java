/*
 * Looks up a contact by id in the app's contacts database and maps the row with ContactMapper.
 * When no row matches, it falls back to LocalContacts.findContactByPhone with the stored number.
 * It returns the mapped row, the phone lookup's result, or null when the id misses and the number
 * is null or empty. The block never suspends, and create carries both the id and the number into
 * each new instance.
 */
package app.contacts.add;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.contacts.db.ContactsDatabase;
import ai.braw.contacts.db.TableAppContact;
import android.text.TextUtils;
import app.contacts2.LocalContacts;
import app.contacts.mapper.ContactMapper;

public final class ContactByIdOrNumberCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long contactId;
    public final String number;

    public ContactByIdOrNumberCoroutine(long j, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.contactId = j;
        this.number = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ContactByIdOrNumberCoroutine(this.contactId, this.number, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactByIdOrNumberCoroutine contactByIdOrNumberCoroutine = (ContactByIdOrNumberCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return contactByIdOrNumberCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TableAppContact load = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance()).appContactDao().getContactById(this.contactId);
        if (load != null) {
            load = ContactMapper.map(load);
        }
        // For example, an id with no row and the number "555" returns the phone lookup's result,
        // while an id with no row and an empty number returns null.
        if (load == null) {
            String str = this.number;
            if (!TextUtils.isEmpty(str)) {
                // isEmpty has already ruled out null here, so this check always passes before the
                // non-null call.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                return LocalContacts.findContactByPhone(str);
            }
        }
        return load;
    }
}
