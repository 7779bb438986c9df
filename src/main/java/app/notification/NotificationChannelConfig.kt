package app.notification

/**
 * The channel a notification is posted on (NotificationSender creates it on first use). Screens
 * that post to their own channel set channelId before sending.
 */
class NotificationChannelConfig {
    var channelId: String = "ai_phone_channel"
    var channelName: String = "AI Phone"
}
