package app.info

/**
 * "Drop the chat connection and the user's data" on logout and account deletion, the name the
 * account flows call (app/account/LogoutFlow, DeleteAccountFlow): [IAiChat.onLoggedOut].
 */
fun IAiChat.disconnect() = onLoggedOut()
