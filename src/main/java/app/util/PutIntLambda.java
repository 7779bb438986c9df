/*
 * Suspend function that writes one int under a string key into the MutablePreferences passed as
 * its first argument.
 */
package app.util;

public final class PutIntLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences receiver; create sets it on a fresh instance before
     * invokeSuspend reads it.
     */
    public Object L$0;
    public final String key;
    public final int value;

    public PutIntLambda(String str, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so key and value are reused while this
        // template object is never run itself; invokeSuspend then runs synchronously, and the
        // result is always Unit.
        PutIntLambda putIntLambda = (PutIntLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        putIntLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PutIntLambda putIntLambda = new PutIntLambda(this.key, this.value, continuation);
        putIntLambda.L$0 = obj;
        return putIntLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure result; on the path through invoke it is always Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
        // The key is built through PreferencesKeys.intKey.
        preferences.set(androidx.datastore.preferences.core.PreferencesKeys.intKey(this.key), new Integer(this.value));
        return kotlin.Unit.INSTANCE;
    }
}
