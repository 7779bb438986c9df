package net.alvalix

import app.network2.ConnectionPhase

/**
 * `() -> ConnectionPhase`：返回 [ConnectionPhase.Connecting]
 */
val ConnectingStateProvider: () -> ConnectionPhase = { ConnectionPhase.Connecting }
