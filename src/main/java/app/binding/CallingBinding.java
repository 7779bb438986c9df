/*
 * Abstract data-binding base for an in-call screen that keeps final references to twenty-two
 * views, one of them a nested CallAiBindingBase, plus a CallingViewModel variable. The constructor
 * reserves five observable local fields in ViewDataBinding and copies its arguments into the
 * fields of the same names. It takes them in a different order from the field declarations, so a
 * new view must be added to the parameter list, the assignments and every caller's argument order.
 */
package app.binding;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.aicall.widget.VoiceChange;
import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CallingBinding extends androidx.databinding.ViewDataBinding {

    public final TextView hintView;

    /**
     * A nested binding rather than a view, so its own views are reached through it.
     */
    public final CallAiBindingBase diskLayout;

    public final ImageView recordIv;

    public final LottieAnimationView waveAnimation;

    public final AppCompatImageButton endButton;

    public final AIButton hangupButton;

    public final TextView noteView;

    public final LinearLayout dialpadLayout;

    public final ImageView speakerIv;

    public final TextView subtitleView;

    public final ImageView muteIv;

    public final ImageView pauseIv;

    public final AppCompatImageButton backButton;

    public final FrameLayout bottomPanel;

    public final ImageView avatarIv;

    public final TextView nameView;

    public final VoiceChange voiceChangeView;

    public final RecyclerView transcriptList;

    public final LinearLayout actionRow;

    public final TextView timerView;

    public final TextView statusView;

    public final TextView titleView;

    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it.
     */
    public CallingViewModel viewModel;

    public CallingBinding(Object _bindingComponent, View _root,
        TextView titleView,
            AppCompatImageButton backButton,
        TextView timerView,
                             TextView nameView, ImageView avatarIv,
                             ImageView muteIv,
        ImageView speakerIv,
        AppCompatImageButton endButton,
        CallAiBindingBase diskLayout,
            LinearLayout dialpadLayout,
        ImageView recordIv,
                             LottieAnimationView waveAnimation,
                             LinearLayout actionRow, FrameLayout bottomPanel,
            TextView statusView,
            TextView subtitleView,
        RecyclerView transcriptList,
            ImageView pauseIv,
                             TextView hintView,
        AIButton hangupButton,
            TextView noteView,
            VoiceChange voiceChangeView
    ) {
        // Five is the number of observable local fields this binding reserves listener slots for
        // in ViewDataBinding.
        super(_bindingComponent, _root, 5);
        this.titleView = titleView;
        this.backButton = backButton;
        this.timerView = timerView;
        this.nameView = nameView;
        this.avatarIv = avatarIv;
        this.muteIv = muteIv;
        this.speakerIv = speakerIv;
        this.endButton = endButton;
        this.diskLayout = diskLayout;
        this.dialpadLayout = dialpadLayout;
        this.recordIv = recordIv;
        this.waveAnimation = waveAnimation;
        this.actionRow = actionRow;
        this.bottomPanel = bottomPanel;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.transcriptList = transcriptList;
        this.pauseIv = pauseIv;
        this.hintView = hintView;
        this.hangupButton = hangupButton;
        this.noteView = noteView;
        this.voiceChangeView = voiceChangeView;
    }

}
