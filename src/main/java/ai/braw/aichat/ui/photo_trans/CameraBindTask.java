/*
 * Binds the photo screen's camera once its provider future completes: it builds a preview on the
 * screen's previewView and a high-quality capture use case, rebinds both to the activity's
 * lifecycle, focuses the preview center and may turn on the torch. The capture use case and bound
 * camera are written back to the activity and read again in later steps.
 */
package ai.braw.aichat.ui.photo_trans;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import app.misc.callbacks.BleTaskRunnable;
import app.ui.binding2.CalsaToBaseBinding;
import app.util.LogTags;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Binds the photo translation camera (preview and capture) once the camera provider is ready, focuses the center, and turns the torch on when the switch is selected (opcode 8 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class CameraBindTask implements Runnable {
    public final Object target;
    public final Object payload;

    /**
     * Stores the future and activity untyped; run casts them back.
     */
    public CameraBindTask(Future cameraProviderFuture, CalsaToActivity activity) {
        this.target = cameraProviderFuture;
        this.payload = activity;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        Future cameraProviderFuture = (ListenableFuture) target;
        CalsaToActivity photoActivity = (CalsaToActivity) payload;
        Object providerResult;
        try {
            // Blocks until the provider is ready; if the future failed, the exception is rethrown
            // unchecked and escapes run, outside the later catch.
            providerResult = cameraProviderFuture.get();
        } catch (Exception e) {
            throw rethrow(e);
        }
        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) providerResult;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(((CalsaToBaseBinding) photoActivity.getMBinding()).previewView.getSurfaceProvider());
        ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
        int firstOption = ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY;
        ImageCapture.Builder captureConfig = captureBuilder;
        captureConfig.setCaptureMode(firstOption);
        captureConfig.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
        // The capture use case is stored through setCameraProvider and read back via
        // getCameraProvider in the bind call.
        photoActivity.setCameraProvider(captureBuilder.build());
        try {
            // Clears earlier bindings so running this task again does not fail on use cases
            // already bound.
            cameraProvider.unbindAll();
            Camera lifecycleCamera = cameraProvider.bindToLifecycle(photoActivity, photoActivity.getCameraSelector(), preview, photoActivity.getCameraProvider());
            photoActivity.setCamera(lifecycleCamera);
            CameraControl cameraControl = lifecycleCamera.getCameraControl();
            if (cameraControl != null) {
                cameraControl.cancelFocusAndMetering();
            }
            MeteringPointFactory meteringPointFactory = ((CalsaToBaseBinding) photoActivity.getMBinding()).previewView.getMeteringPointFactory();
            // Center of the view in its own pixels: a 1080 by 1920 preview gives (540, 960);
            // before layout both sizes are 0 and the point falls at the corner.
            MeteringPoint focusPoint = meteringPointFactory.createPoint(((CalsaToBaseBinding) photoActivity.getMBinding()).previewView.getWidth() / 2f, ((CalsaToBaseBinding) photoActivity.getMBinding()).previewView.getHeight() / 2f);
            FocusMeteringAction.Builder actionBuilder = new FocusMeteringAction.Builder(focusPoint);
            // After 3 seconds the focus lock is released and the camera returns to its normal
            // focus.
            actionBuilder.setAutoCancelDuration(3L, TimeUnit.SECONDS);
            FocusMeteringAction focusAction = actionBuilder.build();
            Camera boundCamera = photoActivity.getCamera();
            ListenableFuture focusFuture = boundCamera.getCameraControl().startFocusAndMetering(focusAction);
            focusFuture.addListener(new BleTaskRunnable(1), ContextCompat.getMainExecutor(photoActivity));
            // The torch follows the switch's selected state only at bind time.
            if (((CalsaToBaseBinding) photoActivity.getMBinding()).ivSwitch.isSelected()) {
                Camera torchCamera = photoActivity.getCamera();
                if (torchCamera != null) {
                    CameraControl torchControl = torchCamera.getCameraControl();
                    if (torchControl != null) {
                        torchControl.enableTorch(true);
                    }
                }
            }
            return;
        } catch (Exception e) {
            LogTags.logMessage(new Object[]{"CalsaToActivity", "camerax Use case binding failed " + e});
            return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
