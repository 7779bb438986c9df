/*
 * Runs cleanup when a dialog is dismissed, chosen by the type fixed at construction. The cleanup
 * is one of: finishing an activity, running a stored callback, tearing down a result dialog's
 * playback and background work, or logging analytics and raising a loading flag. The stored object
 * is held untyped and cast only inside the branch the type selects, which lets one class serve
 * several unrelated dialogs. The DialogInterface passed in is not read. All state comes from the
 * stored object or from static fields of DialogHelper.
 */
package unnamed;

import ai.braw.aichat.ui.photo_trans.MaskView;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;
import ai.braw.common.model.TTDialogConfig;
import ai.braw.common.utils.permission.PermissionActivity;

import android.graphics.Color;
import app.analytics.EventRouter;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaPlayer;

import android.animation.ObjectAnimator;


import com.aiphone.secondphonenumber.R;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

import java.lang.ref.Reference;

import app.calsato.CalsaToResultDialog;
import app.calsato.CalsaToSingleResultDialog;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogHelper;

import kotlin.Pair;

/**
 * The object passed in must match the type. Type 0 takes an Activity, 1 a CalsaToResultDialog,
 * 2 a CalsaToSingleResultDialog, 3 a PermissionActivity, and any other type a TTDialogConfig. A
 * mismatch throws ClassCastException.
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {

    public final int type;
    public final Object oriAnimator;

    /**
     * Only the object and the type are stored; no cast or check happens until dismissal.
     */
    public DialogDismissHandler(Object oriAnimator, int i) {
        this.type = i;
        this.oriAnimator = oriAnimator;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.type;
        Object obj = this.oriAnimator;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((Activity) obj, "$context");
                ((Activity) obj).finish();
                return;
            case 1:
                CalsaToResultDialog calsaToResultDialog = (CalsaToResultDialog) obj;
                int i2 = CalsaToResultDialog.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(calsaToResultDialog, "this$0");
                // The callback is optional; when none was set, dismissal does nothing further for
                // this type.
                Function0 function0 = calsaToResultDialog.callback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 2:
                CalsaToSingleResultDialog calsaToSingleResultDialog = (CalsaToSingleResultDialog) obj;
                int i3 = CalsaToSingleResultDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(calsaToSingleResultDialog, "this$0");
                // Playback is stopped first; then the ttsJob, both animators and the player are
                // released. Each step skips a field that is null, so dismissing before any of them
                // was created still works.
                calsaToSingleResultDialog.stopPlayback();
                Job ttsJob = calsaToSingleResultDialog.ttsJob;
                if (ttsJob != null) {
                    ttsJob.cancel((java.util.concurrent.CancellationException) null);
                }
                anim.AnimatorProperties objectAnimator = calsaToSingleResultDialog.oriAnimator;
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                anim.AnimatorProperties objectAnimator2 = calsaToSingleResultDialog.transAnimator;
                if (objectAnimator2 != null) {
                    objectAnimator2.cancel();
                }
                MediaPlayer mediaPlayer = calsaToSingleResultDialog.player;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // The field is cleared after release because a released MediaPlayer cannot be used
                // again.
                calsaToSingleResultDialog.player = null;
                CalsaToViewModel b0 = calsaToSingleResultDialog.viewModel;
                // The view model holds the mask view through a Reference, whose get returns null
                // once cleared. Only a view still reachable gets back its default background and
                // black text, and then the reference itself is dropped.
                Reference reference = b0.getViewRef();
                if (reference != null) {
                    MaskView maskView = (MaskView) reference.get();
                    if (maskView != null) {
                        maskView.setBackgroundResource(R.drawable.bg_photo_trans_mask_view_bg);
                        maskView.setTextColor(Color.BLACK);
                    }
                }
                b0.setViewRef(null);
                // Any upload job still running is cancelled with no cause given.
                Job uploadJob = b0.getUploadJob();
                if (uploadJob != null) {
                    uploadJob.cancel((java.util.concurrent.CancellationException) null);
                    return;
                }
                return;
            case 3:
                PermissionActivity permissionActivity = (PermissionActivity) obj;
                /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
                int i4 = PermissionActivity.DEFAULT_CODE;
                */
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                // The activity finishes only while requested is false; when it is true, closing
                // the dialog leaves the activity open.
                if (!permissionActivity.requested) {
                    permissionActivity.finish();
                    return;
                }
                return;
            default:
                TTDialogConfig config = (TTDialogConfig) obj;
                androidx.lifecycle.MutableLiveData openedData = DialogHelper.ttOpenedData;
                Intrinsics.checkNotNullParameter(config, "$tTDialogConfig");
                // The close click is tracked only while DialogHelper.ttShown is false; when it is
                // true, neither event in this branch is sent.
                if (!DialogHelper.ttShown) {
                    EventRouter eventRouter = EventRouter.instance;
                    eventRouter.trackSimpleEvent("TT_page_click", kotlin.collections.MapsKt.mapOf(new Pair("type", "close")));
                }
                // A getMiniDialogEnable of 0 skips the banner event and the loading flag; any
                // other value, say 1, lets them run if ttShown is also false.
                if (config.getMiniDialogEnable() != 0 && !DialogHelper.ttShown) {
                    EventRouter eventRouter2 = EventRouter.instance;
                    eventRouter2.trackSimpleEvent("TT_banner_show", null);
                    // postValue hands the value to LiveData's main-thread delivery, so it can be
                    // called from any thread.
                    DialogHelper.ttLoadingData.postValue(Boolean.TRUE);
                }
                return;
        }
    }
}
