package picker

/**
 * Listener of the chat input's text field that the create-chat screen sets (CreateChatListener):
 * told when the field is touched, so the screen can show its contact list.
 */
interface ContactPickListener {
    fun onTouchEditText() {}
}
