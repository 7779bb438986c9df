/*
 * Runs as a coroutine body that asks the first ISetting implementation found by ServiceLoader
 * whether key is a blocked number, and returns that answer. create copies key into a new instance
 * tied to the given continuation. invoke calls create and then invokeSuspend with Unit, so each
 * invocation works on a fresh object.
 */
package app.callrecord;

import kotlin.ResultKt;

import app.info.ISetting;
import app.reply.task.SettingNavigator;

import java.util.ServiceLoader;

// The `SettingLoader` class is a suspend lambda that loads the setting service and returns its
// result for the given key.
public final class SettingLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String key;

    public SettingLoader(String key, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingLoader(key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingLoader) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumed result before the service is looked up.
        ResultKt.throwOnFailure(obj);
        ServiceLoader serviceLoader = ServiceLoader.load(ISetting.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) serviceLoader, "load(ISetting::class.java)");
        // first throws NoSuchElementException when no ISetting provider is registered, so at least
        // one must be declared for ServiceLoader to find.
        ISetting settingService = (ISetting) kotlin.collections.CollectionsKt.first(serviceLoader);
        String str = key;
        return settingService.isBlockedNumber(str);
    }
}
