package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import livekit.org.webrtc.PeerConnectionFactory;

/**
 * Disposes a PeerConnectionFactory; ResourceCloser posts it to the main thread. The shrinker had
 * merged it into ai.braw.event.network.CallbackDispatcher (its last kind, 29).
 */
public final class PeerConnectionFactoryDisposer implements Function0<Unit> {
    public final PeerConnectionFactory target;

    public PeerConnectionFactoryDisposer(PeerConnectionFactory target) {
        this.target = target;
    }

    @Override
    public Unit invoke() {
        this.target.dispose();
        return Unit.INSTANCE;
    }
}
