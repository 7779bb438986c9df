/*
 * Always yields Disconnected; disconnect passes it to updateStatus.
 */
package net.alvalix

import app.network2.ConnectionPhase

val DisconnectedStateProvider: () -> ConnectionPhase = { ConnectionPhase.Disconnected }
