/*
 * Zero-argument callback that does nothing when invoked.
 */
package app.number.settings

object BusinessHoursNoOp : Function0<kotlin.Unit> {
    override fun invoke() {}
}
