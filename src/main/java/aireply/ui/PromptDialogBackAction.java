package aireply.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The back action of the prompt manager dialog's title bar: closes the dialog. The shrinker had
 * merged it into ai.braw.event.network.CallbackDispatcher (kind 1).
 */
public final class PromptDialogBackAction implements Function0<Unit> {
    public final PromptManagerDialog target;

    public PromptDialogBackAction(PromptManagerDialog target) {
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // DialogFragment.dismiss() is dismissInternal(false, false): state loss not allowed.
        this.target.dismiss();
        return Unit.INSTANCE;
    }
}
