/*
 * Runs a ticker that writes into the given channel, using the fixed-period or fixed-delay ticker
 * depending on mode, with the same initialDelay and period. Any channel that is not a
 * DelegatedChannel fails the cast.
 */
package app.flow

import app.shared.fixedDelayTicker
import app.shared.fixedPeriodTicker

class TickerCoroutine(
    val mode: TickerMode,
    val initialDelay: Long,
    val period: Long,
) {
    suspend fun run(channel: ChannelLike) {
        when (mode) {
            TickerMode.FIXED_PERIOD -> fixedPeriodTicker(
                initialDelay,
                period,
                channel as DelegatedChannel
            )

            TickerMode.FIXED_DELAY -> fixedDelayTicker(
                initialDelay,
                period,
                channel as DelegatedChannel
            )
        }
    }
}
