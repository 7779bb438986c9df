/*
 * Request with two strings: apOpt has a fixed default and apTid defaults to empty.
 */
package ai.braw.common.model

data class TransOptimizeReq(
    val apOpt: String = "abcdefghijklmnopqrstuvwxyz0123456789876543210ABCDEFGHIJKLMNOPQRSTUVWXYZ",
    val apTid: String = "",
)
