/*
 * Runnable whose action code selects one of three UI steps on CalsaToActivity. Code 0 hides the
 * top label. Code 1 switches the screen from live preview to the scanning state, starts a looping
 * scan-line animation and unbinds the camera once its provider is ready. Any other code hides the
 * hint text. Everything changed lives in the activity's binding, except the animation properties,
 * which are handed to setScheduledTask.
 */
package app.calsato;

import ai.braw.aichat.ui.photo_trans.CalsaToActivity;

import android.view.View;
import android.widget.ImageView;

import anim.AnimatorBuilder;
import anim.AnimatorProperties;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.ui.binding2.CalsaToBaseBinding;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;
import net.FlagResolver;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class CalsaToRunnable implements Runnable {
    public final int action;
    public final CalsaToActivity activity;

    public CalsaToRunnable(CalsaToActivity calsaToActivity, int action) {
        this.action = action;
        this.activity = calsaToActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CalsaToActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((CalsaToBaseBinding) this$0.getMBinding()).tvTopLabel.setVisibility(View.INVISIBLE);
                return;
            case 1:
                CalsaToActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ((CalsaToBaseBinding) this$02.getMBinding()).tvZoomHint.performClick();
                ((CalsaToBaseBinding) this$02.getMBinding()).tvHint.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).tvTopLabel.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).cameraFrameBottom.setVisibility(View.VISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).dividerTop.setVisibility(View.VISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).cameraFrameTop.setAlpha(0.5f);
                ((CalsaToBaseBinding) this$02.getMBinding()).frameLoading.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).feedbackView.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).previewView.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).dividerTop.setVisibility(View.VISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).cameraFrameTop.setAlpha(0.5f);
                ((CalsaToBaseBinding) this$02.getMBinding()).ivOverlay.setVisibility(View.VISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).ivOverlay.setTranslationY(0.0f);
                ImageView scanView = ((CalsaToBaseBinding) this$02.getMBinding()).ivOverlay;
                Intrinsics.checkNotNullExpressionValue(scanView, "mBinding.photoScanView");
                AnimatorBuilder animator = FlagResolver.wrapView(scanView);
                // The scan line moves from the top down past the bottom of the preview, repeating forever
                float[] values = new float[1];
                // The end offset is the preview height plus the overlay's own height, so the line
                // finishes fully below the preview. With a 1600-pixel preview and a 40-pixel
                // overlay it travels to 1640. Both heights are read now, so a view that is not yet
                // laid out reports 0 and shortens the travel.
                int height = ((CalsaToBaseBinding) this$02.getMBinding()).previewView.getHeight();
                values[0] = ((CalsaToBaseBinding) this$02.getMBinding()).ivOverlay.getHeight() + height;
                animator.property("translationY", Arrays.copyOf(values, 1));
                AnimatorProperties properties = animator.properties;
                // One pass takes 1500 ms at constant speed because of the linear interpolator.
                properties.duration = 1500L;
                animator.interpolator(new LinearInterpolator());
                properties.repeatCount = -1;
                properties.start();
                // Stores the running animation's properties on the activity, so they stay
                // reachable after this method returns.
                this$02.setScheduledTask(properties);
                // Once the camera provider resolves, a CameraFutureRunnable with code 0 unbinds
                // every camera use case. The listener runs on the main executor, so the unbind
                // happens later on the UI thread.
                ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this$02);
                CameraFutureRunnable futureRunnable = new CameraFutureRunnable(cameraProviderFuture, 0);
                Executor executor = ContextCompat.getMainExecutor(this$02);
                cameraProviderFuture.addListener(futureRunnable, executor);
                ((CalsaToBaseBinding) this$02.getMBinding()).frameZoomHint.removeAllViews();
                ((CalsaToBaseBinding) this$02.getMBinding()).frameZoomHint.setVisibility(View.VISIBLE);
                ((CalsaToBaseBinding) this$02.getMBinding()).frameOverlay.removeAllViews();
                ((CalsaToBaseBinding) this$02.getMBinding()).frameOverlay.setVisibility(View.INVISIBLE);
                return;
            default:
                // Any code other than 0 or 1 lands here.
                CalsaToActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ((CalsaToBaseBinding) this$03.getMBinding()).tvHint.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
