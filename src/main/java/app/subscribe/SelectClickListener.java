/*
 * Forwards a click to the owner's dataSource function, passing 1 when index is 0 and 2 for any
 * other index.
 */
package app.subscribe;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; index 1, 5 or -1 all send 2.
     */
    public final int index;

    public final SubscribeOnSelectCallback owner;

    public SelectClickListener(SubscribeOnSelectCallback component, int componentIndex) {

        this.index = componentIndex;
        this.owner = component;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
                SubscribeOnSelectCallback this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Integer order = 1;
                // The value is boxed to Integer because dataSource is invoked as a generic
                // one-argument function.
                this$0.dataSource.invoke(order);
                return;
            default:
                SubscribeOnSelectCallback this$1 = this.owner;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                Integer order1 = 2;
                this$1.dataSource.invoke(order1);
                return;
        }
    }
}
