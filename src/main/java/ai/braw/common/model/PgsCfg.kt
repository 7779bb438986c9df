/*
 * Two optional timing values; both default to null when absent.
 */
package ai.braw.common.model

data class PgsCfg(val TimeToNotifyCharge: Number? = null,val TimeToNotifyBalanceExhausted: Number? = null)
