/*
 * Request data with two string fields, apOpt and apTid, each defaulted.
 */
package ai.braw.aicall.model

data class TransOptimizeReq(
    val apOpt: String = "abcdefghijklmnopqrstuvwxyz0123456789876543210ABCDEFGHIJKLMNOPQRSTUVWXYZ",
    val apTid: String = ""
)
