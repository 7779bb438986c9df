package sms

/**
 * Failed SMS code sends in a row for the last number asked for; restarts at 0 when the number
 * changes. Sent with each request so the server can tell retries apart.
 */
object SmsSendCounter {
    var failedCount = 0
}
