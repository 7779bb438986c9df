/*
 * Runs as a coroutine body that finds the contacts module through ServiceLoader and asks it to
 * open the add-contact flow for the held activity and query, with an empty string as the third
 * argument.
 */
package app.callrecord;

import android.app.Activity;

import app.info.IContactsModule;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ServiceLoader;

    public final class ContactsModuleOpener extends SuspendLambda implements Function2<Object, Object, Object> {
        public final /* synthetic */ Activity activity;
        public final /* synthetic */ String query;

        public ContactsModuleOpener(Activity activity, String str, Continuation continuation) {
            super(2, continuation);
            this.activity = activity;
            this.query = str;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new ContactsModuleOpener(this.activity, this.query, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Each invoke builds a fresh instance bound to the given continuation and runs its
            // body once. The body has no suspension point, so it finishes before invoke returns
            // Unit.
            ContactsModuleOpener contactsModuleOpener = (ContactsModuleOpener)create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            contactsModuleOpener.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // Only the first provider found is used; with none registered, first throws
            // NoSuchElementException and the add-contact flow is not opened.
            ServiceLoader load = ServiceLoader.load(IContactsModule.class);
            Intrinsics.checkNotNullExpressionValue(load, "load(IContactsModule::class.java)");
            ((IContactsModule) CollectionsKt.first(load)).openAddContact(this.activity, this.query, "");
            return Unit.INSTANCE;
        }
    }
