/*
 * Coroutine body that looks up ISetting implementations through ServiceLoader and returns what
 * SettingImpl.process gives for the stored list. It has no suspension point, so it finishes in one
 * step.
 */
package app.contacts.add;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.info.ISetting;

import settingimpl.SettingImpl;

public final class SettingLoadCoroutine extends SuspendLambda implements Function2 {
    public final List list;

    public SettingLoadCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create makes a fresh instance carrying the same list for each run; invoke builds one and
        // runs it with Unit.
        return new SettingLoadCoroutine(this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SettingLoadCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in on resumption is rethrown here before any work is done.
        ResultKt.throwOnFailure(obj);
        ServiceLoader loader = ServiceLoader.load(ISetting.class);
        // The first registered ISetting implementation handles the list
        ISetting setting = (ISetting) km.u_2.r0(loader);
        List list = this.list;
        // The chosen implementation is cast to SettingImpl, so an ISetting of any other type
        // raises ClassCastException.
        return ((SettingImpl) setting).process(list);
    }
}
