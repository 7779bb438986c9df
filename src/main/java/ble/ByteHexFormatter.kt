/*
 * Formats a number as two uppercase hex digits after narrowing it to a byte.
 */
package ble

object ByteHexFormatter : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        // Narrowing first keeps the output at two digits; for example, 255 becomes the byte -1 and
        // prints as FF.
        return "%02X".format((input as Number).toByte())
    }
}
