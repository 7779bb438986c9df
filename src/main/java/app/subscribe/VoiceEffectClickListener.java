package app.subscribe;

import android.view.View;

import ai.braw.aicall.ui.VoiceChangeViewModel;

import kotlin.jvm.functions.Function1;

/**
 * A voice effect row of MultiModeAdapter (mode 2): makes the row's effect the chosen one, redraws
 * the rows and then tells the host callback the effect.
 * Un-merged from app.subscribe.ClickListener (type 2); index and adapter as it passed them. The
 * view model keeps the choice in chosenEffect (effectValues[index]) and the host is the
 * (Integer effect) -> Unit callback of the mode 2 constructor.
 */
public final class VoiceEffectClickListener implements View.OnClickListener {
    public final int index;
    public final MultiModeAdapter adapter;

    public VoiceEffectClickListener(int index, MultiModeAdapter adapter) {
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        VoiceChangeViewModel viewModel = (VoiceChangeViewModel) adapter.data;
        viewModel.setChosenEffect(viewModel.getEffectValues()[index]);
        adapter.notifyDataSetChanged();
        ((Function1) adapter.host).invoke(viewModel.getChosenEffect());
    }
}
