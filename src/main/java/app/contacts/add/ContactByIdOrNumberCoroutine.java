package app.contacts.add;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.contacts.db.ContactsDatabase;
import ai.braw.contacts.db.TableAppContact;
import android.text.TextUtils;
import app.contacts2.LocalContacts;
import app.mapper.ContactMapper;

/**
 * Looks up an app contact by id and maps it through ContactMapper. If that gives nothing, it falls
 * back to LocalContacts by number.
 */
public final class ContactByIdOrNumberCoroutine extends pm.i_2 implements wm.n {
    public final long contactId;
    public final String number;

    public ContactByIdOrNumberCoroutine(long j, String str, nm.e_2 continuation) {
        super(2, continuation);
        this.contactId = j;
        this.number = str;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new ContactByIdOrNumberCoroutine(this.contactId, this.number, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactByIdOrNumberCoroutine contactByIdOrNumberCoroutine = (ContactByIdOrNumberCoroutine) create((lp.b0_2) obj, (nm.e_2) obj2);
        jm.e0_2 unit = jm.e0_2.a;
        return contactByIdOrNumberCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(obj);
        TableAppContact load = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance()).appContactDao().getContactById(this.contactId);
        if (load != null) {
            load = ContactMapper.map(load);
        }
        // The fallback runs only when the id lookup or its mapping gives null and number is not
        // empty. A null or empty number returns null.
        if (load == null) {
            String str = this.number;
            if (!TextUtils.isEmpty(str)) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                return LocalContacts.findByNumber(str);
            }
        }
        return load;
    }
}
