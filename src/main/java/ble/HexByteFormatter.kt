/*
 * Formats one byte as two uppercase hex digits, so -1 becomes "FF".
 */
package ble

import kotlin.jvm.internal.Lambda

internal object HexByteFormatter : Lambda<String>(1), (Byte) -> String {
override fun invoke(value: Byte): String = "%02X".format(value)
}
