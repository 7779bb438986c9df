/*
 * Resolves which gateway to use for an SMSGatewayItem, taking the primary's value and falling back
 * to the backup's when that value is unset.
 */
@file:JvmName("QuerySMSResKt")

package ai.braw.aichat.remote.model

/**
 * A primary id of 0 counts as unset; for example, primary 0 and backup 7 gives 7.
 */
fun SMSGatewayItem.getGatewayId(): Long {
    return if (primary.id != 0L) primary.id else backup.id
}

fun SMSGatewayItem.getGatewayPids(): String {
    return primary.pids.ifEmpty {
        backup.pids
    }
}
