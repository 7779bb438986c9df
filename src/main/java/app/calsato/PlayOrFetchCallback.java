package app.calsato;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The prepareTts callback of CalsaToSingleResultDialog.ensureTranslationsThenPlay (kind 1 of
 * app.aicall.ui.CallAiDispatchLambda, moved here): once the TTS languages are prepared it plays or
 * fetches the given text with the arguments the dialog passed. The prepared result itself is not read.
 */
public final class PlayOrFetchCallback implements Function1<Triple<Boolean, String, String>, Unit> {
    private final CalsaToSingleResultDialog dialog;
    private final String targetLang;
    private final String text;
    private final String playContent;

    public PlayOrFetchCallback(CalsaToSingleResultDialog dialog, String targetLang, String text, String playContent) {
        this.dialog = dialog;
        this.targetLang = targetLang;
        this.text = text;
        this.playContent = playContent;
    }

    @Override
    public Unit invoke(Triple<Boolean, String, String> prepared) {
        dialog.playOrFetch(targetLang, text, playContent);
        return Unit.INSTANCE;
    }
}
