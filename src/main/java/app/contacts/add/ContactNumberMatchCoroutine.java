/*
 * Finds the stored app contact whose numbers include the given number and posts it to the view
 * model's resultLiveData. It loads every row from the contacts DAO, maps each through
 * ContactMapper and sorts the list with RecordComparator(11). For each contact it splits the
 * numbers string on "#" and compares the pieces with the given number after the chat service
 * formats it and PhoneNumberUtils2 normalizes it. When nothing matches, nothing is posted.
 */
package app.contacts.add;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.contacts.db.ContactsDatabase;
import ai.braw.contacts.db.TableAppContact;
import ai.braw.contacts.ui.AddContactVm;
import app.chat.ChatHelper;
import app.callrecord.RecordComparator;
import unnamed.CommonUtilsKt;
import app.info.IAiChat;
import app.contacts.mapper.ContactMapper;
import app.util.PhoneNumberUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactNumberMatchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String number;
    public final AddContactVm vm;

    public ContactNumberMatchCoroutine(String str, AddContactVm addContactVm, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.number = str;
        this.vm = addContactVm;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ContactNumberMatchCoroutine(this.number, this.vm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactNumberMatchCoroutine contactNumberMatchCoroutine = (ContactNumberMatchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        contactNumberMatchCoroutine.invokeSuspend(unit);
        // The value of invokeSuspend is discarded and Unit is returned, so callers only see the
        // effect on resultLiveData.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List allContacts = ContactsDatabase.Companion.getContactsDatabase(BaseApplication.Companion.getInstance()).appContactDao().getAllContacts();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allContacts, "list");
        ArrayList arrayList = new ArrayList();
        Iterator it = allContacts.iterator();
        while (it.hasNext()) {
            // The mapped values, not the raw DAO rows, are what get sorted and searched.
            arrayList.add(ContactMapper.map((TableAppContact) it.next()));
        }
        // Posts the first sorted contact whose "#"-separated numbers contain the formatted number.
        Iterator sortedIterator = ((Iterable) kotlin.collections.CollectionsKt.sortedWith(arrayList, new RecordComparator(11))).iterator();
        while (true) {
            if (!sortedIterator.hasNext()) {
                break;
            }
            Object next = sortedIterator.next();
            // The split has no limit (0), so "a#b" gives [a, b], and an empty numbers string gives
            // a single empty piece.
            List numbers = kotlin.text.StringsKt.split(((TableAppContact) next).getNumbers(), new String[]{"#"}, false, 0);
            phonelib.PhoneNumberFormatter phoneNumberFormatter = PhoneNumberUtils2.phoneUtil;
            // The IAiChat service is loaded, and the given number formatted again, on every pass
            // of the loop.
            IAiChat aiChatService = (IAiChat) CommonUtilsKt.loadService(IAiChat.class, "load(IAiChat::class.java)");
            // The match is exact string equality between a stored piece and the normalized form of
            // the given number.
            if (numbers.contains(PhoneNumberUtils2.normalizeNumber(((ChatHelper) aiChatService).formatPhoneNumber(this.number)))) {
                TableAppContact tableAppContact = (TableAppContact) next;
                if (tableAppContact != null) {
                    // postValue hands the contact over to the main thread, so observers see it
                    // after this block returns.
                    this.vm.resultLiveData.postValue(tableAppContact);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
