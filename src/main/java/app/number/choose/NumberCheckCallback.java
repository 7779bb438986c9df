/*
 * Handles a dialog result for the number at one adapter position. Users whose account carries the
 * number-limit flag go on to CallNumberWithFlagCoroutine for that position. All other users are
 * sent to the subscription management page, tagged with the source ChooseNumber.
 */
package app.number.choose;

import ai.braw.common.base.app.BaseApplication;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.DialogCallback;
import app.info.ISubModule;

import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

public final class NumberCheckCallback extends DialogCallback {

    public final NumberListAdapter adapter;

    public final int position;

    public NumberCheckCallback(NumberListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onConfirm() {

    }

    @Override
    public final void onResult(int code) {
        BaseApplication baseApp = BaseApplication.Companion.getInstance();

        if (baseApp.getUser().getAplsHasNumLimit()) {
            NumberListAdapter adapter = this.adapter;
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(adapter.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallNumberWithFlagCoroutine(adapter, this.position));
            return;
        }
        // The loaded service must also implement SubscribeNavigator, or the cast below throws.
        ISubModule iSubModule = (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
        NumberListAdapter adapter2 = this.adapter;
        ((SubscribeNavigator) iSubModule).toManageSubscribePage(adapter2.activity, "ChooseNumber");
    }
}
