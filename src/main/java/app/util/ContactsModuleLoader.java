/*
 * Coroutine body that loads the contacts module through ServiceLoader and asks its first
 * implementation to sync the local contacts. It finishes in one step and never suspends.
 */
package app.util;

import app.info.IContactsModule;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.ContactManager;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ServiceLoader;

public final class ContactsModuleLoader extends SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {

    public ContactsModuleLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores obj, since the body needs no captured scope; 2 is the lambda's arity.
        return new ContactsModuleLoader(2, continuation);
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ((ContactsModuleLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure when the coroutine is resumed with an exception.
        kotlin.ResultKt.throwOnFailure(obj);
        // Looks up IContactsModule implementations registered for ServiceLoader.
        ServiceLoader load = ServiceLoader.load(IContactsModule.class);
        ((ContactManager) (IContactsModule) kotlin.collections.CollectionsKt.first(load)).syncLocalContacts();
        return Unit.INSTANCE;
    }
}
