/*
 * Click handler for CallSearchFragment controls: kind 0 closes the dialog, and any other kind
 * clears the search input.
 */
package app.aicall.ui;

import android.view.View;

import app.binding.SearchListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {

    public final int kind;
    public final CallSearchFragment fragment;

    public ClearTextClickListener(CallSearchFragment callSearchFragment, int kind) {
        this.kind = kind;
        this.fragment = callSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SearchListBinding searchListBinding = this.fragment.mBinding;
                if (searchListBinding != null) {
                    // Setting null text empties the field, and that change reaches the input's
                    // text watchers just as typing would.
                    searchListBinding.searchInput.setText((CharSequence) null);
                    return;
                } else {
                    // mBinding must have been assigned before a click arrives; otherwise this
                    // throws instead of silently skipping the clear.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
