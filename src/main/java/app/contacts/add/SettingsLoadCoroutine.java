package app.contacts.add;

import app.info.ISetting;
import app.reply.task.SettingNavigator;

import java.util.List;
import java.util.ServiceLoader;

/**
 * Coroutine body that asks the SettingService from ServiceLoader whether the given numbers contain
 * a blocked one.
 */
public final class SettingsLoadCoroutine extends pm.i_2 implements wm.n {
    public final List numbers;

    public SettingsLoadCoroutine(List list, nm.e_2 continuation) {
        super(2, continuation);
        this.numbers = list;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new SettingsLoadCoroutine(this.numbers, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsLoadCoroutine settingsLoadCoroutine = (SettingsLoadCoroutine) create((lp.b0_2) obj, (nm.e_2) obj2);
        jm.e0_2 unit = jm.e0_2.a;
        return settingsLoadCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(obj);
        ServiceLoader load = ServiceLoader.load(ISetting.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(load, "load(ISetting::class.java)");
        // The service is cast to SettingNavigator. A provider of any other type fails here with
        // ClassCastException.
        return ((SettingNavigator) ((ISetting) km.u_2.r0(load))).containsBlockNumber(this.numbers);
    }
}
