/*
 * Turns one byte into two uppercase hex digits, so -1 gives FF.
 */
package app.ble.callbacks

object HexByteFormatter : Function1<Byte, CharSequence> {
    override fun invoke(byte: Byte): CharSequence {
        return java.lang.String.format("%02X", *arrayOf<Any>(java.lang.Byte.valueOf(byte)))
    }
}
