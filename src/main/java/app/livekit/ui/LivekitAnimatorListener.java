/*
 * Routes animator events from many kinds of owners through one AnimatorListenerAdapter. Each
 * callback casts target to the type its kind expects, so a mismatched pair fails with
 * ClassCastException. End events do the most work. Cancel acts only for kinds 2 and 3, start only
 * for 5 and 7, and repeat only for 9; every other pairing falls through to the adapter's empty
 * default. For a running animation Android calls onAnimationCancel and then onAnimationEnd, so
 * kinds 2 and 3 run their cleanup twice on a cancel and must tolerate that.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.aicall.widget.CallTTSStopView;
import ai.braw.common.base.activity.BaseDbActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import app.animation.model.AnimationConfig;
import app.binding.CallVideoBinding;
import app.binding.ProgressDialogBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import builders.ViewModelComponentBuilder;
import paints.AlphaPaintHolder;
import runtime.TextBindingAdapter;
import transitions.ListenerCallback;
import transitions.ListenerHolder;

import java.util.ArrayList;
import java.util.Iterator;

// Shared listener; kind selects the type of target and what happens on each event.
public final class LivekitAnimatorListener extends AnimatorListenerAdapter {
	/**
	 * The state that removeAnimator restores once an AnimationConfig has no animators left; the
	 * static block assigns it 0.
	 */
	public static final int INITIAL_STATE;
	public final int kind;
	public final Object target;

	static {
		INITIAL_STATE = 0;
	}

	public LivekitAnimatorListener(Object target, int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 2 cleanup: detaches this listener, drops the animator from the config's animators, and
	 * resets the state holder only when the list is then empty. For example, two running animators
	 * give one reset, after the second one finishes.
	 */
	public final void removeAnimator(Animator animator) {
		animator.removeListener(this);
		AnimationConfig config = (AnimationConfig) this.target;
		TextBindingAdapter.getAnimators(config.animators).remove(animator);
		if (config.animators.isEmpty()) {
			config.stateHolder.setState(INITIAL_STATE);
		}
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
		switch (this.kind) {
			case 2: {
				Intrinsics.checkNotNullParameter(animator, "animator");
				removeAnimator(animator);
				return;
			}
			case 3: {
				// Kind 3 drops the action bar's current animator and clears the fling flag, and
				// does the same on end.
				ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
				layout.mCurrentActionBarTopAnimator = null;
				layout.mAnimatingForFling = false;
				return;
			}
			default: {
				super.onAnimationCancel(animator);
			}
		}
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		int kind = this.kind;
		int i = 0;
		Object owner = this.target;
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(animator, "animation");
				// Kind 0 hides the panel (8 is View.GONE), shows the overlay (0 is View.VISIBLE)
				// and zeroes the panel's translationX so it is not left offset.
				BaseDbActivity activity = (LivekitVideoActivity) owner;
				((CallVideoBinding) activity.getMBinding()).panel.setVisibility(8);
				((CallVideoBinding) activity.getMBinding()).overlay.setVisibility(0);
				((CallVideoBinding) activity.getMBinding()).panel.setTranslationX(0.0F);
				return;
			}
			case 1: {
				Intrinsics.checkNotNullParameter(animator, "animation");
				// Kind 1 hides the countdown view and resets it, then posts a TipPanelClearTask to
				// the button container 200 ms later; an unset binding throws instead.
				CallTTSStopView view = (CallTTSStopView) owner;
				view.setVisibility(8);
				view.resetCountdown();
				ProgressDialogBaseBinding binding = view.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mBinding");
					throw null;
				}
				TipPanelClearTask task = new TipPanelClearTask(view);
				binding.buttonContainer.postDelayed(task, 200L);
				return;
			}
			case 2: {
				Intrinsics.checkNotNullParameter(animator, "animator");
				removeAnimator(animator);
				return;
			}
			case 3: {
				ActionBarOverlayLayout layout = (ActionBarOverlayLayout) owner;
				layout.mCurrentActionBarTopAnimator = null;
				layout.mAnimatingForFling = false;
				return;
			}
			case 4: {
				((dialogs.Dismissible) owner).dismiss();
				// Removing itself keeps a reused animator from dismissing the owner again on a
				// later run.
				animator.removeListener(this);
				return;
			}
			case 5: {
				ListenerHolder holder;
				// Copies the listeners first so a callback that adds or removes listeners cannot
				// disturb the loop; with three listeners, each gets onEnd once, in list order.
				ArrayList list = new ArrayList((holder = (ListenerHolder) owner).listeners);
				int size = list.size();

				while (i < size) {
					((ListenerCallback) list.get(i)).onEnd(holder);
					++i;
				}

				return;
			}
			case 6: {
				((HideBottomViewOnScrollBehavior) owner).currentAnimator = null;
				return;
			}
			case 7: {
				((motion.AnimationHost) owner).finish();
				return;
			}
			case 8: {
				ViewModelComponentBuilder builder = (ViewModelComponentBuilder) owner;
				// Clears the builder's reference only if it still points at this animator, so a
				// newer animator stored meanwhile is kept.
				if ((ValueAnimator) builder.animator == animator) {
					builder.animator = null;
				}

				return;
			}
			case 10: {
				super.onAnimationEnd(animator);
				presenters.CallingPresenterTask presenter = (presenters.CallingPresenterTask) owner;
				com.google.android.material.datepicker.ViewOverlayHolder overlayHolder = overlays.Coroutines.overlayOf(presenter);
				// Kind 10 removes each of the presenter's decorations from the overlay that
				// overlayOf returns.
				Iterator iterator = ((ArrayList) presenter.decorations).iterator();

				while (iterator.hasNext()) {
					((ViewOverlay) overlayHolder.viewOverlay).remove((drawables.Decoration) iterator.next());
				}

				return;
			}
			case 11: {
				AlphaPaintHolder holder = (AlphaPaintHolder) owner;
				// Kind 11 prepares the holder and starts holder.animator afresh each time this
				// animation ends.
				holder.prepare();
				holder.animator.start();
				return;
			}
			case 12: {
				((ExpandableTransformationBehavior) owner).currentAnimation = null;
				return;
			}
			default: {
				super.onAnimationEnd(animator);
			}
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
		switch (this.kind) {
			case 9: {
				super.onAnimationRepeat(animator);
				progress.AnimatedIndicator indicator = (progress.AnimatedIndicator) this.target;
				// Steps to the next frame and wraps around: with 4 frames, index 3 becomes 0.
				// Setting changed flags that the frame differs.
				indicator.index = (indicator.index + 1) % indicator.spec.frames.length;
				indicator.changed = true;
				return;
			}
			default: {
				super.onAnimationRepeat(animator);
			}
		}
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		int kind = this.kind;
		Object owner = this.target;
		switch (kind) {
			case 5: {
				ListenerHolder holder;
				// Kind 5 notifies a snapshot of the listeners, as in onAnimationEnd.
				ArrayList list = new ArrayList((holder = (ListenerHolder) owner).listeners);
				int size = list.size();

				for (int i = 0; i < size; ++i) {
					((ListenerCallback) list.get(i)).onStart(holder);
				}

				return;
			}
			case 7: {
				((motion.AnimationHost) owner).start();
				return;
			}
			default: {
				super.onAnimationStart(animator);
			}
		}
	}
}
