/*
 * Suspend function that stores one String under a string key in the MutablePreferences given as
 * its first argument.
 */
package app.util;

public final class PutStringLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final String key;
    public final String value;

    public PutStringLambda(String str, String str2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver and continuation are cast to MutablePreferences and Continuation; other
        // types throw ClassCastException before any write.
        PutStringLambda putStringLambda = (PutStringLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        putStringLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies key and value into a new instance per call and keeps the receiver in L$0, so one
        // template can be run against different preference objects.
        PutStringLambda putStringLambda = new PutStringLambda(this.key, this.value, continuation);
        putStringLambda.L$0 = obj;
        return putStringLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the carried exception if obj is a failure result; invoke always passes Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        Object obj2 = this.L$0;
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) obj2;
        String str = this.key;
        // A null key fails here before the preferences are touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        preferences.set(androidx.datastore.preferences.core.PreferencesKeys.stringKey(str), this.value);
        return kotlin.Unit.INSTANCE;
    }
}
