/*
 * Creates a PeerConnectionTransport from the given RTC configuration, observer and listener,
 * fetching the dispatcher, PeerConnectionFactory and RtcOptions anew on each create call from the
 * providers held in a ChangeConfigCoroutine.
 */
package app.livekit;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.PeerConnectionFactory;
import drarevio.Dispatcher;
import rtcconfig.RtcOptions;

public final class PeerConnectionProvider implements PeerConnectionCreator {

    public final ChangeConfigCoroutine providers;

    public PeerConnectionProvider(ChangeConfigCoroutine providers) {
        this.providers = providers;
    }

    @Override
    public final PeerConnectionTransport create(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer, DismissListener connectionListener) {
        return new PeerConnectionTransport(rtcConfig, observer, connectionListener, (Dispatcher) providers.dispatcher.get(), (PeerConnectionFactory) providers.factory.get(), (RtcOptions) providers.options.get());
    }
}
