/*
 * Paints a horizontal gradient shader on a TextView's text, spanning the view's current width,
 * with the style chosen by the case index given at construction. Cases 0, 1, 2 and the default set
 * the shader without a width check and then make the view visible. Cases 3 to 5 apply it only when
 * the width is positive and redraw the view instead of changing visibility. Because the gradient
 * is sized from getWidth, it must run after the view has been laid out to cover the text.
 */
package unnamed;

import ai.braw.aicall.ui.trycall.TryCallSpeakerActivity;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ble.callbacks.MeFragment2;

import subscribe.AINumberSubcriptionActivity;

import app.callbacks3.CustomerServiceFragment;

public final class GradientTextRunnable implements java.lang.Runnable {
    /**
     * Selects the branch; any value outside 0 to 5 gets the default gradient.
     */
    public final int caseIndex;
    public final TextView textView;
    
    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        TextView textView = this.textView;
        switch (caseIndex) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(textView, "$textView");
                    // Four colors at stops 0, 0.25, 0.75 and 1, where the first and last colors
                    // match and so do the middle two; on a 200 px wide view the stops fall at 0,
                    // 50, 150 and 200 px, and REPEAT tiles the pattern past the width.
                    textView.getPaint()
                            .setShader(new LinearGradient(0.0F, 0.0F, textView.getWidth(), 0.0F,
                            new int[]{-5833729, -1, -1, -5833729}, new float[]{0.0F, 0.25F, 0.75F, 1.0F},
                            Shader.TileMode.REPEAT));
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                {
                    /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
                    int stable = TryCallSpeakerActivity.stable;
                    */
                    Intrinsics.checkNotNullParameter(textView, "$textView");
                    // Same gradient and steps as case 0.
                    textView.getPaint()
                            .setShader(new LinearGradient(0.0F, 0.0F, textView.getWidth(), 0.0F,
                            new int[]{-5833729, -1, -1, -5833729}, new float[]{0.0F, 0.25F, 0.75F, 1.0F},
                            Shader.TileMode.REPEAT));
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                {
                    /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
                    int stable = CustomerServiceFragment.stable;
                    */
                    Intrinsics.checkNotNullParameter(textView, "$textView");
                    // Two colors with stops 0 and 0.4: the blend covers the first 40 percent of
                    // the width, e.g. 80 px of 200, and the last color holds for the rest.
                    textView.getPaint()
                            .setShader(new LinearGradient(0.0F, 0.0F, textView.getWidth(), 0.0F,
                            new int[]{-2868, -8084}, new float[]{0.0F, 0.4F}, Shader.TileMode.REPEAT));
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                {
                    int stable = MeFragment2.stable;
                    float width = textView.getWidth();
                    // Only apply the gradient once the view has been laid out.
                    if (width > 0.0F) {
                        // Null positions spread the two colors evenly from 0 to the width, and
                        // CLAMP keeps the end colors beyond it.
                        textView.getPaint()
                                .setShader(new LinearGradient(0.0F, 0.0F, width, 0.0F,
                                new int[]{-16309663, -15509851}, null, Shader.TileMode.CLAMP));
                        // Changing the paint's shader does not redraw the view by itself, so
                        // invalidate requests it.
                        textView.invalidate();
                    }
                    return;
                }
            case 4:
                {
                    // Cases 4 and 5 repeat case 3 exactly.
                    int stable = MeFragment2.stable;
                    float width = textView.getWidth();
                    if (width > 0.0F) {
                        textView.getPaint()
                                .setShader(new LinearGradient(0.0F, 0.0F, width, 0.0F,
                                new int[]{-16309663, -15509851}, null, Shader.TileMode.CLAMP));
                        textView.invalidate();
                    }
                    return;
                }
            case 5:
                {
                    int stable = MeFragment2.stable;
                    float width = textView.getWidth();
                    if (width > 0.0F) {
                        textView.getPaint()
                                .setShader(new LinearGradient(0.0F, 0.0F, width, 0.0F,
                                new int[]{-16309663, -15509851}, null, Shader.TileMode.CLAMP));
                        textView.invalidate();
                    }
                    return;
                }
            default:
                {
                    /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
                    int stable = AINumberSubcriptionActivity.stable;
                    */
                    Intrinsics.checkNotNullParameter(textView, "$textView");
                    // Stops at 0.45 and 0.55 give a narrower middle band than case 0: on 200 px
                    // the matching middle colors cover 90 to 110 px.
                    textView.getPaint()
                            .setShader(new LinearGradient(0.0F, 0.0F, textView.getWidth(), 0.0F,
                            new int[]{-5832717, -1, -1, -5832717}, new float[]{0.0F, 0.45F, 0.55F, 1.0F},
                            Shader.TileMode.REPEAT));
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
    
    public GradientTextRunnable(android.widget.TextView textView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.textView = textView;
    }
}
