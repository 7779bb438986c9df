package app.databinding;

import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VoiceMailBaseBinding extends k_2 {
    public final RecyclerView recyclerVoiceMail;
    public final AITitleBar titleBar;
    public final AISwitchOptionBar voiceMailSwitch;

    /**
     * Parameter order is title bar, list, switch. Subclasses pass their slots in this order, not
     * in idMap order.
     */
    public VoiceMailBaseBinding(Object obj, View view, AITitleBar aITitleBar, RecyclerView recyclerView, AISwitchOptionBar aISwitchOptionBar) {
        super(obj, 0, view);
        this.titleBar = aITitleBar;
        this.recyclerVoiceMail = recyclerView;
        this.voiceMailSwitch = aISwitchOptionBar;
    }
}
