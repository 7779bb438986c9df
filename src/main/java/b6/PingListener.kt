package b6

/**
 * Listener type of ai.line.cpp.tp.RtcPingClient (which stores none, so nothing calls it).
 */
interface PingListener
