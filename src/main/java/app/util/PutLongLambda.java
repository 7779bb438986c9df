/*
 * Suspend function that stores one long under a string key in the MutablePreferences given as its
 * first argument.
 */
package app.util;

public final class PutLongLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final String key;
    public final long value;

    /**
     * Takes the long before the key, the reverse of PutIntLambda and PutStringLambda, so argument
     * order matters when constructing it.
     */
    public PutLongLambda(long j, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke clones through create, binding the preferences to L$0, then runs the write at
        // once and returns Unit.
        PutLongLambda putLongLambda = (PutLongLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        putLongLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.key;
        PutLongLambda putLongLambda = new PutLongLambda(this.value, str, continuation);
        putLongLambda.L$0 = obj;
        return putLongLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
        String str = this.key;
        // A null key throws here, naming the parameter name, before anything is written.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        // The long is boxed into a Long because set takes the value as an object.
        preferences.set(androidx.datastore.preferences.core.PreferencesKeys.longKey(str), new Long(this.value));
        return kotlin.Unit.INSTANCE;
    }
}
