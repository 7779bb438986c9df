/*
 * Shows one translation result as a full-screen bottom sheet with the original and translated
 * text, with phone numbers turned into tappable spans, and play, copy and share buttons for each
 * side. onCreate builds the views and wires listeners and view model observers. Play taps go
 * through onSpeakClicked, which stops playback, marks the state LOADING and then, via
 * ensureTranslationsThenPlay, either readies the TTS languages first or calls playOrFetch.
 * playOrFetch shows a spinner and then plays a cached WAV matching the text's hash or starts a
 * coroutine fetch. The player, the two animators and the lazily created play state are shared
 * across these calls.
 */
package app.calsato;

import ai.braw.aichat.model.TransResult;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;
import ai.braw.businesshours.ActionSpan;
import ai.braw.common.base.app.BaseApplication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;

import app.aicall.ui.CallAiDispatchLambda;
import app.analytics.EventRouter;
import app.binding2.DragSheetBaseBinding;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import app.chatsetting.broadcast.FunctionObserverAdapter;
import app.ui.binding2.PopupBinding;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.PhoneNumberUtils2;

import com.aiphone.secondphonenumber.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogDismissHandler;

public final class CalsaToSingleResultDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public final Activity activity;
    public final CalsaToViewModel viewModel;
    public final TransResult result;
    /**
     * Assigned at the end of onCreate. The icon methods throw an uninitialized-property exception
     * if they are called before then.
     */
    public PopupBinding binding;
    /**
     * The MediaPlayer for the audio now playing, or null after stopPlayback; playAudioFile
     * replaces it.
     */
    public MediaPlayer player;

    public final String tag = "CalsaToSingleResultDialog";

    public final ArrayList phoneSpans = new ArrayList();

    /**
     * Created on the first getPlaybackState call and then reused, so every play-state read and
     * write goes to the same object.
     */
    public final kotlin.Lazy playbackStateHolder;
    /**
     * Handle of the coroutine launched by startTtsFetch; it is replaced on every fetch.
     */
    public kotlinx.coroutines.Job ttsJob;

    /**
     * Keys naming which text a play request is about. All branching compares strings against these
     * by value, so any other string matches neither side.
     */
    public final String oriKey;
    public final String transKey;

    /**
     * Spinners on the two play icons while audio loads; resetPlayIcons and playOrFetch cancel
     * them.
     */
    public anim.AnimatorProperties oriAnimator;
    public anim.AnimatorProperties transAnimator;

    /**
     * Gate read in playOrFetch: when no cached audio exists, a fetch starts only for a side whose
     * flag is true.
     */
    public boolean oriRetryPending = false;
    public boolean transRetryPending = false;
    public static final int INITIAL_VALUE = 0;

    public CalsaToSingleResultDialog(CalsaToActivity context, CalsaToViewModel viewModel, TransResult result) {
        super(context, R.style.FullScreenDialog);
        this.activity = context;
        this.viewModel = viewModel;
        this.result = result;
        this.playbackStateHolder = kotlin.LazyKt.lazy(PlayTtsStatusProvider.INSTANCE);
        this.oriKey = "ori";
        this.transKey = "trans";
    }

    public final PlayTtsStatus getPlaybackState() {
        return (PlayTtsStatus)this.playbackStateHolder.getValue();
    }

    /**
     * A null argument leaves that part unchanged. The method returns as soon as the requested type
     * or state already equals the current one, before writing anything further. For example, a
     * request for (NONE, LOADING) while the type is already NONE writes nothing.
     */
    public final void setPlayState(PlayType playType, PlayState playState) {
        if (this.getPlaybackState().playType == playType && this.getPlaybackState().playState == playState) {
            return;
        }
        if (playType != null) {
            if (this.getPlaybackState().playType == playType) {
                return;
            }
            this.getPlaybackState().playType = playType;
        }

        if (playState != null) {
            if (this.getPlaybackState().playState == playState) {
                return;
            }
            this.getPlaybackState().playState = playState;
        }
    }

    /**
     * Calls resetPlayIcons first, which cancels both spinners and restores both play icons, and
     * only then marks the matching side as playing. An unknown key changes nothing.
     */
    public final void showPlayingIcon(String playContent) {
        PopupBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customViewBinding");
        }

        if (Intrinsics.areEqual(playContent, this.oriKey)) {
            this.resetPlayIcons();
            binding.imageView1.setImageResource(R.drawable.icon_photo_trans_tts_playing);
        } else if (Intrinsics.areEqual(playContent, this.transKey)) {
            this.resetPlayIcons();
            binding.imageView2.setImageResource(R.drawable.icon_photo_trans_tts_playing);
        }
    }

    public final SpannableString linkifyPhoneNumbers(String input) {
        BaseApplication app = BaseApplication.Companion.getInstance();
        int minDigits = app.getAppConfig().getCalsaToConfig().getParseToPhoneNumberCount();
        // The pattern is built from the configured minimum count. Each repetition is one digit,
        // optionally preceded by a plus and followed by separator characters. With a count of 7,
        // the text 555-1234 is a candidate and 12-34 is not.
        kotlin.text.Regex phoneRegex = new kotlin.text.Regex("(?:\\+?\\d[\\s-()\uff08\uff09]*){" + minDigits + ",}");
        SpannableString spannable = new SpannableString(input);
        ArrayList replacements = new ArrayList();

        for (Iterator iterator = phoneRegex.findAll(input, 0).iterator(); iterator.hasNext();) {
            kotlin.text.MatchResult match = (kotlin.text.MatchResult) iterator.next();
            String value = match.getValue();
            // Keep only candidates that parse as valid numbers, formatted internationally
            kotlin.Pair checked;
            // The labelled block yields a (valid, text) pair. A valid parse breaks out with the
            // internationally formatted number, while an invalid number or a parse exception falls
            // through to (false, original match).
            check: {
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtils2.phoneUtil;
                    com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number = phoneUtil.parse(value, PhoneNumberUtils2.regionCode);
                    if (phoneUtil.isValidNumber(number)) {
                        String formattedNumber = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                        checked = new kotlin.Pair(Boolean.TRUE, formattedNumber);
                        break check;
                    }
                } catch (Exception exception) {
                    Object[] logArgs = new Object[2];
                    logArgs[0] = "FormatNumberUtil";
                    logArgs[1] = "checkAndFormatNumber error: " + exception.getMessage();
                    Logger2.error(logArgs);
                }
                checked = new kotlin.Pair(Boolean.FALSE, value);
            }
            boolean isValid = (Boolean) checked.getFirst();
            String formatted = (String) checked.getSecond();
            // The replacement carries the formatted number for the click span, but the span itself
            // covers only the original match.
            if (isValid) {
                replacements.add(new PhoneReplacement(match.getRange(), match.getValue(), formatted));
            }
        }

        // Spans are applied in the order given by ReplacementStartComparator. Each span starts at
        // the match start and covers the original text's length.
        for (PhoneReplacement it : (List<PhoneReplacement>) kotlin.collections.CollectionsKt.sortedWith(replacements, new ReplacementStartComparator())) {
            int length = it.originalText.length();
            int start = it.range.getFirst();
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the colour span does not extend to text inserted
            // at either edge.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00CABF")), start, start + length, 33);
            // ActionSpan receives this dialog, kind 2 and the replacement, and handles taps on the
            // number.
            spannable.setSpan(new ActionSpan(this, 2, it), start, start + length, 33);
        }

        return spannable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The shared bottom-dialog layout supplies the container and drag bar. The single-result
        // layout is added into the drag bar container further down.
        DragSheetBaseBinding baseBinding = (DragSheetBaseBinding) DataBindingUtil.inflate(inflater, R.layout.common_bottom_dialog, null, false);
        // Both observers are bound to this dialog's lifecycle, with ResultMatchAction kind 0 for
        // TTS state and kind 1 for TTS events.
        this.viewModel.getTtsState().observe(this, new FunctionObserverAdapter(16, new ResultMatchAction(this, INITIAL_VALUE)));
        this.viewModel.getTtsEvent().observe(this, new FunctionObserverAdapter(16, new ResultMatchAction(this, 1)));
        baseBinding.customContainer.setBackgroundResource(R.drawable.bg_bottom_dialog);
        View customView = this.getLayoutInflater().inflate(R.layout.layout_single_photo_trans, null, false);
        // missingId is advanced before each lookup. When a view is absent, the exception at the
        // end therefore names the first one that was not found.
        int missingId = R.id.imgOriCopy;
        ImageView imgOriCopy = (ImageView) ViewBindings.findChildViewById(customView, R.id.imgOriCopy);
        if (imgOriCopy != null) {
            missingId = R.id.imgOriCopyTrans;
            ImageView imgOriCopyTrans = (ImageView) ViewBindings.findChildViewById(customView, R.id.imgOriCopyTrans);
            if (imgOriCopyTrans != null) {
                missingId = R.id.imgOriPlay;
                ImageView imgOriPlay = (ImageView) ViewBindings.findChildViewById(customView, R.id.imgOriPlay);
                if (imgOriPlay != null) {
                    missingId = R.id.imgOriPlayTrans;
                    ImageView imgOriPlayTrans = (ImageView) ViewBindings.findChildViewById(customView, R.id.imgOriPlayTrans);
                    if (imgOriPlayTrans != null) {
                        missingId = R.id.imgOriShare;
                        ImageView imgOriShare = (ImageView) ViewBindings.findChildViewById(customView, R.id.imgOriShare);
                        if (imgOriShare != null) {
                            missingId = R.id.imgOriShareTrans;
                            ImageView imgOriShareTrans = (ImageView) ViewBindings.findChildViewById(customView, R.id.imgOriShareTrans);
                            if (imgOriShareTrans != null) {
                                missingId = R.id.oriRoot;
                                ConstraintLayout oriRoot = (ConstraintLayout) ViewBindings.findChildViewById(customView, R.id.oriRoot);
                                if (oriRoot != null) {
                                    missingId = R.id.transRoot;
                                    ConstraintLayout transRoot = (ConstraintLayout) ViewBindings.findChildViewById(customView, R.id.transRoot);
                                    if (transRoot != null) {
                                        missingId = R.id.tvSingleOri;
                                        TextView tvSingleOri = (TextView) ViewBindings.findChildViewById(customView, R.id.tvSingleOri);
                                        if (tvSingleOri != null) {
                                            missingId = R.id.tvSingleTrans;
                                            TextView tvSingleTrans = (TextView) ViewBindings.findChildViewById(customView, R.id.tvSingleTrans);
                                            if (tvSingleTrans != null) {
                                                LinearLayout rootLayout = (LinearLayout) customView;
                                                PopupBinding binding = new PopupBinding(rootLayout, imgOriCopy, imgOriCopyTrans, imgOriPlay, imgOriPlayTrans, imgOriShare, imgOriShareTrans, tvSingleOri, tvSingleTrans);
                                                // Each text view is capped at a quarter of the
                                                // screen height and scrolls beyond that. On a
                                                // 2400-pixel-high screen the cap is 600 pixels.
                                                int maxHeight = (int)((float)context.getResources().getDisplayMetrics().heightPixels * 0.25F);
                                                tvSingleOri.setMaxHeight(maxHeight);
                                                tvSingleOri.setVerticalScrollBarEnabled(true);
                                                tvSingleTrans.setMaxHeight(maxHeight);
                                                tvSingleTrans.setVerticalScrollBarEnabled(true);
                                                // LinkMovementMethod is what makes the ActionSpans
                                                // in the linkified text respond to taps.
                                                tvSingleOri.setText(this.linkifyPhoneNumbers(this.result.getOriText()));
                                                tvSingleOri.setMovementMethod(LinkMovementMethod.getInstance());
                                                tvSingleTrans.setText(this.linkifyPhoneNumbers(this.result.getTransText()));
                                                tvSingleTrans.setMovementMethod(LinkMovementMethod.getInstance());
                                                // Listener kinds 0 to 5 go, in that order, to the
                                                // play, copy and share views for the original and
                                                // then the translated text. Each listener gets the
                                                // binding directly because the field is only set
                                                // afterwards.
                                                imgOriPlay.setOnClickListener(new ItemActionClickListener(this, binding, INITIAL_VALUE));
                                                imgOriPlayTrans.setOnClickListener(new ItemActionClickListener(this, binding, 1));
                                                imgOriCopy.setOnClickListener(new ItemActionClickListener(this, binding, 2));
                                                imgOriCopyTrans.setOnClickListener(new ItemActionClickListener(this, binding, 3));
                                                imgOriShare.setOnClickListener(new ItemActionClickListener(this, binding, 4));
                                                imgOriShareTrans.setOnClickListener(new ItemActionClickListener(this, binding, 5));
                                                this.binding = binding;
                                                baseBinding.dragBarContainer.addView(rootLayout);
                                                // 3 is BottomSheetBehavior.STATE_EXPANDED. Together
                                                // with skipCollapsed, dragging the sheet down hides
                                                // it instead of collapsing it.
                                                this.getBehavior().setState(3);
                                                this.getBehavior().setSkipCollapsed(true);
                                                this.setOnDismissListener(new DialogDismissHandler(this, 2));
                                                this.setCancelable(true);
                                                View contentRoot = baseBinding.customContainer;
                                                this.setContentView(contentRoot);
                                                // Registered after setContentView, so it sees layout
                                                // passes of the attached content.
                                                contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetLayoutListener(baseBinding, this));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing; the resource name makes the failing ID
        // readable.
        String resourceName = customView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Maps the two play keys to analytics sources. Any other key yields an empty source, and no
     * event is sent.
     */
    public final void logTtsEvent(String source) {
        String eventSource;
        if (Intrinsics.areEqual(source, this.oriKey)) {
            eventSource = "photo_item_og";
        } else {
            eventSource = Intrinsics.areEqual(source, this.transKey) ? "photo_item_trans" : "";
        }

        if (eventSource.length() > 0) {
            EventRouter.instance.trackSimpleEvent("local_trans_tts", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("from", eventSource)));
        }
    }

    /**
     * Stops the player only if it is still playing but always releases it. It then clears the
     * field, restores both icons and requests type and state NONE.
     */
    public final void stopPlayback() {
        MediaPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            if (currentPlayer.isPlaying()) {
                currentPlayer.stop();
            }

            currentPlayer.release();
            this.player = null;
        }

        this.resetPlayIcons();
        this.setPlayState(PlayType.NONE, PlayState.NONE);
    }

    @Override
    public void show() {
        super.show();
        // The show event is logged after super.show, once per call.
        EventRouter.instance.trackSimpleEvent("local_trans_photo_result_content_show", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("page", "word")));
    }

    /**
     * Releases any previous player first. prepare runs synchronously on the calling thread. If
     * setting the source or preparing fails, the new player is released and the error, checked or
     * not, propagates through sneakyThrow. Only a started player is stored, together with a
     * completion listener that receives this dialog.
     */
    public final void playAudioFile(File file) {
        try {
            MediaPlayer localPlayer = this.player;
            if (localPlayer != null) {
                localPlayer.release();
            }

            char[] tags = LogTags.tags;
            Object[] logArgs = new Object[2];
            String message = "Start playing audio: " + file.getAbsolutePath();
            logArgs[0] = tag;
            logArgs[1] = message;
            Logger2.info(logArgs);
            MediaPlayer newPlayer = new MediaPlayer();
            try {
                newPlayer.setDataSource(file.getAbsolutePath());
                newPlayer.prepare();
            } catch (Throwable prepareError) {
                newPlayer.release();
                throw prepareError;
            }
            newPlayer.start();
            newPlayer.setOnCompletionListener(new PlaybackEndListener(this));
            this.player = newPlayer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void onSpeakClicked(PlayType playType, PopupBinding binding) {
        // Tapping the side that is already playing stops it. Any other tap stops whatever is
        // playing, marks the tapped type LOADING and requests that side's text.
        if (this.getPlaybackState().playType == playType && this.getPlaybackState().playState == PlayState.PLAYING) {
            this.stopPlayback();
        } else {
            this.stopPlayback();
            this.setPlayState(playType, PlayState.LOADING);

            // Ordinal 1 speaks the original text and ordinal 2 the translation, each with its own
            // TTS language and key. Other ordinals request nothing.
            switch(playType.ordinal()) {
                case 1:
                    this.ensureTranslationsThenPlay(this.viewModel.getOriLangTts(), binding.textView1.getText().toString(), this.oriKey);
                    break;
                case 2:
                    this.ensureTranslationsThenPlay(this.viewModel.getTransLangTts(), binding.textView2.getText().toString(), this.transKey);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Throws if called before onCreate has set the binding. Resets both icons to zero rotation as
     * well as to the play drawable, because a cancelled spin can stop at any angle.
     */
    public final void resetPlayIcons() {
        PopupBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customViewBinding");
        }

        anim.AnimatorProperties animator = this.oriAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.transAnimator;
        if (animator != null) {
            animator.cancel();
        }

        ImageView playIcon = binding.imageView1;
        playIcon.setImageResource(R.drawable.icon_photo_trans_play);
        playIcon.setRotation(0.0F);
        playIcon = binding.imageView2;
        playIcon.setImageResource(R.drawable.icon_photo_trans_play);
        playIcon.setRotation(0.0F);
    }

    public final void ensureTranslationsThenPlay(String targetLang, String textToSpeak, String playContent) {
        // Plays directly only when both TTS language strings in the view model are non-empty.
        // Otherwise it asks the view model to prepare TTS for this result's two text languages and
        // passes a PlayOrFetchCallback that carries the same three arguments.
        if (this.viewModel.getOriLangTts().length() > 0 && this.viewModel.getTransLangTts().length() > 0) {
            this.playOrFetch(targetLang, textToSpeak, playContent);
            return;
        }

        this.viewModel.prepareTts(this.result.getOriTextLang(), this.result.getTransTextLang(), new PlayOrFetchCallback(this, targetLang, textToSpeak, playContent), true);
    }

    public final void startTtsFetch(String targetLang, String textToSpeak, String playContent) {
        // Launched in the dialog's lifecycle scope, so the job is cancelled when that lifecycle is
        // destroyed.
        this.ttsJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TtsFetchBlock(targetLang, this, textToSpeak, playContent, null));
    }

    public final void playOrFetch(String targetLang, String text, String playContent) {
        this.resetPlayIcons();
        PopupBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customViewBinding");
        }

        // For the chosen side, the icon becomes the loading drawable and spins one full turn per
        // 1000 ms with a repeat count of -1. The other side's spinner is cancelled and its icon
        // set back to play.
        if (Intrinsics.areEqual(playContent, this.oriKey)) {
            binding.imageView1.setImageResource(R.drawable.icon_photo_trans_tts_loading);
            anim.AnimatorBuilder builder = anim.AnimatorBuilder.Companion.animate(binding.imageView1);
            builder.rotation(360.0F);
            anim.AnimatorProperties animator = builder.properties;
            animator.duration = 1000L;
            animator.repeatCount = -1;
            animator.start();
            this.oriAnimator = animator;
            animator = this.transAnimator;
            if (animator != null) {
                animator.cancel();
            }

            binding.imageView2.setImageResource(R.drawable.icon_photo_trans_play);
        } else if (Intrinsics.areEqual(playContent, this.transKey)) {
            binding.imageView2.setImageResource(R.drawable.icon_photo_trans_tts_loading);
            anim.AnimatorBuilder builder = anim.AnimatorBuilder.Companion.animate(binding.imageView2);
            builder.rotation(360.0F);
            anim.AnimatorProperties animator = builder.properties;
            animator.duration = 1000L;
            animator.repeatCount = -1;
            animator.start();
            this.transAnimator = animator;
            animator = this.oriAnimator;
            if (animator != null) {
                animator.cancel();
            }

            binding.imageView1.setImageResource(R.drawable.icon_photo_trans_play);
        }

        // The cache lookup scans the WAV paths listed under the app cache directory and takes the
        // first one whose path contains the base-36 hash of the text. The hash is recomputed for
        // each candidate.
        File cacheDir = BaseApplication.Companion.getInstance().getCacheDir();

        // Reuse a cached audio file whose path contains the text's hash
        String cachedPath = null;
        for (Object candidate : (Iterable) CalsaToViewModel.Companion.listWavFiles(cacheDir)) {
            if (kotlin.text.StringsKt.contains((String) candidate, CalsaToViewModel.Companion.hashToBase36(text), false)) {
                cachedPath = (String) candidate;
                break;
            }
        }

        // A cache hit sets the state to PLAYING, plays the file, swaps the spinner for the playing
        // icon and logs the event. Because of this order, the icon changes only after playback has
        // started without throwing.
        if (cachedPath != null) {
            this.setPlayState(null, PlayState.PLAYING);
            this.playAudioFile(new File(cachedPath));
            this.showPlayingIcon(playContent);
            this.logTtsEvent(playContent);
        } else {
            // Without a cached file, a fetch starts only when the matching side's retry flag is
            // set. Otherwise the spinner keeps running and nothing else happens here.
            if (Intrinsics.areEqual(playContent, this.oriKey)) {
                if (this.oriRetryPending) {
                    this.startTtsFetch(targetLang, text, playContent);
                }
            } else if (Intrinsics.areEqual(playContent, this.transKey) && this.transRetryPending) {
                this.startTtsFetch(targetLang, text, playContent);
            }
        }

    }

    // Rethrows checked exceptions from MediaPlayer without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets any Throwable escape unchecked. The method never returns, so callers
        // write throw sneakyThrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }
}
