package app.callbacks2

/**
 * Accepts any byte array, including an empty one, and ignores it.
 */
object ConsumeBytesCallback : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        // The bytes are not used.
    }
}
