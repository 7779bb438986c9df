/*
 * Runnable that shows the controller's preview for the given view by passing the controller's load
 * options, image view and item to showPreview along with that view. Case 0 and every other action
 * value run the same steps, so the action code does not change the outcome.
 */
package app.misc.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import preview.LoadOptions;

public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final LargerImageController fragment;
    public final View view;

    public ViewActionRunnable(LargerImageController largerImageController, View view, int i) {
        this.action = i;
        this.fragment = largerImageController;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.action;
        View view = this.view;
        LargerImageController largerImageController = this.fragment;
        switch (i) {
            case 0:
                // These checks throw if the controller or the view is null, before any field is
                // read.
                Intrinsics.checkNotNullParameter(largerImageController, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // The controller's fields are read when the runnable runs, not when it was
                // created, so later changes to loadOptions, imageView or item are picked up.
                LoadOptions loadOptions = largerImageController.loadOptions;
                View imageView = largerImageController.imageView;
                LargerImageController.requireItem(largerImageController.item);
                largerImageController.showPreview(loadOptions, imageView, largerImageController.item, view);
                break;
            default:
                Intrinsics.checkNotNullParameter(largerImageController, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                LoadOptions loadOptions2 = largerImageController.loadOptions;
                View imageView2 = largerImageController.imageView;
                LargerImageController.requireItem(largerImageController.item);
                largerImageController.showPreview(loadOptions2, imageView2, largerImageController.item, view);
                break;
        }
    }
}
