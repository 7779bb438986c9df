package app.account;

import ai.braw.common.base.app.BaseApplication;

import aicall.calls.AiCallManager;

import app.util.ConfigStoreKt;
import app.info.IAiCall;

import java.util.ServiceLoader;

public final class StartupInitCoroutine extends pm.i_2 implements wm.n {

    public StartupInitCoroutine(int i, nm.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        // obj is ignored and 2 is always passed, so every invoke starts a fresh instance.
        return new StartupInitCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupInitCoroutine) create((lp.b0_2) obj, (nm.e_2) obj2)).invokeSuspend(jm.e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(obj);
        ServiceLoader loader = ServiceLoader.load(IAiCall.class);
        ol.h0_2.j(loader, "load(IAiCall::class.java)");
        ((AiCallManager) km.u_2.r0(loader)).initTryCallCount();
        BaseApplication.Companion companion = BaseApplication.Companion;
        // These keys are reset to 0, empty or false. Each write fetches the data store again from
        // the application instance.
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "HAS_NEW_TRAN", new Long(0L));
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "TRY_CALL_COUNT1", new Integer(0));
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "TEMP_USER_PHONE_NUMBER", "");
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "showMiniTTDialog", false);
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "showTTDialogFirstEd", false);
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore(companion.getInstance()), "VIDEO_CREATE_CODE_v2", "");
        return jm.e0_2.a;
    }
}
