/*
 * Preferences-edit coroutine body that stores one boolean under a string key. create binds the
 * mutable preferences it receives to editor, then invokeSuspend writes the value.
 */
package app.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PutBooleanAction extends SuspendLambda implements Function2<androidx.datastore.preferences.core.MutablePreferences, Continuation<? super Unit>, Object> {
    public final String key;
    public final boolean value;
    /**
     * Holds the MutablePreferences passed to create. invokeSuspend casts it back, so it must be
     * set before the body runs.
     */
    public Object editor;

    public PutBooleanAction(String key, boolean value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance with the same key and value and binds it to the given
        // preferences.
        PutBooleanAction action = new PutBooleanAction(key, value, continuation);
        action.editor = obj;
        return action;
    }

    @Override
    public final Object invoke(androidx.datastore.preferences.core.MutablePreferences action, Continuation<? super Unit> continuation) {
        ((PutBooleanAction) create(action, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws when the coroutine is resumed with a failure, before anything is written.
        kotlin.ResultKt.throwOnFailure(result);
        ((androidx.datastore.preferences.core.MutablePreferences) this.editor).set(androidx.datastore.preferences.core.PreferencesKeys.booleanKey(key), Boolean.valueOf(value));
        return Unit.INSTANCE;
    }
}
