/*
 * Abstract base holding the views of a two-sided voice chat screen: the back icon, ear icons,
 * language texts, message lists and voice state views. The constructor's parameter order
 * interleaves the two sides, so a subclass must match arguments by position. VoiceChatBinding, for
 * one, fills the remote fields from views with local ids, and the reverse.
 */
package app.ui.binding2;

import ai.braw.common.widget.VoiceStateView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class VoiceChatBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView remoteEarIcon;
    public final RecyclerView localList;
    public final TextView remoteLangText;
    public final RecyclerView remoteList;
    public final ImageView localEarIcon;
    public final TextView localLangText;
    public final VoiceStateView micVoiceState;
    public final VoiceStateView localVoiceState;
    public final VoiceStateView remoteVoiceState;

    /**
     * Position 2 is remoteVoiceState and the last position is micVoiceState; the remaining
     * VoiceStateView, at position 7, becomes localVoiceState.
     */
    public VoiceChatBaseBinding(Object obj, View view, ImageView imageView, VoiceStateView voiceStateView, ImageView imageView2, ImageView imageView3, TextView textView, RecyclerView recyclerView, VoiceStateView voiceStateView2, TextView textView2, RecyclerView recyclerView2, VoiceStateView voiceStateView3) {
        super(obj, view, 0);
        this.backIcon = imageView;
        this.remoteVoiceState = voiceStateView;
        this.remoteEarIcon = imageView2;
        this.localEarIcon = imageView3;
        this.remoteLangText = textView;
        this.remoteList = recyclerView;
        this.localVoiceState = voiceStateView2;
        this.localLangText = textView2;
        this.localList = recyclerView2;
        this.micVoiceState = voiceStateView3;
    }
}
