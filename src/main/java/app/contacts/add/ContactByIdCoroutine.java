package app.contacts.add;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.contacts.db.ContactsDatabase;
import ai.braw.contacts.db.TableAppContact;
import app.mapper.ContactMapper;

/**
 * Loads one app contact by id and returns the ContactMapper result. It returns null when no row
 * matches. Unlike ContactByIdOrNumberCoroutine, there is no lookup by number.
 */
public final class ContactByIdCoroutine extends pm.i_2 implements wm.n {
    public final long contactId;

    public ContactByIdCoroutine(long j, nm.e_2 continuation) {
        super(2, continuation);
        this.contactId = j;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new ContactByIdCoroutine(this.contactId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactByIdCoroutine contactByIdCoroutine = (ContactByIdCoroutine) create((lp.b0_2) obj, (nm.e_2) obj2);
        jm.e0_2 unit = jm.e0_2.a;
        return contactByIdCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(obj);
        TableAppContact load = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance()).appContactDao().getContactById(this.contactId);
        if (load != null) {
            return ContactMapper.map(load);
        }
        return load;
    }
}
