/*
 * Pairs two nullable Double rates; either may be null independently, and equality compares both
 * values.
 */
package ai.braw.common.model

data class SmsRateInfo(val mRate: Double?, val sRate: Double?)
