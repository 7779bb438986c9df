/*
 * Suspend block that loads one app contact by id from the contacts database. It returns the row
 * passed through ContactMapper.map, or null when the DAO finds no row. The block runs straight
 * through without suspending, and create copies the id into a fresh instance for every start.
 */
package app.contacts.add;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.contacts.db.ContactsDatabase;
import ai.braw.contacts.db.TableAppContact;
import app.contacts.mapper.ContactMapper;

public final class ContactByIdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long contactId;

    public ContactByIdCoroutine(long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.contactId = j;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ContactByIdCoroutine(this.contactId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance for the given continuation and runs it with Unit as
        // the incoming result, so one instance is never started twice.
        ContactByIdCoroutine contactByIdCoroutine = (ContactByIdCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return contactByIdCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before any database work.
        kotlin.ResultKt.throwOnFailure(obj);
        TableAppContact load = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance()).appContactDao().getContactById(this.contactId);
        if (load != null) {
            return ContactMapper.map(load);
        }
        // This line is reached only when load is null, so it returns null.
        return load;
    }
}
