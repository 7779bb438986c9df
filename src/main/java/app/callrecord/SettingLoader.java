package app.callrecord;

import kotlin.ResultKt;

import app.info.ISetting;
import app.reply.task.SettingNavigator;

import java.util.ServiceLoader;

// The `SettingLoader` class is a suspend lambda that loads the setting service and returns its
// result for the given key.
public final class SettingLoader extends pm.i_2 implements wm.n {

    public final String key;

    public SettingLoader(String key, nm.e_2 continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        // Each call builds a fresh instance that carries the same key.
        return new SettingLoader(key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingLoader) create((lp.b0_2) obj, (nm.e_2) obj2)).invokeSuspend(jm.e0_2.a);
    }

    /**
     * There is no suspension point, so the lookup and checkNumber finish in a single step. The
     * registered SettingService must also be a SettingNavigator, or the cast throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ServiceLoader serviceLoader = ServiceLoader.load(ISetting.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) serviceLoader, "load(ISetting::class.java)");
        ISetting settingService = (ISetting) km.u_2.r0(serviceLoader);
        String str = key;
        return ((SettingNavigator) settingService).checkNumber(str);
    }
}
