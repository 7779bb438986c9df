/*
 * Holds a title bar, a list and a switch bar from a voicemail layout. The constructor takes the
 * title bar first, the list second and the switch third, and the concrete subclass must pass views
 * from its slot array in that order.
 */
package app.databinding;

import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VoiceMailBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerVoiceMail;
    public final AITitleBar titleBar;
    public final AISwitchOptionBar voiceMailSwitch;

    public VoiceMailBaseBinding(Object obj, View view, AITitleBar aITitleBar, RecyclerView recyclerView, AISwitchOptionBar aISwitchOptionBar) {
        super(obj, view, 0);
        this.titleBar = aITitleBar;
        this.recyclerVoiceMail = recyclerView;
        this.voiceMailSwitch = aISwitchOptionBar;
    }
}
