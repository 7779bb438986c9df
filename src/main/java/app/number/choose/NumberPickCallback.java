/*
 * Dialog callback that launches CallNumberCoroutine for its adapter position in the list
 * activity's lifecycle scope, whatever result code arrives. Unlike NumberCheckCallback, it checks
 * no user flag first.
 */
package app.number.choose;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.DialogCallback;

public final class NumberPickCallback extends DialogCallback {

    public final NumberListAdapter adapter;

    public final int position;

    public NumberPickCallback(NumberListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        return;
    }

    @Override
    public final void onResult(int code) {
        NumberListAdapter adapter = this.adapter;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(adapter.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallNumberCoroutine(adapter, position));
        return;
    }
}
