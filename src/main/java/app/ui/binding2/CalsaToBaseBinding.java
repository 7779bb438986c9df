/*
 * Holds final references to the views of a screen built around a CameraX PreviewView, with
 * capture, switch and gallery controls, overlay, result, loading, feedback and zoom areas. A
 * concrete subclass finds these views and passes them in one constructor call, so each reference
 * is fixed for the binding's lifetime. The superclass is given a local field count of zero, so no
 * observable fields are tracked. Two accessors return the result frame and the result image under
 * other names.
 */
package app.ui.binding2;

import ai.braw.common.widget.CalsaToFeedbackView;
import ai.braw.common.widget.zoom.ZoomLayout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CalsaToBaseBinding extends ViewDataBinding  {

    @NonNull
    public final FrameLayout cameraFrameTop;
    @NonNull
    public final FrameLayout cameraFrameBottom;
    @NonNull
    public final AppCompatTextView tvTopLabel;
    @NonNull
    public final ImageView imgFlash;
    @NonNull
    public final AppCompatTextView tvBottomLabel;
    @NonNull
    public final AppCompatImageView ivSwitch;
    @NonNull
    public final AppCompatImageView ivCapture;
    @NonNull
    public final ImageView ivGallery;
    @NonNull
    public final LinearLayout layoutControls;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final FrameLayout frameOverlay;
    @NonNull
    public final ImageView ivOverlay;
    @NonNull
    public final AppCompatImageView ivAction;
    /**
     * Stored only. This class starts no camera use and attaches nothing to this view.
     */
    @NonNull
    public final PreviewView previewView;
    /**
     * getPreviewLayout returns this same reference.
     */
    @NonNull
    public final FrameLayout frameResult;
    /**
     * getPreviewPhoto returns this same reference.
     */
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final AppCompatImageView ivMenuLeft;
    @NonNull
    public final AppCompatImageView ivMenuRight;
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final LinearLayout layoutFeedback;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final CalsaToFeedbackView feedbackView;
    @NonNull
    public final FrameLayout frameZoomHint;
    @NonNull
    public final TextView tvZoomHint;
    @NonNull
    public final ZoomLayout zoomLayout;

    /**
     * Parameters follow the field order one to one after the component and the root. Six are
     * FrameLayout and several are ImageView or AppCompatImageView, so a call that swaps two
     * neighbours of one type still compiles but binds the wrong views.
     */
    public CalsaToBaseBinding(Object _bindingComponent, View _root, FrameLayout cameraFrameTop, FrameLayout cameraFrameBottom, AppCompatTextView tvTopLabel, ImageView imgFlash, AppCompatTextView tvBottomLabel, AppCompatImageView ivSwitch, AppCompatImageView ivCapture, ImageView ivGallery, LinearLayout layoutControls, TextView tvHint, TextView tvStatus, FrameLayout frameOverlay, ImageView ivOverlay, AppCompatImageView ivAction, PreviewView previewView, FrameLayout frameResult, ImageView ivResult, AppCompatImageView ivShare, View dividerTop, View dividerBottom, AppCompatImageView ivMenuLeft, AppCompatImageView ivMenuRight, FrameLayout frameLoading, LinearLayout layoutFeedback, TextView tvFeedback, CalsaToFeedbackView feedbackView, FrameLayout frameZoomHint, TextView tvZoomHint, ZoomLayout zoomLayout) {
        // A local field count of 0 means the superclass allocates no observable-field listeners
        // for this binding.
        super(_bindingComponent, _root, 0);
        this.cameraFrameTop = cameraFrameTop;
        this.cameraFrameBottom = cameraFrameBottom;
        this.tvTopLabel = tvTopLabel;
        this.imgFlash = imgFlash;
        this.tvBottomLabel = tvBottomLabel;
        this.ivSwitch = ivSwitch;
        this.ivCapture = ivCapture;
        this.ivGallery = ivGallery;
        this.layoutControls = layoutControls;
        this.tvHint = tvHint;
        this.tvStatus = tvStatus;
        this.frameOverlay = frameOverlay;
        this.ivOverlay = ivOverlay;
        this.ivAction = ivAction;
        this.previewView = previewView;
        this.frameResult = frameResult;
        this.ivResult = ivResult;
        this.ivShare = ivShare;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.ivMenuLeft = ivMenuLeft;
        this.ivMenuRight = ivMenuRight;
        this.frameLoading = frameLoading;
        this.layoutFeedback = layoutFeedback;
        this.tvFeedback = tvFeedback;
        this.feedbackView = feedbackView;
        this.frameZoomHint = frameZoomHint;
        this.tvZoomHint = tvZoomHint;
        this.zoomLayout = zoomLayout;
    }


    // The names the screens read (the layout's ids) for the fields above.
    public FrameLayout getPreviewLayout() { return frameResult; }
    /**
     * Returns the same ImageView as ivResult, so a change made through either name affects one
     * view.
     */
    public ImageView getPreviewPhoto() { return ivResult; }
}
