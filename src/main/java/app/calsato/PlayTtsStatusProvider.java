package app.calsato;

import kotlin.jvm.functions.Function0;

/**
 * The single result dialog's first playback state (lazily made): nothing chosen, nothing playing.
 */
public final class PlayTtsStatusProvider implements Function0<PlayTtsStatus> {
    public static final PlayTtsStatusProvider INSTANCE = new PlayTtsStatusProvider();

    private PlayTtsStatusProvider() {
    }

    @Override
    public final PlayTtsStatus invoke() {
        return new PlayTtsStatus(PlayType.NONE, PlayState.NONE);
    }
}
