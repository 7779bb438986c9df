/*
 * Mutable holder for a signal transport, two data transports and three matching RTC connections;
 * all six fields start null and this class never sets them.
 */
package app.livekit;

import rtc.RtcConnection;
import rtc.RtcDataConnection;
import transport.DataTransport;
import transport.SignalTransport;

public final class TransportHolder {

    public SignalTransport primaryTransport;
    public DataTransport secondaryTransport;
    public DataTransport publisherTransport;
    public RtcConnection primaryConnection;
    public RtcDataConnection secondaryConnection;
    public RtcDataConnection publisherConnection;
}
