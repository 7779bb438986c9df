package app.calsato;

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds the full result dialog's list adapter (CalsaToResultDialog.getAdapter(), made on first
 * use); a row copied from it is tracked as an export of the photo text list.
 */
public final class ResultAdapterFactory implements Function0<TransResultAdapter> {
    public final CalsaToResultDialog dialog;

    public ResultAdapterFactory(CalsaToResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final TransResultAdapter invoke() {
        return new TransResultAdapter(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CalsaToViewModel.trackLocalTransExport("copy", "photo_text_content_list");
                return Unit.INSTANCE;
            }
        });
    }
}
