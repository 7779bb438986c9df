/*
 * Single click handler for the photo-translation screen in CalsaToActivity; the action code fixed
 * at construction chooses what a click does. The actions are swapping or choosing languages,
 * showing or saving results, capturing a frame, toggling the torch, retrying, closing, picking a
 * gallery image and switching between two result views. Every branch works through the activity,
 * its view model and its binding, and many also report a named event to EventRouter. The listener
 * keeps no state besides the activity and the code.
 */
package app.calsato;

import ai.braw.aichat.model.DetectedTextLine;
import ai.braw.aichat.model.CalsaToModelV2;
import ai.braw.aichat.model.TransResult;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.TransLanModel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.CameraControl;
import androidx.camera.core.Camera;

import anim.AnimatorBuilder;
import app.analytics.EventRouter;
import app.ui.binding2.CalsaToBaseBinding;
import app.logging2.Logger2;
import app.util.TransLanRegistry;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import net.FlagResolver;
import unnamed.CommonUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CalsaToClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 10 have their own cases, and any other value opens
     * language selector 2.
     */
    public final int action;
    public final CalsaToActivity activity;

    public CalsaToClickListener(CalsaToActivity calsaToActivity, int action) {
        this.action = action;
        this.activity = calsaToActivity;
    }

    @Override
    public final void onClick(View view) {
        Pair phonePairs;
        switch (this.action) {
            case 0:
                CalsaToActivity this$07 = this.activity;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                TransLanModel sourceLan = this$07.getMViewModel().getSourceLang().getValue();
                // An auto-detected source language is replaced by the remotely configured one before swapping
                TransLanModel newTargetLan = Intrinsics.areEqual(sourceLan, TransLanRegistry.AUTO_DETECT)
                        ? TransLanRegistry.findModel(TransLanRegistry.toLangCode((String) CommonUtilsKt.getPrefValue(BaseApplication.Companion, "zalvoNiaRemoteLangs", "")), false)
                        : sourceLan;
                // The source is set from the target value read now, and the new target was
                // computed above from the old source, so the two swap. For example, source French
                // and target English become source English and target French.
                this$07.getMViewModel().getSourceLang().setValue(this$07.getMViewModel().getTargetLang().getValue());
                this$07.getMViewModel().getTargetLang().setValue(newTargetLan);
                // Runs only after both language values have been replaced.
                this$07.extractPreviewBitmap();
                return;
            case 1:
                CalsaToActivity this$08 = this.activity;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Opens the language selector with argument 1; the default branch uses 2 for the
                // other side.
                this$08.showLanguageSelector(1);
                return;
            case 2:
                CalsaToActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String result = this$0.getMViewModel().getOriText().getValue();
                // Proceeds only when oriText is non-empty. A null or empty value returns here
                // with no dialog and no tracking event. Case 3 applies the same guard before
                // saving.
                if (result == null || result.length() == 0) {
                    return;
                }
                List<String> phoneLines;
                CalsaToModelV2 calsatoModel = this$0.getMViewModel().getCalsaToModel();
                List<DetectedTextLine> detectedTextLines;
                // A missing model or a missing line list gives two empty lists. That leads to both
                // debug logs below and no dialog.
                if (calsatoModel == null || (detectedTextLines = calsatoModel.getDetectedTextLines()) == null) {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    phonePairs = new Pair<>(emptyList, emptyList);
                } else {
                    Iterable $this$map$iv = detectedTextLines;
                    // Two lists are built in the same order from the same detected lines, original
                    // texts first and translated texts second, so index i in both refers to the
                    // same line.
                    ArrayList strings$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
                    for (Object item$iv$iv : $this$map$iv) {
                        strings$iv$iv.add(((DetectedTextLine) item$iv$iv).getText());
                    }
                    phoneLines = (List) strings$iv$iv;
                    ArrayList strings$iv$iv2 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
                    for (Object item$iv$iv2 : $this$map$iv) {
                        strings$iv$iv2.add(((DetectedTextLine) item$iv$iv2).getTransText());
                    }
                    phonePairs = new Pair<>(phoneLines, (List) strings$iv$iv2);
                }
                // cleanData holds the original texts and it holds the translations.
                List cleanData = (List) phonePairs.component1();
                List it = (List) phonePairs.component2();
                List filteredData;
                // If either side is empty, only the sizes are logged and nothing is paired.
                if (cleanData.isEmpty() || it.isEmpty()) {
                    Logger2.logDebug("CalsaToActivity", "oriTextList size = " + cleanData.size() + ", transTextList size = " + it.size());
                    filteredData = EmptyList.INSTANCE;
                } else {
                    // Lines are paired by index up to the shorter list. With 3 originals and 2
                    // translations, 2 results are built and the third original is dropped.
                    int size = Math.min(cleanData.size(), it.size());
                    ArrayList transeData = new ArrayList(size);
                    for (int i = 0; i < size; i++) {
                        String str2 = (String) cleanData.get(i);
                        // Null texts become empty strings, so the TransResult fields are never
                        // null; such entries are then removed by the filter below.
                        if (str2 == null) {
                            str2 = "";
                        }
                        String str3 = (String) it.get(i);
                        // Only the original and translated texts are filled in; the other four
                        // fields are empty strings.
                        TransResult trans = new TransResult(str2, "", str3 == null ? "" : str3, "", "", "");
                        transeData.add(trans);
                    }
                    filteredData = CollectionsKt.toMutableList((Collection) transeData);
                    Iterable $this$filter$iv = filteredData;
                    Collection destination$iv$iv = new ArrayList();
                    Iterator it2 = $this$filter$iv.iterator();
                    while (it2.hasNext()) {
                        Object element$iv$iv = it2.next();
                        TransResult it3 = (TransResult) element$iv$iv;
                        // Keeps a pair only when both texts are non-empty, so ("Hello", "") is
                        // removed.
                        if (it3.getTransText().length() > 0 && it3.getOriText().length() > 0) {
                            ((ArrayList) destination$iv$iv).add(element$iv$iv);
                        }
                    }
                    filteredData = (List) destination$iv$iv;
                }
                if (filteredData.isEmpty()) {
                    Logger2.logDebug("CalsaToActivity", "trans result is empty");
                } else {
                    // The dialog gets the filtered list and the view model, and its behavior is
                    // set to state 3, expanded, before it is shown.
                    CalsaToResultDialog calsaToResultDialog = new CalsaToResultDialog(this$0, filteredData, this$0.getMViewModel());
                    calsaToResultDialog.getBehavior().setState(3);
                    calsaToResultDialog.show();
                }
                // Sent even when the filtered list turned out empty and no dialog appeared.
                EventRouter.instance.trackSimpleEvent("local_trans_photo_result_content_click", null);
                return;
            case 3:
                CalsaToActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String result2 = this$02.getMViewModel().getOriText().getValue();
                if (result2 == null || result2.length() == 0) {
                    return;
                }
                // Hands off to logSaveResult only after passing the same non-empty guard as case
                // 2.
                this$02.logSaveResult();
                return;
            case 4:
                CalsaToActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Without a camera, the capture is reported as an error with reason permission and
                // a permission request starts; no frame is taken.
                if (this$03.getCamera() == null) {
                    EventRouter.instance.trackSimpleEvent("local_trans_photo_result_error", MapsKt.mapOf(new Pair("reason", "permission")));
                    this$03.requestCameraPermission();
                    return;
                }
                EventRouter.instance.trackSimpleEvent("local_trans_photo_submit", null);
                // PreviewView.getBitmap returns null when the preview has no frame yet. In that
                // case the submit event has already been sent, but nothing else happens.
                Bitmap bitmap$iv = ((CalsaToBaseBinding) this$03.getMBinding()).previewView.getBitmap();
                if (bitmap$iv != null) {
                    Logger2.logInfo("CalsaToActivity", "uploadImage size: old size： " + bitmap$iv.getWidth() + " " + bitmap$iv.getHeight());
                    ((CalsaToBaseBinding) this$03.getMBinding()).ivResult.setVisibility(View.VISIBLE);
                    ((CalsaToBaseBinding) this$03.getMBinding()).ivResult.setImageBitmap(bitmap$iv);
                    // ivResult shows the full-size frame, while translateBitmap gets the
                    // BitmapScaler copy whose longer side is at most 1280. A 1920x1080 frame is
                    // translated at 1280x720.
                    this$03.translateBitmap(BitmapScaler.scaleDown(bitmap$iv));
                    ((CalsaToBaseBinding) this$03.getMBinding()).cameraFrameBottom.setVisibility(View.VISIBLE);
                    ((CalsaToBaseBinding) this$03.getMBinding()).dividerTop.setVisibility(View.VISIBLE);
                    ((CalsaToBaseBinding) this$03.getMBinding()).cameraFrameTop.setAlpha(0.5f);
                    ((CalsaToBaseBinding) this$03.getMBinding()).frameLoading.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 5:
                CalsaToActivity this$04 = this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Unlike capture, a missing camera here only requests permission and sends no
                // event.
                if (this$04.getCamera() == null) {
                    this$04.requestCameraPermission();
                    return;
                }
                EventRouter.instance.trackSimpleEvent("local_trans_photo_flash_click", null);
                ((CalsaToBaseBinding) this$04.getMBinding()).ivSwitch.setSelected(!((CalsaToBaseBinding) this$04.getMBinding()).ivSwitch.isSelected());
                // The selected flag is flipped first and then read back, so the torch is set to
                // match the new selection: selected turns it on, unselected turns it off.
                if (((CalsaToBaseBinding) this$04.getMBinding()).ivSwitch.isSelected()) {
                    // getCamera is read again in each branch and null-checked together with its
                    // control before the torch is changed.
                    Camera lifecycleCamera$iv = this$04.getCamera();
                    if (lifecycleCamera$iv != null) {
                        CameraControl control$iv = lifecycleCamera$iv.getCameraControl();
                        if (control$iv != null) {
                            control$iv.enableTorch(true);
                        }
                    }
                    return;
                }
                Camera lifecycleCamera$iv2 = this$04.getCamera();
                if (lifecycleCamera$iv2 != null) {
                    CameraControl control$iv2 = lifecycleCamera$iv2.getCameraControl();
                    if (control$iv2 != null) {
                        control$iv2.enableTorch(false);
                    }
                }
                return;
            case 6:
                // Returns the screen to live capture. It restores the opacity of the side
                // controls, clicks tvZoomHint, hides the result frame and feedback, and shows
                // loading. It then restarts the camera, and finally empties and hides the result
                // image and both overlay frames.
                CalsaToActivity this$05 = this.activity;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                ((CalsaToBaseBinding) this$05.getMBinding()).ivMenuLeft.setAlpha(1.0f);
                ((CalsaToBaseBinding) this$05.getMBinding()).ivAction.setAlpha(1.0f);
                ((CalsaToBaseBinding) this$05.getMBinding()).tvZoomHint.performClick();
                ((CalsaToBaseBinding) this$05.getMBinding()).cameraFrameBottom.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$05.getMBinding()).feedbackView.setVisibility(View.GONE);
                ((CalsaToBaseBinding) this$05.getMBinding()).frameLoading.setVisibility(View.VISIBLE);
                ((CalsaToBaseBinding) this$05.getMBinding()).tvTopLabel.setVisibility(View.VISIBLE);
                this$05.startCamera();
                ((CalsaToBaseBinding) this$05.getMBinding()).ivResult.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$05.getMBinding()).frameZoomHint.removeAllViews();
                ((CalsaToBaseBinding) this$05.getMBinding()).frameOverlay.removeAllViews();
                ((CalsaToBaseBinding) this$05.getMBinding()).frameZoomHint.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$05.getMBinding()).frameOverlay.setVisibility(View.INVISIBLE);
                EventRouter.instance.trackSimpleEvent("local_trans_photo_result_retry", null);
                return;
            case 7:
                CalsaToActivity this$09 = this.activity;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Closes the activity with no event.
                this$09.finish();
                return;
            case 8:
                CalsaToActivity this$010 = this.activity;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                EventRouter.instance.trackSimpleEvent("local_trans_photo_library_click", null);
                // ACTION_PICK over the external image content URI, so the user chooses an image
                // from the device gallery.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ActivityResultLauncher launcher = this$010.getPickImageLauncher();
                // A null launcher makes Kotlin throw UninitializedPropertyAccessException naming
                // galleryActivityResultLauncher; the following throw null is never reached because
                // that call always throws.
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galleryActivityResultLauncher");
                    throw null;
                }
                launcher.launch(intent);
                return;
            case 9:
                CalsaToActivity this$011 = this.activity;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                ((CalsaToBaseBinding) this$011.getMBinding()).tvStatus.setEnabled(false);
                ((CalsaToBaseBinding) this$011.getMBinding()).tvZoomHint.setEnabled(true);
                ((CalsaToBaseBinding) this$011.getMBinding()).tvStatus.setTextColor(Color.parseColor("#00CABF"));
                ((CalsaToBaseBinding) this$011.getMBinding()).tvZoomHint.setTextColor(Color.parseColor("#adffffff"));
                ((CalsaToBaseBinding) this$011.getMBinding()).tvStatus.setTypeface(null, Typeface.BOLD);
                ((CalsaToBaseBinding) this$011.getMBinding()).tvZoomHint.setTypeface(null, Typeface.NORMAL);
                View wrapView$iv2 = ((CalsaToBaseBinding) this$011.getMBinding()).dividerBottom;
                Intrinsics.checkNotNullExpressionValue(wrapView$iv2, "mBinding.resultOriginalMarkView");
                AnimatorBuilder animator$iv2 = FlagResolver.wrapView(wrapView$iv2);
                // The divider slides left by its own width, read at click time, over 250 ms; a
                // 300-pixel divider ends at translationX -300. Case 10 slides it back to 0.
                animator$iv2.translateX(-(float) ((CalsaToBaseBinding) this$011.getMBinding()).dividerBottom.getWidth());
                animator$iv2.properties.duration = 250L;
                animator$iv2.start();
                ((CalsaToBaseBinding) this$011.getMBinding()).frameOverlay.setVisibility(View.VISIBLE);
                ((CalsaToBaseBinding) this$011.getMBinding()).frameZoomHint.setVisibility(View.INVISIBLE);
                // Both view switches send this same event name.
                EventRouter.instance.trackSimpleEvent("local_trans_photo_result_original_switch", null);
                return;
            case 10:
                CalsaToActivity this$06 = this.activity;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                ((CalsaToBaseBinding) this$06.getMBinding()).tvStatus.setEnabled(true);
                ((CalsaToBaseBinding) this$06.getMBinding()).tvZoomHint.setEnabled(false);
                ((CalsaToBaseBinding) this$06.getMBinding()).tvStatus.setTextColor(Color.parseColor("#adffffff"));
                ((CalsaToBaseBinding) this$06.getMBinding()).tvZoomHint.setTextColor(Color.parseColor("#00CABF"));
                ((CalsaToBaseBinding) this$06.getMBinding()).tvStatus.setTypeface(null, Typeface.NORMAL);
                ((CalsaToBaseBinding) this$06.getMBinding()).tvZoomHint.setTypeface(null, Typeface.BOLD);
                View wrapView$iv = ((CalsaToBaseBinding) this$06.getMBinding()).dividerBottom;
                Intrinsics.checkNotNullExpressionValue(wrapView$iv, "mBinding.resultOriginalMarkView");
                AnimatorBuilder animator$iv = FlagResolver.wrapView(wrapView$iv);
                animator$iv.translateX(0.0f);
                animator$iv.properties.duration = 250L;
                animator$iv.start();
                ((CalsaToBaseBinding) this$06.getMBinding()).frameOverlay.setVisibility(View.INVISIBLE);
                ((CalsaToBaseBinding) this$06.getMBinding()).frameZoomHint.setVisibility(View.VISIBLE);
                EventRouter.instance.trackSimpleEvent("local_trans_photo_result_original_switch", null);
                return;
            default:
                CalsaToActivity this$012 = this.activity;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // Reached by every action code outside 0 to 10.
                this$012.showLanguageSelector(2);
                return;
        }
    }
}
