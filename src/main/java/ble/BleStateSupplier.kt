/*
 * Hands back the shared BleManager.instance on each call, as a no-argument untyped function.
 */
package ble

object BleStateSupplier : () -> Any {
    override fun invoke(): Any {
        return BleManager.instance
    }
}
