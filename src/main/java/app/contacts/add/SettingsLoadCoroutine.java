/*
 * Suspend block that returns the result of containsBlockNumber for the stored list of numbers. It
 * gets the service through ServiceLoader for ISetting and casts the first provider found to
 * SettingNavigator.
 */
package app.contacts.add;

import app.info.ISetting;
import app.reply.task.SettingNavigator;

import java.util.List;
import java.util.ServiceLoader;

public final class SettingsLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List numbers;

    public SettingsLoadCoroutine(List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.numbers = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingsLoadCoroutine(this.numbers, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsLoadCoroutine settingsLoadCoroutine = (SettingsLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return settingsLoadCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A new ServiceLoader is created on each run. first throws NoSuchElementException when no
        // ISetting provider is registered.
        ServiceLoader load = ServiceLoader.load(ISetting.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(load, "load(ISetting::class.java)");
        // The cast throws ClassCastException if the first provider is not a SettingNavigator.
        return ((SettingNavigator) ((ISetting) kotlin.collections.CollectionsKt.first(load))).containsBlockNumber(this.numbers);
    }
}
