/*
 * Performs one-time field injection for three Hilt-based activities when the activity's context
 * becomes available; the index given at construction picks the activity. Each branch checks and
 * sets the activity's injected flag first, so repeated callbacks leave an already injected
 * instance alone. The two upgrade branches fill apiService from the common service provider of the
 * singleton component, reached through ViewModelComponent. The balance branch only fetches its
 * component and sets no field.
 */
package app.subscribe.flow;

import ai.braw.common.base.activity.BaseActivity;

import android.content.Context;

import app.network3.ApiService;
import app.di.ViewModelComponent;
import androidx.activity.contextaware.OnContextAvailableListener;
import upgrade.UpgradeGiftMarker;
import app.subscribe.upgrade.UpgradeMarker;

import subscribe.Hilt_YourBalanceUseActivity;
import subscribe.YourBalanceUseActivity;

import renreLor.Hilt_SubscribeUpgradeActivity;
import renreLor.Hilt_SubscribeUpgradeForGiftActivity;
import renreLor.SubscribeUpgradeActivity;
import renreLor.SubscribeUpgradeForGiftActivity;

public final class InjectActivityCallback implements OnContextAvailableListener {
    public final int index;
    public final BaseActivity activity;

    public InjectActivityCallback(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // 0 is the balance page, 1 the upgrade page, and any other value the gift upgrade page. An
        // activity of the wrong type makes the cast throw ClassCastException.
        switch (this.index) {
            case 0:
                final Hilt_YourBalanceUseActivity hiltYourBalanceUseActivity = (Hilt_YourBalanceUseActivity) this.activity;
                // The flag is set before any work, so a second callback for the same instance does
                // nothing.
                if (!hiltYourBalanceUseActivity.injected) {
                    hiltYourBalanceUseActivity.injected = true;
                    final YourBalanceComponent yourBalanceComponent = (YourBalanceComponent) hiltYourBalanceUseActivity.generatedComponent();
                    final YourBalanceUseActivity yourBalanceUseActivity = (YourBalanceUseActivity) hiltYourBalanceUseActivity;
                    // getClass on the component throws NullPointerException when
                    // generatedComponent returned null.
                    yourBalanceComponent.getClass();
                }
                return;
            case 1:
                final Hilt_SubscribeUpgradeActivity hiltSubscribeUpgradeActivity = (Hilt_SubscribeUpgradeActivity) this.activity;
                if (!hiltSubscribeUpgradeActivity.injected) {
                    hiltSubscribeUpgradeActivity.injected = true;
                    final UpgradeMarker upgradeMarker = (UpgradeMarker) hiltSubscribeUpgradeActivity.generatedComponent();
                    ((SubscribeUpgradeActivity) hiltSubscribeUpgradeActivity).apiService = (ApiService) ((ViewModelComponent) upgradeMarker).singletonComponent.commonService.get();
                }
                return;
            default:
                final Hilt_SubscribeUpgradeForGiftActivity hiltSubscribeUpgradeForGiftActivity = (Hilt_SubscribeUpgradeForGiftActivity) this.activity;
                if (!hiltSubscribeUpgradeForGiftActivity.injected) {
                    hiltSubscribeUpgradeForGiftActivity.injected = true;
                    final UpgradeGiftMarker upgradeGiftMarker = (UpgradeGiftMarker) hiltSubscribeUpgradeForGiftActivity.generatedComponent();
                    ((SubscribeUpgradeForGiftActivity) hiltSubscribeUpgradeForGiftActivity).apiService = (ApiService) ((ViewModelComponent) upgradeGiftMarker).singletonComponent.commonService.get();
                }
                return;
        }
    }
}
