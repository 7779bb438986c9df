package app.ui.actions;

import ai.braw.setting.ui.set.SettingListActivity;

import app.info.IAppModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AppFeatureBridge;
import unnamed.CommonUtilsKt;

/**
 * Runs once the settings screen's logout has succeeded (LogoutCoroutine's onLogout): starts the
 * guide again with its progress reset. The shrinker had merged it into
 * ai.braw.event.network.CallbackDispatcher (kind 11).
 */
public final class LogoutGuideRestart implements Function0<Unit> {
    public final SettingListActivity target;

    public LogoutGuideRestart(SettingListActivity target) {
        this.target = target;
    }

    @Override
    public Unit invoke() {
        IAppModule appModule =
                (IAppModule) CommonUtilsKt.loadService(IAppModule.class, "load(IAppModule::class.java)");
        SettingListActivity activity = this.target;
        ((AppFeatureBridge) appModule).startGuide(activity, true);
        return Unit.INSTANCE;
    }
}
