package app.number.choose;

import app.binding.TextBindingAdapter;
import app.dialog.DialogCallback;
import app.view.ViewFinder;

/**
 * Dialog callback for a single list entry; confirming does nothing.
 */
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
        TextBindingAdapter.launch(ViewFinder.findScope(adapter.activity), null, null, new CallNumberCoroutine(adapter, position, null), 3);
        return;
    }
}
