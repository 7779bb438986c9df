/*
 * Listens to an Android Transition and turns its lifecycle into phases on the shared
 * LargerStatus.status, chosen by the direction fixed at construction. ENTER and DRAG_RESUME map to
 * the enter phases, and EXIT and DRAG_EXIT map to the exit phases. Any other direction publishes
 * nothing. Pause and resume are ignored.
 */
package app.imagepreview.transition;

import ai.braw.aichat.helper.imagepreview.status.LargerStatus;

import android.transition.Transition;
import android.view.View;

import app.misc.callbacks.LargerImageController;

import imageloader.ImageLoader;

import transition.TransitionDirection;
import transition.TransitionPhase;

/**
 * Publishes the enter and exit phases to {@link LargerStatus} as the transition starts, ends or is
 * cancelled, and shows the image once an enter transition has ended.
 */
final public class StatusTransitionListener implements Transition.TransitionListener {
    public final TransitionCallback callback;
    public final TransitionDirection type;

    public StatusTransitionListener(TransitionCallback callback, TransitionDirection type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (type) {
            case ENTER:
            case DRAG_RESUME:
                LargerStatus.status.setValue(TransitionPhase.ENTER_START);
                break;
            case EXIT:
            case DRAG_EXIT:
                LargerStatus.status.setValue(TransitionPhase.EXIT_START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTransitionPause(Transition transition) {}

    @Override
    public void onTransitionResume(Transition transition) {}

    @Override
    public void onTransitionCancel(Transition transition) {
        // A cancel publishes the same end phases as a normal end, so a cancelled transition still
        // finishes in an end phase. It does not show the image, though.
        switch (type) {
            case ENTER:
            case DRAG_RESUME:
                LargerStatus.status.setValue(TransitionPhase.ENTER_END);
                break;
            case EXIT:
            case DRAG_EXIT:
                LargerStatus.status.setValue(TransitionPhase.EXIT_END);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The callback must be a LargerImageController; any other TransitionCallback makes this
        // cast throw.
        LargerImageController controller = (LargerImageController) callback;
        switch (type) {
            case ENTER:
            case DRAG_RESUME: {
                // The end phase is published before the target is prepared and the image is shown.
                LargerStatus.status.setValue(TransitionPhase.ENTER_END);
                ImageLoader imageLoader = controller.imageLoader;
                View sourceView = controller.sourceView;
                // The target is prepared before showImage draws into it at the controller's
                // current position.
                LargerImageController.prepareTarget(controller.target);
                controller.showImage(imageLoader, sourceView, controller.target, controller.currentPosition());
                break;
            }
            case EXIT:
            case DRAG_EXIT:
                LargerStatus.status.setValue(TransitionPhase.EXIT_END);
                break;
            default:
                break;
        }
    }
}
