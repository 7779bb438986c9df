/*
 * Handles long presses for both keyboard adapters. Mode 0 treats the adapter as a
 * DialKeyboardAdapter and any other mode as a PhoneKeyboardAdapter. Either way it looks up the key
 * at the stored position and passes it to that adapter's onKeyLongClick. Returning true consumes
 * the long press, so no click follows it.
 */
package ai.braw.businesshours;

import ai.braw.common.base.adapter.SimpleAdapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {

        public final int mode;
        public final SimpleAdapter adapter;
        /**
         * Fixed when the listener is built during binding; the adapters build a new listener on
         * every bind.
         */
        public final int position;

    public ItemLongClickListener(SimpleAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        int currentMode = this.mode;
        int index = this.position;
        SimpleAdapter adapterObj = this.adapter;
        // The mode must match the adapter's class, because each branch casts to one adapter type
        // and a mismatch throws ClassCastException.
        switch (currentMode) {
            case 0: {
                DialKeyboardAdapter dialKeyboardAdapter = (DialKeyboardAdapter)adapterObj;
                Intrinsics.checkNotNullParameter((Object)dialKeyboardAdapter, "this$0");
                Object key = dialKeyboardAdapter.keyCodes.get(index);
                dialKeyboardAdapter.onKeyLongClick.invoke(key);
                return true;
            }
            default: {
                PhoneKeyboardAdapter phoneKeyboardAdapter = (PhoneKeyboardAdapter)adapterObj;
                Intrinsics.checkNotNullParameter((Object)phoneKeyboardAdapter, "this$0");
                Object key = phoneKeyboardAdapter.keyCodes.get(index);
                phoneKeyboardAdapter.onKeyLongClick.invoke(key);
                return true;
            }
        }
    }
}
