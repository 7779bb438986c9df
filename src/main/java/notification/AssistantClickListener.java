/*
 * Sends a header-row tap to one of the adapter's callbacks, chosen by the type code given when the
 * listener was made.
 */
package notification;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AssistantClickListener implements View.OnClickListener {
    public final int type;
    public final AssistantAdapter owner;

    public AssistantClickListener(AssistantAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        AssistantAdapter owner1 = this.owner;
        // Type 0 goes to onPlanClick, 1 to onNumberClick and 2 to onMessageClick. Every other
        // value, including the 3 that the header uses, goes to onAddClick.
        switch (i) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                owner1.onPlanClick.invoke();
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                owner1.onNumberClick.invoke();
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                owner1.onMessageClick.invoke();
            }
            default -> {
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                owner1.onAddClick.invoke();
            }
        }
    }
}
