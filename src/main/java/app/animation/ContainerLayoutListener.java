/*
 * On each global layout pass, reads the bound container view's current width and height and passes
 * them to the binding's updateSize with false as the third argument.
 */
package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityCallRecordPersonInfoBinding target;

    public ContainerLayoutListener(ActivityCallRecordPersonInfoBinding activityCallRecordPersonInfoBinding) {
        this.target = activityCallRecordPersonInfoBinding;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        ActivityCallRecordPersonInfoBinding binding = this.target;
        View container = binding.container;
        // A null container is treated as an uninitialized property: both null branches throw
        // through Intrinsics, so updateSize runs only when the container is set.
        if (container != null) {
            // getWidth's int widens to float here, while the height is passed as the int getHeight
            // returns.
            float width = container.getWidth();
            View currentContainer = this.target.container;
            if (currentContainer != null) {
                binding.updateSize(width, currentContainer.getHeight(), false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        throw null;
    }
}
