/*
 * Clips a view to a rounded rectangle that fills its bounds.
 */
package app.livekit.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;
public final class RoundOutlineProvider extends ViewOutlineProvider {
	public final float cornerRadius;

	public RoundOutlineProvider(float cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	@Override
	public final void getOutline(View view, Outline outline) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(outline, "outline");
		// Uses the view's current size on each call, so the outline follows resizes. A 200 by 100
		// view with radius 16 gets the rect 0,0,200,100 with 16 px corners.
		outline.setRoundRect(
				0,
				0,
				view.getWidth(),
				view.getHeight(),
				this.cornerRadius);
	}
}
